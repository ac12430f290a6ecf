/*
 * Checked exception with a fixed conflict message and no other state.
 */
package app.challenge.error;

public final class ConflictException extends Exception {
    public ConflictException() {
        super("conflict");
    }
}
