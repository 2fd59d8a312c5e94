// Stand-in for com.google.android.gms.tasks.OnFailureListener (obfuscated package).
package q6;

public interface OnFailureListener {
    void g(Exception e);
}
