/*
 * Holds a linear-layout root with back and forward image buttons and a title text, all found by
 * the caller; getRoot returns the root.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NavBarBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton forwardButton;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    public NavBarBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
                          @NonNull ImageButton forwardButton, @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
