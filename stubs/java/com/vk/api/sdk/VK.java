// Stand-in for the VK Android SDK entry point (com.vk.api.sdk.VK): no VK app or service here, so
// login() answers "cancelled" through the activity's own onActivityResult, posted to the main
// thread as the result of the VK login activity would arrive.
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.lang.reflect.Method;
import java.util.Collection;

public final class VK {
    /** Request code of the login result. */
    public static final int LOGIN_REQUEST_CODE = 282;
    /** Error code passed to onLoginFailed when the login was cancelled or is not available. */
    public static final int LOGIN_CANCELLED = 1;

    private VK() {
    }

    /**
     * There is no login screen to open, so a RESULT_CANCELED result is handed to the activity's
     * onActivityResult under LOGIN_REQUEST_CODE, whatever the scopes, once the tap has been handled.
     */
    public static void login(Activity activity, Collection<VKScope> scopes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Handles the login result: an OK result carrying an "access_token" extra is a login, anything
     * else under the login request code is a failed login. Other request codes are not handled.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != LOGIN_REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode == Activity.RESULT_OK && token != null) {
            callback.onLogin(new VKAccessToken(token));
        } else {
            callback.onLoginFailed(LOGIN_CANCELLED);
        }
        return true;
    }
}
