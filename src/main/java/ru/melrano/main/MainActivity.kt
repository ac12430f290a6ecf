/*
 * Hosts a NavHostFragment with a bottom navigation view tied to its controller, and turns launch
 * and new intents into navigation. On a fresh create, and on every new intent, a coroutine started
 * once the lifecycle reaches CREATED first checks the intent action for the open-run and
 * finish-run actions. It then tries the intent's data URI, or a string extra, as a deep link.
 * navController is looked up from the fragment container on each access. The touch and visibility
 * callbacks reset TouchHelper and fade the bottom bar in or out.
 */
package ru.melrano.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.navigation.ScreenTransitionListener
import app.nav.binding.NavBinding
import app.ui.base.BaseActivity
import app.ui.base.RepeatListener
import app.common.navigateSafely as navigateSafelyWithDefaults
import ru.melrano.green_marathon.R

class MainActivity : BaseActivity<NavBinding>(), RepeatListener {

    override fun setupViews() {
        binding = NavBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the tint list makes the menu icons draw in their own colours.
        binding.navigationView.itemIconTintList = null
        val navController = navController
        binding.navigationView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(
            ScreenTransitionListener(this)
        )
        // Skipped when restoring from saved state, so a recreated activity does not replay its
        // launch intent.
        if (savedInstanceState == null) lifecycleScope.launchWhenCreated {
            handleRunIntent(this@MainActivity)
            handleDeepLink(this@MainActivity, intent)
        }
    }

    /**
     * Requires fragment_container to hold a NavHostFragment; anything else makes the cast throw.
     */
    val navController: NavController
        get() {
            val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
                as NavHostFragment
            return fragment.navController
        }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before the coroutine, because handleRunIntent takes no intent argument and
        // reads activity.intent.
        setIntent(intent)
        lifecycleScope.launchWhenCreated {
            handleRunIntent(this@MainActivity)
            intent?.also {
                handleDeepLink(this@MainActivity, it)
            }
        }
    }

    override fun canHandleTouch(): Boolean {
        // Resets TouchHelper and always answers true, so touches are never refused here.
        TouchHelper.reset()
        return true
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        when {
            isVisible -> showBottomNavigation()
            else -> hideBottomNavigation()
        }
    }

    override fun onViewReady() {

    }

    fun hideBottomNavigation() {
        // The view becomes invisible only in the end action, after the fade to 0 has played;
        // showBottomNavigation does the reverse, making the view visible before fading it in.
        binding.navigationView.animate()
            .alpha(0f)
            .withEndAction {
                binding.navigationView.isVisible = false
            }
    }

    fun showBottomNavigation() {
        binding.navigationView.isVisible = true
        binding.navigationView.animate().alpha(1f)
    }

    override fun stop() {
        // Moves to the profile graph through the imported helper rather than a direct navigate
        // call.
        navController.navigateSafelyWithDefaults(R.id.nav_profile_graph)
    }

    override fun setOnComplete(block: (() -> Unit)?) {
    }

    companion object {
        const val INITIAL_INDEX = 0

        /**
         * The data URI wins; DEEP_LINK_EXTRA is read only when the data is null or blank. For
         * example, with data null and the extra set, the extra becomes the link.
         */
        private fun handleDeepLink(activity: MainActivity, intent: Intent) {
            val deepLink = intent.data
                ?.toString() ?: ""
            var link = deepLink.takeIf { it.isNotBlank() }

            if (deepLink.isBlank()) {
                intent.getStringExtra("DEEP_LINK_EXTRA")?.also {
                    link = it
                }
            }
            // navigate throws when no destination matches the request; the catch keeps an unknown
            // link from crashing the activity.
            if (!link.isNullOrBlank()) {
                try {
                    with(activity.navController) {
                        val deepLinkURI = Uri.parse(link)
                        val request = NavDeepLinkRequest.Builder.fromUri(deepLinkURI).build()
                        navigate(request)
                    }
                } catch (ex: Exception) {
                    // Links the navigation graph cannot resolve are ignored
                }
            }
        }

        private fun handleRunIntent(activity: MainActivity) {
            // The stored activity intent is read here; onNewIntent stores each new intent first.
            val shouldOpenCurrentRun = activity.intent?.action == "ACTION_OPEN_RUN"
            // The open-run action takes precedence, and the finish-run check below runs only when
            // the action is something else.
            if (shouldOpenCurrentRun) {
                activity.navController.navigateSafelyWithDefaults(
                    R.id.nav_run_graph,
                    bundleOf("OPEN_CURRENT_RUN_EXTRA" to true)
                )
            } else {
                if (activity.intent?.action == "ACTION_FINISH_RUN") {
                    with(activity) {
                        try {
                            // The run id defaults to -1 when FINISH_RUN_ID_EXTRA is absent; this
                            // branch uses plain navigate inside a try, unlike the open-run branch.
                            navController.navigate(
                                R.id.nav_run_graph,
                                bundleOf(
                                    "OPEN_RUN_FINISH_EXTRA" to true,
                                    "FINISH_RUN_ID_EXTRA" to intent.getIntExtra("FINISH_RUN_ID_EXTRA", -1)
                                )
                            )
                        } catch (ex: Exception) {
                            // Navigation failures are ignored
                        }
                    }
                }
            }
        }

    }
}
