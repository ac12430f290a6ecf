package app.di.definitions

import app.challenge.usecase.ProfileCodes
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The two get() calls resolve by position-inferred types, in constructor order.
 */
val FactoryPair7 = { p1: Scope, p2: a -> ProfileCodes(p1.get(), p1.get()) }
