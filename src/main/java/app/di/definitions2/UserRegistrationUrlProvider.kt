package app.di.definitions2

// Parameters carrying the base URL for the Retrofit definition
object UserRegistrationUrlProvider : Function0<i0.a.c.m.a> {
  /**
   * This is the same host that RetrofitFactory falls back to when no URL is passed.
   */
  override fun invoke(): i0.a.c.m.a = f.a.a.a.b.S("https://api.runclub.example")
}
