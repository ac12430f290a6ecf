/*
 * Enumerates three social network constants that carry no fields or behavior.
 */
package app.auth;

public enum SocialNetwork {
    FACEBOOK,
    VK,
    SBER;
}
