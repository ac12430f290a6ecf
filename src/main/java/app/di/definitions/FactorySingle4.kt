/*
 * Builds a ReviewHolder around a single dependency looked up in the scope.
 */
package app.di.definitions

import app.challenge.usecase.ReviewHolder
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactorySingle4 = { p1: Scope, p2: ParametersHolder -> ReviewHolder(p1.get()) }
