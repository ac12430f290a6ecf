/*
 * Checked exception reporting invalid data through a fixed message, without extra fields.
 */
package app.challenge.error;

public final class InvalidDataException extends Exception {
    public InvalidDataException() {
        super("data is not valid");
    }
}
