/*
 * Read-only view of the clickstream sending settings: batch size, sender, allowed event names,
 * both metadata sources, endpoint URL, timeout, retry count and an on/off flag.
 */
package analytics.config;

import app.analytics.dispatch.EventConfig;
import app.analytics.dispatch.ParamsSource;
import app.analytics.network.HttpClient;

import java.util.List;

public interface ClickstreamConfig {
    int getBatchSize();

    HttpClient getEventSender();

    List<String> getAllowedEvents();

    EventConfig getMetaGetter();

    ParamsSource getEventMeta();

    String getUrl();

    long getTimeoutMillis();

    int getRetryCount();

    boolean isEnabled();
}
