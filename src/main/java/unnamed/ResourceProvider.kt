/*
 * Returns one of two name collections when invoked, selected by the integer id; ZERO and ONE are
 * shared instances for ids 0 and 1.
 */
package unnamed

import core.data.resources.text.defaults.AltDefaults
import core.data.resources.text.defaults.Defaults

class ResourceProvider(private val id: Int) : () -> Any {

    override fun invoke() =
        when (id) {
            0 -> Defaults.names
            1 -> AltDefaults.names
            else -> throw NullPointerException()
        }

    companion object {
        val ZERO = ResourceProvider(0)
        val ONE = ResourceProvider(1)
    }
}
