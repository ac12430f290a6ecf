/*
 * Shared factory that gives every thread it creates the same fixed name, so network work can be
 * picked out in thread dumps.
 */
package app.analytics.network;

import java.util.concurrent.ThreadFactory;

public final class NetworkThreadFactory implements ThreadFactory {
    public static final NetworkThreadFactory INSTANCE = new NetworkThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "Clickstream Network Worker");
    }
}
