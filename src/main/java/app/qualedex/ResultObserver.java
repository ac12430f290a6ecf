package app.qualedex;

import c0.q.h0_2;
import c0.v.i;

public final class ResultObserver<T> implements h0_2 {
    public final QualeDexViewModel viewModel;

    @Override
    public void a(Object value) {
        i list = (i) value;
        this.viewModel.pagedListSource.j(list);
    }

    public ResultObserver(QualeDexViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
