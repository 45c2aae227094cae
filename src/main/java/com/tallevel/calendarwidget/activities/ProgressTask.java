/*
 * Base class for background jobs that report their outcome as a message string resource. The
 * subclass computes a resource id off the main thread, while this class shows a spinner during the
 * run and a message dialog with that id afterwards. Any exception from computeResult is printed
 * and becomes the generic error message.
 */
package com.tallevel.calendarwidget.activities;

import android.os.AsyncTask;

import com.tallevel.calendarwidget.StringResources;
import com.tallevel.calendarwidget.util.DialogUtils;

/**
 * Tarea asincrónica con progreso
 *
 */
abstract class ProgressTask extends AsyncTask<Void, Void, Integer> {
    final CalendarConfiguratorActivity activity;

    /**
     * Tarea con progreso
     * @param activity actividad
     */
    public ProgressTask(CalendarConfiguratorActivity activity) {
        this.activity = activity;
    }

    /**
     * Cálculo del resultado de la tarea
     * @return ID del mensaje resultado
     */
    protected abstract int computeResult();

    @Override
    protected Integer doInBackground(Void... params) {
        int result;
        try {
            result = computeResult();
        } catch (Exception e) {
            e.printStackTrace();
            result = StringResources.error;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);

        activity.setSupportProgressBarIndeterminateVisibility(false);
        // The spinner is turned off in every case, but the dialog is skipped when the activity is
        // finishing.
        if (!activity.isFinishing()) {
            DialogUtils.createMessageDialog(activity, null, result).show();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        activity.setSupportProgressBarIndeterminateVisibility(true);
    }
}
