package com.tallevel.calendarwidget.util;

import android.widget.BaseAdapter;

import java.util.HashSet;

public abstract class SelectableAdapter extends BaseAdapter {

	private HashSet selectedIds = new HashSet();
	private boolean inSelectionMode = false;
	
	public void enableSelectionMode() {
		if (!inSelectionMode) {
			inSelectionMode = true;
			notifyDataSetChanged();
		}
	}
	
	public void setSelected(int view, boolean selected) {
		if (selected) {
			selectedIds.add(view);
		} else {
			selectedIds.remove(view);
		}
		if (inSelectionMode) {
			notifyDataSetChanged();
		}
	}
	
	public boolean isSelected(int view) {
		return selectedIds.contains(view);
	}
	
	public void clearSelection() {
		if (inSelectionMode) {
			selectedIds.clear();
			inSelectionMode = false;
			notifyDataSetChanged();
		}
	}
	
	public void toggleSelection(int view) {
        if (selectedIds.contains(view)) {
        	selectedIds.remove(view);
        } else {
        	selectedIds.add(view);
        }
        notifyDataSetChanged();
    }
	
	public int getSelectedCount() {
		return selectedIds.size();
	}
	
	public int[] getSelectedItemIds() {
		int result[] = new int[selectedIds.size()];
		int i = 0;
		for (Object id : selectedIds) {
			result[i++] = (int)getItemId((Integer)id);
		}
		return result;
	}
}
