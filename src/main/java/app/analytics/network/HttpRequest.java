/*
 * Carries the target URL, a mutable header map that starts empty, and the batch to serialise as
 * the payload.
 */
package app.analytics.network;

import analytics.model.AnalyticsRequestBean;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    public final String url;
    public final Map<String, String> headers;
    public AnalyticsRequestBean payload;

    public HttpRequest(String str) {
        this.url = str;
        this.headers = new HashMap();
    }
}
