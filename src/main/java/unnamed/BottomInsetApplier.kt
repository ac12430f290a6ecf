/*
 * Computes bottom-edge baseline values for a view by subtracting the handler's current bottom
 * inset and storing them in an EdgeValues holder. The constructor id picks padding (0) or margin
 * (1), and invoke ignores its argument.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import app.insets.SystemInsetHandler
import kotlin.jvm.functions.Function1

/**
 * Each generic parameter is cast on use: context to EdgeValues, view to View, inset to
 * SystemInsetHandler. A mismatched type fails with ClassCastException.
 */
class BottomInsetApplier<T,C,B>(private val id: Int, private val context: T, private val view:C, private val inset:B): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
       when(id){
            // Example: with paddingBottom 60 and bottomInset 48, the value stored is 12.
            0-> {val view = view as View
                (context as SystemInsetHandler.EdgeValues).paddingBottom = view.paddingBottom - (inset as SystemInsetHandler).bottomInset
            }
            1-> {  val layoutParams = (view as View).layoutParams
                (context as SystemInsetHandler.EdgeValues).marginBottom = if (layoutParams is ViewGroup.MarginLayoutParams)
                    // Layout params without margins count as margin 0, so the stored value is the
                    // negated inset, e.g. -48.
                    layoutParams.bottomMargin - (inset as SystemInsetHandler).bottomInset
                else 0 - (inset as SystemInsetHandler).bottomInset
            }
            else -> throw NullPointerException()
        }
    }
}
