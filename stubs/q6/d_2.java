// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated name).
package q6;

public interface d_2 {
    void e(i task);
}
