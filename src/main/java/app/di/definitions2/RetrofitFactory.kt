package app.di.definitions2

import java.util.Arrays
import java.util.Collections
import java.util.Objects

// Retrofit for the base URL passed as parameter (or the default one), with the OkHttp client and a Gson converter
object RetrofitFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, j0.b0_2> {
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): j0.b0_2 {
      // A null URL means the caller passed no URL provider; the default host is used instead.
      var url: String? = parameters.a()
      val platform = j0.x.c
      val converterFactories = ArrayList<j0.h.a>()
      val callAdapterFactories = ArrayList<j0.e_2.a>()
      if (url == null) {
          url = "https://api.runclub.example"
      }
      val urlBuilder = g0.a0_2.a()
      urlBuilder.e(null, url)
      val baseUrl = urlBuilder.b()
      val pathSegments = baseUrl.g
      if ("" != pathSegments[pathSegments.size - 1]) {
          throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
      }
      val client = scope.a(g0.e0_2::class, null, null) as g0.e0_2
      // On null this throws NullPointerException with the given message, before any other setup.
      Objects.requireNonNull(client, "client == null")
      val gson = scope.a(f.h.d.j::class, null, null) as f.h.d.j
      Objects.requireNonNull(gson, "gson == null")
      // Gson is added to the user converters before the built-in converter is added.
      converterFactories.add(j0.g0.a.a(gson))
      val executor = platform.a()
      val allCallAdapterFactories = ArrayList(callAdapterFactories)
      val defaultCallAdapterFactory = j0.i(executor)
      // When platform.a is true, an extra call adapter factory is placed ahead of the default one.
      allCallAdapterFactories.addAll(if (platform.a) Arrays.asList<j0.e_2.a>(j0.g.a, defaultCallAdapterFactory) else Collections.singletonList(defaultCallAdapterFactory))
      val allConverterFactories = ArrayList<j0.h.a>(converterFactories.size + 1 + (if (platform.a) 1 else 0))
      // Converters are tried in list order: first the built-in one, then Gson, then the platform
      // one last.
      allConverterFactories.add(j0.c())
      allConverterFactories.addAll(converterFactories)
      allConverterFactories.addAll(if (platform.a) Collections.singletonList(j0.t.a) else Collections.emptyList())
      // The unmodifiable lists stop later changes to the factory order.
      return j0.b0_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories),
          executor, false)
  }
}
