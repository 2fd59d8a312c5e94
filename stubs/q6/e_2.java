// Stand-in for com.google.android.gms.tasks.OnFailureListener (obfuscated name).
package q6;

public interface e_2 {
    void g(Exception e);
}
