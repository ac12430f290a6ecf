package app.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of an input form: two icons, an input field, a hint, a character counter and a
 * submit button.
 */
public final class FormBinding implements c0.d0.a {
    public final Button bSubmit;
    public final EditText etInput;
    public final ImageView ivIcon;
    public final ImageView ivSecondIcon;
    public final LinearLayout root;
    public final TextView tvHint;
    public final TextView tvInputCounter;

    /**
     * The argument order differs from the field order, so a call must follow this signature.
     */
    public FormBinding(LinearLayout root, ImageView iconView, ImageView secondIconView, Button submitButton, EditText inputField, TextView hintView, TextView counterView) {
        this.root = root;
        this.ivIcon = iconView;
        this.ivSecondIcon = secondIconView;
        this.bSubmit = submitButton;
        this.etInput = inputField;
        this.tvHint = hintView;
        this.tvInputCounter = counterView;
    }

    @Override
    public View a() {
        return root;
    }
}
