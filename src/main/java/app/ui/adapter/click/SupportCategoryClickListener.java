/*
 * Click handler for one support-category row: it scrolls the list to the row, flips the item's
 * expanded flag, reports the item's question to the adapter's onCategoryClick callback, then has
 * the adapter redraw that row.
 */
package app.ui.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SupportCategoryClickListener implements View.OnClickListener {
    public final ru.melrano.more.adapter.list.SupportCategoryListAdapter adapter;
    public final ru.melrano.core.common.QuickViewHolder holder;
    public final app.ui.model.SupportCategoryUI item;

    public SupportCategoryClickListener(ru.melrano.more.adapter.list.SupportCategoryListAdapter adapter, ru.melrano.core.common.QuickViewHolder holder, app.ui.model.SupportCategoryUI item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Unit unit;
        RecyclerView recyclerView = adapter.getRecyclerViewOrNull();
        // The adapter only has a RecyclerView once attached, so a click before that is treated as
        // a programming error.
        if (recyclerView == null) {
            throw new IllegalStateException("Please get it after onAttachedToRecyclerView()");
        }
        // A negative position means the holder is no longer bound to a row, so nothing is toggled.
        if (this.holder.getAdapterPosition() < 0) {
            return;
        }
        recyclerView.smoothScrollToPosition(this.holder.getAdapterPosition());
        app.ui.model.SupportCategoryUI ui = this.item;
        boolean expanded = ui.isExpanded;
        ui.isExpanded = !expanded;
        Function1 onCategoryClick = this.adapter.onCategoryClick;
        if (onCategoryClick != null) {
            unit = (Unit) onCategoryClick.invoke(this.item.question);
        }
        // Rebinding the row lets its view show the flipped isExpanded flag.
        this.adapter.notifyItemChanged(this.holder.getAdapterPosition());
    }
}
