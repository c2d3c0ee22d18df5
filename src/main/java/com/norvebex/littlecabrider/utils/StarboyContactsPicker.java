/*
 * Lets the user pick phone contacts and hands the chosen ones back to the calling screen. The full
 * list comes either from a JSON copy saved under the preference key "uspbk", when that text is
 * longer than 100 characters, or from the device contacts read on a background AsyncTask, which
 * also rewrites that saved copy. The full list and the selected list are each bound to a
 * ContactsPickerAdapter. updateSelectedContact adds or drops entries by mobile number, and the
 * confirm card returns the selected list as the "SelectedContacts" extra with RESULT_OK. While the
 * device is read, mHandler redraws a percentage label every 100 ms until stopRepeatingTask cancels
 * it.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.contactspicker.ContactsPickerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StarboyContactsPicker extends AppCompatActivity {

	/**
	 * Neither adapter is updated in place: refreshAllContacts and refreshSelectedContacts each
	 * build a new one. all_contacts also does the search filtering.
	 */
	ContactsPickerAdapter all_contacts, selected_contacts;
	CardView cardConfirm;
	LinearLayout llSelectedContacts;
	RecyclerView reclAllContacts, reclSelectedContacts;
	TextView txtLblAllContacts, txtSelectedTitle;
	AppPreferences prefs;
	public String addLabel = "Add";
	public boolean animateAdapter = true;
	String ToolbarTitle = "Select Contacts";
	EditText edtToolbarSearch;
	LinearLayout llToolbarSearch, llShimmer;
	TextView txtToolbarTitle;
	/**
	 * Set once the full list is bound. Until then filter ignores typing, so a search cannot run
	 * against a half-read list.
	 */
	boolean contactsListingDone = false;
	boolean  isActivityShowing = false;
	/**
	 * Stops the progress loop in startRepeatingTask once stopRepeatingTask sets it.
	 */
	private boolean mIsCanceled = false;
	/**
	 * Backing lists for the two adapters. getData may replace them with lists passed in the launch
	 * Intent, and each read of contacts replaces adapterAllContacts with a new list.
	 */
	List<ContactsModel> adapterAllContacts = new ArrayList(),
			adapterSelectedContacts = new ArrayList();
	/**
	 * These are doubles so that contacts_read / total_contacts divides as a fraction for the
	 * progress label. Both are reset at the start of each read.
	 */
	double total_contacts = 0;
	double contacts_read = 0;
	/**
	 * jsonArrayContacts collects device contacts and is saved as the new "uspbk" text.
	 * jsonArraySPContacts holds the parsed saved copy.
	 */
	JSONArray jsonArrayContacts = new JSONArray(), jsonArraySPContacts = new JSONArray();;
    private Handler mHandler;
	String phonebook = "";
    /**
     * True when a saved phone book is used instead of the device. It is set in getData and read by
     * setData, the background task and onCreate.
     */
    boolean pickingFromSP = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_picker);
		prefs = new AppPreferences(this);
		// Order matters: views must be found before getData binds lists, the search box must exist
		// before setData calls filter, and getData creates mHandler before setData can start the
		// progress loop.
		getViews();
		initToolbar();
		getData();
		setData();
		setListeners();

		// When reading from the device, after 3 seconds this hides the placeholder and binds
		// the current list; the device contacts are bound when the background read finishes.
		if(!pickingFromSP) {
            // This Handler is separate from mHandler, so stopRepeatingTask does not cancel this
            // post.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AppUtils2.log("starboycpicker-handler", ":handler:" + "1");
                    llShimmer.setVisibility(View.GONE);
                    // Binds whatever adapterAllContacts holds at this moment. The background read
                    // swaps in its list only when it ends, after which onPostExecute binds it
                    // again.
                    refreshAllContacts();
                }
            }, 3000);
        }

	}

	private void initToolbar() {
		ImageView imgBack = findViewById(R.id.imgBack);
		llToolbarSearch = findViewById(R.id.llToolbarSearch);
		txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

		// Closes the picker with no result set, so the caller gets the default canceled result.
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		txtToolbarTitle.setText(ToolbarTitle);
		llToolbarSearch.setVisibility(View.VISIBLE);

		edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
		// Each keystroke reruns filter. The text clearing done in updateSelectedContact also lands
		// here.
		edtToolbarSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
				filter();
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}
		});
	}

	/**
	 * Applies the search text to the full list and toggles the selected-contacts strip. An empty
	 * query shows the strip again (only if anything is selected), and any other query hides it.
	 */
	private void filter() {
		if (!contactsListingDone) return;
		AppUtils2.log("onTextChanged", "1");
		String search = edtToolbarSearch.getText().toString();
		if (adapterAllContacts == null) {
			return;
		}
		AppUtils2.log("onTextChanged", "2");
		all_contacts.filterCategory(search);
		if (AppUtils2.nullCheck(search, "").isEmpty()) {
			showSelectedContacts();
		} else {
			AppUtils2.log("onTextChanged", "5");
			llSelectedContacts.setVisibility(View.GONE);
		}
	}

	private void showSelectedContacts() {
		if (adapterSelectedContacts != null && adapterSelectedContacts.size() > 0) {
			llSelectedContacts.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reads the launch options and the saved phone book. The optional extras are "addLabel",
	 * "ToolbarTitle", "SelectedContacts" and "allContacts"; blank strings keep the defaults.
	 */
	private void getData() {
        phonebook = prefs.get_key_value("uspbk");
        // Example: a saved value of "[]" is 2 characters, so the device is read instead. Only text
        // over 100 characters counts as a usable saved list.
        pickingFromSP = AppUtils2.nullCheck(phonebook, "").length() > 100;
		mHandler = new Handler();
		AppUtils2.log("starboycpicker-getdata", ":getData:");
		Intent data = getIntent();
		if (data != null) {
			String addLabel1 = data.getStringExtra("addLabel");
			if (!AppUtils2.nullCheck(addLabel1, "").isEmpty()) {
				addLabel = addLabel1;
			}
			String ToolbarTitle1 = data.getStringExtra("ToolbarTitle");
			if (!AppUtils2.nullCheck(ToolbarTitle1, "").isEmpty()) {
				ToolbarTitle = ToolbarTitle1;
			}
			// A missing extra gives null. The selected list then falls back to an empty list
			// below, so updateSelectedContact can add to it.
			adapterSelectedContacts = (List<ContactsModel>) data.getSerializableExtra("SelectedContacts");
			adapterAllContacts = (List<ContactsModel>) data.getSerializableExtra("allContacts");
			if (adapterSelectedContacts != null && adapterSelectedContacts.size() > 0) {
				AppUtils2.log("starboycpicker-getdata()", ":refreshSelectedContacts:" );
				refreshSelectedContacts();
			} else {
				adapterSelectedContacts = new ArrayList();
			}
			// A passed-in full list is shown right away. Without one, setData starts loading here,
			// and onCreate calls setData again afterward.
			if (adapterAllContacts != null && adapterAllContacts.size() > 0) {
				AppUtils2.log("starboycpicker-getdata()", ":refreshAllContacts:" );
				refreshAllContacts();
			} else {
				AppUtils2.log("starboycpicker-getdata()", ":setData:" );
				setData();
			}

		}
	}

	/**
	 * Needs READ_CONTACTS in both branches, even when using the saved copy. Without it the
	 * permission is requested, and setData reruns from onRequestPermissionsResult once it is
	 * granted.
	 */
	private void setData() {
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			// The saved copy is parsed synchronously on the main thread, then bound and marked
			// done, so the typing filter applies at once.
			if (pickingFromSP){
                getAllContactsFromSP();
                stopRepeatingTask();
                txtLblAllContacts.setText("All Contacts");
                refreshAllContacts();
                contactsListingDone = true;
                // Reapplies any text typed before the list was ready.
                filter();
                llShimmer.setVisibility(View.GONE);
            } else {
                // For a device read, the progress label starts first. The AsyncTask then reads
                // contacts off the main thread and finishes in onPostExecute.
                startRepeatingTask();
                new AsyncTaskRunner().execute();
            }
		} else {
			requestPermission();
		}
	}

	/**
	 * Runs getAllContactsFromPhoneBook in doInBackground and does all view work in onPreExecute
	 * and onPostExecute, which run on the main thread.
	 */
	private class AsyncTaskRunner extends AsyncTask<String, String, String> {
		private String resp;

		@Override
		protected String doInBackground(String... params) {

			if(!pickingFromSP) getAllContactsFromPhoneBook();

			return resp;
		}

		@Override
		protected void onPostExecute(String result) {
			// Skips rebinding if the list was already marked done, so a finished saved-copy load
			// is not overwritten.
			if (contactsListingDone) {
				return;
			}
			// Stops the progress loop before setting the label; otherwise the next tick would
			// overwrite "All Contacts" with a percentage.
			stopRepeatingTask();
			txtLblAllContacts.setText("All Contacts");
			llShimmer.setVisibility(View.GONE);
			refreshAllContacts();
			contactsListingDone = true;
			filter();
		}

		@Override
		protected void onPreExecute() {
			llShimmer.setVisibility(View.VISIBLE);
			// Stays hidden until refreshAllContacts makes it visible again.
			txtLblAllContacts.setVisibility(View.GONE);
		}

		@Override
		protected void onProgressUpdate(String... text) {

		}
	}

	private void setListeners() {
		cardConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				setResultOk();
			}
		});
	}

	private void getViews() {
		txtLblAllContacts = findViewById(R.id.txtLblAllContacts);

		cardConfirm = findViewById(R.id.cardConfirm);

		reclAllContacts = findViewById(R.id.reclAllContacts);
		reclSelectedContacts = findViewById(R.id.reclSelectedContacts);

		txtSelectedTitle = findViewById(R.id.txtSelectedTitle);
		llSelectedContacts = findViewById(R.id.llSelectedContacts);

		llShimmer = findViewById(R.id.llShimmer);
	}

	private void callServer(StringRequest stringrequest) {
		stringrequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 0f));
		if (!AppUtils2.isNetworkAvailable(this)) {
			AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
			return;
		}
		stringrequest.setTag(this.getApplicationContext());
		RequestQueueManager.getInstance(this).addToRequestQueue(stringrequest);
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityShowing = false;
		// Pending mHandler posts are dropped here, but the background read itself keeps running.
		stopRepeatingTask();
	}

	@Override
	protected void onStop() {
		super.onStop();
		isActivityShowing = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActivityShowing = false;
	}

	/**
	 * Posts a runnable that rewrites the label every 100 ms from the shared counters. Example: 50
	 * of 200 read gives Math.round(0.25*100) = 25, so the label is "All Contacts (25%) ". When the
	 * counts are equal, including 0 of 0, it shows "Done".
	 */
	private void startRepeatingTask() {
		Runnable mStatusChecker = new Runnable() {
			@Override
			public void run() {
				if (!mIsCanceled) {
					String label = "All Contacts " + "(" +
							(contacts_read==total_contacts?"Done":Math.round((contacts_read/total_contacts)*100)+"%") + ") ";
					AppUtils2.log("starboycpicker-startRepeatingTask", "All Contacts " + "(" + (contacts_read) + ")");
					txtLblAllContacts.setText(label);
					mHandler.postDelayed(this, 100);
				}
			}
		};
		mHandler.postDelayed(mStatusChecker, 100);
	}

	/**
	 * removeCallbacksAndMessages(null) drops every pending post on mHandler. The flag stops a
	 * runnable that is already running from posting again.
	 */
	private void stopRepeatingTask() {
		mHandler.removeCallbacksAndMessages(null);
		mIsCanceled = true;
	}

	/**
	 * Parses phonebook into adapterAllContacts, and missing keys become empty strings. If parsing
	 * fails partway, the exception is logged and the entries added before it stay in the list.
	 */
	private void getAllContactsFromSP() {
		adapterAllContacts = new ArrayList();
		contacts_read = 0;
		try {
			jsonArraySPContacts = new JSONArray(phonebook);
			total_contacts = jsonArraySPContacts.length();
			AppUtils2.log("getContactsFromSP", ":phonebook:" + phonebook);
			for (int i = 0; i < jsonArraySPContacts.length(); i++) {
				contacts_read = contacts_read + 1;
				JSONObject jobj = jsonArraySPContacts.getJSONObject(i);
				ContactsModel contactsModel = new ContactsModel();
				contactsModel.unique_id = jobj.optString("unique_id", "");
				contactsModel.logo = jobj.optString("logo", "");
				contactsModel.title = jobj.optString("title", "");
				contactsModel.mobilenumber =  jobj.optString("mobilenumber", "");
				adapterAllContacts.add(contactsModel);

				AppUtils2.log("getContactsFromSP", ":jsonObject:" + jobj.toString());
			}
		} catch (Exception e) {
			AppUtils2.logError("getContactsFromSP", ":Exception:" + e.getMessage());
		}


	}

	/**
	 * Runs on the background thread. For each contact row it looks up that contact's phone rows,
	 * and only contacts whose number is longer than 8 characters are kept: e.g. "0712345678" (10)
	 * stays and "12345" is dropped. Kept contacts go both into the list and into the JSON written
	 * back under "uspbk" at the end, even after an exception, so the next launch can use the saved
	 * copy.
	 */
	private void getAllContactsFromPhoneBook() {
        ContentResolver cr2 = getContentResolver();
        Cursor c2 = cr2.query(
                ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        List<ContactsModel> readContacts = new ArrayList();

        if(!pickingFromSP) {
            jsonArrayContacts = new JSONArray();
            adapterAllContacts = new ArrayList();
            contacts_read = 0;
            total_contacts = c2.getCount();
        }
		try {
			if ((c2 != null ? c2.getCount() : 0) > 0) {
				// loop [all contacts]
				while (c2 != null && c2.moveToNext()) {

					String id2 = c2.getString(c2.getColumnIndex(ContactsContract.Contacts._ID));
					String name2 = c2.getString(c2.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					String photoUri2 = c2.getString(c2.getColumnIndex(ContactsContract.Contacts.PHOTO_URI));

                    if(!pickingFromSP) {
                        // Counted before the phone check, so rows without numbers still advance
                        // the progress and the label can reach "Done".
                        contacts_read = contacts_read + 1;
                    }
					if (c2.getInt(c2.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
						Cursor cp2 = cr2.query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
								null,
								ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
								new String[]{id2}, null);
						String number = "";
						// Only the last phone row survives this loop; earlier numbers of the same
						// contact are overwritten.
						while (cp2.moveToNext()) {
							number = cp2.getString(cp2.getColumnIndex(
									ContactsContract.CommonDataKinds.Phone.NUMBER));
						}
						cp2.close();



                        ContactsModel contactsModel = new ContactsModel();
                        contactsModel.unique_id = id2;
                        contactsModel.logo = photoUri2;
                        contactsModel.title = name2;
                        contactsModel.mobilenumber = number;

						//add to:local
                        if (AppUtils2.nullCheck(number,"").length()>8) {
                            if(!pickingFromSP) {
                                readContacts.add(contactsModel);
                            }

                            JSONObject jobj = new JSONObject();
                            jobj.put("unique_id", id2);
                            jobj.put("logo", photoUri2);
                            jobj.put("title", name2);
                            jobj.put("mobilenumber", number);
                            jsonArrayContacts.put(jobj);
                        }
					}
				}
			}
			if (c2 != null) {
				c2.close();
			}

		} catch (Exception e) {

            AppUtils2.logError("starboy_contacts", ":Exception:" + e.getMessage());
		}

        // During the read adapterAllContacts stays the empty list set above, and the finished list
        // replaces it here.
        if(!pickingFromSP) adapterAllContacts = readContacts;
        // Stored even when empty. An empty or short result stays under the 100-character
        // threshold, so the next launch reads the device again.
        prefs.put_key_value("uspbk", jsonArrayContacts.toString());

	}


	private String formatNumber(String number) {
		String format = "";
		if (!number.contains(" ")) {
			if (number.startsWith("+254")) {
				format = number.replace("+254", "254");
			} else if (number.contains("0")) {
				format = number.replaceFirst("^0+(?!$)", "254");
			}
		} else {
			String temp_number = number.replace(" ", "");
			if (temp_number.startsWith("+254")) {
				format = temp_number.replace("+254", "254");
			} else if (temp_number.contains("0")) {
				format = temp_number.replaceFirst("^0+(?!$)", "254");
			}

		}
		return format;
	}

	/**
	 * Returns the length of obj's Java serialization, stream header included. It throws
	 * NotSerializableException, an IOException, if obj or anything it references cannot be
	 * serialized.
	 */
	public static int sizeof(Object obj) throws IOException {
		ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteOutputStream);

		objectOutputStream.writeObject(obj);
		objectOutputStream.flush();
		objectOutputStream.close();
		return byteOutputStream.toByteArray().length;
	}

	/**
	 * Adds (check true) or removes (check false) a contact in the selected list, matching by
	 * mobile number. When adding, the number is first normalized with the stored country code, and
	 * an earlier entry with that number is removed first. When removing, the number is compared as
	 * given, without that normalization.
	 */
	public void updateSelectedContact(boolean check, String unique_id, String logo, String title, String mobilenumber) {

		if(check){
            mobilenumber = AppUtils2.formatNumber(prefs.getCountryCode(),mobilenumber);
        }

		ContactsModel contactsModel2 = new ContactsModel();
		contactsModel2.unique_id = unique_id;
		contactsModel2.logo = logo;
		contactsModel2.title = title;
		contactsModel2.mobilenumber = mobilenumber;
		for (int i = 0; i < adapterSelectedContacts.size(); i++) {
			if (adapterSelectedContacts.get(i).mobilenumber.equals(mobilenumber)) {
				adapterSelectedContacts.remove(i);
			}
		}
		if (check) {
			adapterSelectedContacts.add(contactsModel2);
		}

		// Clearing the search fires the TextWatcher, so filter restores the full list and the
		// selected strip.
		edtToolbarSearch.setText("");

		showSelectedContacts();
		refreshSelectedContacts();
	}

	/**
	 * The answer comes back in onRequestPermissionsResult, which reruns setData when the
	 * permission is granted.
	 */
	private void requestPermission() {
		// Request code 79.
		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 79);
	}

	/**
	 * Creates a new adapter over adapterAllContacts, so any earlier filter state is dropped. It
	 * also reshows the label hidden in onPreExecute.
	 */
	private void refreshAllContacts() {

		txtLblAllContacts.setVisibility(View.VISIBLE);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(StarboyContactsPicker.this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
		reclAllContacts.setHasFixedSize(true);
		reclAllContacts.setLayoutManager(mLayoutManager);

		all_contacts = new ContactsPickerAdapter(this, null, null, adapterAllContacts, false);
		reclAllContacts.setAdapter(all_contacts);

	}

	private void refreshSelectedContacts() {

		LinearLayoutManager mLayoutManager = new LinearLayoutManager(StarboyContactsPicker.this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
		mLayoutManager.setReverseLayout(true);
		mLayoutManager.setStackFromEnd(true);
		reclSelectedContacts.setHasFixedSize(true);
		reclSelectedContacts.setLayoutManager(mLayoutManager);

		selected_contacts = new ContactsPickerAdapter(this, null, null, adapterSelectedContacts, true);
		reclSelectedContacts.setAdapter(selected_contacts);

		// Example: three selected gives "Selected (3)". With none, the title is blanked but the
		// strip's visibility is left as it was.
		int noOfSelected = adapterSelectedContacts.size();
		if (noOfSelected > 0) {
			String selectedTitle = "Selected (" + noOfSelected + ")";
			txtSelectedTitle.setText(selectedTitle);
			llSelectedContacts.setVisibility(View.VISIBLE);
		} else {
			txtSelectedTitle.setText("");
		}

	}

	private void setResultOk() {
		Intent returnIntent = new Intent();
		// The lists created in this class are ArrayLists, which are Serializable. The caller reads
		// the list back under "SelectedContacts".
		returnIntent.putExtra("SelectedContacts", (Serializable) adapterSelectedContacts);
		setResult(Activity.RESULT_OK, returnIntent);
		finish();
	}

	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Acts only on request code 79 with the first permission granted; a denial leaves the list
		// unloaded with no further prompt.
		if (requestCode == 79 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			setData();
		}
	}
}
