/*
 * Robolectric shadow for the platform's PdfProcessor. create reads the whole descriptor and
 * records a width and height for each page object whose MediaBox matches PAGE. The page count and
 * size methods answer from that list. Retaining, releasing, rendering and teardown do nothing, so
 * a bitmap passed to renderPage keeps whatever pixels it already had.
 */
package com.tools.box.barrage.activities;

import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The platform's PDF engine (pdfium, behind PdfRenderer) is native and Robolectric has none: this
 * one reads the page sizes of a plain PDF's page objects and draws no content.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
public class ShadowPdfProcessor {
    /**
     * Matches only this exact spacing, with a 0 0 origin and whole-number sizes; "/Type /Page
     * /MediaBox [0 0 612 792]" records 612 by 792. "/Type /Pages" never matches, because a space
     * must follow "/Page".
     */
    private static final Pattern PAGE = Pattern.compile("/Type /Page /MediaBox \\[0 0 (\\d+) (\\d+)\\]");
    private final List<int[]> pages = new ArrayList<>();

    @Implementation
    protected void create(ParcelFileDescriptor input, android.graphics.pdf.LoadParams params) throws IOException {
        byte[] bytes = new FileInputStream(input.getFileDescriptor()).readAllBytes();
        // ISO-8859-1 maps each byte to exactly one char, so binary streams decode without errors
        // and the regex sees every byte.
        Matcher page = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
        while (page.find()) {
            pages.add(new int[]{Integer.parseInt(page.group(1)), Integer.parseInt(page.group(2))});
        }
        // Files shorter than five bytes, or not starting with "%PDF-", end in an IOException. This
        // check runs after the pages are scanned.
        if (!new String(bytes, 0, Math.min(5, bytes.length), StandardCharsets.ISO_8859_1).equals("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
    }

    @Implementation
    protected int getNumPages() {
        return pages.size();
    }

    @Implementation
    protected int getPageWidth(int index) {
        // An index past the recorded pages throws IndexOutOfBoundsException from the list.
        return pages.get(index)[0];
    }

    @Implementation
    protected int getPageHeight(int index) {
        return pages.get(index)[1];
    }

    @Implementation
    protected void retainPage(int index) {
    }

    @Implementation
    protected void releasePage(int index) {
    }

    @Implementation
    protected void renderPage(int index, android.graphics.Bitmap bitmap, android.graphics.Rect clip, android.graphics.Matrix transform,
            android.graphics.pdf.RenderParams params, boolean renderFormFields) {
    }

    @Implementation
    protected void ensurePdfDestroyed() {
    }
}
