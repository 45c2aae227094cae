/*
 * Counts app launches and records the first-launch time in a private "apprater" preferences file,
 * and shows a rate-this-app dialog once enough launches and days have passed. onAppLaunch updates
 * both values, commits them, then asks isRateDue. The dialog's three button listeners share one
 * preferences editor: yes and no set "dontshowagain", so later launches return before counting,
 * and remind-later restarts the three-day wait. shouldShowRateDialog runs the same check without
 * writing anything.
 */
package com.tallevel.calendarwidget.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.tallevel.calendarwidget.StringResources;

public class AppRater {	
	
    public static void onAppLaunch(final Context mContext) {
    	final SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);   	

        // Once the user has answered yes or no, the count and date are no longer updated and the
        // dialog never returns.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // Zero means no first-launch time is stored yet, so the current time is written once and
        // kept until the remind-later button overwrites it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Committed before isRateDue reads the same preferences, so the check sees the incremented
        // count and the stored date.
        editor.commit();

        if (isRateDue(mContext, prefs)) {
            showRateDialog(mContext, editor);
        }

    }
    
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        // Every button gets the same editor, and setCancelable(false) means the back key cannot
        // close the dialog without an answer.
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
        .setTitle(StringResources.rate_this_app_title)
        .setMessage(mContext.getString(StringResources.rate_this_app_summary) + "\n\n" + mContext.getString(StringResources.rate_now_question))
        .setCancelable(false)
        .setPositiveButton(StringResources.yes,  new RateNowListener(editor , mContext))
        .setNegativeButton(StringResources.no, new DisableRateListener(editor))
        .setNeutralButton(StringResources.remind_me_later, new RemindLaterListener(editor))
        .create();
        dialog.show();
    }
    
    private static boolean isRateDue(final Context mContext, SharedPreferences prefs) {
    	if (prefs == null) {
    		prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    	}
        // Wait at least n days before opening
        final long MIN_DAYS_UNTIL_PROMPT = 3;
        // Wait at least n launches before opening
        final long MIN_LAUNCHES_UNTIL_PROMPT = 7;

        long launch_count = prefs.getLong("launch_count", 0);
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);

        // Due only when both limits are met: 3 days is 3*24*60*60*1000 = 259,200,000 ms, computed
        // in long because the constant is long. E.g. first launch at time t, a seventh launch at
        // t+259,200,000 or later shows the dialog.
        return launch_count >= MIN_LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch + (MIN_DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000);
	}
    
    public static boolean shouldShowRateDialog(final Context mContext) {
    	// A null prefs makes isRateDue open the "apprater" preferences itself; with no launch
    	// recorded the count is 0, so the result is false.
    	return isRateDue(mContext, null);
    }
    
    public static void openMarket(final Context mContext) {
        try {
        	String myPackageId = mContext.getApplicationContext().getPackageName();
        	String marketDetailsUrl = "market://details?id=" + myPackageId;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketDetailsUrl));
            mContext.startActivity(intent);
        } catch(Exception e) {
        	DialogUtils.createMessageDialog(mContext, StringResources.error, StringResources.error_market).show();
        }    	
    }
    
}
