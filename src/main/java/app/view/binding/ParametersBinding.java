/*
 * Inflates the parameters layout and resolves its buttons, ParametersViewGroup, two frames and two
 * linear layouts by id into a ParametersBinding rooted at a FrameLayout. inflate creates the view
 * detached, attaches it only when asked, and passes it to bind. bind requires all eight ids and
 * throws at the first missing one.
 */
package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import ru.melrano.challenge.run.widget.ParametersViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ParametersBinding implements ViewBinding {
    @NonNull
    public final FrameLayout vgChallengeProgressAccessibilityTint;
    @NonNull
    public final LinearLayout vgRunImageSet;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ParametersViewGroup parameters;
    @NonNull
    public final FrameLayout vgInputParameters;

    /**
     * firstFrame becomes vgChallengeProgressAccessibilityTint, secondFrame becomes
     * vgInputParameters, and contentLayout, the last argument, becomes vgRunImageSet. bind passes
     * linearLayout before vgRunImageSet, so swapping the two LinearLayout arguments compiles but
     * stores the wrong layout.
     */
    public ParametersBinding(@NonNull FrameLayout root, @NonNull ImageButton playButton,
                              @NonNull ImageButton pauseButton,
                              @NonNull ImageButton stopButton, @NonNull ParametersViewGroup parametersGroup,
                              @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
                              @NonNull LinearLayout linearLayout, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.parameters = parametersGroup;
        this.vgChallengeProgressAccessibilityTint = firstFrame;
        this.vgInputParameters = secondFrame;
        this.vgRunImageSet = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }


    @NonNull
    public static ParametersBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParametersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.parameters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParametersBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // The eight lookups run in this order; a miss breaks out of the block with id naming the
        // view that was not found.
        missingId: {
            id = R.id.playButton;
            ImageButton playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.pauseButton;
            ImageButton pauseButton = rootView.findViewById(id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.stopButton;
            ImageButton stopButton = rootView.findViewById(id);
            if (stopButton == null) {
                break missingId;
            }

            id = R.id.parameters;
            // Found as a ParametersViewGroup; a view of another type under this id makes the
            // assignment throw ClassCastException.
            ParametersViewGroup parameters = rootView.findViewById(id);
            if (parameters == null) {
                break missingId;
            }

            id = R.id.vgChallengeProgressAccessibilityTint;
            FrameLayout vgChallengeProgressAccessibilityTint = rootView.findViewById(id);
            if (vgChallengeProgressAccessibilityTint == null) {
                break missingId;
            }

            id = R.id.vgInputParameters;
            FrameLayout vgInputParameters = rootView.findViewById(id);
            if (vgInputParameters == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.vgRunImageSet;
            LinearLayout vgRunImageSet = rootView.findViewById(id);
            if (vgRunImageSet == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a FrameLayout.
            return new ParametersBinding((FrameLayout) rootView, playButton, pauseButton, stopButton, parameters, vgChallengeProgressAccessibilityTint, vgInputParameters, linearLayout, vgRunImageSet);
        }
        // Example: if the play, pause and stop buttons exist but R.id.parameters does not, id
        // still holds R.id.parameters and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
