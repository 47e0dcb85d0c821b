// Stand-in for the analytics service: hands out trackers that send nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

public class GoogleAnalytics {

	private static final GoogleAnalytics INSTANCIA = new GoogleAnalytics();

	public static GoogleAnalytics getInstance(Context contexto) {
		return INSTANCIA;
	}

	public Tracker getTracker(String idSeguimiento) {
		return new Tracker(idSeguimiento);
	}

}
