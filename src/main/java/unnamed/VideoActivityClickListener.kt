/*
 * Handles clicks in the video activity. Id 0 toggles the favorite state by launching a remove or
 * add block in the view model's scope on the IO dispatcher. Id 1 opens the activity's detail URL
 * through an ACTION_VIEW intent, and other ids throw NullPointerException.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import app.main.video.AddToFavoritesLambda
import app.main.video.RemoveFromFavoritesLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.melrano.video.VideoActivity

class VideoActivityClickListener<T>(private val id: Int, private val context: T):View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            // The branch is chosen by isFavorite at click time; this listener does not change that
            // flag itself.
            0 -> {  if ((context as VideoActivity).isFavorite) {
                val viewModel = context.viewModel
                // videoType and videoId must be non-null here, or !! throws NullPointerException.
                val videoType = context.videoType!!
                val videoId = context.videoId!!
                // Dispatchers.IO runs the block off the main thread, and viewModelScope cancels it
                // when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = RemoveFromFavoritesLambda(viewModel, videoType, videoId, null))
            } else {
                val viewModel = context.viewModel
                val videoType = context.videoType!!
                val videoId = context.videoId!!
                viewModel.viewModelScope.launch(Dispatchers.IO, block = AddToFavoritesLambda(viewModel, videoType, videoId, null))
            }}
            // startActivity throws if no installed app can handle the intent.
            1 -> { (context as VideoActivity).startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(context.detailUrl))) }
            else -> throw NullPointerException()
        }
    }
}
