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
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.melrano.data.room.Database

object AppModules {
    /**
     * override = false makes Koin reject a second definition of the same type when the modules
     * load together, so each type may be declared in only one of these three blocks.
     */
    val factoryModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.factoryBlock)
    val databaseModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.databaseBlock)
    val singleModule = module(override = false, createdAtStart = false, moduleDeclaration = moduleDefinitions.singleBlock)

    /**
     * The nested object is initialised on first access, which is the first read of one of the
     * module properties above. Each block is only a lambda, so no definition runs until Koin
     * resolves it.
     */
    object moduleDefinitions {
        // Holds storage and networking: the database, the HTTP client and its helpers, and the
        // JSON instance. The Retrofit-side type is a factory, so every request for it builds a new
        // instance. That instance reuses the singleton client, interceptor and JSON objects passed
        // in through get().
        val databaseBlock: ModuleDeclaration = {
            single<Database> { DatabaseProvider(get()).create() }
            single { LocalDataSourceDefinition() }

            single<OkHttpClient> { HttpClientDefinition(get()).create() }
            single<HttpLoggingInterceptor> { LoggingInterceptorFactory().create() }
            single<Gson> { GsonFactory().create() }
            single<Cache> { CacheFactory(get()).create() }

            factory<Retrofit> { RetrofitFactory(get(), get(), get()).create() }
        }

        // Every entry here is a factory, so each injection gets a new object. Nothing in this
        // block should hold state that callers expect to share.
        val factoryBlock: ModuleDeclaration = {
            factory { DataSourceFactory(get()) }
            factory { CompositeServiceFactory(get()) }
            factory { ActionFactory(get()) }
            factory { ScreenFactory(get()) }
            factory { ViewModelFactory(get()) }
            factory { AccountFactory(get()) }
            factory { WrapperFactory(get()) }
            factory { PageFactory(get()) }
            factory { HeaderFactory(get()) }
            factory { ListViewModelFactory(get()) }
            factory { MainViewModelFactory(get()) }
            factory { NavigationViewModelFactory(get()) }
            factory { DetailViewModelFactory(get()) }
            factory { ComponentWrapperFactory(get(), get()) }
            factory { PairServiceFactory(get()) }
            factory { ReportAdapterFactory(get()) }
        }

        // Each single here is created once per Koin container and shared by every consumer
        // afterwards. These types must therefore tolerate concurrent use from all their callers.
        val singleBlock: ModuleDeclaration = {

            single { AltDaoProvider(get()) }
            single { DatabaseDaoFactory(get()) }
            single { CacheDaoProvider(get()) }
            single { DatabaseDaoProvider(get()) }

            single { ApiUrlClient(get()) }

            single { PublicApiServiceProvider(get(), get()) }
            single { MobileApiServiceProvider() }
            single { StaticApiServiceFactory() }
            single { HttpApiServiceFactory() }
            single { MapsUrlClient(get()) }
            single { MainApiServiceProvider(get(), get()) }
            single { ReserveApiServiceProvider(get(), get()) }
            single { InternalApiServiceFactory(get()) }
            single { CachedApiServiceFactory(get()) }
            single { BasicApiServiceFactory(get()) }
            single { ClientConfigProvider(get()) }
            single { NetworkConfigProvider(get()) }
            single { RemoteConfigProvider(get()) }
            single { ApiClientProvider(get()) }
            single { ServiceResolver(get()) }
            single { BaseUrlClient(get(), get(), get()) }
            single { ApiUrlService(get()) }
            single { BuilderFactory() }

            single { DatabaseDaoDefinition(get(), get()) }
            single { LocalRepositoryDefinition(get(), get(), get()) }
            single { RemoteRepositoryDefinition(get(), get(), get()) }

            single { ServiceDefinition(get(), get(), get()) }

            single {ResultUseCaseFactory() }


            single { RunRepositoryFactory(get(), get(), get(), get(), get()) }
            single { MapperUseCaseFactory(get(), get()) }
            single { LocalUseCaseFactory() }
            single { SyncUseCaseFactory(get(), get(), get()) }
            single { ProgressUseCaseFactory(get(), get(), get())  }
            single { ReportServiceFactory(get(), get(), get(), get(), get()) }
            single { EmptyInstanceFactory() }
            single { DataHolderFactory(get()) }
            single { ResultHandlerFactory(get(), get(), get(), get()) }
            single { ItemCollectionFactory(get(), get()) }
            single { CounterFactory(get()) }
            single { LocalStoreFactory(get()) }
            single { ProfileFactory(get(), get()) }
            single { HistoryFactory(get(), get()) }
            single { SettingsFactory(get()) }
            single { ExtrasFactory(get()) }
        }
    }
}
