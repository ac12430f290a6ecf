package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a result screen with numbered fields. The mapping to meaningful arguments is fixed only by
 * this constructor.
 */
public final class ResultBinding implements ViewBinding {
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;

    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final TextView label4;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView label3;
    @NonNull
    public final FrameLayout iconFrame;

    /**
     * Arguments map as: closeButton to button1, shareButton to button2, statsLabel to label1,
     * durationLabel to label2, durationText to label3, and frameLayout to iconFrame.
     */
    public ResultBinding(@NonNull LinearLayout root, @NonNull Button closeButton, @NonNull Button shareButton,
                          @NonNull Button button3, @NonNull ImageView icon1, @NonNull ImageView icon2,
                          @NonNull FrameLayout frameLayout, @NonNull TextView statsLabel, @NonNull TextView durationLabel,
                          @NonNull TextView durationText, @NonNull TextView label4, @NonNull LinearLayout footer) {
        this.root = root;
        this.button1 = closeButton;
        this.button2 = shareButton;
        this.button3 = button3;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.iconFrame = frameLayout;
        this.label1 = statsLabel;
        this.label2 = durationLabel;
        this.label3 = durationText;
        this.label4 = label4;
        this.footer = footer;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
