package app.training.card.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c0.d0.a;

/**
 * View binding for a list screen: recycler view, button, progress bar, text and an inner linear
 * layout container under a frame layout root.
 */
public final class PlanListBinding implements a {
    public final FrameLayout root;
    public final Button button;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView text;
    public final LinearLayout container;

    public PlanListBinding(FrameLayout frameLayout, Button button, ProgressBar progressBar, RecyclerView recyclerView, TextView textView, LinearLayout linearLayout) {
        this.root = frameLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.text = textView;
        this.container = linearLayout;
    }

    @Override
    public View a() {
        return this.root;
    }
}
