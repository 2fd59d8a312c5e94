// Stand-in for com.rarepebble.colorpicker.ColorPreference (rarepebble colour picker): a colour stored as an int, shown as a swatch.
package com.rarepebble.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.preference.DialogPreference;
import androidx.preference.PreferenceManager;

public class ColorPreference extends DialogPreference {
    public int color;

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attach(PreferenceManager preferenceManager) {
        super.attach(preferenceManager);
        color = store().getInt(z, defaultValue == null ? Color.WHITE : Color.parseColor(defaultValue));
    }

    /** Stores the picked colour when the change listener allows it. */
    public void setColor(int picked) {
        if (callChangeListener(picked)) {
            color = picked;
            store().edit().putInt(z, picked).apply();
            A();
        }
    }

    @Override
    protected View createWidget(Context context) {
        View swatch = new View(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return swatch;
    }

    @Override
    public void A() {
        super.A();
        if (widget != null) {
            widget.setBackgroundColor(color);
        }
    }
}
