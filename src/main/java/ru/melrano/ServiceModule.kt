/*
 * Lists a Koin factory for each screen view model as a Module receiver lambda; Application passes
 * it to module(), and the result is registered in startKoin. A factory builds a new instance every
 * time one is requested. Each get() resolves a constructor argument by its type from any loaded
 * module, so a missing binding shows up only when that view model is requested. Two view models
 * share a simple name with app.profile.ProfileViewModel, so app.profile2.ProfileViewModel is
 * written fully qualified. For the same reason, app.video.VideoViewModel is imported under the
 * alias VideoPlayerViewModel next to app.video.viewmodel.VideoViewModel.
 */
package ru.melrano

import app.qualedex.QualeDexViewModel
import app.achievement.general.GeneralViewModel
import app.achievement.topuser.ChallengeLeaderboardViewModel
import features.auth.flow.code.AuthCodeViewModel
import app.auth.oauth.OAuthLoginViewModel
import features.auth.flow.password.ForgotPasswordEmailViewModel
import registration.flow.RegistrationViewModel
import app.challenge.details.viewmodel.ChallengeDetailsViewModel
import app.main.challenge.list.paging.ChallengePagingViewModel
import app.location.viewmodel.LocationViewModel
import app.paging.interactor.PagingViewModel
import app.photo.preview.model.PreviewViewModel
import app.map.staticmap.RoutePreviewViewModel
import app.main.challenge.photo.preview.PhotoPreviewViewModel
import app.faq.FaqViewModel
import support.SupportViewModel
import app.specialoffers.ui.SpecialOffersViewModel
import app.recipes.search.RecipeSearchViewModel
import favorite.recipes.RecipesViewModel
import app.favorite.training.FavoriteTrainingViewModel
import app.home.banner.viewmodel.BannerViewModel
import app.rating.viewmodel.RateAppViewModel
import app.video.VideoViewModel as VideoPlayerViewModel
import app.profile.ProfileViewModel
import app.profile2.AvatarViewModel
import app.profile2.CodeRequestViewModel
import app.profile2.ProfileEditViewModel
import app.profile2.ProfileSaveViewModel
import app.onboarding.viewmodel.OnBoardingViewModel
import app.splash.viewmodel.SplashViewModel
import app.training.plan.TrainingPlanViewModel
import e.a.d.pdfdownload.DocumentViewModel
import app.video.viewmodel.VideoViewModel
import app.challenge.viewmodel.ChallengeResultViewModel
import org.koin.core.module.Module

/**
 * The type Module.() -> Unit lets this value be passed straight as moduleDeclaration, and the body
 * runs inside the Module that module() creates. Koin keys each definition by its class, so the two
 * ProfileViewModel classes and the two VideoViewModel classes register as separate entries. Adding
 * a view model means adding one factory line here, with one get() per constructor parameter that
 * some loaded module can supply.
 */
val ServiceModule : Module.() -> Unit = {

    factory { RateAppViewModel(get()) }
    factory { AuthCodeViewModel(get()) }
    factory { OAuthLoginViewModel(get()) }
    factory { PreviewViewModel(get(), get()) }
    factory { RegistrationViewModel(get()) }
    factory { ProfileViewModel(get()) }
    factory { AvatarViewModel(get()) }
    factory { app.profile2.ProfileViewModel(get()) }
    factory { ProfileEditViewModel(get()) }
    factory { ProfileSaveViewModel(get()) }
    factory { SplashViewModel(get()) }
    factory { RoutePreviewViewModel(get(), get()) }
    factory { PagingViewModel(get()) }
    factory { LocationViewModel(get(), get()) }
    factory { BannerViewModel(get(), get()) }
    factory { ChallengePagingViewModel(get()) }
    factory { FaqViewModel() }
    factory { SupportViewModel(get()) }
    factory { ChallengeDetailsViewModel(get(), get()) }
    factory { ForgotPasswordEmailViewModel(get()) }
    factory { CodeRequestViewModel(get()) }
    factory { TrainingPlanViewModel(get()) }
    factory { DocumentViewModel(get(), get()) }
    factory { ChallengeResultViewModel(get(), get()) }
    factory { FavoriteTrainingViewModel(get()) }
    factory { RecipesViewModel(get()) }
    factory { VideoViewModel(get()) }
    factory { SpecialOffersViewModel(get()) }
    factory { VideoPlayerViewModel(get()) }
    factory { RecipeSearchViewModel(get()) }
    factory { GeneralViewModel(get()) }
    factory { QualeDexViewModel(get()) }
    factory { ChallengeLeaderboardViewModel(get()) }
    factory { OnBoardingViewModel(get()) }

}
