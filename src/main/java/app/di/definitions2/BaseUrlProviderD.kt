package app.di.definitions2

object BaseUrlProviderD : Function0<i0.a.c.m.a> {
    override fun invoke(): i0.a.c.m.a {
        // Returns the same fixed base URL as the other BaseUrlProvider objects, wrapped as
        // parameters.
        return f.a.a.a.b.S("https://api.sportsevent.example")
    }
}
