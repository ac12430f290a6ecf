/*
 * Gesture listener that hides the soft keyboard after a single tap outside the focused EditText. A
 * tap inside any registered touchable view keeps the keyboard open, as does a tap inside the
 * focused field. Every rectangle is turned into decor view coordinates inside the host's hitRect
 * and compared with the tap point. The listener checks the activity's touchableViews first, then
 * the views collected from the topmost visible BaseFragment. The hide is posted to the main
 * handler.
 */
package app.ui.base

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.EditText
import app.core.util.HideKeyboardRunnable
import app.core.util.KeyboardUtils

class TouchOutsideListener(private val host: BaseActivity<*>) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true from onDown lets GestureDetector keep tracking the gesture, so onSingleTapUp
     * can fire.
     */
    override fun onDown(event: MotionEvent?): Boolean {
        return true
    }

    override fun onSingleTapUp(event: MotionEvent?): Boolean {
        if (event == null) return false

        val activity = host

        // Does nothing unless the focused view is an EditText.
        val focusedView = activity.currentFocus as? EditText ?: return false

        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        var shouldHideKeyboard = false

        // Получаем корневое представление контейнера окна (например, DecorView)
        val decorView = activity.window.decorView
        val rootViewGroup = decorView as ViewGroup

        // Вычисляем координаты сфокусированного EditText
        val focusedViewRect = activity.hitRect
        focusedView.getDrawingRect(focusedViewRect)
        // Example: an EditText 200 by 50 placed at (40, 300) in the decor view gives (40, 300,
        // 240, 350); a tap at (100, 320) keeps the keyboard, one at (100, 500) may hide it.
        rootViewGroup.offsetDescendantRectToMyCoords(activity.currentFocus, focusedViewRect)

        // Если касание находится за пределами сфокусированного EditText, проверяем остальные элементы

        if (!focusedViewRect.isEmpty) {
            shouldHideKeyboard = !focusedViewRect.contains(touchX, touchY)

            // Проходим по всем View, которые могут поглощать касания
            if (shouldHideKeyboard && activity.touchableViews.isNotEmpty()) {
                for (view in activity.touchableViews) {
                    view.getDrawingRect(focusedViewRect)
                    rootViewGroup.offsetDescendantRectToMyCoords(view, focusedViewRect)
                    if (!focusedViewRect.isEmpty) {
                        // Stops at the first view that contains the tap; views with empty
                        // rectangles are skipped and leave the earlier result as it is.
                        shouldHideKeyboard = !focusedViewRect.contains(touchX, touchY)
                        if(!shouldHideKeyboard) break
                    }
                }
            }

            // Проверяем представления верхнего видимого фрагмента
            if (shouldHideKeyboard) {
                // Only the topmost visible top-level fragment is checked; if it is not a
                // BaseFragment, this step adds nothing.
                val fragment = activity.supportFragmentManager.fragments.asReversed().find { it.isVisible } as? BaseFragment<*>
                val touchableViews = fragment?.collectTouchableViews()
                if (!touchableViews.isNullOrEmpty()) {
                    for (view in touchableViews) {
                        view.getDrawingRect(focusedViewRect)
                        rootViewGroup.offsetDescendantRectToMyCoords(view, focusedViewRect)
                        if (!focusedViewRect.isEmpty) {
                            shouldHideKeyboard = !focusedViewRect.contains(touchX, touchY)
                            if(!shouldHideKeyboard) break
                        }
                    }
                }
            }

            // Скрываем клавиатуру, если касание за пределами всех сфокусированных элементов
            if (shouldHideKeyboard) {
                KeyboardUtils.mainHandler.post(HideKeyboardRunnable(activity, true))
                activity.supportFragmentManager.fragments.filter { it != null && it.isVisible }.filterIsInstance<BaseFragment<*>>().forEach { it }
            }

            // Clears the scratch rectangle; the true result is not used, because
            // dispatchTouchEvent ignores the detector's return value.
            activity.hitRect.set(0, 0, 0, 0)
            return true
        }
        return false
    }
}
