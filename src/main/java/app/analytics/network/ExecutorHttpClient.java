/*
 * Sends each HttpRequest on a single background thread. send wraps the request, the OkHttpClient
 * and the mapper settings in a ReportUploader and queues it on a single-thread executor, so
 * uploads run one at a time in the order they were sent. Results come back through
 * InnerResultListener, which passes the NetworkResult to the ResponseListener set at that moment.
 */
package app.analytics.network;

import app.json.ObjectMapperSetup;
import okhttp3.OkHttpClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHttpClient implements HttpClient {

    public HttpClient.ResponseListener responseListener;
    public final ObjectMapperSetup settings;
    public final ExecutorService executor;
    public RequestResultListener defaultListener = new InnerResultListener();
    public final OkHttpClient connection;

    public class InnerResultListener implements RequestResultListener {
        public InnerResultListener() {
        }

        @Override
        public void onResult(NetworkResult result) {
            HttpClient.ResponseListener responseListener = ExecutorHttpClient.this.responseListener;
            // If no listener has been set, the result is dropped.
            if (responseListener != null) {
                responseListener.onResult(result);
            }
        }
    }

    public ExecutorHttpClient(OkHttpClient conn, ObjectMapperSetup settings1) {
        connection = conn;
        settings = settings1;
        executor =
                Executors.newSingleThreadExecutor(NetworkThreadFactory.INSTANCE);
    }

    @Override
    public void setListener(HttpClient.ResponseListener listener) {
        responseListener = listener;
    }

    @Override
    public void send(HttpRequest request) {
        executor.execute(
                new ReportUploader(connection,
                        request,
                        settings,
                        defaultListener));
    }
}
