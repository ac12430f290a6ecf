/*
 * Lets callers register a completion block and stop a repeating action.
 */
package app.ui.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RepeatListener {
    void setOnComplete(Function0<Unit> block);
    void stop();
}
