/*
 * Inserts separators into typed text so it takes the "dd.MM.yyyy HH:mm" shape. beforeTextChanged
 * records the old length, and afterTextChanged reformats only when the text grew, so a deleted
 * separator is not put back.
 */
package app.ftp;

import android.text.Editable;
import android.text.TextWatcher;

public class DateMaskWatcher implements TextWatcher {
    public int lastLength = 0;

    public void afterTextChanged(Editable editable) {
        if (this.lastLength < editable.length()) {
            if (editable.length() == 2 || editable.length() == 5) {
                editable.append(".");
            }
            if (editable.length() == 10) {
                editable.append(" ");
            }
            if (editable.length() == 13) {
                editable.append(":");
            }
            // A digit landing at index 2, as when "123" is pasted, gets a dot inserted before it.
            if (editable.length() > 2 && Character.isDigit(editable.charAt(2))) {
                editable.insert(2, ".");
            }
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.lastLength = charSequence.length();
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
