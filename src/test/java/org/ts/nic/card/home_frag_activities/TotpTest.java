/*
 * Checks the TOTP screen for the SRO user, reached by logging in through StandIn.login and tapping
 * the TOTP tile. It expects a verification alert, a six-digit code and a masked mobile number on
 * the screen. Confirming the alert returns to Login.
 */
package org.ts.nic.card.home_frag_activities;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.tile;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;

/** Job 47: the TOTP made by Utility.generateTOTP, checked by the stand-in, from the SRO user's login at the start. */
@RunWith(RobolectricTestRunner.class)
public class TotpTest {

    @Test
    public void generateTotp() {
        // The login returns the home screen, and tile taps the TOTP entry on it.
        tile(login("9876500001", "222222"), R.string.menu_totp);
        GenerateTOTP a = next(GenerateTOTP.class);
        // The verification alert is already showing when the screen has opened.
        assertEquals("TOTP verified successfully", alert());
        assertTrue(((TextView) a.findViewById(R.id.txt_generate_totp)).getText().toString().matches("\\d{6}"));
        // The mobile line keeps the last four digits of the login number "9876500001" and shows X
        // for the first six.
        assertEquals("XXXXXX0001", ((TextView) a.findViewById(R.id.txt_mobile)).getText().toString());
        press(BUTTON_POSITIVE);
        // Pressing OK on the alert ends at the Login screen.
        next(Login.class);
    }
}
