/*
 * Opens DinamikActivity, checks that it builds ten tabs labelled by index, and checks that
 * selecting a tab moves the ViewPager to the matching page.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Screen test: DinamikActivity's tabs. */
@RunWith(RobolectricTestRunner.class)
public class DinamikActivityTest {

    @Test
    public void showsTenTabsAndTheChosenPage() {
        DinamikActivity activity = Robolectric.buildActivity(DinamikActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        ViewPager pager = activity.findViewById(R.id.viewPager);

        assertEquals(10, tabs.getTabCount());
        assertEquals("Fragment - 3", tabs.getTabAt(3).getText().toString());

        // Selecting tab 3 should move the pager; idling the main looper lets the page change and
        // its layout finish before reading.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        ArrayList<View> labels = new ArrayList<>();
        // The page for item 3 must contain a view whose text matches its tab label.
        pager.findViewsWithText(labels, "Fragment - 3", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(labels.isEmpty());
    }
}
