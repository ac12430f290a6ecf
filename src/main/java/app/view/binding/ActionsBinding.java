/*
 * Holds a linear-layout root and two image buttons given by the caller; it finds no views itself,
 * and getRoot returns that root.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActionsBinding implements ViewBinding {
    @NonNull
    public final ImageButton primaryButton;
    @NonNull
    public final ImageButton secondaryButton;
    @NonNull
    public final LinearLayout root;
    public ActionsBinding(@NonNull LinearLayout root, @NonNull ImageButton primaryButton,
                           @NonNull ImageButton secondaryButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
    @NonNull
    @Override
    public View getRoot() { return root; }
}
