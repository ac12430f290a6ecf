/*
 * Loads onboarding entries through OnBoardingCall under safeApiCall and converts each network item
 * into an OnBoardingItem holding its picture and description.
 */
package app.data.repository

import app.challenge.model.OnBoardingItem
import app.challenge.model.Resource
import app.challenge.repository.AccountListApi
import app.common.flatMapSuccess
import app.common.safeApiCall
import app.data.api.OnBoardingApiHolder
import app.data.api.OnBoardingCall

internal class OnBoardingRepositoryImpl(
    private val onBoardingNetDataSource: OnBoardingApiHolder
) : AccountListApi {

    override suspend fun getOnBoardingItems(): Resource<List<OnBoardingItem>?> {
        return safeApiCall { OnBoardingCall(onBoardingNetDataSource).invoke() }.flatMapSuccess {
            // A null list stays null rather than becoming empty, and mapTo keeps the original
            // order.
            it?.mapTo(mutableListOf()) { item -> OnBoardingItem(item.picture, item.description) }
        }
    }
}
