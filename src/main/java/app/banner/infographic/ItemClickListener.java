/*
 * Click handler for one infographic view holder. On a click it reads the item at the holder's
 * current position in the adapter's list and passes that item's URL to the adapter's link
 * listener. The lookup happens at click time, so a holder that was rebound reports its new item's
 * link.
 */
package app.banner.infographic;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {

    public final InfoGraphicAdapter.InfoGraphicViewHolder holder;

    public ItemClickListener(InfoGraphicAdapter.InfoGraphicViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        InfoGraphicAdapter adapter = this.holder.adapter;
        List<app.ui.model.InfoGraphicItemUI> list = adapter.items;
        int adapterPosition = this.holder.getAdapterPosition();
        // A negative position (RecyclerView.NO_POSITION, -1) means the holder is not bound to an
        // item; indexing the list with it would throw.
        if (adapterPosition < 0) {
            return;
        }
        String link = list.get(adapterPosition).getUrl();
        // A click does nothing when the item has no URL or when no listener is set.
        if (link != null) {
            Function1 listener = this.holder.adapter.onLinkClickListener;
            if (listener != null) {
                listener.invoke(link);
            }
        }
    }
}
