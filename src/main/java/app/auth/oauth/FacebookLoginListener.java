/*
 * Turns a Facebook login result into login screen state for the fragment it was built with. A
 * success with a non-null token string becomes an OAuthLoginUIState set on the fragment view
 * model's login state. An error is shown as a snackbar on the fragment's root view, and a cancel
 * does nothing.
 */
package app.auth.oauth;

import android.widget.ScrollView;

import app.core.util.UiUtils;
import app.ui.model.AuthProvider;
import app.ui.model.OAuthLoginUIState;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import ru.melrano.auth.login.LoginFragment;

public final class FacebookLoginListener implements FacebookCallback<LoginResult> {
    public final LoginFragment fragment;

    @Override
    public void onSuccess(LoginResult loginResult) {
        String token;
        LoginResult result = loginResult;
        // A null result, access token or token string ends the call without touching the login
        // state, so only a real token reaches it.
        if (result != null) {
            AccessToken accessToken = result.getAccessToken();
            if (accessToken != null && (token = accessToken.getToken()) != null) {
                LoginFragment loginFragment = this.fragment;
                int initMarker = LoginFragment.initMarker;
                loginFragment.getViewModel().getLoginState().setValue(new OAuthLoginUIState(token, AuthProvider.FACEBOOK, null));
            }
        }
    }

    public FacebookLoginListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        ScrollView root = LoginFragment.getBinding(this.fragment).root;
        String message;
        // A null error or a null message falls back to an empty string, so the snackbar is still
        // shown, with no text.
        if (error == null || (message = error.getMessage()) == null) {
            message = "";
        }
        UiUtils.showErrorSnackbar(root, message);
    }
}
