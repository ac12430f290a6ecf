/*
 * Robolectric uses this shadow for PdfProcessor on SDKs from VANILLA_ICE_CREAM on. create() reads
 * the whole file once as ISO-8859-1 text and fills three fields. The page count, size and render
 * methods read only those fields and ignore their page argument, so create must run before them
 * and every page looks the same.
 */
package ru.melrano.training;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.LoadParams;
import android.graphics.pdf.PdfProcessor;
import android.graphics.pdf.RenderParams;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

/** Stand-in for the host's PDF engine (PDFium, a native library the JVM host lacks; the framework's
 *  PdfRenderer reaches it through PdfProcessor): reads the page count and the first page's MediaBox
 *  from the file, and renders each page as a blank white sheet of that size. */
@Implements(value = PdfProcessor.class, minSdk = Build.VERSION_CODES.VANILLA_ICE_CREAM, isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * Only the first /Count found in the text is used as the page count.
     */
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    /**
     * Matches four numbers of digits, dots or minus signs; only the first match is used, so that
     * box sets the size of every page.
     */
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private int pages;
    private int width;
    private int height;

    /**
     * Does nothing, so pages, width and height stay zero until create() fills them.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected void create(ParcelFileDescriptor input, LoadParams params) throws IOException {
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), ISO_8859_1);
        Matcher count = COUNT.matcher(text), box = MEDIA_BOX.matcher(text);
        // A file without the %PDF- header, a /Count or a /MediaBox is refused with an IOException.
        if (!text.startsWith("%PDF-") || !count.find() || !box.find()) throw new IOException("not a PDF file");
        pages = Integer.parseInt(count.group(1));
        // Width is upper-right x minus lower-left x, rounded, and height likewise uses y: for [0 0
        // 200 100] that gives 200 by 100.
        width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
        height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
    }

    @Implementation
    protected int getNumPages() {
        return pages;
    }

    @Implementation
    protected int getPageWidth(int page) {
        return width;
    }

    @Implementation
    protected int getPageHeight(int page) {
        return height;
    }

    @Implementation
    protected void renderPage(int page, Bitmap bitmap, Rect clip, Matrix transform, RenderParams params, boolean renderFormFields) {
        Canvas canvas = new Canvas(bitmap);
        // The clip is set before the transform, so it is in bitmap pixels, while the white
        // rectangle is in page units and is scaled by the transform; the rest of the bitmap is
        // left as it was.
        if (clip != null) canvas.clipRect(clip);
        if (transform != null) canvas.concat(transform);
        Paint paper = new Paint();
        paper.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paper);
    }

    /**
     * No per-page or native state is held, so retaining, releasing and destroying have nothing to
     * do.
     */
    @Implementation
    protected void retainPage(int page) {
    }

    @Implementation
    protected void releasePage(int page) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
