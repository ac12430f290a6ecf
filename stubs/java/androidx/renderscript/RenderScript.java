// Stand-in for androidx.renderscript.RenderScript (the support RenderScript context): the blur is
// done in plain Java (see ScriptIntrinsicBlur), so the context holds nothing.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {
    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /**
     * This stub's body is empty, unlike the real context, which releases its resources here.
     */
    public void destroy() {
    }
}
