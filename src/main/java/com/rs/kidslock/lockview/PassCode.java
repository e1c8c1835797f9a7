/*
 * Pass code screen whose OK button runs check, which compares the typed text with the stored code
 * and calls unlocked on a match. The first accepted code becomes the stored one, and Lock replaces
 * unlocked to change what a correct code leads to.
 */
package com.rs.kidslock.lockview;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rs.kidslock.R;
import com.rs.kidslock.kidsmode.KidsSettings;

public class PassCode extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.passcode);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    /**
     * The first code typed is saved under "passcode"; after that a typed code must equal it.
     */
    private void check() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String code = ((EditText) findViewById(R.id.code)).getText().toString();
        String saved = sharedPrefs.getString("passcode", null);
        // Empty text is refused even before any code exists, so the stored code is never empty;
        // with "1234" saved, typing "99" only shows the error toast.
        if (code.isEmpty() || (saved != null && !saved.equals(code))) {
            Toast.makeText(this, "رمز اشتباه است", Toast.LENGTH_SHORT).show();
            return;
        }
        if (saved == null) {
            // commit writes before it returns, so the code is on disk before unlocked runs.
            sharedPrefs.edit().putString("passcode", code).commit();
        }
        unlocked();
    }

    /**
     * By default a correct code opens KidsSettings; Lock overrides this to stop Servicelock
     * instead.
     */
    protected void unlocked() {
        startActivity(new Intent(this, KidsSettings.class));
        finish();
    }
}
