// Stand-in for appcompat.CompatActivity (AndroidX appcompat, made-up name of an activity base in the AppCompatActivity chain).
package appcompat;

public class CompatActivity extends app.base.ActivityHolder {
}
