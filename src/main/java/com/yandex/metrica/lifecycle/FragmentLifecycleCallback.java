/*
 * Once registered with a FragmentManager, this turns every fragment attach into an onActivityReady
 * call. The call always carries the activity stored at construction, so the callback may be told
 * several times for the same activity.
 */
package com.yandex.metrica.lifecycle;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells the activity callback, for the activity it was created with, each time a fragment is
 * attached there.
 */
public class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentLifecycleListener.ActivityCallback callback;
    public final Activity activity;

    public FragmentLifecycleCallback(FragmentLifecycleListener.ActivityCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        // The fragment manager, fragment and context are not used.
        callback.onActivityReady(activity);
    }
}
