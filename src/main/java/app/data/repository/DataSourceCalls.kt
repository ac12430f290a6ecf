package app.data.repository

import androidx.room.RoomDatabase
import app.account.auth.SupportRequest
import app.account.net.UserReviewNet
import app.account.request.RegisterRequestModel
import app.data.api.AddTrainingFavoriteLambda
import app.data.api.ApiHolder
import app.data.api.FetchWithHeadersLambda
import app.data.api.HeaderedFetchLambda
import app.data.api.LowercaseLookupCall
import app.data.api.RecipeByPathRequest
import app.data.api.RecipeDetailRequest
import app.data.api.RecipeFavoriteAddRequest
import app.data.api.RecipeFavoriteFetchRequest
import app.data.api.RecipeListRequest
import app.data.api.RecipesRepository
import app.data.api.ReviewContext
import app.data.api.ReviewRequestLambda
import app.data.api.ReviewSubmitLambda
import app.data.api.RewardApiHolder
import app.data.api.RewardFetchCall
import app.data.api.RewardPostCall
import app.data.api.SpecialOffersHolder
import app.data.api.SubmitFeedbackLambda
import app.data.api.SupportApiHolder
import app.data.api.TrainingDetailCall
import app.data.api.TrainingFavoritesCall
import app.data.api.TrainingPlanApiHolder
import app.data.api.TrainingPlanListRequest
import app.data.api.TrainingPlanWeekRequest
import app.data.api.TrainingsApiHolder
import app.data.api.TrainingsFetchCall
import app.data.api.UpdateHeadersLambda
import app.data.api.UpdateWithIdLambda

/*
 * The calls the repositories make on their net data sources, each running the request class of
 * app.data.api that does it. headers are the auth headers of ReviewSource.getCache().
 */

/** POST v1/apps/users: registers the user, answering the new tokens. */
internal suspend fun ApiHolder.daySubmit(request: RegisterRequestModel) = ReviewSubmitLambda(this, request)()

/** GET v1/apps/users?email: whether an account has this (lowercased) email. */
internal suspend fun ApiHolder.submitLookup(email: String) = LowercaseLookupCall(this, email)()

/** GET v1/apps/promotions. */
internal suspend fun SpecialOffersHolder.fetch(headers: HashMap<String, String>) = HeaderedFetchLambda(this, headers)()

/** POST v1/apps/feedbacks. */
internal suspend fun SupportApiHolder.run(headers: HashMap<String, String>, request: SupportRequest) =
    SubmitFeedbackLambda(this, headers, request)()

/** POST v1/apps/reviews. */
internal suspend fun ReviewContext.postReview(review: UserReviewNet) = ReviewRequestLambda(this, review)()

/** GET v1/apps/rewards/achievements/challenges after the given updatedAt. */
internal suspend fun RewardApiHolder.updateWithId(headers: HashMap<String, String>, after: Long?) =
    UpdateWithIdLambda(this, headers, after)()

/** GET v1/apps/rewards/achievements. */
internal suspend fun RewardApiHolder.fetch(headers: HashMap<String, String>) = RewardFetchCall(this, headers)()

/** GET v1/apps/rewards/ratings. */
internal suspend fun RewardApiHolder.post(headers: HashMap<String, String>) = RewardPostCall(this, headers)()

/** POST v1/apps/users/shares: counts a share. */
internal suspend fun RewardApiHolder.updateHeaders(headers: HashMap<String, String>) = UpdateHeadersLambda(this, headers)()

/** GET v1/apps/trainings/plans/weeks. */
internal suspend fun TrainingPlanApiHolder.fetchTrainingPlans(headers: HashMap<String, String>) =
    TrainingPlanListRequest(this, headers)()

/** POST v1/apps/trainings/plans/weeks/{id}: marks the week passed. */
internal suspend fun TrainingPlanApiHolder.deleteTrainingPlan(headers: HashMap<String, String>, weekId: Int) =
    TrainingPlanWeekRequest(this, headers, weekId)()

/** GET v1/apps/recipes/favorites. */
internal suspend fun RecipesRepository.getRecipes(headers: HashMap<String, String>) = RecipeListRequest(this, headers)()

/** GET v1/apps/recipes?name. */
internal suspend fun RecipesRepository.searchRecipes(headers: HashMap<String, String>, name: String) =
    RecipeByPathRequest(this, headers, name)()

/** GET v1/apps/recipes/{id}. */
internal suspend fun RecipesRepository.getRecipe(headers: HashMap<String, String>, id: Int) =
    RecipeDetailRequest(this, headers, id)()

/** POST v1/apps/recipes/{id}/favorites. */
internal suspend fun RecipesRepository.addFavorite(headers: HashMap<String, String>, id: Int) =
    RecipeFavoriteAddRequest(this, headers, id)()

/** DELETE v1/apps/recipes/{id}/favorites. */
internal suspend fun RecipesRepository.removeFavorite(headers: HashMap<String, String>, id: Int) =
    RecipeFavoriteFetchRequest(this, headers, id)()

/** GET v1/apps/trainings/favorites. */
internal suspend fun TrainingsApiHolder.fetchTrainings(headers: HashMap<String, String>) = TrainingsFetchCall(this, headers)()

/** GET v1/apps/trainings?name. */
internal suspend fun TrainingsApiHolder.fetchTrainingsForPlan(headers: HashMap<String, String>, name: String) =
    FetchWithHeadersLambda(this, headers, name)()

/** GET v1/apps/trainings/{id}. */
internal suspend fun TrainingsApiHolder.fetchTrainingById(headers: HashMap<String, String>, id: Int) =
    TrainingDetailCall(this, headers, id)()

/** DELETE v1/apps/trainings/{id}/favorites. */
internal suspend fun TrainingsApiHolder.deleteTrainingFromFavorites(headers: HashMap<String, String>, id: Int) =
    AddTrainingFavoriteLambda(this, headers, id)()

/** POST v1/apps/trainings/{id}/favorites. */
internal suspend fun TrainingsApiHolder.addTrainingToFavorites(headers: HashMap<String, String>, id: Int) =
    TrainingFavoritesCall(this, headers, id)()

/** Empties every table; the caller must be off the main thread. */
internal fun RoomDatabase.clearAll() = clearAllTables()

/** Empties every table; the caller must be off the main thread. */
internal fun RoomDatabase.clear() = clearAllTables()
