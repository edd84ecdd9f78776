/*
 * Presents the list-of-complaints screen as an activity with a one-column list of two tiles,
 * pending and completed. Each tile holds a title, two icons and a 1-based position. A tap opens
 * the matching screen and closes this one. The Up button and the back key both return to
 * MainActivity with the "frag_series" extra set to "3", and the menu's Quit item opens the
 * sign-out prompt.
 */
package org.ts.nic.card.helpdesk;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.ts.nic.card.R;
import org.ts.nic.card.adapters.ListOfComplaintsDsb_RecyclerViewAdapter;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.DataModel;
import org.ts.nic.card.utilities.Utility;

/**
 * Implements the adapter's item listener so tile taps arrive in onItemClick.
 */
public class ListOfComplaintsDSB extends AppCompatActivity implements ListOfComplaintsDsb_RecyclerViewAdapter.ItemListener {

    private RecyclerView recyclerView;
    private ArrayList<DataModel> arrayList;
    private TextView toolbar_title;
    private Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_complaints_dsb);
        // Runs before the list is built because it assigns recyclerView, which the adapter setup
        // at the end of onCreate uses.
        initFormViews();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setDisplayOptions with one flag replaces every display option, so the default title is
        // hidden and only the custom view shows. The screen title therefore goes into
        // toolbar_title, and the following calls turn the Up arrow back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The title, first-icon and second-icon lists are parallel: entry i of each forms tile i,
        // and order must match the position checks in onItemClick.
        ArrayList<String> ImageTitle = new ArrayList<>();
        ImageTitle.add(getResources().getString(R.string.helpdesk_pending));
        ImageTitle.add(getResources().getString(R.string.helpdesk_completed));
        ArrayList<Drawable> IconImages = new ArrayList<>();
        IconImages.add(getResources().getDrawable(R.drawable.pending_complaint));
        IconImages.add(getResources().getDrawable(R.drawable.complted_complaint));
        ArrayList<Drawable> IconImages2 = new ArrayList<>();
        IconImages2.add(getResources().getDrawable(R.drawable.new_listofcomp3));
        IconImages2.add(getResources().getDrawable(R.drawable.new_listofcomp2));
        arrayList = new ArrayList<>();
        // The bound comes from IconImages2; the other two lists need at least as many entries, or
        // get() throws IndexOutOfBoundsException.
        for (int i = 0; i < IconImages2.size(); i++)

            arrayList.add(new DataModel(
                    ImageTitle.get(i),
                    ((BitmapDrawable) IconImages.get(i)).getBitmap(),
                    ((BitmapDrawable) IconImages2.get(i)).getBitmap(),
                    i + 1));
        // The second icon takes the argument slot that the dashboard fills with a colour, using
        // another DataModel constructor.
        ListOfComplaintsDsb_RecyclerViewAdapter adapter = new ListOfComplaintsDsb_RecyclerViewAdapter(getApplicationContext(), arrayList, this);
        recyclerView.setAdapter(adapter);
        // A span count of 1 stacks the two tiles vertically.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));


    }

    @Override
    public void onItemClick(DataModel item) {
        // Position 1 (index 0) opens PendingComplaints and position 2 opens CompletedComplaints;
        // any other position is ignored and this screen stays open.
        if (item.position == 1) {
            startActivity(new Intent(getApplicationContext(), PendingComplaints.class));
            finish();
        } else if (item.position == 2) {
            startActivity(new Intent(getApplicationContext(), CompletedComplaints.class));
            finish();
        }

    }

    private void initFormViews() {
        recyclerView = findViewById(R.id.recyclerView);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.hd_listOfComplaint));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up leads to MainActivity with "frag_series" set to "3", the same target the back
                // key uses, instead of relying on a declared parent.
                this.startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series","3"));
                finish();
                return true;
            // Quit opens the sign-out prompt with this class as its argument, while the dashboard
            // passes Login.class.
            case R.id.Quit:
                Utility.callSignOutCustomAlert(this, ListOfComplaintsDSB.class);
                return true;
        }
        // False lets other handlers process items this switch does not match.
        return false;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only BACK is reported as handled and triggers navigation. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() runs first by default; the explicit start and finish after it
        // still bring MainActivity forward with the same extra as Up.
        super.onBackPressed();
        this.startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series","3"));
        finish();
    }
}
