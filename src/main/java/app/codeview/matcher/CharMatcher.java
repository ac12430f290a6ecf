/*
 * Declares a yes-or-no test on one char, implemented by CharMatcherSet and DigitMatcher.
 */
package app.codeview.matcher;

public interface CharMatcher {
	boolean matches(char c);
}
