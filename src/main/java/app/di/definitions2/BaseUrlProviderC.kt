package app.di.definitions2

object BaseUrlProviderC : Function0<i0.a.c.m.a> {
    override fun invoke(): i0.a.c.m.a {
        // Same base URL as the other BaseUrlProvider objects; ApiClientProvider uses this one.
        return f.a.a.a.b.S("https://api.sportsevent.example")
    }
}
