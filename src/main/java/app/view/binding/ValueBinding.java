/*
 * Pairs a linear-layout root with one value text view passed in by the caller; it finds no views
 * itself, and getRoot returns the root.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ValueBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView value;

    public ValueBinding(@NonNull LinearLayout root, @NonNull TextView value) {
        this.root = root;
        this.value = value;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }
}
