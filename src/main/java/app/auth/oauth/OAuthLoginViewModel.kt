/*
 * Runs the login flow: a UI state written to loginState becomes either an email/password request
 * or a provider-token request through the interactor, and each successful request is reported as
 * an analytics event. MappedFlow then follows every successful login by fetching and saving the
 * user profile, and only then publishes the result on loginResult. handleRedirect turns a sign-in
 * redirect carrying a code into an OAuthLoginUIState, which feeds the same pipeline.
 * launchSberLogin opens that sign-in in the first place. Nothing runs until loginResult has an
 * active observer, because asLiveData starts collecting the chain only then.
 */
package app.auth.oauth

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.challenge.model.Resource
import app.core.util.data
import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.request.LoginRequestModel
import app.account.request.OAuthLoginRequestModel
import app.auth.SocialNetwork
import app.challenge.error.NotFoundException
import app.challenge.usecase.LoginRepositoryDelegate
import app.ui.model.AbstractSection
import app.ui.model.AuthProvider
import app.ui.model.LoginUIState
import app.ui.model.OAuthLoginUIState
import com.yandex.metrica.YandexMetrica
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

/**
 * The interactor is public so that MappedFlow and SberLoginLauncher can call it through this view
 * model.
 */
class OAuthLoginViewModel constructor(val interactor: LoginRepositoryDelegate) :
    ViewModel() {

    /**
     * Writing a non-null value starts a login. The flow sets it back to null at once, so
     * submitting an equal state again is still seen, because a StateFlow drops a value equal to
     * its current one.
     */
    val loginState = MutableStateFlow<AbstractSection?>(null)

    /**
     * transformLatest cancels a login still in progress when a newer state arrives, so only the
     * latest submission produces results.
     */
    private val flow = loginState.filterNotNull().transformLatest { state ->
        loginState.value = null
        // Null states never get here; every state other than LoginUIState is an OAuthLoginUIState.
        emitAll(when (state) {
            is LoginUIState -> {
                // The email is lowercased with the root locale before sending, and a null email
                // stays null.
                val body = LoginRequestModel(
                    state.email?.lowercase(Locale.ROOT),
                    state.password
                )
                interactor.login(body)
            }
            else -> {
                val loginMethodModel = state as OAuthLoginUIState
                val body = OAuthLoginRequestModel(
                    when (loginMethodModel.loginMethod) {
                        // This when has no else branch, so a new AuthProvider value needs a branch
                        // here and one in the analytics when below.
                        AuthProvider.FACEBOOK -> SocialNetwork.FACEBOOK
                        AuthProvider.VK -> SocialNetwork.VK
                        AuthProvider.SBER -> SocialNetwork.SBER
                    },
                    loginMethodModel.token, loginMethodModel.state
                )
                interactor.loginOAuth(body)
            }
        }.onEach {
            // Only successes are reported, and failures pass through unchanged. Events fire before
            // MappedFlow fetches the profile, so a login whose profile step later fails is still
            // counted.
            if (it.isSuccess) {
                when (state) {
                    is OAuthLoginUIState -> {
                        when (state.loginMethod) {
                            AuthProvider.FACEBOOK -> {
                                YandexMetrica.reportEvent(
                                    "event_login_fb"
                                )
                            }
                            AuthProvider.VK -> {
                                YandexMetrica.reportEvent(
                                    "event_login_vk"
                                )
                            }
                            AuthProvider.SBER -> {
                                YandexMetrica.reportEvent(
                                    "event_login_sber"
                                )
                            }
                        }            }
                    is LoginUIState -> {
                        YandexMetrica.reportEvent(
                            "event_login_email"
                        )
                    }
                }
            }

        })

    }

    /**
     * Wraps the login flow so that each success is replaced by the outcome of a profile fetch and
     * save. For example, if getUser returns no data, the result is failure(NotFoundException); if
     * getUser or saveUser throws, the result is failure of that exception. Observers therefore
     * receive errors as failed Results rather than as thrown exceptions.
     */
    private class MappedFlow(
        private val flow: Flow<Result<Unit>>,
        private val viewModel: OAuthLoginViewModel
    ) : Flow<Result<Unit>> {

        override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
            flow.collect(object : FlowCollector<Result<Unit>> {

                override suspend fun emit(value: Result<Unit>) {
                    collector.emit(if (value.isFailure) {
                        value
                    } else {
                        try {
                            val profile = viewModel.interactor.getUser()
                            val data = profile.data
                            if (data == null) {
                                Result.failure(NotFoundException())
                            } else {
                                // The user is saved before success is emitted, so an observer that
                                // sees success can rely on the user already being stored.
                                viewModel.interactor.saveUser(data)
                                Result.success(Unit)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Result.failure(e)
                        }
                    })
                }
            })
        }

    }

    /**
     * Results are collected on the IO dispatcher within the view model scope (the login clears
     * Room, which refuses the main thread), so collection
     * stops when the view model is cleared.
     */
    val loginResult: LiveData<Result<Unit>> = MappedFlow(flow, this).asLiveData(viewModelScope.coroutineContext + Dispatchers.IO)

    /**
     * Kept here so that SberLoginLauncher can reach it through the view model after it starts the
     * sign-in activity.
     */
    val session = k0.a.a.c.a()

    /**
     * Opens the Sber sign-in with fresh state and nonce from the backend; the LiveData gets the
     * result of that request (SberLoginLauncher).
     */
    fun launchSberLogin(context: Context): LiveData<Resource<Unit>> {
        // A new LiveData is created for each call, so each caller observes only the outcome of its
        // own launch.
        val credentialsState = MutableLiveData<Resource<Unit>>()
        viewModelScope.launch {
            SberLoginLauncher(credentialsState, this@OAuthLoginViewModel, context).launch()
        }
        return credentialsState
    }

    /**
     * If the intent has no data URI, or the URI has no code parameter, loginState is set to null
     * and no login starts. For example, a URI ending in ?code=abc&state=xyz yields
     * OAuthLoginUIState("abc", SBER, "xyz").
     */
    fun handleRedirect(intent: Intent) {
        val state = when (intent.data) {
            null -> null
            else -> with(intent.data!!) {
                val state = getQueryParameter("state")
                when {
                    getQueryParameter("code") != null -> {
                        Pair(getQueryParameter("code"), state)
                    }
                    else -> {
                        // error details are read but not used
                        val error = if (getQueryParameter("error") != "null") getQueryParameter("error") else null
                        val errorCode = getQueryParameter("error_code")
                        Pair(null, null)
                    }
                }
            }
        }
        loginState.value = when (state?.first) {
            null -> null
            else -> OAuthLoginUIState(
                state.first!!,
                AuthProvider.SBER, state.second
            )
        }
    }
}
