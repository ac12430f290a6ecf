package app.di.definitions

import app.challenge.usecase.TrainingRepositoryDelegate
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * Argument order follows the constructor; get() infers each type from its position.
 */
val FactoryQuad2 = { p1: Scope, p2: a -> TrainingRepositoryDelegate(p1.get(), p1.get(), p1.get(), p1.get()) }
