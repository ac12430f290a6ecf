package app.training.card.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for a plan card with two buttons, an image, two progress bars, a text view and a
 * card view under a frame layout root. The two progress bars are kept in argument order.
 */
public final class PlanCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final Button button;
    public final MaterialButton materialButton;
    public final ImageView imageView;
    public final ProgressBar firstProgressBar;
    public final ProgressBar secondProgressBar;
    public final TextView text;
    public final CardView cardView;

    public PlanCardBinding(FrameLayout frameLayout, Button button, MaterialButton materialButton, ImageView imageView, ProgressBar progressBar, ProgressBar progressBar2, TextView textView, CardView cardView) {
        this.root = frameLayout;
        this.button = button;
        this.materialButton = materialButton;
        this.imageView = imageView;
        this.firstProgressBar = progressBar;
        this.secondProgressBar = progressBar2;
        this.text = textView;
        this.cardView = cardView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
