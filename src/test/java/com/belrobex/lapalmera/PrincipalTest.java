/*
 * Robolectric tests for the Principal screen. They check its button text and the ad view it adds,
 * run it through the whole lifecycle, and check that both the button and the menu item launch
 * Jugar. The ad and analytics classes come from the stubs, so no network work is done.
 */
package com.belrobex.lapalmera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrincipalTest {

	@Test
	public void abreConSuBotonYElAnuncioYPasaPorStartYStop() {
		ActivityController<Principal> controlador = Robolectric.buildActivity(Principal.class).setup();
		Principal principal = controlador.get();
		Button jugar = principal.findViewById(R.id.jugar);
		assertEquals(principal.getString(R.string.boton), jugar.getText().toString());
		LinearLayout anuncio = principal.findViewById(R.id.anuncio);
		// AdView here is the stub, so this only checks that the banner view is the container's
		// first child.
		assertTrue(anuncio.getChildAt(0) instanceof AdView);
		// Running pause, stop and destroy makes the activity's lifecycle callbacks, including any
		// analytics stop call, run against the stubs.
		controlador.pause().stop().destroy();
	}

	@Test
	public void elBotonJugarAbreLaPartida() {
		Principal principal = Robolectric.setupActivity(Principal.class);
		principal.findViewById(R.id.jugar).performClick();
		assertEquals(Jugar.class.getName(),
				shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void elMenuJugarAbreLaPartidaYSeDaPorAtendido() {
		Principal principal = Robolectric.setupActivity(Principal.class);
		Menu menu = new PopupMenu(principal, principal.findViewById(R.id.jugar)).getMenu();
		principal.onCreateOptionsMenu(menu);
		// A true return means the activity reports the item as handled.
		assertTrue(principal.onOptionsItemSelected(menu.findItem(R.id.jugarMenu)));
		assertEquals(Jugar.class.getName(),
				shadowOf(principal).getNextStartedActivity().getComponent().getClassName());
	}

}
