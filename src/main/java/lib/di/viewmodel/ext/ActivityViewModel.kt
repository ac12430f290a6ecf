/*
 * Resolves an activity-scoped ViewModel through Koin. The ViewModelProvider keeps the instance in
 * the activity's ViewModelStore, and on a miss it calls the factory, which asks Koin for an
 * instance of clazz with the given qualifier and parameters.
 */
package lib.di.viewmodel.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The activity's view model of this class: created once per ViewModelStore from the Koin
 * definition (with qualifier and parameters), then reused.
 */
fun <T : ViewModel> ComponentActivity.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T {
    val koin = getKoin()
    val factory = object : ViewModelProvider.Factory {
        // Unchecked because Koin's instance is typed Any; it is of clazz, the class the provider
        // is asked for, so V matches.
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            koin.get<Any>(clazz, qualifier, parameters) as V
    }
    return ViewModelProvider(this, factory).get(clazz.java)
}
