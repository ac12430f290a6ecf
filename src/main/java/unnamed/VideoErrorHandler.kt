/*
 * Observes error values for the video activity and shows the exception message in an error
 * snackbar on the activity's root view. Ids 0 and 1 behave identically.
 */
package unnamed

import app.core.util.UiUtils
import androidx.lifecycle.Observer
import ru.melrano.video.VideoActivity

class VideoErrorHandler<T>(private val id:Int, private val context:T):Observer<Any?>{
    override fun onChanged(t: Any?) {
        when(id) {
            // A null value, or an exception whose message is null, shows nothing.
            0->{ (t as Exception?)?.message?.let {
                UiUtils.showErrorSnackbar((context as VideoActivity).binding.root, it)
            }}
            1->{ (t as Exception?)?.message?.let {
                UiUtils.showErrorSnackbar((context as VideoActivity).binding.root, it)
            }}
            else -> throw NullPointerException()
        }
    }

}
