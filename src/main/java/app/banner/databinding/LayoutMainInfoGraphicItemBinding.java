/*
 * Holds the eleven views of layout_main_info_graphic_item: a button, an image, six texts and two
 * LinearLayouts under a FrameLayout root. inflate builds the layout and hands the root to bind.
 * bind finds every view by id in a fixed order and either returns a complete binding or throws
 * NullPointerException with the resource name of the first view not found. All fields are final
 * and set once, so callers use them directly without null checks.
 */
package app.banner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.layout_main_info_graphic_item.
 */
public final class LayoutMainInfoGraphicItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final Button btnInfoCardDetails;

    @NonNull
    public final ImageView ivCityBackground;

    @NonNull
    public final TextView tvInfoBackTitlePrimary;

    @NonNull
    public final TextView tvInfoBackTitleSecondary;

    @NonNull
    public final TextView tvInfoGraphicValue;

    @NonNull
    public final TextView tvInfoTitlePrimary;

    @NonNull
    public final TextView tvInfoTitleSecondary;

    @NonNull
    public final TextView tvValueSuffix;

    @NonNull
    public final LinearLayout vgInfoGraphicBackContent;

    @NonNull
    public final LinearLayout vgInfoGraphicContent;

    /**
     * Private. bind passes the root and then the ten views, in the same order as the fields.
     */
    private LayoutMainInfoGraphicItemBinding(@NonNull FrameLayout root, @NonNull Button btnInfoCardDetails,
            @NonNull ImageView ivCityBackground, @NonNull TextView tvInfoBackTitlePrimary,
            @NonNull TextView tvInfoBackTitleSecondary, @NonNull TextView tvInfoGraphicValue,
            @NonNull TextView tvInfoTitlePrimary, @NonNull TextView tvInfoTitleSecondary,
            @NonNull TextView tvValueSuffix, @NonNull LinearLayout vgInfoGraphicBackContent,
            @NonNull LinearLayout vgInfoGraphicContent) {
        this.root = root;
        this.btnInfoCardDetails = btnInfoCardDetails;
        this.ivCityBackground = ivCityBackground;
        this.tvInfoBackTitlePrimary = tvInfoBackTitlePrimary;
        this.tvInfoBackTitleSecondary = tvInfoBackTitleSecondary;
        this.tvInfoGraphicValue = tvInfoGraphicValue;
        this.tvInfoTitlePrimary = tvInfoTitlePrimary;
        this.tvInfoTitleSecondary = tvInfoTitleSecondary;
        this.tvValueSuffix = tvValueSuffix;
        this.vgInfoGraphicBackContent = vgInfoGraphicBackContent;
        this.vgInfoGraphicContent = vgInfoGraphicContent;
    }

    /**
     * Returns the same FrameLayout that bind was given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Without a parent, the root gets no layout params from one and is not attached.
     */
    @NonNull
    public static LayoutMainInfoGraphicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainInfoGraphicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params. The view is added below only if attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_main_info_graphic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainInfoGraphicItemBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Every view is looked up under rootView in the order below, and the first null breaks out
        // of this block with id still holding that view's id. For example, a missing tvValueSuffix
        // skips the last two lookups, and the throw names it.
        missingId: {
            // The button is looked up first, so it is the one named when several views are
            // missing.
            id = R.id.btnInfoCardDetails;
            Button btnInfoCardDetails = rootView.findViewById(id);
            if (btnInfoCardDetails == null) {
                break missingId;
            }

            id = R.id.ivCityBackground;
            ImageView ivCityBackground = rootView.findViewById(id);
            if (ivCityBackground == null) {
                break missingId;
            }

            id = R.id.tvInfoBackTitlePrimary;
            TextView tvInfoBackTitlePrimary = rootView.findViewById(id);
            if (tvInfoBackTitlePrimary == null) {
                break missingId;
            }

            id = R.id.tvInfoBackTitleSecondary;
            TextView tvInfoBackTitleSecondary = rootView.findViewById(id);
            if (tvInfoBackTitleSecondary == null) {
                break missingId;
            }

            id = R.id.tvInfoGraphicValue;
            TextView tvInfoGraphicValue = rootView.findViewById(id);
            if (tvInfoGraphicValue == null) {
                break missingId;
            }

            id = R.id.tvInfoTitlePrimary;
            TextView tvInfoTitlePrimary = rootView.findViewById(id);
            if (tvInfoTitlePrimary == null) {
                break missingId;
            }

            id = R.id.tvInfoTitleSecondary;
            TextView tvInfoTitleSecondary = rootView.findViewById(id);
            if (tvInfoTitleSecondary == null) {
                break missingId;
            }

            id = R.id.tvValueSuffix;
            TextView tvValueSuffix = rootView.findViewById(id);
            if (tvValueSuffix == null) {
                break missingId;
            }

            id = R.id.vgInfoGraphicBackContent;
            // findViewById casts to the assigned type, so a view with this id of another class
            // fails here with ClassCastException.
            LinearLayout vgInfoGraphicBackContent = rootView.findViewById(id);
            if (vgInfoGraphicBackContent == null) {
                break missingId;
            }

            id = R.id.vgInfoGraphicContent;
            LinearLayout vgInfoGraphicContent = rootView.findViewById(id);
            if (vgInfoGraphicContent == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. A root that is not a FrameLayout fails
            // this cast with ClassCastException.
            return new LayoutMainInfoGraphicItemBinding((FrameLayout) rootView, btnInfoCardDetails, ivCityBackground, tvInfoBackTitlePrimary, tvInfoBackTitleSecondary, tvInfoGraphicValue, tvInfoTitlePrimary, tvInfoTitleSecondary, tvValueSuffix, vgInfoGraphicBackContent, vgInfoGraphicContent);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
