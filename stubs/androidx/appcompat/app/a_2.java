// Stand-in for androidx.appcompat.app.a_2 (AndroidX appcompat, obfuscated AlertDialog subclass).
package androidx.appcompat.app;

import android.content.Context;

public class a_2 extends AlertDialog {

    public a_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
