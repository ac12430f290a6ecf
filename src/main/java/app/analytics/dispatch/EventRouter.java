/*
 * Connects two parameter streams to two optional map callbacks. The constructor links each
 * upstream ObservableParams, from EventConfig and from ParamsSource, to its own private
 * observable. It then attaches a listener that passes each new map to one of the router's callback
 * fields. Updates from config reach primaryCallback, and updates from source reach
 * secondaryCallback.
 */
package app.analytics.dispatch;

import app.analytics.dispatch.callback.MapCallback;
import app.analytics.event.observable.ObservableParams;
import app.analytics.event.observable.ParamsListener;
import analytics.metrica.store.EventSource;

import java.util.Map;
import java.util.Objects;

public class EventRouter implements EventSource {
    /**
     * Both callbacks are read at each notification, so setting one after construction takes effect
     * at once, and a null callback drops updates.
     */
    public MapCallback primaryCallback;
    public MapCallback secondaryCallback;

    public EventRouter(EventConfig config, ParamsSource source) {
        ObservableParams obs1 = new ObservableParams();
        ObservableParams obs2 = new ObservableParams();
        Objects.requireNonNull(config);
        ObservableParams src1 = config.observableParams;
        ParamsListener suppWrap1 = (ParamsListener<Map>) obs1::setParams;
        src1.listeners.add(suppWrap1);
        Objects.requireNonNull(source);
        ObservableParams src2 = source.paramsObservable;
        ParamsListener suppWrap2 = (ParamsListener<Map>) obs2::setParams;
        src2.listeners.add(suppWrap2);
        SecondaryParamsListener listener = new SecondaryParamsListener(this);
        obs1.listeners.add(listener);
        PrimaryParamsListener listener2 = new PrimaryParamsListener(this);
        obs2.listeners.add(listener2);
    }
}
