/*
 * Inflates the fragment_finish_run layout and resolves its buttons, loading text, map frames,
 * placeholder image and image row by id into a ControlsBinding. The inflate methods create the
 * view detached, attach it to a parent only on request, and pass it to bind. bind checks eleven
 * ids in a fixed order and throws at the first missing one, so no binding is built from an
 * incomplete layout.
 */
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
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ControlsBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final FrameLayout mapFragment;
    @NonNull
    public final LinearLayout vgRunImageSet;
    @NonNull
    public final TextView loadingView;
    @NonNull
    public final ImageButton btnRunsDonate;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivMapPlaceholder;
    @NonNull
    public final ImageButton btnRunsHistory;
    @NonNull
    public final FrameLayout mapContainer;

    /**
     * Arguments go by position: previousButton becomes btnRunsDonate, nextButton btnRunsHistory,
     * label loadingView, iconFrame mapContainer, icon ivMapPlaceholder, footerFrame mapFragment
     * and footerLayout vgRunImageSet. bind passes them in that order; swapping two of the same
     * type would compile and bind the wrong views.
     */
    public ControlsBinding(@NonNull LinearLayout root, @NonNull ImageButton previousButton, @NonNull ImageButton nextButton,
                            @NonNull Button actionButton, @NonNull TextView label, @NonNull FrameLayout iconFrame,
                            @NonNull ImageView icon, @NonNull FrameLayout footerFrame, @NonNull ImageButton button3,
                            @NonNull ImageButton button4, @NonNull ImageButton button5, @NonNull LinearLayout footerLayout) {
        this.root = root;
        this.btnRunsDonate = previousButton;
        this.btnRunsHistory = nextButton;
        this.actionButton = actionButton;
        this.loadingView = label;
        this.mapContainer = iconFrame;
        this.ivMapPlaceholder = icon;
        this.mapFragment = footerFrame;
        this.vgRunImageSet = footerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no parent to resolve against, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach; addView below does it, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_finish_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this labeled block; only a full set of views reaches
        // the return inside it.
        missingId: {
            id = R.id.btnRunsDonate;
            ImageButton btnRunsDonate = rootView.findViewById(id);
            if (btnRunsDonate == null) {
                break missingId;
            }

            id = R.id.btnRunsHistory;
            ImageButton btnRunsHistory = rootView.findViewById(id);
            if (btnRunsHistory == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.loadingView;
            TextView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.ivMapPlaceholder;
            ImageView ivMapPlaceholder = rootView.findViewById(id);
            if (ivMapPlaceholder == null) {
                break missingId;
            }

            id = R.id.mapFragment;
            FrameLayout mapFragment = rootView.findViewById(id);
            if (mapFragment == null) {
                break missingId;
            }

            id = R.id.button3;
            ImageButton button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            ImageButton button4 = rootView.findViewById(id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.button5;
            ImageButton button5 = rootView.findViewById(id);
            if (button5 == null) {
                break missingId;
            }

            id = R.id.vgRunImageSet;
            LinearLayout vgRunImageSet = rootView.findViewById(id);
            if (vgRunImageSet == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ControlsBinding((LinearLayout) rootView, btnRunsDonate, btnRunsHistory, actionButton, loadingView, mapContainer, ivMapPlaceholder, mapFragment, button3, button4, button5, vgRunImageSet);
        }
        // Example: with btnRunsDonate through mapFragment found but button4 missing, id is
        // R.id.button4 when the block is left, and its full resource name in package:type/entry
        // form ends up in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a NullPointerException, so code that catches other exception types will
        // not catch a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
