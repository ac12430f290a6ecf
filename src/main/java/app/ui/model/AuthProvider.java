/*
 * Fixed set of three sign-in providers as enum constants.
 */
package app.ui.model;

public enum AuthProvider {
    FACEBOOK, VK, SBER
}
