/*
 * Receives each new value that ObservableParams pushes to its registered listeners.
 */
package app.analytics.event.observable;

public interface ParamsListener<T> {
    void onChanged(T data);
}
