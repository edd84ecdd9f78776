/*
 * Plays back the recorded video whose path is stored under "path" in the "Video_path" preferences,
 * keeps the whole file as Base64, and on a button press posts it with the record details from the
 * "VideoRecordDetails" preferences to the upload service. onCreate starts playback and fills
 * videoBase64 through ConvertToString before any upload can run, and the background task only
 * reads that field. onPause and onResume save and restore the playback position. The upload task
 * splits the service reply into a response code and a body, then picks an alert by HTTP code, by
 * exception-name prefix or by the JSON status fields; on success both preference files are
 * cleared.
 */
package org.ts.nic.card.videorecord;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.utilities.Utility;

public class PlaybackActivity extends AppCompatActivity {
	public static final String INTENT_NAME_VIDEO_PATH = "INTENT_NAME_VIDEO_PATH";
	Button btn_uploadVideo;
	Toolbar mToolbar;
	TextView toolbar_title;
	private TextView txt_exit;
	private VideoView mVvPlayback;
	/**
	 * Playback position in milliseconds, saved in onPause and used by onResume.
	 */
	private int mVideoCurPos;
	private String uriString = "";
	private TextView txt_back;
	/**
	 * Sent as the "video" field; stays "" if no path is stored or reading fails.
	 */
	private String videoBase64 = "";
	private byte[] bytes;

		@Override
	protected void onCreate(Bundle instanceState) {
		super.onCreate(instanceState);
		setContentView(R.layout.video_activity_playback);
			mToolbar = (Toolbar) findViewById(R.id.toolbar);
			setSupportActionBar(mToolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			txt_exit=(TextView)findViewById(R.id.txt_exit);
			toolbar_title=(TextView)findViewById(R.id.toolbar_title);
			toolbar_title.setText(getResources().getString(R.string.hmr_video1)+"\n"+getResources().getString(R.string.hmr_video2));
		btn_uploadVideo=(Button)findViewById(R.id.btn_uploadVideo);

		txt_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				Utility.callSignOutCustomAlert(PlaybackActivity.this, VideoMenu.class);
			}
		});

		TextView mTvVideoPath = (TextView) findViewById(R.id.tv_video_path);
		mVvPlayback = (VideoView) findViewById(R.id.vv_playback);
		SharedPreferences preferences = getSharedPreferences("Video_path", MODE_PRIVATE);
		String name = preferences.getString("path", null);
		// With no stored path only a toast appears, but the upload listener below is still
		// attached and would send an empty "video" value.
		if (name == null) {
			Toast.makeText(getApplicationContext(), "Video not available.", Toast.LENGTH_SHORT).show();
		} else if (name != null) {
			mVvPlayback.setVisibility(View.VISIBLE);
			btn_uploadVideo.setVisibility(View.VISIBLE);
			mVvPlayback.setVideoPath(name);
			mVvPlayback.setKeepScreenOn(true);
			mVvPlayback.setMediaController(new MediaController(this));
			mVvPlayback.setOnCompletionListener(mp -> {

			});
			mVvPlayback.start();
			File file = new File(name);
			long size = file.length();
			int tempSize = Integer.parseInt(String.valueOf(size / 1024 / 1024));
			mTvVideoPath.setText(name);
			ConvertToString(Uri.fromFile(new File(name)));
		}

		btn_uploadVideo.setOnClickListener(view -> {
			// Each click builds a new task because an AsyncTask instance can be executed only
			// once.
			if (Utility.isConnectingToInternet(getApplicationContext())) {
				AsyncTask_VideoUpload task=new AsyncTask_VideoUpload();
				task.execute();
			}
			else
			{
				Utility.getAlertNetNotConneccted(PlaybackActivity.this, "Internet Connection");
			}
		});
	}

	/**
	 * Reads the whole file into memory and keeps it as Base64 for the upload. On any failure,
	 * videoBase64 keeps its earlier value, which is "" on first use, and the upload button is
	 * hidden.
	 */
	public void ConvertToString(Uri data) {
		uriString = data.toString();



		// try-with-resources closes the stream whether reading succeeds or throws.
		try (InputStream inputStream = getContentResolver().openInputStream(data)) {
			bytes = getBytes(inputStream);
		if(Utility.showFlags==1) {
			Log.d("data", "1--onActivityResult: bytes size=" + bytes.length);
			Log.d("data", "onActivityResult: Base64string=" + Base64.encodeToString(bytes, Base64.DEFAULT));
		}
			// Base64.DEFAULT breaks lines every 76 characters; JSONObject escapes those newlines
			// when the request is built.
			videoBase64=Base64.encodeToString(bytes, Base64.DEFAULT);


			if(Utility.showFlags==1) {
				// Integer division gives whole megabytes, e.g. 5,500,000 bytes gives 5371 KB and
				// then 5 MB.
				Log.d("data", "2--onActivityResult: bytes size=" + (bytes.length / 1024) / 1024);
			}

		} catch (Exception e) {
			if(Utility.showFlags==1) {
				Log.d("error", "onActivityResult: " + e.toString());
			}
			btn_uploadVideo.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "Video not available.", Toast.LENGTH_SHORT).show();
		}


	}

	// create a byte array from the input stream
	public byte[] getBytes(InputStream inputStream) throws IOException {
		// Copies in 1024-byte chunks until read returns -1; writing only len bytes keeps a short
		// last read, such as 300 bytes, free of stale buffer data. The caller owns and closes the
		// stream.
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		int bufferSize = 1024;
		byte[] buffer = new byte[bufferSize];

		int len = 0;
		while ((len = inputStream.read(buffer)) != -1) {
			byteBuffer.write(buffer, 0, len);
		}
		return byteBuffer.toByteArray();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stop video when the activity is destroyed.
		mVvPlayback.stopPlayback();
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Stop video when the activity is pause.
		mVvPlayback.pause();
		// Read after pausing so the stored position matches the frame left on screen.
		mVideoCurPos = mVvPlayback.getCurrentPosition();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume video player
		mVvPlayback.seekTo(mVideoCurPos);
		mVvPlayback.start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		switch (menuItem.getItemId()) {

			case android.R.id.home:
				// Home goes to MainActivity and finishes this screen instead of returning along
				// the back stack.
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				finish();
				return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				break;
		}
		// BACK is handled here; other keys go to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the default back handling, MainActivity is started explicitly and this screen
		// finished.
		Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(intent);
		finish();
	}



	private class AsyncTask_VideoUpload extends AsyncTask<String,String,String> {

		private ProgressDialog progressDialog;
		private String transNO = "";
		private String resultFromServer = "";
		private String statusCode="",statusMessage="";
		/**
		 * Stays 0 unless the reply's leading code parses, which the checks after the call rely on.
		 */
		private int responseCode=0;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(PlaybackActivity.this);
			progressDialog.setMessage("Loading...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Not cancelable, so the spinner stays until the task dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... urls) {
			try {

				JSONObject jsonObject = new JSONObject();
				// Each value comes from "VideoRecordDetails"; a missing key sends "".
				jsonObject.put("sr_code", getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("srocode", ""));
				jsonObject.put("book_no", getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("book_no", ""));
				jsonObject.put("cs_no", getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("cheq_slip", ""));
				jsonObject.put("cs_year", getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("cheq_year", ""));
				jsonObject.put("user_id", getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).getString("user_id", ""));
				jsonObject.put("video",videoBase64);
				String input = jsonObject.toString();
				System.out.println("input  :"+input);
				String response =  Utility.webServiceDoinBackground(Utility.url_videoUpload, "", input);

				// The reply is read as "<code>>>>><body>", e.g. "200>>>>{...}" gives responseCode
				// 200 and transNO the JSON text.
				responseCode = Integer.parseInt(response.split(">>>>")[0]);
				transNO = response.split(">>>>")[1];
				progressDialog.dismiss();

			} catch (Exception ex) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Once 404 or 500 has parsed, transNO is emptied; any other failure, such as a
				// reply "abc" with no code (NumberFormatException, code 0), becomes "999" for the
				// network alert.
				if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR){
					transNO = "";
				}
				else {
					transNO = "999";
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Checks run in order: HTTP code, then the "999" marker, then an exception-name
			// prefix, then the JSON status.
			if(responseCode==HttpURLConnection.HTTP_NOT_FOUND || responseCode==HttpURLConnection.HTTP_INTERNAL_ERROR){
				Utility.getAlertMsg_Technical(PlaybackActivity.this);
			}
			else
			{
				if (transNO.equals("999")) {
					Utility.getAlertMsg_Network(PlaybackActivity.this);
				}

				else {
					try{
						if(Utility.showFlags==1){
							Log.i("response_register",transNO);
						}
						// Text before the first colon is compared with exception class names, e.g.
						// "java.net.ConnectException: failed to connect" yields a network alert; a
						// JSON body beginning with "{" matches none of them.
						String parts[] = transNO.split(":");
						String part1 = parts[0];
						if(Utility.showFlags==1){
							Log.i("part1==",""+part1);
						}
						if(part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
							Utility.getAlertMsg_Technical(PlaybackActivity.this);
						}
						else if(part1.equalsIgnoreCase("java.net.ConnectException")){
							Utility.getAlertMsg_Network(PlaybackActivity.this);
						}
						else if(part1.equalsIgnoreCase("java.net.SocketTimeoutException")){
							Utility.getAlertMsg_Network(PlaybackActivity.this);
						}
						else if(part1.equalsIgnoreCase("java.net.SocketException")) {
							Utility.getAlertMsg_Network(PlaybackActivity.this);
						}
						else
						{
							try {
								JSONObject jsonObject = new JSONObject(transNO);
								Log.i("jsonObject length==", "" + jsonObject.length());
								// An empty object "{}" shows no message at all.
								if (jsonObject.length()>0)
								{
									statusCode = jsonObject.getString("statuscode");
									statusMessage = jsonObject.getString("statusMessage");
									resultFromServer = jsonObject.getString("result");
									// Both status values are compared ignoring case, so "success"
									// also counts.
									if (statusCode.equalsIgnoreCase("200") && statusMessage.equalsIgnoreCase("SUCCESS")) {

										// commit writes synchronously, so a later onCreate finds
										// no stored path and shows "Video not available."
										getSharedPreferences("Video_path", MODE_PRIVATE).edit().clear().commit();
										getSharedPreferences("VideoRecordDetails", MODE_PRIVATE).edit().clear().commit();
										Utility.get_New_Alert_Info(PlaybackActivity.this, statusMessage, true, VideoMenu.class);
									}
									else
									{
										Utility.get_AlertWithoutClass(PlaybackActivity.this, resultFromServer, true);

									}
								}
							} catch (JSONException ex) {

								// Reached when the body is not JSON or a key is missing;
								// statusCode may still be "" here.
								Toast.makeText(getApplicationContext(), Utility.jsonExceptionMessage(statusCode), Toast.LENGTH_LONG).show();

							}

						}

					}catch (Exception e){
						// Catches anything else thrown while choosing the alert so the task ends
						// with a toast instead of a crash.
						Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
					}

				}
			}

		}


	}

}
