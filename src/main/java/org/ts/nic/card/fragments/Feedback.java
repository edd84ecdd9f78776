/*
 * Collects a free-text comment and an optional five-level smiley rating, then posts both to a
 * feedback web service with the stored mobile number and email. Tapping a smiley resets all five
 * icons and labels, then highlights the tapped one and records its rating word. The submit button
 * requires non-empty text and a connection before it runs AsyncTask_Feedback. That task builds a
 * JSON body in the background and splits the reply into an HTTP code and a body. onPostExecute
 * then picks an alert from that code, from a "999" marker, from exception names, or from the JSON
 * reply's status fields.
 */
package org.ts.nic.card.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.utilities.Utility;

public class Feedback extends Fragment {

    Button btn_feedback;
    ImageView img_smile1, img_smile2, img_smile3, img_smile4, img_smile5;
    TextInputEditText ed_feedback;
    TextView txt1, txt2, txt3, txt4, txt5;

    /**
     * str_feedback holds the trimmed text from the last submit. str_imgFeedback holds the chosen
     * rating word and stays empty if no smiley was tapped, in which case an empty RATING is sent.
     */
    private String str_feedback = "", str_imgFeedback = "";

    public Feedback() {
        // Required empty public constructor
    }


    /**
     * This factory passes no arguments bundle, and the fragment reads none.
     */
    public static Feedback newInstance() {
        return new Feedback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        View v = inflater.inflate(R.layout.new_fragment_feedback, container, false);

        img_smile1 = v.findViewById(R.id.img_smile1);
        img_smile2 = v.findViewById(R.id.img_smile2);
        img_smile3 = v.findViewById(R.id.img_smile3);
        img_smile4 = v.findViewById(R.id.img_smile4);
        img_smile5 = v.findViewById(R.id.img_smile5);

        txt1 = v.findViewById(R.id.txt1);
        txt2 = v.findViewById(R.id.txt2);
        txt3 = v.findViewById(R.id.txt3);
        txt4 = v.findViewById(R.id.txt4);
        txt5 = v.findViewById(R.id.txt5);

        ed_feedback = v.findViewById(R.id.ed_feedback);

        btn_feedback = v.findViewById(R.id.btn_feedback);
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // shows the field error instead of sending.
        btn_feedback.setOnClickListener(view -> {

            str_feedback = ed_feedback.getText().toString().trim();

            if (str_feedback.length() == 0) {
                ed_feedback.setError("Please enter Your Feedback");
                ed_feedback.requestFocus();
            } else if (Utility.isConnectingToInternet(getContext())) {

                // A new task is built on each click because an AsyncTask instance can execute only
                // once. The non-cancelable progress dialog covers the screen while it runs.
                new AsyncTask_Feedback().execute();

            } else {
                Utility.getAlertNetNotConneccted(getContext(), "Internet Connection");

            }

        });

        // Each smiley handler calls setViewsOnClick first, then sets its own word, label colour
        // and highlighted drawable. For example, tapping smiley 4 after smiley 2 leaves only
        // smiley 4 highlighted, with the rating "Good".
        img_smile1.setOnClickListener(view -> {
            setViewsOnClick();
            str_imgFeedback = "Worst";
            txt1.setTextColor(getResources().getColor(R.color.red1));
            img_smile1.setImageDrawable(getResources().getDrawable(R.drawable.smiley01));

        });

        img_smile2.setOnClickListener(view -> {
            setViewsOnClick();
            str_imgFeedback = "Poor";
            txt2.setTextColor(getResources().getColor(R.color.orange));
            img_smile2.setImageDrawable(getResources().getDrawable(R.drawable.smiley02));

        });

        img_smile3.setOnClickListener(view -> {
            setViewsOnClick();
            str_imgFeedback = "Average";
            txt3.setTextColor(getResources().getColor(R.color.yellow));
            img_smile3.setImageDrawable(getResources().getDrawable(R.drawable.smiley03));

        });

        img_smile4.setOnClickListener(view -> {

            setViewsOnClick();
            str_imgFeedback = "Good";
            txt4.setTextColor(getResources().getColor(R.color.light_green));
            img_smile4.setImageDrawable(getResources().getDrawable(R.drawable.smiley04));

        });

        img_smile5.setOnClickListener(view -> {
            setViewsOnClick();
            str_imgFeedback = "Excellent";
            txt5.setTextColor(getResources().getColor(R.color.primary3));
            img_smile5.setImageDrawable(getResources().getDrawable(R.drawable.smiley05));

        });

        return v;
    }


    /**
     * Clears the rating and puts every label and icon back to its unselected colour and drawable,
     * so at most one smiley shows as chosen at a time.
     */
    private void setViewsOnClick() {
        str_imgFeedback = "";
        txt1.setTextColor(getResources().getColor(R.color.textColor));
        txt2.setTextColor(getResources().getColor(R.color.textColor));
        txt3.setTextColor(getResources().getColor(R.color.textColor));
        txt4.setTextColor(getResources().getColor(R.color.textColor));
        txt5.setTextColor(getResources().getColor(R.color.textColor));

        img_smile1.setImageDrawable(getResources().getDrawable(R.drawable.smiley11));
        img_smile2.setImageDrawable(getResources().getDrawable(R.drawable.smiley12));
        img_smile3.setImageDrawable(getResources().getDrawable(R.drawable.smiley13));
        img_smile4.setImageDrawable(getResources().getDrawable(R.drawable.smiley14));
        img_smile5.setImageDrawable(getResources().getDrawable(R.drawable.smiley15));

    }


    /**
     * The fields are written in doInBackground and read in onPostExecute. A responseCode of 0 and
     * an empty transNO are the starting values when no reply has been parsed.
     */
    private class AsyncTask_Feedback extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String transNO = "", resultFromServer = "";
        private String statusCode = "", statusMessage = "";
        private int responseCode = 0;


        @Override
        protected void onPreExecute() {
            // this method will be running on UI thread
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();


        }

        @Override
        protected String doInBackground(String... params) {

            String response = "";

            try {

                JSONObject object = new JSONObject();


                // Mobile and email are read from the "UserDetails" preferences and default to
                // empty strings. getActivity() is called here on the background thread, so the
                // fragment must still be attached.
                object.put("MOBILENO", getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("mobile", ""));
                object.put("EMAIL", getActivity().getSharedPreferences("UserDetails", Context.MODE_PRIVATE).getString("email", ""));
                object.put("FEEDBACK", str_feedback);
                object.put("RATING", str_imgFeedback);


                String input = object.toString();

                System.out.println("input  :" + input);

                // The reply is expected as the status code, then ">>>>", then the body. For
                // example, "200>>>>{...}" gives responseCode 200 and transNO "{...}".
                response = Utility.webServiceDoinBackground(Utility.url_Feedback, "", input);

                // A reply without a numeric first part or without a second part throws and lands
                // in the catch below.
                responseCode = Integer.parseInt(response.split(">>>>")[0]);
                System.out.println("response  :" + response);
                transNO = response.split(">>>>")[1];
                progressDialog.dismiss();

            } catch (Exception e) {
                progressDialog.dismiss();
                // A 404 or 500 that was already parsed leaves transNO empty, which leads to the
                // technical alert. Any other failure, including one before the code was parsed
                // (responseCode still 0), sets the "999" marker, which leads to the network alert.
                if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    transNO = "";
                } else {
                    transNO = "999";
                }
            }


            // The return value is not used; onPostExecute reads the task's fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The checks run in order: HTTP 404 or 500 first, then the "999" marker, then the body
            // itself.
            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                Utility.getAlertMsg_Technical(getContext());

            } else if (transNO.equals("999")) {
                Utility.getAlertMsg_Network(getContext());

            } else {
                String part1 = "";
                try {

                    if (Utility.showFlags == 1) {
                        Log.i("response_register", transNO);
                    }
                    // The text before the first colon is compared with exception class names. A
                    // body such as "java.net.SocketTimeoutException: ..." gives the network alert,
                    // and "java.io.FileNotFoundException: ..." gives the technical one.
                    String[] part = transNO.split(":");
                    part1 = part[0];

                    if (Utility.showFlags == 1) {
                        Log.i("part1==", "" + part1);
                    }

                    if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {

                        Utility.getAlertMsg_Technical(getContext());

                    } else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException")

                            || part1.equalsIgnoreCase("java.net.SocketException")) {

                        Utility.getAlertMsg_Network(getContext());

                    } else {
                        try {
                            // Any other body is parsed as JSON, and an empty object shows nothing.
                            // A body that is not JSON, or that lacks response_code, response_msg
                            // or result, throws a JSONException, which shows a toast built from
                            // statusCode as it stood.
                            JSONObject jsonObject = new JSONObject(transNO);

                            if (Utility.showFlags == 1) {
                                Log.i("jsonObject length==", "" + jsonObject.length());
                            }

                            if (jsonObject.length() > 0) {

                                statusCode = jsonObject.getString("response_code");
                                statusMessage = jsonObject.getString("response_msg");
                                resultFromServer = jsonObject.getString("result");

                                // Success needs both "200" and "SUCCESS", compared without regard
                                // to case, and it shows a thank-you alert tied to MainActivity.
                                // Any other pair shows the server's result text instead.
                                if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

                                    Utility.get_New_Alert_Info(getContext(), "Thank you for your valuable feedback.", true, MainActivity.class);

                                } else {

                                    Utility.get_AlertWithoutClass(getContext(), resultFromServer, true);
                                }
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();
                        }
                    }

                } catch (Exception e) {
                    // Any other failure while handling the reply ends in this short generic toast.
                    Toast.makeText(getContext(), "Something went wrong",
                            Toast.LENGTH_SHORT).show();
                }

            }
        }


    }
}
