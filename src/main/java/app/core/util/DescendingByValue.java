/*
 * Sorts AchievementTopUserUI items by rating, highest first, by swapping the arguments to
 * compareValues; other element types fail the cast.
 */
package app.core.util;

import java.util.Comparator;

import app.ui.model.AchievementTopUserUI;
import kotlin.comparisons.ComparisonsKt;

public final class DescendingByValue<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((AchievementTopUserUI) t2).getRating(), ((AchievementTopUserUI) t).getRating());
    }
}
