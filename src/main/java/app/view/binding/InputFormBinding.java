package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a two-field name and email form with clear and submit buttons and a progress bar per
 * field, laid out in a GridLayout.
 */
public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final GridLayout root;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    /**
     * Nine arguments with repeated types. A swap of name and email, or of the two progress bars,
     * compiles unnoticed, so keep this order at call sites.
     */
    public InputFormBinding(@NonNull GridLayout root,
                             @NonNull ImageButton clearButton,
                             @NonNull ImageButton submitButton,
                             @NonNull TextInputEditText nameInput,
                             @NonNull TextInputEditText emailInput,
                             @NonNull ProgressBar nameProgress,
                             @NonNull ProgressBar emailProgress,
                             @NonNull TextInputLayout nameLayout,
                             @NonNull TextInputLayout emailLayout) {
        this.root = root;
        this.clearButton = clearButton;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameProgress = nameProgress;
        this.emailProgress = emailProgress;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
    /**
     * These fields are declared after the constructor but are still final and assigned there, so
     * each needs exactly one assignment in it.
     */
    @NonNull
    public final ImageButton submitButton;
    @NonNull
    public final ProgressBar nameProgress;
    @NonNull
    public final ProgressBar emailProgress;
}
