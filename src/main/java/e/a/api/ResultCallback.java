/*
 * Single-method callback that delivers one int result value to its implementer.
 */
package e.a.api;

public interface ResultCallback {
    void onResult(int value);
}
