/*
 * Turns a click on a finished-run row into a call to the adapter's item click callback with that
 * row's run id and synced flag.
 */
package app.run.ui.click;

import android.view.View;

import app.ui.model.RunListItem;

import kotlin.jvm.functions.Function2;

public final class HolderClickListener implements View.OnClickListener {
   public final FinishedRunAdapter.ViewHolder holder;

   public HolderClickListener(FinishedRunAdapter.ViewHolder holder, RunListItem item) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      FinishedRunAdapter.ViewHolder viewHolder = this.holder;
      // A negative position (RecyclerView's NO_POSITION) means the holder is not bound to a row,
      // so the click is dropped.
      if (viewHolder.getAdapterPosition() < 0) {
         return;
      }
      // The item is read from the adapter at click time by the current position, and a null item
      // ends the click.
      RunListItem item = (RunListItem) viewHolder.getAdapter().getItem(viewHolder.getAdapterPosition());
      if (item != null) {
         Function2 onItemClick = this.holder.getAdapter().getOnItemClick();
         if (onItemClick != null) {
            onItemClick.invoke(item.runId, item.isSynced);
         }
      }
   }
}
