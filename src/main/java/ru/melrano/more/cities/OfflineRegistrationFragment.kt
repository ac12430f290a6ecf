/*
 * Shows the registration page for the chosen city in a WebView. The URL is built from the
 * "city_id" argument. The progress view hides once loading reports 100. OfflineWebViewClient
 * handles HTTP auth and link loading. JavaScript is enabled, and pages may open windows without a
 * user gesture.
 */
package ru.melrano.more.cities

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import app.ui.binding3.WebLoadingBinding
import app.ui.dialog.ToolbarBinding

class OfflineRegistrationFragment : BaseFragment<WebLoadingBinding>() {

    private var binding2: ToolbarBinding? = null

    override fun createBinding() {
        binding = WebLoadingBinding.inflate(layoutInflater)
        binding2 = ToolbarBinding.bind(binding.root)
    }

    override fun observeData() {

    }

    override fun setupListeners() {
        binding2?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }
        with(binding.web) {
            // Only hides the progress view at 100. Nothing in this class shows it again for later
            // loads.
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, progress: Int) {
                    if (progress == 100) {
                        binding.progress.isGone = true
                    }
                }
            }
        }
        binding.web.webViewClient = OfflineWebViewClient()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding2?.titleView?.text = findNavController().currentDestination?.label

        with(binding.web.settings) {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // A missing "city_id" key gives -1, and null arguments give the text null. For example,
        // city 3 gives ?id=3.
        binding.web.loadUrl("https://race-signup-develop.example/registration?id=${arguments?.getInt("city_id", -1)}")
    }

}
