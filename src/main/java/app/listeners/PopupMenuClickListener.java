/*
 * View click handler that shows the PopupMenu given at construction on every click, reusing that
 * same menu object each time.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

public final class PopupMenuClickListener implements View.OnClickListener {
    public final PopupMenu popupMenu;

    public PopupMenuClickListener(final PopupMenu popupMenu) {
        this.popupMenu = popupMenu;
    }

    @Override
    public final void onClick(final View view) {
        this.popupMenu.show();
    }
}
