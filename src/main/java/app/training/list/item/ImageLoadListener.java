/*
 * Glide request listener that cross-fades a plan list item image. On success it fades the item
 * image to transparent, and when that animation ends a FadeInImageRunnable sets the new drawable
 * and fades it back in.
 */
package app.training.list.item;

import android.graphics.drawable.Drawable;

import app.training.card.binding.PlanItemBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final PlanItemBinding binding;

    // fades the old image out, then swaps in the loaded one
    @Override
    public boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        this.binding.imageView.animate().alpha(0.0f).withEndAction(new FadeInImageRunnable(this, drawable));
        // Returning true tells Glide this listener handled the resource, so the target does not
        // set it; the runnable sets it instead.
        return true;
    }

    public ImageLoadListener(PlanItemBinding planItemBinding) {
        this.binding = planItemBinding;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide and its target.
        return false;
    }
}
