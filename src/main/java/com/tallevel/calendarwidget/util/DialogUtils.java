/*
 * Static helpers for dialogs, dp/px conversion and bitmaps. Message dialogs go through
 * createInfoDialog; confirm dialogs go from createYesNoDialog to createCustomDialog. Both fall
 * back to the app name when the title is null or empty, and both use the launcher icon.
 * createMultiChoiceDialog wires a MultiChoiceDialogBuilder so that OK passes its checked array to
 * a SelectionCallback. The bitmap helpers render a layout offscreen through the drawing cache,
 * encode it as PNG, measure its byte size and recycle it.
 */
package com.tallevel.calendarwidget.util;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import com.tallevel.calendarwidget.DrawableResources;
import com.tallevel.calendarwidget.StringResources;

import java.io.ByteArrayOutputStream;

public class DialogUtils {
    public static float dpToPx(float dp, Context context) {
        // Scales by densityDpi/160. E.g. 10 dp at 320 dpi gives 20 px.
        return dp * ((float) getDisplayMetrics(context).densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static float pxToDp(float px, Context context) {
        // The inverse of dpToPx: 20 px at 320 dpi gives 10 dp.
        return px / ((float) getDisplayMetrics(context).densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }

    public static AlertDialog createMessageDialog(Context context, Integer title, int stringId) {
        // A null title id passes a null title on, which createInfoDialog replaces with the app
        // name.
        return createInfoDialog(context, title == null ? null : context.getString(title), context.getString(stringId));
    }

    public static AlertDialog createConfirmDialog(Context context, Integer title, int stringId,
                                                  DialogInterface.OnClickListener yesListener) {
        return createYesNoDialog(context, title == null ? null : context.getString(title),
                context.getString(stringId), yesListener);
    }

    public static AlertDialog createInfoDialog(Context context, String title, String msg) {
        // A null listener on Close still closes the dialog, since AlertDialog buttons dismiss it
        // after a click.
        return new AlertDialog.Builder(context).setMessage(msg)
                .setTitle(title == null || title.length() == 0 ? context.getString(StringResources.app_name)
                        : title).setIcon(DrawableResources.ic_launcher)
                .setPositiveButton(StringResources.close, null).create();
    }

    public static AlertDialog createYesNoDialog(Context context, String title,
                                                String msg, DialogInterface.OnClickListener yesListener) {
        return createCustomDialog(context, title, msg,
                context.getString(StringResources.yes), context.getString(StringResources.no), yesListener);
    }

    public static AlertDialog createCustomDialog(Context context,
                                                 String title, String msg, String positive, String negative,
                                                 DialogInterface.OnClickListener listener) {

        // The dialog cannot be cancelled by the back key, so the user must pick a button. The
        // negative button cancels through CancelClickListener.
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(
                        title == null || title.length() == 0 ? context
                                .getString(StringResources.app_name) : title)
                .setIcon(DrawableResources.ic_launcher).setCancelable(false)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, new CancelClickListener()).create();
    }

    public static ProgressDialog createProgressDialog(Context context,
                                                      String title, String msg, boolean indeterminate) {
        // Returned without being shown; the caller shows it and must dismiss it, because neither
        // back nor an outside touch closes it.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setTitle(title == null || title.length() == 0 ? context
                .getString(StringResources.app_name) : title);
        pd.setIcon(DrawableResources.ic_launcher);
        pd.setMessage(msg);
        pd.setIndeterminate(indeterminate);
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);

        return pd;
    }

    public static byte[] toPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, os);
        return os.toByteArray();
    }

    public static Bitmap createViewBitmap(final Context context,
                                          final int layoutId, final int width, final int height,
                                          ViewFilter filter) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(layoutId, null);

        // The drawing cache must be on for getDrawingCache below to return the rendered view.
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // The filter sees the inflated view before it is measured; a false result returns null and
        // renders nothing.
        if (filter != null && !filter.accept(view)) {
            return null;
        }

        // EXACTLY specs force the view to exactly width by height pixels.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height,
                View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        return view.getDrawingCache();
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static MultiChoiceDialogBuilder createMultiChoiceDialog(final Context context,
                                                                   final Integer titleId, final String[] selectableItems,
                                                                   boolean[] currentState, final SelectionCallback callback) {
        MultiChoiceDialogBuilder builder = new MultiChoiceDialogBuilder(context);
        // The cast holds because each AlertDialog.Builder setter returns the same builder. When
        // currentState is non-null the builder keeps that very array, and MultiChoiceListener
        // writes toggles into it, so the caller's array changes too. A null titleId falls back to
        // the app name.
        return (MultiChoiceDialogBuilder) builder.setCheckableItems(selectableItems, currentState)
                .setTitle(titleId == null ? StringResources.app_name : titleId)
                .setIcon(DrawableResources.ic_launcher)
                .setPositiveButton(android.R.string.ok, new MultiChoiceOkListener(callback, builder))
                .setNegativeButton(android.R.string.cancel, new MultiChoiceCancelListener());
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    @SuppressWarnings("deprecation")
    public static int getBitmapSize(Bitmap bitmap) {
        // Before API 12 getByteCount is unavailable. rowBytes times height gives the same count:
        // e.g. 100x100 ARGB_8888 is 400*100 = 40,000 bytes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getRowBytes() * bitmap.getHeight();
        } else {
            return bitmap.getByteCount();
        }
    }

    public static void recycleBitmap(Bitmap b) {
        // Null and already-recycled bitmaps are skipped.
        if (b != null && !b.isRecycled()) {
            b.recycle();
        }
    }
}
