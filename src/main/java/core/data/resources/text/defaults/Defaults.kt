/*
 * The list is empty, so every index into names is out of range.
 */
package core.data.resources.text.defaults

/**
 * Default set of text resource names handed out by unnamed.ResourceProvider (id 0); the tree
 * supplies no entries.
 */
object Defaults {
    val names: List<String> = emptyList()
}
