/*
 * Binds the image_frame layout: a FrameLayout root holding one required ImageView, exposed as
 * splashImage. The inflate overloads inflate the layout and pass it to bind, which looks up the
 * view and throws if it is absent.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ImageFrameBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView splashImage;

    @NonNull @Override public View getRoot() { return root; }

    public ImageFrameBinding(FrameLayout root, ImageView image) {
        this.root = root;
        this.splashImage = image;
    }


    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand afterwards.
        // Because of that, parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.image_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageFrameBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.splashImage;
            ImageView splashImage = rootView.findViewById(id);
            if (splashImage == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a layout with another root type throws
            // ClassCastException here.
            return new ImageFrameBinding((FrameLayout) rootView, splashImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
