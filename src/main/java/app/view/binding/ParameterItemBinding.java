/*
 * Inflates the parameter item layout with no parent and resolves its name text, units text and
 * ProgressView into a ParameterItemBinding, throwing if any of the three is absent.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.melrano.challenge.run.widget.ProgressView;
import ru.melrano.green_marathon.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ParameterItemBinding implements ViewBinding {
    @NonNull
    public final TextView parameterName;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final TextView parameterUnits;
    public ParameterItemBinding(@NonNull LinearLayout root, @NonNull TextView titleView, @NonNull TextView unitsView,
                                 @NonNull ProgressView progressView) {
        this.root = root;
        this.parameterName = titleView;
        this.parameterUnits = unitsView;
        this.progressView = progressView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the root's layout attributes are not
        // resolved.
        View view = inflater.inflate(R.layout.layout_parameter_item, null, false);
        // viewId is set to each id just before its lookup, so when a nested check fails it names
        // the first missing view.
        int viewId = R.id.parameterName;
        TextView titleView = (TextView) view.findViewById(R.id.parameterName);
        if (titleView != null) {
            viewId = R.id.parameterUnits;
            TextView unitsView = (TextView) view.findViewById(R.id.parameterUnits);
            if (unitsView != null) {
                viewId = R.id.vgProgress;
                // The ProgressView field is found under R.id.vgProgress, not under its own field
                // name.
                ProgressView progressView = (ProgressView) view.findViewById(R.id.vgProgress);
                if (progressView != null) {
                    return new ParameterItemBinding((LinearLayout) view, titleView, unitsView, progressView);
                }
            }
        }
        // Example: if parameterName is found but parameterUnits is not, viewId is
        // R.id.parameterUnits here and the message names it.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
