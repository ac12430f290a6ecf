/*
 * Fetches a state and nonce from the backend, reports through credentialsState whether that
 * worked, and then opens the sign-in URI. It tries a custom-scheme URI for an installed app first
 * and rewrites it to an https authorize page when no activity can handle it. The redirect later
 * returns to OAuthLoginViewModel.handleRedirect.
 */
package app.auth.oauth

import app.core.util.data
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.challenge.model.Resource
import androidx.lifecycle.MutableLiveData

internal class SberLoginLauncher constructor(
    private val credentialsState: MutableLiveData<Resource<Unit>>,
    private val viewModel: OAuthLoginViewModel,
    private val context: Context
) {

    suspend fun launch() {
        val result = viewModel.interactor.getCredentials()
        // Any result other than Error counts as success here, even one without data; in that case
        // nothing is opened.
        credentialsState.postValue(when (result) {
            is Resource.Error -> Resource.Error(result.exception)
            else -> Resource.Success()
        })
        result.data?.let {
            val state = it.state
            val nonce = it.nonce

            var data: Uri = Uri.Builder()
                .scheme("sberbankidlogin")
                .authority("sberbankid")
                .appendQueryParameter("client_id", "YOUR_SBER_CLIENT_ID")
                .appendQueryParameter("scope", "openid name mobile email")
                .appendQueryParameter("state", state)
                .appendQueryParameter("nonce", nonce)
                .appendQueryParameter("redirect_uri", "app://runner.example/")
                .build()

            val session = viewModel.session
            data.getQueryParameter("state")
            data.getQueryParameter("nonce")

            val resolveInfo = context.packageManager.queryIntentActivities(
                Intent(Intent.ACTION_VIEW, data),
                0)
            // buildUpon keeps the query parameters already added, such as client_id, state, nonce
            // and redirect_uri, and appends response_type=code. Because the custom-scheme URI has
            // no path, the result's path is just the authorize path.
            if (resolveInfo.isEmpty()) {
                // no app handles the login uri, fall back to the web login page
                data = data.buildUpon()
                    .scheme("https")
                    .authority("online.melrano.ru")
                    .appendEncodedPath("CSAFront/oidc/authorize.do")
                    .appendQueryParameter("response_type", "code")
                    .build()
            }
            context.startActivity(Intent(Intent.ACTION_VIEW, data))
            session.a.d()
        }
    }

}
