package app.di.definitions2

// Parameters carrying the base URL for the Retrofit definition
object ApiUrlProvider : Function0<i0.a.c.m.a> {
  /**
   * This is the same host as every other URL provider in this package.
   */
  override fun invoke(): i0.a.c.m.a = f.a.a.a.b.S("https://api.runclub.example")
}
