/*
 * Reacts to the result of an add-to-favorites request on the video screen. On success it marks the
 * activity's video as a favorite, logs an analytics event, fills the toolbar heart icon and shows
 * a success snackbar. A null or failed result changes nothing.
 */
package app.video

import android.content.res.ColorStateList
import androidx.lifecycle.Observer
import app.common.getColorCompat
import app.common.getDrawableCompat
import e.a.e.kind.TrainingMode
import app.core.util.UiUtils.showSuccessSnackbar
import com.yandex.metrica.YandexMetrica
import kotlin.text.trimIndent
import ru.melrano.green_marathon.R
import ru.melrano.video.VideoActivity

class FavoriteAddedObserver(
    private val activity: VideoActivity,
    private val type: TrainingMode
) : Observer<Result<Boolean>?> {
    override fun onChanged(result: Result<Boolean>?) {
        if (result?.isSuccess == true) {
            activity.isFavorite = true
            // The event name depends on the mode: TRAINING reports the training event and every
            // other mode reports the recipes one. The JSON payload carries the current video name.
            YandexMetrica.reportEvent(
                if (type == TrainingMode.TRAINING)
                    "event_training_favorite"
                else
                    "event_recipes_favorite",
                """
                    {
                      "video_name":"${activity.videoName}"
                    }
                    """.trimIndent()
            )


            activity.toolbar?.actionIcon?.apply {
                setImageDrawable(context.getDrawableCompat(R.drawable.ic_favorite_fill))
                imageTintList =
                    ColorStateList.valueOf(context.getColorCompat(R.color.secondary_dark))
            }
            activity.binding.root
                .showSuccessSnackbar(activity.getString(R.string.app_success_added_to_favorite))
        }
    }
}
