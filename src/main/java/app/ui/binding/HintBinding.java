/*
 * Pairs a LinearLayout root with two text views, stored in constructor order as firstText and
 * secondText, and returns the root as the binding's view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HintBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView firstText;
    public final TextView secondText;

    public HintBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
