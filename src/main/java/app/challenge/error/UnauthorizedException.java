/*
 * Checked exception with a fixed unauthorized-user message and no added fields.
 */
package app.challenge.error;

public final class UnauthorizedException extends Exception {
    public UnauthorizedException() {
        super("user unauthorized");
    }
}
