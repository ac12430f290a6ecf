package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a chip filter group, a result list and an empty-state text.
 */
public final class ChipFilterBinding implements ViewBinding {
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final Chip firstChip;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView resultList;
    /**
     * Only the first chip is kept. The second and third chips are accepted but dropped, so reach
     * them through chipGroup.
     */
    public ChipFilterBinding(@NonNull LinearLayout root, @NonNull ChipGroup chipGroup,
                              @NonNull Chip firstChip, @NonNull Chip secondChip,
                              @NonNull Chip thirdChip, @NonNull RecyclerView resultList,
                              @NonNull TextView emptyText) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.firstChip = firstChip;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
