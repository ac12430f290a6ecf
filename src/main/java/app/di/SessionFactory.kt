package app.di

import app.challenge.usecase.TrainingRepositoryDelegate
import e.a.d.pdfdownload.DocumentViewModel
import f.a.a.a.b
import i0.a.c.p.a

/**
 * DocumentViewModel combines TrainingRepositoryDelegate with the schedulers value that b.e builds
 * from the same scope.
 */
object SessionFactory : (a, i0.a.c.m.a) -> Any {
    override fun invoke(scope: a, params: i0.a.c.m.a): Any =
        DocumentViewModel(
            repositoryDelegate = scope.a(TrainingRepositoryDelegate::class, null, null),
            schedulers = b.e(scope)
        )
}
