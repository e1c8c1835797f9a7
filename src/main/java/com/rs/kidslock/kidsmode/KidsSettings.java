/*
 * Preference screen for kids mode: it loads kids_settings and makes its "start" entry launch the
 * countdown service and the timer service, then close.
 */
package com.rs.kidslock.kidsmode;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.rs.kidslock.R;

public class KidsSettings extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.kids_settings);
        // kids_settings must hold a "start" key, because the found preference is used with no null
        // check.
        findPreference("start").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startService(new Intent(KidsSettings.this, KidsService.class));
                startService(new Intent(KidsSettings.this, KidsTimerService.class));
                finish();
                // Returning true marks the click as handled.
                return true;
            }
        });
    }
}
