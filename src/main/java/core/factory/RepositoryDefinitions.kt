package core.factory

import app.di.definitions2.ActivityPresenterFactory
import app.di.definitions2.DownloadFileRepositoryImplFactory
import app.di.definitions2.RecipeRepositoryFactory
import app.di.definitions2.ReviewRepositoryFactory
import app.di.definitions2.RunPresenterFactory
import app.di.definitions2.SettingsPresenterFactory
import app.di.definitions2.TrainingRepositoryFactory

// Repository definitions, under the names AppModules' factory block registers them by.

/** ActivityPresenter (special offers, HistoryApi) */
typealias WrapperFactory = ActivityPresenterFactory
/** RecipeRepository (DocumentApi) */
typealias PageFactory = RecipeRepositoryFactory
/** ReviewRepository (ReceiptApi) */
typealias HeaderFactory = ReviewRepositoryFactory
/** RunPresenter (rewards, TransferApi) */
typealias ListViewModelFactory = RunPresenterFactory
/** SettingsPresenter (support, ConfirmApi) */
typealias MainViewModelFactory = SettingsPresenterFactory
/** TrainingRepositoryImpl (LoanApi) */
typealias NavigationViewModelFactory = TrainingRepositoryFactory
/** DownloadFileRepositoryImpl (app.challenge.repository.FileDownloadApi) */
internal typealias DetailViewModelFactory = DownloadFileRepositoryImplFactory
