/*
 * Keeps the CPU awake while queued intents are handled on the IntentService worker thread. A
 * single process-wide, reference-counted partial wake lock is acquired by startWakefulService or
 * onStartCommand. Subclasses do their work in doWork, and onHandleIntent then releases the lock in
 * a finally block, so an exception still frees it.
 */
package com.mivitec.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

public abstract class WakefulIntentService extends IntentService {
	private static volatile PowerManager.WakeLock wakeLock = null;

	public WakefulIntentService(String name) {
		super(name);

		// Together with START_REDELIVER_INTENT, an intent whose handling was cut off is delivered
		// again.
		setIntentRedelivery(true);
	}

	private synchronized static PowerManager.WakeLock getWakeLock(Context context) {
		if (wakeLock == null) {
			PowerManager mgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);

			wakeLock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.commonsware.cwac.wakeful.WakefulIntentService");
			wakeLock.setReferenceCounted(true);
		}

		return (wakeLock);
	}

	public static void startWakefulService(Context ctxt, Intent intent) {
		PowerManager.WakeLock lock = getWakeLock(ctxt.getApplicationContext());

		lock.acquire();
		ctxt.startService(intent);
	}

	protected abstract void doWork(Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) {
		try {
			doWork(intent);
		} finally {
			PowerManager.WakeLock lock = getWakeLock(getApplicationContext());

			if (lock.isHeld()) {
				lock.release();
			}
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		PowerManager.WakeLock lock = getWakeLock(getApplicationContext());

		// Acquires when no reference is held, as after a plain startService call, or when the
		// system redelivers an intent.
		if (!lock.isHeld() || ((flags & START_FLAG_REDELIVERY) != 0)) {
			lock.acquire();
		}

		super.onStartCommand(intent, flags, startId);

		return (START_REDELIVER_INTENT);
	}
}
