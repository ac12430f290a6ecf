/*
 * Exposes the ObservableParams that EventRouter subscribes to for source parameter updates.
 */
package app.analytics.dispatch;

import app.analytics.event.observable.ObservableParams;

public class ParamsSource {
    public ObservableParams paramsObservable = new ObservableParams();
}
