/*
 * Stop condition that reports stopped once its ThumbnailLoaderTask is cancelled, so long-running
 * work can poll for cancellation.
 */
package com.tallevel.calendarwidget.activities;

import com.tallevel.calendarwidget.StopCondition;

class LoadTaskCancelCheck implements StopCondition {
	
	final ThumbnailLoaderTask task;

	LoadTaskCancelCheck(ThumbnailLoaderTask task) {
		this.task = task;
	}

	@Override
	public boolean isStopped() {
		return task.isCancelled();
	}

}
