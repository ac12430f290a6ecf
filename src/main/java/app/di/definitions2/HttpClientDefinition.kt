/*
 * Builds the OkHttpClient with a Cache resolved from the scope and three application interceptors,
 * which OkHttp runs in the order they are added.
 */
package app.di.definitions2

import e.a.g.c.interceptors.AuthInterceptor
import e.a.g.c.interceptors.CacheInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, param: ParametersHolder): OkHttpClient {
        return OkHttpClient.Builder().apply {
            cache(scope.get<Cache>())
            addInterceptor(CacheInterceptor(scope.androidContext()))
            addInterceptor(AuthInterceptor())
            // Added last, so it logs each request as CacheInterceptor and AuthInterceptor have
            // left it.
            addInterceptor(scope.get<HttpLoggingInterceptor>())
        }.build()
    }
}
