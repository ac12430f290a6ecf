/*
 * On each click, passes the length of the held CodeView's text to setSelection, or 0 when getText
 * returns null.
 */
package app.codeview.ui;

import android.text.Editable;
import android.view.View;

import ru.melrano.core.widget.CodeView;

public final class CaretToEndListener implements View.OnClickListener {
	public final CodeView view;

	public CaretToEndListener(final CodeView view) {
		this.view = view;
	}

	@Override
	public final void onClick(final View v) {
		int length = 0;
		final Editable text = view.getText();
		if (text != null) {
			length = text.length();
		}
		view.setSelection(length);
	}
}
