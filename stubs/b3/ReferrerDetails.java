// Stand-in for com.android.installreferrer.api.ReferrerDetails (Install Referrer): a Bundle of the install data.
package b3;

public class ReferrerDetails {
    public final Object a;

    public ReferrerDetails(android.os.Bundle details) {
        this.a = details;
    }
}
