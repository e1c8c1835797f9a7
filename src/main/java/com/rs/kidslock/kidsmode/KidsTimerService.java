/*
 * Schedules the daily kids-mode reset. Each start sets a one-shot wake-up alarm for the next 05:01
 * that broadcasts to AlarmReceiver. AlarmReceiver in turn starts this service again, so the chain
 * repeats every day.
 */
package com.rs.kidslock.kidsmode;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

public class KidsTimerService extends Service {
   static Context appContext;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
    }
    static final int RQS_1 = 1;

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);



        // Schedule the next reset for 05:01, tomorrow if that time has already passed today
        Calendar cal = Calendar.getInstance();
        Calendar cal2=(Calendar)cal.clone();
        cal2.set(Calendar.HOUR_OF_DAY, 5);
        cal2.set(Calendar.MINUTE, 1);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        // Example: at 07:00 today's 05:01 is already past, so the alarm moves to 05:01 tomorrow;
        // at 04:00 it stays today.
        if(cal2.compareTo(cal) <=0)
            cal2.add(Calendar.DATE, 1);
        setAlarm(cal2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setAlarm(Calendar targetCal){



        Intent intent = new Intent(appContext, AlarmReceiver.class);
        // The request code and intent are the same each time, so the PendingIntent matches the
        // earlier one and set() replaces that alarm rather than adding another.
        PendingIntent pendingIntent =
                PendingIntent.getBroadcast(appContext, RQS_1, intent, 0);
        AlarmManager alarmManager =
                (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);

    }

}
