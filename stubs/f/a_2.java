// Stand-in for f.a_2 (AndroidX appcompat, obfuscated ActionBar); f.h_2.D() wraps android.app.ActionBar in it.
package f;

public abstract class a_2 {

    /** setDisplayHomeAsUpEnabled */
    public abstract void m(boolean showHomeAsUp);
}
