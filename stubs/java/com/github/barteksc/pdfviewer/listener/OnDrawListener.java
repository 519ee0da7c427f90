// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer), not served in the 2.x form
// the app calls: the listener PDFView.Configurator.onDraw/onDrawAll take.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
