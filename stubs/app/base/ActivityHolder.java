// Stand-in for app.base.ActivityHolder (AndroidX, made-up name of an activity base in the AppCompatActivity chain).
package app.base;

public class ActivityHolder extends base.ActivityHolder {
}
