/*
 * Supplies the bodies of the two Koin modules. Each instance is a function that takes a Module and
 * declares factories into it, with its id choosing which set. Id 1 registers the use cases and
 * delegates, and each takes its constructor arguments from get(), so a new object is built on
 * every lookup. Id 0 registers inset handlers that need an AppCompatActivity passed as a
 * parameter, plus a ViewByTagRetriever built from both handlers. The companion holds the only two
 * instances, which DiModules hands to module().
 */
package app.di.definitions

import app.challenge.usecase.ChallengeFetchUseCase
import app.challenge.usecase.ChallengeRewards
import app.challenge.usecase.ChallengeUseCase
import app.challenge.usecase.LoginHolder
import app.challenge.usecase.LoginProfile
import app.challenge.usecase.LoginRepositoryDelegate
import app.challenge.usecase.MarathonProfile
import app.challenge.usecase.ProfileCodes
import app.challenge.usecase.ProfileRepositoryDelegate
import app.challenge.usecase.RecipesRepositoryDelegate
import app.challenge.usecase.RegisterProfileDelegate
import app.challenge.usecase.RepositoryHolder
import app.challenge.usecase.ReviewHolder
import app.challenge.usecase.RewardRepositoryDelegate
import app.challenge.usecase.RunHolder
import app.challenge.usecase.RunProfile
import app.challenge.usecase.RunProfileLoginHolder
import app.challenge.usecase.RunRepositoryDelegate
import app.challenge.usecase.RunRewards
import app.challenge.usecase.RunsUseCase
import app.challenge.usecase.SpecialOffersRepositoryDelegate
import app.challenge.usecase.SupportRepositoryDelegate
import app.challenge.usecase.TrainingRecipes
import app.challenge.usecase.TrainingRepositoryDelegate
import app.challenge.usecase.TrainingsRecipesRepositoryDelegate
import app.insets.InsetsPanel
import app.insets.KeyboardInsetHandler
import app.insets.SystemInsetHandler
import androidx.appcompat.app.AppCompatActivity
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import ru.melrano.core.inset.ViewByTagRetriever

// id 0 declares the inset helpers, id 1 the challenge use cases.
class ModuleInitializer private constructor(val id: Int) : (Module) -> Unit {

    /**
     * Runs with the Module being built when module() applies this object as its declaration. An id
     * other than 0 or 1 matches no branch and adds nothing.
     */
    override fun invoke(binder: Module) {
        with(binder) {
            when (id) {
                1 -> {
                    // Definitions passed by name are used as they stand. Like the lambdas below,
                    // each is registered with factory, so two lookups never share an instance.
                    factory(definition = FactorySingle8)
                    factory(definition = FactorySingle4)
                    factory(definition = FactorySingle5)
                    factory(definition = FactorySingle6)

                    // Koin resolves each get() by type when the object is requested, not while the
                    // module is declared, so the order of these lines does not matter.
                    factory { ChallengeRewards(get(), get()) }
                    factory(definition = FactoryQuad1)

                    factory { RunProfileLoginHolder(get(), get(), get()) }
                    factory { RegisterProfileDelegate(get(), get()) }
                    factory { ProfileRepositoryDelegate(get()) }
                    factory { MarathonProfile(get(), get()) }
                    factory { ChallengeFetchUseCase(get(), get()) }
                    factory { RunProfile(get(), get()) }

                    factory { RunRewards(get(), get()) }

                    factory(definition = FactoryQuad2)
                    factory(definition = FactoryTriple1)
                    factory { TrainingRecipes(get(), get()) }

                    factory(definition = FactorySingle1)
                    factory(definition = FactorySingle2)
                    factory(definition = FactorySingle3)
                    factory { SupportRepositoryDelegate(get(), get()) }


                    factory(definition = FactoryTriple2)
                    factory(definition = FactorySingle7)

                    factory { ProfileCodes(get(), get()) }

                    factory { LoginProfile(get(), get()) }
                    factory { LoginRepositoryDelegate(get(), get()) }

                }
                0 -> {
                    // Callers must supply the activity through parametersOf. A plain get of these
                    // types has no value for the destructured parameter.
                    factory { (activity: AppCompatActivity) -> SystemInsetHandler(activity) }
                    factory { (activity: AppCompatActivity) -> KeyboardInsetHandler(activity) }
                    factory { (activity: AppCompatActivity) ->
                        val wrappers = arrayOf<InsetsPanel>(
                            get<SystemInsetHandler> { parametersOf(activity) },
                            get<KeyboardInsetHandler> { parametersOf(activity) }
                        )
                        // The handlers are spread in array order, system first and then keyboard.
                        ViewByTagRetriever(activity, *wrappers)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Id 0 backs DiModules.viewModule and id 1 backs dataModule.
         */
        val viewBinder = ModuleInitializer(0)
        val dataBinder = ModuleInitializer(1)
    }
}
