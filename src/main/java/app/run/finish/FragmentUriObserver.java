/*
 * On each observed Uri, starts building a short deep link for the fragment's context and attaches
 * a success listener, which gets this observer and the Uri, and a failure listener that gets this
 * observer. Nothing happens while the fragment has no context or when no task is returned.
 */
package app.run.finish;

import android.content.Context;
import android.net.Uri;

import app.common.CommonKt;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.concurrent.Executor;

import ru.melrano.challenge.run.finish.view.FinishRunFragment;

public final class FragmentUriObserver<T> implements Observer {
   public final FinishRunFragment fragment;

   public FragmentUriObserver(FinishRunFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      Uri uri = (Uri) value;
      Context context = this.fragment.getContext();
      if (context != null) {
         Task task = CommonKt.createShortDeepLink(context, null);
         if (task != null) {
            TaskSuccessListener successListener = new TaskSuccessListener<>(this, uri);
            Task taskImpl = task;
            // Both listeners run on the main thread rather than on whatever thread completes the
            // task.
            Executor executor = TaskExecutors.MAIN_THREAD;
            taskImpl.addOnSuccessListener(executor, successListener);
            taskImpl.addOnFailureListener(executor, new TaskFailureListener(this));
         }
      }
   }
}
