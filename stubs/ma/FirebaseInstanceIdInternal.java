// Stand-in for com.google.firebase.iid.internal.FirebaseInstanceIdInternal (Firebase messaging).
package ma;

public interface FirebaseInstanceIdInternal {
    q6.Task getTokenTask();
}
