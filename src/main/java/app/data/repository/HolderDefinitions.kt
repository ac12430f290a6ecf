package app.data.repository

import app.di.definitions2.ApiHolderFactory
import app.di.definitions2.OnBoardingApiHolderFactory
import app.di.definitions2.ProfileApiHolderFactory
import app.di.definitions2.SupportApiHolderFactory
import app.di.definitions2.TrainingPlanApiHolderFactory

// API holder definitions, under the names AppModules' single block registers them by.

/** ApiHolder (UserRegistrationApi) */
typealias SyncUseCaseFactory = ApiHolderFactory
/** OnBoardingApiHolder */
typealias ProgressUseCaseFactory = OnBoardingApiHolderFactory
/** ProfileApiHolder */
typealias HistoryFactory = ProfileApiHolderFactory
/** SupportApiHolder */
typealias SettingsFactory = SupportApiHolderFactory
/** TrainingPlanApiHolder */
typealias ExtrasFactory = TrainingPlanApiHolderFactory
