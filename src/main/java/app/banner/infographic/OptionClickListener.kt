/*
 * Classifies a banner's URL as challenge, training or recipe, taking the first word it contains in
 * that order and falling back to "url". It then passes the URL and type to the adapter's callback.
 */
package app.banner.infographic

import android.view.View
import app.ui.model.Banner

class OptionClickListener(
    private val holder: OptionAdapter.OptionViewHolder,
    private val item: Banner,
    private val adapter: OptionAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        val type = when {
            item.url.contains("challenge") -> "challenge"
            item.url.contains("training") -> "training"
            item.url.contains("recipe") -> "recipe"
            else -> "url"
        }
        adapter.onOptionClickListener?.invoke(item.url, type)
    }
}
