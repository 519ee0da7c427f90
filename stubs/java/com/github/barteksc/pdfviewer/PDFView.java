// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer). The served fork has another
// API and its native renderer can't load off a device, so this plain View takes the 2.x calls the app makes:
// it opens the given file, counts its pages ("/Type /Page" objects), shows one page at a time and calls the
// page, render, draw and tap listeners as the library does. It does not paint the PDF's content.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Load here reads and scans the whole file synchronously on the calling thread, whereas the 2.x
 * library decodes the document in a background task and reports back later. After load, pageCount,
 * pageRatio, zoom and currentPage alone drive onDraw.
 */
public class PDFView extends View {

    private static final String TAG = "PDFView";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final Paint paint = new Paint();
    private final GestureDetector gestures;
    private Configurator config;
    private int pageCount;
    private int currentPage;
    private float pageRatio = 842f / 595f;
    private float zoom = 1f;
    private boolean rendered;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTapListener != null && config.onTapListener.onTap(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (config == null || !config.enableDoubletap) return false;
                // Double tap here only toggles between 1 and 1.75, with no animation. The library
                // steps through its mid zoom (1.75) and its max zoom (3) before it resets, and
                // animates each change.
                zoom = zoom > 1f ? 1f : 1.75f;
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (config == null || !config.enableSwipe || e1 == null) return false;
                float delta = config.swipeHorizontal ? e1.getX() - e2.getX() : e1.getY() - e2.getY();
                // Each fling moves exactly one page, whatever its velocity. The library instead
                // scrolls the document continuously.
                jumpTo(currentPage + (delta > 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Fits the page width to the view width. */
    public void fitToWidth() {
        zoom = 1f;
        invalidate();
    }

    public int getPageCount() {
        return pageCount;
    }

    private void load(Configurator configurator) {
        this.config = configurator;
        this.rendered = false;
        this.zoom = 1f;
        try {
            String text = new String(Files.readAllBytes(configurator.file.toPath()), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF")) throw new IOException("Not a PDF file: " + configurator.file);
            // Any non-null password passes this check. The library checks the password when it
            // opens the document and fails on a wrong one.
            if (text.contains("/Encrypt") && configurator.password == null) {
                throw new IOException("Password required: " + configurator.file);
            }
            int pages = 0;
            Matcher m = PAGE.matcher(text);
            while (m.find()) pages++;
            if (pages == 0) throw new IOException("No pages in " + configurator.file);
            Matcher box = MEDIA_BOX.matcher(text);
            if (box.find()) {
                float w = Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1));
                float h = Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2));
                if (w > 0 && h > 0) pageRatio = h / w;
            }
            pageCount = pages;
        } catch (IOException | RuntimeException e) {
            // The page that can't be shown is reported and drawn in invalidPageColor.
            pageCount = 0;
            Log.e(TAG, "load pdf error", e);
            if (configurator.onPageErrorListener != null) {
                // Load failures go to onPageError with defaultPage here. The 2.x library reports
                // them to an OnErrorListener, which is set by onError, a setter this Configurator
                // lacks. It logs only when no such listener is set.
                configurator.onPageErrorListener.onPageError(configurator.defaultPage, e);
            }
            invalidate();
            return;
        }
        currentPage = -1;
        jumpTo(configurator.defaultPage);
        // First render once the view has its size.
        post(new Runnable() {
            @Override
            public void run() {
                if (config != configurator || rendered) return;
                rendered = true;
                if (config.onRenderListener != null) {
                    config.onRenderListener.onInitiallyRendered(pageCount, pageWidth(), pageWidth() * pageRatio);
                }
            }
        });
    }

    private void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page == currentPage) return;
        currentPage = page;
        if (config.onPageChangeListener != null) config.onPageChangeListener.onPageChanged(page, pageCount);
        invalidate();
    }

    private float pageWidth() {
        return getWidth() * zoom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config == null) return;
        float width = pageWidth();
        float height = width * pageRatio;
        paint.setAntiAlias(config.antialiasing);
        paint.setColor(pageCount == 0 ? config.invalidPageColor : Color.WHITE);
        canvas.drawRect(0, 0, width, height, paint);
        if (pageCount == 0) return;
        if (config.onDrawListener != null) config.onDrawListener.onLayerDrawn(canvas, width, height, currentPage);
        if (config.onDrawAllListener != null) config.onDrawAllListener.onLayerDrawn(canvas, width, height, currentPage);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public class Configurator {
        private final File file;
        private String password;
        private int defaultPage = 0;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal = false;
        private boolean enableDoubletap = true;
        private boolean antialiasing = true;
        private int invalidPageColor = Color.WHITE;
        private OnDrawListener onDrawListener;
        private OnDrawListener onDrawAllListener;
        private OnPageErrorListener onPageErrorListener;
        private OnPageChangeListener onPageChangeListener;
        private OnTapListener onTapListener;
        private OnRenderListener onRenderListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            this.enableDoubletap = enableDoubletap;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public Configurator onDrawAll(OnDrawListener onDrawAllListener) {
            this.onDrawAllListener = onDrawAllListener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator onTap(OnTapListener onTapListener) {
            this.onTapListener = onTapListener;
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        public Configurator invalidPageColor(int invalidPageColor) {
            this.invalidPageColor = invalidPageColor;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
