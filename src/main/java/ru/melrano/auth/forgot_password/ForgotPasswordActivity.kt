/*
 * Hosts the forgot-password navigation graph and keeps a toolbar in step with it. onCreate wires
 * navigation through onViewReady and then clears the view model's email fields, so each launch
 * starts with no email. The toolbar back button goes through the back dispatcher, and each
 * destination change copies its label into the toolbar title. ScreenTransitionListener reports
 * each screen to YandexMetrica.
 */
package ru.melrano.auth.forgot_password

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.modules.auth.databinding.ActivityForgotPasswordBinding
import features.auth.flow.password.ForgotPasswordEmailViewModel
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import androidx.navigation.NavDestination
import com.yandex.metrica.YandexMetrica
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.melrano.green_marathon.R

class ForgotPasswordActivity : BaseActivity<ActivityForgotPasswordBinding>() {

    val viewModel: ForgotPasswordEmailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ForgotPasswordEmailViewModel>()
    }

    var toolbarBinding: ToolbarBinding? = null

    object ScreenTransitionListener : NavController.OnDestinationChangedListener {

        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
            // displayName is cut after its last slash, so a name such as "app:id/emailFragment" is
            // reported as "emailFragment" inside the JSON payload.
            val screenTag = destination.displayName
            YandexMetrica.reportEvent(
                "event_screen_transition",
                """
                   {
                       "screen":"${screenTag.substringAfterLast("/")}"
                   }
                """.trimIndent()
            )
        }
    }

    override fun setupViews() {
        setBinding(ActivityForgotPasswordBinding.inflate(layoutInflater))
        toolbarBinding = ToolbarBinding.bind(getBinding().root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onViewReady()
        viewModel.emailState.value = null
        viewModel.email = null
        viewModel.savedEmail = null
        viewModel.pendingEmail = null
    }

    override fun onViewReady() {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        toolbarBinding?.backButton?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        toolbarBinding?.backButton?.visibility = View.VISIBLE
        navController.addOnDestinationChangedListener { _, _, _ ->
            toolbarBinding?.titleView?.text = navController.currentDestination?.label
            // The analytics listener is added from inside this callback, so it is registered only
            // after a destination change has happened.
            navController.addOnDestinationChangedListener(ScreenTransitionListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that the destroyed activity's views are no longer referenced.
        toolbarBinding = null
    }
}
