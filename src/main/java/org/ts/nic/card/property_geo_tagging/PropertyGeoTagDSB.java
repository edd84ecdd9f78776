/*
 * Shows a one-column menu of three property image tiles and routes each tap to the image capture,
 * PDF download or booking history screen, finishing itself each time. onCreate opens the local
 * database, binds the toolbar and views, then builds the tiles and attaches the adapter, which
 * reports taps back through onItemClick. Back and the toolbar up arrow both lead to MainActivity.
 */
package org.ts.nic.card.property_geo_tagging;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.adapters.YourBookings_RecyclerViewAdapter;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.DataModel;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class PropertyGeoTagDSB extends AppCompatActivity implements YourBookings_RecyclerViewAdapter.ItemListener {

    Toolbar mToolbar;
    /**
     * Opened in onCreate with the application context.
     */
    DataBase db;
    private RecyclerView recyclerView;
    private ArrayList<DataModel> arrayList;
    TextView txt_exit, toolbar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_geo_tag_dsb);

        db = new DataBase(PropertyGeoTagDSB.this.getApplicationContext());
        db.openDB();

        initFormViews();

        // Tiles are added in a fixed order. The int argument is the tileId that onItemClick
        // checks: 1 opens capture, 2 opens download and 3 opens history.
        arrayList = new ArrayList<DataModel>();
        arrayList.add(new DataModel(PropertyGeoTagDSB.this.getResources().getDrawable(R.drawable.deemed5), PropertyGeoTagDSB.this.getResources().getString(R.string.prop_image_capture), 1));
        arrayList.add(new DataModel(PropertyGeoTagDSB.this.getResources().getDrawable(R.drawable.deemed2), PropertyGeoTagDSB.this.getResources().getString(R.string.download_prop_image_capture), 2));
        arrayList.add(new DataModel(PropertyGeoTagDSB.this.getResources().getDrawable(R.drawable.deemed3), PropertyGeoTagDSB.this.getResources().getString(R.string.bookings_prop_image_capture), 3));

        YourBookings_RecyclerViewAdapter adapter = new YourBookings_RecyclerViewAdapter(PropertyGeoTagDSB.this.getApplicationContext(), arrayList, this);
        recyclerView.setAdapter(adapter);
        // A span count of 1 gives a single column of tiles.
        recyclerView.setLayoutManager(new GridLayoutManager(PropertyGeoTagDSB.this.getApplicationContext(), 1));

        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(this, Login.class));
    }

    private void initFormViews() {
        recyclerView = findViewById(R.id.recyclerView);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txt_exit = findViewById(R.id.txt_exit);
        toolbar_title = findViewById(R.id.toolbar_title);

        toolbar_title.setText(getResources().getString(R.string.prop_image_capture));
    }

    @Override
    public void onItemClick(DataModel dataModel) {
        // A tileId other than 1 to 3 does nothing. Each matched tile starts its screen and
        // finishes this one.
        if (dataModel.tileId == 1) {
            startActivity(new Intent(PropertyGeoTagDSB.this.getApplicationContext(), PropertyImagesCapture.class));
            finish();
        } else if (dataModel.tileId == 2) {
            // Opened without the challan_no and passcode extras that PropertyGeoHistory passes for
            // a tapped booking.
            startActivity(new Intent(PropertyGeoTagDSB.this.getApplicationContext(), DownloadPropertyGeoPDF.class));
            finish();
        }
        else if (dataModel.tileId == 3) {
            // No "back" extra is sent, so back or up in PropertyGeoHistory leads back to this
            // screen.
            startActivity(new Intent(PropertyGeoTagDSB.this.getApplicationContext(), PropertyGeoHistory.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Only Back is reported as handled; other keys get default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is always started, whatever screen came
        // before.
        startActivity(new Intent(PropertyGeoTagDSB.this.getApplicationContext(), MainActivity.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes to MainActivity like back, but without the default back
                // handling.
                startActivity(new Intent(PropertyGeoTagDSB.this.getApplicationContext(), MainActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
