/*
 * Hands views whose string tags match an InsetsPanel's labels to that panel, and passes window
 * insets to every panel. The constructor registers fragment callbacks and observes the activity
 * lifecycle. On ON_CREATE the activity's content view is scanned and becomes the insets source,
 * and each fragment view is scanned when it is created. ON_DESTROY unregisters the callbacks and
 * clears the listener.
 */
package ru.melrano.core.inset

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.insets.InsetsPanel
import ru.melrano.green_marathon.BuildConfig
import java.lang.ref.WeakReference

class ViewByTagRetriever(
        activity: AppCompatActivity,
        vararg insetsAware: InsetsPanel
) : LifecycleObserver, View.OnApplyWindowInsetsListener {

    /**
     * Held weakly, so this observer does not keep the activity reachable; lifecycle handlers read
     * it through get().
     */
    private val activityRef: WeakReference<AppCompatActivity> = WeakReference(activity)
    private val insetsListeners = insetsAware

    private val fragmentCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Runs for each fragment view created under the watched manager, so views added after
        // ON_CREATE are scanned too.
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            applyToTaggedViews(f.view)
        }
    }

    var rootView: View? = null

    init {
        // Debug builds watch the child manager of the second fragment and other builds that of the
        // first; with no such fragment the activity's own manager is used.
        val frg = if (BuildConfig.BUILD_TYPE == "debug") {
            activity.supportFragmentManager.fragments.getOrNull(1)?.childFragmentManager
                ?: activity.supportFragmentManager
        } else {
            activity.supportFragmentManager.fragments.getOrNull(0)?.childFragmentManager
                ?: activity.supportFragmentManager
        }
        // Passing true also reports fragments nested below the watched manager.
        frg.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        val view: ViewGroup? = activityRef.get()?.window?.findViewById(android.R.id.content)
        view
            ?.also { applyToTaggedViews(it) }
            ?.setOnApplyWindowInsetsListener(this)
        rootView = view
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        activityRef.get()?.supportFragmentManager?.fragments?.getOrNull(1)?.childFragmentManager
            ?.unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            ?: activityRef.get()?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                fragmentCallbacks)

        rootView?.setOnApplyWindowInsetsListener(null)
    }

    /**
     * A tag such as "top|bottom" splits into "top" and "bottom"; a panel whose labels hold both
     * receives detachView twice for the same view. Non-string tags are skipped, and children are
     * then scanned depth-first.
     */
    fun applyToTaggedViews(view: View?) {
        if (view == null) return

        (view.tag as? String)?.split("|")?.forEach { tag ->
            insetsListeners.forEach { cb ->
                if (cb.labels.contains(tag)) {
                    cb.detachView(view)
                }
            }
        }

        val group = view as? ViewGroup
        group?.also {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                applyToTaggedViews(child)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        insetsListeners.forEach { cb ->
            cb.applyInsets(view, insets)
        }
        // The returned insets have their system window part consumed, so views below the content
        // view see it as zero.
        return insets.consumeSystemWindowInsets()
    }

}
