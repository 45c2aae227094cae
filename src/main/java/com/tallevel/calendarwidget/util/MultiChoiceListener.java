/*
 * Writes each checkbox toggle into the builder's checkedItems array, so that MultiChoiceOkListener
 * later hands on the current state.
 */
package com.tallevel.calendarwidget.util;

import android.content.DialogInterface;

/**
 * Update the builder's collection of "which items are checked"
 */
class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final MultiChoiceDialogBuilder builder;

    MultiChoiceListener(MultiChoiceDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // which is the item index; setCheckableItems sizes the array to the item count.
        builder.checkedItems[which] = isChecked;
    }
}
