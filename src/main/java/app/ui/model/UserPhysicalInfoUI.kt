/*
 * Holds nullable integer physical fields for a user as an AbstractSection.
 */
package app.ui.model

data class UserPhysicalInfoUI(
    val sex: Int?,
    val age: Int?,
    val weight: Int?,
    val height: Int?,
    val wayOfLife: Int?
) : AbstractSection()
