// Stand-in for androidx.renderscript.ScriptIntrinsicBlur: a two-pass box blur (horizontal, then
// vertical) of the input's ARGB pixels, radius 0..25 rounded to whole pixels.
package androidx.renderscript;

public class ScriptIntrinsicBlur {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * This stub ignores the Element, while the real create rejects elements other than U8_4 or U8.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
        if (radius <= 0f || radius > 25f) {
            throw new IllegalArgumentException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** Blurs the input into output; both must have the same size. */
    public void forEach(Allocation output) {
        // This stub rounds the radius to whole pixels and runs a box blur, while the real
        // intrinsic applies a Gaussian kernel that uses the fractional radius.
        int r = Math.round(radius);
        int[] temp = new int[input.pixels.length];
        blurLines(input.pixels, temp, input.width, input.height, r, true);
        blurLines(temp, output.pixels, input.width, input.height, r, false);
    }

    /** Averages each pixel with the r pixels on either side along rows or columns (edges repeat). */
    private static void blurLines(int[] src, int[] dst, int width, int height, int r, boolean rows) {
        int lines = rows ? height : width;
        int length = rows ? width : height;
        int step = rows ? 1 : width;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = rows ? line * width : line;
            int[] sum = new int[4];
            for (int k = -r; k <= r; k++) {
                add(sum, src[start + clamp(k, length) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = (sum[0] / window) << 24 | (sum[1] / window) << 16
                        | (sum[2] / window) << 8 | (sum[3] / window);
                add(sum, src[start + clamp(i + r + 1, length) * step], 1);
                add(sum, src[start + clamp(i - r, length) * step], -1);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(index, length - 1));
    }

    private static void add(int[] sum, int color, int sign) {
        sum[0] += sign * (color >>> 24);
        sum[1] += sign * ((color >> 16) & 0xFF);
        sum[2] += sign * ((color >> 8) & 0xFF);
        sum[3] += sign * (color & 0xFF);
    }
}
