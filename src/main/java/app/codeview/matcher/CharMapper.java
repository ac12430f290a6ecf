/*
 * Declares one conversion from a boxed Character to a char.
 */
package app.codeview.matcher;

public interface CharMapper {
	char map(Character c);
}
