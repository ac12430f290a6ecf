/*
 * Hosts the registration navigation graph in a fragment container, under a toolbar whose back
 * button and title follow the current destination. setupViews builds the binding by hand and binds
 * the toolbar views from the same root. onCreate gives the shared view model a fresh form and then
 * calls onViewReady, which wires the NavController listeners. Back presses, from the toolbar or
 * from up navigation, pop the graph and finish the activity once nothing is left to pop.
 */
package ru.melrano.auth.registration

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.model.response.RegisterRequestUI
import app.ui.base.BaseActivity
import app.ui.dialog.ToolbarBinding
import com.yandex.metrica.YandexMetrica
import features.auth.flow.databinding.ActivityRegistrationBinding
import shared.util.android.ext.CoroutineUtils
import registration.flow.RegistrationViewModel
import ru.melrano.green_marathon.R
import kotlin.LazyThreadSafetyMode

class RegistrationActivity : BaseActivity<ActivityRegistrationBinding>() {
    /**
     * Created on first use; NONE skips locking, which holds because it is only read from
     * main-thread lifecycle callbacks.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineUtils.getViewModel(
            this,
            RegistrationViewModel::class,
            null,
            null
        )
    }
    /**
     * Nullable so it can be dropped in onDestroy; each use goes through ?., so calls before
     * setupViews or after onDestroy do nothing.
     */
    private var contentBinding: ToolbarBinding? = null

    /**
     * Back steps through the registration graph and closes the activity at its start.
     */
    private val router = object {
        fun back() {
            val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            if (!navHost.navController.popBackStack()) finish()
        }
    }


    override fun setupViews() {
        val view = layoutInflater.inflate(
            R.layout.activity_registration,
            null,
            false
        )
        // Fails with the missing view's resource name, the same way generated binding code does.
        val fragmentContainer =
            view.findViewById<FragmentContainerView>(R.id.fragment_container)       //Nullable
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.fragment_container)
                )
        val binding = ActivityRegistrationBinding(
            view as LinearLayout,
            fragmentContainer
        )
        setBinding(binding)


        // The toolbar views are looked up inside the activity_registration root, so that layout
        // must contain them.
        contentBinding = ToolbarBinding.bind(getBinding().root)

    }

    override fun onViewReady() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController: NavController = navHostFragment.navController
        // NavController calls a newly added listener at once for the current destination, so the
        // start screen is reported too.
        navController.addOnDestinationChangedListener(ScreenTransitionListener)

        contentBinding?.backButton?.setOnClickListener {
            router.back()
        }
        // Shown even on the start destination, where a tap finishes the activity through
        // router.back.
        contentBinding?.backButton?.visibility = View.VISIBLE

        navController.addOnDestinationChangedListener { _: NavController, _: NavDestination, _: Bundle? ->
            contentBinding?.titleView?.text = navController.currentDestination?.label
        }
    }

    private object ScreenTransitionListener : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val displayName: String = destination.displayName

            // Example: a display name "pkg:id/registrationFragment" yields "registrationFragment";
            // a name without "/" is sent whole.
            val params = """
                   {
                       "screen":"${displayName.substringAfterLast("/")}"
                   }
                """.trimIndent()
            YandexMetrica.reportEvent("event_screen_transition", params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, recreation included, so the fragments always start filling an
        // empty form.
        viewModel.form = RegisterRequestUI()
        onViewReady()
    }

    override fun onSupportNavigateUp(): Boolean {
        router.back()
        // Returning true tells the framework that up navigation was handled here.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        contentBinding = null
    }
}
