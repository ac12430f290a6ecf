package app.training.list.item;

import android.graphics.drawable.Drawable;

import app.training.card.binding.PlanItemBinding;

import f.d.a.m.u.r;
import f.d.a.q.e_2;
import f.d.a.q.j.h;

/**
 * Load callback that animates in a loaded drawable in place of the default display.
 */
public final class ImageLoadListener implements e_2 {
    public final PlanItemBinding binding;

    // fades the old image out, then swaps in the loaded one
    @Override
    public boolean a(Object obj, Object model, h target, f.d.a.m.a dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        // The new drawable is set only after the fade-out ends, so the old image never jumps to
        // the new one.
        this.binding.imageView.animate().alpha(0.0f).withEndAction(new FadeInImageRunnable(this, drawable));
        // Returns true, so the loader does not also set the drawable on its target.
        return true;
    }

    public ImageLoadListener(PlanItemBinding planItemBinding) {
        this.binding = planItemBinding;
    }

    @Override
    public boolean b(r exception, Object model, h target, boolean isFirstResource) {
        return false;
    }
}
