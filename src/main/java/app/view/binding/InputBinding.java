package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a single text input with its layout, an action button and a progress bar.
 */
public final class InputBinding implements ViewBinding {
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextInputLayout inputLayout;
    /**
     * submitButton is stored as actionButton, textInputEditText as inputField, and textInputLayout
     * as inputLayout.
     */
    public InputBinding(@NonNull LinearLayout root, @NonNull ImageButton submitButton,
                         @NonNull TextInputEditText textInputEditText,
                         @NonNull ProgressBar progress, @NonNull TextInputLayout textInputLayout) {
        this.root = root;
        this.actionButton = submitButton;
        this.inputField = textInputEditText;
        this.progress = progress;
        this.inputLayout = textInputLayout;
    }
    @NonNull
    @Override
    public View getRoot() { return root; }
}
