// Stand-in for base.ActivityHolder (AndroidX activity, made-up name of ComponentActivity in the AppCompatActivity chain).
package base;

import androidx.fragment.app.FragmentActivity;

public class ActivityHolder extends FragmentActivity {
}
