/*
 * Hosts the navigation graph in a bare FragmentActivity instead of the app's own activity, so only
 * the graph and the two fragments' buttons are exercised. Each click is followed by idling the
 * main looper, so the fragment transaction scheduled by the navigation has run before the current
 * destination and the shown fragment are checked.
 */
package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Test of the navigation graph: FirstFragment to SecondFragment and back. */
@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    @Test
    public void firstFragmentGoesToSecondAndBack() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = NavHostFragment.create(R.xml.nav_graph);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavController nav = host.getNavController();
        assertTrue(shown(host) instanceof FirstFragment);

        host.requireView().findViewById(R.id.button_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.SecondFragment, nav.getCurrentDestination().getId());
        assertTrue(shown(host) instanceof SecondFragment);

        host.requireView().findViewById(R.id.button_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
        assertTrue(shown(host) instanceof FirstFragment);
    }

    /**
     * NavHostFragment sets the destination it shows as the primary navigation fragment of its
     * child manager, which is how the visible fragment is found here.
     */
    private static Fragment shown(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
