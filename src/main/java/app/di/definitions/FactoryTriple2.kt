/*
 * Creates a RunRepositoryDelegate, resolving all three constructor arguments from the scope by
 * inferred type.
 */
package app.di.definitions

import app.challenge.usecase.RunRepositoryDelegate
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryTriple2 = { p1: Scope, p2: ParametersHolder -> RunRepositoryDelegate(p1.get(), p1.get(), p1.get()) }
