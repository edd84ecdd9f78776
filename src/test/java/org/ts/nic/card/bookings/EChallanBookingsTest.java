package org.ts.nic.card.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.ts.nic.card.StandIn.idle;
import static org.ts.nic.card.StandIn.login;
import static org.ts.nic.card.StandIn.next;
import static org.ts.nic.card.StandIn.type;
import static org.ts.nic.card.StandIn.waitFor;
import static org.ts.nic.card.echallans.Forms.seed;
import static org.ts.nic.card.echallans.Forms.tap;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.ts.nic.card.R;
import org.ts.nic.card.StandIn;
import org.ts.nic.card.fragments.MainActivity;

import java.util.List;
import java.util.Map;

/** The user's e-challans in Your bookings (job 12), from a login at the start; the list filters as typed. */
@RunWith(RobolectricTestRunner.class)
public class EChallanBookingsTest {

    @Before
    public void standIn() {
        StandIn.ensure();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eChallanBookings() {
        MainActivity home = login("9876500002", "333333");
        // seed returns the server reply split on "||" as {status, challanNo, referenceNo}, so
        // index 1 is the new challan's number.
        String first = seed("9876500002")[1];
        // A second challan ensures that filtering has rows to remove.
        seed("9876500002");
        // The count is taken after both seeds and counts a challan when either its user_mobile or
        // its remitter_mobile matches, so it is the full unfiltered row count.
        long mine = ((List<Map<String, Object>>) StandIn.server("challans")).stream()
                .filter(c -> "9876500002".equals(c.get("user_mobile")) || "9876500002".equals(c.get("remitter_mobile"))).count();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(2);
        // Lets the tab switch finish before tap searches the shown views for the tile text.
        idle();
        tap(home, "eChallan");
        eChallanBookings list = next(eChallanBookings.class);
        ListView rows = list.findViewById(R.id.list_view_echallan_bookings);
        // The list loads asynchronously, so this waits until the adapter exists and holds exactly
        // the server's count.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == mine);
        // Checked after the wait so the filter steps below always start from two or more rows.
        assertTrue(mine >= 2);
        type(list, R.id.ed_application_num, first);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        // The seed sent dsd and total of 1000 with no other charges, hence "Rs. 1000" and the
        // PENDING status of an unpaid challan.
        assertEquals(first + " PENDING Non Registration Rs. 1000", ((TextView) row.findViewById(R.id.txt_challan_no)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_online_status)).getText() + " "
                + ((TextView) row.findViewById(R.id.txt_challan_type)).getText() + " " + ((TextView) row.findViewById(R.id.txt_amount)).getText());
        type(list, R.id.ed_application_num, "");
        assertEquals(mine, rows.getAdapter().getCount());
    }
}
