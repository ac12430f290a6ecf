/*
 * Computes top-edge baseline values for a view by subtracting the handler's current top inset and
 * storing them in an EdgeValues holder. The constructor id picks padding (0) or margin (1), and
 * invoke ignores its argument.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import app.insets.SystemInsetHandler
import kotlin.jvm.functions.Function1

class TopInsetApplier<T,C,B>(private val id: Int, private val context: T, private val view:C, private val inset:B): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
       when(id){
            // Example: with paddingTop 80 and topInset 24, the value stored is 56.
            0-> {val view = view as View
                (context as SystemInsetHandler.EdgeValues).paddingTop = view.paddingTop - (inset as SystemInsetHandler).topInset
            }
            1-> {  val layoutParams = (view as View).layoutParams
                (context as SystemInsetHandler.EdgeValues).marginTop = if (layoutParams is ViewGroup.MarginLayoutParams)
                    // Layout params without margins count as margin 0, so the result is the
                    // negated inset, e.g. -24.
                    layoutParams.topMargin - (inset as SystemInsetHandler).topInset
                else 0 - (inset as SystemInsetHandler).topInset
            }
            else -> throw NullPointerException()
        }
    }
}
