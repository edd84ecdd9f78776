/*
 * Drives the e-challan menu and the challan status screen under Robolectric. menuTiles reaches the
 * menu through Forms.fromHome and checks that each tile in TILES is shown and starts its form. It
 * then stores a shorter list under the "MenuList" preference and builds the screen again to see
 * which tiles remain. challanStatus logs in, seeds a challan with Forms.seed and walks the status
 * form through each of its checks before the search that succeeds.
 */
package org.ts.nic.card.home_frag_activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.error;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.started;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.echallans.Forms.click;
import static org.ts.nic.card.echallans.Forms.fromHome;
import static org.ts.nic.card.echallans.Forms.pick;
import static org.ts.nic.card.echallans.Forms.seed;

import android.app.Application;
import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.echallans.ConsolidatedStampDuty;
import org.ts.nic.card.echallans.DocumnetRegistration;
import org.ts.nic.card.echallans.FrankingService;
import org.ts.nic.card.echallans.NonRegistration;
import org.ts.nic.card.echallans.StampVendor;
import org.ts.nic.card.fragments.MainActivity;

/** E-challan menu (job 13) and e-challan status (job 20) from a login at the start. */
@RunWith(RobolectricTestRunner.class)
public class EChallanMenuTest {

    /**
     * Tile ids in the order of menu codes 2.1 to 2.6, so the index of a tile lines up with the
     * forms array and with each letter of the visibility string built in menuTiles.
     */
    private static final int[] TILES = {R.id.linear_public_doc, R.id.linear_public_nonreg, R.id.linear_public_frank,
            R.id.linear_insurance_consolidated, R.id.linear_stamp_stamp, R.id.linear_stamp_frankmachine};

    @Before
    public void standIn() {
        // Runs before every test, so each test starts from the StandIn setup.
        StandIn.ensure();
    }

    /** The user's menu codes 2.1-2.6 show six tiles, each opening its form; other codes show fewer. */
    @Test
    public void menuTiles() {
        NewDashboard_OnlineeChallanPayment menu = fromHome(R.string.hmr_online_epay, NewDashboard_OnlineeChallanPayment.class);
        Class<?>[] forms = {DocumnetRegistration.class, NonRegistration.class, FrankingService.class,
                ConsolidatedStampDuty.class, StampVendor.class, FrankingService.class};
        Application app = RuntimeEnvironment.getApplication();
        // Each click is checked against started() before the next tile is tapped, so every tile is
        // tied to its own form. The third and sixth tiles both open FrankingService.
        for (int i = 0; i < TILES.length; i++) {
            assertEquals(View.VISIBLE, menu.findViewById(TILES[i]).getVisibility());
            menu.findViewById(TILES[i]).performClick();
            assertEquals(forms[i].getName(), started().getComponent().getClassName());
        }
        // commit writes the preference at once, so the screen built on the next line reads the new
        // list.
        app.getSharedPreferences("MenuList", Context.MODE_PRIVATE).edit().putString("menu", "[\"2\",\"2.1\",\"2.4\"]").commit();
        // The first menu was built before the preference changed, so a new one is built to see the
        // shorter list.
        menu = Robolectric.buildActivity(NewDashboard_OnlineeChallanPayment.class).setup().get();
        StringBuilder shown = new StringBuilder();
        for (int t : TILES) shown.append(menu.findViewById(t).getVisibility() == View.VISIBLE ? 'V' : '-');
        // With only "2.1" and "2.4" stored, the first and fourth tiles stay visible and the other
        // four are hidden, giving "V--V--".
        assertEquals("V--V--", shown.toString());
    }

    /** Type, number and passcode give the stored challan's status; the placeholder, an empty number, a wrong passcode do not. */
    @Test
    public void challanStatus() {
        MainActivity home = login("9876543210", "111111");
        // made[1] is the challan number and made[2] its passcode, as they are used below.
        String[] made = seed("9876543210");
        tile(home, R.string.hmr_echallan_det);
        eChallanStatus status = next(eChallanStatus.class);
        click(status, R.id.btn_search);
        assertEquals("Please select eChallan Type", alert());
        press(BUTTON_POSITIVE);
        // Position 0 of the type spinner is the placeholder, so the same alert as for no pick is
        // expected.
        pick(status, R.id.spin_challan_type, 0);
        click(status, R.id.btn_search);
        assertEquals("Please select eChallan Type", alert());
        press(BUTTON_POSITIVE);
        // Position 1 is a real type, so the check moves on to the empty number field, which
        // reports an inline error rather than an alert.
        pick(status, R.id.spin_challan_type, 1);
        click(status, R.id.btn_search);
        assertEquals("Enter eChallan Number", error(status, R.id.ed_challan_no));
        // The number is typed in lower case. The later successful search shows that the lookup
        // still matches it.
        type(status, R.id.ed_challan_no, made[1].toLowerCase());
        // The "x" prefix makes the passcode wrong, which gives "Data Not Found".
        type(status, R.id.ed_passcode, "x" + made[2]);
        click(status, R.id.btn_search);
        assertEquals("Data Not Found", alert());
        // The not-found dialog is dismissed and the typed number stays, so only the passcode has
        // to be retyped.
        ShadowDialog.getLatestDialog().dismiss();
        type(status, R.id.ed_passcode, made[2]);
        click(status, R.id.btn_search);
        String text = alert();
        // Only the start and end of the message are fixed, so the text between them may vary. The
        // text is passed as the failure message.
        assertTrue(text, text.startsWith("Challan No. " + made[1] + " (NR) of Rs. 1000") && text.endsWith("Payment status: UNPAID, challan status: PENDING"));
        press(BUTTON_POSITIVE);
        // Confirming the status alert leads back to MainActivity.
        next(MainActivity.class);
    }
}
