package com.tallevel.calendarwidget.util;

import android.widget.BaseAdapter;

import java.util.HashSet;

/**
 * Base adapter that keeps a set of selected positions and a selection-mode flag for subclasses to
 * read while drawing rows. setSelected refreshes only in selection mode, while toggleSelection
 * always refreshes. clearSelection empties the set only when the mode is on. getSelectedItemIds
 * maps positions through the subclass's getItemId, in HashSet order with no sorting.
 */
public abstract class SelectableAdapter extends BaseAdapter {

	private HashSet<Integer> selectedPositions = new HashSet<Integer>();
	private boolean inSelectionMode = false;
	
	public void enableSelectionMode() {
		if (!inSelectionMode) {
			inSelectionMode = true;
			notifyDataSetChanged();
		}
	}
	
	public void setSelected(int position, boolean selected) {
		if (selected) {
			selectedPositions.add(position);
		} else {
			// position is boxed, so remove(Object) removes by value, not by index.
			selectedPositions.remove(position);
		}
		if (inSelectionMode) {
			notifyDataSetChanged();
		}
	}
	
	public boolean isSelected(int position) {
		return selectedPositions.contains(position);
	}
	
	public void clearSelection() {
		// Outside selection mode the set is left as it is.
		if (inSelectionMode) {
			selectedPositions.clear();
			inSelectionMode = false;
			notifyDataSetChanged();
		}
	}
	
	public void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
        	selectedPositions.remove(position);
        } else {
        	selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }
	
	public int getSelectedCount() {
		return selectedPositions.size();
	}
	
	public int[] getSelectedItemIds() {
		int result[] = new int[selectedPositions.size()];
		int i = 0;
		for (Integer position : selectedPositions) {
			// long ids are cast to int, so any id beyond int range is truncated.
			result[i++] = (int)getItemId(position);
		}
		return result;
	}
}
