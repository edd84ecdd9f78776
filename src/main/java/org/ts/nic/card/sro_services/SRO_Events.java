/*
 * Shows the logged-in user's e-challan bookings fetched from a server, with a text box that
 * filters them. onCreate opens the local DataBase, takes the mobile number from the stored login
 * rows and, when a network is available, starts AsyncTask_SRO_Services, which POSTs to
 * Utility.url_eChallan_Bookings with that number appended. The task keeps either the raw reply or
 * the exception text in transNO. onPostExecute sorts that text into technical, network or
 * HTML-error messages, or else parses it as a JSON array into EventsBean items held in
 * arraylist_server. Myadpter binds those items to list_view_events and filters them in place as
 * ed_date changes.
 */
package org.ts.nic.card.sro_services;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.model.EventsBean;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.ScrollTextView;
import org.ts.nic.card.utilities.Utility;

public class SRO_Events extends AppCompatActivity {

	ListView list_view_events;
	private DataBase db;
	TextView txt_menu; 
	private Cursor cur;  
	/**
	 * Set to the mobile number only on Android O and later; on older versions it stays empty.
	 */
	String imeino="";

	EditText ed_date;  
	TextView txt_no_bookings;
	String mobile="";
	Myadpter myAdapter;
	/**
	 * Backing list handed to Myadpter, whose filter clears and refills this same list, so after a
	 * search it holds only the matching items.
	 */
	List<EventsBean> arraylist_server;

	/**
	 * Parallel lists filled index by index from the JSON reply and then combined into EventsBean
	 * objects: list_event_no carries remitter_name, list_date the remitter mobile number and
	 * list_urllink challan_no.
	 */
	List<String> list_title, list_sub_title, list_event_no, list_date, list_urllink;
	List<Bitmap> list_image;
	Toolbar mToolbar;

	TextView toolbar_title;





	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sro_events);

		mToolbar = findViewById(R.id.toolbar);
		txt_no_bookings = findViewById(R.id.txt_no_bookings);
		ed_date = findViewById(R.id.ed_date);

        ScrollTextView scrollText = findViewById(R.id.scrolltext);
        String title = "Designed and Developed by NIC, Telangana.";
        scrollText.setText(title + " Current Version " + Utility.getAppVersion(SRO_Events.this));
        scrollText.startScroll();

        db = new DataBase(getApplicationContext());
		db.openDB();

		arraylist_server = new ArrayList<>();



		list_view_events = findViewById(R.id.list_view_events); 
		txt_menu = findViewById(R.id.txt_menu); 
		toolbar_title = findViewById(R.id.toolbar_title);
		toolbar_title.setText(getResources().getString(R.string.sro_events));

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		ed_date.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				String text = ed_date.getText().toString().toLowerCase(Locale.getDefault());
				// Filtering runs only when Utility.showFlags is 1 and on API 23 or later;
				// otherwise typing leaves the list as it is.
				if (Utility.showFlags == 1) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						myAdapter.filter(text);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start,
									  int before, int count) {
			}
		});		

		cur = db.getLoginDetails();
		if (Utility.showFlags == 1) {
			Log.i("cursorcount", ""+cur.getCount());
		}

		// Each row overwrites mobile, so with several login rows the second column of the last row
		// wins; with no rows mobile stays empty and the request URL is just the base URL.
		if ((cur.getCount() > 0) && cur.moveToFirst()) {
			do 
			{ 
				mobile=cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim(); 
			}while (cur.moveToNext()); 
		} 
		cur.close();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			imeino = mobile;
		}


		// The fetch runs only when a connection is reported; otherwise an alert is shown and the
		// list stays empty.
		if (Utility.isConnectingToInternet(SRO_Events.this)) { 
			new AsyncTask_SRO_Services().execute(); 
		}
		else {
			Utility.getAlertNetNotConneccted(SRO_Events.this, "Internet Connection");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// Back returns to MainActivity with frag_series "1" and finishes this screen; the toolbar
		// up arrow below does the same.
		super.onBackPressed(); 
		startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series","1"));
		finish();
	}

	


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series","1"));
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);

		}
	}


	public class Myadpter extends BaseAdapter {
		private Context context;		
		/**
		 * dist_pojo is the caller's own list and is what the ListView shows, while arraylist_dist
		 * is a copy taken at construction, the full set that the filter restores from.
		 */
		private List<EventsBean> dist_pojo = null;
		private ArrayList<EventsBean> arraylist_dist = new ArrayList<>();
		LayoutInflater inflater;

		public Myadpter(Context context2, List<EventsBean> distpojo) { 
			context = context2;
			dist_pojo = distpojo;
			inflater = LayoutInflater.from(context2);
			this.arraylist_dist = new ArrayList<EventsBean>();
			this.arraylist_dist.addAll(distpojo);
		}

		public class ViewHolder {
			TextView txt_title, txt_subtitle; ImageView img_image;
		}

		@Override
		public int getCount() {
			return dist_pojo.size();
		}

		@Override
		public EventsBean getItem(int position) {
			return dist_pojo.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;

			// A new row is inflated and its views looked up once, then stored as the tag; a
			// recycled row reuses those views from its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.new_list_sro_services, null);
				holder.txt_subtitle = convertView.findViewById(
						R.id.txt_subtitle);
				holder.txt_title = convertView.findViewById(R.id.txt_title);
				holder.img_image = convertView.findViewById(R.id.img_image);

				convertView.setTag(holder);
			} else { 
				holder = (ViewHolder) convertView.getTag();
			}
			holder.txt_subtitle.setText(dist_pojo.get(position).getSub_title());
			holder.txt_title.setText(dist_pojo.get(position).getTitle());

			// The image is set on every bind, even when null, so a recycled row never keeps a
			// previous row's picture.
			holder.img_image.setImageBitmap(dist_pojo.get(position).getImage());
			return convertView;
		}
		
		public void filter(String charText) { 
			charText = charText.toLowerCase(Locale.getDefault());
			dist_pojo.clear();
			// Empty text restores the full snapshot. Otherwise each item whose lowercased
			// getDate() contains the text is kept in its original order, e.g. "98" keeps every
			// value with "98" anywhere in it.
			if (charText.length() == 0) {
				dist_pojo.addAll(arraylist_dist);
			}
			else {
				String date = "";
				for (int i = 0; i < arraylist_dist.size(); i++) {

					date =  arraylist_dist.get(i).getDate().toLowerCase(Locale.getDefault());
					if (date.contains(charText)) {
						dist_pojo.add(arraylist_dist.get(i));
					}

				} 
			}
			notifyDataSetChanged();
		}
	}
	private class AsyncTask_SRO_Services extends AsyncTask<String, String, String> {
		/**
		 * transNO holds either the reply body or, after a failure, the exception's toString();
		 * onPostExecute tells these apart by the text before the first colon.
		 */
		private int responseCode = 0;
		private ProgressDialog progressDialog;
		private String transNO = "";

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(SRO_Events.this);
			progressDialog.setMessage("Loading Bookings..");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
		@Override
		protected String doInBackground(String... urls) {
			HttpURLConnection httpConnection = null;
			try {
				// The credentials are joined as user:password, Base64-encoded and sent as a Basic
				// value under the header name "autho".
				String authString = "<USERNAME>" + ":" + "<PASSWORD>";
				byte[] authEncBytes = authString.getBytes();
				String authStringEnc=Base64.encodeToString(authEncBytes,
						Base64.NO_CLOSE);
				System.out.println("url ::"+Utility.url_eChallan_Bookings+mobile);

				URL url = new URL(Utility.url_eChallan_Bookings+mobile);

				httpConnection = (HttpURLConnection) url
						.openConnection();
				httpConnection.setDoInput(true);
				httpConnection.setRequestMethod("POST");
				httpConnection.setRequestProperty("Content-Type","application/json");
				httpConnection.setRequestProperty("Accept-Language",
						"en-US,en;q=0.5");

				httpConnection.setRequestProperty("autho",
						"Basic " + authStringEnc);

				httpConnection.setDoOutput(true);

				// The output stream is opened and closed with no body written, so the POST goes
				// out empty and the mobile number travels only in the URL.
				DataOutputStream dataOutStream = new DataOutputStream(
						httpConnection.getOutputStream());


				dataOutStream.flush();
				dataOutStream.close();
				responseCode = httpConnection.getResponseCode();
				// Only 201 Created counts as success. Any other status, 200 included, is thrown
				// and lands in transNO as "java.lang.RuntimeException: Failed : HTTP error code:"
				// followed by the status.
				if (responseCode == HttpURLConnection.HTTP_CREATED) { 
					System.out.println("responseCode Status:"+responseCode);
					BufferedReader streamReader = new BufferedReader(
							new InputStreamReader(httpConnection
									.getInputStream()));

					StringBuffer responseStrBuilder = new StringBuffer();

					String inputStr;
					while ((inputStr = streamReader.readLine()) != null)
						responseStrBuilder.append(inputStr);
					transNO = responseStrBuilder.toString();
					System.out.println("responseCode==1:"+transNO);
					streamReader.close();

				} else {
					throw new RuntimeException("Failed : HTTP error code:"
							+ responseCode);
				}

				httpConnection.disconnect();
			}
			catch (Exception e) { 
				transNO = e.toString();
			}
			finally {
				if (httpConnection != null) {
					httpConnection.disconnect();
				}
			}
			progressDialog.dismiss(); 
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// doInBackground also dismisses the dialog, so here it is closed only if it is still
			// showing.
			if(progressDialog !=null){
				if(progressDialog.isShowing()){
					progressDialog.dismiss();
				}  

			}
			// For a failure, the text before the first colon is the exception class name:
			// "java.net.UnknownHostException: ..." gives "java.net.UnknownHostException". A JSON
			// reply yields a fragment that matches none of the names below.
			String part1 = transNO.split(":")[0];

			if (Utility.showFlags == 1) {
				Log.i("part1==", "" + part1);
			}

			// Missing resource, unknown host and TLS handshake failures are reported as a
			// technical issue on the server side.
			if (part1.equalsIgnoreCase("java.io.FileNotFoundException") || part1.equalsIgnoreCase("java.net.UnknownHostException") || part1.equalsIgnoreCase("javax.net.ssl.SSLHandshakeException")) {
				Utility.getAlertMsgEnter_TechnicalIssue(SRO_Events.this, "Technical Issue..Please try after some time");
			} else {
				// Refused connections, timeouts and other socket errors are reported as weak
				// network.
				if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
					Utility.getAlertMsgEnter_NetworkIssue(SRO_Events.this, "Your network strength is weak, Please check it..");
				} else {

					try {
						// An HTML error page is recognised when the text before its first "-//"
						// equals the DOCTYPE prefix below; any other text goes on to JSON parsing.
						String part3 = part1.split("-//")[0];

						if (Utility.showFlags == 1) {
							Log.i("part3==", "" + part3);
						}

						if (part3.equalsIgnoreCase("<!DOCTYPE HTML PUBLIC \"")) {
							Toast.makeText(SRO_Events.this, "Something went wrong..try again", Toast.LENGTH_SHORT).show();
						} else {
							try {
								// Anything that is not a JSON array, including the
								// RuntimeException text left by a non-201 status, throws
								// JSONException and shows the no-bookings message instead of the
								// list.
								JSONArray jsonarry = new JSONArray(transNO);  

								if (jsonarry.length()>0) {
									list_title = new ArrayList<String>();
									list_sub_title = new ArrayList<String>();
									list_event_no = new ArrayList<String>();
									list_date = new ArrayList<String>();
									list_urllink = new ArrayList<String>();
									list_image = new ArrayList<Bitmap>();

									if (jsonarry.length() > 0) {

										for(int i=0; i<jsonarry.length(); i++){

											JSONObject jsonobject = jsonarry.getJSONObject(i);

											if (Utility.showFlags == 1) {
												Log.i("jsonobject2==1==", ""+jsonobject);
											}  

											// Every object must hold all five keys; a missing key
											// throws JSONException, which sends the whole reply to
											// the no-bookings branch rather than skipping that one
											// item.
											list_title.add(jsonobject.getString("reference_no"));
											list_sub_title.add("Rs. "+jsonobject.getString("total"));
											list_event_no.add(jsonobject.getString("remitter_name"));
											list_date.add(jsonobject.getString("remiter_mobileno"));
											list_urllink.add(jsonobject.getString("challan_no"));
										}
									}
									for (int i = 0; i < list_title.size(); i++) {
										String remitterName = list_event_no.get(i);
										String referenceNo = list_title.get(i);
										String total = list_sub_title.get(i);
										String  remitterMobile = list_date.get(i);
										String challanNo = list_urllink.get(i);
										// No images are loaded from the response, so entries may be missing
										Bitmap image = i < list_image.size() ? list_image.get(i) : null;

										// Values are passed in the constructor's order, remitter
										// name first, not in the order they were read from the
										// JSON.
										EventsBean event = new EventsBean(remitterName, referenceNo, total, remitterMobile, challanNo,image );
										arraylist_server.add(event);
									}

									// The adapter is created only after a non-empty reply, and it
									// takes its filter snapshot from arraylist_server at this
									// moment.
									myAdapter = new Myadpter(SRO_Events.this,arraylist_server);
									list_view_events.setAdapter(myAdapter);


								}else{
									// An empty array hides the list and shows the no-bookings
									// text.
									list_view_events.setVisibility(View.GONE);
									txt_no_bookings.setVisibility(View.VISIBLE);
								}
							}
							catch (JSONException e) {  
								list_view_events.setVisibility(View.GONE);
								txt_no_bookings.setVisibility(View.VISIBLE);
							}
						}  
					} catch (Exception e) { 
						// Any other failure while handling the reply ends in a generic toast, and
						// the list stays as it was.
						Toast.makeText(SRO_Events.this, "Something went wrong please try again--2", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

}
