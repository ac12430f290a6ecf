/*
 * Click handler for one special-offer row that forwards the row's id and url to the adapter's
 * onItemClick callback.
 */
package app.ui.adapter.click;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecialOffersClickListener implements View.OnClickListener {
    public final ru.melrano.more.adapter.list.SpecialOffersListAdapter adapter;
    public final app.ui.model.SpecialOfferUI item;

    public SpecialOffersClickListener(ru.melrano.more.adapter.list.SpecialOffersListAdapter adapter, app.ui.model.SpecialOfferUI item, ru.melrano.core.common.QuickViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Unit invoke;
        Function2 onItemClick = this.adapter.onItemClick;
        // The callback is read at click time, so one set on the adapter later is still used; when
        // none is set the click does nothing.
        if (onItemClick != null) {
            // Passes the item's id and url, in that order.
            invoke = (Unit) onItemClick.invoke(this.item.getId(), this.item.getUrl());
        }
    }
}
