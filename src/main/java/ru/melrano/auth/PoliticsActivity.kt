/*
 * Shows the bundled privacy policy page in a WebView under a toolbar with a fixed title. Back
 * first steps through the WebView's own history. With no history left, it leaves the screen and
 * reports RESULT_CANCELED. Accepting is handled by PoliticsAcceptListener. Opening the screen
 * posts an analytics event from setupViews.
 */
package ru.melrano.auth

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import features.auth.flow.PaddingWebViewClient
import features.auth.flow.PoliticsAcceptListener
import app.marathon.auth.binding.FragmentPoliticsBinding
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import com.yandex.metrica.YandexMetrica
import ru.melrano.green_marathon.R

class PoliticsActivity : BaseActivity<FragmentPoliticsBinding>() {

    private var toolbarBinding: ToolbarBinding? = null

    override fun setupViews() {
        setBinding(FragmentPoliticsBinding.inflate(layoutInflater))
        toolbarBinding = ToolbarBinding.bind(binding.root)
        // The event is posted each time views are set up, without extra parameters.
        YandexMetrica.reportEvent("event_registration_politics")
    }

    override fun onViewReady() {
        toolbarBinding?.run {
            titleView.text = getString(R.string.auth_privacy_policy)
            // The toolbar arrow uses the overridden onBackPressed, so it also walks the WebView
            // history first.
            backButton.setOnClickListener { onBackPressed() }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack() // Если есть куда возвращаться в Web-view - используем фукнцию goBack()
        } else {
            onBackPressedDispatcher.onBackPressed() //IN CASE WHEN WEBVIEW HAS NO CONTENT TO SHOW
            // Leaving without accepting reports a cancelled result with an empty intent.
            setResult(Activity.RESULT_CANCELED, Intent().apply {  })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wv = binding.webView
        // The dimension is converted to pixels and given to PaddingWebViewClient together with the
        // WebView.
        val offset = wv.resources.getDimension(R.dimen.offset_x6)
        wv.settings.run { javaScriptEnabled = true }
        wv.webViewClient = PaddingWebViewClient(wv, offset)
        // A transparent background lets the activity's background show behind the page.
        wv.setBackgroundColor(Color.TRANSPARENT)
        // The page is loaded from the app's assets, not from the network.
        wv.loadUrl("file:///android_asset/politics.html")
        binding.acceptButton.setOnClickListener(PoliticsAcceptListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbarBinding = null
    }
}
