/*
 * Finishes an image swap after the item image has faded out: it sets the loaded drawable on the
 * listener's item image and animates the alpha back to 1.
 */
package app.training.list.item;

import android.graphics.drawable.Drawable;

public final class FadeInImageRunnable implements Runnable {
    public final ImageLoadListener listener;
    public final Drawable drawable;

    public FadeInImageRunnable(ImageLoadListener imageLoadListener, Drawable drawable) {
        this.listener = imageLoadListener;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        this.listener.binding.imageView.setImageDrawable(this.drawable);
        this.listener.binding.imageView.animate().alpha(1.0f);
    }
}
