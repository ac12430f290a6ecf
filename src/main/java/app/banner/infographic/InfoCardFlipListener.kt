/*
 * Flips an infographic card on click. The view shrinks horizontally to zero width, swaps its front
 * and back content at that midpoint, then grows back. Clicks are blocked for two flip durations so
 * a new flip cannot start mid-animation, and the adapter's details callback fires on each click.
 */
package app.banner.infographic

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.melrano.green_marathon.R

class InfoCardFlipListener(
    private val holder: InfoGraphicAdapter.InfoGraphicViewHolder,
    private val flipDuration: Long,
    private val context: Context,
    private val adapter: InfoGraphicAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.isClickable = false
        // Two flip durations cover both halves of the animation, so with 300 ms the card stays
        // unclickable for 600 ms.
        Handler(Looper.getMainLooper()).postDelayed({ view.isClickable = true }, 2 * flipDuration)
        adapter.onDetailsClickListener?.invoke()

        view.animate().withLayer().scaleX(0f)
            .setInterpolator(AccelerateInterpolator()).withEndAction {
                // Read at the midpoint: a visible front means the card is now turning to its back.
                val isFront = holder.binding.vgInfoGraphicContent.isVisible

                // Adds 180 degrees on each flip, so the background image is mirrored on alternate
                // faces.
                holder.binding.ivCityBackground.rotationY = holder.binding.ivCityBackground.rotationY + 180

                // The back face gets a translucent tint over the background, and the front face
                // clears it.
                holder.binding.ivCityBackground.imageTintList = if (isFront) {
                    ColorStateList.valueOf(context.getColor(R.color.white_transparent_40))
                } else {
                    null
                }

                holder.binding.vgInfoGraphicContent.isInvisible = isFront
                holder.binding.vgInfoGraphicBackContent.isInvisible = !isFront

                view.animate().withLayer().scaleX(1f)
                    .setInterpolator(DecelerateInterpolator()).setDuration(flipDuration)
            }.setDuration(flipDuration)
    }
}
