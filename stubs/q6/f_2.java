// Stand-in for com.google.android.gms.tasks.OnSuccessListener (obfuscated name).
package q6;

public interface f_2 {
    void c(Object result);
}
