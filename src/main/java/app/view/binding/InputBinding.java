/*
 * Inflates the one-field parameter layout and resolves its save button, edit text, progress bar
 * and input layout by id into an InputBinding. inflate creates the view detached, attaches it only
 * when asked, and passes it to bind, which throws at the first missing id. onFailed works on the
 * progress bar stored at construction.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class InputBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnSaveParameter;
    @NonNull
    public final TextInputEditText etParameterInputField;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressBar pbSaveParameter;
    @NonNull
    public final TextInputLayout tilParameterInputField;
    /**
     * Arguments go by position: submitButton is stored as btnSaveParameter and progress as
     * pbSaveParameter, matching the order bind passes them.
     */
    public InputBinding(@NonNull LinearLayout root, @NonNull ImageButton submitButton,
                         @NonNull TextInputEditText textInputEditText,
                         @NonNull ProgressBar progress, @NonNull TextInputLayout textInputLayout) {
        this.root = root;
        this.btnSaveParameter = submitButton;
        this.etParameterInputField = textInputEditText;
        this.pbSaveParameter = progress;
        this.tilParameterInputField = textInputLayout;
    }
    @NonNull
    @Override
    public View getRoot() { return root; }

    /**
     * Called when saving the value fails: hides the save progress so the value can be sent again.
     */
    public void onFailed() {
        // Only the progress bar changes; the button, the field's text and its input layout stay as
        // they were.
        pbSaveParameter.setVisibility(View.GONE);
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_one_field_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Four ids are checked in order; the first null result breaks out with id naming it, for
        // example R.id.pbSaveParameter if only the progress bar is missing.
        missingId: {
            id = R.id.btnSaveParameter;
            ImageButton btnSaveParameter = rootView.findViewById(id);
            if (btnSaveParameter == null) {
                break missingId;
            }

            id = R.id.etParameterInputField;
            TextInputEditText etParameterInputField = rootView.findViewById(id);
            if (etParameterInputField == null) {
                break missingId;
            }

            id = R.id.pbSaveParameter;
            ProgressBar pbSaveParameter = rootView.findViewById(id);
            if (pbSaveParameter == null) {
                break missingId;
            }

            id = R.id.tilParameterInputField;
            TextInputLayout tilParameterInputField = rootView.findViewById(id);
            if (tilParameterInputField == null) {
                break missingId;
            }

            return new InputBinding((LinearLayout) rootView, btnSaveParameter, etParameterInputField, pbSaveParameter, tilParameterInputField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
