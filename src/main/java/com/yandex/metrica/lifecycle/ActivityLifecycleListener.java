/*
 * A two-method contract for activity start and stop; each call receives the activity itself.
 */
package com.yandex.metrica.lifecycle;

import android.app.Activity;

/**
 * Start and stop of an activity, as forwarded to FragmentLifecycleListener.
 */
public interface ActivityLifecycleListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
