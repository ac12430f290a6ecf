/*
 * Resolves a Koin state view model for a KClass known only at run time. Given the same owner and
 * class, the owner's ViewModelStore returns the instance it already holds rather than building a
 * new one.
 */
package shared.util.android.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Koin view model lookup by class, for callers that hold a KClass instead of a reified type. The
 * instance lives in the activity's ViewModelStore, so its fragments reach it by activity scope.
 */
object CoroutineUtils {
    /**
     * A null qualifier picks the class's default definition, and null parameters passes no
     * construction parameters.
     */
    fun <T : ViewModel> getViewModel(
        owner: ComponentActivity,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?
    ): T = owner.getStateViewModel(qualifier = qualifier, clazz = clazz, parameters = parameters)
}
