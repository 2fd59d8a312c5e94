// Stand-in for AppCompatDelegate (AndroidX appcompat): keeps the default night mode that f.AppCompatActivity applies to activities.
package f;

public abstract class AppCompatDelegate {
    /** -1 follow system, 1 light, 2 dark */
    static volatile int nightMode = -1;

    public static void setDefaultNightMode(int mode) {
        nightMode = mode;
    }
}
