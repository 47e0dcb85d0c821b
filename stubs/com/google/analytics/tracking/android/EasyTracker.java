// Stand-in for the analytics service's activity tracking: it sends nothing and logs each start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

	private static final EasyTracker INSTANCIA = new EasyTracker();

	/**
	 * The context is ignored here; the SDK's EasyTracker reads its settings through it.
	 */
	public static EasyTracker getInstance(Context contexto) {
		return INSTANCIA;
	}

	public void activityStart(Activity actividad) {
		Log.i("EasyTracker", "activityStart " + actividad.getLocalClassName());
	}

	public void activityStop(Activity actividad) {
		Log.i("EasyTracker", "activityStop " + actividad.getLocalClassName());
	}

}
