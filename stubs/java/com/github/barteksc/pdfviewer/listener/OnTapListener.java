// Stand-in for AndroidPdfViewer 2.x (com.github.barteksc:android-pdf-viewer), not served in the 2.x form
// the app calls: called on a single tap; true when handled.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}
