// Stand-in for androidx.fragment.app.DialogFragment (AndroidX fragment): a Fragment that shows the Dialog of onCreateDialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    Dialog dialog;
    boolean dismissed;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog == null) {
            dialog = onCreateDialog(null);
            dialog.setOnDismissListener(d -> y0(true, true));
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** dismiss: closes the dialog and removes this fragment. */
    public void y0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getFragmentManager() != null) {
            android.app.FragmentTransaction transaction = getFragmentManager().beginTransaction().remove(this);
            if (allowStateLoss) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commit();
            }
        }
    }

    /** show */
    public void B0(FragmentManager manager, String tag) {
        dismissed = false;
        manager.a.beginTransaction().add(this, tag).commit();
    }
}
