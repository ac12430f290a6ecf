package app.di.definitions2

import app.download.task.TimerSession
import e.a.g.h.callback.ActionCallbacks

object DataHolderFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, TimerSession> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): TimerSession {
        // The session gets its ActionCallbacks from the scope, so a missing binding fails when the
        // session is created.
        return TimerSession(
            callbacks = scope.a<ActionCallbacks>(ActionCallbacks::class, null, null)
        )
    }
}
