/*
 * Supplies threads for EventStorage's single-thread executor and gives each one the same fixed
 * name.
 */
package analytics.storage;

import java.util.concurrent.ThreadFactory;

public final class DbThreadFactory implements ThreadFactory {
    public static final DbThreadFactory INSTANCE = new DbThreadFactory();

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "Analytics DB Worker");
    }
}
