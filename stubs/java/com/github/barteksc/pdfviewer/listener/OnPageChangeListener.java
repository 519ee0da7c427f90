// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer), not served in the 2.x form
// the app calls: called when the shown page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
