package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a detail card: a divider, an icon, two texts, and left and right panels.
 */
public final class DetailCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final View divider;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    /**
     * panelLeft and panelRight are stored as leftPanel and rightPanel.
     */
    public DetailCardBinding(LinearLayout root, View divider, ImageView icon, TextView titleText, TextView subtitleText, LinearLayout panelLeft, LinearLayout panelRight) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftPanel = panelLeft;
        this.rightPanel = panelRight;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
