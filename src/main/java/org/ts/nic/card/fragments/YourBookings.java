/*
 * Shows the user's name and a one-column grid of three booking tiles, and opens the matching
 * booking screen when a tile is tapped. Creating the view opens the local database first, because
 * setting up the views reads the login details from it to show the name. It also reads a saved
 * menu, a JSON array of strings, from private preferences into menulist when one exists. The
 * adapter calls back into onItemClick, which starts the chosen activity and finishes the host
 * activity.
 */
package org.ts.nic.card.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.adapters.YourBookings_RecyclerViewAdapter;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.bookings.HMRBookings;
import org.ts.nic.card.bookings.eChallanBookings;
import org.ts.nic.card.model.DataModel;
import org.ts.nic.card.property_geo_tagging.PropertyGeoHistory;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

/**
 * Implements the adapter's ItemListener so the adapter passed this fragment in onCreateView can
 * report tile taps.
 */
public class YourBookings extends Fragment implements YourBookings_RecyclerViewAdapter.ItemListener {
    private RecyclerView recyclerView;
    private ArrayList<DataModel> arrayList;
    Toolbar toolbar;
    TextView username_txt, txt_exit;
    /**
     * Stays null when the MenuList preferences hold no "menu" key.
     */
    List<String> menulist;
    /**
     * Ends up holding the first column of the last login row, or stays empty when there are no
     * rows.
     */
    String name = "";
    DataBase db;
    Cursor cur;

    public static YourBookings newInstance() {
        return new YourBookings();
    }

    public YourBookings() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize the database
        View view = inflater.inflate(R.layout.fragment_your_bookings, container, false);
        // The database must be open before initFormViews, which queries it through
        // getLoginDetails.
        db = new DataBase(getContext());
        db.openDB();
        initFormViews(view); // Initialize the views
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MenuList", Context.MODE_PRIVATE); // Initialize sharedPreferences
        if (sharedPreferences.contains("menu")) // Check for a saved menu
        {
            String jsonMenu = sharedPreferences.getString("menu", null); // Get the saved menu
            if (Utility.showFlags == 1)
                Log.i("menu======", "" + jsonMenu);
            Gson gson = new Gson();
            // Gson parses the stored JSON array into a String array.
            String[] menuItems = gson.fromJson(jsonMenu, String[].class);
            menulist = Arrays.asList(menuItems);
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList that can
            // grow or shrink.
            menulist = new ArrayList<String>(menulist);
        }
        arrayList = new ArrayList<>();
        // The third argument is the tile id that onItemClick uses to choose which screen to open.
        arrayList.add(new DataModel(getResources().getDrawable(R.drawable.deemed1),"Hindu Marriage Registration", 1));
        arrayList.add(new DataModel(getResources().getDrawable(R.drawable.deemed4),"eChallan", 2));
        arrayList.add(new DataModel(getResources().getDrawable(R.drawable.deemed3), getResources().getString(R.string.bookings_prop_image_capture), 3));
        YourBookings_RecyclerViewAdapter adapter = new YourBookings_RecyclerViewAdapter(getContext(), arrayList, this);
        recyclerView.setAdapter(adapter);
        // A span count of 1 lays the tiles out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        return view;
    }

    private void initFormViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar);
        txt_exit = (TextView) v.findViewById(R.id.txt_exit);
        username_txt = (TextView) v.findViewById(R.id.username_txt);
        username_txt.setText(getActivity().getSharedPreferences("UserDetails",Context.MODE_PRIVATE).getString("name", ""));
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount", "" + cur.getCount());
        }
        // When there are several rows, each pass overwrites name, so the last row's value is the
        // one shown.
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    // Gets the first column's index by looking up that column's own name, then
                    // trims the value.
                    name = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                } while (cur.moveToNext());
            }
        }
        // Closes the cursor once it has been read, so it is not left open.
        cur.close();

        username_txt.setText(name);
        txt_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the sign-out alert, passing Login as the screen class.
                Utility.callSignOutCustomAlert(getContext(), Login.class);
            }
        });
    }

    @Override
    public void onItemClick(DataModel item) {
        // Tile ids other than 1, 2 or 3 do nothing.
        if (item.tileId == 1) {
            startActivity(new Intent(getContext(), HMRBookings.class));
            getActivity().finish();
        } else if (item.tileId == 2) {
            startActivity(new Intent(getContext(), eChallanBookings.class));
            getActivity().finish();
        }else if (item.tileId == 3) {
            // Passes the "back" extra with the value "home" to the property history screen.
            startActivity(new Intent(getContext(), PropertyGeoHistory.class).putExtra("back", "home"));
            getActivity().finish();
        }
    }
}
