/*
 * Start screen: sends an appview hit for "Principal", shows a banner ad, and opens the Jugar game
 * screen from either its play button or the play menu item. Starts and stops of the screen are
 * reported to Analytics through EasyTracker.
 */
package com.belrobex.lapalmera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;

public class Principal extends Activity implements View.OnClickListener {

	private Button jugar;

	// Id del bloque de anuncios de AdMob
	public static final String ID_ANUNCIO = "ca-app-pub-0000000000000000/0000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);

		// Declarando el seguimiento de la vista en Analytics
		Tracker myTracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-00000000-0");

		// Same hit shape as in Jugar, with screen name "Principal".
		HashMap<String, String> appViewHit = new HashMap<String, String>();
		appViewHit.put("&t", "appview");
		appViewHit.put("&cd", "Principal");

		myTracker.send(appViewHit);

		jugar = findViewById(R.id.jugar);

		// The jugar button is the only view given this listener, so onClick does not check which
		// view was tapped.
		jugar.setOnClickListener(this);

		// Añadiendo anuncios
		AdView anuncio = new AdView(this, AdSize.BANNER, ID_ANUNCIO);
		LinearLayout salidaAnuncio = findViewById(R.id.anuncio);
		salidaAnuncio.addView(anuncio);
		anuncio.loadAd(new AdRequest());

	}//onCreate

	@Override
	public void onClick(View v) {
		// Each tap starts a new Jugar instance and therefore a new, full deck.
		Intent i = new Intent(this, Jugar.class);
		startActivity(i);

	}

	/**
	 * Only the jugar menu is inflated here, while Jugar also adds the principal menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.jugar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean valor;
		// The play item opens the game and reports the event as handled; any other id goes to the
		// superclass, whose result is returned.
		switch (item.getItemId()) {

		case R.id.jugarMenu: {
			Intent jugarMen = new Intent(this, Jugar.class);
			startActivity(jugarMen);
			valor = true;
			break;
		}

		default:
			valor = super.onOptionsItemSelected(item);
		}

		return valor;

	}// onOptionsItemSelected

	@Override
	public void onStart() {

		super.onStart();

		// Paired with activityStop in onStop so Analytics sees when this screen is visible.
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	public void onStop() {

		super.onStop();

		// Obtener par dar de alta en Analytics
		EasyTracker.getInstance(this).activityStop(this);

	}

}
