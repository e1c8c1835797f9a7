/*
 * Robolectric tests for the daily reset: KidsTimerService must schedule a wake-up alarm for the
 * next 05:01 that broadcasts to AlarmReceiver, and AlarmReceiver must refill the allowance from
 * the timer setting, reset the mode flags and restart the timer service. A third test checks that
 * all five Font typefaces load.
 */
package com.rs.kidslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.rs.kidslock.font.Font;
import com.rs.kidslock.kidsmode.AlarmReceiver;
import com.rs.kidslock.kidsmode.KidsTimerService;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyResetTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void alarmIsSetForTheNext0501() {
        // Taken before the service starts, so the alarm must land strictly after this moment and
        // at most one day later.
        long now = System.currentTimeMillis();
        Robolectric.buildService(KidsTimerService.class, new Intent()).create().startCommand(0, 1);
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 * 3600 * 1000 = 86,400,000 ms, one day, which still fits in an int before it is added
        // to the long.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + 24 * 3600 * 1000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(5, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(1, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent must be a broadcast aimed at AlarmReceiver, which the next
        // test then calls directly.
        ShadowPendingIntent operation = shadowOf(alarm.operation);
        assertTrue(operation.isBroadcast());
        PassCodeTest.assertOpens(AlarmReceiver.class, operation.getSavedIntent());
    }

    @Test
    public void alarmResetsTheAllowance() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Stale state: 5 ms left, KidsModeFound 2 and serrun 1, with a timer of 2 hours.
        prefs.edit().putString("timer", "2").putLong("res", 5).putInt("KidsModeFound", 2).putInt("serrun", 1).commit();
        new AlarmReceiver().onReceive(app, new Intent());
        // A timer of "2" hours becomes 2 * 3600 * 1000 = 7,200,000 ms.
        assertEquals(7200000, prefs.getLong("res", 0));
        assertEquals(1, prefs.getInt("KidsModeFound", 0));
        assertEquals(0, prefs.getInt("serrun", 1));
        assertEquals("تایمر ریست شد", ShadowToast.getTextOfLatestToast());
        PassCodeTest.assertOpens(KidsTimerService.class, shadowOf(app).getNextStartedService());
    }

    @Test
    public void fontsLoadFromAssets() {
        Font font = new Font();
        assertNotNull(font.Yekan(app));
        assertNotNull(font.Kodak(app));
        assertNotNull(font.Number(app));
        assertNotNull(font.Iran(app));
        assertNotNull(font.IranSans(app));
    }
}
