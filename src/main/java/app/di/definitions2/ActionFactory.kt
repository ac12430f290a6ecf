package app.di.definitions2

import app.data.api.CodeRepository
import app.data.repository.CodeRepositoryImpl

object ActionFactory : Function2<i0.a.c.p.a, i0.a.c.m.a, CodeRepositoryImpl> {
    override fun invoke(scope: i0.a.c.p.a, parameters: i0.a.c.m.a): CodeRepositoryImpl {
        // The CodeRepository interface instance is passed as signatureRepository to the
        // implementation.
        return CodeRepositoryImpl(
            signatureRepository = scope.a<CodeRepository>(CodeRepository::class, null, null)
        )
    }
}
