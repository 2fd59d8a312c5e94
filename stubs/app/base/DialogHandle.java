// Stand-in for app.base.DialogHandle (AndroidX appcompat, made-up name of AppCompatDialog), built on android.app.AlertDialog.
package app.base;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHandle extends AlertDialog {

    public DialogHandle(Context context, int themeResId) {
        super(context, themeResId);
    }
}
