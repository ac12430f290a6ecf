package unnamed

import a0.a.q0
import android.content.Intent
import android.net.Uri
import android.view.View
import app.main.video.AddToFavoritesLambda
import app.main.video.RemoveFromFavoritesLambda
import c0.i.b.f_2
import f.a.a.a.b
import ru.melrano.video.VideoActivity

/**
 * Id 0 toggles the favorite state of the current video, id 1 opens its URL in an external viewer.
 */
class VideoActivityClickListener<T>(private val id: Int, private val context: T):View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> {  if ((context as VideoActivity).isFavorite) {
                val viewModel = context.viewModel
                // Type and id must be set before a click; the !! throws otherwise.
                val videoType = context.videoType!!
                val videoId = context.videoId!!
                b.N(f_2.x(viewModel), q0.b_3, null, RemoveFromFavoritesLambda(viewModel, videoType, videoId, null), 2, null)
            } else {
                val viewModel = context.viewModel
                val videoType = context.videoType!!
                val videoId = context.videoId!!
                b.N(f_2.x(viewModel), q0.b_3, null, AddToFavoritesLambda(viewModel, videoType, videoId, null), 2, null)
            }}
            // Any app that handles ACTION_VIEW for this URI may be picked.
            1 -> { (context as VideoActivity).startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(context.videoUrl))) }
            else -> throw NullPointerException()
        }
    }
}
