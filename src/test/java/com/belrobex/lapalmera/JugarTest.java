/*
 * Robolectric tests that drive the Jugar activity through its card button and its options menu,
 * then check what the screen shows. A card's face is read from the resource id of the button's
 * background drawable. INSTRUCCION pairs each such face with the instruction text expected beside
 * it. repartirTodas deals out the whole deck by clicking NUMERO_CARTAS times, and menu fills a
 * Menu through the activity's own onCreateOptionsMenu so its items can be passed to
 * onOptionsItemSelected. Each test sets up its own activity, so no game state carries from one
 * test to another.
 */
package com.belrobex.lapalmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JugarTest {

	/** Each face with the instruction of the same card. */
	private static final Map<Integer, Integer> INSTRUCCION = new HashMap<Integer, Integer>();
	static {
		INSTRUCCION.put(R.drawable.uno, R.string.as);
		INSTRUCCION.put(R.drawable.dos, R.string.dos);
		INSTRUCCION.put(R.drawable.tres, R.string.tres);
		INSTRUCCION.put(R.drawable.cuatro, R.string.cuatro);
		INSTRUCCION.put(R.drawable.cinco, R.string.cinco);
		INSTRUCCION.put(R.drawable.seis, R.string.seis);
		INSTRUCCION.put(R.drawable.siete, R.string.siete);
		INSTRUCCION.put(R.drawable.diez, R.string.diez);
		INSTRUCCION.put(R.drawable.once, R.string.once);
		INSTRUCCION.put(R.drawable.doce, R.string.doce);
		INSTRUCCION.put(R.drawable.joker, R.string.comodin);
	}

	/**
	 * Compares faces by the drawable resource id the background was built from, not by the image
	 * itself.
	 */
	private static int cara(Button carta) {
		return shadowOf(carta.getBackground()).getCreatedFromResId();
	}

	private static void repartirTodas(Button carta) {
		for (int i = 0; i < Jugar.NUMERO_CARTAS; i++) {
			carta.performClick();
		}
	}

	private static Menu menu(Jugar jugar) {
		// The PopupMenu only supplies an empty Menu; the activity's onCreateOptionsMenu fills it
		// so findItem can find the real items.
		Menu menu = new PopupMenu(jugar, jugar.findViewById(R.id.cartaCentral)).getMenu();
		jugar.onCreateOptionsMenu(menu);
		return menu;
	}

	@Test
	public void cuarentaYDosToquesRepartenLaBarajaConSusInstrucciones() {
		Jugar jugar = Robolectric.setupActivity(Jugar.class);
		Button carta = jugar.findViewById(R.id.cartaCentral);
		TextView salida = jugar.findViewById(R.id.instrucciones);
		Map<Integer, Integer> veces = new HashMap<Integer, Integer>();
		for (int i = 0; i < Jugar.NUMERO_CARTAS; i++) {
			carta.performClick();
			// A face missing from INSTRUCCION gives null here, and unboxing it for getString
			// throws, so any unexpected face fails the test.
			assertEquals(jugar.getString(INSTRUCCION.get(cara(carta))), salida.getText().toString());
			veces.merge(cara(carta), 1, Integer::sum);
		}
		for (int cara : INSTRUCCION.keySet()) {
			// Ten faces at 4 each plus 2 jokers gives 40 + 2 = 42 cards. A face that was never
			// dealt leaves veces.get null, and unboxing it throws.
			assertEquals(cara == R.drawable.joker ? 2 : 4, (int) veces.get(cara));
		}
	}

	@Test
	public void elToqueTrasLaUltimaCartaTerminaLaPartida() {
		Jugar jugar = Robolectric.setupActivity(Jugar.class);
		Button carta = jugar.findViewById(R.id.cartaCentral);
		repartirTodas(carta);
		// After exactly NUMERO_CARTAS clicks, the last dealt card is still showing; only the click
		// after it brings up the end face.
		assertNotEquals(R.drawable.fin, cara(carta));
		carta.performClick();
		assertEquals("¡Ya no quedan más cartas, fin del juego!",
				((TextView) jugar.findViewById(R.id.instrucciones)).getText().toString());
		assertEquals(R.drawable.fin, cara(carta));
	}

	@Test
	public void elMenuNormasMuestraLasNormas() {
		Jugar jugar = Robolectric.setupActivity(Jugar.class);
		assertTrue(jugar.onOptionsItemSelected(menu(jugar).findItem(R.id.normas)));
		AlertDialog dialogo = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialogo.isShowing());
		assertEquals(jugar.getString(R.string.normas), shadowOf(dialogo).getTitle().toString());
		TextView norma = (TextView) ((ViewGroup) shadowOf(dialogo).getView()).getChildAt(0);
		assertEquals(jugar.getString(R.string.norma1), norma.getText().toString());
		assertEquals("OK", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void elMenuJugarEmpiezaUnaPartidaConLaBarajaEntera() {
		Jugar jugar = Robolectric.setupActivity(Jugar.class);
		Button carta = jugar.findViewById(R.id.cartaCentral);
		repartirTodas(carta);
		jugar.onOptionsItemSelected(menu(jugar).findItem(R.id.jugarMenu));
		// Robolectric records the started Intent but does not launch it, so the next lines build
		// the new activity from it by hand.
		Intent nueva = shadowOf(jugar).getNextStartedActivity();
		assertEquals(Jugar.class.getName(), nueva.getComponent().getClassName());

		Jugar otra = Robolectric.buildActivity(Jugar.class, nueva).setup().get();
		Button otraCarta = otra.findViewById(R.id.cartaCentral);
		// One click on the new game must show a normal face rather than the end face, even though
		// the first activity's deck was used up.
		otraCarta.performClick();
		assertTrue(INSTRUCCION.containsKey(cara(otraCarta)));
	}

}
