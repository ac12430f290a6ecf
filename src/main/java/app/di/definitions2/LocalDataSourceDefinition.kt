/*
 * Constructs a new TokenStore from the Koin Android context on every invoke; any reuse depends on
 * how the definition is registered.
 */
package app.di.definitions2

import e.a.g.c.auth.TokenStore
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalDataSourceDefinition : (Scope, ParametersHolder) -> TokenStore {
    override fun invoke(scope: Scope, param: ParametersHolder): TokenStore {
        return TokenStore(scope.androidContext())
    }
}
