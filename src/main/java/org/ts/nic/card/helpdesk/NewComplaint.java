/*
 * Runs the screen where a logged-in user files a helpdesk complaint: a category and sub-category
 * chosen from lists loaded from the server, officer name, mobile number, email, subject,
 * description and one required image taken from the camera or gallery. onCreate reads the login
 * row from the local SQLite database, wires the widgets and starts Get_CategoryList. Picking a
 * category starts Get_SubCategory, except for "Others", which swaps the sub-category dropdown for
 * a free-text field. Text watchers copy field values into activity fields as the user types, and
 * submitForm re-reads them, runs validate and then starts AsyncTask_AddComplaint. That task builds
 * its JSON body from those fields on a background thread and shows the returned token on success.
 */
package org.ts.nic.card.helpdesk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ts.nic.card.R;
import org.ts.nic.card.fragments.MainActivity;
import org.ts.nic.card.sqlite.DataBase;
import org.ts.nic.card.utilities.AjaxSqlValidation;
import org.ts.nic.card.utilities.FilePath;
import org.ts.nic.card.utilities.Utility;

public class NewComplaint extends AppCompatActivity {
	private Toolbar mToolbar;

	private TextView toolbar_title;

	/**
	 * Parallel to list_category_name by index. Index 0 always holds the "Select" placeholder, so
	 * dropdown position n maps straight to entry n, and both listeners ignore position 0.
	 */
	private List<String> list_category_id;

	private List<String> list_category_name;

	/**
	 * Parallel id/name lists for the sub-category dropdown, rebuilt by each Get_SubCategory run
	 * with the same "Select" entry at index 0.
	 */
	private List<String> list_subCat_id;

	private List<String> list_subCat_name;

	private String selected_categoryID = "";

	private String selected_subCatID = "";

	/**
	 * Name of the chosen category. It stays empty until a real item is picked, and validate
	 * rejects an empty value. Get_SubCategory appends it to its URL, and the submit body sends it
	 * as category_name.
	 */
	private String category = "";

	private String subCategory = "";

	/**
	 * These form values are filled by the text watchers and refreshed again in submitForm.
	 * AsyncTask_AddComplaint reads them from its background thread when it builds the request.
	 */
	private String name_of_ofcr = "";

	private String mobileno = "";

	private String emailID = "";

	private String subject = "";

	private String description = "";

	private String category_others = "";

	private TextInputLayout ed_cat_others;

	private AutoCompleteTextView spin_category;

	private AutoCompleteTextView spin_subCategory;

	private TextInputLayout txtInput_spin_sub_cat;

	private TextView txt_ofcName;

	private TextInputLayout ed_name_of_ofcr;

	private TextInputLayout ed_mobile_no;

	private TextInputLayout ed_emailid;

	private TextInputLayout ed_subject;

	private TextInputLayout ed_description;

	private Button btn_submit;

	private TextView txt_img_filename;

	private Button txt_upload_file1;

	private ImageView img_upload_file1;

	/**
	 * Request codes that onActivityResult uses to tell a gallery pick from a camera capture.
	 */
	private static final int CHOOSE_IMG1 = 10;

	static String imageFilePath;

	static File destination;

	private static final int CAPTURE_IMG1 = 20;

	/**
	 * Base64 text of the accepted image, without the size prefix. An empty string means no image,
	 * which validate rejects and every failed pick restores.
	 */
	private String uploaded_image1="";

	private String uploaded_image2="";

	private String uploaded_image3="";

	private String uploaded_image4="";

	private String uploaded_image5="";

	private Bitmap capturedBitmap;

	/**
	 * Cursor over the login details. It is opened and closed within onCreate.
	 */
	private Cursor cur;

	private DataBase db;

	/**
	 * Values from the login row: the user name and type become entry_user and ofc_type in the
	 * request, the office code becomes ofc_code, and the office name is shown in txt_ofcName.
	 */
	private String dbUserName = "";

	private String dbUserType = "";

	private String dbOfcName = "";

	private String dbOfcCode = "";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpdesk_activity_new_complaint);

		// The database must be open before getLoginDetails is queried further down in onCreate.
		db=new DataBase(getApplicationContext());
		db.openDB();
		destination = new File(Environment.getExternalStorageDirectory(), "image.pdf");

		imageFilePath= Utility.getFilename();

		/**
		 * toolbar
		 */
		mToolbar =findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);
		// Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, including the default
		// title, so the toolbar_title view carries the heading; the next call adds the up arrow
		// back.
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		/**
		 * initialize the widgets
		 */
		initViews();

		// If the cursor has several rows, the loop overwrites the fields on each pass, so the
		// values of the last row are the ones kept.
		cur = db.getLoginDetails();
		if (Utility.showFlags == 1) {
			Log.i("cursorcount-dept", cur.getCount() + "");
		}
		if (cur.getCount() > 0) {
			if (cur.moveToFirst()) {
				do {
					// Columns are addressed by position: getColumnIndex(getColumnName(n)) resolves
					// back to n. Reordering the login table's columns would therefore shift which
					// values land in these fields.
					dbUserName = cur.getString(cur.getColumnIndex(cur.getColumnName(1))).trim();
					dbUserType = cur.getString(cur.getColumnIndex(cur.getColumnName(6))).trim();
					dbOfcCode = cur.getString(cur.getColumnIndex(cur.getColumnName(8))).trim();
					dbOfcName = cur.getString(cur.getColumnIndex(cur.getColumnName(12))).trim();
					if (Utility.showFlags == 1) {
						Log.i("dbOfcName-dept", dbOfcName + "");
					}
					txt_ofcName.setText(dbOfcName);
				} while (cur.moveToNext());
			}
		}
		cur.close();

		/**
		 * check the network
		 */
		if (Utility.isConnectingToInternet(getApplicationContext())) {
			new Get_CategoryList().execute();
		} else {
			Utility.getAlertNetNotConneccted(NewComplaint.this, "Internet Connection");
		}

		btn_submit.setOnClickListener(view -> submitForm());

		//upload button click
		txt_upload_file1.setOnClickListener(view -> {PopupMenu popup = showPopupMenu(view, true, R.style.MyPopupStyle);
			popup.getMenuInflater().inflate(R.menu.popup_image, popup.getMenu());
			popup.show();
			popup.setOnMenuItemClickListener(item -> {
				switch (item.getItemId()) {
					case R.id.capture:
						// No output URI is passed, so the camera app returns only a small bitmap
						// in the "data" extra, which onActivityResult reads.
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						startActivityForResult(intent, CAPTURE_IMG1);
						break;
					case R.id.gallery:
						openGallery(CHOOSE_IMG1);
						break;
				}
				return true;
			});});

		spin_category.setOnItemClickListener((adapterView, view, position, id) -> {
            // Position 0 is the "Select" placeholder and changes nothing. A real choice clears any
            // earlier sub-category, both the stored name and the text shown, so a sub-category
            // from the previous category cannot be submitted.
            if(position>0) {
                selected_categoryID = list_category_id.get(position).trim();
                category = list_category_name.get(position).trim();
                subCategory = "";
                spin_subCategory.setText("", false);
                if (Utility.showLogs==1) {
                    Log.i("category===", category + "");
                }
                // The match ignores case, so a category named "others" from the server also
                // switches the form to the free-text field.
                if (category.equalsIgnoreCase("Others")) {
                    txtInput_spin_sub_cat.setVisibility(View.GONE);
                    ed_cat_others.setVisibility(View.VISIBLE);
                } else {
                    txtInput_spin_sub_cat.setVisibility(View.VISIBLE);
                    ed_cat_others.setVisibility(View.GONE);
                    ed_cat_others.getEditText().setText("");
                    // The free-text value is cleared before the fetch, so validate's "others text
                    // is empty" branch then forces a sub-category to be picked.
                    new Get_SubCategory().execute();
                }
            }});

		spin_subCategory.setOnItemClickListener((adapterView, view, position, id) -> {
            // Like the category listener, this skips the placeholder at position 0. subCategory is
            // the value that validate checks and the request sends.
            if(position>0) {
                selected_subCatID = list_subCat_id.get(position).trim();
                subCategory = list_subCat_name.get(position).trim();
                if (Utility.showLogs==1) {
                    Log.i("subCategory===", subCategory + "");
                }
            }});

		// Each watcher clears the field's error while the user edits and re-validates after the
		// change, so an error shows only for the current text.
		ed_name_of_ofcr.getEditText().addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					ed_name_of_ofcr.setError(null);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
					ed_name_of_ofcr.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {
					// The text must pass AjaxSqlValidation.isSafe first and then the general
					// pattern. name_of_ofcr is updated only when both pass, and either failure
					// shows the same message.
					boolean toCheck = new AjaxSqlValidation().isSafe(s.toString().trim());
					if (toCheck) {
						if (Utility.validPattern_General(ed_name_of_ofcr.getEditText().getText().toString().trim()).equals("not valid")) {
							ed_name_of_ofcr.requestFocus();
							ed_name_of_ofcr.setError("Name should be alphabets");
						} else {
							name_of_ofcr=ed_name_of_ofcr.getEditText().getText().toString().trim();
							ed_name_of_ofcr.setError(null);
						}
					} else {
						ed_name_of_ofcr.requestFocus();
						ed_name_of_ofcr.setError("Name should be alphabets");
					}
				}
			});


		ed_mobile_no.getEditText().addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					ed_mobile_no.setError(null);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
					ed_mobile_no.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {
					// Unlike the name field, the mobile value is stored even when invalid.
					// validate checks it again at submit.
					mobileno=ed_mobile_no.getEditText().getText().toString().trim();
					if (!Utility.mobileNoValidator(mobileno)) {
						ed_mobile_no.setError("Invalid Mobile No.");
					} else {
						ed_mobile_no.setError(null);
					}
				}
			});


		ed_emailid.getEditText().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_emailid.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				ed_emailid.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The email is stored whatever its validity and re-checked in validate.
				emailID=ed_emailid.getEditText().getText().toString().trim();
				if (!Utility.isValidEmail(emailID)) {
					ed_emailid.setError("Invalid Email ID");
				} else {
					ed_emailid.setError(null);
				}
			}
		});

		ed_subject.getEditText().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				ed_subject.setError(null);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				ed_subject.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The subject is stored only when the address pattern accepts it, so the field
				// holds the last valid text until submitForm re-reads it.
				if (Utility.validPattern_Address(ed_subject.getEditText().getText().toString().trim()).equals("not valid")) {
					ed_subject.requestFocus();
					ed_subject.setError("Special symbols not allowed");
					return;
				} else {
					ed_subject.setError(null);
					subject=ed_subject.getEditText().getText().toString().trim();
				}
			}
		});

		ed_description.getEditText().addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					ed_description.setError(null);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
					ed_description.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (Utility.validPattern_Address(ed_description.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_description.requestFocus();
						ed_description.setError("Special symbols not allowed");
						return;
					} else {
						ed_description.setError(null);
						description=ed_description.getEditText().getText().toString().trim();
					}
				}
			});

		// Free-text category used when "Others" is chosen. The watcher checks it with the address
		// pattern, but validate applies the general pattern to it.
		ed_cat_others.getEditText().addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					ed_cat_others.setError(null);
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
											  int after) {
					ed_cat_others.setError(null);
				}

				@Override
				public void afterTextChanged(Editable s) {
					if (Utility.validPattern_Address(ed_cat_others.getEditText().getText().toString().trim()).equals("not valid")) {
						ed_cat_others.requestFocus();
						ed_cat_others.setError("Special symbols not allowed");
						return;
					} else {
						ed_cat_others.setError(null);
						category_others=ed_cat_others.getEditText().getText().toString().trim();
					}
				}
			});

	}

	/**********************************************************************************************************************************************/

	/*
	 * Submitting Details
	 */
	private void submitForm() {
		// Re-reading every field here means validate and the request see the text as it is now,
		// not the last text a watcher accepted. For example, a subject with a rejected symbol
		// would otherwise leave an older valid subject in the field.
		name_of_ofcr=ed_name_of_ofcr.getEditText().getText().toString().trim();
		mobileno=ed_mobile_no.getEditText().getText().toString().trim();
		emailID=ed_emailid.getEditText().getText().toString().trim();
		subject=ed_subject.getEditText().getText().toString().trim();
		description=ed_description.getEditText().getText().toString().trim();
		category_others=ed_cat_others.getEditText().getText().toString().trim();
		if (!validate()) {
			return;
		} else {
			/**
			 * checking Internet connection
			 */
			if (Utility.isConnectingToInternet(NewComplaint.this)) {
				// Starts only after every check in validate has passed and a connection is
				// available.
				new AsyncTask_AddComplaint().execute();
			} else {
				Utility.getAlertNetNotConneccted(NewComplaint.this, "Internet Connection");
			}
		}
	}

	/**********************************************************************************************************************************************/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A gallery result needs a content URI. A cancelled pick returns a result code other than
		// RESULT_OK and changes nothing.
		if (requestCode == CHOOSE_IMG1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
			try {
				Uri selectedImage = data.getData();
				Bitmap bitmap = Utility.getBitmapFromURI(this,selectedImage);

				String filePath= FilePath.getPath(this,selectedImage);
				// Without a resolvable file path the image is dropped: the preview and file name
				// are hidden and uploaded_image1 is cleared, so validate will ask for an image
				// again.
				if(filePath==null){
					txt_img_filename.setVisibility(View.GONE);
					img_upload_file1.setVisibility(View.GONE);
					uploaded_image1="";
					Toast.makeText(this, getResources().getString(R.string.path_issue2), Toast.LENGTH_LONG).show();
				}else {
					imageMethod(bitmap,filePath);
				}

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
				txt_img_filename.setVisibility(View.GONE);
				img_upload_file1.setVisibility(View.GONE);
				uploaded_image1="";
			}
		} else if (requestCode == CAPTURE_IMG1 && resultCode == RESULT_OK) {
			try {
				// If the intent or its extras are missing, the call throws and the catch below
				// resets the image state and shows a toast.
				Bundle extras = data.getExtras();
				Bitmap bitmap = (Bitmap) extras.get("data");
				imageMethod(bitmap,"");
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.path_issue2), Toast.LENGTH_SHORT).show();
				txt_img_filename.setVisibility(View.GONE);
				img_upload_file1.setVisibility(View.GONE);
				uploaded_image1="";
			}
		}
	}

	/**
	 * Encodes the bitmap, previews it and keeps it only if its size is at most 200 KB. A rejected
	 * image clears uploaded_image1 and the preview bitmap.
	 */
	private void imageMethod(final Bitmap bitmap1, final String imgPath) {
		// result of getBitmapToStr64WithSize is "<size>test<base64>"
		uploaded_image1 = Utility.getBitmapToStr64WithSize(bitmap1).split("test")[1];
		img_upload_file1.setImageBitmap(bitmap1);
		// The size prefix is divided by 1024 with integer division. For example, 205000 gives 200,
		// which passes the check below, while 205824 gives 201, which is rejected.
		Long fileSize = (Long.parseLong(Utility.getBitmapToStr64WithSize(bitmap1).split("test")[0])) / 1024;
		if (Utility.showLogs==1) {
			Log.d("lengthInKB==", "fileSize: " + fileSize);
		}
		if (fileSize > 200) {
			Utility.showAlertDialog(NewComplaint.this, "Info", "Select Image Size less than or equal to 200KB", true);
			txt_img_filename.setText("");
			uploaded_image1 = "";
			img_upload_file1.setImageBitmap(null);
		} else {
			img_upload_file1.setVisibility(View.VISIBLE);
			txt_img_filename.setTextColor(getResources().getColor(R.color.Success3));
			// For a camera image imgPath is "", so lastIndexOf returns -1 and substring(0) gives
			// "". The message set two lines later replaces this text either way.
			txt_img_filename.setText(imgPath.substring(imgPath.lastIndexOf("/") + 1));
			txt_img_filename.setVisibility(View.VISIBLE);
			txt_img_filename.setText("File uploaded successfully.");
			txt_img_filename.setTextSize(12);
		}
	}

	/*
	 * validation
	 */

	private boolean validate() {

		// Checks run in a fixed order and stop at the first failure. Field problems get focus and
		// an inline error; missing selections and length limits get an alert dialog instead.
		if (category.length() == 0) {
			Utility.getAlertMsgSelect(NewComplaint.this,"Category");
			return false;
		}

		// With "Others" chosen, the free-text field replaces the sub-category and must not be
		// empty.
		if (category.equalsIgnoreCase("Others") && ed_cat_others.getEditText().length()==0) {
			ed_cat_others.requestFocus();
			ed_cat_others.setError("Please enter Sub Category");
			return false;
		}



		// Any free text is checked with the general pattern here, even though its watcher used the
		// address pattern.
		if (ed_cat_others.getEditText().length()!=0) {
			if (Utility.validPattern_General(ed_cat_others.getEditText().getText().toString().trim()).equals("not valid")) {
				ed_cat_others.requestFocus();
				ed_cat_others.setError("Category Others should be alphabets");
				return false;
			}
		}

		// A sub-category is required only when no free-text category was typed. For a normal
		// category the free text was cleared on selection, so this always demands a sub-category.
		if (ed_cat_others.getEditText().length()==0 && subCategory.length() == 0) {
			Utility.getAlertMsgSelect(NewComplaint.this,"Sub Category");
			return false;
		}

		if (name_of_ofcr.length() == 0) {
			ed_name_of_ofcr.requestFocus();
			ed_name_of_ofcr.setError("Please enter Offiicer's Name");
			return false;
		}


		// The length is taken from the raw field, not the trimmed value. For example, 48 letters
		// plus 3 trailing spaces count as 51 and are rejected.
		if(ed_name_of_ofcr.getEditText().length()>50) {
				ed_name_of_ofcr.requestFocus();
				Utility.getAlert_Info(NewComplaint.this,"Name of the Officer length should not exceed 50 characters.");
				return false;
		}


		if (ed_name_of_ofcr.getEditText().length()!=0) {
			if (Utility.validPattern_General(ed_name_of_ofcr.getEditText().getText().toString().trim()).equals("not valid")) {
				ed_name_of_ofcr.requestFocus();
				ed_name_of_ofcr.setError("Name should be alphabets");
				return false;
			}
		}

		if (mobileno.length() == 0) {
			ed_mobile_no.requestFocus();
			ed_mobile_no.setError("Please enter Mobile Number");
			return false;
		} else {
			if (!Utility.mobileNoValidator(mobileno)) {
				ed_mobile_no.requestFocus();
				ed_mobile_no.setError("Please enter valid Mobile No.");
				return false;
			}
		}

		if (emailID.length() == 0) {
			ed_emailid.requestFocus();
			ed_emailid.setError("Please enter Email-Id");
			return false;
		} else {

			if (!Utility.isValidEmail(emailID)) {
				ed_emailid.requestFocus();
				ed_emailid.setError("Please enter valid Email-Id");
				return false;
			}
		}

		if (subject.length() == 0) {
			ed_subject.requestFocus();
			ed_subject.setError("Please enter Subject");
			return false;
		}


		// Also counts untrimmed text. The subject limit is 90 characters.
		if(ed_subject.getEditText().length()>90) {
			ed_subject.requestFocus();
			Utility.getAlert_Info(NewComplaint.this,"Subject length should not exceed 90 characters.");
			return false;
		}

		if (ed_subject.getEditText().length()!=0) {
			if (Utility.validPattern_Address(ed_subject.getEditText().getText().toString().trim()).equals("not valid")) {
				ed_subject.requestFocus();
				ed_subject.setError("Subject should be alphabets");
				return false;
			}
		}

		if (description.length() == 0) {
			ed_description.requestFocus();
			ed_description.setError("Please enter Description");
			return false;
		}

		// The description limit is 900 characters, counted on the untrimmed field.
		if(ed_description.getEditText().length()>900) {
			ed_description.requestFocus();
			Utility.getAlert_Info(NewComplaint.this,"Description length should not exceed 900 characters.");
			return false;
		}

		if (ed_description.getEditText().length()!=0) {
			if (Utility.validPattern_Address(ed_description.getEditText().getText().toString().trim()).equals("not valid")) {
				ed_description.requestFocus();
				ed_description.setError("Description should be alphabets");
				return false;
			}
		}

			// An image is mandatory. uploaded_image1 is non-empty only after imageMethod has
			// accepted one within the size limit.
			if (uploaded_image1.length()==0) {
				Utility.getAlert_Info(NewComplaint.this, "Please Capture Image");
				return false;
			}
		return true;
	}


	/*
	 * initialize the views
	 */

	private void initViews() {
		txtInput_spin_sub_cat=findViewById(R.id.txtInput_spin_sub_cat);
		toolbar_title=findViewById(R.id.toolbar_title);

		spin_category=findViewById(R.id.spin_category);
		// TYPE_NULL stops the soft keyboard from opening and blocks typing, so the field acts only
		// as a dropdown.
		spin_category.setInputType(InputType.TYPE_NULL);

		spin_subCategory=findViewById(R.id.spin_subCategory);
		spin_subCategory.setInputType(InputType.TYPE_NULL);

		ed_cat_others=findViewById(R.id.ed_cat_others);

		txt_ofcName=findViewById(R.id.txt_ofcName);

		ed_name_of_ofcr=findViewById(R.id.ed_name_of_ofcr);

		ed_mobile_no=findViewById(R.id.ed_mobile_no);

		ed_emailid=findViewById(R.id.ed_emailid);

		ed_subject=findViewById(R.id.ed_subject);

		ed_description=findViewById(R.id.ed_description);

		btn_submit=findViewById(R.id.btn_submit);

		txt_upload_file1=findViewById(R.id.txt_upload_file1);

		txt_img_filename=findViewById(R.id.txt_img_filename);

		img_upload_file1=findViewById(R.id.img_upload_file1);

		// The heading goes into the custom toolbar view, because onCreate turned the default title
		// off.
		toolbar_title.setText(getResources().getString(R.string.hd_NewComplaint));

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Up navigation starts MainActivity with frag_series "3" and closes this screen, the same
		// route the back button takes.
		if (id == android.R.id.home) {
			startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series", "3"));
			finish();
			return true;
		} else if (id == R.id.Quit) {
			// Sign-out is handled inside Utility.callSignOutCustomAlert; this screen only passes
			// itself and its class.
			Utility.callSignOutCustomAlert(NewComplaint.this, NewComplaint.class);
			return true;

		}
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}
	/**********************************************************************************************************************************************/

	/*
	 * mobile back button
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through onBackPressed and is consumed; every other key reaches default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		// The default handling already finishes this activity. The next lines then open
		// MainActivity with frag_series "3".
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(),MainActivity.class).putExtra("frag_series", "3"));
		finish();
	}

	/**********************************************************************************************************************************************/

	/*
	 * popup menu - Options
	 */
	private PopupMenu showPopupMenu(View view, boolean iconsVisible, int theme) {
		// Wrapping the context in the given theme styles the popup without changing the activity's
		// own theme.
		Context wrapper = new ContextThemeWrapper(this, theme);
		PopupMenu popup = new PopupMenu(wrapper, view);
		if (iconsVisible) {
			try {
				// PopupMenu has no public switch to show icons, so this finds its field named
				// "mPopup" by reflection and calls setForceShowIcon(true) on the object it holds.
				// If no such field exists, the loop ends and the popup simply shows without icons.
				Field[] fields = popup.getClass().getDeclaredFields();
				for (Field field : fields) {
					if ("mPopup".equals(field.getName())) {
						field.setAccessible(true);
						Object menuPopupHelper = field.get(popup);
						Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
						Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
						setForceIcons.invoke(menuPopupHelper, true);
						break;
					}
				}
			} catch (Exception e) {
				// Any reflection failure only shows a toast, and the popup is still returned and
				// used without icons.
				Toast.makeText(getApplicationContext(),"Something went wrong",Toast.LENGTH_SHORT).show();
			}
		}

		return popup;
	}

	/***********************************************************************************************************************************************/

	/*
	 * open gallery
	 */

	private void openGallery(int req_code) {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "Select picture"), req_code);
	}



	/**********************************************************************************************************************************************/
	/*                                                                                                                                            */
	/*                                           AsyncTask is used for Adding Complaint                                                              */
	/*                                                                                                                                            */
	/**********************************************************************************************************************************************/

	private class AsyncTask_AddComplaint extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		/**
		 * Raw response body. It stays "" when the request fails before the body is read, which
		 * onPostExecute then handles by response code.
		 */
		private String transNO = "";
		private String token = "";
		private String statusCode = "";
		private String statusMessage = "";
		private String resultFromServer = "";
		/**
		 * Stays 0 if the connection fails before a status is read; onPostExecute treats 0 like a
		 * server error.
		 */
		private int responseCode = 0;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(NewComplaint.this);
			progressDialog.setMessage("Uploading Details....");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// The dialog cannot be cancelled, so the user cannot leave the form half-submitted
			// while the upload runs.
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			HttpURLConnection conn = null;
			BufferedReader br = null;
			try {
				String user = "YOUR_API_USER";
				String pass = "YOUR_API_PASSWORD";
				// Credentials are encoded as Base64 of "user:pass" and sent under the header name
				// "autho" with a "Basic " prefix, not the standard Authorization header.
				byte[] authEncBytes = Base64.encode((user + ":" + pass).getBytes(), Base64.NO_CLOSE);
				String authStringEnc = new String(authEncBytes);
				URL url = new URL(Utility.url_AddComplaint);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
				conn.setRequestProperty("autho", "Basic " + authStringEnc);

				// Built on the background thread from activity fields. submitForm refreshed these
				// fields just before starting the task.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("category_name", category);
				jsonObject.put("category_others", category_others);
				jsonObject.put("ofc_code", dbOfcCode);
				jsonObject.put("officer_name", name_of_ofcr);
				jsonObject.put("mobile", mobileno);
				jsonObject.put("email", emailID);
				jsonObject.put("subject", subject);
				jsonObject.put("discription", description);

				jsonObject.put("filedata1", uploaded_image1);
				jsonObject.put("filedata2", uploaded_image2);
				jsonObject.put("filedata3", uploaded_image3);
				jsonObject.put("filedata4", uploaded_image4);
				jsonObject.put("filedata5", uploaded_image5);
				jsonObject.put("entry_user", dbUserName);
				jsonObject.put("ofc_type", dbUserType);
				jsonObject.put("sub_category", subCategory);
				jsonObject.put("ipaddress", Utility.getIPAddress(NewComplaint.this));
				String str_jsonobject = jsonObject.toString();
				System.out.println("input  :" + str_jsonobject);

				conn.setDoOutput(true);
				// DataOutputStream.writeBytes writes only the low 8 bits of each char, so any
				// character beyond that range is not sent as typed.
				DataOutputStream os = new DataOutputStream(conn.getOutputStream());
				os.writeBytes(str_jsonobject);
				os.flush();
				os.close();

				// Stored on the task so onPostExecute can branch on 404, 500 or 505 when no usable
				// body came back.
				responseCode = conn.getResponseCode();
				System.out.println("responseCode Status:" + responseCode);

				// HttpURLConnection's getInputStream throws for error statuses, such as 500. That
				// sends control to the catch with transNO still "", and onPostExecute then shows
				// the retry message based on responseCode.
				br = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String output;
				while ((output = br.readLine()) != null) {
					sb.append(output);
				}
				transNO = sb.toString();
				System.out.println("responseCode==1:" + transNO);

				br.close();
				conn.disconnect();
			} catch (Exception e) {
				progressDialog.dismiss();
				e.printStackTrace();
				return null;
			} finally {
				Utility.closeQuietly(br);
				if (conn != null) {
					conn.disconnect();
				}
			}
			progressDialog.dismiss();
			return null;
		}

		@Override
		protected void onPostExecute(String r) {
			try {
				System.out.println("responseCod==2:" + transNO);
				// Only the text before the first "##" is compared. A body with no "##" gives the
				// whole body, and an empty body gives "".
				String part1=transNO.split("##")[0];
				if(Utility.showLogs==1) {
					Log.i("part1==", part1 + "");
				}
				if(part1.equals("NIC201")){
					Utility.getAlertMsg_not_avail(NewComplaint.this,part1);
				}else if(part1.equals("NIC202")||part1.equals("NIC203")){
					Utility.getAlertMsg_not_avail(NewComplaint.this,"Technical Issue....");
				} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_VERSION || responseCode == 0 || responseCode== HttpURLConnection.HTTP_INTERNAL_ERROR) {
					Utility.getAlertMsg_not_avail(NewComplaint.this,"Something went wrong..Please try again");
				} else {
					try {
						// A body that is not JSON throws here, and the catch below then picks a
						// message.
						JSONObject jsonObject = new JSONObject(transNO);
						Log.i("jsonObject length==", jsonObject.length() + "");
						if (jsonObject.length() > 0) {
							statusCode = jsonObject.getString("statusCode");
							statusMessage = jsonObject.getString("statusMessage");
							resultFromServer = jsonObject.getString("result");

							// The "result" value is read as a string and parsed again as an array.
							// If it holds several elements, the token of the last one is the one
							// kept.
							JSONArray jsonarray = new JSONArray(resultFromServer);
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject obj = jsonarray.getJSONObject(i);
								if (Utility.showFlags == 1) {
									Log.i(" jsonarray.length()====", jsonarray.length() + "");
								}
								token	=obj.getString("token");
							}
							// Only a "200" status shows the token dialog. Any other status from a
							// well-formed body shows nothing.
							if (statusCode.equalsIgnoreCase("200")) {
								final Dialog dialog = new Dialog(NewComplaint.this);
								dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
								dialog.setContentView(R.layout.alert_lay_new);
								dialog.setCancelable(false);
								TextView txt_ok=dialog.findViewById(R.id.txt_ok);
								TextView txt_img=dialog.findViewById(R.id.txt_img);
								TextView txt_msg=dialog.findViewById(R.id.txt_msg);
								txt_msg.setText("Your Token Number is : " + token);
								txt_img.setBackground(getResources().getDrawable(R.drawable.success));
								txt_ok.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.cancel();
										// Reopening NewComplaint and finishing this instance gives
										// the user an empty form for the next complaint.
										startActivity(new Intent(getApplicationContext(), NewComplaint.class));
										finish();
									}
								});
								dialog.show();
							}
						} else {
							Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// These toasts run only when JSON parsing failed after statusCode was
						// read; if the body itself was not JSON, statusCode is still "" and
						// the general message is shown.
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
							Utility.getAlertMsg_not_avail(NewComplaint.this,"Something went wrong..Please try again");
						}
					}
				}
			} catch (Exception e) {
				// Catches anything the branches above throw outside the JSON parsing, for example
				// a missing view in the success layout.
				Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
			}

		}
	}



	/*
	 * Get Category
	 */

	public class Get_CategoryList extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		/**
		 * Holds either the response body or, after a failure, the exception's toString().
		 * onPostExecute tells the two apart by the text before the first colon.
		 */
		private String response_category = "";
		private String statusCode = "";
		private String statusMessage = "";
		private String resultFromServer = "";
		private int responseCode = 0;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(NewComplaint.this);
			progressDialog.setMessage("Loading..");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			HttpURLConnection conn = null;
			BufferedReader br = null;
			try {
				String user = "YOUR_API_USER";
				String pass = "YOUR_API_PASSWORD";
				byte[] authEncBytes = Base64.encode((user + ":" + pass).getBytes(), Base64.NO_CLOSE);
				String authStringEnc = new String(authEncBytes);
				System.out.println("url ::" + Utility.url_GetCategoryMaster);
				URL url = new URL(Utility.url_GetCategoryMaster);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
				conn.setRequestProperty("autho", "Basic " + authStringEnc);

				// The request body is empty: the stream is opened and closed with nothing written.
				// Getting it still turns the request into a POST with output.
				conn.setDoOutput(true);
				DataOutputStream os = new DataOutputStream(conn.getOutputStream());

				os.flush();
				os.close();

				responseCode = conn.getResponseCode();
				System.out.println("responseCode Status:" + responseCode);

				br = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String output;
				while ((output = br.readLine()) != null) {
					sb.append(output);
				}
				response_category = sb.toString();
				System.out.println("responseCode==1:" + response_category);

				br.close();
				conn.disconnect();
			} catch (Exception e) {
				// Throwable.toString() starts with the exception's class name, followed by ":
				// message" when there is one. That prefix lets onPostExecute tell network failures
				// from server errors.
				response_category = e.toString();
				progressDialog.dismiss();
				if(Utility.showLogs==1) {
					Log.i("ERRRORRYUUI", e.toString());
				}
				progressDialog.dismiss();
				return null;
			} finally {
				Utility.closeQuietly(br);
				if (conn != null) {
					conn.disconnect();
				}
			}
			progressDialog.dismiss();
			return null;
		}

		@Override
		protected void onPostExecute(String r) {
			// The dialog may already have been dismissed in doInBackground, so it is dismissed
			// here only if it is still showing.
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}

			try {
				// For example, "java.net.ConnectException: failed to connect" gives
				// "java.net.ConnectException". A JSON body with a colon inside is cut too, but its
				// prefix matches none of the class names, so it still reaches the parse branch.
				String part1 = response_category.split(":")[0];
				if(Utility.showFlags==1) {
					Log.i("part1==", part1 + "");
				}
				// HttpURLConnection reports a 404 from getInputStream as FileNotFoundException,
				// which is shown as a technical issue. Connection and socket errors are shown as a
				// network problem.
				if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
					Utility.getAlertMsgEnter_TechnicalIssue(NewComplaint.this,"Technical Issue..Please try after some time");
				}else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
					Utility.getAlertMsgEnter_NetworkIssue(NewComplaint.this,"Your network strength is weak, Please check it..");
				}else {
					try {

						// New lists are created on each run with "Select" at index 0, keeping the
						// ids and names aligned with the dropdown positions.
						list_category_id = new ArrayList<String>();
						list_category_name = new ArrayList<String>();

						list_category_id.add("0");
						list_category_name.add("Select");

						JSONObject jsonObject = new JSONObject(response_category);
						if (Utility.showFlags == 1) {
							Log.i("jsonObject length==", jsonObject.length() + "");
						}
						if (jsonObject.length() > 0) {
							statusCode = jsonObject.getString("statusCode");
							statusMessage = jsonObject.getString("statusMessage");
							resultFromServer = jsonObject.getString("result");

							JSONArray jsonarray = new JSONArray(resultFromServer);
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject obj = jsonarray.getJSONObject(i);
								if (Utility.showFlags == 1) {
									Log.i(" jsonarray.length()====", jsonarray.length() + "");
								}
								list_category_id.add(obj.getString("code"));
								list_category_name.add(obj.getString("name"));
							}
							// "Others" is appended after the server items with id "0000". For
							// three server categories the list reads Select, the three, Others, so
							// Others sits at position 4. The adapter is set only on a "200"
							// status.
							if (statusCode.equalsIgnoreCase("200")) {
								list_category_id.add("0000");
								list_category_name.add("Others");
								ArrayAdapter<String> adapter;
								adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_text, list_category_name);
								spin_category.setAdapter(adapter);

							}
						} else {
							Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						// Unlike the submit task, a status outside these five codes shows nothing
						// here, and the dropdown keeps whatever adapter it had.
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
						}
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
			}

		}
	}
	/*
	 * Get SubCategory
	 */

	public class Get_SubCategory extends AsyncTask<String, String, String> {
		ProgressDialog progressDialog;
		/**
		 * Same dual use as response_category: either the body or the toString() of the exception
		 * that ended the request.
		 */
		private String response_subCategory = "";
		private String statusCode = "";
		private String statusMessage = "";
		private String resultFromServer = "";
		private int responseCode = 0;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(NewComplaint.this);
			progressDialog.setMessage("Loading..");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			HttpURLConnection conn = null;
			BufferedReader br = null;
			try {
				String user = "YOUR_API_USER";
				String pass = "YOUR_API_PASSWORD";
				byte[] authEncBytes = Base64.encode((user + ":" + pass).getBytes(), Base64.NO_CLOSE);
				String authStringEnc = new String(authEncBytes);
				System.out.println("url ::" + Utility.url_GetSubCategoryMaster+category);
				// The chosen category name is appended to the base URL exactly as stored, with no
				// encoding.
				URL url = new URL(Utility.url_GetSubCategoryMaster+category);
				conn = (HttpURLConnection) url
						.openConnection();
				conn.setDoInput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json");
				conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
				conn.setRequestProperty("autho", "Basic " + authStringEnc);

				conn.setDoOutput(true);
				DataOutputStream os = new DataOutputStream(conn.getOutputStream());

				os.flush();
				os.close();

				responseCode = conn.getResponseCode();
				System.out.println("responseCode Status:" + responseCode);

				br = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				StringBuffer sb = new StringBuffer();
				String output;
				while ((output = br.readLine()) != null) {
					sb.append(output);
				}
				response_subCategory = sb.toString();
				System.out.println("responseCode==1:" + response_subCategory);

				br.close();
				conn.disconnect();
			} catch (Exception e) {
				response_subCategory = e.toString();
				progressDialog.dismiss();
				if(Utility.showLogs==1) {
					Log.i("ERRRORRYUUI", e.toString());
				}
				progressDialog.dismiss();
				return null;
			} finally {
				Utility.closeQuietly(br);
				if (conn != null) {
					conn.disconnect();
				}
			}
			progressDialog.dismiss();
			return null;
		}

		@Override
		protected void onPostExecute(String r) {
			if(progressDialog != null && progressDialog.isShowing()){
				progressDialog.dismiss();
			}

			try {
				String part1 = response_subCategory.split(":")[0];
				if(Utility.showFlags==1) {
					Log.i("part1==", part1 + "");
				}
				if (part1.equalsIgnoreCase("java.io.FileNotFoundException")) {
					Utility.getAlertMsgEnter_TechnicalIssue(NewComplaint.this,"Technical Issue..Please try after some time");
				}else if (part1.equalsIgnoreCase("java.net.ConnectException") || part1.equalsIgnoreCase("java.net.SocketTimeoutException") || part1.equalsIgnoreCase("java.net.SocketException")) {
					Utility.getAlertMsgEnter_NetworkIssue(NewComplaint.this,"Your network strength is weak, Please check it..");
				}else {
					try {

						// Rebuilt on every category change, so sub-categories from the previous
						// category cannot be picked.
						list_subCat_id = new ArrayList<String>();
						list_subCat_name = new ArrayList<String>();

						list_subCat_id.add("0");
						list_subCat_name.add("Select");
						// The dropdown is reset to a "Select"-only list before parsing. A failed
						// parse or a non-200 status leaves it with only the placeholder, so no
						// stale entries remain.
						spin_subCategory.setAdapter(new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_text, list_subCat_name));

						JSONObject jsonObject = new JSONObject(response_subCategory);
						if (Utility.showFlags == 1) {
							Log.i("jsonObject length==", jsonObject.length() + "");
						}
						if (jsonObject.length() > 0) {
							statusCode = jsonObject.getString("statusCode");
							statusMessage = jsonObject.getString("statusMessage");
							resultFromServer = jsonObject.getString("result");

							JSONArray jsonarray = new JSONArray(resultFromServer);
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject obj = jsonarray.getJSONObject(i);
								if (Utility.showFlags == 1) {
									Log.i(" jsonarray.length()====", jsonarray.length() + "");
								}
								list_subCat_id.add(obj.getString("code"));
								list_subCat_name.add(obj.getString("name"));
							}
							// The adapter is set again here, now holding the parsed entries after
							// the placeholder. Dropdown positions match list_subCat_id and
							// list_subCat_name by index.
							if (statusCode.equalsIgnoreCase("200")) {
								ArrayAdapter<String> adapter;
								adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_text, list_subCat_name);
								spin_subCategory.setAdapter(adapter);

							}
						} else {
							Toast.makeText(getApplicationContext(), "No record found", Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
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
						}
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
			}

		}
	}


}
