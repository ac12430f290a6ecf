package app.auth.oauth;

import android.widget.ScrollView;

import app.core.util.UiUtils;
import app.ui.model.AuthProvider;
import app.ui.model.OAuthLoginUIState;

import f.e.h;
import f.e.j;
import f.e.l0.x;

import ru.melrano.auth.login.LoginFragment;

/**
 * Receives the result of a Facebook login. Only a non-null result carrying a non-null access token
 * updates the login state; anything else is ignored.
 */
public final class FacebookLoginListener implements h {
    public final LoginFragment fragment;

    @Override
    public void b(Object loginResult) {
        String token;
        x result = (x) loginResult;
        if (result != null) {
            f.e.a accessToken = result.a;
            if (accessToken != null && (token = accessToken.e) != null) {
                LoginFragment loginFragment = this.fragment;
                // This read of the static field is not used afterwards.
                int initMarker = LoginFragment.initMarker;
                // Posts the token to the view model as a Facebook OAuth state.
                loginFragment.getViewModel().oauthLoginState.setValue(new OAuthLoginUIState(token, AuthProvider.FACEBOOK, null, 4));
            }
        }
    }

    public FacebookLoginListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override
    public void a() {
    }

    @Override
    public void c(j error) {
        ScrollView root = LoginFragment.getBinding(this.fragment).root;
        String message;
        // A null error or null message falls back to an empty string, so a snackbar is still
        // shown.
        if (error == null || (message = error.getMessage()) == null) {
            message = "";
        }
        UiUtils.showErrorSnackbar(root, message);
    }
}
