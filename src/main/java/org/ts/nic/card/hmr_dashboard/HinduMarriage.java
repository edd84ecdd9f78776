/*
 * An activity that shows a toolbar, a popup navigation menu and a button that opens
 * HinduMarriageForm. onCreate sets the layout and toolbar, builds the popup once through
 * setPopUpWindow, and then attaches the listener that shows it, so the popup exists before it can
 * first be shown. Each way out of this screen (the form button, the menu entries, the up arrow and
 * back) starts another activity and calls finish. onDestroy dismisses the popup if it is still
 * open when the activity goes away.
 */
package org.ts.nic.card.hmr_dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.hmr_activities.HinduMarriageForm;
import org.ts.nic.card.home_frag_activities.Dashboard;
import org.ts.nic.card.home_frag_activities.NewDashboard_OnlineeChallanPayment;
import org.ts.nic.card.home_frag_activities.eChallanStatus;
import org.ts.nic.card.utilities.Utility;

public class HinduMarriage extends AppCompatActivity {

    private TextView toolbar_title, txt_menu;
    Toolbar mToolbar;
    /**
     * Assigned once at the end of setPopUpWindow, then read by the menu button, the popup's close
     * entry and onDestroy.
     */
    PopupWindow mypopupWindow;
    private Button  btn_hmr_reg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hmr_dashboard_hindu_marriage);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        txt_menu= (TextView) findViewById(R.id.txt_menu);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hmr_Dashoboard7));
        setPopUpWindow();
        txt_menu.setOnClickListener(v ->  {
            // The negative x offset shifts the dropdown left of the anchor by 153 pixels, with no
            // vertical offset.
            mypopupWindow.showAsDropDown(v,-153,0);
            // These sizes match the constructor's values; set while the popup is showing, they
            // only apply the next time it is shown.
            mypopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            mypopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        });

        btn_hmr_reg = (Button) findViewById(R.id.btn_hmr_reg);
        btn_hmr_reg.setOnClickListener(v -> {
            // The text colour changes as click feedback before the form opens and this activity
            // finishes.
            btn_hmr_reg.setTextColor(getResources().getColor(R.color.color_white));
            Toast.makeText(getApplicationContext(),"Please wait...",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(HinduMarriage.this, HinduMarriageForm.class));
            // Finishing removes this screen from the back stack, so back from the form does not
            // return here.
            finish();
        });


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is routed through onBackPressed and consumed; other keys go to the default handling.
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

        }

        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then MainActivity is started and finish is called,
        // so back from this screen always leads to MainActivity.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
    @Override
    protected void onDestroy() {
        // mypopupWindow is set during onCreate, so it is present here; an open popup is dismissed
        // before the activity's window goes away.
        if (mypopupWindow.isShowing()) {
            mypopupWindow.dismiss();
        }
        super.onDestroy();
    }
    /**
     * The listeners below read mypopupWindow only when clicked, so they work even though the field
     * is assigned at the end of this method.
     */
    private void setPopUpWindow (){
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        // A null root inflates the menu layout without attaching it to any parent; the PopupWindow
        // hosts it instead.
        View popupView = inflater.inflate(R.layout.custom_menu, null);

        LinearLayoutCompat linear_Close= (LinearLayoutCompat) popupView.findViewById(R.id.linear_Close);
        LinearLayoutCompat linear_home= (LinearLayoutCompat) popupView.findViewById(R.id.linear_home);
        TextView txt_logout= (TextView) popupView.findViewById(R.id.txt_logout);
        TextView txt_menu_hmr = (TextView) popupView.findViewById(R.id.txt_menu_hmr);
        TextView txt_menu_estamps = (TextView) popupView.findViewById(R.id.txt_menu_estamps);
        TextView txt_menu_estampsDetails = (TextView) popupView.findViewById(R.id.txt_menu_estampsDetails);
        TextView txt_menu_dashboard = (TextView) popupView.findViewById(R.id.txt_menu_dashboard);

        linear_Close.setOnClickListener(v ->  {
            mypopupWindow.dismiss();
        });

        linear_home.setOnClickListener(v ->  {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        txt_logout.setOnClickListener(v ->  {

            txt_logout.setTextColor(getResources().getColor(R.color.textColor));
            Utility.callSignOutCustomAlert(HinduMarriage.this, Login.class);
        });

        // On this screen the marriage entry leads to MainActivity rather than reopening this
        // activity.
        txt_menu_hmr.setOnClickListener(v ->  {

            txt_menu_hmr.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_hmr.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
            finish();
        });

        txt_menu_dashboard.setOnClickListener(v ->  {

            txt_menu_dashboard.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_dashboard.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), Dashboard.class));
            finish();
        });

        txt_menu_estamps.setOnClickListener(v ->  {
            txt_menu_estamps.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estamps.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), NewDashboard_OnlineeChallanPayment.class));
            finish();
        });

        txt_menu_estampsDetails.setOnClickListener(v ->  {
            txt_menu_estampsDetails.setBackgroundColor(getResources().getColor(R.color.primary6));
            txt_menu_estampsDetails.setTextColor(getResources().getColor(R.color.color_white));
            startActivity(new Intent(getApplicationContext(), eChallanStatus.class));
            finish();
        });



        // Creating the PopupWindow
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;

        // Passing true makes the popup focusable, so it receives key input such as back while it
        // is shown.
        mypopupWindow = new PopupWindow(popupView, width, height, true);




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled here; it goes to MainActivity, and any other item
        // falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));

                finish();


                return true;

        }
        return super.onOptionsItemSelected(item);
    }



}
