/*
 * Sets each request's Cache-Control header from the current connectivity state before passing it
 * on, so OkHttp's cache serves responses up to five seconds old online and only cached ones
 * offline.
 */
package e.a.g.c.interceptors

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(private val androidContext: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val cm = androidContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo means no default network and selects the offline branch.
        val activeNetwork = cm.activeNetworkInfo
        // online: short-lived cache; offline: only the cache, stale for up to a week
        val request =
            if (activeNetwork != null && activeNetwork.isConnected)
                chain.request().newBuilder()
                    .header("Cache-Control", "public, max-age=5")
                    .build()
            else
                chain.request().newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=604800")
                    .build()

        // With only-if-cached and no usable cached entry, OkHttp answers 504 without touching the
        // network.
        return chain.proceed(request)
    }
}
