package com.rs.kidslock.lockview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.rs.kidslock.R;

/**
 * Shown when kids time is over. The parent's pass code stops Servicelock and closes it.
 */
public class Lock extends PassCode {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText("زمان حالت کودک تمام شد");
    }

    @Override
    protected void unlocked() {
        stopService(new Intent(this, Servicelock.class));
        finish();
    }
}
