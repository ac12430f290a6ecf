/*
 * Forwards every progress value given to setProgress unchanged to the held ResultCallback's
 * onResult.
 */
package app.flow;

import e.a.api.ResultCallback;
import app.review.listener.ProgressCallback;

public final class ProgressAdapter implements ProgressCallback {
	public final ResultCallback target;

	public ProgressAdapter(final ResultCallback target) {
		this.target = target;
	}

	@Override
	public void setProgress(int progress) {
		target.onResult(progress);
	}
}
