/*
 * Holds a FrameLayout root and its ImageView. Unlike the other bindings here, it has no inflate or
 * bind method, so callers must construct it from views they have already found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ImageBinding implements ViewBinding {
  public final FrameLayout root;

  public final ImageView image;

  public ImageBinding(FrameLayout rootView, ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
