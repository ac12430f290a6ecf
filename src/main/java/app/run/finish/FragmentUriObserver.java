package app.run.finish;

import android.content.Context;
import android.net.Uri;

import app.common.CommonKt;

import c0.q.h0_2;

import f.h.a.e.j.f0_2;

import java.util.concurrent.Executor;

import ru.melrano.challenge.run.finish.view.FinishRunFragment;

public final class FragmentUriObserver<T> implements h0_2 {
   public final FinishRunFragment fragment;

   public FragmentUriObserver(FinishRunFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(Object value) {
      Uri uri = (Uri) value;
      // Without a context no task is created, so the uri is dropped.
      Context context = this.fragment.p();
      if (context != null) {
         // createTask can return null; in that case nothing happens.
         f.h.a.e.j.i task = CommonKt.createTask(context, null, 1);
         if (task != null) {
            TaskSuccessListener successListener = new TaskSuccessListener<>(this, uri);
            f0_2 taskImpl = (f0_2) task;
            Executor executor = f.h.a.e.j.k.a;
            // The success and failure listeners share one executor.
            taskImpl.f(executor, successListener);
            taskImpl.d(executor, new TaskFailureListener(this));
         }
      }
   }
}
