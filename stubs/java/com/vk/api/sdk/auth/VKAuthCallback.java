// Stand-in for the VK Android SDK login result callback (com.vk.api.sdk.auth.VKAuthCallback).
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
