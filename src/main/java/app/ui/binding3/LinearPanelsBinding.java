package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout with four panels. getRoot returns the outer layout that contains
 * them.
 */
public final class LinearPanelsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;

    /**
     * Panels are stored in the order given, one through four.
     */
    public LinearPanelsBinding(LinearLayout root, LinearLayout panelOne, LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour) {
        this.root = root;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.panelFour = panelFour;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
