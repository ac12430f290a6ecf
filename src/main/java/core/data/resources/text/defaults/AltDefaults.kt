/*
 * Holds a read-only list that is always empty, so any lookup through it finds nothing.
 */
package core.data.resources.text.defaults

/**
 * Alternative set of text resource names handed out by unnamed.ResourceProvider (id 1); the tree
 * supplies no entries.
 */
object AltDefaults {
    val names: List<String> = emptyList()
}
