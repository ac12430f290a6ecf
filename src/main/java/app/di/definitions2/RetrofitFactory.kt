package app.di.definitions2

import com.google.gson.Gson
import java.util.Objects
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Retrofit for the base URL passed as parameter (or the default one), with the OkHttp client and a Gson converter
object RetrofitFactory : Function2<Scope, ParametersHolder, Retrofit> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
      // A null URL means the caller passed no URL provider; the default host is used instead.
      var url: String? = parameters.component1()
      if (url == null) {
          url = "https://api.runclub.example"
      }
      // The system property backend.url, when set, replaces every provider's host.
      url = backendUrl(url)
      val baseUrl = url.toHttpUrl()
      val pathSegments = baseUrl.pathSegments
      if ("" != pathSegments[pathSegments.size - 1]) {
          throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
      }
      val client = scope.get(OkHttpClient::class, null, null) as OkHttpClient
      // On null this throws NullPointerException with the given message, before any other setup.
      Objects.requireNonNull(client, "client == null")
      val gson = scope.get(Gson::class, null, null) as Gson
      Objects.requireNonNull(gson, "gson == null")
      return Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
  }
}
