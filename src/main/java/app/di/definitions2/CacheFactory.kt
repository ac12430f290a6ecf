package app.di.definitions2

/**
 * The cache directory comes from the scope; 5242880 bytes is 5 × 1024 × 1024.
 */
object CacheFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, g0.d> {
  // 5 MiB HTTP cache in the app's cache directory
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): g0.d = g0.d(f.a.a.a.b.e(scope).cacheDir, 5242880)
}
