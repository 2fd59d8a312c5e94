// Stand-in for com.google.android.gms.location.LocationCallback (obfuscated name).
package f6;

import com.google.android.gms.location.LocationResult;

public abstract class b_2 {

    public void a(LocationResult result) {
    }
}
