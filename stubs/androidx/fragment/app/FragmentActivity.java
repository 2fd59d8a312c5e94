// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment), built on android.app.Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** getSupportFragmentManager: the framework fragment manager of this activity. */
    public FragmentManagerImpl z() {
        return new FragmentManagerImpl(getFragmentManager());
    }
}
