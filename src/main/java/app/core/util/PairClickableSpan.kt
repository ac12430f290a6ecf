package app.core.util

import android.text.style.ClickableSpan
import android.view.View

/*
    Класс для обработки нажатий над ссылками в тексте
 */

class PairClickableSpan(private val handlerPair: Pair<*, *>) : ClickableSpan() {

    /**
     * The listener is taken from the second element of the pair; any other type throws
     * ClassCastException.
     */
    override fun onClick(view: View) {
        (handlerPair.second as View.OnClickListener).onClick(view)
    }
}
