/*
 * Groups CharMatcher objects in a HashSet that is itself a CharMatcher and matches a char when any
 * member does. Duplicates are settled by each member's equals and hashCode.
 */
package app.codeview.matcher;

import java.util.HashSet;

public final class CharMatcherSet extends HashSet<CharMatcher> implements CharMatcher {
	public CharMatcherSet(final int capacity) {
		super(capacity);
	}

	@Override
	public final boolean contains(final Object o) {
		// Arguments that are not CharMatcher, null included, return false without reaching
		// HashSet.
		return o instanceof CharMatcher && super.contains((CharMatcher) o);
	}

	@Override
	public final boolean remove(final Object o) {
		return o instanceof CharMatcher && super.remove((CharMatcher) o);
	}

	@Override
	public boolean matches(final char c) {
		// An empty set returns false, and the loop stops at the first member that matches.
		for (final CharMatcher matcher : this) {
			if (matcher.matches(c)) {
				return true;
			}
		}
		return false;
	}
}
