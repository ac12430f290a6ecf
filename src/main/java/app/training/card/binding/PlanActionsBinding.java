/*
 * Holds a LinearLayout root and two image buttons, and returns the root as the binding's view. It
 * has no inflate or bind, so the caller builds it from views it has already found.
 */
package app.training.card.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class PlanActionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton firstButton;
    public final ImageButton secondButton;

    public PlanActionsBinding(LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2) {
        this.root = linearLayout;
        this.firstButton = imageButton;
        this.secondButton = imageButton2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
