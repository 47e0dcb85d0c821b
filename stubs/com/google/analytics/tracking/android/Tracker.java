// Stand-in for the analytics service's tracker: it sends nothing and logs each hit it is handed.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String idSeguimiento;

	Tracker(String idSeguimiento) {
		this.idSeguimiento = idSeguimiento;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", idSeguimiento + " " + hit);
	}

}
