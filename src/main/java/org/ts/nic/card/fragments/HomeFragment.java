/*
 * Builds the home screen's menu grid from the logged-in user's stored details and a saved list of
 * menu codes, then opens the screen for whichever tile is tapped. onCreateView opens the local
 * database and reads the user's name, type and department from the login cursor. It then shows or
 * hides an update button by comparing the installed version with one kept in the "Version"
 * preferences, and turns the JSON "menu" array in "MenuList" preferences into HomeDashboardModel
 * tiles, each tagged with a code string. The adapter calls onItemClick with the tapped tile, which
 * matches its code, checks connectivity, starts the matching activity and finishes the host
 * activity, so every code added in onCreateView needs a branch there.
 */
package org.ts.nic.card.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.adapters.HomeFragment_RecyclerViewAdapter;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.hmr_activities.SRO_HMR;
import org.ts.nic.card.hmr_activities.SRO_SMR;
import org.ts.nic.card.hmr_dashboard.HinduMarriage;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.GenerateTOTP;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.model.HomeDashboardModel;
import org.ts.nic.card.online_services.KnowYourSRO;
import org.ts.nic.card.online_services.OS_Dashboard;
import org.ts.nic.card.property_geo_tagging.PropertyGeoTagDSB;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.sro_services.AadharFaceIDAuth;
import org.ts.nic.card.sro_services.SRO_Events;
import org.ts.nic.card.utilities.Utility;
import org.ts.nic.card.videorecord.VideoMenu;

/**
 * Implements the adapter's ItemListener so the adapter, given this fragment as its third
 * constructor argument, can hand tap events back to onItemClick.
 */
public class HomeFragment extends Fragment implements HomeFragment_RecyclerViewAdapter.ItemListener {
    protected RecyclerView recyclerView;
    /**
     * Tiles in display order; the order of the add calls in onCreateView is the order the user
     * sees.
     */
    private ArrayList<HomeDashboardModel> arrayList;
    Toolbar toolbar;
    TextView txt_exit;
    ImageView img_back;

    private DataBase db;
    private Cursor cur;
    /**
     * These start as empty strings so the equalsIgnoreCase checks below still run without error
     * when the login cursor has no rows.
     */
    private String user_type = "";
    private String dept_type = "";
    private String user_name = "";
    TextView username_txt;
    AppCompatTextView btn_update;

    /**
     * Menu codes read from preferences; a resizable copy of the parsed array, checked with
     * contains for each tile group.
     */
    List<String> menulist;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.new_fragment_home, container, false);
        // Must run before btn_update, username_txt and recyclerView are used further down, since
        // it assigns all of them.
        FindFormViews(view);

        db = new DataBase(getContext());
        db.openDB();
        arrayList = new ArrayList<>();

        // The login row's columns are read by position (0, 6 and 14) rather than by a fixed name,
        // so the column order of this cursor must stay stable.
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1) {
            Log.i("cursorcount===", cur.getCount() + "");
        }

        if (cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                // If the cursor holds several rows, each pass overwrites the fields, so the last
                // row's values are the ones kept.
                do {
                    this.user_name = cur.getString(cur.getColumnIndex(cur.getColumnName(0))).trim();
                    this.user_type = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    this.dept_type = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();
                } while (cur.moveToNext());
            }
        }
        // Closed right after the three values are copied into fields; the cursor is not used
        // again.
        cur.close();
        if (Utility.showFlags == 1) {
            Log.i("user_type==", user_type + "--" + dept_type);
        }

        // A user named "Demo" (any case) skips the version check, so the update button keeps
        // whatever visibility the layout gives it.
        if (!user_name.equalsIgnoreCase("Demo")) {
            SharedPreferences versionPref = getActivity().getSharedPreferences("Version", Context.MODE_PRIVATE);
            // Only the sign of the comparison is used: a negative or positive result both show the
            // button and only an exact match (zero) hides it, e.g. installed and stored versions
            // that compare equal give 0 and GONE.
            int value = Utility.compareVersions(Utility.getAppVersion(getContext()), versionPref.getString("version", ""));
            if (value < 0) {
                btn_update.setVisibility(View.VISIBLE);
            } else if (value > 0) {
                btn_update.setVisibility(View.VISIBLE);
            } else {
                btn_update.setVisibility(View.GONE);
            }
        }


        // The dialog is not cancelable, so the user must choose Update, which calls openPlayStore,
        // or Cancel, which only dismisses it.
        btn_update.setOnClickListener(v -> {
            // update the app in Play Store
            new AlertDialog.Builder(getContext())
                    .setCustomTitle(inflater.inflate(R.layout.custom_alert_title, null))
                    .setMessage("A newer version of this app is available. Please update to continue.").setCancelable(false)
                    .setPositiveButton("Update", (dialog, which) -> openPlayStore())
                    .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                    .show();
        });

        username_txt.setText(user_name);

        // If the "menu" key is absent, no tiles are added and the adapter receives an empty list,
        // leaving the grid blank.
        SharedPreferences pref1 = getActivity().getSharedPreferences("MenuList", Context.MODE_PRIVATE);
        if (pref1.contains("menu")) {
            String menu = pref1.getString("menu", null);
            // Gson yields a fixed-size array view through Arrays.asList, so the next line copies
            // it into an ArrayList to get a normal resizable list.
            menulist = Arrays.asList(new Gson().fromJson(menu, String[].class));
            menulist = new ArrayList<>(menulist);
            if (Utility.showFlags == 1) {
                Log.i("menulist======", menulist + "");
            }

            // The 6.1, 6.2 and 7 codes only take effect for a user whose type is "sro" and
            // department is "igrs"; for anyone else they are ignored even if present.
            if (user_type.equalsIgnoreCase("sro") && dept_type.equalsIgnoreCase("igrs")) {
                if (menulist.contains("6.1")) {
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_sro_hmr), getResources().getString(R.string.hmr_title_SRO1) + "\n" + getResources().getString(R.string.hmr_title_SRO2), "sro_hmr"));
                }
                if (menulist.contains("6.2")) {
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_special_marriage), getResources().getString(R.string.smr_title_SRO1) + "\n" + getResources().getString(R.string.smr_title_SRO2), "sro_smr"));
                }
                // Code 7 adds four tiles at once: video, SRO events, TOTP and Aadhaar face
                // authentication.
                if (menulist.contains("7")) {
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.video), getResources().getString(R.string.hmr_video1) + "\n" + getResources().getString(R.string.hmr_video2), "video"));
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_sro_events), getResources().getString(R.string.sro_events), "sro_events"));
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_totp), getResources().getString(R.string.menu_totp), "totp"));
                    arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_aadhar_face), getResources().getString(R.string.aadhar_face), "aadhar_face"));
                }
            }
            // From here on the checks apply to every user type, so these tiles always follow any
            // SRO-only tiles above them.
            if (menulist.contains("8")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.map2), getResources().getString(R.string.prop_image_capture), "sro_property"));
            }

            if (menulist.contains("1")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.marriage2), getResources().getString(R.string.hmr_title), "hmr"));
            }
            // Any one of "2" or "2.1" to "2.6" yields a single e-payment tile; having several of
            // them still adds it only once because the whole condition is evaluated once.
            if (menulist.contains("2") || menulist.contains("2.1") || menulist.contains("2.2") || menulist.contains("2.3") || menulist.contains("2.4") || menulist.contains("2.5") || menulist.contains("2.6")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_estamps), getResources().getString(R.string.hmr_online_epay), "epay"));
            }
            if (menulist.contains("3")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.echallan_details), getResources().getString(R.string.hmr_echallan_det), "edet"));
            }
            if (menulist.contains("4")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_dashboard), getResources().getString(R.string.hmr_dashboard), "dsb"));
            }
            // Code 5 adds two tiles, department info and know-your-SRO.
            if (menulist.contains("5")) {
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_dept_info), getResources().getString(R.string.hmr_info), "info"));
                arrayList.add(new HomeDashboardModel(getResources().getDrawable(R.drawable.new_know_sro), getResources().getString(R.string.info_know_sro), "online_services"));
            }
        }

        HomeFragment_RecyclerViewAdapter adapter = new HomeFragment_RecyclerViewAdapter(getContext(), arrayList, this);
        recyclerView.setAdapter(adapter);
        // A span count of 1 makes the grid a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        return view;
    }

    private void FindFormViews(ViewGroup view_edit) {
        btn_update = view_edit.findViewById(R.id.btn_update);
        recyclerView = view_edit.findViewById(R.id.recycler_view);
        toolbar = view_edit.findViewById(R.id.toolbar);
        txt_exit = view_edit.findViewById(R.id.txt_exit);
        img_back = view_edit.findViewById(R.id.img_back);
        username_txt = view_edit.findViewById(R.id.username_txt);
        // Sign-out is wired here rather than in onCreateView, so it is set as soon as the views
        // are looked up.
        txt_exit.setOnClickListener(v -> Utility.callSignOutCustomAlert(getContext(), Login.class));
    }

    private void openPlayStore() {
        final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    /**
     * Codes are compared case-insensitively against the values set in onCreateView; a code with no
     * matching branch does nothing. Each branch follows the same pattern: it needs a connection,
     * starts its activity, then finishes the host activity so it is not left underneath on the
     * back stack.
     */
    @Override
    public void onItemClick(HomeDashboardModel item) {

        if (item.code.equalsIgnoreCase("hmr")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), HinduMarriage.class));
                // finish is called after startActivity so the new screen is already launched when
                // the host activity closes.
                getActivity().finish();
            } else {
                // With no connection, an alert is shown and the user stays on the home screen;
                // nothing is started or finished.
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("sro_hmr")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), SRO_HMR.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("sro_smr")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), SRO_SMR.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("epay")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), NewDashboard_OnlineeChallanPayment.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("edet")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), eChallanStatus.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("dsb")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), Dashboard.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("info")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), OS_Dashboard.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("video")) {    // videoMenu
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), VideoMenu.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("sro_events")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), SRO_Events.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("totp")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), GenerateTOTP.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("sro_property")) {
            // The property geo-tagging tile comes from code 8 and is offered to any user type that
            // holds that code.
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), PropertyGeoTagDSB.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("aadhar_face")) {
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), AadharFaceIDAuth.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        } else if (item.code.equalsIgnoreCase("online_services")) {
            // The "online_services" code belongs to the know-your-SRO tile added under code 5, not
            // to the "info" tile, which opens OS_Dashboard.
            if (Utility.isConnectingToInternet(getContext())) {
                startActivity(new Intent(getContext(), KnowYourSRO.class));
                getActivity().finish();
            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");
            }
        }
    }
}
