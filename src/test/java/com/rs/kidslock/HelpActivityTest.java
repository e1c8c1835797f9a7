/*
 * Robolectric test for the first-run help flow: only the last page shows the opa button, and
 * clicking it stores firstrun = 1 and opens PassCode. After that, a second launch skips the help.
 */
package com.rs.kidslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.rs.kidslock.helpview.HelpActivity;
import com.rs.kidslock.lockview.PassCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Test
    public void lastPageButtonEndsHelpAndOpensPassCode() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewGroup pager = (ViewGroup) help.findViewById(R.id.pager);
        // Both pages are children of the pager because the page next to the current one is also
        // laid out.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(R.id.opa).getVisibility());
        View button = pager.getChildAt(1).findViewById(R.id.opa);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(help).getInt("firstrun", 0));
        PassCodeTest.assertOpens(PassCode.class, shadowOf(help).getNextStartedActivity());
        assertTrue(help.isFinishing());

        // A fresh activity reads the stored flag and goes to PassCode without building the pager.
        HelpActivity again = Robolectric.buildActivity(HelpActivity.class).setup().get();
        PassCodeTest.assertOpens(PassCode.class, shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }
}
