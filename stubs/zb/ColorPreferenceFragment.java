// Stand-in for the ColorPreferenceFragment of the rarepebble colour picker (obfuscated package): the colour dialog of a ColorPreference.
package zb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import com.rarepebble.colorpicker.ColorPreference;

public class ColorPreferenceFragment extends DialogFragment {

    /** Red, green and blue sliders over a preview; OK stores the colour in the preference named by argument "key". */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ColorPreference preference = (ColorPreference) ((PreferenceFragmentCompat) getTargetFragment()).e(t.getString("key"));
        Context context = getActivity();
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        LinearLayout preview = new LinearLayout(context);
        preview.setMinimumHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        preview.setBackgroundColor(preference.color);
        box.addView(preview);
        SeekBar[] bars = new SeekBar[3];
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                preview.setBackgroundColor(pick(bars));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        for (int i = 0; i < 3; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(255);
            bars[i].setProgress(preference.color >> (16 - 8 * i) & 0xFF);
            bars[i].setOnSeekBarChangeListener(update);
            box.addView(bars[i]);
        }
        return new AlertDialog.Builder(context).setView(box)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> preference.setColor(pick(bars)))
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    static int pick(SeekBar[] bars) {
        return Color.rgb(bars[0].getProgress(), bars[1].getProgress(), bars[2].getProgress());
    }
}
