/*
 * Holds mutable selection fields. isFlagged tests bit 0 of flags, so 3 gives true and 2 gives
 * false.
 */
package app.codeview.state;

public final class SelectionState {
	public int startIndex;
	public int endIndex;
	public int length;
	public boolean selected;
	public int flags;
	public int groupId = -1;

	public final boolean isFlagged() {
		return (flags & 1) == 1;
	}
}
