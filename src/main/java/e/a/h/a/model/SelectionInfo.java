/*
 * Section list entry that is either a header, when its pair has a non-empty first string, or an
 * item wrapping an AchievementStageUI. isHeader and getItemType both rely on hasFirst.
 */
package e.a.h.a.model;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.jetbrains.annotations.NotNull;

import app.ui.model.AchievementStageUI;
import kotlin.Pair;
import kotlin.TuplesKt;

public final class SelectionInfo implements SectionEntity {
    public final AchievementStageUI source;
    public final Pair<String, String> pair;


    public SelectionInfo(AchievementStageUI source, Pair pair, int mask) {
        // Each set bit in mask drops the matching argument
        source = (mask & 1) != 0 ? null : source;
        pair = (mask & 2) != 0 ? null : pair;

        this.source = source;
        this.pair = pair;
    }

    @Override
    public int getItemType() {
        // Headers return -99 and all other rows return -100, the same split that isHeader makes.
        return this.hasFirst() ? -99 : -100;
    }

    public SelectionInfo() {
        this((AchievementStageUI)null, (Pair)null, 3);
    }

    /**
     * A header row: no stage, the pair holds the title and the subtitle.
     */
    public SelectionInfo(AchievementStageUI source, Pair<String, String> pair) {
        this(source, pair, 0);
    }

    /**
     * A stage row: no pair.
     */
    public SelectionInfo(AchievementStageUI source) {
        this(source, null, 2);
    }

    @NotNull
    public final Pair<String, String> getPair() {
        // Callers never get null, because a missing pair is replaced by a pair of two empty
        // strings.
        Pair<String, String> result = this.pair != null ? this.pair : TuplesKt.to("", "");
        return result;
    }

    @Override
    public boolean isHeader() {
        return hasFirst();
    }

    public boolean hasFirst() {
        String first;
        if (this.pair != null) {
            first = this.pair.getFirst();
        } else {
            first = null;
        }

        // A null pair, a null first or an empty first all count as no header.
        return first != null && first.length() > 0;
    }
}
