/*
 * Hosts the authentication navigation graph, keeps the toolbar in step with the current
 * destination and reports each screen change to analytics. Login results reach OAuthLoginViewModel
 * by two routes. Redirect intents are passed on at launch and in onNewIntent. VK SDK results
 * arrive in onActivityResult and are written to loginState. onCreate calls onViewReady itself
 * right after super, so the binding made in setupViews must already exist by then.
 */
package ru.melrano.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.marathon.auth.binding.ActivityAuthBinding
import app.auth.oauth.OAuthLoginViewModel
import app.ui.model.AuthProvider
import app.ui.model.OAuthLoginUIState
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VKAuthCallback
import com.yandex.metrica.YandexMetrica
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrano.green_marathon.R

class AuthActivity : BaseActivity<ActivityAuthBinding>() {

    private var toolbarBinding: ToolbarBinding? = null
    private val viewModel: OAuthLoginViewModel by viewModel()

    companion object {
        const val defaultCode = 0
    }

    override fun setupViews() {
        setBinding(ActivityAuthBinding.inflate(layoutInflater))
        toolbarBinding = ToolbarBinding.bind(binding.root)
    }

    override fun onViewReady() {
        ((supportFragmentManager.findFragmentById(R.id.fragment_container)) as NavHostFragment).navController.run {
            // The toolbar back button goes through the dispatcher, the same path as the system
            // back action.
            toolbarBinding?.backButton?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            // Runs on every destination change and posts an analytics event with the screen name.
            // The name is the part of displayName after the last "/", e.g. "app:id/loginFragment"
            // gives "loginFragment".
            addOnDestinationChangedListener { _, destination, _ ->
                YandexMetrica.reportEvent(
                    "event_screen_transition",
                    """
                   {
                       "screen":"${destination.displayName.substringAfterLast("/")}"
                   }
                """.trimIndent()
                )
                toolbarBinding?.titleView?.text = currentDestination?.label
                // Despite its name, first is true when the user is not on the start destination.
                // Only then is the back button visible and clickable. INVISIBLE keeps its layout
                // space on the start screen.
                val first = destination.id != graph.startDestination
                toolbarBinding?.backButton?.isClickable = first
                toolbarBinding?.backButton?.visibility = if (!first) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Redirects delivered to the already running activity are passed to the view model just
        // like the launch intent.
        viewModel.handleRedirect(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val callback: VKAuthCallback = object : VKAuthCallback {
            override fun onLogin(token: VKAccessToken) {
                // A successful VK login publishes the token tagged with the VK provider. A failed
                // login is ignored.
                viewModel.loginState.value = OAuthLoginUIState(token.accessToken, AuthProvider.VK)
            }

            override fun onLoginFailed(errorCode: Int) = Unit
        }
        // VK reports whether it recognised this result as its own login result.
        val isHandled = VK.onActivityResult(requestCode, resultCode, data, callback)
        // The result goes on to the fragments when VK did not take it or data is present.
        if (!isHandled || data != null) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewReady()
        // Handles a redirect that arrived in the intent that launched the activity.
        viewModel.handleRedirect(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbarBinding = null
    }
}
