/*
 * Shows a swipeable pager of help images the first time and sends every later start straight to
 * the pass code screen. The choice rests on the firstrun preference, so the pager is built only
 * while that value is not 1.
 */
package com.rs.kidslock.helpview;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.rs.kidslock.R;
import com.rs.kidslock.lockview.PassCode;

public class HelpActivity extends FragmentActivity {
    private static final int[] PAGES = {R.drawable.help1, R.drawable.help2};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SimpleFragment stores firstrun = 1 once the help has been read.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("firstrun", 0) == 1) {
            startActivity(new Intent(this, PassCode.class));
            // finish() only schedules the close, so the return below is what stops the layout and
            // pager from being built anyway.
            finish();
            return;
        }
        setContentView(R.layout.activity_help);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The adapter makes page fragments on demand from PAGES; with two images, position 1 gets
        // flag 1 and position 0 gets 0.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the last page shows the option button.
                return SimpleFragment.newInstance(PAGES[position], position == PAGES.length - 1 ? 1 : 0);
            }

            @Override
            public int getCount() {
                // getItem indexes PAGES directly, so the count must come from the same array.
                return PAGES.length;
            }
        });
    }
}
