package app.di.definitions2

// Parameters carrying the base URL for the Retrofit definition
object FileDownloadUrlProvider : Function0<i0.a.c.m.a> {
  /**
   * This is the same host that RetrofitFactory uses as its default base URL.
   */
  override fun invoke(): i0.a.c.m.a = f.a.a.a.b.S("https://api.runclub.example")
}
