/*
 * Groups a list of Banner entries with a list of InfoGraphicItemUI items.
 */
package app.ui.model

data class MarathonInfoUI(
        val banners: List<Banner>,
        val info: List<InfoGraphicItemUI>
)
