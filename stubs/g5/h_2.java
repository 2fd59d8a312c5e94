// Stand-in for com.google.android.gms.common.api.ResolvableApiException (obfuscated name).
package g5;

import com.google.android.gms.common.api.Status;

public class h_2 extends Exception {
    public Status o;

    public h_2(Status status) {
        this.o = status;
    }
}
