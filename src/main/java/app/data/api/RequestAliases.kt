package app.data.api

/*
 * The names the repositories use for request classes of this package that carry other names.
 */

/** GET v1/apps/challenges/{id}: the challenge with the user's progress. */
typealias FetchCardStatusLambda = DeleteChallenge

/** POST v1/apps/challenges/{id}: finishes the challenge, answering the status it ended with. */
typealias FetchCardLimitLambda = FetchChallenge

/** GET v1/apps/challenges filtered by status and participation, after a last id. */
typealias GetChallengesLambda = SearchChallenges

/** POST v1/apps/challenges/{id}/participants: joins the challenge, answering its push topic. */
typealias UnblockCardLambda = ListParticipants

/** POST v1/apps/users/codes: sends an email confirmation code. */
typealias AccountUpdateLambda = UpdateSettings

/** DELETE v1/apps/users/pictures with the given access token. */
typealias RefreshProfileLambda = FetchWithBearer

/** DELETE v1/apps/users/tokens with the given refresh token: the logout. */
typealias TrainingPlanLambda = RegisterPushToken
