package app.di.definitions2

/**
 * A new interceptor is built on every call, with its level set after construction.
 */
object LoggingInterceptorFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, g0.q0.a> {
  override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): g0.q0.a {
      val interceptor = g0.q0.a(g0.q0.a.b.a)
      // BODY logs full request and response bodies, so sensitive payloads reach the log.
      interceptor.b_3 = g0.q0.a.a_2.BODY
      return interceptor
  }
}
