/*
 * Handles the result of a remove-from-favorites request, the counterpart to the add observer. On
 * success it clears the activity's favorite flag, swaps the toolbar icon back to the outline heart
 * with the same tint and shows a success snackbar. A null or failed result does nothing.
 */
package app.video

import android.content.res.ColorStateList
import androidx.lifecycle.Observer
import app.common.getColorCompat
import app.common.getDrawableCompat
import app.core.util.UiUtils.showSuccessSnackbar
import ru.melrano.green_marathon.R
import ru.melrano.video.VideoActivity

class FavoriteRemovedObserver(private val activity: VideoActivity) : Observer<Result<Boolean>?> {
    override fun onChanged(result: Result<Boolean>?) {
        if (result?.isSuccess == true) {
            // Keeps the activity's flag in line with the outline icon set just below.
            activity.isFavorite = false
            activity
                .toolbar
                ?.actionIcon
                ?.apply {
                    setImageDrawable(
                            context.getDrawableCompat(R.drawable.ic_favorite))
                    imageTintList =
                        ColorStateList.valueOf(context.getColorCompat(R.color.secondary_dark))

                }
            activity.binding.root
                .showSuccessSnackbar(activity.getString(R.string.app_success_removed_from_favorite))
        }
    }
}
