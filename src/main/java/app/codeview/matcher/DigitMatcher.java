/*
 * Matches each char that Character.isDigit accepts, such as '7' but not 'a'. Any two DigitMatcher
 * objects compare equal and share one hash.
 */
package app.codeview.matcher;

public class DigitMatcher implements CharMatcher {
	@Override
	public boolean equals(final Object obj) {
		return obj != null && obj instanceof DigitMatcher;
	}

	@Override
	public boolean matches(final char c) {
		return Character.isDigit(c);
	}

	@Override
	public int hashCode() {
		return -56329;
	}
}
