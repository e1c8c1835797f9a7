/*
 * Robolectric tests for kids mode. KidsService counts the allowance down in the "res" preference
 * and in a foreground notification, and starts Servicelock and Lock when the allowance runs out. A
 * daily reset may replace the value the service is counting down. Lock must unlock only with the
 * stored code, and Servicelock must reopen Lock when the screen turns on.
 */
package com.rs.kidslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.rs.kidslock.kidsmode.AlarmReceiver;
import com.rs.kidslock.kidsmode.KidsService;
import com.rs.kidslock.lockview.Lock;
import com.rs.kidslock.lockview.Servicelock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class KidsModeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private ServiceController<KidsService> startKidsMode() {
        return Robolectric.buildService(KidsService.class, new Intent(app, KidsService.class)).create().startCommand(0, 1);
    }

    private static void letSecondsPass(int seconds) {
        // Advances the main looper's clock, running every task posted to the main thread within
        // that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countsDownAndKeepsTheTimeLeft() {
        prefs.edit().putString("timer", "1").commit();
        ServiceController<KidsService> kids = startKidsMode();
        assertEquals(1, prefs.getInt("serrun", 0));
        letSecondsPass(2);
        long left = prefs.getLong("res", 0);
        // A timer of "1" is one hour, 3,600,000 ms; two seconds later about 3,598,000 should be
        // left, so any value just under the full hour passes.
        assertTrue(left > 3590000 && left < 3600000);
        assertEquals(456, shadowOf(kids.get()).getLastForegroundNotificationId());
        Notification shown = shadowOf(kids.get()).getLastForegroundNotification();
        // The text holds 0 hours, 59 minutes and 58 seconds, that is 3600 - 2 seconds.
        assertEquals("زمان باقی مانده:0 ساعت59 دقیقه58 ثانیه", shadowOf(shown).getContentText());

        kids.destroy();
        letSecondsPass(3);
        // After destroy the stored value must not move, so the countdown ends with the service.
        assertEquals(left, prefs.getLong("res", 0));
    }

    @Test
    public void timeUpLocksThePhone() {
        prefs.edit().putLong("res", 1500).commit();
        // A null intent reaches onStartCommand here, as Android passes on a restart, and the
        // service must still count down.
        Robolectric.buildService(KidsService.class).create().get().onStartCommand(null, 0, 1);
        letSecondsPass(3);
        PassCodeTest.assertOpens(Servicelock.class, shadowOf(app).getNextStartedService());
        PassCodeTest.assertOpens(Lock.class, shadowOf(app).getNextStartedActivity());
        assertEquals(2, prefs.getInt("KidsModeFound", 0));
        assertEquals(0, prefs.getInt("serrun", 1));
    }

    @Test
    public void dailyResetHoldsDuringKidsMode() {
        prefs.edit().putString("timer", "1").putLong("res", 9000).commit();
        startKidsMode();
        // The reset arrives while the service counts down from 9000 ms; two seconds later res must
        // be above 3,590,000, so the service has not written back its old 9000-based value.
        new AlarmReceiver().onReceive(app, new Intent());
        letSecondsPass(2);
        assertTrue(prefs.getLong("res", 0) > 3590000);
    }

    @Test
    public void onlyThePassCodeUnlocks() {
        prefs.edit().putString("passcode", "1234").commit();
        Lock lock = Robolectric.buildActivity(Lock.class).setup().get();
        PassCodeTest.type(lock, "12");
        assertFalse(lock.isFinishing());
        PassCodeTest.type(lock, "1234");
        PassCodeTest.assertOpens(Servicelock.class, shadowOf(app).getNextStoppedService());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void screenOnBringsLockBack() {
        Robolectric.buildService(Servicelock.class).create();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Idling for zero seconds delivers the queued broadcast to the receiver that Servicelock
        // registered.
        letSecondsPass(0);
        Intent lock = shadowOf(app).getNextStartedActivity();
        PassCodeTest.assertOpens(Lock.class, lock);
        assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
