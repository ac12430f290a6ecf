package unnamed

import c0.b.c.e_2
import f.a.a.a.b
import kotlin.jvm.functions.Function0

/**
 * Both ids return the same result; any other id throws when invoked.
 */
class ComponentGetter<T>(private val id: Int, private val context: T):Function0<Any?> {
    override fun invoke(): Any? {
        return when(id){
            0 -> b.S((context as e_2))
            1 -> b.S((context as e_2))
            else -> throw NullPointerException()
        }
    }
}
