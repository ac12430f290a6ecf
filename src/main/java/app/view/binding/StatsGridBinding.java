/*
 * Holds a GridLayout root with four text views supplied by the caller; nothing here inflates or
 * searches for views.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatsGridBinding implements ViewBinding {
    @NonNull
    public final GridLayout root;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    public StatsGridBinding(@NonNull GridLayout root, @NonNull TextView text1, @NonNull TextView text2,
                             @NonNull TextView text3, @NonNull TextView text4) {
        this.root = root;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
