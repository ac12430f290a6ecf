package app.di.definitions2

// Parameters carrying the base URL for the Retrofit definition
object AccessCodeUrlProvider : Function0<i0.a.c.m.a> {
  /**
   * This is the same host used by the other providers and by the Retrofit fallback.
   */
  override fun invoke(): i0.a.c.m.a = f.a.a.a.b.S("https://api.runclub.example")
}
