/*
 * Fetches marathon data through ServiceTokenCall under safeApiCall and maps a successful, non-null
 * response into an ItemContainer with banners, participants, start time, users, donors and
 * description items; a null response stays null.
 */
package app.data.repository

import app.challenge.model.ItemContainer
import app.challenge.model.ItemWithName
import app.challenge.model.MarathonBanner
import app.challenge.model.Resource
import app.challenge.repository.ProfileApi
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.data.api.ServiceTokenCall
import app.data.api.ServiceTokenHolder

internal class MarathonRepositoryImpl(
    private val marathonNetDataSource: ServiceTokenHolder
) : ProfileApi {
    override suspend fun getItemContainer(): Resource<ItemContainer?> {
        return safeApiCall { ServiceTokenCall(marathonNetDataSource).invoke() }.flatMapSuccess { marathon ->
            marathon?.run {
                ItemContainer(
                    banners = banners?.mapTo(mutableListOf()) {
                        MarathonBanner(it.picture, it.url, it.challengeID, it.trainingID,
                        it.recipeID, it.promotionID)
                    } ?: listOf(),
                    challengeUsers = challengeParticipants, startsAt = startsAt,
                    users = users, donors = donors, description = descriptions?.mapTo(mutableListOf()) {
                        // Each description entry keeps its name, title, description and url in the
                        // same order.
                        ItemWithName(it.name, it.title, it.description, it.url) })
            }
        }
    }
}
