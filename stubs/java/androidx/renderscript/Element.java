// Stand-in for androidx.renderscript.Element: only the 4 x 8-bit (ARGB pixel) element is used.
package androidx.renderscript;

public class Element {
    private Element() {
    }

    /**
     * This stub ignores the context and returns a new empty Element on each call.
     */
    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
