/*
 * Passes each map published on the EventConfig side of an EventRouter to the router's
 * primaryCallback. The callback is read at call time and skipped when null. The argument must be a
 * Map, or the cast throws ClassCastException.
 */
package app.analytics.dispatch;

import app.analytics.dispatch.callback.MapCallback;
import app.analytics.event.observable.ParamsListener;

import java.util.Map;

public final class SecondaryParamsListener implements ParamsListener {
    public final EventRouter router;

    @Override
    public final void onChanged(Object obj) {
        EventRouter eventRouter = router;
        Map map = (Map) obj;
        MapCallback callback = eventRouter.primaryCallback;
        if (callback != null) {
            callback.onParams(map);
        }
    }

    public SecondaryParamsListener(EventRouter eventRouter) {
        router = eventRouter;
    }
}
