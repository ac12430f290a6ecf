/*
 * LiveData observer that casts each emitted value to a PagedList and posts it to the paged list
 * source held by the given view model.
 */
package app.qualedex;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ResultObserver<T> implements Observer {
    public final QualeDexViewModel viewModel;

    @Override
    public void onChanged(Object value) {
        PagedList list = (PagedList) value;
        this.viewModel.getPagedListSource().postValue(list);
    }

    public ResultObserver(QualeDexViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
