// Stand-in for the ad service's banner view: a plain, empty android View that fetches and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * Size and ad id are ignored here; the SDK's AdView uses them.
	 */
	public AdView(Activity actividad, AdSize tamano, String idAnuncio) {
		super(actividad);
	}

	/** Fetches nothing: there is no ad service here. */
	public void loadAd(AdRequest peticion) {
	}

}
