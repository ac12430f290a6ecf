/*
 * Wraps UserProfileApi; fetchProfile routes fetchCurrentUser through safeApiCall, while
 * ProfileUpdateCall uses profileApi directly.
 */
package app.data.api

import app.common.safeApiCall
import app.network.api.UserProfileApi

class ProfileApiHolder(val profileApi: UserProfileApi) {
    suspend fun fetchProfile(params: HashMap<String, String>) = safeApiCall {
        profileApi.fetchCurrentUser(params)
    }
}
