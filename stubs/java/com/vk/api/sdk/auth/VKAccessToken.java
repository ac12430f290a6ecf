// Stand-in for the VK Android SDK access token (com.vk.api.sdk.auth.VKAccessToken).
package com.vk.api.sdk.auth;

/**
 * Holds only the token string, whereas the SDK's VKAccessToken also holds the user id, secret and
 * creation time.
 */
public final class VKAccessToken {
    private final String accessToken;

    public VKAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
