package app.di.definitions2

object BaseUrlProviderA : Function0<i0.a.c.m.a> {
    override fun invoke(): i0.a.c.m.a {
        // Wraps the fixed base URL as a parameter set; ignores all input and returns the same
        // string on every call.
        return f.a.a.a.b.S("https://api.sportsevent.example")
    }
}
