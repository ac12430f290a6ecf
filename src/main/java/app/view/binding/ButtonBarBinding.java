/*
 * Keeps a linear-layout root with back and next image buttons that the caller has already found;
 * getRoot returns the root.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageButton nextButton;
    @NonNull
    public final LinearLayout root;

    public ButtonBarBinding(@NonNull LinearLayout root, @NonNull ImageButton backButton,
            @NonNull ImageButton nextButton, @NonNull TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.nextButton = nextButton;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
