/*
 * Runs one game of drawing cards from a 42-card deck. Each tap on the central button draws an
 * undrawn number from 1 to 42 and shows its card image and instruction text, and after all 42 the
 * game ends. The drawn numbers live in a set created in onCreate and never cleared, so a new game
 * needs a new instance, which the play menu item starts. The menu also opens a rules dialog, and
 * the screen reports its views and its starts and stops to Analytics and shows a banner ad.
 */
package com.belrobex.lapalmera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

public class Jugar extends Activity implements View.OnClickListener {

	private Button carta;

	/**
	 * Deck size: numbers 1 to 40 map in groups of four to the ten numbered images, and 41 and 42
	 * map to the joker, so the game ends after exactly 42 successful draws.
	 */
	public static final int NUMERO_CARTAS = 42;

	/**
	 * Numbers already drawn this game; its size counts the cards dealt, and reaching NUMERO_CARTAS
	 * means the deck is empty.
	 */
	private HashSet<Integer> numerosSalidos;

	private Random r;

	private TextView salida;

	// Id del bloque de anuncios de AdMob
	public static final String ID_ANUNCIO = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Card images indexed by group. For 1 to 40 the switch picks index (pos - 1) / 4, so 23 gives
	 * 5, the seis image; index 10 is the joker.
	 */
	private int pics[] = { R.drawable.uno, R.drawable.dos, R.drawable.tres,
			R.drawable.cuatro, R.drawable.cinco, R.drawable.seis,
			R.drawable.siete, R.drawable.diez, R.drawable.once,
			R.drawable.doce, R.drawable.joker, };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jugar);

		// Declarando el seguimiento de la vista en Analytics
		Tracker myTracker = GoogleAnalytics.getInstance(this).getTracker(
				"UA-00000000-0");

		// Hit of type appview with screen name "Jugar", sent once per onCreate.
		HashMap<String, String> appViewHit = new HashMap<String, String>();
		appViewHit.put("&t", "appview");
		appViewHit.put("&cd", "Jugar");

		myTracker.send(appViewHit);

		carta = findViewById(R.id.cartaCentral);
		salida = findViewById(R.id.instrucciones);

		r = new Random();
		// Nothing is read from savedInstanceState, so the drawn cards belong to this instance only
		// and start empty.
		numerosSalidos = new HashSet<Integer>();

		carta.setOnClickListener(this);

		// Añadiendo anuncios
		AdView anuncio = new AdView(this, AdSize.BANNER, ID_ANUNCIO);
		LinearLayout salidaAnuncio = findViewById(R.id.anuncioJugar);
		// The banner is attached to the layout before the ad request is made.
		salidaAnuncio.addView(anuncio);
		anuncio.loadAd(new AdRequest());

	}// onCreate

	@Override
	public void onClick(View v) {
		// Once all 42 numbers are in the set, every later tap just shows the end message and image
		// again.
		if (NUMERO_CARTAS == numerosSalidos.size()) {

			salida.setText("¡Ya no quedan más cartas, fin del juego!");
			carta.setBackgroundResource(R.drawable.fin);

		} else {

			boolean cartaSacada = false;

			// Draws until an unused number turns up. With k cards left each try succeeds with
			// chance k/42, so the last card takes 42 tries on average. The size check keeps the
			// loop from running when no number is left.
			while (!cartaSacada && numerosSalidos.size() < NUMERO_CARTAS) {

				// nextInt(42) gives 0..41, shifted to 1..42 to match the case labels.
				int pos = r.nextInt(NUMERO_CARTAS) + 1;

				if (numerosSalidos.contains(pos)) { // Si está lo sacamos otra
													// vez
					pos = r.nextInt(NUMERO_CARTAS) + 1;
				} else {

					switch (pos) {
					case 1:
					case 2:
					case 3:
					case 4: {
						carta.setBackgroundResource(pics[0]);
						hacerInstruccion(R.string.as);
						break;
					}
					case 5:
					case 6:
					case 7:
					case 8: {
						carta.setBackgroundResource(pics[1]);
						hacerInstruccion(R.string.dos);
						break;
					}
					case 9:
					case 10:
					case 11:
					case 12: {
						carta.setBackgroundResource(pics[2]);
						hacerInstruccion(R.string.tres);
						break;
					}
					case 13:
					case 14:
					case 15:
					case 16: {
						carta.setBackgroundResource(pics[3]);
						hacerInstruccion(R.string.cuatro);
						break;
					}
					case 17:
					case 18:
					case 19:
					case 20: {
						carta.setBackgroundResource(pics[4]);
						hacerInstruccion(R.string.cinco);
						break;
					}
					case 21:
					case 22:
					case 23:
					case 24: {
						carta.setBackgroundResource(pics[5]);
						hacerInstruccion(R.string.seis);
						break;
					}
					case 25:
					case 26:
					case 27:
					case 28: {
						carta.setBackgroundResource(pics[6]);
						hacerInstruccion(R.string.siete);
						break;
					}
					case 29:
					case 30:
					case 31:
					case 32: {
						carta.setBackgroundResource(pics[7]);
						hacerInstruccion(R.string.diez);
						break;
					}
					case 33:
					case 34:
					case 35:
					case 36: {
						carta.setBackgroundResource(pics[8]);
						hacerInstruccion(R.string.once);
						break;
					}
					case 37:
					case 38:
					case 39:
					case 40: {
						carta.setBackgroundResource(pics[9]);
						hacerInstruccion(R.string.doce);
						break;
					}
					case 41:
					case 42: {
						carta.setBackgroundResource(pics[10]);
						hacerInstruccion(R.string.comodin);
						break;
					}

					default: {
						carta.setBackgroundResource(pics[10]);
						hacerInstruccion(R.string.comodin);
					}

					}

					// Recorded only after the card is shown, and this also ends the loop.
					numerosSalidos.add(pos);

					cartaSacada = true;
				}

			}

		}

	}

	/**
	 * Shows the string resource with id clave in the instruction text view.
	 */
	private void hacerInstruccion(int clave) {

		salida.setText(getResources().getString(clave));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.principal, menu);
		// Both menus are inflated, so this screen offers the items of the principal menu and of
		// the jugar menu together.
		getMenuInflater().inflate(R.menu.jugar, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.jugarMenu: {

			// Starts a new Jugar on top of this one, whose empty set begins a fresh game.
			Intent jugar = new Intent(this, Jugar.class);
			startActivity(jugar);

		}
		// Sin break: continúa en default
		default:
			return super.onOptionsItemSelected(item);

		case R.id.normas: {

			// Rules dialog built from the normas layout. OK has no listener, so it only closes the
			// dialog, and the method returns true to mark the selection handled.
			AlertDialog.Builder normasDialogo = new AlertDialog.Builder(this);
			normasDialogo.setTitle(R.string.normas);
			normasDialogo.setView(LayoutInflater.from(this).inflate(
					R.layout.normas, null));
			normasDialogo.setPositiveButton("OK", null);
			normasDialogo.create();
			normasDialogo.show();

			return true;
		}

		}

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
