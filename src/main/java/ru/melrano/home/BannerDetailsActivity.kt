/*
 * A screen that shows the intent's data URI in a WebView. setupViews inflates and sets the binding
 * and binds the toolbar. onViewReady then wires the back button, the back-press callback and the
 * web clients, and loads the page. The helper classes receive the activity, and getBinding and
 * getQueryParameters give code outside the class access to its binding and launch query.
 */
package ru.melrano.home

import android.annotation.SuppressLint
import android.view.View
import app.banner.BannerBackCallback
import app.banner.BannerClickListener
import app.banner.BannerWebChromeClient
import app.banner.BannerWebViewClient
import app.ui.base.BaseActivity
import app.ui.binding2.WebProgressBinding
import app.ui.dialog.ToolbarBinding

/**
 * Web view for a banner or app link: loads the intent's data URI; links followed inside the page
 * get the launch link's query parameters appended (BannerWebViewClient).
 */
class BannerDetailsActivity : BaseActivity<WebProgressBinding>() {

    companion object {
        @JvmStatic
        fun getBinding(activity: BannerDetailsActivity): WebProgressBinding = activity.getBinding()
    }

    private var toolbarBinding: ToolbarBinding? = null

    override fun setupViews() {
        // The binding is set before the toolbar is bound to its root, and onViewReady relies on
        // both.
        setBinding(WebProgressBinding.inflate(layoutInflater))
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewReady() {
        toolbarBinding?.backButton?.setOnClickListener(BannerClickListener(this))
        toolbarBinding?.actionIcon?.visibility = View.INVISIBLE
        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BannerBackCallback(this, true))
        with(binding.webView) {
            // JavaScript and DOM storage are both turned on for the loaded pages.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = BannerWebViewClient(this@BannerDetailsActivity)
            webChromeClient = BannerWebChromeClient(this@BannerDetailsActivity)
            // Nothing loads when the intent has no data.
            intent?.dataString?.let { loadUrl(it) }
        }
    }

    /**
     * The query part of the link this screen was opened with ("" when it has none).
     */
    fun getQueryParameters(): String = intent?.data?.encodedQuery ?: ""
}
