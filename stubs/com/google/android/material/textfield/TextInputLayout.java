// Stand-in for com.google.android.material.textfield.TextInputLayout (Material components): a vertical layout with an error line under its field.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    TextView error;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the text under the field; null or empty hides it. */
    public void setError(CharSequence text) {
        if (error == null) {
            error = new TextView(getContext());
            error.setTextColor(Color.RED);
            addView(error);
        }
        error.setText(text);
        error.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
