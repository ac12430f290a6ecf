/*
 * After each page load, runs two scripts in the held WebView: the first sets every element's font
 * family, and the second adds bottom padding to the body.
 */
package features.auth.flow

import android.webkit.WebView
import android.webkit.WebViewClient

class PaddingWebViewClient(val webView: WebView, val paddingBottom: Float) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // The Float goes into the script unchanged, so a paddingBottom of 24.0 gives '24.0px'.
        val js = "javascript:(function(){ document.body.style.paddingBottom = '${paddingBottom}px'})();"
        val jsFindAll = "javascript:(function(){  var cols = document.getElementsByTagName('*');for(i = 0; i < cols.length; i++) {cols[i].style[\"font-family\"]=\"sbsanstext_regular\";}})();"
        webView.evaluateJavascript(jsFindAll, null)
        webView.evaluateJavascript(js, null)
    }
}
