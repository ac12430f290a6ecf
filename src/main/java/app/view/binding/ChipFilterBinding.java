/*
 * Inflates the chip_filter layout and resolves a chip group, chips, a RecyclerView and an
 * empty-state text by id into a ChipFilterBinding. inflate builds the view detached, adds it to
 * the parent only when asked, then hands it to bind, which throws at the first required id it
 * cannot find.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ChipFilterBinding implements ViewBinding {
    @NonNull
    public final ChipGroup chGroupFilters;
    @NonNull
    public final Chip chipAllChallenges;
    @NonNull
    public final TextView tvNoChallenges;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView rvChallengeList;
    /**
     * Views are stored by position: chipGroup goes to chGroupFilters, firstChip to
     * chipAllChallenges, resultList to rvChallengeList and emptyText to tvNoChallenges, in the
     * order bind uses.
     */
    public ChipFilterBinding(@NonNull LinearLayout root, @NonNull ChipGroup chipGroup,
                              @NonNull Chip firstChip, @NonNull Chip secondChip,
                              @NonNull Chip thirdChip, @NonNull RecyclerView resultList,
                              @NonNull TextView emptyText) {
        this.root = root;
        this.chGroupFilters = chipGroup;
        this.chipAllChallenges = firstChip;
        this.rvChallengeList = resultList;
        this.tvNoChallenges = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not applied against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.chip_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipFilterBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // All six ids must resolve; lookups run in the order below, and the first missing one ends
        // the block.
        missingId: {
            id = R.id.chGroupFilters;
            ChipGroup chGroupFilters = rootView.findViewById(id);
            if (chGroupFilters == null) {
                break missingId;
            }

            id = R.id.chipAllChallenges;
            Chip chipAllChallenges = rootView.findViewById(id);
            if (chipAllChallenges == null) {
                break missingId;
            }

            id = R.id.chipFinishedChallenges;
            Chip chipFinishedChallenges = rootView.findViewById(id);
            if (chipFinishedChallenges == null) {
                break missingId;
            }

            id = R.id.chipMyChallenges;
            Chip chipMyChallenges = rootView.findViewById(id);
            if (chipMyChallenges == null) {
                break missingId;
            }

            id = R.id.rvChallengeList;
            RecyclerView rvChallengeList = rootView.findViewById(id);
            if (rvChallengeList == null) {
                break missingId;
            }

            id = R.id.tvNoChallenges;
            TextView tvNoChallenges = rootView.findViewById(id);
            if (tvNoChallenges == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ChipFilterBinding((LinearLayout) rootView, chGroupFilters, chipAllChallenges, chipFinishedChallenges, chipMyChallenges, rvChallengeList, tvNoChallenges);
        }
        // Example: if chGroupFilters and chipAllChallenges exist but chipFinishedChallenges does
        // not, id still holds R.id.chipFinishedChallenges, so the message names that id even if
        // later ones are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
