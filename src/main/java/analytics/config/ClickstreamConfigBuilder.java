/*
 * Mutable holder of the clickstream settings, set through its public fields and then wrapped by
 * ClickstreamConfigImpl, which reads these fields again on every getter call.
 */
package analytics.config;

import app.analytics.dispatch.EventConfig;
import app.analytics.dispatch.ParamsSource;
import app.analytics.network.HttpClient;

import java.util.ArrayList;
import java.util.List;

public class ClickstreamConfigBuilder {
    public EventConfig metaGetter;
    public boolean enabled;
    public HttpClient eventSender;
    public ParamsSource metaProvider;
    public String url;
    public final List<String> allowedEvents = new ArrayList();
    /**
     * Defaults are 10 events per batch, a 10000 ms (10 s) timeout and 1 retry; enabled starts
     * false and every object reference except url and allowedEvents starts null until assigned.
     */
    public int batchSize = 10;
    public long timeoutMillis = 10000;
    public int retryCount = 1;

    public ClickstreamConfigBuilder() {
        this.url = "https://clickstream.example:8097/metrics/mobile";
    }
}
