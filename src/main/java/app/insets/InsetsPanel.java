/*
 * Contract for a panel that applies window insets to a view, detaches a view and lists string
 * labels.
 */
package app.insets;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

public interface InsetsPanel {
    void applyInsets(View view, WindowInsets windowInsets);

    void detachView(View view);

    List<String> getLabels();

    public interface LabelSource {
        String getLabel();
    }

}
