// Stand-in for androidx.preference.Preference (AndroidX preference): one entry of the settings list, shown as a row of plain widgets.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    static final String NS = "http://schemas.android.com/apk/res/android";

    /** key */
    public String z;
    /** change listener */
    public d_2 s;
    /** click listener */
    public OnPreferenceClickListener t;
    /** summary provider */
    public f_2 Z;
    CharSequence title;
    CharSequence summary;
    /** android:defaultValue as written */
    protected String defaultValue;
    boolean visible = true;
    boolean enabled = true;
    PreferenceManager manager;
    View view;
    TextView summaryView;
    protected View widget;

    public Preference(Context context, AttributeSet attrs) {
        z = attrs.getAttributeValue(NS, "key");
        title = text(context, attrs, "title");
        summary = text(context, attrs, "summary");
        defaultValue = attrs.getAttributeValue(NS, "defaultValue");
    }

    static CharSequence text(Context context, AttributeSet attrs, String name) {
        int id = attrs.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? context.getText(id) : attrs.getAttributeValue(NS, name);
    }

    /** Joins the manager and reads the stored value. */
    protected void attach(PreferenceManager preferenceManager) {
        manager = preferenceManager;
    }

    protected SharedPreferences store() {
        return manager.preferences;
    }

    protected boolean callChangeListener(Object newValue) {
        return s == null || s.onPreferenceChange(this, newValue);
    }

    /** The preference's own click action (toggle, dialog). */
    protected void onClick() {
    }

    void performClick() {
        if (!enabled) {
            return;
        }
        onClick();
        if (t != null && t.onPreferenceClick(this)) {
            return;
        }
        if (manager != null && manager.fragment != null) {
            manager.fragment.g(this);
        }
    }

    View createView(Context context) {
        LinearLayout row = new LinearLayout(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setText(title);
        summaryView = new TextView(context);
        texts.addView(titleView);
        texts.addView(summaryView);
        row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        widget = createWidget(context);
        if (widget != null) {
            row.addView(widget);
        }
        row.setOnClickListener(v -> performClick());
        view = row;
        A();
        return row;
    }

    protected View createWidget(Context context) {
        return null;
    }

    /** setSummary */
    public void Y(CharSequence text) {
        summary = text;
        A();
    }

    /** setVisible */
    public void Z(boolean isVisible) {
        visible = isVisible;
        A();
    }

    /** setEnabled */
    public void V(boolean isEnabled) {
        enabled = isEnabled;
        A();
    }

    /** notifyChanged: brings the row up to date. */
    public void A() {
        if (view == null) {
            return;
        }
        CharSequence text = u();
        summaryView.setText(text);
        summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
    }

    /** getSummary */
    public CharSequence u() {
        return Z != null ? Z.provideSummary(this) : summary;
    }

    /** onDetached: the row no longer belongs to a shown list. */
    public void K() {
        view = null;
    }

    /** OnPreferenceChangeListener */
    public interface d_2 {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    /** SummaryProvider */
    public interface f_2 {
        CharSequence provideSummary(Preference preference);
    }
}
