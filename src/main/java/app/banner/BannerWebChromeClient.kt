/*
 * Shows the details activity's progress bar while a page is loading and hides it once the web view
 * reports 100 percent progress.
 */
package app.banner

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isVisible
import ru.melrano.home.BannerDetailsActivity

class BannerWebChromeClient(private val activity: BannerDetailsActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        BannerDetailsActivity.getBinding(activity)?.progressBar?.isVisible = newProgress != 100
    }
}
