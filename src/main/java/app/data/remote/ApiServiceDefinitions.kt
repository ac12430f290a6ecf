package app.data.remote

import app.di.definitions2.AccessCodeApiFactory
import app.di.definitions2.ApiServiceProvider1
import app.di.definitions2.ApiServiceProvider2
import app.di.definitions2.ApiServiceProvider3
import app.di.definitions2.ApiServiceProvider4
import app.di.definitions2.FileDownloadApiFactory
import app.di.definitions2.MarathonApiFactory
import app.di.definitions2.OnboardingApiFactory
import app.di.definitions2.RecipeApiFactory
import app.di.definitions2.ReviewMarkerFactory
import app.di.definitions2.TrainingPlanApiFactory
import app.di.definitions2.UserProfileApiFactory
import app.di.definitions2.UserRegistrationApiFactory
import app.di.definitions2.UserSessionApiFactory

// The Retrofit API definitions, under the names AppModules' single block registers them by.
// Each one builds its interface on the Retrofit resolved with its own URL provider.

/** AccessCodeApi */
typealias ApiUrlClient = AccessCodeApiFactory
/** ChallengeApi */
typealias PublicApiServiceProvider = ApiServiceProvider1
/** TokenApi */
typealias MobileApiServiceProvider = ApiServiceProvider2
/** TrainingApi */
typealias StaticApiServiceFactory = ApiServiceProvider3
/** RunApi */
typealias HttpApiServiceFactory = ApiServiceProvider4
/** ReviewMarker (the maps host) */
typealias MapsUrlClient = ReviewMarkerFactory
/** UserSessionApi */
typealias MainApiServiceProvider = UserSessionApiFactory
/** UserRegistrationApi */
typealias ReserveApiServiceProvider = UserRegistrationApiFactory
/** UserProfileApi */
typealias InternalApiServiceFactory = UserProfileApiFactory
/** FileDownloadApi (Retrofit) */
typealias CachedApiServiceFactory = FileDownloadApiFactory
/** OnboardingApi */
typealias BasicApiServiceFactory = OnboardingApiFactory
/** MarathonApi */
typealias ServiceResolver = MarathonApiFactory
/** TrainingPlanApi */
typealias BaseUrlClient = TrainingPlanApiFactory
/** RecipeApi */
typealias ApiUrlService = RecipeApiFactory
