/*
 * Gives typed access to the physical-indicators settings layout: a save Button, two ChipGroups,
 * five Chips, a ProgressBar and six TextViews under a root LinearLayout. inflate creates the tree
 * unattached, adds it to the parent only when asked, and passes it to bind. bind looks up all
 * fifteen children in a fixed order and builds the binding only when every one is present. The
 * first absent id ends the lookup and is reported by resource name in the exception, so callers
 * get either a fully populated binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_profile_physical_indicators_settings.
 */
public final class PhysicalIndicatorsSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Listed first in bind, so a layout missing this button reports it even if other views are
     * missing too.
     */
    @NonNull
    public final Button btnProfilePhysicalIndicatorsSettingsSave;

    /**
     * Group and chip ids are independent lookups; the binding does not check that a chip sits
     * inside a particular group.
     */
    @NonNull
    public final ChipGroup cgPhysicalIndicatorsSettingsLifestyle;

    @NonNull
    public final ChipGroup cgPhysicalIndicatorsSettingsSex;

    /**
     * The male and female chips are looked up after both groups, so a missing group is reported
     * before any missing chip.
     */
    @NonNull
    public final Chip chipPhysicalIndicatorsSettingsMale;

    @NonNull
    public final Chip chipPhysicalIndicatorsSettingsFemale;

    @NonNull
    public final Chip chipPhysicalIndicatorsSettingsSedentary;

    @NonNull
    public final Chip chipPhysicalIndicatorsSettingsAverageActive;

    @NonNull
    public final Chip chipPhysicalIndicatorsSettingsActive;

    @NonNull
    public final ProgressBar pbProfilePhysicalIndicatorsSettings;

    /**
     * Value and title TextViews come in pairs for age, height and weight, and each value view is
     * looked up before its title.
     */
    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsAge;

    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsAgeTitle;

    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsHeight;

    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsHeightTitle;

    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsWeight;

    @NonNull
    public final TextView tvProfilePhysicalIndicatorsSettingsWeightTitle;

    /**
     * Private: instances come only from bind, which passes every argument after a successful
     * lookup.
     */
    private PhysicalIndicatorsSettingsBinding(@NonNull LinearLayout root,
            @NonNull Button btnProfilePhysicalIndicatorsSettingsSave,
            @NonNull ChipGroup cgPhysicalIndicatorsSettingsLifestyle,
            @NonNull ChipGroup cgPhysicalIndicatorsSettingsSex,
            @NonNull Chip chipPhysicalIndicatorsSettingsMale,
            @NonNull Chip chipPhysicalIndicatorsSettingsFemale,
            @NonNull Chip chipPhysicalIndicatorsSettingsSedentary,
            @NonNull Chip chipPhysicalIndicatorsSettingsAverageActive,
            @NonNull Chip chipPhysicalIndicatorsSettingsActive,
            @NonNull ProgressBar pbProfilePhysicalIndicatorsSettings,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsAge,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsAgeTitle,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsHeight,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsHeightTitle,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsWeight,
            @NonNull TextView tvProfilePhysicalIndicatorsSettingsWeightTitle) {
        // Parameters are stored in declaration order. That order must match the argument order in
        // bind's constructor call, since many arguments share a type and a swap would still
        // compile.
        this.root = root;
        this.btnProfilePhysicalIndicatorsSettingsSave = btnProfilePhysicalIndicatorsSettingsSave;
        this.cgPhysicalIndicatorsSettingsLifestyle = cgPhysicalIndicatorsSettingsLifestyle;
        this.cgPhysicalIndicatorsSettingsSex = cgPhysicalIndicatorsSettingsSex;
        this.chipPhysicalIndicatorsSettingsMale = chipPhysicalIndicatorsSettingsMale;
        this.chipPhysicalIndicatorsSettingsFemale = chipPhysicalIndicatorsSettingsFemale;
        this.chipPhysicalIndicatorsSettingsSedentary = chipPhysicalIndicatorsSettingsSedentary;
        this.chipPhysicalIndicatorsSettingsAverageActive = chipPhysicalIndicatorsSettingsAverageActive;
        this.chipPhysicalIndicatorsSettingsActive = chipPhysicalIndicatorsSettingsActive;
        this.pbProfilePhysicalIndicatorsSettings = pbProfilePhysicalIndicatorsSettings;
        this.tvProfilePhysicalIndicatorsSettingsAge = tvProfilePhysicalIndicatorsSettingsAge;
        this.tvProfilePhysicalIndicatorsSettingsAgeTitle = tvProfilePhysicalIndicatorsSettingsAgeTitle;
        this.tvProfilePhysicalIndicatorsSettingsHeight = tvProfilePhysicalIndicatorsSettingsHeight;
        this.tvProfilePhysicalIndicatorsSettingsHeightTitle = tvProfilePhysicalIndicatorsSettingsHeightTitle;
        this.tvProfilePhysicalIndicatorsSettingsWeight = tvProfilePhysicalIndicatorsSettingsWeight;
        this.tvProfilePhysicalIndicatorsSettingsWeightTitle = tvProfilePhysicalIndicatorsSettingsWeightTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from rootView.
        return root;
    }

    @NonNull
    public static PhysicalIndicatorsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot produce layout params for the root, so the XML
        // root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhysicalIndicatorsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; with true the inflater
        // would return parent, and bind would receive parent instead.
        View root = inflater.inflate(R.layout.fragment_profile_physical_indicators_settings, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhysicalIndicatorsSettingsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Any break below jumps past the return to the throw, so the return is reached only when
        // all fifteen lookups succeed.
        missingId: {
            id = R.id.btnProfilePhysicalIndicatorsSettingsSave;
            // findViewById infers Button from the variable, so a view with this id of a different
            // class fails with ClassCastException instead of taking the break.
            Button btnProfilePhysicalIndicatorsSettingsSave = rootView.findViewById(id);
            if (btnProfilePhysicalIndicatorsSettingsSave == null) {
                break missingId;
            }

            id = R.id.cgPhysicalIndicatorsSettingsLifestyle;
            ChipGroup cgPhysicalIndicatorsSettingsLifestyle = rootView.findViewById(id);
            if (cgPhysicalIndicatorsSettingsLifestyle == null) {
                break missingId;
            }

            // Group lookups come before chip lookups: with both cgPhysicalIndicatorsSettingsSex
            // and chipPhysicalIndicatorsSettingsMale missing, the message names the sex group.
            id = R.id.cgPhysicalIndicatorsSettingsSex;
            ChipGroup cgPhysicalIndicatorsSettingsSex = rootView.findViewById(id);
            if (cgPhysicalIndicatorsSettingsSex == null) {
                break missingId;
            }

            // Chips are found by id anywhere under rootView, whether or not they are children of
            // the groups above.
            id = R.id.chipPhysicalIndicatorsSettingsMale;
            Chip chipPhysicalIndicatorsSettingsMale = rootView.findViewById(id);
            if (chipPhysicalIndicatorsSettingsMale == null) {
                break missingId;
            }

            id = R.id.chipPhysicalIndicatorsSettingsFemale;
            Chip chipPhysicalIndicatorsSettingsFemale = rootView.findViewById(id);
            if (chipPhysicalIndicatorsSettingsFemale == null) {
                break missingId;
            }

            id = R.id.chipPhysicalIndicatorsSettingsSedentary;
            Chip chipPhysicalIndicatorsSettingsSedentary = rootView.findViewById(id);
            if (chipPhysicalIndicatorsSettingsSedentary == null) {
                break missingId;
            }

            id = R.id.chipPhysicalIndicatorsSettingsAverageActive;
            Chip chipPhysicalIndicatorsSettingsAverageActive = rootView.findViewById(id);
            if (chipPhysicalIndicatorsSettingsAverageActive == null) {
                break missingId;
            }

            id = R.id.chipPhysicalIndicatorsSettingsActive;
            Chip chipPhysicalIndicatorsSettingsActive = rootView.findViewById(id);
            if (chipPhysicalIndicatorsSettingsActive == null) {
                break missingId;
            }

            // The ProgressBar is required too; a layout without it fails bind even when all the
            // text views exist.
            id = R.id.pbProfilePhysicalIndicatorsSettings;
            ProgressBar pbProfilePhysicalIndicatorsSettings = rootView.findViewById(id);
            if (pbProfilePhysicalIndicatorsSettings == null) {
                break missingId;
            }

            // Each age, height and weight value view is checked before its title, so a row missing
            // both reports the value id.
            id = R.id.tvProfilePhysicalIndicatorsSettingsAge;
            TextView tvProfilePhysicalIndicatorsSettingsAge = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsAge == null) {
                break missingId;
            }

            id = R.id.tvProfilePhysicalIndicatorsSettingsAgeTitle;
            TextView tvProfilePhysicalIndicatorsSettingsAgeTitle = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsAgeTitle == null) {
                break missingId;
            }

            id = R.id.tvProfilePhysicalIndicatorsSettingsHeight;
            TextView tvProfilePhysicalIndicatorsSettingsHeight = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsHeight == null) {
                break missingId;
            }

            id = R.id.tvProfilePhysicalIndicatorsSettingsHeightTitle;
            TextView tvProfilePhysicalIndicatorsSettingsHeightTitle = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsHeightTitle == null) {
                break missingId;
            }

            id = R.id.tvProfilePhysicalIndicatorsSettingsWeight;
            TextView tvProfilePhysicalIndicatorsSettingsWeight = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsWeight == null) {
                break missingId;
            }

            id = R.id.tvProfilePhysicalIndicatorsSettingsWeightTitle;
            TextView tvProfilePhysicalIndicatorsSettingsWeightTitle = rootView.findViewById(id);
            if (tvProfilePhysicalIndicatorsSettingsWeightTitle == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a LinearLayout; otherwise
            // ClassCastException is thrown instead of the missing-view error.
            return new PhysicalIndicatorsSettingsBinding((LinearLayout) rootView, btnProfilePhysicalIndicatorsSettingsSave, cgPhysicalIndicatorsSettingsLifestyle, cgPhysicalIndicatorsSettingsSex, chipPhysicalIndicatorsSettingsMale, chipPhysicalIndicatorsSettingsFemale, chipPhysicalIndicatorsSettingsSedentary, chipPhysicalIndicatorsSettingsAverageActive, chipPhysicalIndicatorsSettingsActive, pbProfilePhysicalIndicatorsSettings, tvProfilePhysicalIndicatorsSettingsAge, tvProfilePhysicalIndicatorsSettingsAgeTitle, tvProfilePhysicalIndicatorsSettingsHeight, tvProfilePhysicalIndicatorsSettingsHeightTitle, tvProfilePhysicalIndicatorsSettingsWeight, tvProfilePhysicalIndicatorsSettingsWeightTitle);
        }
        // getResourceName yields the full package:type/entry form of id and throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
