/*
 * Handles the registration WebView's HTTP auth and link loading. Credentials go only to the
 * registrationHost, and every other auth challenge is cancelled.
 */
package ru.melrano.more.cities

import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class OfflineWebViewClient : WebViewClient() {

    private val registrationHost = "race-signup-develop.example"

    // Answers the registration site's HTTP auth challenge with fixed credentials
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String?,
        realm: String?
    ) {
        // Compared without case, so a host of RACE-SIGNUP-DEVELOP.example also matches. A null
        // host is cancelled.
        if (host != null && host.equals(registrationHost, ignoreCase = true)) {
            handler.proceed("HTTP_AUTH_USER", "HTTP_AUTH_PASSWORD")
        } else {
            handler.cancel()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Every link is loaded in this same view. A null url throws at the !! operator.
        view.loadUrl(url!!)
        return false
    }
}
