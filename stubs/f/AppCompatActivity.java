// Stand-in for AppCompatActivity of AndroidX appcompat (obfuscated package), built on android.app.Activity.
package f;

import android.content.Context;
import android.content.res.Configuration;

import appcompat.CompatActivity;

public class AppCompatActivity extends CompatActivity {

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
    public ActionBar D() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        return new ActionBar() {
            @Override
            public void m(boolean showHomeAsUp) {
                bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
            }
        };
    }
}
