// Stand-in for the VK Android SDK entry point (com.vk.api.sdk.VK): no VK app or service here, so
// login() answers "cancelled" through the activity's own onActivityResult.
package com.vk.api.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.Collection;

public final class VK {
    /** Request code of the login result. */
    public static final int LOGIN_REQUEST_CODE = 282;
    /** Error code passed to onLoginFailed when the login was cancelled or is not available. */
    public static final int LOGIN_CANCELLED = 1;

    private VK() {
    }

    /**
     * There is no login screen to open, so a RESULT_CANCELED result is sent back to the activity
     * under LOGIN_REQUEST_CODE, whatever the scopes.
     */
    public static void login(Activity activity, Collection<VKScope> scopes) {
        PendingIntent result = activity.createPendingResult(LOGIN_REQUEST_CODE, new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        try {
            result.send(Activity.RESULT_CANCELED);
        } catch (PendingIntent.CanceledException ignored) {
            // the activity is gone; nobody waits for the result
        }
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
