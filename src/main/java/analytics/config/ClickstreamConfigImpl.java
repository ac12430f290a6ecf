/*
 * Implements ClickstreamConfig by reading straight from the builder it wraps, without copying
 * anything, so writes to the builder's public fields after construction show up in later getter
 * calls. The getters for the meta getter, the event sender and the event meta pass their value
 * through CollectionUtils.checkNotNull with a message before returning it. The remaining getters
 * return the field as it is.
 */
package analytics.config;

import app.analytics.dispatch.EventConfig;
import app.analytics.dispatch.ParamsSource;
import app.analytics.network.HttpClient;
import app.banner.CollectionUtils;

import java.util.List;

public class ClickstreamConfigImpl implements ClickstreamConfig {
    /**
     * The same builder object the constructor received, still shared with whoever built it.
     */
    public final ClickstreamConfigBuilder config;

    public ClickstreamConfigImpl(ClickstreamConfigBuilder builder) {
        this.config = builder;
    }

    @Override // analytics.config.ClickstreamConfig
    public int getBatchSize() {
        return this.config.batchSize;
    }

    @Override // analytics.config.ClickstreamConfig
    public boolean isEnabled() {
        return this.config.enabled;
    }

    @Override // analytics.config.ClickstreamConfig
    public EventConfig getMetaGetter() {
        EventConfig metaGetter = this.config.metaGetter;
        // A builder whose metaGetter was never assigned reaches this check with null.
        CollectionUtils.checkNotNull(metaGetter, "Meta getter must be set!");
        return metaGetter;
    }

    @Override // analytics.config.ClickstreamConfig
    public HttpClient getEventSender() {
        HttpClient eventSender = this.config.eventSender;
        CollectionUtils.checkNotNull(eventSender, "EventSeder was not set!");
        return eventSender;
    }

    @Override // analytics.config.ClickstreamConfig
    public int getRetryCount() {
        return this.config.retryCount;
    }

    @Override // analytics.config.ClickstreamConfig
    public String getUrl() {
        return this.config.url;
    }

    @Override // analytics.config.ClickstreamConfig
    public long getTimeoutMillis() {
        return this.config.timeoutMillis;
    }

    @Override // analytics.config.ClickstreamConfig
    public List<String> getAllowedEvents() {
        // This is the builder's own list, so adding to it or removing from it changes the allowed
        // events of both this config and the builder.
        return this.config.allowedEvents;
    }

    @Override // analytics.config.ClickstreamConfig
    public ParamsSource getEventMeta() {
        ParamsSource metaProvider = this.config.metaProvider;
        // Reads metaProvider, a different field from the one getMetaGetter checks, although both
        // use the same message.
        CollectionUtils.checkNotNull(metaProvider, "Meta getter must be set!");
        return metaProvider;
    }
}
