// Stand-in for androidx.gridlayout's GridLayout (androidx.gridlayout:gridlayout is not served):
// the framework's android.widget.GridLayout under the AndroidX name.
package androidx.gridlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GridLayout extends android.widget.GridLayout {
    public GridLayout(Context context) {
        super(context);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
