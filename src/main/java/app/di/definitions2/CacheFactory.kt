package app.di.definitions2

import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The cache directory comes from the scope; 5242880 bytes is 5 × 1024 × 1024.
 */
object CacheFactory : Function2<Scope, ParametersHolder, Cache> {
  // 5 MiB HTTP cache in the app's cache directory
  override fun invoke(scope: Scope, parameters: ParametersHolder): Cache = Cache(scope.androidContext().cacheDir, 5242880)
}
