/*
 * Creates a CodeRepository around the scope's default AccessCodeApi; a missing AccessCodeApi
 * definition makes the lookup throw before construction.
 */
package app.di.definitions2

import app.data.api.CodeRepository
import app.network.api.AccessCodeApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperUseCaseFactory : Function2<Scope, ParametersHolder, CodeRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): CodeRepository = CodeRepository(scope.get(AccessCodeApi::class, null, null) as AccessCodeApi)
}
