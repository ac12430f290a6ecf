package app.training.card.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.d0.a;

/**
 * View binding for a plan list item. Its image view is the one that image loading fades in and
 * out.
 */
public final class PlanItemBinding implements a {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final FrameLayout container;

    // the second image view is accepted but not kept
    public PlanItemBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.container = frameLayout;
    }

    @Override
    public View a() {
        return this.root;
    }
}
