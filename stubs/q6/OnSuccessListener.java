// Stand-in for com.google.android.gms.tasks.OnSuccessListener (obfuscated package).
package q6;

public interface OnSuccessListener {
    void c(Object result);
}
