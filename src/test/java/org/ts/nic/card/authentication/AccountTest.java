package org.ts.nic.card.authentication;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.db;
import static org.ts.nic.card.StandIn.home;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.press;
import static org.ts.nic.card.StandIn.server;
import static org.ts.nic.card.StandIn.start;
import static org.ts.nic.card.StandIn.tabView;
import static org.ts.nic.card.StandIn.tabs;
import static org.ts.nic.card.StandIn.tile;
import static org.ts.nic.card.StandIn.waitFor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.ts.nic.card.ExceptionActivity;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.fragments.LoginTab;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.fragments.SignupTab;
import org.ts.nic.card.online_services.OS_Dashboard;

/** Account jobs 1-7 (JOBS.md) from the program's start against the stand-in, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Indexed by digit value: c - '0' maps '0'..'9' to 0..9, so "246810" clicks btn2, btn4, btn6,
     * btn8, btn1, btn0; a non-digit character would fall outside the array.
     */
    private static final int[] DIGITS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};

    @Before
    public void standIn() {
        StandIn.ensure();
    }

    /** The row a login of the seeded user 9876543210 leaves. */
    private static void storedLogin() {
        db().inserLoginDetails("Ravi Kumar", "9876543210", "ravi.kumar@example.org", "Male", "111111");
    }

    /**
     * Unlike StandIn.type, neither overload idles the looper or unwraps a TextInputLayout; both
     * target plain TextViews whose checks run on the next click.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void type(NewLoginPager pager, int id, String text) {
        ((TextView) signup(pager, id)).setText(text);
    }

    /**
     * Searches the SignupTab fragment only, because LoginTab uses the same ids, e.g. ed_mobile and
     * ed_mpin.
     */
    private static <V extends View> V signup(NewLoginPager pager, int id) {
        return tabView(pager, SignupTab.class, id);
    }

    private static String error(View field) {
        // String.valueOf turns a missing error into "null", so a failed check reports a readable
        // mismatch instead of throwing.
        return String.valueOf(((TextView) field).getError());
    }

    /** Six digits on the keypad; ButterKnife's debounce re-arms on the main looper after each click. */
    private static void keypad(Login keypad, String code) {
        for (char c : code.toCharArray()) {
            keypad.findViewById(DIGITS[c - '0']).performClick();
            idle();
        }
    }

    private static Login launchToKeypad() {
        // With a stored login, the start hands over to the keypad screen Login, which next waits
        // for; the pager itself is discarded.
        Robolectric.buildActivity(NewLoginPager.class).setup();
        return next(Login.class);
    }

    @Test
    public void startShowsTabsKeypadMaintenanceAlertOrExceptionScreen() {
        // No row is stored yet, so this start ends on the two login/signup tabs rather than on the
        // keypad.
        assertEquals(2, ((TabLayout) start().findViewById(R.id.tablayout)).getTabCount());
        // The switch is set before the start is built so that its version check sees it, and the
        // finally clears it even when the assertion fails, sparing the later tests.
        server("setMaintenance", "Down for maintenance till 6 PM");
        try {
            Robolectric.buildActivity(NewLoginPager.class).setup();
            assertEquals("Down for maintenance till 6 PM", alert());
        } finally {
            server("setMaintenance", (Object) null);
        }
        server("setVersionCheckFails", true);
        try {
            Robolectric.buildActivity(NewLoginPager.class).setup();
            next(ExceptionActivity.class);
        } finally {
            server("setVersionCheckFails", false);
        }
        // The stored login comes last because with it every start goes to the keypad, which the
        // two earlier starts must not reach.
        storedLogin();
        assertEquals("Ravi Kumar", ((TextView) launchToKeypad().findViewById(R.id.txt_userName)).getText().toString());
    }

    /** Reached from the keypad's Sign-up link (a stored login), which has to get past the keypad. */
    @Test
    public void signUpTakesTheOtpThenTheMpinAndGoesBackToTheStart() {
        storedLogin();
        launchToKeypad().findViewById(R.id.txt_signup).performClick();
        NewLoginPager pager = tabs(next(NewLoginPager.class));
        type(pager, R.id.ed_name, "Anitha Reddy");
        type(pager, R.id.ed_mobile, "9123400001");
        type(pager, R.id.ed_email, "anitha@example.org");
        signup(pager, R.id.rd_female).performClick();
        signup(pager, R.id.btn_register).performClick();
        // Registration answers from a real thread, so the test polls until the OTP panel appears.
        waitFor(() -> signup(pager, R.id.linear_register_otp).getVisibility() == View.VISIBLE);
        type(pager, R.id.ed_otp, (String) server("otpOf", "9123400001"));
        signup(pager, R.id.btn_otp_submit).performClick();
        // Expected visible straight after the click with no wait, so the OTP check completes
        // within the click.
        assertEquals(View.VISIBLE, signup(pager, R.id.linear_mpin_verif).getVisibility());
        type(pager, R.id.ed_mpin, "246810");
        type(pager, R.id.ed_confirm_mpin, "246810");
        signup(pager, R.id.btn_mpin_verify).performClick();
        assertTrue(alert().startsWith("mPIN created successfully"));
        press(BUTTON_POSITIVE);
        tabs(next(NewLoginPager.class));
    }

    @Test
    public void firstLoginStoresTheUserAndOpensHome() {
        // The database starts empty here, so this is a first login through LoginTab, not the
        // keypad.
        MainActivity home = login("9876543210", "111111");
        Cursor row = db().getLoginDetails();
        assertTrue(row.moveToFirst());
        // Exactly one row: a login stores the user once, not once per request.
        assertEquals(1, row.getCount());
        assertEquals("Ravi Kumar", row.getString(0));
        assertEquals("111111", row.getString(4));
        assertEquals("ravi.kumar@example.org", home.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("email", ""));
        // The name view exists only after Home has built its page, so the test waits for it.
        waitFor(() -> home.findViewById(R.id.username_txt) != null);
        assertEquals("Ravi Kumar", ((TextView) home.findViewById(R.id.username_txt)).getText().toString());
        // the demo account is checked by the server too, and its details are the server's
        db().deleteLoginDetails();
        MainActivity demo = login("9000000000", "123456");
        assertEquals("demo@example.org", demo.getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("email", ""));
    }

    @Test
    public void quickLoginOnTheKeypadOpensHome() {
        // The login leaves the stored row, so the fresh start below lands on the keypad.
        login("9876543210", "111111");
        keypad(launchToKeypad(), "111111");
        // "1" is the frag_series extra that the keypad's start of Home carries.
        assertEquals("1", home().getIntent().getStringExtra("frag_series"));
        // so is the stored demo account's
        db().deleteLoginDetails();
        // A different demo number from the first-login test, logged in once so that its row is
        // stored for the keypad.
        login("9000000001", "123456");
        keypad(launchToKeypad(), "123456");
        assertEquals("demo@example.org", home().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("email", ""));
    }

    @Test
    public void forgotMpinShowsTheMpin() {
        tabView(start(), LoginTab.class, R.id.txt_forgot_mpin).performClick();
        ForgotMPIN forgot = next(ForgotMPIN.class);
        type(forgot, R.id.ed_mobile_forgot_mpin, "9876543210");
        type(forgot, R.id.ed_email_forgot_mpin, "ravi.kumar@example.org");
        forgot.findViewById(R.id.btn_forgot_pin).performClick();
        assertEquals("Your mPIN is : 111111", alert());
        press(BUTTON_POSITIVE);
        next(Login.class);
    }

    /** From the profile 333333 -> 444444, then from the keypad back (the stand-in keeps users for the whole run). */
    @Test
    public void changeMpinFromTheProfileAndFromTheKeypad() {
        MainActivity home = login("9876500002", "333333");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(4);
        // Lets the selected page build before its change link is looked up.
        idle();
        home.findViewById(R.id.txt_change_mpin).performClick();
        change(next(ChangeMPIN.class), "333333", "444444");
        keypad(next(Login.class), "444444");
        home();

        launchToKeypad().findViewById(R.id.txt_change_mpin).performClick();
        change(next(ChangeMPIN.class), "444444", "333333");
        // The stored row follows the change too, so the keypad's stored mPIN matches the server's.
        Cursor row = db().getLoginDetails();
        assertTrue(row.moveToFirst());
        assertEquals("333333", row.getString(4));
    }

    private static void change(ChangeMPIN screen, String old, String mpin) {
        type(screen, R.id.ed_old_mpin, old);
        type(screen, R.id.ed_new_mpin, mpin);
        type(screen, R.id.ed_confirm_mpin, mpin);
        screen.findViewById(R.id.btn_change_pin).performClick();
        assertEquals("mPIN changed successfully", alert());
        press(BUTTON_POSITIVE);
    }

    @Test
    public void signOutFromHomeOrAnyScreenGoesToTheKeypadOnAClearedTask() {
        MainActivity home = login("9876543210", "111111");
        // The exit view belongs to Home's page, which is built after Home starts.
        waitFor(() -> home.findViewById(R.id.txt_exit) != null);
        home.findViewById(R.id.txt_exit).performClick();
        assertEquals("Are you sure you want to exit?", alert());
        press(BUTTON_POSITIVE);
        // FLAG_ACTIVITY_CLEAR_TASK on the keypad's Intent, together with Home finishing, means
        // back cannot return into the signed-out screens.
        assertTrue((next(Login.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(home.isFinishing());

        // a screen that hands its own class to the alert signs out all the same
        tile(home, R.string.hmr_info);
        // OS_Dashboard passes its own class to the sign-out alert; the result must still be a
        // keypad on a cleared task.
        shadowOf(next(OS_Dashboard.class)).clickMenuItem(R.id.Quit);
        assertEquals("Are you sure you want to exit?", alert());
        press(BUTTON_POSITIVE);
        assertTrue((next(Login.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void loginRejectsEmptyFieldsAndAWrongMpin() {
        NewLoginPager pager = start();
        TextView mobile = tabView(pager, LoginTab.class, R.id.ed_mobile), mpin = tabView(pager, LoginTab.class, R.id.ed_mpin);
        View submit = tabView(pager, LoginTab.class, R.id.btn_submit);
        submit.performClick();
        assertEquals("Please enter Mobile No.", error(mobile));
        mobile.setText("12345");
        submit.performClick();
        assertEquals("Please enter valid Mobile No.", error(mobile));
        mobile.setText("9876543210");
        submit.performClick();
        assertEquals("Please enter mPIN", error(mpin));
        mpin.setText("999999");
        submit.performClick();
        assertEquals("Invalid mPIN", alert());

        // The stored mPIN is 111111, so 123456 on the keypad is refused with a toast, read
        // straight after the last digit.
        storedLogin();
        keypad(launchToKeypad(), "123456");
        assertEquals("Wrong mPIN, Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpRejectsMissingDetailsARegisteredMobileAndAnUnmatchedMpin() {
        NewLoginPager pager = start();
        View register = signup(pager, R.id.btn_register);
        register.performClick();
        assertEquals("Please enter Name", error(signup(pager, R.id.ed_name)));
        type(pager, R.id.ed_name, "Anil");
        // 9876543210 is a seeded user, so registration must fail with the "already registered"
        // alert once gender is chosen.
        type(pager, R.id.ed_mobile, "9876543210");
        type(pager, R.id.ed_email, "anil@example.org");
        register.performClick();
        // A missing gender is reported as an alert, not as a field error, so it is dismissed
        // before the next click.
        assertEquals("Please select Gender", alert());
        press(BUTTON_POSITIVE);
        signup(pager, R.id.rd_male).performClick();
        register.performClick();
        assertEquals("Mobile No. is already registered. Please login.", alert());
        press(BUTTON_POSITIVE);
        type(pager, R.id.ed_mobile, "9123400002");
        register.performClick();
        waitFor(() -> signup(pager, R.id.linear_register_otp).getVisibility() == View.VISIBLE);
        String otp = (String) server("otpOf", "9123400002");
        // Replaces the last digit so the code always differs: e.g. OTP 483920 becomes 483921 and
        // 483927 becomes 483920; this relies on the OTP having six characters.
        type(pager, R.id.ed_otp, otp.substring(0, 5) + (otp.endsWith("0") ? "1" : "0"));
        signup(pager, R.id.btn_otp_submit).performClick();
        assertEquals("Please enter valid OTP", error(signup(pager, R.id.ed_otp)));
        type(pager, R.id.ed_otp, otp);
        signup(pager, R.id.btn_otp_submit).performClick();
        // A five-digit mPIN is rejected on the field before the match with the confirmation is
        // checked.
        type(pager, R.id.ed_mpin, "12345");
        signup(pager, R.id.btn_mpin_verify).performClick();
        assertEquals("Please enter 6 digit mPIN", error(signup(pager, R.id.ed_mpin)));
        type(pager, R.id.ed_mpin, "123456");
        type(pager, R.id.ed_confirm_mpin, "654321");
        signup(pager, R.id.btn_mpin_verify).performClick();
        assertEquals("Confirm mPIN not matched with mPIN", alert());
    }

    @Test
    public void forgotAndChangeMpinRejectEmptyFieldsAndShowTheServersRefusal() {
        ForgotMPIN forgot = Robolectric.buildActivity(ForgotMPIN.class).setup().get();
        forgot.findViewById(R.id.btn_forgot_pin).performClick();
        assertEquals("Please enter Mobile No.", error(forgot.findViewById(R.id.ed_mobile_forgot_mpin)));
        type(forgot, R.id.ed_mobile_forgot_mpin, "9876543210");
        type(forgot, R.id.ed_email_forgot_mpin, "someone@example.org");
        forgot.findViewById(R.id.btn_forgot_pin).performClick();
        assertEquals("Mobile No. and Email-Id do not match any registered user", alert());

        storedLogin();
        ChangeMPIN change = Robolectric.buildActivity(ChangeMPIN.class).setup().get();
        change.findViewById(R.id.btn_change_pin).performClick();
        assertEquals("Please enter Old mPIN", error(change.findViewById(R.id.ed_old_mpin)));
        type(change, R.id.ed_old_mpin, "000000");
        type(change, R.id.ed_new_mpin, "222222");
        type(change, R.id.ed_confirm_mpin, "222223");
        change.findViewById(R.id.btn_change_pin).performClick();
        // The mismatch is caught on the confirm field, so only the matching retry sends old mPIN
        // 000000, which differs from the 111111 stored above.
        assertEquals("New and Confirm mPIN not matched", error(change.findViewById(R.id.ed_confirm_mpin)));
        type(change, R.id.ed_confirm_mpin, "222222");
        change.findViewById(R.id.btn_change_pin).performClick();
        assertEquals("Old mPIN is not correct", alert());
    }
}
