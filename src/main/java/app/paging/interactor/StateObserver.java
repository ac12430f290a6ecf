/*
 * Passes each observed PagedList into the view model's pages LiveData through postValue, which may
 * be called from a background thread.
 */
package app.paging.interactor;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class StateObserver<T> implements Observer {
   public final PagingViewModel viewModel;

   public StateObserver(PagingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onChanged(Object value) {
      PagedList list = (PagedList) value;
      this.viewModel.pages.postValue(list);
   }
}
