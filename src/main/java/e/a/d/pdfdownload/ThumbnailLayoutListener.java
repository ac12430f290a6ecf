/*
 * Once the card has been laid out, renders a thumbnail of a File taken from a successful Resource
 * at the card's measured width and height, and shows it in the detail fragment's ivThumbnail.
 * Rendering runs in a liveData block on the IO dispatcher, observed with the fragment's view
 * lifecycle owner. When a bitmap arrives, the listener removes itself from the card's
 * ViewTreeObserver.
 */
package e.a.d.pdfdownload;

import kotlinx.coroutines.Dispatchers;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.Observer;

import app.challenge.model.Resource;

import java.io.File;
import java.util.Objects;

import ru.melrano.training_plan.detail.TrainingPlanDetailFragment;
import ru.melrano.training_plan.detail.TrainingPlanDetailFragment.DetailStateObserver;

public final class ThumbnailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CardView cardView;
    public final DetailStateObserver holder;
    public final Resource fileSource;

    public ThumbnailLayoutListener(CardView cardView, DetailStateObserver holder, Resource fileSource) {
        this.cardView = cardView;
        this.holder = holder;
        this.fileSource = fileSource;
    }

    @Override
    public void onGlobalLayout() {
        TrainingPlanDetailFragment fragment = holder.this$0;
        // Stops once the fragment has no view, since getViewLifecycleOwner throws without one and
        // the binding below needs it.
        if (fragment.getView() == null) return;
        DocumentViewModel documentViewModel = fragment.getViewModel();
        // These are read inside the layout callback, so the card has already been measured.
        int width = cardView.getWidth();
        int height = cardView.getHeight();
        // fileSource must be a Resource.Success, or the cast throws ClassCastException.
        File file = (File) ((Resource.Success) fileSource).getData();
        Objects.requireNonNull(documentViewModel);
        // Render the thumbnail off the main thread at the card's measured size
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 0L, new ThumbnailRenderBlock(file, width, height, null)).observe(holder.this$0.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Bitmap bitmap = (Bitmap) value;
                TrainingPlanDetailFragment.requireBinding(ThumbnailLayoutListener.this.holder.this$0).ivThumbnail.setImageBitmap(bitmap);
                ThumbnailLayoutListener.this.cardView.getViewTreeObserver().removeOnGlobalLayoutListener(ThumbnailLayoutListener.this);
            }
        });
    }
}
