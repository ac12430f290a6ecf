/*
 * Binds the views of the physical-indicators registration layout to typed fields. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up all twelve child views
 * by id and passes them to the private constructor; it can also be called on a tree inflated
 * elsewhere. A binding therefore exists only when every view was found, so all fields are non-null
 * and fixed for its lifetime. A missing view ends the call with an exception naming it.
 */
package features.auth.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_registration_physical_indicators.
 */
public final class FragmentRegistrationPhysicalIndicatorsBinding implements ViewBinding {
    /**
     * Top view of the layout and the value of getRoot; bind casts the given view to FrameLayout,
     * so the layout's root must be one.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * One text view per indicator; like every field below, set once in the constructor and never
     * null.
     */
    @NonNull
    public final TextView tvRegistrationPhysicalIndicatorsAge;

    @NonNull
    public final TextView tvRegistrationPhysicalIndicatorsWeight;

    @NonNull
    public final TextView tvRegistrationPhysicalIndicatorsHeight;

    /**
     * Group of the two sex chips; bind finds the chips through the root, not through this group,
     * so it does not check that they sit inside it.
     */
    @NonNull
    public final ChipGroup cgRegistrationPhysicalIndicatorsSex;

    @NonNull
    public final Chip chipRegistrationPhysicalIndicatorsMale;

    @NonNull
    public final Chip chipRegistrationPhysicalIndicatorsFemale;

    /**
     * Group of the three lifestyle chips, whose chips are found the same way as the sex chips.
     */
    @NonNull
    public final ChipGroup cgRegistrationPhysicalIndicatorsLifestyle;

    @NonNull
    public final Chip chipRegistrationPhysicalIndicatorsSedentary;

    @NonNull
    public final Chip chipRegistrationPhysicalIndicatorsAverageActive;

    @NonNull
    public final Chip chipRegistrationPhysicalIndicatorsActive;

    @NonNull
    public final Button btnRegistrationPhysicalIndicators;

    @NonNull
    public final ProgressBar pbRegistrationPhysicalIndicator;

    /**
     * Private, so instances come only from bind, after every lookup succeeded; the arguments are
     * stored as given.
     */
    private FragmentRegistrationPhysicalIndicatorsBinding(@NonNull FrameLayout root,
            @NonNull TextView tvRegistrationPhysicalIndicatorsAge,
            @NonNull TextView tvRegistrationPhysicalIndicatorsWeight,
            @NonNull TextView tvRegistrationPhysicalIndicatorsHeight,
            @NonNull ChipGroup cgRegistrationPhysicalIndicatorsSex,
            @NonNull Chip chipRegistrationPhysicalIndicatorsMale,
            @NonNull Chip chipRegistrationPhysicalIndicatorsFemale,
            @NonNull ChipGroup cgRegistrationPhysicalIndicatorsLifestyle,
            @NonNull Chip chipRegistrationPhysicalIndicatorsSedentary,
            @NonNull Chip chipRegistrationPhysicalIndicatorsAverageActive,
            @NonNull Chip chipRegistrationPhysicalIndicatorsActive,
            @NonNull Button btnRegistrationPhysicalIndicators,
            @NonNull ProgressBar pbRegistrationPhysicalIndicator) {
        this.root = root;
        this.tvRegistrationPhysicalIndicatorsAge = tvRegistrationPhysicalIndicatorsAge;
        this.tvRegistrationPhysicalIndicatorsWeight = tvRegistrationPhysicalIndicatorsWeight;
        this.tvRegistrationPhysicalIndicatorsHeight = tvRegistrationPhysicalIndicatorsHeight;
        this.cgRegistrationPhysicalIndicatorsSex = cgRegistrationPhysicalIndicatorsSex;
        this.chipRegistrationPhysicalIndicatorsMale = chipRegistrationPhysicalIndicatorsMale;
        this.chipRegistrationPhysicalIndicatorsFemale = chipRegistrationPhysicalIndicatorsFemale;
        this.cgRegistrationPhysicalIndicatorsLifestyle = cgRegistrationPhysicalIndicatorsLifestyle;
        this.chipRegistrationPhysicalIndicatorsSedentary = chipRegistrationPhysicalIndicatorsSedentary;
        this.chipRegistrationPhysicalIndicatorsAverageActive = chipRegistrationPhysicalIndicatorsAverageActive;
        this.chipRegistrationPhysicalIndicatorsActive = chipRegistrationPhysicalIndicatorsActive;
        this.btnRegistrationPhysicalIndicators = btnRegistrationPhysicalIndicators;
        this.pbRegistrationPhysicalIndicator = pbRegistrationPhysicalIndicator;
    }

    /**
     * Part of the ViewBinding contract, narrowed to FrameLayout so callers get the concrete root
     * type without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument form.
     */
    @NonNull
    public static FragmentRegistrationPhysicalIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegistrationPhysicalIndicatorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is wanted. With true,
        // LayoutInflater returns the parent rather than the inflated view, and bind needs the
        // layout's own root. The parent is still passed so the root's layout parameters are made
        // for it.
        View root = inflater.inflate(R.layout.fragment_registration_physical_indicators, parent, false);
        // Attaching is done by hand after inflating; it calls addView on parent, so attachToParent
        // true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether attached or not, the same lookups run on the inflated root.
        return bind(root);
    }

    /**
     * Finds each view under rootView in field order and builds the binding only if all twelve are
     * present.
     */
    @NonNull
    public static FragmentRegistrationPhysicalIndicatorsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // The labeled block ends with a return, so control reaches the lines after it only through
        // a break, that is only when a lookup returned null.
        missingId: {
            id = R.id.tvRegistrationPhysicalIndicatorsAge;
            TextView tvRegistrationPhysicalIndicatorsAge = rootView.findViewById(id);
            if (tvRegistrationPhysicalIndicatorsAge == null) {
                break missingId;
            }

            id = R.id.tvRegistrationPhysicalIndicatorsWeight;
            TextView tvRegistrationPhysicalIndicatorsWeight = rootView.findViewById(id);
            if (tvRegistrationPhysicalIndicatorsWeight == null) {
                break missingId;
            }

            id = R.id.tvRegistrationPhysicalIndicatorsHeight;
            TextView tvRegistrationPhysicalIndicatorsHeight = rootView.findViewById(id);
            if (tvRegistrationPhysicalIndicatorsHeight == null) {
                break missingId;
            }

            id = R.id.cgRegistrationPhysicalIndicatorsSex;
            ChipGroup cgRegistrationPhysicalIndicatorsSex = rootView.findViewById(id);
            if (cgRegistrationPhysicalIndicatorsSex == null) {
                break missingId;
            }

            id = R.id.chipRegistrationPhysicalIndicatorsMale;
            Chip chipRegistrationPhysicalIndicatorsMale = rootView.findViewById(id);
            if (chipRegistrationPhysicalIndicatorsMale == null) {
                break missingId;
            }

            id = R.id.chipRegistrationPhysicalIndicatorsFemale;
            Chip chipRegistrationPhysicalIndicatorsFemale = rootView.findViewById(id);
            if (chipRegistrationPhysicalIndicatorsFemale == null) {
                break missingId;
            }

            id = R.id.cgRegistrationPhysicalIndicatorsLifestyle;
            ChipGroup cgRegistrationPhysicalIndicatorsLifestyle = rootView.findViewById(id);
            if (cgRegistrationPhysicalIndicatorsLifestyle == null) {
                break missingId;
            }

            id = R.id.chipRegistrationPhysicalIndicatorsSedentary;
            Chip chipRegistrationPhysicalIndicatorsSedentary = rootView.findViewById(id);
            if (chipRegistrationPhysicalIndicatorsSedentary == null) {
                break missingId;
            }

            id = R.id.chipRegistrationPhysicalIndicatorsAverageActive;
            Chip chipRegistrationPhysicalIndicatorsAverageActive = rootView.findViewById(id);
            if (chipRegistrationPhysicalIndicatorsAverageActive == null) {
                break missingId;
            }

            id = R.id.chipRegistrationPhysicalIndicatorsActive;
            Chip chipRegistrationPhysicalIndicatorsActive = rootView.findViewById(id);
            if (chipRegistrationPhysicalIndicatorsActive == null) {
                break missingId;
            }

            id = R.id.btnRegistrationPhysicalIndicators;
            Button btnRegistrationPhysicalIndicators = rootView.findViewById(id);
            if (btnRegistrationPhysicalIndicators == null) {
                break missingId;
            }

            // Last lookup; if only the progress bar is absent, the message names its id after all
            // eleven others were found.
            id = R.id.pbRegistrationPhysicalIndicator;
            ProgressBar pbRegistrationPhysicalIndicator = rootView.findViewById(id);
            if (pbRegistrationPhysicalIndicator == null) {
                break missingId;
            }

            // The lookups above do not check the root's type: a root that is not a FrameLayout
            // throws ClassCastException here, after every view was found.
            return new FragmentRegistrationPhysicalIndicatorsBinding((FrameLayout) rootView, tvRegistrationPhysicalIndicatorsAge, tvRegistrationPhysicalIndicatorsWeight, tvRegistrationPhysicalIndicatorsHeight, cgRegistrationPhysicalIndicatorsSex, chipRegistrationPhysicalIndicatorsMale, chipRegistrationPhysicalIndicatorsFemale, cgRegistrationPhysicalIndicatorsLifestyle, chipRegistrationPhysicalIndicatorsSedentary, chipRegistrationPhysicalIndicatorsAverageActive, chipRegistrationPhysicalIndicatorsActive, btnRegistrationPhysicalIndicators, pbRegistrationPhysicalIndicator);
        }
        // getResourceName gives the full name in package:type/entry form, so a missing button
        // yields a message ending in :id/btnRegistrationPhysicalIndicators after its package.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, so a layout without one of the views fails as soon as
        // it is bound rather than at first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
