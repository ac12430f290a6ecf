/*
 * Holds an integer value tagged with a ChallengeStat, plus optional back texts and url.
 */
package app.ui.model

data class InfoGraphicItemUI(
        val value: Int,
        val type: ChallengeStat,
        val backTitle: String?,
        val backDescription: String?,
        val url: String?
)
