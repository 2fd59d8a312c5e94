// Stand-in for com.google.android.material.snackbar.Snackbar (Material components): a short-lived bar added at the bottom of the screen.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Snackbar {
    final ViewGroup parent;
    final LinearLayout bar;
    final int duration;

    Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(32, 24, 32, 24);
        TextView message = new TextView(parent.getContext());
        message.setText(text);
        message.setTextColor(Color.WHITE);
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** make; duration -2 indefinite, -1 short, 0 long. */
    public static Snackbar j(View view, CharSequence text, int duration) {
        View parent = view;
        while (!(parent instanceof FrameLayout) && parent.getParent() instanceof View) {
            parent = (View) parent.getParent();
        }
        return new Snackbar((ViewGroup) parent, text, duration);
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        Button action = new Button(parent.getContext());
        action.setText(text);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            b(1);
        });
        bar.addView(action);
        return this;
    }

    /** show */
    public void l() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (duration != -2) {
            bar.postDelayed(() -> b(2), duration == -1 ? 1500 : 2750);
        }
    }

    /** dismiss, with the dismiss event code */
    public void b(int event) {
        parent.removeView(bar);
    }
}
