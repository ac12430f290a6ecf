package app.challenge.model

/*
 * The names the repositories and their callers use for models of this package.
 */

/** The marathon shown on the home screen. */
typealias ItemContainer = MarathonInfoModel

/** One titled text of the marathon. */
typealias ItemWithName = MarathonInfoDescriptionModel

/** A home-screen banner with its link target. */
typealias MarathonBanner = MarathonBannerModel

/** One onboarding page. */
typealias OnBoardingItem = OnBoardingPageModel

/** A recipe or training in a list. */
typealias RecipeSummary = VideoPreviewItemModel

/** The top-user rating. */
typealias ChallengeLeaderboard = RewardTopUserModel

/** One place of the top-user rating. */
typealias LeaderboardEntry = RewardTopUserResultModel

/** The user of a rating place. */
typealias UserInfo = RewardTopUserInfoModel

/** A general achievement with its stages. */
typealias ParticipantRecord = RewardGeneralModel

/** One stage of a general achievement. */
typealias ParticipantAchievement = RewardStageModel

/** A challenge achievement. */
typealias ChallengeSummary = RewardChallengeModel

/** The state and nonce of a SBER sign-in session. */
typealias CredentialsModel = SberCredentialsModel

/** The state and nonce of a SBER sign-in session. */
typealias AuthStateModel = SberCredentialsModel
