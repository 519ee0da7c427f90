// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer), not served in the 2.x form
// the app calls: called when a page can't be rendered.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
