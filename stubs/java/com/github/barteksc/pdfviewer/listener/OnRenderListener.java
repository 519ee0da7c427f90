// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer), not served in the 2.x form
// the app calls: called once, when the document is first rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
