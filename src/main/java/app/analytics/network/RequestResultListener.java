/*
 * Receives the NetworkResult of one upload; ExecutorHttpClient passes its inner listener to each
 * ReportUploader.
 */
package app.analytics.network;

public interface RequestResultListener {
    void onResult(NetworkResult networkResult);
}
