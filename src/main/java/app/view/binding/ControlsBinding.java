package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a control strip: left and right image buttons, an action button, an icon in a frame and a
 * footer.
 */
public final class ControlsBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout footerFrame;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final FrameLayout iconFrame;

    /**
     * previousButton is stored as leftButton and nextButton as rightButton. button3, button4 and
     * button5 are accepted but dropped.
     */
    public ControlsBinding(@NonNull LinearLayout root, @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
                            @NonNull Button actionButton, @NonNull TextView label, @NonNull FrameLayout iconFrame,
                            @NonNull ImageView icon, @NonNull FrameLayout footerFrame, @NonNull ImageButton button3,
                            @NonNull ImageButton button4, @NonNull ImageButton button5, @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.leftButton = previousButton;
        this.rightButton = nextButton;
        this.actionButton = actionButton;
        this.label = label;
        this.iconFrame = iconFrame;
        this.icon = icon;
        this.footerFrame = footerFrame;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
