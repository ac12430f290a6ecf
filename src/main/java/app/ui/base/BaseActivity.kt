/*
 * Base for portrait activities built on a view binding. onCreate locks the orientation, calls
 * setupViews (which has to assign binding), lets the layout draw behind the system bars, resolves
 * ViewByTagRetriever from Koin with this activity as its parameter, shows binding.root and then
 * calls onViewReady. Each touch is dispatched normally first. After that it goes to a
 * GestureDetector driven by TouchOutsideListener, but only while canHandleTouch allows it. That
 * listener uses hitRect as a scratch rectangle and treats touchableViews as areas where a tap
 * keeps the keyboard open.
 */
package app.ui.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import ru.melrano.core.inset.ViewByTagRetriever

abstract class BaseActivity<ViewBinding : androidx.viewbinding.ViewBinding> : AppCompatActivity() {
    /**
     * Has to be assigned inside setupViews, because onCreate reads binding.root right after that
     * call and an unassigned lateinit throws there.
     */
    lateinit var binding: ViewBinding

    @JvmName("assignBinding")
    fun setBinding(binding: ViewBinding) {
        this.binding = binding
    }

    @JvmName("requireBinding")
    fun getBinding(): ViewBinding = binding

    /**
     * Reused by TouchOutsideListener for every hit test instead of allocating a rectangle per tap;
     * the listener zeroes it after each tap it handles.
     */
    val hitRect = Rect()
    /**
     * A tap inside any of these views, measured in decor view coordinates, keeps the soft keyboard
     * open.
     */
    val touchableViews = mutableSetOf<View>()

    /**
     * Lazy, so the detector is built on the first touch that reaches dispatchTouchEvent.
     */
    private val gestureDetector by lazy {
        GestureDetector(this, TouchOutsideListener(this))
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // The normal dispatch runs first and its result is returned, so the gesture detector
            // only observes the event and cannot change whether it was handled.
            val handled = super.dispatchTouchEvent(ev)
            if (ev != null && canHandleTouch()) {
                gestureDetector.onTouchEvent(ev)
            }
            handled
        } catch (e: Exception) {
            false
        }
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    open fun canHandleTouch(): Boolean {
        // True only when every visible top-level BaseFragment returns true from canDismiss; other
        // fragment types are ignored, and with none visible all() on an empty list gives true.
        return supportFragmentManager.fragments.filter { it != null && it.isVisible }.filterIsInstance<BaseFragment<*>>().reversed().all { it.canDismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        try {
            super.onCreate(savedInstanceState)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        setupViews()

        window.apply {
            // On API 30 and later the window stops fitting system windows, and older versions get
            // the same edge-to-edge layout through the layout flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility = decorView.systemUiVisibility.or(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                )
            }
        }

        // Запрашиваем ViewByTagRetriever с этой активностью в качестве параметра
        get<ViewByTagRetriever> { parametersOf(this) }

        setContentView(binding.root)
        onViewReady()
    }

    abstract fun setupViews()

    abstract fun onViewReady()

    override fun onDestroy() {
        touchableViews.clear()
        super.onDestroy()
    }
}
