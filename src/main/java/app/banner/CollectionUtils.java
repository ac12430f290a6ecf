package app.banner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import analytics.model.AnalyticsData;
import app.util.date.Converter;

public final class CollectionUtils {

    public static boolean hasText(CharSequence charSequence) {
        // Null and zero-length both count as no text; whitespace counts as text.
        return !(charSequence == null || charSequence.length() == 0);
    }

    // The converter is not used; each element is read as AnalyticsData and its id is collected
    public static <F, T> List<T> toIdList(List<F> list, Converter<F, T> converter) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((AnalyticsData) it.next()).ownId));
        }
        return arrayList;
    }

    public static <T> T requireNonNull(T value, Object message) {
        if (value != null) {
            return value;
        }
        // A null message gives the text "null" because of String.valueOf.
        throw new NullPointerException(String.valueOf(message));
    }

    public static <T> boolean isEmpty(Collection<T> collection) {
        // A null collection counts as empty, so isNotEmpty is false for null.
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isNotEmpty(Collection<T> collection) {
        return !isEmpty(collection);
    }

    /**
     * Text form of isNotEmpty: whether the text is non-null and non-empty (hasText).
     */
    public static boolean isNotEmpty(CharSequence text) {
        return hasText(text);
    }

    /**
     * Same as requireNonNull: returns value, or throws NullPointerException with the message.
     */
    public static <T> T checkNotNull(T value, Object message) {
        return requireNonNull(value, message);
    }

    /**
     * Walks the whole iterable, so cost grows with its length; returns null for a null or empty
     * iterable.
     */
    public static <T> T lastElement(Iterable<? extends T> iterable) {
        Object last = null;
        if (iterable == null) {
            return null;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // A null last element also yields null, the same as empty input.
            last = iterator.next();
        }
        return (T) last;
    }

    public static <K, V> boolean isEmptyMap(Map<K, V> map) {
        // A null map counts as empty.
        return map == null || map.isEmpty();
    }
}
