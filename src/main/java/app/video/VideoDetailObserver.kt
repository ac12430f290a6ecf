/*
 * Binds a loaded video detail to the video screen. On an error it only hides the progress bar;
 * otherwise it writes the name, favorite flag, HTML description, toolbar icon and more-button
 * state into the activity and its views. It then shows either a preview image or the player.
 * Without a video URL, Glide loads the photo; with one, the activity gets the URL and a fullscreen
 * dialog, and its player is set up and started.
 */
package app.video

import app.core.util.data
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.content.res.ColorStateList
import androidx.lifecycle.Observer
import app.challenge.model.Resource
import app.common.getColorCompat
import app.ui.model.VideoDetailUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.signature.ObjectKey
import ru.melrano.green_marathon.R
import ru.melrano.video.VideoActivity

class VideoDetailObserver(private val activity: VideoActivity) : Observer<Resource<VideoDetailUI?>> {
    override fun onChanged(stateDetail: Resource<VideoDetailUI?>) {
        when (stateDetail) {
            is Resource.Error -> {
                activity.binding.pbVideoDetail.visibility = View.GONE
            }
            else -> {
                stateDetail.data?.run {
                    activity.videoName = name

                    // This must be set before the toolbar icon below, which picks filled or
                    // outline from activity.isFavorite.
                    activity.isFavorite = favorite
                    activity.binding.pbVideoDetail.visibility = View.GONE

                    activity.binding.tvVideoDetailVideoName.text = name
                    activity.binding.tvVideoDetailVideoDescription.text = run {
                        // API 24 and later take the mode flag; older versions only have the
                        // deprecated one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            @Suppress("DEPRECATION")
                            Html.fromHtml(description)
                        }
                    }

                    // Lets links inside the parsed HTML description be tapped.
                    activity.binding.tvVideoDetailVideoDescription.movementMethod =
                        LinkMovementMethod.getInstance()

                    activity.toolbar
                        ?.actionIcon
                        ?.apply {
                            setImageDrawable(
                                    resources.getDrawable(
                                            if (activity.isFavorite)
                                                R.drawable.ic_favorite_fill
                                            else
                                                R.drawable.ic_favorite,
                                        activity.theme
                                    ))
                            imageTintList =
                                    ColorStateList.valueOf(context.getColorCompat(R.color.secondary_dark))
                        }


                    // Without a video the preview image is shown instead of the player
                    if (video?.isEmpty() != false) {
                        activity.binding.playerVideoDetail.visibility = View.GONE
                        activity.binding.ivVideoDetail.visibility = View.VISIBLE
                        // The time-based signature gives each load a new cache key, so a cached
                        // copy is not reused. The raw loading animation shows as the thumbnail
                        // until the photo arrives. A null photo leaves the image view empty.
                        photo?.let { url ->
                            Glide.with(activity)
                                .load(url)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .signature(ObjectKey(System.currentTimeMillis().toString()))
                                .thumbnail(Glide.with(activity).load(R.raw.wait_loading))
                                .into(activity.binding.ivVideoDetail)
                        }
                    } else {
                        activity.binding.playerVideoDetail.visibility = View.VISIBLE
                        // The URL is stored before playVideo reads it back. The !! holds because
                        // this branch is reached only for a non-null, non-empty video.
                        activity.videoUrl = video
                        // The dialog is created before setupPlayer and playVideo are called.
                        activity.fullscreenDialog = VideoDialog(
                            activity,
                            activity,
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen
                        )
                        activity.setupPlayer()
                        activity.playVideo(activity.videoUrl!!)
                    }

                    // The more button shows only for a non-empty detail URL, which is also kept on
                    // the activity.
                    activity.binding.btnVideoDetailMore.visibility =
                        if (detailUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    activity.detailUrl = detailUrl
                }
            }
        }
    }
}
