/*
 * Checked exception with a fixed not found message; callers must declare it.
 */
package app.challenge.error;

public final class NotFoundException extends Exception {
    public NotFoundException() {
        super("Not found");
    }
}
