/*
 * As a BatchListener, receives finished batches and sends each one as an HttpRequest to the
 * configured URL with a JSON content type. At construction it registers a SendResultHandler on the
 * client, and that handler uses ackListener to update the event store when the result arrives.
 */
package app.analytics.network;

import analytics.model.AnalyticsRequestBean;
import analytics.metrica.store.BatchListener;
import analytics.config.ClickstreamConfig;
import app.contract.Tagged;

import java.util.HashMap;
import java.util.Objects;

public class HttpEventSink implements BatchListener {
    public final HttpClient httpClient;
    public Tagged ackListener;
    public String endpointUrl;

    public HttpEventSink(ClickstreamConfig config) {
        HttpClient client = config.getEventSender();
        // A config without a sender or a URL fails here with NullPointerException, rather than
        // later while sending.
        Objects.requireNonNull(client);
        httpClient = client;
        String uri = config.getUrl();
        Objects.requireNonNull(uri);
        endpointUrl = uri;
        httpClient.setListener(new SendResultHandler(this));
    }

    @Override
    public void onBatch(AnalyticsRequestBean batch) {
        String target = endpointUrl;
        Objects.requireNonNull(target);
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");
        HttpClient sender = httpClient;
        HttpRequest request = new HttpRequest(target);
        request.payload = batch;
        request.headers.putAll(headerMap);
        sender.send(request);
    }
}
