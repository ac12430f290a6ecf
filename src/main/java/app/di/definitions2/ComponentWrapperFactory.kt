package app.di.definitions2

import app.data.api.ServiceTokenHolder
import app.data.repository.MarathonRepositoryImpl

object ComponentWrapperFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, MarathonRepositoryImpl> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): MarathonRepositoryImpl {
        // Needs a ServiceTokenHolder resolved by type, so that binding must be declared wherever
        // this factory is used.
        return MarathonRepositoryImpl(
            scope.a<ServiceTokenHolder>(ServiceTokenHolder::class, null, null)
        )
    }
}
