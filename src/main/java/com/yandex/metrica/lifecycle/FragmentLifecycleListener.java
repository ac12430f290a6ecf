/*
 * Keeps one fragment lifecycle callback registered on each started FragmentActivity and removes it
 * when that activity stops. Callbacks sit in a map keyed weakly by activity, so an entry does not
 * keep a destroyed activity alive; each is built from the shared ActivityCallback and its own
 * activity. Registration is undone only by a stop, so a started activity stays registered until
 * onActivityStopped runs for it.
 */
package com.yandex.metrica.lifecycle;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Map;
import java.util.WeakHashMap;


public class FragmentLifecycleListener implements ActivityLifecycleListener {
    public final ActivityCallback callback;
    public final Map<Activity, FragmentManager.FragmentLifecycleCallbacks> fragmentCallbacks = new WeakHashMap<>();

    /**
     * Receives an activity from the fragment lifecycle callback built for it.
     */
    public interface ActivityCallback {
        void onActivityReady(Activity activity);
    }

    public FragmentLifecycleListener(ActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // If this activity has not started, it has no callback and there is nothing to detach.
        FragmentManager.FragmentLifecycleCallbacks fragmentCallback = this.fragmentCallbacks.remove(activity);
        if ((activity instanceof FragmentActivity) && fragmentCallback != null) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallback);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof FragmentActivity) {
            FragmentManager.FragmentLifecycleCallbacks fragmentCallback = this.fragmentCallbacks.get(activity);
            if (fragmentCallback == null) {
                // Each started activity gets its own callback, bound to it, kept until it stops.
                fragmentCallback = new FragmentLifecycleCallback(this.callback, activity);
                this.fragmentCallbacks.put(activity, fragmentCallback);
            }
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // Unregistering before registering means repeated starts of the same activity leave
            // exactly one registration rather than stacking duplicates.
            fragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback);
            // Passing true registers recursively, so fragments in child fragment managers are
            // reported too.
            fragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true);
        }
    }
}
