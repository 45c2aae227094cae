/*
 * On the positive button, passes the builder's checked array to the SelectionCallback; with a null
 * callback it does nothing. The dialog itself is dismissed by AlertDialog after the click.
 */
package com.tallevel.calendarwidget.util;

import android.content.DialogInterface;

/**
 * Notify listener that "ok" has been requested
 */
class MultiChoiceOkListener implements DialogInterface.OnClickListener {
    private final SelectionCallback callback;
    private final MultiChoiceDialogBuilder builder;

    MultiChoiceOkListener(SelectionCallback callback, MultiChoiceDialogBuilder builder) {
        this.callback = callback;
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            // The array is the builder's own, holding every toggle made while the dialog was open.
            callback.onItemsSelected(builder.getCheckedItems());
        }
    }
}
