/*
 * Lets the user run Aadhaar face authentication by handing a PID options XML request to an
 * external face capture app, then shows the PID data XML that app returns and saves it to a shared
 * file. onCreate wires the toolbar, the sign-out link and the capture button. The button reads the
 * entered number and calls startFaceAuth, which builds the request through pidOptions and launches
 * the capture activity. onActivityResult receives the reply under the same request code and
 * reports every outcome through showMessageDialogue. The back key, the system back path and the
 * toolbar home arrow all open MainActivity and finish this screen.
 */
package org.ts.nic.card.sro_services;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import org.ts.nic.card.R;
import org.ts.nic.card.authentication.Login;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.utilities.FileSave;
import org.ts.nic.card.utilities.Utility;

public class AadharFaceIDAuth extends AppCompatActivity {


    /**
     * Matched in onActivityResult, where an OK result carrying any other code is ignored, but a
     * non-OK result shows the no-response dialog whatever its code.
     */
    private static final int FACE_AUTH_REQUEST_CODE = 1001;
    private TextView tvResult;
    private TextView txt_exit;
    TextView toolbar_title;
    private Toolbar mToolbar;

    private TextInputLayout ed_aadhar;
    private String aadhar_no = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aadhar_face_id_auth);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        txt_exit = findViewById(R.id.txt_exit);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.aadhar_face));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ed_aadhar = findViewById(R.id.ed_aadhar);

        txt_exit.setVisibility(View.VISIBLE);
        Button btnFaceAuth = findViewById(R.id.btnFaceAuth);
        tvResult = findViewById(R.id.tvResult);

        btnFaceAuth.setOnClickListener(view -> {
            // The number is read again on every press, trimmed and upper-cased, so edits made
            // after one capture apply to the next.
            aadhar_no = ed_aadhar.getEditText().getText().toString().trim().toUpperCase();
            startFaceAuth();
        });

        // Sign-out goes through Utility's alert helper with Login.class as the target screen.
        txt_exit.setOnClickListener(view -> {
            Utility.callSignOutCustomAlert(AadharFaceIDAuth.this, Login.class);
        });
    }

    private void startFaceAuth() {
        // Implicit intent addressed by action name, so the capture screen is found only if some
        // installed app handles this action; the XML options travel under the extra key "request".
        Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
        String pidOptions = pidOptions();
        intent.putExtra("request", pidOptions);

        try {
            // With no app handling the action, startActivityForResult throws
            // ActivityNotFoundException, which is caught and shown in the result text view instead
            // of crashing the screen.
            startActivityForResult(intent, FACE_AUTH_REQUEST_CODE);
        } catch (Exception e) {
            tvResult.setText("FaceRD app not installed!");
        }
    }

    private String pidOptions() {
        // Fixed capture options, the value from Utility.wadh() in the wadh attribute, and a txnId
        // made of the current epoch milliseconds plus a fixed suffix, so each call gets a fresh id
        // unless two calls land in the same millisecond.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><PidOptions ver=\"2.0\" env=\"P\"><Opts fCount=\"0\" fType=\"1\" iCount=\"1\" iType=\"1\" pCount=\"1\" pType=\"0\" format=\"\" pidVer=\"2.0\" wadh= \""
                + Utility.wadh() + "\" /><CustOpts><Param name=\"txnId\" value=\"" + System.currentTimeMillis() + "AUTHBAPU\"/></CustOpts></PidOptions>";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Only RESULT_OK from the capture app is read; a cancel or any other result code goes
            // to the no-response dialog.
            if (resultCode == RESULT_OK) {
                if (requestCode == FACE_AUTH_REQUEST_CODE) {
                    String result = data.getStringExtra("response");
                    if (result != null) {
                        // The raw reply is written to pidData.txt and shown in full before it is
                        // inspected, so even an error reply is saved and displayed once as PID
                        // data.
                        FileSave.saveToFileShared("pidData.txt", result);
                        Toast.makeText(getApplicationContext(), "File saved", Toast.LENGTH_SHORT).show();
                        showMessageDialogue("PID DATA XML :- \n" + result);

                        if (!result.equals("") && !result.isEmpty()) {
                            // A reply starting with "ERROR:-" is shown a second time on its own,
                            // while an empty string skips this check and gets the generic error
                            // dialog instead.
                            if (result.startsWith("ERROR:-")) {
                                showMessageDialogue(result);
                            }
                        } else {
                            showMessageDialogue("Error occurred in PID DATA XML");
                        }
                    }
                }
            } else {
                showMessageDialogue("No Response from FACEAUTH SERVICE");
            }
        } catch (Exception e) {
            // Any exception raised while handling the result, for example from a null result
            // Intent, ends here as a dialog carrying its message.
            showMessageDialogue("Error:-" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void showMessageDialogue(String msg) {
        Utility.get_New_Alert_Info(AadharFaceIDAuth.this, msg, true, AadharFaceIDAuth.class);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, which opens MainActivity
        // and finishes this screen.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackPressed();
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back, opening MainActivity and finishing, but
            // without calling the superclass back handling.
            case android.R.id.home:
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }


}
