package app.di.definitions

import app.challenge.usecase.SpecialOffersRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The dependency's type comes from the constructor signature, not from this lambda.
 */
val FactorySingle3 = { p1: Scope, p2: a -> SpecialOffersRepositoryDelegate(p1.get()) }
