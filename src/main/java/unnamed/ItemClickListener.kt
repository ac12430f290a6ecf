/*
 * Each click calls the adapter's onItemAction, read at click time, with the item's id and name.
 * While that callback is null, a click does nothing.
 */
package unnamed

import android.view.View
import app.ui.model.VideoPreviewItemUI
import ru.melrano.core.adapter.VideoPreviewAdapter
import ru.melrano.core.common.QuickViewHolder

/**
 * Row click of a video preview list: action 0 is the whole row, 1 the favorite icon; both hand the
 * item's id and name to the adapter's onItemAction.
 */
class ItemClickListener(
    private val action: Int,
    private val adapter: VideoPreviewAdapter,
    private val item: VideoPreviewItemUI,
    private val holder: QuickViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemAction?.invoke(item.id, item.name)
    }
}
