package org.ts.nic.card.echallans;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.ts.nic.card.StandIn.alert;
import static org.ts.nic.card.StandIn.press;
import static org.robolectric.Shadows.shadowOf;
import static org.ts.nic.card.StandIn.error;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.text;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.echallans.Forms.click;
import static org.ts.nic.card.echallans.Forms.form;
import static org.ts.nic.card.echallans.Forms.pick;
import static org.ts.nic.card.echallans.Forms.register;
import static org.ts.nic.card.echallans.Forms.remitter;
import static org.ts.nic.card.echallans.Forms.sent;

import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.utilities.Utility;

import java.util.Map;

/** E-challan form jobs 14-19 and 21 (JOBS.md) from a login at the start, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EChallanFormsTest {

    @Before
    public void standIn() {
        StandIn.ensure();
    }

    private static double num(Object o) {
        // Going through String.valueOf accepts a stored Number or String alike, e.g. 10100 or
        // "10100.0" both give 10100.0, so the assertions compare with a zero delta.
        return Double.parseDouble(String.valueOf(o));
    }

    /** Franking service: user charge 100 from 10,000; above 50,000 the amount step asks for the PAN. */
    @Test
    public void frankingService() {
        FrankingService fr = form(R.id.linear_public_frank, FrankingService.class);
        // The remitter gives only an Aadhaar and no PAN, which matters for the 50,000 check later.
        remitter(fr, "", "234567890124");
        type(fr, R.id.ed_name1, "Suresh Rao");
        type(fr, R.id.ed_address1, "Road No 2, Banjara Hills");
        type(fr, R.id.ed_mobile1, "9876500002");
        pick(fr, R.id.spin_description, 1);
        click(fr, R.id.txt_continue_party);
        // A lone "." is taken as zero: both charge and total show 0.0 instead of failing.
        type(fr, R.id.ed_deficit_stamp_duty, ".");
        assertEquals("0.0 0.0", text(fr, R.id.txt_user_charges) + " " + text(fr, R.id.txt_total));
        // Just under 10,000, so no user charge and the total equals the duty.
        type(fr, R.id.ed_deficit_stamp_duty, "9999");
        assertEquals("0.0 9999.0", text(fr, R.id.txt_user_charges) + " " + text(fr, R.id.txt_total));
        // At 60000 the 100 user charge applies, giving 60100.0.
        type(fr, R.id.ed_deficit_stamp_duty, "60000");
        assertEquals("100.0 60100.0", text(fr, R.id.txt_user_charges) + " " + text(fr, R.id.txt_total));
        click(fr, R.id.txt_continue_amount);
        // The total is over 50,000 and no PAN was given, so continuing is refused.
        assertEquals("Total amount exceeds 50,000. So Please submit Remitter Pan No.", alert());
        press(BUTTON_POSITIVE);

        // Goes back to the first step to add the PAN.
        click(fr, R.id.img_number1);
        type(fr, R.id.ed_pan_no, "ABCDE1234F");
        click(fr, R.id.txt_continue_remitter);
        // 10000 is exactly the threshold, so the charge of 100 applies and the total becomes
        // 10100.
        type(fr, R.id.ed_deficit_stamp_duty, "10000");
        click(fr, R.id.txt_continue_amount);
        Map<String, Object> c = register(fr);
        assertEquals("FR", c.get("type"));
        assertEquals(10100, num(c.get("total")), 0);
        assertEquals(100, num(sent(c, "usercharges")), 0);
        // Stamp duty reaches the request as the typed string, while usercharges is compared
        // numerically.
        assertEquals("10000", sent(c, "stampduty"));
        // The words spell the total including the user charge, not the stamp duty alone.
        assertEquals("ten thousand one hundred rupees only", String.valueOf(sent(c, "wordrupees")).toLowerCase().trim());
        assertTrue(Forms.payPage.endsWith("challanmode=FR"));
    }

    /** Document registration, four steps; Know your ULB on the way; user charges, mutation minimum, total. */
    @Test
    public void documentRegistration() {
        DocumnetRegistration doc = form(R.id.linear_public_doc, DocumnetRegistration.class);
        click(doc, R.id.txt_know_your_ULB);
        WebViewActivity_ULB ulb = next(WebViewActivity_ULB.class);
        assertEquals(Utility.BASE_URL + "/eChallan_ULB", shadowOf((WebView) ulb.findViewById(R.id.webView_ulb)).getLastLoadedUrl());
        ulb.onBackPressed();
        // Back from the web view yields a fresh form activity, so doc is reassigned through next.
        doc = next(DocumnetRegistration.class);

        click(doc, R.id.txt_continue_remitter);
        assertEquals("Please enter Remitter Name", error(doc, R.id.ed_name));
        // A lower-case PAN is refused on its field.
        remitter(doc, "abcde1234f", "");
        assertEquals("Please enter valid Pan No.", error(doc, R.id.ed_pan_no));
        remitter(doc, "", "");
        // With neither PAN nor Aadhaar the form asks for one of the four proofs in an alert.
        assertEquals("Please enter valid Pan No. OR Aadhar No. OR Form-60 OR Form-61", alert());
        press(BUTTON_POSITIVE);
        remitter(doc, "ABCDE1234F", "");
        type(doc, R.id.ed_exec_name, "Ravi Kumar");
        type(doc, R.id.ed_exec_add, "5-9-22, Abids Road, Hyderabad");
        type(doc, R.id.ed_clm_name, "Lakshmi Devi");
        type(doc, R.id.ed_clm_add, "8-2-120, Banjara Hills, Hyderabad");
        click(doc, R.id.txt_continue_party);
        pick(doc, R.id.spin_pro_situ_in, 1);
        pick(doc, R.id.spin_sro_name, 2);
        assertEquals("AZAMPURA", text(doc, R.id.spin_sro_name));
        pick(doc, R.id.spin_local_body_name, 1);
        click(doc, R.id.rb_no);
        pick(doc, R.id.spin_doc_nature, 4);
        pick(doc, R.id.spin_trans_type, 2);
        assertEquals("Agreement of Sale", text(doc, R.id.spin_trans_type));
        // Picks go in list order; each later list is filled from the earlier choice, and pick
        // waits for it to load.
        click(doc, R.id.txt_continue_doc);

        type(doc, R.id.ed_stamp_duty, "1000");
        type(doc, R.id.ed_no_of_sheets_in_doc, "16");
        // With stamp duty 1000, 16 sheets give a user charge of 1000 and 10 sheets give 500.
        assertEquals("1000", text(doc, R.id.txt_user_charges));
        type(doc, R.id.ed_no_of_sheets_in_doc, "10");
        assertEquals("500", text(doc, R.id.txt_user_charges));
        type(doc, R.id.ed_mutation_charges, "2000");
        type(doc, R.id.ed_tranfer_duty, "100");
        // Transfer duty is typed and then cleared, which must send 0 rather than the old 100.
        type(doc, R.id.ed_tranfer_duty, "");
        click(doc, R.id.rd_exec);
        click(doc, R.id.txt_continue_amount);
        // 2000 is below the 3000 minimum, so the amount step stays on the mutation field.
        assertEquals("Mutation Charges minimum should be 3000", error(doc, R.id.ed_mutation_charges));
        type(doc, R.id.ed_mutation_charges, "3000");
        click(doc, R.id.txt_continue_amount);
        // Stamp duty 1000, user charge 500 and mutation 3000 give a shown total of 4550.0.
        assertEquals("4550.0", text(doc, R.id.txt_total));
        Map<String, Object> c = register(doc);
        assertEquals("DOC 1602 4550", c.get("type") + " " + c.get("srocode") + " " + Math.round(num(c.get("total"))));
        // The SRO, district and local-body picks reach the request as these codes, and the challan
        // is tied to the login mobile 9876543210.
        assertEquals("102 16|1 1 9876543210", sent(c, "localbodycode") + " " + sent(c, "district") + " " + sent(c, "minoreCode") + " " + c.get("user_mobile"));
        assertEquals(0, num(sent(c, "transferduty")), 0);
    }

    /** Non-registration (an Aadhaar with a bad check digit refused, one with 8 fifth from the right taken); the payment page names the stored challan. */
    @Test
    public void nonRegistrationAndPayment() {
        NonRegistration nr = form(R.id.linear_public_nonreg, NonRegistration.class);
        // Clearing the mobile that the login prefilled makes the remitter step fail on that field
        // first.
        type(nr, R.id.ed_mobile, "");
        remitter(nr, "", "234567890124");
        assertEquals("Please enter Remitter Mobile Number", error(nr, R.id.ed_mobile));
        type(nr, R.id.ed_mobile, "9876543210");
        remitter(nr, "", "");
        assertEquals("Any one of them is compulsory [PAN Card(10 Digits) / Aadhar Card(12 Digits)]", alert());
        press(BUTTON_POSITIVE);
        // Only the last digit differs between these two Aadhaar numbers: ...614 is refused and
        // ...613 is accepted.
        remitter(nr, "", "734120985614");
        assertEquals("Please enter valid Aadhar No.", error(nr, R.id.ed_aadhar));
        remitter(nr, "", "734120985613");
        type(nr, R.id.ed_name1, "Suresh Rao");
        type(nr, R.id.ed_address1, "Road No 2, Banjara Hills");
        type(nr, R.id.ed_mobile1, "9876500002");
        pick(nr, R.id.spin_description, 1);
        click(nr, R.id.txt_continue_party);
        click(nr, R.id.txt_continue_amount);
        // Continuing with no duty entered is refused on the duty field.
        assertEquals("Please enter Deficit Stamp Duty", error(nr, R.id.ed_deficit_stamp_duty));
        type(nr, R.id.ed_deficit_stamp_duty, "1000");
        type(nr, R.id.ed_penalty, "200.5");
        // The total adds the penalty as a decimal: 1000 + 200.5 = 1200.5.
        assertEquals("1200.5", text(nr, R.id.txt_total));
        click(nr, R.id.txt_continue_amount);
        Map<String, Object> c = register(nr);
        // The words cover only the whole rupees of 1200.5.
        assertEquals("NR 1200.5 one thousand two hundred rupees only", c.get("type") + " " + num(c.get("total")) + " " + c.get("word_rupees").toString().toLowerCase().trim());

        assertEquals("734120985613", sent(c, "remitteraadharno"));
        // The payment URL must equal this exactly, built from the stored challan_no and
        // reference_no with challanmode=NR.
        assertEquals(Utility.urleChallan_Payment_GET + "challanNo=" + c.get("challan_no") + "&referanceNo=" + c.get("reference_no") + "&challanmode=NR", Forms.payPage);
    }

    /** Consolidated stamp duty: company list from the server, its placeholder refused, PAN above 50,000. */
    @Test
    public void consolidatedStampDuty() {
        ConsolidatedStampDuty csd = form(R.id.linear_insurance_consolidated, ConsolidatedStampDuty.class);
        remitter(csd, "", "234567890124");
        // Entry 0 is the placeholder, and it is refused only when the party step continues.
        pick(csd, R.id.spin_description, 0);
        click(csd, R.id.txt_continue_party);
        assertEquals("Please select Company Name", alert());
        press(BUTTON_POSITIVE);
        pick(csd, R.id.spin_description, 2);
        // Picking a company fills its address from the server asynchronously, so the test waits
        // for text to appear.
        StandIn.waitFor(() -> text(csd, R.id.ed_address1).length() > 0);
        assertEquals("1-8-303, Sardar Patel Road, Secunderabad", text(csd, R.id.ed_address1));
        click(csd, R.id.txt_continue_party);
        type(csd, R.id.ed_deficit_stamp_duty, "60000");
        click(csd, R.id.txt_continue_amount);
        // At 60000 the alert names stamp duty, not the total, because no PAN was given.
        assertEquals("Stamp duty exceeds 50,000. So Please submit Remitter Pan No.", alert());
        press(BUTTON_POSITIVE);
        type(csd, R.id.ed_deficit_stamp_duty, "25000");
        click(csd, R.id.txt_continue_amount);
        Map<String, Object> c = register(csd);
        // No user charge is added here, so the total equals the 25000 duty.
        assertEquals("CSD 25000 Godavari Finance Ltd", c.get("type") + " " + Math.round(num(c.get("total"))) + " " + sent(c, "companyname"));
    }

    /** Stamp vendor: district, SROs from the server (placeholder refused), party, amount, category. */
    @Test
    public void stampVendor() {
        StampVendor sv = form(R.id.linear_stamp_stamp, StampVendor.class);
        pick(sv, R.id.spin_district, 4);
        // The SRO list loads from the server after the district pick. The placeholder is refused
        // only when the remitter step continues.
        pick(sv, R.id.spin_sro_name, 0);
        remitter(sv, "", "234567890124");
        assertEquals("Please select SRO Name", alert());
        press(BUTTON_POSITIVE);
        pick(sv, R.id.spin_sro_name, 2);
        remitter(sv, "", "234567890124");
        type(sv, R.id.ed_name_for_whom, "Suresh Rao");
        type(sv, R.id.ed_mobile_for_whom, "9876500002");
        type(sv, R.id.ed_liecence_num, "SV/2024-17");
        type(sv, R.id.ed_renewal_num, "REN-5");
        type(sv, R.id.ed_address1, "8-101, Airport Road");
        type(sv, R.id.ed_address2, "Shamshabad, Rangareddy");
        click(sv, R.id.txt_continue_party);
        type(sv, R.id.ed_amount, "2500");
        click(sv, R.id.txt_continue_amount);
        click(sv, R.id.img_number1);
        // After the amount step, tapping the first step marker leaves the third marker in the
        // Success3 colour.
        assertEquals(sv.getColor(R.color.Success3), ((ColorDrawable) sv.findViewById(R.id.txt_number3).getBackground()).getColor());
        pick(sv, R.id.spin_category_of_stamp, 2);
        click(sv, R.id.txt_continue_doc);
        Map<String, Object> c = register(sv);
        // Category entry 2 reaches the request as stampnature, and the SRO pick gives srocode
        // 1502.
        assertEquals("SV 1502 2500 NON JUDICIAL STAMPS", c.get("type") + " " + c.get("srocode") + " " + Math.round(num(c.get("total"))) + " " + sent(c, "stampnature"));
    }
}
