package app.di.definitions2

import app.timer.impl.registry.TimerRegistry

object EmptyInstanceFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, TimerRegistry> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): TimerRegistry {
        // Takes nothing from the scope, so every invocation yields a fresh empty registry.
        return TimerRegistry()
    }
}
