/*
 * Holds an access token and a refresh token, and either one may be null.
 */
package app.account.net

import com.google.gson.annotations.SerializedName

data class TokenNet(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?
)
