// Stand-in for com.google.android.gms.location.LocationCallback (obfuscated package).
package f6;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {

    public void a(LocationResult result) {
    }
}
