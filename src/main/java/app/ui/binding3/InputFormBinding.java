package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of a single-input form with a button.
 */
public final class InputFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button button;
    public final TextInputEditText input;

    /**
     * The inputLayout argument is accepted but not stored. Only the root, button and input are
     * kept.
     */
    public InputFormBinding(LinearLayout root, Button button, TextInputEditText input, TextInputLayout inputLayout) {
        this.root = root;
        this.button = button;
        this.input = input;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
