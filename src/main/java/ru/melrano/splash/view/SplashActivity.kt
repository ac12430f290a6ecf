/*
 * Hosts the splash navigation graph and waits for the Firebase dynamic link lookup on the launch
 * intent before setting it. The graph's start destination then receives the link as the
 * DEEP_LINK_EXTRA argument: the link string on success, or null when there is no link data or the
 * lookup fails.
 */
package ru.melrano.splash.view

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.BaseActivity
import app.core.splash.databinding.ActivitySplashBinding
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import ru.melrano.green_marathon.R

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun setupViews() {
        setBinding(ActivitySplashBinding.inflate(layoutInflater))
    }

    override fun onViewReady() {
        // no op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both listeners are scoped to this activity, so they are dropped if it stops before the
        // lookup finishes. Each branch finds the NavHostFragment in fragment_container and calls
        // setGraph exactly once.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // The navigation graph is only set once the dynamic link lookup has finished
                val deepLink = pendingDynamicLinkData?.let { it.link.toString() }
                (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                    .navController
                    .setGraph(R.navigation.splash_nav, bundleOf("DEEP_LINK_EXTRA" to deepLink))
            }
            .addOnFailureListener(this) { _ ->
                // Without a dynamic link the start destination receives a null link
                (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
                    .navController
                    .setGraph(R.navigation.splash_nav, bundleOf("DEEP_LINK_EXTRA" to null))
            }
    }
}
