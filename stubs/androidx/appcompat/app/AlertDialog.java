// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX appcompat), built on android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import app.base.DialogHandle;

public class AlertDialog extends DialogHandle {
    public final AlertController q;

    public AlertDialog(Context context, int themeResId) {
        super(context, resolveDialogTheme(context, themeResId));
        q = new AlertController(this);
    }

    public static int resolveDialogTheme(Context context, int resId) {
        if ((resId >>> 24) >= 1) {
            return resId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    /** The buttons exist once the content is installed, before any OnShowListener runs. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q.o = getButton(BUTTON_POSITIVE);
    }
}
