/*
 * Shows the fragment's popup, if any, at the top of the binding root, pushed down to the anchor's
 * vertical centre.
 */
package app.run.progress

import android.view.Gravity
import android.view.View
import app.view.binding.FragmentRunningBinding
import ru.melrano.challenge.run.in_progress.view.RunningFragment

class PopupShowRunnable(val anchorView: View, val fragment: RunningFragment) : Runnable {

    override fun run() {
        // Height is halved as an integer: y 100 and height 41 give 120.
        val targetY: Float = anchorView.y + anchorView.measuredHeight / 2
        fragment.popupWindow?.showAtLocation((fragment.binding!! as FragmentRunningBinding).root, Gravity.TOP, 0, targetY.toInt())
    }
}
