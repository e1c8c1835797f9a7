/*
 * Numeric variant of EditTextPreference that keeps the parent's dialog. It only restyles the
 * EditText the parent adds, giving it a digit keyboard, a range filter and large centered text.
 */
package com.lb.material_preferences_library.custom_preferences;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NumberEditTextPreference extends EditTextPreference {



    public NumberEditTextPreference(Context context) {
        super(context);
    }

    public NumberEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberEditTextPreference(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected View onCreateView(ViewGroup parent) {
        return super.onCreateView(parent);
    }
    @Override
    protected void onAddEditTextToDialogView(View dialogView, EditText editText) {
        super.onAddEditTextToDialogView(dialogView, editText);


            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Replaces any filters already on the field with one InputFilterMinMax built from the
            // bounds "1" and "24".
            editText.setFilters(new InputFilter[]{new InputFilterMinMax("1", "24")});
            // Selecting all on focus lets the first keystroke replace the shown value instead of
            // appending to it.
            editText.setSelectAllOnFocus(true);
            editText.setHint("عدد وارد کنید");
            editText.setGravity(Gravity.CENTER);
            // The single-argument setTextSize takes scaled pixels, so 25 follows the user's font
            // scale.
            editText.setTextSize(25);


    }





}
