// Stand-in for com.google.android.gms.common.api.ResolvableApiException (obfuscated package).
package g5;

import com.google.android.gms.common.api.Status;

public class ResolvableApiException extends Exception {
    public Status o;

    public ResolvableApiException(Status status) {
        this.o = status;
    }
}
