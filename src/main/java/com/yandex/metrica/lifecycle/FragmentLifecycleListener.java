package com.yandex.metrica.lifecycle;

import android.app.Activity;

import c0.m.b.b0_2;
import c0.m.b.p;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

/**
 * Attaches one fragment callback to each started activity of type p and detaches it when the
 * activity stops.
 */
public class FragmentLifecycleListener implements ActivityLifecycleListener {
    public final ActivityCallback callback;
    public b0_2.k fragmentCallback;

    public interface ActivityCallback {
        void onActivityReady(Activity activity);
    }

    public FragmentLifecycleListener(ActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // If no activity has started yet, the callback is still null and there is nothing to
        // detach.
        if ((activity instanceof p) && this.fragmentCallback != null) {
            ((p) activity).p().l0(this.fragmentCallback);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof p) {
            if (this.fragmentCallback == null) {
                // The callback is created once with the first started activity and reused for
                // later activities.
                this.fragmentCallback = new FragmentLifecycleCallback(this.callback, activity);
            }
            b0_2 fragmentManager = ((p) activity).p();
            // Removing the callback before adding it keeps a repeated start from registering it
            // twice.
            fragmentManager.l0(this.fragmentCallback);
            fragmentManager.Y(this.fragmentCallback, true);
        }
    }
}
