/*
 * Builds a DocumentViewModel from the scope's TrainingRepositoryDelegate and the Context returned
 * by androidContext(), which needs Koin started with an Android context; params go unused.
 */
package app.di

import app.challenge.usecase.TrainingRepositoryDelegate
import e.a.d.pdfdownload.DocumentViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        DocumentViewModel(
            interactor = scope.get(TrainingRepositoryDelegate::class, null, null),
            context = scope.androidContext()
        )
}
