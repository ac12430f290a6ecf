/*
 * Inflates the two-field parameter layout, a GridLayout, and resolves a save button, edit text,
 * progress bar and input layout for each of two parameters into an InputFormBinding. inflate
 * creates the view detached, attaches it only when asked, and passes it to bind, which throws at
 * the first of eight ids it cannot find. onFailed works on the two progress bars stored at
 * construction.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final GridLayout root;
    @NonNull
    public final ImageButton btnSaveFirstParameter;
    @NonNull
    public final TextInputEditText etSecondParameterInputField;
    @NonNull
    public final TextInputLayout tilSecondParameterInputField;
    @NonNull
    public final TextInputEditText etFirstParameterInputField;
    @NonNull
    public final TextInputLayout tilFirstParameterInputField;
    /**
     * Arguments go by position, whatever their names: the first button becomes
     * btnSaveFirstParameter and the second btnSaveSecondParameter, and the edit texts, progress
     * bars and input layouts follow as first then second. bind passes them in that order; swapping
     * two of one type compiles but crosses the fields.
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
        this.btnSaveFirstParameter = clearButton;
        this.btnSaveSecondParameter = submitButton;
        this.etFirstParameterInputField = nameInput;
        this.etSecondParameterInputField = emailInput;
        this.pbSaveFirstParameter = nameProgress;
        this.pbSaveSecondParameter = emailProgress;
        this.tilFirstParameterInputField = nameLayout;
        this.tilSecondParameterInputField = emailLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Called when saving a value fails: hides both save progresses so the values can be sent again.
     */
    public void onFailed() {
        // Both bars are set to GONE whichever save failed; a bar that is already hidden stays
        // hidden.
        pbSaveFirstParameter.setVisibility(View.GONE);
        pbSaveSecondParameter.setVisibility(View.GONE);
    }
    /**
     * These final fields sit after the methods but are still assigned in the constructor, as Java
     * requires for every final field.
     */
    @NonNull
    public final ImageButton btnSaveSecondParameter;
    @NonNull
    public final ProgressBar pbSaveFirstParameter;
    @NonNull
    public final ProgressBar pbSaveSecondParameter;

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not resolved against any parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_two_field_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // The lookups run in this order, so a layout missing both pbSaveFirstParameter and
        // tilSecondParameterInputField is reported as missing pbSaveFirstParameter only.
        missingId: {
            id = R.id.btnSaveFirstParameter;
            ImageButton btnSaveFirstParameter = rootView.findViewById(id);
            if (btnSaveFirstParameter == null) {
                break missingId;
            }

            id = R.id.btnSaveSecondParameter;
            ImageButton btnSaveSecondParameter = rootView.findViewById(id);
            if (btnSaveSecondParameter == null) {
                break missingId;
            }

            id = R.id.etFirstParameterInputField;
            TextInputEditText etFirstParameterInputField = rootView.findViewById(id);
            if (etFirstParameterInputField == null) {
                break missingId;
            }

            id = R.id.etSecondParameterInputField;
            TextInputEditText etSecondParameterInputField = rootView.findViewById(id);
            if (etSecondParameterInputField == null) {
                break missingId;
            }

            id = R.id.pbSaveFirstParameter;
            ProgressBar pbSaveFirstParameter = rootView.findViewById(id);
            if (pbSaveFirstParameter == null) {
                break missingId;
            }

            id = R.id.pbSaveSecondParameter;
            ProgressBar pbSaveSecondParameter = rootView.findViewById(id);
            if (pbSaveSecondParameter == null) {
                break missingId;
            }

            id = R.id.tilFirstParameterInputField;
            TextInputLayout tilFirstParameterInputField = rootView.findViewById(id);
            if (tilFirstParameterInputField == null) {
                break missingId;
            }

            id = R.id.tilSecondParameterInputField;
            TextInputLayout tilSecondParameterInputField = rootView.findViewById(id);
            if (tilSecondParameterInputField == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a GridLayout.
            return new InputFormBinding((GridLayout) rootView, btnSaveFirstParameter, btnSaveSecondParameter, etFirstParameterInputField, etSecondParameterInputField, pbSaveFirstParameter, pbSaveSecondParameter, tilFirstParameterInputField, tilSecondParameterInputField);
        }
        // getResourceName turns the id still held in id into its full name, in package:type/entry
        // form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
