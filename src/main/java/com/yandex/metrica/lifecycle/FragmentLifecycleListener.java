package com.yandex.metrica.lifecycle;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


/**
 * Attaches one fragment callback to each started activity of type p and detaches it when the
 * activity stops.
 */
public class FragmentLifecycleListener implements ActivityLifecycleListener {
    public final ActivityCallback callback;
    public FragmentManager.FragmentLifecycleCallbacks fragmentCallback;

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
        if ((activity instanceof FragmentActivity) && this.fragmentCallback != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.fragmentCallback);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof FragmentActivity) {
            if (this.fragmentCallback == null) {
                // The callback is created once with the first started activity and reused for
                // later activities.
                this.fragmentCallback = new FragmentLifecycleCallback(this.callback, activity);
            }
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Removing the callback before adding it keeps a repeated start from registering it
            // twice.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this.fragmentCallback);
            fragmentManager.registerFragmentLifecycleCallbacks(this.fragmentCallback, true);
        }
    }
}
