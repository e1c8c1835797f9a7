/*
 * Runs when the daily alarm fires. It refills the remaining kids-mode time in preferences and sets
 * serrun to 0 so a running KidsService restarts its countdown. It then starts KidsTimerService to
 * schedule the next alarm.
 */
package com.rs.kidslock.kidsmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String time = sharedPrefs.getString("timer", "3");

        int timer = Integer.parseInt(time);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("KidsModeFound", 1);
        // Converts hours to milliseconds: the default "3" gives 3 × 3,600,000 = 10,800,000.
        long total = timer  * 60 * 60 * 1000;
        editor.putLong("res", total);

        editor.putInt("serrun", 0);
        editor.commit();


        Toast.makeText(context, "تایمر ریست شد", Toast.LENGTH_SHORT).show();

        context.startService(new Intent(context, KidsTimerService.class));
    }
}
