/*
 * Steers navigation inside the banner details web view. Non-http links, the registration host and
 * PDF links open in an external app. An app-links URL clears the task and opens the main screen,
 * and every other URL is reloaded in the same view with the activity's query parameters appended.
 * The progress bar is hidden when a page finishes.
 */
package app.banner

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import ru.melrano.home.BannerDetailsActivity

class BannerWebViewClient(private val activity: BannerDetailsActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        BannerDetailsActivity.getBinding(activity)?.progressBar?.isVisible = false
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // A null URL returns false, so the web view handles the load itself.
        url ?: return false

        // Non-http links, the registration site and PDF files are handed to an external app
        if (Uri.parse(url).scheme?.contains("http") == false
            || Uri.parse(url).host == "registration.example"
            || url.contains(".pdf")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                activity.startActivity(intent)
            } catch (exception: Exception) {
            }
            // Returns true whether or not an app was started, so the web view never loads these
            // links itself.
            return true
        }

        if (url.contains("app-links.example")) {
            // finishAffinity closes this activity and those below it in its task before the main
            // screen is started by a custom action.
            activity.finishAffinity()
            activity.startActivity(Intent("ACTION_OPEN_MAIN"))
            return true
        }

        val parameters = Uri.parse(url).queryParameterNames
        val hasParameters = parameters.isNotEmpty()
        val data = "$url${if (hasParameters) "&" else "?"}${activity.getQueryParameters()}"
        view.loadUrl(data)
        return true
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
    }
}
