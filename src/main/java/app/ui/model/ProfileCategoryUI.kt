/*
 * Wraps a single category name string as an immutable value.
 */
package app.ui.model

data class ProfileCategoryUI(
        val categoryName: String
)
