/*
 * Declares starting, pausing, cancelling and prioritising a task, plus attaching or removing its
 * progress callback.
 */
package app.download.task;

import app.review.listener.ProgressCallback;

public interface TaskController {
    void cancel();

    void pause();

    void removeCallback(ProgressCallback progressCallback);

    void setCallback(ProgressCallback progressCallback);

    void setPriority(int i);

    void start();
}
