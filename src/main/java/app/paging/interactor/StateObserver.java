package app.paging.interactor;

import c0.q.h0_2;
import c0.v.i;

public final class StateObserver<T> implements h0_2 {
   public final PagingViewModel viewModel;

   public StateObserver(PagingViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(Object value) {
      i list = (i) value;
      // Passes every observed list on to the view model's pages.
      this.viewModel.pages.j(list);
   }
}
