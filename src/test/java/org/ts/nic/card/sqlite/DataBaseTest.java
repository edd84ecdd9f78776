package org.ts.nic.card.sqlite;

import static org.junit.Assert.assertEquals;
import static org.ts.nic.card.StandIn.db;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local tables as the e-challan pickers and the marriage screens read them, on a fresh install. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    @Test
    public void freshInstallImportsTheEChallanMastersFromAssets() {
        DataBase db = db();
        Cursor districts = db.getAll_Districts_eChallans();
        assertEquals(5, districts.getCount());
        districts.moveToFirst();
        assertEquals("16|1", districts.getString(0));
        assertEquals("Hyderabad", districts.getString(1));
        assertEquals(5, db.getAll_DocumentNatures().getCount());
        Cursor sale = db.getAll_TransType("1", "00");
        assertEquals(2, sale.getCount());
        sale.moveToFirst();
        assertEquals("Sale Deed", sale.getString(0));
    }

    @Test
    public void marriageTablesKeepTheColumnOrderTheReadersUse() {
        DataBase db = db();
        assertEquals(0, db.deleteRecords_From_WitnessDetails());
        db.insert_into_Witness_Details("R1", "Ravi", "Friend", "1-2", "Main Road", "Uppal", "Uppal", "Hyderabad", "Raju", "234123412346");
        Cursor w = db.get_Witness_details("R1");
        assertEquals(1, w.getCount());
        w.moveToFirst();
        assertEquals("Ravi", w.getString(1));
        assertEquals("234123412346", w.getString(9));

        db.delete_SROMaster();
        db.insertSROList("101", "Uppal");
        assertEquals(1, db.delete_SROMaster());
    }
}
