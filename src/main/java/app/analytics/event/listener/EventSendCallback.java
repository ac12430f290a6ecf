/*
 * Callback for a finished batch, with separate entry points for a bean that succeeded and one that
 * failed.
 */
package app.analytics.event.listener;

import analytics.model.AnalyticsRequestBean;

public interface EventSendCallback {
    void onSuccess(AnalyticsRequestBean analyticsRequestBean);

    void onFailure(AnalyticsRequestBean analyticsRequestBean);
}
