// Stand-in for the VK Android SDK permission scopes (com.vk.api.sdk.auth.VKScope).
package com.vk.api.sdk.auth;

/**
 * Only two scopes exist here; the SDK's enum has many more, such as FRIENDS, PHOTOS and WALL.
 */
public enum VKScope {
    OFFLINE,
    EMAIL
}
