package com.tallevel.calendarwidget.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Simple extension to keep track of which items have been selected
 */
public class MultiChoiceDialogBuilder extends AlertDialog.Builder {
    /**
     * Set a list of items to be displayed in the dialog as the content.
     * Selection states will be tracked within the builder
     * and returned through {@link #getCheckedItems()}
     *
     * @param items   the text of the items to be displayed in the list.
     * @param checked specifies which items are checked. If null, no items are
     *                selected.
     */
    public AlertDialog.Builder setCheckableItems(CharSequence[] items, boolean[] checked) {
        // When checked is null, a new all-false array sized to items is tracked. Otherwise the
        // caller's own array is tracked and updated in place. items must not be null.
        checkedItems = checked != null ? checked : new boolean[items.length];

        return super.setMultiChoiceItems(items, checked, new MultiChoiceListener(this));
    }

    /**
     * Get the collection of item selections
     *
     * @return an array of Booleans
     */
    public boolean[] getCheckedItems() {
        return checkedItems;
    }

    /**
     * Collection of item selections
     */
    protected boolean[] checkedItems;

    public MultiChoiceDialogBuilder(Context context) {
        super(context);
    }
}
