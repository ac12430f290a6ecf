/*
 * Shows a main screen with two horizontal lists, banner options and an infographic, filled from
 * BannerViewModel LiveData. observeData shows a progress overlay until banners arrive. It then
 * fills the option adapter and posts a BannerUpdateTask onto the pager. It also loads the title
 * image into the toolbar action button and opens a rate-app dialog when the banner status is true.
 * Banner and infographic clicks go through navigateLink, which chooses in-app navigation,
 * BannerDetailsActivity or a custom tab. The toolbar binding is bound from the same root in
 * createBinding and cleared in onDestroyView, and adapters are attached in onStart.
 */
package ru.melrano.home.main.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import com.yandex.metrica.YandexMetrica
import app.challenge.model.Resource
import app.ui.binding2.PagerBinding
import app.rating.dialog.RateAppDialog
import app.banner.infographic.InfoGraphicAdapter
import app.banner.infographic.OptionAdapter
import app.home.banner.BannerUpdateTask
import app.home.banner.ForwardToMainAction
import app.home.banner.NavigateRateAppAction
import app.home.banner.viewmodel.BannerViewModel
import app.ui.model.MarathonInfoUI
import app.ui.dialog.ToolbarBinding
import app.ui.base.BaseFragment
import app.ui.base.RepeatListener
import app.core.util.UiUtils.handleActivityError
import app.core.util.UiUtils.loadImage
import app.core.util.data
import app.core.util.error
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R
import ru.melrano.home.BannerDetailsActivity
import java.util.Timer

class MainFragment : BaseFragment<PagerBinding>(), View.OnClickListener {

    /**
     * Bound from the pager layout's root in createBinding and nulled in onDestroyView, so
     * callbacks arriving after the view is gone skip toolbar work.
     */
    private var binding3: ToolbarBinding? = null
    val viewModel: BannerViewModel by viewModel()
    val infoGraphicAdapter: InfoGraphicAdapter by lazy { InfoGraphicAdapter() }
    private val mainAdapter: OptionAdapter by lazy { OptionAdapter() }
    /**
     * Cancelled in onStop so a running timer does not keep firing while the fragment is stopped.
     */
    var pageTimer: Timer? = null

    // Swallows every touch so the progress overlay blocks the content below it.
    private object NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }

    override fun observeData() {
        binding.pbMain.visibility = View.VISIBLE
        viewModel.bannersData.observe(viewLifecycleOwner,
            Observer<Resource<MarathonInfoUI>> {
                // Runs on every emission, data or error, so the overlay is hidden either way.
                _binding?.pbMain?.visibility = View.GONE
                it.data?.run {
                    val banners = banners.toMutableList()
                    // The list is replaced wholesale, and notifyDataSetChanged redraws every item
                    // instead of animating changes.
                    mainAdapter.items.clear()
                    mainAdapter.items.addAll(banners)
                    mainAdapter.notifyDataSetChanged()

                    // The task is posted to the pager's message queue, so it runs after the
                    // adapter update is processed; it receives the MarathonInfoUI (this inside
                    // run) and a wrapper around the fragment.
                    _binding?.viewPagerMain?.post(BannerUpdateTask(this, MarathonInfoObserver(this@MainFragment)))
                }
                // Checked independently of data, so a resource carrying both is rendered and
                // reported.
                it.error?.let { throwable -> activity?.handleActivityError(throwable, binding.root) }
            })
        viewModel.title.observe(viewLifecycleOwner, Observer {
            binding3?.let { binding3 ->
                context?.let { context ->
                    context.loadImage(it, binding3.btnAction, true, false)
                }
            }
        })
        viewModel.loadBannerStatus().observe(viewLifecycleOwner,
            Observer {
                // Each true emission builds and shows a new dialog; false does nothing.
                if (it) {
                    with(RateAppDialog()) {
                        // Rate opens the store before running its action, while remind-later runs
                        // its action before navigating home.
                        onRateClick = { navigateRateApp(); NavigateRateAppAction(this, RateAppObserver(this@MainFragment))() }
                        onRemindLater = { ForwardToMainAction(RateAppObserver(this@MainFragment))(); goForwardToMain() }
                        show(this@MainFragment.childFragmentManager, "")
                    }
                }
            })
    }

    override fun onStop() {
        super.onStop()
        pageTimer?.apply {
            cancel()
        }
    }

    /**
     * Navigates to the app's own deep link, popping back to nav_home (kept on the stack) with
     * single-top, so repeated calls do not stack copies.
     */
    private fun goForwardToMain() = findNavController().run {
        val deepLink = Uri.parse(getString(R.string.app_deep_link))
        val navOptions: NavOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.nav_home, false)
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()
        navigate(deepLink, navOptions)
    }

    private fun navigateRateApp() {
        val appPackageName = requireContext().packageName
        // The market: scheme needs a store app; if none handles it, ActivityNotFoundException
        // switches to the web store page for the same package.
        try {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$appPackageName")
            )
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
            startActivity(intent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        // Consuming every touch stops taps reaching the pager while loading.
        binding.pbMain.setOnTouchListener(NoOpTouchListener)
        binding3?.apply {
            btnBack.visibility = View.INVISIBLE
            btnAction.visibility = View.VISIBLE
        }
        val pageSnapHelper = PagerSnapHelper()
        // Makes each fling settle on exactly one banner page.
        pageSnapHelper.attachToRecyclerView(binding.viewPagerMain)
        infoGraphicAdapter.onLinkClickListener = { url -> navigateLink(url) }
        // Reports the banner type as a JSON payload, then navigates only while the fragment is
        // attached to a context.
        mainAdapter.onOptionClickListener = { url, type ->
            YandexMetrica.reportEvent(
                "event_main_banner",
                """{
                    "banner_type":"$type"
                }""".trimIndent()
            )
            context?.let {
                navigateLink(url)
            }
        }
    }

    private fun navigateLink(url: String) {
        val deepLink = getString(R.string.app_deep_link)
        // In-app deep links with a path go through navigation, other app links open the banner screen.
        if (Regex("(" + deepLink.replace("/", "\\/") + ")\\/.+").containsMatchIn(url)) {
            url.navigateToUrl()
        } else if (url.contains(deepLink)) {
            startActivity(
                Intent(context, BannerDetailsActivity::class.java).apply {
                    data = Uri.parse(url)
                })
        } else {
            // Any failure opening the custom tab is swallowed, so the click silently does nothing.
            try {
                context?.run {
                    CustomTabsIntent.Builder().also {
                        val customTabsIntent = it.build()
                        customTabsIntent.intent.data = Uri.parse(url)
                        startActivity(
                            customTabsIntent.intent,
                            customTabsIntent.startAnimationBundle
                        )
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    private fun String?.navigateToUrl() {
        // Null or blank urls are ignored.
        if (this.isNullOrBlank()) return
        try {
            try {
                val navController = findNavController()
                val deepLinkUri = Uri.parse(this)
                val navOptions: NavOptions = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.nav_home, false)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
                val dl = NavDeepLinkRequest.Builder
                    .fromUri(deepLinkUri)
                    .build()
                // If the graph has no destination matching the uri, navigate throws and the catch
                // below opens BannerDetailsActivity with the url instead.
                navController.navigate(dl, navOptions)
            } catch (e: Exception) {
                val i = Intent(context, BannerDetailsActivity::class.java).apply {
                    data = Uri.parse(this@navigateToUrl)
                }
                startActivity(i)
            }
        } catch (ex: Exception) {
        }
    }

    override fun createBinding() {
        _binding =
            PagerBinding.inflate(layoutInflater)
        // The toolbar is bound from the pager layout's root, so its views must be part of that
        // layout.
        binding3 = ToolbarBinding.bind(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // Adapters are reassigned on every start; the lazy instances keep their items across
        // stops.
        binding.vpInfoGraphic.adapter = infoGraphicAdapter
        binding.viewPagerMain.adapter = mainAdapter
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding3?.btnAction?.apply {
            setOnClickListener(this@MainFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding3 = null
    }

    override fun onClick(v: View?) {
        // Only btnAction is handled; if the host activity is not a RepeatListener the click has no
        // effect.
        when (v?.id) {
            R.id.btnAction -> {
                (activity as? RepeatListener)?.stop()
            }
        }
    }

    /**
     * Hands the fragment to BannerUpdateTask once marathon info has been shown.
     */
    class MarathonInfoObserver(val fragment: MainFragment)

    /**
     * Hands the fragment to the rate-app dialog actions (ForwardToMainAction, NavigateRateAppAction).
     */
    class RateAppObserver(val fragment: MainFragment)
}
