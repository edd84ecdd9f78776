/*
 * Looks up a complaint by its ID on a remote service, lists the records it returns, and lets the
 * signed-in office send a reply when the latest record belongs to a different office. onCreate
 * reads the signed-in user's details from the local database and wires the track button and the
 * reply-field validators. AsyncTask_TrackComplaint posts the ID, parses the JSON array into
 * parallel lists and a local seq_no/ofc_code table, then calls loadingList. loadingList builds the
 * rows for TrackComplaintsAdapter and finds the office of the highest seq_no; if that differs from
 * the user's office, viewMorePending shows the reply form. Submitting the form runs
 * AsyncTask_RepliedComplaint, which sends the last parsed record's fields with the form input and
 * shows the returned token.
 */
package org.ts.nic.card.helpdesk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.TrackComplaintBean;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.TouchImageView;
import org.ts.nic.card.utilities.Utility;

/**
 * Both background tasks write fields of this activity that later steps read. The track task fills
 * the lists, the shp_ fields, highest_SeqnoNumber and the local table before loadingList runs. The
 * reply task needs all of these, plus the db* login fields and the rep_ form fields, to be set
 * first.
 */
public class TrackComplaint extends AppCompatActivity {
    private Button btn_submit_track,btn_submit_pending;
    private Toolbar mToolbar;
    private TextView toolbar_title;
    /**
     * Each input is a TextInputLayout. Errors are set on the layout and text is read through
     * getEditText, so the inner EditText must exist in the layout or those calls fail.
     */
    private TextInputLayout ed_complaintID,ed_ofcrName_pending,ed_mobile_no_pending,ed_emailid_pending,ed_query_chat_pending;
    private CardView cardView_trackComplaint;
    /**
     * Holds the trimmed text of the ID field and is appended directly to the tracking URL. It is
     * set on each track click before the task starts.
     */
    private String complaintID = "";
    private LinearLayout linear_helpdesk_activity_list_of_complaint_more,linear_helpdesk_view_complaint_more_pending,linear_hide_for_trackComplaint_toolbar;
    private TextView txt_header_helpdesk_activity_list_of_complaint_more,txt_ofc_name_pending;
    /**
     * Rebuilt from the parallel lists on every call to loadingList and handed to a fresh adapter.
     */
    private List<TrackComplaintBean> trackComplaintsBeanList;
    private TrackComplaintsAdapter trackComplaintsAdapter;
    /**
     * Parallel lists: index i in every list belongs to the same JSON array entry. The track task
     * recreates all of them before each parse, and loadingList reads get(i) from each one for
     * every index of list_complaintID, so all of them must have the same size.
     */
    private List<String> list_complaintID,list_category,list_OfcName,list_OfcrName,list_MobileNo,list_Email,list_Subject,list_ComplaintDate,list_SeqNo, list_CatOthers,list_OfcCode,list_subCat,list_description,list_ofcType,list_entryUser,list_image1,list_image2,list_image3,list_image4,list_image5;
    private ListView list_view_list_of_complaint_more;
    private Spinner spin_ofc_name_pending;

    byte[] imgbyte1 =null,imgbyte2=null,imgbyte3=null,imgbyte4=null,imgbyte5=null;
    Bitmap b1=null,b2=null,b3=null,b4=null,b5=null;

    /**
     * Opened once in onCreate. It supplies the login row and the local complaint table that the
     * track task fills and loadingList queries.
     */
    private DataBase db;
    /**
     * The shp_ fields are overwritten for each array entry while parsing. After the loop they hold
     * the last entry's values, and the reply task sends several of them as the complaint being
     * answered.
     */
    private String shp_type_of_complaints = "";

    private String shp_complaintID = "";

    private String shp_category = "";

    private String shp_OfcName = "";

    private String shp_OfcrName = "";

    private String shp_MobileNo = "";

    private String shp_Email = "";

    private String shp_Subject = "";

    private String shp_ComplaintDate = "";

    private String shp_SeqNo ="";

    private String shp_CatOthers = "";

    private String shp_OfcCode = "";

    private String shp_subCat = "";

    private String shp_description = "";

    private String shp_ofcType = "";

    private String shp_entryUser = "";

    private String shp_image1 = "";

    private String shp_image2 = "";

    private String shp_image3 = "";

    private String shp_image4 = "";

    private String shp_image5 = "";


    /**
     * Reused for the login query and the complaint-table query; each use closes it before the
     * next.
     */
    private Cursor cur;

    /**
     * The db* fields are filled from the login row in onCreate. The reply task sends dbOfcCode,
     * dbUsername and dbUserType, and loadingList compares dbOfcCode with the office of the latest
     * record.
     */
    private String dbUsername = "";

    private String dbUserType = "";

    private String dbOfcName = "";

    private String dbOfcCode = "";

    private String dbAgencyName = "";

    private String dbMobileNo = "";

    private String dbDeptType = "";

    /**
     * Office code found for the highest seq_no. It is not reset between searches, so an empty
     * query result leaves the previous value in place (empty on the first search).
     */
    private String jsonObj_final_OfcCode = "";

    /**
     * Largest numeric seq_no in the latest response, or 0 for an empty array; loadingList passes
     * it as a string to the local-table query.
     */
    private int highest_SeqnoNumber = 0;

    /**
     * Set inside the parse loop to the array length. An empty array never enters the loop, so the
     * field keeps its earlier value.
     */
    private int jsonArrayLength = 0;


    /**
     * Integer copies of seq_no so the maximum is taken numerically rather than by string order.
     */
    private List<Integer> list_SeqNo_Int;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initFormViews, since every findViewById there searches
        // this content view.
        setContentView(R.layout.helpdesk_activity_track_complaint);
        initFormViews();
        // The database stays open for the activity's lifetime because loadingList queries it again
        // after each search.
        db = new DataBase(getApplicationContext());
        db.openDB();
        cur = db.getLoginDetails();
        if (Utility.showFlags == 1)Log.i("cursorcount-dept", ""+cur.getCount());
        // Every row is visited and each assignment overwrites the last, so the final row's values
        // win. Columns are read by position, so the login table's column order must match these
        // indexes.
        if (cur.getCount() > 0) {
            if(cur.moveToFirst()) {
                do {
                    dbUsername = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    dbAgencyName = cur.getString(cur.getColumnIndex(cur.getColumnName(13))).trim();
                    dbMobileNo = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
                    dbUserType = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
                    dbOfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
                    dbOfcName = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
                    dbDeptType = cur.getString(cur.getColumnIndex(cur.getColumnName(14))).trim();

                } while (cur.moveToNext());
            }
        }

        // Closing here is safe because every needed value has already been copied into strings.
        cur.close();
        btn_submit_track.setOnClickListener(view -> {
            complaintID = ed_complaintID.getEditText().getText().toString().trim();

            // The length checks use the untrimmed EditText length, while complaintID holds the
            // trimmed text.
            if (ed_complaintID.getEditText().length() == 0) {
                ed_complaintID.requestFocus();
                ed_complaintID.setError("Please enter Complaint ID");
            } else if (ed_complaintID.getEditText().length() < 15) {
                ed_complaintID.requestFocus();
                ed_complaintID.setError("Please enter valid Complaint ID");
            } else {
                // The task starts only when the connectivity check passes; otherwise an alert is
                // shown and no request is made.
                if (Utility.isConnectingToInternet(this)) {
                    new AsyncTask_TrackComplaint().execute();
                } else {
                    Utility.getAlertNetNotConneccted(this, "Internet Connection");
                }
            }
        });

        ed_ofcrName_pending.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing the error before and during each edit removes a stale message while the
                // user types; afterTextChanged then sets it again if the new text still fails.
                ed_ofcrName_pending.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_ofcrName_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Validates on every change. rep_ofcrName is updated only when the text passes,
                // but the submit handler re-reads all four fields, so this field is not the final
                // source of what is sent.
                final String officerName = ed_ofcrName_pending.getEditText().getText().toString().trim();
                String val = Utility.validPattern_General(officerName);
                if (val.equals("not valid")){
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Name should be alphabets");
                } else {
                    rep_ofcrName = ed_ofcrName_pending.getEditText().getText().toString().trim();
                    ed_ofcrName_pending.setError(null);
                }
            }
        });

        ed_mobile_no_pending.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_mobile_no_pending.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_mobile_no_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike the name and reply watchers, the mobile number is stored before it is
                // validated, so rep_mobileNo follows every edit.
                rep_mobileNo = ed_mobile_no_pending.getEditText().getText().toString().trim();

                if (!Utility.mobileNoValidator(rep_mobileNo)) {
                    ed_mobile_no_pending.setError("Invalid Mobile No.");
                } else {
                    ed_mobile_no_pending.setError(null);
                }
            }
        });

        ed_emailid_pending.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_emailid_pending.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_emailid_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Stored on every edit, valid or not; the email check here only controls the
                // inline error.
                rep_email = ed_emailid_pending.getEditText().getText().toString().trim();
                if (!Utility.isValidEmail(rep_email)) {
                    ed_emailid_pending.setError("Invalid Email ID");
                } else {
                    ed_emailid_pending.setError(null);
                }
            }
        });

        ed_query_chat_pending.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ed_query_chat_pending.setError(null);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ed_query_chat_pending.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked with the address pattern, so the reply accepts whatever that validator
                // allows, not only the letters the error text mentions.
                final String replyText = ed_query_chat_pending.getEditText().getText().toString().trim();
                String val = Utility.validPattern_Address(replyText);
                if (val.equals("not valid")) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Reply should be alphabets");
                } else {
                    rep_query = ed_query_chat_pending.getEditText().getText().toString().trim();
                    ed_query_chat_pending.setError(null);
                }
            }
        });
    }

    /**
     * Shows the result list in place of the search card, then decides whether the reply form is
     * needed. It must run after the track task has filled the parallel lists, highest_SeqnoNumber
     * and the local table.
     */
    private void loadingList() {
        cardView_trackComplaint.setVisibility(View.GONE);
        linear_helpdesk_activity_list_of_complaint_more.setVisibility(View.VISIBLE);
        if (Utility.showFlags == 1)Log.i("list_complaintID.size=", ""+list_complaintID.size());
        try {
            // A response that parsed to an empty array reaches the else branch, which raises the
            // no-records alert tied to ListOfComplaintsDSB.
            if (list_complaintID.size() > 0) {
                trackComplaintsBeanList = new ArrayList<TrackComplaintBean>();
                // For example, three array entries give three beans in response order, each built
                // from index i of all twenty lists.
                for (int i = 0; i < list_complaintID.size(); i++) {

                    TrackComplaintBean trackComplaintBean = new TrackComplaintBean(list_complaintID.get(i), list_category.get(i), list_OfcName.get(i),
                            list_OfcrName.get(i), list_MobileNo.get(i), list_Email.get(i), list_ComplaintDate.get(i), list_Subject.get(i),
                            list_SeqNo.get(i),list_CatOthers.get(i),list_OfcCode.get(i),list_subCat.get(i),list_description.get(i),list_ofcType.get(i),
                            list_entryUser.get(i),list_image1.get(i),list_image2.get(i),list_image3.get(i),list_image4.get(i),list_image5.get(i));
                    trackComplaintsBeanList.add(trackComplaintBean);
                }

                // Detaching the old adapter before setting the new one means a repeated search
                // shows only the new results.
                list_view_list_of_complaint_more.setAdapter(null);
                trackComplaintsAdapter = new TrackComplaintsAdapter(this, trackComplaintsBeanList);
                list_view_list_of_complaint_more.setAdapter(trackComplaintsAdapter);

                // Looks up the office code stored for the highest seq_no; the table was refilled
                // from this same response just before.
                cur = db.get_OfcCode_ComplaintsList(String.valueOf(highest_SeqnoNumber));
                if (Utility.showFlags == 1)Log.i("cursorcount", ""+cur.getCount());
                if (cur.getCount() > 0) {
                    if(cur.moveToFirst()) {
                        do {
                            // Each matching row overwrites the value, so the last row wins; the
                            // code is taken from column position 1.
                            jsonObj_final_OfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();

                        } while (cur.moveToNext());
                    }
                }
                cur.close();
                // The comparison ignores case, so "AB12" and "ab12" count as the same office and
                // no reply form appears. The form shows only when the latest record's office
                // differs from the user's.
                if (!dbOfcCode.equalsIgnoreCase(jsonObj_final_OfcCode)) {
                    if (Utility.showFlags == 1)Log.i("if", "==if");
                    viewMorePending();
                }
            }else{
                Utility.get_New_Alert_Info(getApplicationContext(),"No records",false,ListOfComplaintsDSB.class);
            }
        }
        catch (Exception e){
            Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the reply panel with the user's own office name and installs the submit handler.
     * Calling it again only replaces the click listener, so the second call after a single-record
     * response changes nothing more.
     */
    private void viewMorePending() {
            linear_helpdesk_view_complaint_more_pending.setVisibility(View.VISIBLE);
            txt_ofc_name_pending.setText(dbOfcName);

            btn_submit_pending.setOnClickListener(view -> {
                // All four values are re-read at click time, so the request uses what is on
                // screen, not whatever the watchers last stored.
                rep_ofcrName = ed_ofcrName_pending.getEditText().getText().toString().trim();
                rep_mobileNo = ed_mobile_no_pending.getEditText().getText().toString().trim();
                rep_email = ed_emailid_pending.getEditText().getText().toString().trim();
                rep_query = ed_query_chat_pending.getEditText().getText().toString().trim();
                // Checks run in a fixed order (name, mobile, email, reply) and stop at the first
                // failure, so only one field shows an error per click.
                if (rep_ofcrName.length() == 0) {
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Please enter Officer Name");
                } else if ((ed_ofcrName_pending.getEditText().length() != 0) && (Utility.validPattern_General(ed_ofcrName_pending.getEditText().getText().toString().trim())).equals("not valid")) {
                    ed_ofcrName_pending.requestFocus();
                    ed_ofcrName_pending.setError("Officer name should be alphabets");
                } else if (ed_mobile_no_pending.getEditText().length() == 0) {
                    ed_mobile_no_pending.requestFocus();
                    ed_mobile_no_pending.setError("Please enter Mobile No.");
                } else if (!Utility.mobileNoValidator(rep_mobileNo)) {
                    ed_mobile_no_pending.requestFocus();
                    ed_mobile_no_pending.setError("Please enter valid Mobile No.");
                } else if (ed_emailid_pending.getEditText().length() == 0) {
                    ed_emailid_pending.requestFocus();
                    ed_emailid_pending.setError("Please enter Email-ID");
                } else if (!Utility.isValidEmail(rep_email)) {
                    ed_emailid_pending.requestFocus();
                    ed_emailid_pending.setError("Please enter valid Email-ID");
                } else if (rep_query.length() == 0) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Please enter reply");
                } else if ((ed_query_chat_pending.getEditText().length() != 0) && (Utility.validPattern_Address(ed_query_chat_pending.getEditText().getText().toString().trim())).equals("not valid")) {
                    ed_query_chat_pending.requestFocus();
                    ed_query_chat_pending.setError("Reply should be alphabets");
                } else {
                    // The reply task starts only after every check passes and the connectivity
                    // check succeeds.
                    if (Utility.isConnectingToInternet(this)) {
                        new AsyncTask_RepliedComplaint().execute();
                    } else {
                        Utility.getAlertNetNotConneccted(this, "Internet Connection");
                    }
                }
            });
    }

    /**
     * Binds every view this activity uses and sets up the toolbar. It must run before any listener
     * is attached in onCreate, since the fields are null until found here.
     */
    private void initFormViews() {
        toolbar_title=(TextView)findViewById(R.id.toolbar_title);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM; the next two
        // calls then turn the home-as-up arrow and home button back on.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar_title.setText(getResources().getString(R.string.helpDesk));

        ed_complaintID=(TextInputLayout)findViewById(R.id.ed_complaintID);
        btn_submit_track=(Button)findViewById(R.id.btn_submit_track);
        linear_helpdesk_activity_list_of_complaint_more=(LinearLayout)findViewById(R.id.linear_helpdesk_activity_list_of_complaint_more);
        txt_header_helpdesk_activity_list_of_complaint_more=(TextView)findViewById(R.id.txt_header_helpdesk_activity_list_of_complaint_more);
        cardView_trackComplaint=(CardView) findViewById(R.id.cardView_trackComplaint);
        list_view_list_of_complaint_more=(ListView)findViewById(R.id.list_view_list_of_complaint_more);
        linear_helpdesk_view_complaint_more_pending=(LinearLayout)findViewById(R.id.linear_helpdesk_view_complaint_more_pending);

        linear_hide_for_trackComplaint_toolbar=(LinearLayout)findViewById(R.id.linear_hide_for_trackComplaint_toolbar);

        txt_ofc_name_pending=(TextView) findViewById(R.id.txt_ofc_name_pending);
        ed_ofcrName_pending=(TextInputLayout)findViewById(R.id.ed_ofcrName_pending);
        ed_mobile_no_pending=(TextInputLayout)findViewById(R.id.ed_mobile_no_pending);
        ed_emailid_pending=(TextInputLayout)findViewById(R.id.ed_emailid_pending);
        ed_query_chat_pending=(TextInputLayout)findViewById(R.id.ed_query_chat_pending);
        btn_submit_pending=(Button)findViewById(R.id.btn_submit_pending);

        // Both views start hidden; the list header stays hidden after results load, since
        // loadingList only shows the outer container.
        linear_hide_for_trackComplaint_toolbar.setVisibility(View.GONE);
        txt_header_helpdesk_activity_list_of_complaint_more.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up returns to MainActivity with frag_series "3", the same route onBackPressed takes.
        // Quit hands over to the shared sign-out alert, and any other item falls through to false.
        switch (item.getItemId()) {

            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("frag_series","3"));
                finish();
                return true;
            case R.id.Quit:
                Utility.callSignOutCustomAlert(TrackComplaint.this, TrackComplaint.class);
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same shared menu resource supplies the Quit item handled above.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Binds each TrackComplaintBean to a row with its text fields and five Base64 images, which
     * are decoded off the main thread and can be opened in a zoom dialog.
     */
    public class TrackComplaintsAdapter extends BaseAdapter {
        private Context context;
        private List<TrackComplaintBean> dist_pojo;
        LayoutInflater inflater;
        private ArrayList<TrackComplaintBean> arraylist_dist;


        /**
         * dist_pojo keeps the caller's list reference and drives getCount and getItem, while
         * arraylist_dist gets its own copy of the entries present at construction.
         */
        public TrackComplaintsAdapter(Context context, List<TrackComplaintBean> dist_pojo) {
            this.context = context;
            this.dist_pojo = dist_pojo;
            inflater = LayoutInflater.from(this.context);
            this.arraylist_dist = new ArrayList<>();
            this.arraylist_dist.addAll(dist_pojo);
        }

        @Override
        public int getCount() {
            return dist_pojo.size();
        }

        @Override
        public TrackComplaintBean getItem(int position) {

            return dist_pojo.get(position);
        }

        @Override
        public long getItemId(int position) {

            // The position doubles as the item ID, so IDs are stable only while the list order
            // does not change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates the layout and caches its views in a ViewHolder tag; a recycled
            // row reuses those cached views and skips the findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null root means layout_ attributes on the row's root element
                // are not applied by a parent.
                convertView = inflater.inflate(R.layout.helpdesk_listview_list_of_complaint_more, null);

                holder.txt_list_complaintID = (TextView) convertView.findViewById(R.id.txt_complaintNo);
                holder.txt_list_category = (TextView) convertView.findViewById(R.id.txt_category);
                holder.txt_list_ofcName = (TextView) convertView.findViewById(R.id.txt_ofcName);
                holder.txt_list_ofcrName = (TextView) convertView.findViewById(R.id.txt_ofcrName);
                holder.txt_list_mobile = (TextView) convertView.findViewById(R.id.txt_mobileNo);
                holder.txt_list_emailid = (TextView) convertView.findViewById(R.id.txt_emailID);
                holder.txt_list_subject = (TextView) convertView.findViewById(R.id.txt_subject);
                holder.txt_list_description = (TextView) convertView.findViewById(R.id.txt_description);
                holder.img_list_img1 = (ImageView) convertView.findViewById(R.id.img1);
                holder.img_list_img2 = (ImageView) convertView.findViewById(R.id.img2);
                holder.img_list_img3 = (ImageView) convertView.findViewById(R.id.img3);
                holder.img_list_img4 = (ImageView) convertView.findViewById(R.id.img4);
                holder.img_list_img5 = (ImageView) convertView.findViewById(R.id.img5);
                holder.txt_list_complaintDate = (TextView) convertView.findViewById(R.id.txt_date);
                holder.txt_list_sroID = (TextView) convertView.findViewById(R.id.txt_sroID);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.txt_list_complaintID.setText(dist_pojo.get(position).getComplaintId());
            // JSONObject.getString returns the text "null" for a JSON null, so both that text and
            // an empty string fall back to the category_others value.
            if((!dist_pojo.get(position).getCategory().equalsIgnoreCase("null")) && (!dist_pojo.get(position).getCategory().equalsIgnoreCase(""))){
                holder.txt_list_category.setText(dist_pojo.get(position).getCategory());
            }else {
                holder.txt_list_category.setText(dist_pojo.get(position).getCat_others());
            }
            holder.txt_list_ofcName.setText(dist_pojo.get(position).getOfcName());
            holder.txt_list_ofcrName.setText(dist_pojo.get(position).getOfcrName());
            holder.txt_list_mobile.setText(dist_pojo.get(position).getMobileno());
            holder.txt_list_emailid.setText(dist_pojo.get(position).getEmailID());
            holder.txt_list_subject.setText(dist_pojo.get(position).getSubject());
            holder.txt_list_description.setText(dist_pojo.get(position).getDescription());
            holder.txt_list_sroID.setText(dist_pojo.get(position).getEntryUser());
            holder.txt_list_complaintDate.setText(dist_pojo.get(position).getComplaintDate());

            ViewHolder finalHolder = holder;
            TrackComplaintBean rowBean = dist_pojo.get(position);
            // Tagging the first image view with this row's bean lets the background decode check
            // that the view still shows the same row when it finishes.
            finalHolder.img_list_img1.setTag(rowBean);
            // A new thread is started on every getView call, including when a recycled view is
            // rebound, so scrolling back to a row decodes its five images again.
            new Thread(() -> {
                Bitmap bitmap1=null,bitmap2=null,bitmap3=null,bitmap4=null,bitmap5=null;
                try {
                    String image1 = dist_pojo.get(position).getFiledata1();
                    bitmap1 = convertedImage(image1);

                    String image2 = dist_pojo.get(position).getFiledata2();
                    bitmap2 = convertedImage(image2);

                    String image3 = dist_pojo.get(position).getFiledata3();
                    bitmap3= convertedImage(image3);

                    String image4 = dist_pojo.get(position).getFiledata4();
                    bitmap4 = convertedImage(image4);

                    String image5 = dist_pojo.get(position).getFiledata5();
                    bitmap5= convertedImage(image5);

                    Bitmap finalBitmap5 = bitmap5;
                    Bitmap finalBitmap4 = bitmap4;
                    Bitmap finalBitmap3 = bitmap3;
                    Bitmap finalBitmap2 = bitmap2;
                    Bitmap finalBitmap1 = bitmap1;
                    runOnUiThread(() -> {
                        // If the view was rebound meanwhile, its tag is a different bean and all
                        // five results are dropped. For example, when a view moves from row 0 to
                        // row 7, row 0's late decode finds row 7's bean and returns.
                        if (finalHolder.img_list_img1.getTag() != rowBean) return;
                        finalHolder.img_list_img1.setImageBitmap(finalBitmap1);
                        finalHolder.img_list_img2.setImageBitmap(finalBitmap2);
                        finalHolder.img_list_img3.setImageBitmap(finalBitmap3);
                        finalHolder.img_list_img4.setImageBitmap(finalBitmap4);
                        finalHolder.img_list_img5.setImageBitmap(finalBitmap5);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();

            // The click reads whatever bitmap the view shows at that moment, so a tap before
            // decoding finishes, or on an empty slot, finds no bitmap and opens nothing.
            convertView.findViewById(R.id.img1).setOnClickListener(view -> {
                Bitmap b1 = finalHolder.img_list_img1.getDrawable() == null ? null : ((BitmapDrawable) finalHolder.img_list_img1.getDrawable()).getBitmap();
                // The zoom dialog opens only when the row's image is non-null, and it allows up
                // to 4x zoom.
                if(b1!=null) {
                    final Dialog dialog = new Dialog(TrackComplaint.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_show);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    TouchImageView img_view = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                    img_view.setImageBitmap(b1);
                    img_view.setMaxZoom(4f);
                    btn_close.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
                    dialog.show();
                }
            });

            convertView.findViewById(R.id.img2).setOnClickListener(view -> {
                // The bitmap null check covers both an ImageView with no drawable and one whose
                // drawable holds no bitmap.
                Bitmap b2 = finalHolder.img_list_img2.getDrawable() == null ? null : ((BitmapDrawable) finalHolder.img_list_img2.getDrawable()).getBitmap();
                if(Utility.showLogs == 1)Log.i("bitmap2 on click","test=="+ b2);
                if(b2!=null) {
                    final Dialog dialog = new Dialog(TrackComplaint.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_show);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    TouchImageView img_view = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                    img_view.setImageBitmap(b2);
                    img_view.setMaxZoom(4f);
                    // Cancelling the dialog is the close button's only action; each tap builds a
                    // new dialog, so nothing is kept between opens.
                    btn_close.setOnClickListener(v -> dialog.cancel());
                    dialog.show();
                }
            });

            convertView.findViewById(R.id.img3).setOnClickListener(view -> {
                Bitmap b3 = finalHolder.img_list_img3.getDrawable() == null ? null : ((BitmapDrawable) finalHolder.img_list_img3.getDrawable()).getBitmap();
                if(b3!=null) {
                    final Dialog dialog = new Dialog(TrackComplaint.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_show);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    TouchImageView img_view = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                    img_view.setImageBitmap(b3);
                    img_view.setMaxZoom(4f);
                    btn_close.setOnClickListener(v -> dialog.cancel());
                    dialog.show();
                }
            });

            convertView.findViewById(R.id.img4).setOnClickListener(view -> {
                Bitmap b4 = finalHolder.img_list_img4.getDrawable() == null ? null : ((BitmapDrawable) finalHolder.img_list_img4.getDrawable()).getBitmap();
                if(b4!=null) {
                    final Dialog dialog = new Dialog(TrackComplaint.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_show);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    TouchImageView img_view = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                    img_view.setImageBitmap(b4);
                    img_view.setMaxZoom(4f);
                    btn_close.setOnClickListener(v -> dialog.cancel());
                    dialog.show();
                }
            });

            convertView.findViewById(R.id.img5).setOnClickListener(view -> {
                Bitmap b5 = finalHolder.img_list_img5.getDrawable() == null ? null : ((BitmapDrawable) finalHolder.img_list_img5.getDrawable()).getBitmap();
                if(b5!=null) {
                    final Dialog dialog = new Dialog(TrackComplaint.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.image_show);
                    Button btn_close = (Button) dialog.findViewById(R.id.btn_close);
                    TouchImageView img_view = (TouchImageView) dialog.findViewById(R.id.image_show_id);
                    img_view.setImageBitmap(b5);
                    img_view.setMaxZoom(4f);
                    btn_close.setOnClickListener(v -> dialog.cancel());
                    dialog.show();
                }
            });
            return convertView;
        }

        public class ViewHolder {
            TextView txt_list_complaintID,txt_list_category,txt_list_ofcName,txt_list_ofcrName,txt_list_mobile,txt_list_emailid,
                    txt_list_subject,txt_list_description,txt_list_complaintDate,txt_list_sroID;
            ImageView img_list_img1,img_list_img2,img_list_img3,img_list_img4,img_list_img5;
        }

    }


    /**
     * Posts the entered complaint ID, turns the JSON reply into the parallel lists and local
     * table, and then hands over to loadingList. Network failures are recognised from the
     * exception text stored in transNO.
     */
    private class AsyncTask_TrackComplaint extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private int responseCode = 0;
        private String transNO = "";
        private String statusCode = "";
        private String statusMessage = "";
        private String resultFromServer = "";

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TrackComplaint.this);
            progressDialog.setMessage("Fetching Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The spinner cannot be cancelled, so the screen stays blocked until one of the
            // dismiss calls runs.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                String username = "helpdesk_user";
                String password = "YOUR_PASSWORD";

                String authString = username + ":" + password;

                // NO_CLOSE only affects Base64OutputStream, so encodeToString here produces the
                // same output as with the DEFAULT flag.
                String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_CLOSE);
                // The ID is appended to the URL as typed, after trimming; it is the only complaint
                // data in this request.
                URL url = new URL(Utility.url_TrackComplaint+complaintID);
                System.out.println("url=== ::" + url);

                HttpURLConnection connection;
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                // The credentials go in a header named autho, not the standard Authorization
                // header.
                connection.setRequestProperty("autho", "Basic " + authStringEnc);
                connection.setDoOutput(true);
                // Opening the output stream with doOutput set sends the request as a POST; nothing
                // is written, so the body is empty.
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                wr.flush();
                wr.close();
                // Reading the code first makes the request happen; a later getInputStream failure
                // for an error status still leaves responseCode set.
                responseCode = connection.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);
                // getInputStream throws for HTTP error codes, for example FileNotFoundException on
                // 404. The catch then stores the exception text in transNO, which onPostExecute
                // matches by exception name.
                BufferedReader rd = null;
                try {
                    rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    StringBuffer response = new StringBuffer();
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                    transNO = response.toString();
                    System.out.println("responseCode==1:" + transNO);
                } finally {
                    if (rd != null) rd.close();
                    connection.disconnect();
                }
                // Dismissed on both paths in the background, and again in onPostExecute only if it
                // is still showing.
                progressDialog.dismiss();

            }
            catch (Exception e) {
                // Exception.toString gives the class name, then ": " and the message if there is
                // one. For example, "java.net.SocketTimeoutException: timeout" yields part1
                // "java.net.SocketTimeoutException"; an exception without a message gives the bare
                // class name, which still matches.
                transNO = e.toString();
                progressDialog.dismiss();
            }

            return null;
        }

        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            try {
                // transNO holds either the response body or the exception text, and the
                // exception-name branches match the exception text.
                // A JSON body like {"statusCode":"200",...} splits to part1 {"statusCode" and
                // falls through to the parse.
                String[] errorParts = transNO.split(":");
                String part1 = errorParts[0];
                if (Utility.showFlags == 1)Log.i("part1==", "" + part1);

                // These four exception names map to alerts; any other exception text falls to the
                // JSON parse, fails there, and reaches the status-code catch with empty fields.
                if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
                    Utility.getAlertMsgEnter_TechnicalIssue(TrackComplaint.this, "Technical Issue..Please try after some time");
                } else if (part1.equalsIgnoreCase("java.net.ConnectException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(TrackComplaint.this, "Your network strength is weak, Please check it..");
                } else if (part1.equalsIgnoreCase("java.net.SocketTimeoutException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(TrackComplaint.this, "Your network strength is weak, Please check it..");
                } else if (part1.equalsIgnoreCase("java.net.SocketException")) {
                    Utility.getAlertMsgEnter_NetworkIssue(TrackComplaint.this, "Your network strength is weak, Please check it..");
                } else {
                    try {
                        // Every list is replaced before parsing, so results from an earlier search
                        // never mix with this one.
                        list_complaintID = new ArrayList<>();
                        list_category = new ArrayList<>();
                        list_OfcName = new ArrayList<>();
                        list_OfcrName = new ArrayList<>();
                        list_MobileNo = new ArrayList<>();
                        list_Email = new ArrayList<>();
                        list_Subject = new ArrayList<>();
                        list_ComplaintDate = new ArrayList<>();
                        list_SeqNo = new ArrayList<>();
                        list_CatOthers = new ArrayList<>();
                        list_OfcCode = new ArrayList<>();
                        list_subCat = new ArrayList<>();
                        list_description = new ArrayList<>();
                        list_ofcType = new ArrayList<>();
                        list_entryUser =  new ArrayList<>();
                        list_SeqNo_Int = new ArrayList<>();
                        list_image1 = new ArrayList<>();
                        list_image2 = new ArrayList<>();
                        list_image3 = new ArrayList<>();
                        list_image4 = new ArrayList<>();
                        list_image5 = new ArrayList<>();
                        JSONObject jsonObject = new JSONObject(transNO);

                        if (jsonObject.length() > 0) {
                            // getString throws JSONException when a key is missing. statusCode and
                            // statusMessage may already be set at that point, and the catch below
                            // uses them to choose a message.
                            statusCode = jsonObject.getString("statusCode");
                            statusMessage = jsonObject.getString("statusMessage");
                            resultFromServer = jsonObject.getString("result");
                            if (Utility.showLogs == 1)Log.i("jsonObject length==", "" + jsonObject.length());
                            if (Utility.showLogs == 1)Log.i("resultFromServer==", "" + resultFromServer);

                            // The literal "No Records  Found" has two spaces and must match the
                            // server text exactly, ignoring case; any other result text is parsed
                            // as an array.
                            if (statusCode.equalsIgnoreCase("200") && !(resultFromServer.equalsIgnoreCase("No Records  Found"))) {
                                JSONArray jsonArray = new JSONArray(resultFromServer);
                                // The local table is emptied only after the status and result have
                                // been accepted, so an error response leaves the previous rows in
                                // place.
                                db.deleteComplaintsList();


                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonobject = jsonArray.getJSONObject(i);
                                    jsonArrayLength = jsonArray.length();
                                    if (Utility.showFlags == 1)Log.i(" jsonarray.length()====", "" + jsonArray.length());
                                    shp_category = jsonobject.getString("category_name");
                                    shp_complaintID = jsonobject.getString("token");
                                    shp_OfcName = jsonobject.getString("ofc_name");
                                    shp_OfcrName = jsonobject.getString("officer_name");
                                    shp_OfcCode = jsonobject.getString("ofc_code");
                                    if (Utility.showFlags == 1)Log.i("shp_OfcCode====", "" + shp_OfcCode);
                                    shp_MobileNo = jsonobject.getString("mobile");
                                    shp_Email = jsonobject.getString("email");
                                    shp_Subject = jsonobject.getString("subject");
                                    shp_ComplaintDate = jsonobject.getString("entry_date");
                                    shp_SeqNo = jsonobject.getString("seq_no");
                                    shp_subCat = jsonobject.getString("sub_category");
                                    shp_description = jsonobject.getString("discription");
                                    shp_ofcType = jsonobject.getString("ofc_type");
                                    shp_entryUser = jsonobject.getString("entry_user");


                                    shp_image1 = jsonobject.getString("filedata1");
                                    shp_image2 = jsonobject.getString("filedata2");
                                    shp_image3 = jsonobject.getString("filedata3");
                                    shp_image4 = jsonobject.getString("filedata4");
                                    shp_image5 = jsonobject.getString("filedata5");

                                    list_complaintID.add(shp_complaintID);
                                    list_category.add(shp_category);
                                    list_OfcName.add(shp_OfcName);
                                    list_OfcrName.add(shp_OfcrName);
                                    list_MobileNo.add(shp_MobileNo);
                                    list_Email.add(shp_Email);
                                    list_Subject.add(shp_Subject);
                                    list_ComplaintDate.add(shp_ComplaintDate);
                                    list_SeqNo.add(shp_SeqNo);
                                    // category_others is read here, after the earlier getString
                                    // calls; a missing key still throws JSONException and abandons
                                    // the whole parse.
                                    shp_CatOthers = jsonobject.getString("category_others");
                                    list_CatOthers.add(shp_CatOthers);
                                    list_OfcCode.add(jsonobject.getString("ofc_code"));
                                    list_subCat.add(shp_subCat);
                                    list_description.add(shp_description);
                                    list_ofcType.add(shp_ofcType);
                                    list_entryUser.add(shp_entryUser);
                                    // parseInt throws NumberFormatException for a non-numeric
                                    // seq_no. That is not a JSONException, so it skips the
                                    // status-code catch and reaches the outer "Something went
                                    // wrong" toast.
                                    list_SeqNo_Int.add(Integer.parseInt(jsonobject.getString("seq_no")));   //int highest val list
                                    list_image1.add(shp_image1);
                                    list_image2.add(shp_image2);
                                    list_image3.add(shp_image3);
                                    list_image4.add(shp_image4);
                                    list_image5.add(shp_image5);
                                    // The table is cleared once before the loop, so after it the
                                    // table holds every array entry's seq_no and ofc_code for the
                                    // lookup in loadingList.
                                    db.insertComplaintsList(shp_SeqNo,jsonobject.getString("ofc_code"));
                                }
                                // With exactly one record the reply form is shown at once, before
                                // loadingList compares offices.
                                if (jsonArrayLength == 1) {
                                    viewMorePending();
                                }
                                // An empty array skips Collections.max, so loadingList is reached
                                // and shows the no-records alert.
                                highest_SeqnoNumber = list_SeqNo_Int.isEmpty() ? 0 : Collections.max(list_SeqNo_Int);
                                if (Utility.showFlags == 1)Log.i("ofccodes====", "" + list_OfcCode);
                                if (Utility.showFlags == 1)Log.i("seqno====", "" + list_SeqNo);

                                if (Utility.showFlags == 1)Log.i("highestNumber====", "" + highest_SeqnoNumber);


                                // Runs on the main thread after the lists and table are complete,
                                // which loadingList depends on.
                                loadingList();

                            } else {
                                Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        if (Utility.showLogs == 1)Log.i("resultFromServer==", "" + resultFromServer);
                        if (statusCode.equalsIgnoreCase("100")) {
                            Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("101")) {
                            Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("500")) {
                            Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("501")) {
                            Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("201")) {
                            Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_LONG).show();
                        } else if (resultFromServer.equalsIgnoreCase("No Records  Found")) {
                            Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            catch (Exception ex) {
                // Catches anything outside the JSON handling, such as the NumberFormatException
                // from seq_no.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Officer name, mobile, email and reply text for the reply request; the submit handler
     * refreshes them from the form before validating.
     */
    private String rep_ofcrName = "",rep_mobileNo = "",rep_email = "",rep_query = "";

    /**
     * Sends a reply to the complaint held in the shp_ fields, using the officer details from the
     * form and the office and user from the login row, and shows the token the server returns.
     */
    private class AsyncTask_RepliedComplaint extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        private String transNO = "";
        private String token = "";
        private String statusCode = "";
        private String statusMessage = "";
        private String resultFromServer = "";
        private int responseCode = 0;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(TrackComplaint.this);
            progressDialog.setMessage("Submitting Details....");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Declared outside the try so the finally block can close the reader and disconnect on
            // every path.
            java.net.HttpURLConnection connection = null;
            BufferedReader rd = null;
            try {
                String username = "helpdesk_user";
                String password = "YOUR_PASSWORD";

                String authString = username + ":" + password;
                String authStringEnc = Base64.encodeToString(authString.getBytes(), Base64.NO_CLOSE);

                URL url = new URL(Utility.url_repliedComplaints);connection = (java.net.HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
                connection.setRequestProperty("autho", "Basic " + authStringEnc);

                // The payload mixes three sources: complaint fields from the last parsed record,
                // officer details from the form, and office code, user name and user type from the
                // login row.
                JSONObject input = new JSONObject();
                // Because the parse loop overwrites the shp_ fields, the token, category, subject
                // and images all come from the last entry of the track response.
                input.put("token", shp_complaintID);
                input.put("category_name",shp_category);
                input.put("category_others",shp_CatOthers);
                input.put("ofc_code", dbOfcCode);
                input.put("officer_name",rep_ofcrName);
                input.put("mobile",rep_mobileNo);
                input.put("email",rep_email);
                // The reply text goes under the key "discription", the same spelling the track
                // response uses.
                input.put("discription",rep_query);
                input.put("subject",shp_Subject);
                input.put("filedata1", shp_image1);
                input.put("filedata2",shp_image2);
                input.put("filedata3",shp_image3);
                input.put("filedata4",shp_image4);
                input.put("filedata5",shp_image5);
                input.put("entry_user",dbUsername);
                input.put("ofc_type",dbUserType);
                input.put("sub_category",shp_subCat);
                // The device IP address is computed at send time on the background thread.
                input.put("ipaddress",Utility.getIPAddress(TrackComplaint.this));



                String dataToSend1 = input.toString();

                System.out.println("input  :" + dataToSend1);

                connection.setDoOutput(true);

                DataOutputStream wr = new DataOutputStream (connection.getOutputStream ());
                wr.writeBytes (dataToSend1);
                wr.flush ();
                wr.close ();

                // Set before the body is read, so a failure in getInputStream still leaves the
                // status available to onPostExecute.
                responseCode = connection.getResponseCode();
                System.out.println("responseCode Status:" + responseCode);

                rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                StringBuffer response = new StringBuffer();
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }

                transNO = response.toString();
                System.out.println("responseCode==1:" + transNO);

                // The finally block closes the reader and disconnects again; Utility.closeQuietly
                // receives the already closed reader.
                rd.close();
                connection.disconnect();
            }
            catch (Exception e) {
                progressDialog.dismiss();
                e.printStackTrace();
                return null;
            }
            finally {
                Utility.closeQuietly(rd);
                if (connection != null) {
                    connection.disconnect();
                }
            }

            progressDialog.dismiss();
            return null;
        }

        protected void onPostExecute(String result) {
            try{
                System.out.println("responseCod==2:" + transNO);

                // Splitting on "##" isolates a leading code. "NIC202##details" gives part1
                // "NIC202", and an empty transNO gives a single empty part, so the checks move on
                // to responseCode.
                String[] replyParts = transNO.split("##");
                String part1 = replyParts[0];
                if (Utility.showLogs == 1)Log.i("part1==", "" + part1);
                // NIC201 shows the code itself as the alert text, while NIC202 and NIC203 share
                // one generic message.
                if (part1.equals("NIC201")) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, part1);
                } else if (part1.equals("NIC202")) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Technical Issue....");
                } else if (part1.equals("NIC203")) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Technical Issue....");
                } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Something went wrong..Please try again");
                } else if (responseCode == HttpURLConnection.HTTP_VERSION) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Something went wrong..Please try again");
                } else if (responseCode == 0) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Something went wrong..Please try again");
                } else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    Utility.getAlertMsg_not_avail(TrackComplaint.this, "Something went wrong..Please try again");
                } else {
                    try {
                        // A non-JSON body, such as the empty transNO after a 400, throws
                        // JSONException here and is mapped in the catch below.
                        JSONObject jsonObject = new JSONObject(transNO);
                        Log.i("jsonObject length==", "" + jsonObject.length());

                        if (jsonObject.length() > 0) {
                            statusCode = jsonObject.getString("statusCode");
                            statusMessage = jsonObject.getString("statusMessage");
                            resultFromServer = jsonObject.getString("result");

                            // result must be a JSON array even on success; otherwise the catch
                            // runs, using the statusCode that was just read.
                            JSONArray jsonArray = new JSONArray(resultFromServer);

                            // Each entry overwrites token, so with several entries the dialog
                            // shows the last one's token.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonobject = jsonArray.getJSONObject(i);
                                if (Utility.showFlags == 1)
                                    Log.i(" jsonarray.length()====", "" + jsonArray.length());
                                token = jsonobject.getString("token");
                            }

                            if (statusCode.equalsIgnoreCase("200")) {
                                final Dialog dialog = new Dialog(TrackComplaint.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.alert_lay_new);
                                // The dialog cannot be dismissed with Back or an outside tap; OK
                                // is the only way out, and it leaves this screen.
                                dialog.setCancelable(false);
                                TextView txt_ok = (TextView) dialog.findViewById(R.id.txt_ok);
                                TextView txt_img = (TextView) dialog.findViewById(R.id.txt_img);
                                TextView txt_msg = (TextView) dialog.findViewById(R.id.txt_msg);
                                txt_msg.setText("Your Token Number is :" + " " + token);
                                txt_img.setBackground(getResources().getDrawable(R.drawable.success));
                                // OK opens the complaints list and finishes this activity, so Back
                                // from there does not return to this form.
                                txt_ok.setOnClickListener(v -> {
                                    dialog.cancel();
                                    startActivity(new Intent(getApplicationContext(), ListOfComplaintsDSB.class));
                                    finish();
                                });
                                dialog.show();
                            }
                        }
                        else {
                            Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (JSONException e) {
                        if (statusCode.equalsIgnoreCase("100")) {
                            Toast.makeText(getApplicationContext(), "Login Fail", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("101")) {
                            Toast.makeText(getApplicationContext(), "Input fields related issue", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("500")) {
                            Toast.makeText(getApplicationContext(), "Network Failure", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("501")) {
                            Toast.makeText(getApplicationContext(), "Database related issue", Toast.LENGTH_LONG).show();
                        } else if (statusCode.equalsIgnoreCase("201")) {
                            Toast.makeText(getApplicationContext(), "Authentication Fail", Toast.LENGTH_SHORT).show();
                        } else {
                            Utility.getAlertMsg_not_avail(TrackComplaint.this, "Something went wrong..Please try again");
                        }
                    }
                }
            }
            catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Only Back is marked as handled; other keys keep their default behaviour.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back always returns to MainActivity with frag_series "3", the same target as the toolbar Up
     * action, instead of the previous screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already begun finishing this activity; the new activity still
        // starts, and the second finish has no extra effect.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("frag_series","3"));
        finish();
    }

    //Convert Base64 image to bitmap image to set in ListView
    private Bitmap convertedImage(String input_str){
        Bitmap decodedImage= null;
        // Null, empty or whitespace-only data gives null, which the adapter sets as an empty
        // image.
        if (input_str == null || input_str.trim().isEmpty()) {
            return null;
        } else {
            try {
                // Malformed Base64 raises IllegalArgumentException, which is caught so that this
                // slot gets null.
                byte[] decodedBytes = Base64.decode(input_str.trim(), Base64.DEFAULT);
                // decodeByteArray returns null when the bytes are not a supported image, so
                // undecodable data also leaves the slot empty rather than failing.
                decodedImage = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            return decodedImage;
        }
    }
}
