/*
 * Builds the view and data Koin modules from the two ModuleInitializer bodies.
 */
package app.di.definitions

import org.koin.dsl.module

object DiModules {

    val viewModule = module(moduleDeclaration = ModuleInitializer.viewBinder)
    val dataModule = module(moduleDeclaration = ModuleInitializer.dataBinder)

}
