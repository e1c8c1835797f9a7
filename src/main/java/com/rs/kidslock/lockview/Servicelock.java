/*
 * Background service that opens Lock each time the screen turns on, from the moment it is created
 * until it is destroyed. Lock stops it on a correct code, which ends the re-locking.
 */
package com.rs.kidslock.lockview;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, Lock comes back each time the screen is turned on.
 */
public class Servicelock extends Service {
    private final BroadcastReceiver screenOn = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent lock = new Intent(context, Lock.class);
            // A service is not an activity context, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lock);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(screenOn, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is removed here so that it stops firing once the
        // service is gone.
        unregisterReceiver(screenOn);
        super.onDestroy();
    }
}
