// Stand-in for androidx.preference.PreferenceManager (AndroidX preference): inflates the preference XML and holds the shown root.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;
import java.util.Deque;

public class PreferenceManager {
    /** current root */
    public PreferenceGroup h;
    final PreferenceFragmentCompat fragment;
    final SharedPreferences preferences;

    PreferenceManager(PreferenceFragmentCompat fragment, Context context) {
        this.fragment = fragment;
        this.preferences = getDefaultSharedPreferences(context);
    }

    /** Builds the preferences by tag name (short names are in this package); the root tag becomes the screen. */
    public PreferenceScreen inflateFromResource(Context context, int resId, PreferenceScreen root) {
        try (XmlResourceParser parser = context.getResources().getXml(resId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            Deque<Preference> open = new ArrayDeque<>();
            PreferenceScreen screen = root;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.END_TAG) {
                    open.pop();
                } else if (event == XmlPullParser.START_TAG) {
                    Preference preference;
                    if (open.isEmpty() && screen != null) {
                        preference = screen;
                    } else {
                        String tag = parser.getName();
                        preference = (Preference) Class.forName(tag.indexOf('.') < 0 ? "androidx.preference." + tag : tag)
                                .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
                        preference.attach(this);
                        if (open.isEmpty()) {
                            screen = (PreferenceScreen) preference;
                        } else {
                            ((PreferenceGroup) open.peek()).children.add(preference);
                        }
                    }
                    open.push(preference);
                }
            }
            return screen;
        } catch (Exception e) {
            throw new RuntimeException("Cannot inflate preferences", e);
        }
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String b(Context context) {
        return getDefaultSharedPreferencesName(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }
}
