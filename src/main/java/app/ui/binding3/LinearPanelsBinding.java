/*
 * View binding for the linear_panels layout: a LinearLayout root with four nested LinearLayout
 * panels. inflate builds the tree and hands it to bind, which looks up panelOne to panelFour in
 * that order and throws on the first missing id.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class LinearPanelsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout panelOne;
    public final LinearLayout panelTwo;
    public final LinearLayout panelThree;
    public final LinearLayout panelFour;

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

    @NonNull
    public static LinearPanelsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearPanelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach false gives the root layout params suited to
        // that parent while leaving the add to the step below.
        View root = inflater.inflate(R.layout.linear_panels, parent, false);
        // When true, parent must be non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds each panel anywhere under rootView, not only among direct children, then casts
     * rootView to LinearLayout.
     */
    @NonNull
    public static LinearPanelsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.panelOne;
            LinearLayout panelOne = rootView.findViewById(id);
            if (panelOne == null) {
                break missingId;
            }

            id = R.id.panelTwo;
            LinearLayout panelTwo = rootView.findViewById(id);
            if (panelTwo == null) {
                break missingId;
            }

            id = R.id.panelThree;
            LinearLayout panelThree = rootView.findViewById(id);
            if (panelThree == null) {
                break missingId;
            }

            id = R.id.panelFour;
            LinearLayout panelFour = rootView.findViewById(id);
            if (panelFour == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new LinearPanelsBinding((LinearLayout) rootView, panelOne, panelTwo, panelThree, panelFour);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
