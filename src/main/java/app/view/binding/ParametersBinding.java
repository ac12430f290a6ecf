package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.melrano.challenge.run.widget.ParametersViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ParametersViewGroup between two frames. The play, pause and stop buttons and the first
 * LinearLayout are accepted but not kept as fields.
 */
public final class ParametersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ParametersViewGroup parametersGroup;
    @NonNull
    public final FrameLayout secondFrame;

    /**
     * Of the two LinearLayout arguments, only the last one becomes contentLayout; the earlier one
     * is dropped.
     */
    public ParametersBinding(@NonNull FrameLayout root, @NonNull ImageButton playButton,
                              @NonNull ImageButton pauseButton,
                              @NonNull ImageButton stopButton, @NonNull ParametersViewGroup parametersGroup,
                              @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
                              @NonNull LinearLayout linearLayout, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.parametersGroup = parametersGroup;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
