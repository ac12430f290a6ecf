/*
 * Holds an on/off flag together with a callback that takes a Boolean; both are fixed at
 * construction.
 */
package app.core.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleState {
    public final boolean enabled;
    public final Function1<Boolean, Unit> onChanged;

    public ToggleState(boolean enabled, Function1<? super Boolean, Unit> onChanged) {
        this.enabled = enabled;
        this.onChanged = (Function1<Boolean, Unit>) onChanged;
    }
}
