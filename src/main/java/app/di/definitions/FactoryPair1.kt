package app.di.definitions

import app.challenge.usecase.LoginProfile
import i0.a.c.m.a
import org.koin.core.scope.Scope

/**
 * The second lambda parameter is ignored; both constructor arguments come from the scope.
 */
val FactoryPair1 = { p1: Scope, p2: a -> LoginProfile(p1.get(), p1.get()) }
