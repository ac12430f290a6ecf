/*
 * Declares one method that receives an int progress value. ProgressAdapter forwards it to a
 * ResultCallback.
 */
package app.review.listener;

public interface ProgressCallback {
	void setProgress(int progress);
}
