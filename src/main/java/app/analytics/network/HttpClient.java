/*
 * Sends an HttpRequest and reports its NetworkResult to a single registered listener.
 */
package app.analytics.network;

public interface HttpClient {
    void send(HttpRequest httpRequest);

    void setListener(ResponseListener responseListener);

    interface ResponseListener {
        void onResult(NetworkResult networkResult);
    }
}
