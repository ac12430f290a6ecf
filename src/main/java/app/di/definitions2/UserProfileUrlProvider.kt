package app.di.definitions2

// Parameters carrying the base URL for the Retrofit definition
object UserProfileUrlProvider : Function0<i0.a.c.m.a> {
  /**
   * This is identical to the other URL providers, so every API shares one host.
   */
  override fun invoke(): i0.a.c.m.a = f.a.a.a.b.S("https://api.runclub.example")
}
