// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment), built on android.app.Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    /** arguments */
    public Bundle t;
    public FragmentManager F;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        t = getArguments();
        F = new FragmentManager(getFragmentManager());
    }

    /** requireActivity */
    public FragmentActivity l0() {
        if (m() == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return m();
    }

    /** requireContext */
    public Context m0() {
        return l0();
    }

    /** getActivity */
    public FragmentActivity m() {
        return (FragmentActivity) getActivity();
    }

    /** getContext */
    public Context p() {
        return getContext();
    }

    /** getString */
    public String I(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public void x0(Intent intent) {
        startActivity(intent);
    }

    /** setArguments */
    public void r0(Bundle args) {
        setArguments(args);
        t = args;
    }

    /** setTargetFragment */
    public void w0(Fragment fragment, int requestCode) {
        setTargetFragment(fragment, requestCode);
    }
}
