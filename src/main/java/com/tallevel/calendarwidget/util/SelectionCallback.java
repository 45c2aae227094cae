package com.tallevel.calendarwidget.util;

/**
 * Callback for when items are selected
 */
public interface SelectionCallback {
    /**
     * checked is indexed like the dialog items and is the builder's own array.
     */
    void onItemsSelected(boolean[] checked);
}
