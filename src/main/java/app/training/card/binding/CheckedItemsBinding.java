package app.training.card.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding holding four checked text items under a linear layout root, kept in constructor
 * argument order.
 */
public final class CheckedItemsBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckedTextView firstItem;
    public final CheckedTextView secondItem;
    public final CheckedTextView thirdItem;
    public final CheckedTextView fourthItem;

    public CheckedItemsBinding(LinearLayout linearLayout, CheckedTextView checkedTextView, CheckedTextView checkedTextView2, CheckedTextView checkedTextView3, CheckedTextView checkedTextView4) {
        this.root = linearLayout;
        this.firstItem = checkedTextView;
        this.secondItem = checkedTextView2;
        this.thirdItem = checkedTextView3;
        this.fourthItem = checkedTextView4;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
