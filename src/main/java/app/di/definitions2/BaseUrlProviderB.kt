package app.di.definitions2

object BaseUrlProviderB : Function0<i0.a.c.m.a> {
    override fun invoke(): i0.a.c.m.a {
        // Gives the same base URL as BaseUrlProviderA, as a separate object used by
        // RemoteConfigProvider.
        return f.a.a.a.b.S("https://api.sportsevent.example")
    }
}
