// Stand-in for androidx.appcompat.app.AlertController (AndroidX appcompat): the button and content holder of an AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public class AlertController {
    public final android.app.AlertDialog dialog;
    /** positive button */
    public Button o;

    public AlertController(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class AlertParams {
        public View s;
        public DialogInterface.OnCancelListener m;
        public DialogInterface.OnDismissListener n;
        public DialogInterface.OnKeyListener o;

        public AlertParams(Context context) {
        }

        /** apply: puts the view into the controller's dialog. */
        public void a(AlertController controller) {
            if (s != null) {
                controller.dialog.setView(s);
            }
        }
    }
}
