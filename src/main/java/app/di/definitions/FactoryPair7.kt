/*
 * Constructs ProfileCodes, fetching its two arguments from the scope in constructor order.
 */
package app.di.definitions

import app.challenge.usecase.ProfileCodes
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val FactoryPair7 = { p1: Scope, p2: ParametersHolder -> ProfileCodes(p1.get(), p1.get()) }
