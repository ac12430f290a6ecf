package app.main.challenge.list.paging

/**
 * The challenge list screen's view model, under the name the Koin module registers it by.
 */
typealias ChallengePagingViewModel = app.challenge.paging.ChallengeViewModel
