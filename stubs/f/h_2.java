// Stand-in for f.h_2 (AndroidX appcompat, obfuscated AppCompatActivity), built on android.app.Activity.
package f;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.Configuration;

import appcompat.CompatActivity;

public class h_2 extends CompatActivity {

    /** Applies the night mode chosen with AppCompatDelegate.setDefaultNightMode (1 light, 2 dark). */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int mode = AppCompatDelegate.nightMode;
        if (mode == 1 || mode == 2) {
            Configuration night = new Configuration();
            night.uiMode = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(night);
        }
    }

    /** setSupportActionBar; the activity's theme must have no window action bar. */
    public void F(androidx.appcompat.widget.Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a_2 D() {
        ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        return new a_2() {
            @Override
            public void m(boolean showHomeAsUp) {
                bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            }
        };
    }
}
