/*
 * Checked exception with a fixed bad request message and no other state.
 */
package app.challenge.error;

public final class BadRequestException extends Exception {
    public BadRequestException() {
        super("bad request");
    }
}
