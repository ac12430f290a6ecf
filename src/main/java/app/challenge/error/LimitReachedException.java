/*
 * Checked exception signalling a reached limit via one fixed message string.
 */
package app.challenge.error;

public final class LimitReachedException extends Exception {
    public LimitReachedException() {
        super("you have reached your limit");
    }
}
