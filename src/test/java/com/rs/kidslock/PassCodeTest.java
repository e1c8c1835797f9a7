/*
 * Robolectric tests for PassCode and KidsSettings, plus two helpers that the other tests share:
 * type enters a code and presses OK, and assertOpens checks which class an intent targets. The
 * tests cover saving the first code, matching later ones, holding the timer field to whole hours
 * from 1 to 24, and the start entry launching both services.
 */
package com.rs.kidslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.EditText;

import com.lb.material_preferences_library.custom_preferences.NumberEditTextPreference;
import com.rs.kidslock.kidsmode.KidsService;
import com.rs.kidslock.kidsmode.KidsSettings;
import com.rs.kidslock.kidsmode.KidsTimerService;
import com.rs.kidslock.lockview.PassCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Works for PassCode and Lock alike, since both use the code and ok views.
     */
    static void type(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        activity.findViewById(R.id.ok).performClick();
    }

    static void assertOpens(Class<?> expected, Intent started) {
        // Only the component class name is compared, so it fits both activity and service intents.
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstCodeIsSavedAndLaterOnesMustMatch() {
        PassCode first = Robolectric.buildActivity(PassCode.class).setup().get();
        type(first, "");
        assertNull(prefs.getString("passcode", null));
        assertFalse(first.isFinishing());
        assertEquals("رمز اشتباه است", ShadowToast.getTextOfLatestToast());
        type(first, "1234");
        assertEquals("1234", prefs.getString("passcode", null));
        assertOpens(KidsSettings.class, shadowOf(first).getNextStartedActivity());
        assertTrue(first.isFinishing());

        PassCode later = Robolectric.buildActivity(PassCode.class).setup().get();
        // "99" differs from the stored "1234", so the activity stays open and the stored code does
        // not change.
        type(later, "99");
        assertFalse(later.isFinishing());
        assertEquals("1234", prefs.getString("passcode", null));
        type(later, "1234");
        assertTrue(later.isFinishing());
    }

    @Test
    public void timerDialogTakesWholeHoursFromOneTo24() {
        KidsSettings settings = Robolectric.buildActivity(KidsSettings.class).setup().get();
        // Position 0 is the timer entry; clicking it opens its edit dialog, which starts at 3.
        settings.getListView().performItemClick(null, 0, 0);
        NumberEditTextPreference timer = (NumberEditTextPreference) settings.findPreference("timer");
        EditText field = timer.getEditText();
        assertEquals("3", field.getText().toString());
        assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType());

        field.setText("2");
        // Appending 5 would make 25, above 24, so the edit is refused and "2" stays.
        field.append("5");
        assertEquals("2", field.getText().toString());
        // 0 is below 1, so the replacement text is dropped and the old "2" is removed with it,
        // leaving the field empty.
        field.setText("0");
        assertEquals("", field.getText().toString());
        field.append("1");
        // From empty, 1 and then 2 give "1" and "12", both within range.
        field.append("2");
        ((AlertDialog) timer.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click handling finish before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12", prefs.getString("timer", null));
    }

    @Test
    public void startStartsKidsModeAndTheDailyReset() {
        KidsSettings settings = Robolectric.buildActivity(KidsSettings.class).setup().get();
        // Position 1 is the start entry.
        settings.getListView().performItemClick(null, 1, 1);
        assertOpens(KidsService.class, shadowOf(settings).getNextStartedService());
        assertOpens(KidsTimerService.class, shadowOf(settings).getNextStartedService());
        assertTrue(settings.isFinishing());
    }
}
