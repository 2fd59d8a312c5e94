// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated package).
package q6;

public interface OnCompleteListener {
    void e(TaskResult task);
}
