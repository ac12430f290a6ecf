/*
 * Builds Koin injection parameters that wrap the activity passed as context. Ids 0 and 1 produce
 * identical parameters, and any other id throws NullPointerException.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.parametersOf
import kotlin.jvm.functions.Function0

class ComponentGetter<T>(private val id: Int, private val context: T):Function0<Any?> {
    override fun invoke(): Any? {
        return when(id){
            0 -> parametersOf((context as AppCompatActivity))
            1 -> parametersOf((context as AppCompatActivity))
            else -> throw NullPointerException()
        }
    }
}
