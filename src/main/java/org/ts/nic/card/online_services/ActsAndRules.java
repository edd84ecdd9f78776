/*
 * Shows a two-level expandable list of legal acts and their sub-items, built by getData and
 * rendered through CustomExpandableListAdapter. A child click is routed by its group and child
 * positions. Some pairs open a PDF through an ACTION_VIEW intent, four pairs first show a
 * non-cancelable radio dialog to pick a sub-code, and every other pair goes straight on. Dialog
 * picks and that fallback write groupCode, childCode and svCode to the private "Acts&Rules"
 * preferences, then start ActsAndRulesResult and finish, so those three keys carry the selection
 * to that screen. The toolbar's up arrow and the back key both start OS_Dashboard and close this
 * screen.
 */
package org.ts.nic.card.online_services;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.ts.nic.card.R;
import org.ts.nic.card.expandable.CustomExpandableListAdapter;
import org.ts.nic.card.utilities.Utility;

public class ActsAndRules extends AppCompatActivity {
    private Toolbar mToolbar;

    /**
     * Custom title view inside the toolbar; the action bar's own title is blanked in onCreate so
     * only this text shows.
     */
    private TextView toolbar_title;
    ExpandableListView expandableListView;
    /**
     * Kept as the plain ExpandableListAdapter interface; the concrete CustomExpandableListAdapter
     * receives the same title list and detail map that the click handler's positions refer to.
     */
    ExpandableListAdapter expandableListAdapter;
    /**
     * Group titles in the order the adapter shows them; the index of a title here is the
     * groupPosition passed to onChildClick.
     */
    List<String> expandableListTitle;
    /**
     * Maps each group title to its child labels; several titles point at the same list instance,
     * see getData.
     */
    HashMap<String, List<String>> expandableListDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.os_activity_acts_and_rules);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM, so it must run
        // before setDisplayHomeAsUpEnabled; called afterwards it would clear the up arrow again.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Empty title so only the custom toolbar_title text is visible.
        getSupportActionBar().setTitle("");

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.info_acts_rules));

        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        expandableListDetail = getData();
        // HashMap.keySet() iterates in hash order, not in the order the keys were put, so the
        // group shown at each position, and the meaning of every hard-coded groupPosition below,
        // follows that order; adding, removing or renaming a key can move every group.
        expandableListTitle = new ArrayList<>(expandableListDetail.keySet());
        // The title list and the detail map are both handed over, so the adapter looks up each
        // group's children by the title at that position.
        expandableListAdapter = new CustomExpandableListAdapter(ActsAndRules.this, expandableListTitle, expandableListDetail);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,int childPosition, long id) {
                // Logs every child click's group/child pair before any branch runs, which helps
                // match positions to titles given the hash-ordered groups.
                Log.i("codes=1=",groupPosition+"/"+childPosition);
                // Group 1, child 2 asks for one of six sub-codes (sv1 to sv6) before moving on;
                // the pick goes into svCode.
                if(groupPosition == 1 && childPosition == 2) {
                    final Dialog dialog = new Dialog(ActsAndRules.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_act_rules_r3);
                    // Non-cancelable: back and outside taps leave the dialog open, so the only way
                    // out is choosing a radio button.
                    dialog.setCancelable(false);

                    RadioGroup rg_sv = (RadioGroup) dialog.findViewById(R.id.rg_sv_type);
                    RadioButton rb_sv1 = (RadioButton) dialog.findViewById(R.id.rb_sv1);
                    RadioButton rb_sv2 = (RadioButton) dialog.findViewById(R.id.rb_sv2);
                    RadioButton rb_sv3 = (RadioButton) dialog.findViewById(R.id.rb_sv3);
                    RadioButton rb_sv4 = (RadioButton) dialog.findViewById(R.id.rb_sv4);
                    RadioButton rb_sv5 = (RadioButton) dialog.findViewById(R.id.rb_sv5);
                    RadioButton rb_sv6 = (RadioButton) dialog.findViewById(R.id.rb_sv6);

                    // There is no confirm button: the first check in the group immediately closes
                    // the dialog and navigates.
                    rg_sv.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Stays empty if checkedId matches none of the six ids, for example
                            // the -1 a RadioGroup reports when its check is cleared; an empty
                            // svCode is then stored, as in the fallback branch.
                            String sv_code = "";
                            if (checkedId == R.id.rb_sv1) {
                                sv_code = "sv1";
                            } else if (checkedId == R.id.rb_sv2) {
                                sv_code = "sv2";
                            } else if (checkedId == R.id.rb_sv3) {
                                sv_code = "sv3";
                            } else if (checkedId == R.id.rb_sv4) {
                                sv_code = "sv4";
                            } else if (checkedId == R.id.rb_sv5) {
                                sv_code = "sv5";
                            } else if (checkedId == R.id.rb_sv6) {
                                sv_code = "sv6";
                            }
                            // The dialog is cancelled before the activity finishes, so it is not
                            // left attached to a closing window.
                            dialog.cancel();
                            // Same file and keys as every other branch, so each selection
                            // overwrites the previous one rather than adding to it.
                            SharedPreferences.Editor editor = getSharedPreferences("Acts&Rules", MODE_PRIVATE).edit();
                            editor.putInt("groupCode", groupPosition);
                            editor.putInt("childCode", childPosition);
                            editor.putString("svCode", sv_code);
                            // commit() writes synchronously, so the three values are stored before
                            // ActsAndRulesResult is started on the next line.
                            editor.commit();
                            startActivity(new Intent(ActsAndRules.this, ActsAndRulesResult.class));
                            // finish() takes this list off the back stack; leaving the result
                            // screen does not come back to it through the stack.
                            finish();
                        }
                    });
                    dialog.show();
                }else if(groupPosition == 2 && childPosition == 2) {
                    final Dialog dialog = new Dialog(ActsAndRules.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_act_rules_h3);
                    dialog.setCancelable(false);

                    TextView tv_msg_head = (TextView) dialog.findViewById(R.id.txt_msg_head);
                    RadioGroup rg_form = (RadioGroup) dialog.findViewById(R.id.rg_form_type);
                    RadioButton rb_f1 = (RadioButton) dialog.findViewById(R.id.rb_f1);
                    RadioButton rb_f2 = (RadioButton) dialog.findViewById(R.id.rb_f2);
                    // The layout's own texts are overwritten here because the same layout also
                    // serves group 3 with different labels.
                    tv_msg_head.setText("Hindu Marriage");
                    rb_f1.setText("Application Forms");
                    rb_f2.setText("Others");

                    rg_form.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            String code = "";
                            if (checkedId == R.id.rb_f1) {
                                code = "hm_form1";
                            } else if (checkedId == R.id.rb_f2) {
                                code = "hm_form2";
                            }
                            // Same hand-off as the six-option dialog: cancel, store group, child
                            // and the form code under svCode, start the result screen, finish.
                            dialog.cancel();
                            SharedPreferences.Editor editor = getSharedPreferences("Acts&Rules", MODE_PRIVATE).edit();
                            editor.putInt("groupCode", groupPosition);
                            editor.putInt("childCode", childPosition);
                            editor.putString("svCode", code);
                            editor.commit();
                            startActivity(new Intent(ActsAndRules.this, ActsAndRulesResult.class));
                            finish();
                        }
                    });
                    dialog.show();
                }else if(groupPosition == 3 && childPosition == 2) {
                    final Dialog dialog = new Dialog(ActsAndRules.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_act_rules_h3);
                    dialog.setCancelable(false);

                    TextView tv_msg_head = (TextView) dialog.findViewById(R.id.txt_msg_head);
                    RadioGroup rg_form = (RadioGroup) dialog.findViewById(R.id.rg_form_type);
                    RadioButton rb_f1 = (RadioButton) dialog.findViewById(R.id.rb_f1);
                    RadioButton rb_f2 = (RadioButton) dialog.findViewById(R.id.rb_f2);
                    tv_msg_head.setText("Partnership");
                    rb_f1.setText("Forms IV");
                    rb_f2.setText("Form V");

                    // The listener must be set on this dialog's own RadioGroup; each branch builds
                    // a fresh Dialog, so listeners from other branches never fire here.
                    rg_form.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            String code = "";
                            if (checkedId == R.id.rb_f1) {
                                code = "p_form1";
                            } else if (checkedId == R.id.rb_f2) {
                                code = "p_form2";
                            }
                            dialog.cancel();
                            SharedPreferences.Editor editor = getSharedPreferences("Acts&Rules", MODE_PRIVATE).edit();
                            editor.putInt("groupCode", groupPosition);
                            editor.putInt("childCode", childPosition);
                            editor.putString("svCode", code);
                            editor.commit();
                            startActivity(new Intent(ActsAndRules.this, ActsAndRulesResult.class));
                            finish();
                        }
                    });
                    dialog.show();
                }else if(groupPosition == 4 && childPosition == 2) {
                    final Dialog dialog = new Dialog(ActsAndRules.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.alert_act_rules_s3);
                    dialog.setCancelable(false);

                    RadioGroup rg_form = (RadioGroup) dialog.findViewById(R.id.rg_sm_type);
                    RadioButton rb_f1 = (RadioButton) dialog.findViewById(R.id.rb_sm1);
                    RadioButton rb_f2 = (RadioButton) dialog.findViewById(R.id.rb_sm2);
                    RadioButton rb_f3 = (RadioButton) dialog.findViewById(R.id.rb_sm3);

                    rg_form.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // Empty if the checked id is none of the three buttons, which stores
                            // an empty svCode.
                            String code = "";
                            if (checkedId == R.id.rb_sm1) {
                                code = "sm_form1";
                            } else if (checkedId == R.id.rb_sm2) {
                                code = "sm_form2";
                            } else if (checkedId == R.id.rb_sm3) {
                                code = "sm_form3";
                            }
                            dialog.cancel();
                            SharedPreferences.Editor editor = getSharedPreferences("Acts&Rules", MODE_PRIVATE).edit();
                            editor.putInt("groupCode", groupPosition);
                            editor.putInt("childCode", childPosition);
                            editor.putString("svCode", code);
                            editor.commit();
                            startActivity(new Intent(ActsAndRules.this, ActsAndRulesResult.class));
                            finish();
                        }
                    });
                    dialog.show();
                }
                else if(groupPosition == 0 && childPosition == 0){
                    // The URI is parsed fresh on each click; the PDF branches differ only in this
                    // address.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/StampAct.pdf"));
                    startActivity(browserIntent);
                } else if(groupPosition == 0 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/StampRules.pdf"));
                    startActivity(browserIntent);
                } else if(groupPosition == 0 && childPosition == 5){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/StampFees.pdf"));
                    startActivity(browserIntent);
                } else if(groupPosition == 1 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/RegistrationAct.pdf"));
                    startActivity(browserIntent);
                } else if(groupPosition == 1 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/RegistrationRules.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 1 && childPosition == 4){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/RegistrationForms.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 1 && childPosition == 6){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/RegistrationFees.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 2 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/HinduMarriageAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 2 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/HinduMarriageRules.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 2 && childPosition == 4){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/HinduMarriageFees.pdf"));
                    startActivity(browserIntent);
                }
                else if(groupPosition == 4 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 4 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageRules.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 4 && childPosition == 4){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/SpecialMarriageFees.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 3 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/PartnershipAct.pdf"));
                    startActivity(browserIntent);
                } else if(groupPosition == 3 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/PartnershipRules.pdf"));
                    startActivity(browserIntent);
                }
                else if(groupPosition == 3 && childPosition == 3){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/HowToRegisterAFirm.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 3 && childPosition == 4){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/PartnershipFees.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 5 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/SocietiesAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 5 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ap-socitiesactadapteddetails.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 5 && childPosition == 2){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/SocietiesForms.pdf"));
                    startActivity(browserIntent);
                }
                else if(groupPosition == 6 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ChristianMarriageAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 7 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ChitFundAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 7 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ChitFundRules.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 7 && childPosition == 2){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ChitFundForms.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 7 && childPosition == 3){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/ChitFundFees.pdf"));
                    // Groups 0 to 8 cover all nine keys in getData; a position outside that range
                    // cannot arrive from this adapter's data.
                    startActivity(browserIntent);
                }else if(groupPosition == 8 && childPosition == 0){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/NotariesAct.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 8 && childPosition == 1){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/NotariesRules.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 8 && childPosition == 2){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/NotariesForm.pdf"));
                    startActivity(browserIntent);
                }else if(groupPosition == 8 && childPosition == 3){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://registration.telangana.gov.in/resources/downloads/NotariesFees.pdf"));
                    startActivity(browserIntent);
                }
                else {
                    String sv_code = "";
                    // A separate log tag from the one at the top marks clicks that reached this
                    // fallback.
                    Log.i("codes=2=", groupPosition + "/" + childPosition);
                    SharedPreferences.Editor editor = getSharedPreferences("Acts&Rules", MODE_PRIVATE).edit();
                    editor.putInt("groupCode", groupPosition);
                    editor.putInt("childCode", childPosition);
                    editor.putString("svCode", sv_code);
                    editor.commit();
                    startActivity(new Intent(ActsAndRules.this, ActsAndRulesResult.class));
                    finish();
                }
                // Returns false for every branch, reporting the child click as not handled to the
                // ExpandableListView.
                return false;
            }
        });
    }
    /**
     * Builds the nine groups and their child labels; three lists are shared: Hindu Marriage,
     * Special Marriage and Partnership all map to the same Marriage instance, and Notaries and
     * Chit Fund both map to Marriage2, so editing one of those lists changes every group that
     * shares it.
     */
    public HashMap<String, List<String>> getData() {

        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        // Seven entries, the longest list; positions 0 to 6, matching the highest child index (6)
        // used in the click handler.
        List<String> registrationAct = new ArrayList<String>();
        registrationAct.add("Act");
        registrationAct.add("Rules");
        registrationAct.add("Standing Orders");
        registrationAct.add("Important Circulars");
        registrationAct.add("Forms");
        registrationAct.add("Procedures");
        registrationAct.add("Fees");

        // Six entries, positions 0 to 5; the handler's child 5 needs a list at least this long.
        List<String> stampAct = new ArrayList<String>();
        stampAct.add("Act");
        stampAct.add("Rules");
        stampAct.add("Important Circulars");
        stampAct.add("Forms");
        stampAct.add("Procedures");
        stampAct.add("Fees");

        // Five entries, shared by three groups; its index 2 is the Forms slot that the dialogs for
        // groups 2, 3 and 4 sit on when those groups hold this list.
        List<String> Marriage = new ArrayList<String>();
        Marriage.add("Act");
        Marriage.add("Rules");
        Marriage.add("Forms");
        Marriage.add("Procedures");
        Marriage.add("Fees");

        // A single Act entry, so its group has only child 0.
        List<String> Marriage1 = new ArrayList<String>();
        Marriage1.add("Act");

        // Four entries, positions 0 to 3, shared by Notaries and Chit Fund; child indexes 0 to 3
        // are all the click handler can receive for a group holding this list.
        List<String> Marriage2 = new ArrayList<String>();
        Marriage2.add("Act");
        Marriage2.add("Rules");
        Marriage2.add("Forms");
        Marriage2.add("Fees");

        // Named Partnership but mapped to the Societies key below, while the Partnership key gets
        // the five-entry Marriage list.
        List<String> Partnership = new ArrayList<String>();
        Partnership.add("Act");
        Partnership.add("AP Societies Registration Act adaptation GO");
        Partnership.add("Model MAO&Bye-laws");
        Partnership.add("Procedures");

        // HashMap keys are unique; a put with an existing title would replace that group's list,
        // leaving one group fewer and shifting positions.
        expandableListDetail.put("Registration Act 1908", registrationAct);
        expandableListDetail.put("Indian Stamp Act 1899", stampAct);
        expandableListDetail.put("Hindu Marriage", Marriage);
        expandableListDetail.put("Special Marriage", Marriage);
        expandableListDetail.put("Christian Marriage", Marriage1);
        expandableListDetail.put("Notaries", Marriage2);
        expandableListDetail.put("Partnership", Marriage);
        expandableListDetail.put("Societies", Partnership);
        expandableListDetail.put("Chit Fund", Marriage2);
        // Returns a new map on each call; only onCreate calls it, once per activity creation.
        return expandableListDetail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the sign-out item and the home/up arrow are handled; any other id falls through to
        // return false without calling super.
        switch (item.getItemId()) {

            case R.id.Quit:
                // Hands the current activity and its class to Utility.callSignOutCustomAlert and
                // consumes the click.
                Utility.callSignOutCustomAlert(ActsAndRules.this, ActsAndRules.class);
                return true;

            // The toolbar's up arrow starts a new OS_Dashboard activity and closes this one,
            // rather than relying on a parent declared in the manifest.
            case android.R.id.home:

                // The application context is used as the intent's context; the target class alone
                // decides where navigation goes.
                Intent i = new Intent(getApplicationContext(),OS_Dashboard.class);
                startActivity(i);
                finish();
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu resource that holds the Quit item handled above; returning true
        // makes the menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here and routed through onBackPressed, so both paths
        // end on the dashboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed()
    {
        // super.onBackPressed() finishes this activity first; the dashboard is then started as a
        // new activity, and the later finish() has no further effect on an activity that is
        // already finishing.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), OS_Dashboard.class));
        finish();
    }
}
