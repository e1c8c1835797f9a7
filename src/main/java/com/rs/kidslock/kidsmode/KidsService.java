/*
 * Runs the kids-mode countdown as a foreground service. onStart reads the remaining milliseconds
 * from the "res" preference, falling back to the full "timer" hours. It then runs a one-second
 * CountDownTimer that saves the remaining time on every tick and updates a notification. When
 * AlarmReceiver sets serrun to 0, the next tick restarts the countdown from the refilled value.
 * When time runs out it starts Servicelock and the Lock activity and sets KidsModeFound to 2;
 * onDestroy saves the remaining time so the next start resumes from it.
 */
package com.rs.kidslock.kidsmode;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.rs.kidslock.R;
import com.rs.kidslock.lockview.Lock;
import com.rs.kidslock.lockview.Servicelock;

public class KidsService extends Service {
	 static SharedPreferences sharedPrefs;
	 private long total;
	 NotificationManager notificationManager;
	 /**
	  * Static so the static save() can reach preferences. It is set in onCreate, so save() must
	  * not run before the service is created.
	  */
	 static Context appContext;
	 boolean firstTick=true;
	 int year;

	 int hour=22;
	 int minute=33;
	 int second=00;	

	 int monthDay=28;
	 int month=7;

	
	 /**
	  * Filled by onTick and read by Notify. mDisplayDays is never assigned, so it stays 0 and the
	  * hours carry the whole remainder.
	  */
	 private int mDisplaySeconds = 0;
	 private int mDisplayMinutes = 0;
	 private int mDisplayHours = 0;
	 private int mDisplayDays = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		appContext=getApplicationContext();
        save("serrun",1);
		super.onCreate();		
	}
public static void save(String key,int data)
{
	 sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
	 Editor editor = sharedPrefs.edit();
	 editor.putInt(key, data);
	 editor.commit();
}
	CountDownTimer countDownTimer;
	int seconds;
	int remainingSeconds ;

	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) intent.getIntExtra("usable", 1);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

		String timer = prefs.getString("timer", "3");
		int hours = Integer.parseInt(timer);
		// With no saved "res", the countdown starts at the full timer, e.g. "3" gives 10,800,000
		// ms.
		long restore=prefs.getLong("res",hours  * 60 * 60 * 1000);
		total=hours *60*60*1000;


		Log.d("run", "true");
		
		countDownTimer=   new CountDownTimer(restore, 1000) {
			public void onTick(long millisUntilFinished) {
				total=millisUntilFinished;
				sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
				// AlarmReceiver sets serrun to 0 on reset: count down again from the new "res".
				if (sharedPrefs.getInt("serrun", 1) == 0) { cancel(); save("serrun", 1); onStart(intent, startId); return; }
				Editor editor = sharedPrefs.edit();
				editor.putLong("res", total);
				editor.commit();
				// Example: 3,725,000 ms left is 3725 s, giving 1 hour, (3725 − 3600) / 60 = 2
				// minutes and 3725 % 60 = 5 seconds.
				mDisplayHours =(int) (((millisUntilFinished / 1000 - mDisplayDays * 86400) / 3600));
				mDisplayMinutes = (int) (((millisUntilFinished / 1000) - (mDisplayDays * 86400 + mDisplayHours * 3600)) / 60);
				mDisplaySeconds = (int) (((millisUntilFinished / 1000) % 60));

				if(firstTick)
				{
					// Only the first tick sets seconds. The firstTick flag blocks later updates.
					seconds=(int)millisUntilFinished/1000;
					firstTick=false;
				}
				remainingSeconds=(int)millisUntilFinished/1000;
				Notify("زمان باقی مانده: " + millisUntilFinished / 1000,remainingSeconds,seconds);


			}

			public void onFinish() {
				Notify("تمام شد!",remainingSeconds,seconds);

				stopForeground(true);
				notificationManager.cancel(456);

				appContext.startService(new Intent(appContext, Servicelock.class));
				Intent a = new Intent(appContext, Lock.class);
				a.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK.
				appContext.startActivity(a);

				SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
				Editor editor = sharedPrefs.edit();
				editor.putInt("KidsModeFound", 2);
				editor.commit();
				save("serrun",0);
				stopSelf();




			}
		}.start();

	}

private void Notify(String s,int remainingSeconds,long seconds)
{


	Notification noti = new NotificationCompat.Builder(this)
            .setContentTitle("زمان باقی مانده از حالت کودک")
            .setContentText("زمان باقی مانده:" + mDisplayHours + " ساعت" + mDisplayMinutes + " دقیقه" + mDisplaySeconds + " ثانیه")
            .setSmallIcon(R.drawable.ic_launcher).build();

	// Reusing id 456 on every tick updates one foreground notification instead of adding new ones.
	startForeground(456, noti);
}
	@Override
	public void onDestroy() {
		countDownTimer.cancel();
		Log.d("run", "false");
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		Editor editor = sharedPrefs.edit();
		// Persists the last tick's remaining time for the next onStart to resume from.
		editor.putLong("res", total);
		editor.commit();
		super.onDestroy();

	}
}
