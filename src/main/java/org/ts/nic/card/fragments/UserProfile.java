/*
 * Shows the stored user's name, mobile, email and gender from the local database, and offers a
 * link to change the mPIN. The values are read once in onCreateView from the cursor returned by
 * getLoginDetails and copied into text views. The link opens ChangeMPIN and closes the current
 * activity.
 */
package org.ts.nic.card.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.ts.nic.card.R;
import org.ts.nic.card.authentication.ChangeMPIN;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.Utility;

public class UserProfile extends Fragment {
    /**
     * These empty defaults are what gets displayed if the login query returns no rows.
     */
    private String name = "", email = "", mobile = "", gender = "";
    TextView txt_name, txt_mobile, txt_email,txt_gender,txt_change_mpin;

    private Cursor cur;

    private DataBase db;
    public static UserProfile newInstance() {
        return new UserProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_new, container, false);
        db = new DataBase(getContext());
        db.openDB();

        txt_name = view.findViewById(R.id.txt_name);
        txt_mobile = view.findViewById(R.id.txt_mobile);
        txt_email = view.findViewById(R.id.txt_email);
        txt_gender = view.findViewById(R.id.txt_gender);
        txt_change_mpin = view.findViewById(R.id.txt_change_mpin);


        // Columns are taken by position (0 name, 1 mobile, 2 email, 10 gender); the loop visits
        // every row and keeps the last row's values.
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) Log.i("cursorcount", "" + cur.getCount());
        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    name = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    mobile = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    email = cur.getString(cur.getColumnIndex(cur.getColumnName(2))).trim();
                    gender = cur.getString(cur.getColumnIndex(cur.getColumnName(10))).trim();
                } while (cur.moveToNext());
            }
        }
        // Closed right after reading because only the copied strings are needed afterwards.
        cur.close();

        txt_name.setText(name);
        txt_mobile.setText(mobile);
        txt_email.setText(email);
        txt_gender.setText(gender);



        txt_change_mpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), ChangeMPIN.class));
                // finish() ends the host activity, so pressing Back from ChangeMPIN does not
                // return to it.
                getActivity().finish();
            }
        });

        return view;
    }
}
