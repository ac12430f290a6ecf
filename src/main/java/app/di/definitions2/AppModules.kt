/*
 * Builds the app's Koin dependency graph as three modules, each made from one declaration block.
 * The first block holds storage and HTTP infrastructure, the second binds the challenge API
 * interfaces to per-request factories, and the third holds long-lived DAOs, services, use cases
 * and stores. Each block only registers definitions: because no module is created at start, no
 * object is built until something asks the container for its type. The modules must be loaded into
 * the same Koin container for a definition in one block to resolve dependencies declared in
 * another.
 */
package app.di.definitions2

import app.di.definitions2.LocalDataSourceDefinition
import app.di.definitions2.ApiClientProvider
import app.data.remote.ApiUrlClient
import app.data.remote.ApiUrlService
import app.data.remote.BaseUrlClient
import app.data.remote.BasicApiServiceFactory
import app.data.remote.CachedApiServiceFactory
import app.di.definitions2.ClientConfigProvider
import app.data.remote.HttpApiServiceFactory
import app.data.remote.InternalApiServiceFactory
import app.data.remote.MainApiServiceProvider
import app.data.remote.MapsUrlClient
import app.data.remote.MobileApiServiceProvider
import app.di.definitions2.NetworkConfigProvider
import app.data.remote.PublicApiServiceProvider
import app.di.definitions2.RemoteConfigProvider
import app.data.remote.ReserveApiServiceProvider
import app.data.remote.ServiceResolver
import app.data.remote.StaticApiServiceFactory
import app.di.definitions2.CounterFactory
import app.data.repository.ExtrasFactory
import app.data.repository.HistoryFactory
import app.di.definitions2.ItemCollectionFactory
import app.di.definitions2.LocalStoreFactory
import app.di.definitions2.LocalUseCaseFactory
import app.di.definitions2.MapperUseCaseFactory
import app.di.definitions2.ProfileFactory
import app.data.repository.ProgressUseCaseFactory
import app.di.definitions2.ReportServiceFactory
import app.di.definitions2.ResultHandlerFactory
import app.di.definitions2.ResultUseCaseFactory
import app.di.definitions2.RunRepositoryFactory
import app.di.definitions2.ServiceDefinition
import app.data.repository.SettingsFactory
import app.data.repository.SyncUseCaseFactory
import app.domain.definition.BuilderFactory
import app.di.definitions2.DatabaseDaoDefinition
import app.domain.definition.LocalRepositoryDefinition
import app.domain.definition.RemoteRepositoryDefinition
import app.di.definitions2.AltDaoProvider
import app.di.definitions2.CacheDaoProvider
import app.di.definitions2.DatabaseDaoFactory
import app.di.definitions2.DatabaseDaoProvider
import app.di.definitions2.DataHolderFactory
import app.di.definitions2.EmptyInstanceFactory
import app.di.definitions2.AccountFactory
import app.di.definitions2.ActionFactory
import app.di.definitions2.ComponentWrapperFactory
import app.di.definitions2.CompositeServiceFactory
import app.di.definitions2.DataSourceFactory
import core.factory.DetailViewModelFactory
import core.factory.HeaderFactory
import core.factory.ListViewModelFactory
import core.factory.MainViewModelFactory
import core.factory.NavigationViewModelFactory
import core.factory.PageFactory
import app.di.definitions2.PairServiceFactory
import app.di.definitions2.ReportAdapterFactory
import app.di.definitions2.ScreenFactory
import app.di.definitions2.ViewModelFactory
import core.factory.WrapperFactory
import app.challenge.repository.AccountListApi
import app.challenge.repository.CardApi
import app.challenge.repository.ConfirmApi
import app.challenge.repository.DocumentApi
import app.challenge.repository.FileDownloadApi
import app.challenge.repository.HistoryApi
import app.challenge.repository.LoanApi
import app.challenge.repository.NotificationApi
import app.challenge.repository.OfferApi
import app.challenge.repository.PaymentApi
import app.challenge.repository.ProfileApi
import app.challenge.repository.ReceiptApi
import app.challenge.repository.SessionApi
import app.challenge.repository.SmsApi
import app.challenge.repository.TransferApi
import app.challenge.repository.WalletApi
import app.data.dao.RunDao
import app.data.dao.RunDao2
import app.data.dao.RunProgressDao
import app.review.repository.ReviewSource
import e.a.g.h.callback.ActionCallbacks
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.melrano.data.room.Database

/**
 * Reading any of the three properties first initializes the nested moduleDefinitions object, so
 * the blocks exist before module() runs them and fills each Module with their definitions.
 */
object AppModules {
    /**
     * With override = false, a second definition for the same type and qualifier in the loaded
     * modules is rejected when the modules are loaded, instead of silently replacing this one.
     * With createdAtStart = false, singles here are built lazily on first request.
     */
    val factoryModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.factoryBlock)
    /**
     * Uses the same flags as factoryModule, so database and HTTP singles are also built only when
     * first injected.
     */
    val databaseModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.databaseBlock)
    /**
     * Holds the largest set of definitions; with lazy creation, a broken dependency among them
     * surfaces only when that type is first requested.
     */
    val singleModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.singleBlock)

    /**
     * Each block is a ModuleDeclaration, a lambda with a Module receiver, so it registers nothing
     * until module() invokes it.
     */
    object moduleDefinitions {
        // Every entry except Retrofit is a single: the container builds it once and hands the same
        // instance to every consumer, so get<Gson>() twice returns one object. Retrofit is a
        // factory, so RetrofitFactory runs again on every resolution and two get<Retrofit>() calls
        // yield two separate instances. The explicit type arguments make each interface or class
        // the lookup key.
        val databaseBlock: ModuleDeclaration = {
            single<Database>(definition = DatabaseProvider)
            single<ReviewSource>(definition = LocalDataSourceDefinition)

            single<OkHttpClient>(definition = HttpClientDefinition)
            single<HttpLoggingInterceptor>(definition = LoggingInterceptorFactory)
            single<Gson>(definition = GsonFactory)
            single<Cache>(definition = CacheFactory)

            factory<Retrofit>(definition = RetrofitFactory)
        }

        // All sixteen API interfaces are factories, so each injection runs its definition again
        // and nothing is cached between consumers. The type argument is the key, so callers must
        // request the interface (for example PaymentApi), not whatever concrete type
        // DataSourceFactory produces.
        val factoryBlock: ModuleDeclaration = {
            factory<PaymentApi>(definition = DataSourceFactory)
            factory<WalletApi>(definition = CompositeServiceFactory)
            factory<SmsApi>(definition = ActionFactory)
            factory<OfferApi>(definition = ScreenFactory)
            factory<SessionApi>(definition = ViewModelFactory)
            factory<CardApi>(definition = AccountFactory)
            factory<HistoryApi>(definition = WrapperFactory)
            factory<DocumentApi>(definition = PageFactory)
            factory<ReceiptApi>(definition = HeaderFactory)
            factory<TransferApi>(definition = ListViewModelFactory)
            factory<ConfirmApi>(definition = MainViewModelFactory)
            factory<LoanApi>(definition = NavigationViewModelFactory)
            factory<FileDownloadApi>(definition = DetailViewModelFactory)
            factory<ProfileApi>(definition = ComponentWrapperFactory)
            factory<NotificationApi>(definition = PairServiceFactory)
            factory<AccountListApi>(definition = ReportAdapterFactory)
        }

        // The first three entries call their provider with the resolving Scope (this) and the
        // injection parameters (it), then cast the result; the cast fixes the bound type as
        // RunDao2, RunDao or RunProgressDao. If the cast does not hold, a ClassCastException
        // appears on first resolution, not at module load. Because these are singles, only the
        // parameters passed on the first get are used, and later calls return the cached instance.
        // Entries without a type argument are bound to the type their definition returns, so two
        // of them returning the same type would collide under override = false. ActionCallbacks is
        // named explicitly so that consumers of that interface receive the EmptyInstanceFactory
        // instance.
        val singleBlock: ModuleDeclaration = {

            single { AltDaoProvider(this, it) as RunDao2 }
            single { DatabaseDaoFactory(this, it) as RunDao }
            single { CacheDaoProvider(this, it) as RunProgressDao }
            single(definition = DatabaseDaoProvider)

            single(definition = ApiUrlClient)

            single(definition = PublicApiServiceProvider)
            single(definition = MobileApiServiceProvider)
            single(definition = StaticApiServiceFactory)
            single(definition = HttpApiServiceFactory)
            single(definition = MapsUrlClient)
            single(definition = MainApiServiceProvider)
            single(definition = ReserveApiServiceProvider)
            single(definition = InternalApiServiceFactory)
            single(definition = CachedApiServiceFactory)
            single(definition = BasicApiServiceFactory)
            single(definition = ClientConfigProvider)
            single(definition = NetworkConfigProvider)
            single(definition = RemoteConfigProvider)
            single(definition = ApiClientProvider)
            single(definition = ServiceResolver)
            single(definition = BaseUrlClient)
            single(definition = ApiUrlService)
            single(definition = BuilderFactory)

            single(definition = DatabaseDaoDefinition)
            single(definition = LocalRepositoryDefinition)
            single(definition = RemoteRepositoryDefinition)

            single(definition = ServiceDefinition)

            single(definition = ResultUseCaseFactory)


            single(definition = RunRepositoryFactory)
            single(definition = MapperUseCaseFactory)
            single(definition = LocalUseCaseFactory)
            single(definition = SyncUseCaseFactory)
            single(definition = ProgressUseCaseFactory)
            single(definition = ReportServiceFactory)
            single<ActionCallbacks>(definition = EmptyInstanceFactory)
            single(definition = DataHolderFactory)
            single(definition = ResultHandlerFactory)
            single(definition = ItemCollectionFactory)
            single(definition = CounterFactory)
            single(definition = LocalStoreFactory)
            single(definition = ProfileFactory)
            single(definition = HistoryFactory)
            single(definition = SettingsFactory)
            single(definition = ExtrasFactory)
        }
    }
}
