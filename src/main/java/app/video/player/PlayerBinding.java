/*
 * Holds the views of the video detail layout under a FrameLayout root: a button, an image, a
 * progress bar, a PlayerView and two text views. All are supplied to the constructor, and getRoot
 * returns the root.
 */
package app.video.player;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button btnVideoDetailMore;
    public final ImageView ivVideoDetail;

    public final ProgressBar pbVideoDetail;

    public final PlayerView playerVideoDetail;

    public final TextView tvVideoDetailVideoDescription;
    public final TextView tvVideoDetailVideoName;


    @NonNull @Override public View getRoot() { return root; }

    /**
     * The title argument goes to tvVideoDetailVideoDescription and subtitle goes to
     * tvVideoDetailVideoName. The frameLayou argument is not stored, so callers must keep the
     * positional order exactly.
     */
    public PlayerBinding(FrameLayout root, Button button, ImageView image, FrameLayout frameLayou
            , ProgressBar progress, PlayerView prog,
                          TextView title, TextView subtitle) {
        this.root = root;
        this.btnVideoDetailMore = button;
        this.ivVideoDetail = image;
        this.pbVideoDetail = progress;
        this.playerVideoDetail = prog;
        this.tvVideoDetailVideoDescription = title;
        this.tvVideoDetailVideoName = subtitle;
    }

}
