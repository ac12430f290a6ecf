/*
 * A binding with no views: getRoot returns null, so any caller that uses the root must handle
 * null.
 */
package app.view.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    public EmptyBinding() {}

    @Nullable
    @Override
    public View getRoot() {
        return null;
    }
}
