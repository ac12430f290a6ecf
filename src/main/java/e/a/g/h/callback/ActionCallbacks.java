/*
 * Callbacks keyed by a string id. One looks up a TaskController, and the others report start,
 * submit with optional progress and an active flag, error and success.
 */
package e.a.g.h.callback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.review.listener.ProgressCallback;
import app.download.task.TaskController;

public interface ActionCallbacks {
    @Nullable TaskController find(@NotNull String id);
    void onStart(@NotNull String id);
    void onError(@NotNull String id, @Nullable ProgressCallback listener);
    void onSubmit(@NotNull String id, @Nullable Integer progress, boolean isActive);
    void onSuccess(@NotNull String id, @Nullable ProgressCallback listener);
}
