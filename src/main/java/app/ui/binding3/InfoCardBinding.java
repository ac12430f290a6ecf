package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a card with five text rows. The root is returned as the binding's view.
 */
public final class InfoCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;

    /**
     * Each argument is stored in its matching field, and the root must be the top-level layout.
     */
    public InfoCardBinding(LinearLayout root, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
