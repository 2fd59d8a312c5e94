// Stand-in for the ActionBar of AndroidX appcompat (obfuscated package); f.AppCompatActivity.D() wraps android.app.ActionBar in it.
package f;

public abstract class ActionBar {

    /** setDisplayHomeAsUpEnabled */
    public abstract void m(boolean showHomeAsUp);
}
