/*
 * Holds the views of a dialog layout: minus and plus image buttons, a save button, a value input
 * and two text labels. bind builds it from an already inflated root by looking up each child by id
 * in a fixed order, and returns the binding only when all six are found.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;

public final class FormBinding implements androidx.viewbinding.ViewBinding {
    public final Button btnDialogIndicatorsSave;
    public final EditText etDialogIndicatorsCurrentValue;
    public final ImageView btnDialogIndicatorsMinus;
    public final ImageView btnDialogIndicatorsPlus;
    public final LinearLayout root;
    public final TextView tvDialogIndicatorsCurrentValueType;
    public final TextView tvDialogIndicatorsName;

    /**
     * Parameter names do not match the fields: iconView becomes the minus button, secondIconView
     * the plus button, hintView the value-type label and counterView the name label.
     */
    public FormBinding(LinearLayout root, ImageView iconView, ImageView secondIconView, Button submitButton, EditText inputField, TextView hintView, TextView counterView) {
        this.root = root;
        this.btnDialogIndicatorsMinus = iconView;
        this.btnDialogIndicatorsPlus = secondIconView;
        this.btnDialogIndicatorsSave = submitButton;
        this.etDialogIndicatorsCurrentValue = inputField;
        this.tvDialogIndicatorsCurrentValueType = hintView;
        this.tvDialogIndicatorsName = counterView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this block, which skips the return and falls through to
        // the exception below.
        missingId: {
            // The lookup order decides which id is reported when several are missing; minus is
            // checked first, so it is named ahead of any later one.
            id = R.id.btnDialogIndicatorsMinus;
            ImageView btnDialogIndicatorsMinus = rootView.findViewById(id);
            if (btnDialogIndicatorsMinus == null) {
                break missingId;
            }

            id = R.id.btnDialogIndicatorsPlus;
            ImageView btnDialogIndicatorsPlus = rootView.findViewById(id);
            if (btnDialogIndicatorsPlus == null) {
                break missingId;
            }

            id = R.id.btnDialogIndicatorsSave;
            Button btnDialogIndicatorsSave = rootView.findViewById(id);
            if (btnDialogIndicatorsSave == null) {
                break missingId;
            }

            id = R.id.etDialogIndicatorsCurrentValue;
            EditText etDialogIndicatorsCurrentValue = rootView.findViewById(id);
            if (etDialogIndicatorsCurrentValue == null) {
                break missingId;
            }

            id = R.id.tvDialogIndicatorsCurrentValueType;
            TextView tvDialogIndicatorsCurrentValueType = rootView.findViewById(id);
            if (tvDialogIndicatorsCurrentValueType == null) {
                break missingId;
            }

            id = R.id.tvDialogIndicatorsName;
            TextView tvDialogIndicatorsName = rootView.findViewById(id);
            if (tvDialogIndicatorsName == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FormBinding((LinearLayout) rootView, btnDialogIndicatorsMinus, btnDialogIndicatorsPlus, btnDialogIndicatorsSave, etDialogIndicatorsCurrentValue, tvDialogIndicatorsCurrentValueType, tvDialogIndicatorsName);
        }
        // Turns the id of the first missing child into its full resource name, in the
        // package:id/name form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
