/*
 * Lets the user pick contacts from the app's own contact store and enter an amount, a message and
 * a delivery date for sending a gift. onCreate wires the views and registers a broadcast receiver;
 * once READ_CONTACTS is granted it loads rows from AppDataManager into
 * SelectableContactListAdapter. Row and checkbox taps append to listContactNumber and
 * listContacName, which is the selection state that textChanged, the Next button and
 * getGiftParameters all read. Next stores the deduplicated numbers in preferences, broadcasts the
 * distinct count and goes back. giftRide posts the form as one encoded DATA parameter and reads
 * STATUS and MESSAGE from a KEY|VALUE| reply, while nested helpers decode Base64 contact images
 * off the main thread for recycled rows.
 */
package com.norvebex.littlecabrider;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.adapters.SelectContactAdapter;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.models.SelectableContact;
import com.norvebex.littlecabrider.umi.Step1_Umi;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import android.util.Base64;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Screen for choosing contacts and entering gift details; it is also the SearchView query
 * listener, so typing in the toolbar search box filters the contact list through
 * contactListAdapter.
 */
public class SelectContactActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult,
     * so both places must use the same value.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 1;
    /**
     * Created once with the activity, so the date picker opens on the day the screen was created,
     * not on the day it is reopened.
     */
    Calendar cal = Calendar.getInstance();
    private ProgressDialog pDialog;
    private SelectContactAdapter adapter;
    private ListView mListView;
    private Button buttonSambazaFifty, buttonSambazaHundred, buttonSambazaTwoFifty, buttonSambazaFiveHundred, buttonNext, buttonPrevious;
    private TextView buttonSelectSambazaDate, textViewSambazaTotalAmount;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    public EditText textSambazaAmount, textSambazaMessage, textSambazaNumber;
    private LinearLayout relativeLayoutSendSambaza;
    private AppPreferences preferenceHelper;
    DatePickerDialog deliveryDatePiker;
    String messagecode2 = "";
    int year, month, day, contactcount;
    Date deliveryDate;
    Cursor cursor;
    ListView list;
    private String contactname = null, dbnumber = null, contactnumber = null, countrycode = null;
    /**
     * Selection state shared by every row listener: a name and number are appended on select and
     * one occurrence is removed on deselect, so entries can repeat and consumers dedupe them.
     */
    ArrayList<String> listContacName = new ArrayList<String>();
    ArrayList<String> listContactNumber = new ArrayList<String>();
    /**
     * Created in refreshList over selectableContacts; null until contacts load, which is why the
     * query callbacks check it before filtering.
     */
    private SelectableContactListAdapter contactListAdapter;
    IntentFilter intentFilter;
    private SearchView searchView;
    private MenuItem menuItem;
    /**
     * Backing list handed to the adapter by reference, so the adapter's filter and choose methods
     * rewrite this same list in place.
     */
    ArrayList<SelectableContact> selectableContacts;
    ArrayList<HashMap<String, String>> contactDetails;
    private BroadcastReceiver receiver;
    /**
     * selectedColour holds the primary theme colour read in onCreate; counter is only advanced by
     * the progress message posted from loadContacts.
     */
    int counter = 0, totalSelected = 0, selectedColour = 0;
    ArrayList arraylist;
    private CheckBox checkBox;
    private Handler updateBarHandler;
    private String userDate, number;

    /**
     * Static, so it keeps the list's layout height captured on the first load; refreshListAll uses
     * it to undo the height that refreshListSelected sets.
     */
    private static int thelistHeigt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asc);
        // The receiver is registered before any view lookup, so EXIT and MYSETTEXT broadcasts can
        // reach this screen as soon as it is created.
        listencode();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must exist before textChanged or the Next button run, because both read from or write to
        // preferences through it.
        preferenceHelper = new AppPreferences(this);

        InitToolbar();

        relativeLayoutSendSambaza = findViewById(R.id.layout_sambaza_send);
        textViewSambazaTotalAmount = relativeLayoutSendSambaza.findViewById(R.id.textTotalSambazaAmount);
        buttonSambazaFifty = relativeLayoutSendSambaza.findViewById(R.id.buttonSambazaFifty);
        buttonSambazaHundred = relativeLayoutSendSambaza.findViewById(R.id.buttonSambazaHundred);
        buttonSambazaTwoFifty = relativeLayoutSendSambaza.findViewById(R.id.buttonSambazaTwoFifty);
        buttonSambazaFiveHundred = relativeLayoutSendSambaza.findViewById(R.id.buttonSambazaFiveHundred);

        textSambazaAmount = relativeLayoutSendSambaza.findViewById(R.id.editTextSambazaAmount);
        textSambazaMessage = relativeLayoutSendSambaza.findViewById(R.id.editTextSambazaMessage);
        buttonSelectSambazaDate = relativeLayoutSendSambaza.findViewById(R.id.buttonSelectSambazaDate);

        // Reads the primary colour through the application context's resources.
        selectedColour = getApplicationContext().getResources().getColor(R.color.colorPrimary);

        buttonNext = findViewById(R.id.buttonNext);
        buttonPrevious = findViewById(R.id.buttonFilters);

        // Builds the date picker before setListeners, because the date button's click handler
        // shows deliveryDatePiker and needs it to exist.
        selectSambazaDate();

        setListeners();

        // Contacts load only when the permission is already granted or the device predates runtime
        // permissions; otherwise loading waits for onRequestPermissionsResult, and a denial leaves
        // the list without an adapter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.READ_CONTACTS)) {

                    // Show an expanation to the user *asynchronously* -- don't block
                    // this thread waiting for the user's response! After the user
                    // sees the explanation, try again to request the permission.

                    AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Read Contacts Permission");
                    alertDialog.setMessage("Rideshare app requires access to your contacts.");

                    // The positive button only sends the permission request; the dialog itself
                    // grants nothing, and loading still depends on the result callback.
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    ActivityCompat.requestPermissions(SelectContactActivity.this,
                                            new String[]{Manifest.permission.READ_CONTACTS},
                                            PERMISSIONS_REQUEST_READ_CONTACTS);
                                }
                            });

                    alertDialog.show();

                } else {

                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_CONTACTS},
                            PERMISSIONS_REQUEST_READ_CONTACTS);
                    // PERMISSIONS_REQUEST_READ_CONTACTS is an
                    // app-defined int constant. The callback method gets the
                    // result of the request.
                }
            } else {
                // Permission has already been granted
                initializeContactsFetching();
            }
        } else {
            //For early versions of android
            initializeContactsFetching();
        }

        // Every edit of the amount field recomputes the total shown under it, including edits made
        // by the preset amount buttons.
        textSambazaAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textChanged(s);
            }
        });

    }


    /**
     * Configures the toolbar as the action bar; the back arrow opens Step1_Umi and finishes this
     * screen instead of popping the back stack.
     */
    private void InitToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_select_contact);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp));
        toolbar.setTitle("Add Friends");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent hm = new Intent(SelectContactActivity.this, Step1_Umi.class);
                startActivity(hm);
                finish();
            }
        });
        setSupportActionBar(toolbar);

    }

    /**
     * Shows the balance and the total cost as amount times the number of distinct selected
     * numbers. For example, selections "0711", "0722" and "0711" with amount "50" count 2 distinct
     * numbers and show "Total: 100"; an empty amount hides the label instead.
     */
    private void textChanged(CharSequence s) {
        if (s.length() >= 1) {
            textViewSambazaTotalAmount.setVisibility(View.VISIBLE);
            String usersSelected = "";
            int selected_numbers = 0;
            int noselected_numbers = listContactNumber.size();
            // Deduplicates by searching the growing semicolon-joined string, the same approach
            // used by getPhoneNumbers and getSelectedNumbers, so the three methods agree on the
            // count.
            for (String mobileNumber : listContactNumber) {
                if (!usersSelected.contains(mobileNumber)) {
                    usersSelected += mobileNumber + ";";
                    selected_numbers += 1;
                } else {
                    AppUtils2.log("selected_numbersalreadyset", "" + mobileNumber);
                }

            }
            AppUtils2.log("selected_total_people", selected_numbers+":"+ noselected_numbers);
            // Parses the whole field as an integer, so the total is only meaningful while the
            // field holds plain digits.
            int totalAmount = selected_numbers * Integer.valueOf(s.toString());
            textViewSambazaTotalAmount.setText("Bal:" + preferenceHelper.getsambazaBalance() + "\nTotal: " + String.valueOf(totalAmount));
        } else {
            textViewSambazaTotalAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces both selection lists with new empty ones, so callers that rebind the adapter start
     * with no recorded selections even if contact objects still carry a selected flag.
     */
    private void instantiateEverything() {
        listContacName = new ArrayList<String>();
        listContactNumber = new ArrayList<String>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_contacts, menu);

        // Attaches the searchable configuration of this component and routes query changes back to
        // this activity's two query callbacks.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        menuItem = menu.findItem(R.id.menuSearchContacts);
        searchView = (SearchView) menuItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setSubmitButtonEnabled(true);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (contactListAdapter != null) {
            contactListAdapter.filter(newText);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (contactListAdapter != null) {
            contactListAdapter.filter(query);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the contacts request code is handled here; an empty result array, which means the
     * request was cancelled, is treated the same as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_READ_CONTACTS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // permission was granted, yay! Do the
                    // contacts-related task you need to do.
                    initializeContactsFetching();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Attaches click handlers to the four preset amount buttons, the date button, Next and
     * Previous.
     */
    private void setListeners() {
        // Each preset button copies its own label into the amount field, which fires the text
        // watcher and updates the total, then highlights itself and resets the other three to the
        // plain style.
        buttonSambazaFifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSambazaAmount.setText(buttonSambazaFifty.getText());

                buttonSambazaFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_amount_clicked));
                buttonSambazaFifty.setTextColor(getResources().getColor(android.R.color.white));

                buttonSambazaHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaHundred.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaTwoFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaTwoFifty.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaFiveHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFiveHundred.setTextColor(getResources().getColor(R.color.darkgray));

            }
        });

        buttonSambazaHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSambazaAmount.setText(buttonSambazaHundred.getText());

                buttonSambazaHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_amount_clicked));
                buttonSambazaHundred.setTextColor(getResources().getColor(android.R.color.white));

                buttonSambazaFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFifty.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaTwoFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaTwoFifty.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaFiveHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFiveHundred.setTextColor(getResources().getColor(R.color.darkgray));

            }
        });

        buttonSambazaTwoFifty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSambazaAmount.setText(buttonSambazaTwoFifty.getText());

                buttonSambazaTwoFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_amount_clicked));
                buttonSambazaTwoFifty.setTextColor(getResources().getColor(android.R.color.white));

                buttonSambazaFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFifty.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaHundred.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaFiveHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFiveHundred.setTextColor(getResources().getColor(R.color.darkgray));

            }
        });

        buttonSambazaFiveHundred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textSambazaAmount.setText(buttonSambazaFiveHundred.getText());

                buttonSambazaFiveHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_amount_clicked));
                buttonSambazaFiveHundred.setTextColor(getResources().getColor(android.R.color.white));

                buttonSambazaFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaFifty.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaHundred.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaHundred.setTextColor(getResources().getColor(R.color.darkgray));

                buttonSambazaTwoFifty.setBackgroundDrawable(getResources().getDrawable(R.drawable.drawable_sambaza_circle_button));
                buttonSambazaTwoFifty.setTextColor(getResources().getColor(R.color.darkgray));

            }
        });


        // Shows the picker built in selectSambazaDate; the chosen date comes back through
        // dateSetListener.
        buttonSelectSambazaDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliveryDatePiker.show();
            }
        });

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Next does nothing beyond a toast while no number is selected.
                if (listContactNumber.isEmpty()) {
                    Toast.makeText(SelectContactActivity.this, "Please provide a contact that you want to use this promo", Toast.LENGTH_LONG).show();

                } else {
                    // Saves the selection as one string of distinct numbers, each followed by ';',
                    // for later screens to read from preferences.
                    preferenceHelper.putPromoMobileNumbers(getPhoneNumbers(listContactNumber));

                    // Sends the number of distinct selected numbers. For example, entries
                    // "0712", "0712", "0733" send "2".
                    int selectedNumber = getSelectedNumbers(listContactNumber);
                    if (selectedNumber < 0) {
                        selectedNumber = 0;
                    }

                    // Sent on the same action that listencode listens for, but with method
                    // SELECTEDCONTACTS, which this screen's own receiver ignores; other listeners
                    // pick up the count.
                    sendBroadcast("SELECTEDCONTACTS", selectedNumber + "", "SELECTEDCONTACTS");
                    onBackPressed();
                }

            }
        });

        buttonPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Prepares a date picker that opens on today and records the chosen delivery date both as text
     * on the date button and as a parsed Date.
     */
    private void selectSambazaDate() {

        day = cal.get(Calendar.DAY_OF_MONTH);
        month = cal.get(Calendar.MONTH);
        year = cal.get(Calendar.YEAR);
        deliveryDate = new Date();

        dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // The picker gives a zero-based month, so one is added; day and month are then
                // zero-padded to two digits, for example month index 2 becomes "03" and day 5
                // becomes "05".
                String dayy = String.valueOf(dayOfMonth);
                String monthh = String.valueOf(month + 1);

                if (String.valueOf(monthh).length() == 1) {
                    monthh = "0" + monthh;
                } else {
                    monthh += "";
                }

                if (String.valueOf(dayy).length() == 1) {
                    dayy = "0" + dayy;
                }

                // The assembled text follows the dd-MM-yyyy pattern, so the parse below reads back
                // the same day that was shown.
                userDate = dayy + "-" + monthh + "-" + year;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                AppUtils2.log("theuserdates", userDate);

                try {
                    // Only a date from this screen's own picker updates the button and
                    // deliveryDate.
                    if (view == deliveryDatePiker.getDatePicker()) {

                        buttonSelectSambazaDate.setText(userDate);
                        deliveryDate = sdf.parse(userDate);

                    }

                } catch (ParseException e) {
                    AppUtils2.log("thedates", "errror:" + e.getMessage());
                    e.printStackTrace();
                }
            }
        };

        // The picker opens on the day, month and year read from cal.
        deliveryDatePiker = new DatePickerDialog(this, dateSetListener, year, month, day);
        // A minimum of one second before now disables every past day while keeping today
        // selectable.
        deliveryDatePiker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

    }

    /**
     * Captures the list's layout height before any resizing, then builds selectableContacts from
     * the app store and binds it to a new adapter.
     */
    private void initializeContactsFetching() {
        list = findViewById(R.id.listViewContacts);
        thelistHeigt = list.getLayoutParams().height;
        AppUtils2.log("thefactor_staticheight","-"+thelistHeigt);
        getAllContacts();
        refreshList();
    }

    /**
     * Reads device contacts that have a phone number, sorted by upper-cased display name, into
     * contactDetails as maps with "names" and "numbers" keys, then binds them through
     * SelectContactAdapter.
     */
    private void loadContacts() {
        String phoneNumber = null;
        String nameContact = null;

        try {
            contactDetails = new ArrayList<HashMap<String, String>>();
            Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
            String _ID = ContactsContract.Contacts._ID;
            String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
            String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;
            Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
            String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;
            ContentResolver contentResolver = getContentResolver();
            // The HAS_PHONE_NUMBER = 1 selection filters in the query itself, so the later per-row
            // check only re-confirms it.
            cursor = contentResolver.query(CONTENT_URI, null, HAS_PHONE_NUMBER + " = 1", null, "UPPER(" + DISPLAY_NAME + ") ASC");

            if (cursor.getCount() > 0) {

                counter = 0;
                while (cursor.moveToNext()) {
                    HashMap<String, String> hm = new HashMap<String, String>();

                    // Progress text goes through the handler, because this method touches views
                    // from whatever thread calls it.
                    updateBarHandler.post(new Runnable() {
                        public void run() {
                            pDialog.setMessage("Reading your contacts : " + (counter++) + "/" + cursor.getCount());
                        }
                    });

                    String contact_id = cursor.getString(cursor.getColumnIndex(_ID));

                    nameContact = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
                    String hassPhoneNumber = cursor.getString(cursor.getColumnIndex(HAS_PHONE_NUMBER));
                    if (Integer.parseInt(hassPhoneNumber) > 0) {
                        Cursor phoneCursor = contentResolver.query(PhoneCONTENT_URI, null, Phone_CONTACT_ID + " = ?", new String[]{contact_id}, null);
                        // Walks every phone row of the contact; the number that is kept is the
                        // last one read.
                        while (phoneCursor.moveToNext()) {
                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));
                        }
                        phoneCursor.close();
                    }

                    //to avoid same numbers and names from adding in listToShow...

                    if (!hm.containsValue(phoneNumber)) {
                        // A row is only added when both a name and a number were found.
                        if (phoneNumber != null && nameContact != null) {
                            hm.put("names", nameContact);
                            hm.put("numbers", phoneNumber);
                            contactDetails.add(hm);
                        }
                    }
                }

                // The adapter is created and attached on the UI thread, since ListView must be
                // updated there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter = new SelectContactAdapter(getApplicationContext(), contactDetails);
                        list.setAdapter(adapter);
                    }
                });

                // Closes the progress dialog half a second after the adapter is posted.
                updateBarHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.cancel();
                    }
                }, 500);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the amount, the message and the date label after a successful gift; it writes only
     * when at least one of them differs from its empty state, with "Select Delivery Date" counting
     * as the empty date label.
     */
    private void resetData() {
        if (!TextUtils.isEmpty(textSambazaAmount.getText()) || !TextUtils.isEmpty(textSambazaMessage.getText()) || !buttonSelectSambazaDate.getText().equals("Select Delivery Date")) {

            textSambazaAmount.setText("");
            textSambazaMessage.setText("");
            buttonSelectSambazaDate.setText("Select Delivery Date");
        }
    }

    /**
     * Joins distinct numbers in first-seen order, each followed by ';'. For example, ["0711",
     * "0722", "0711"] gives "0711;0722;", and an empty list gives an empty string.
     */
    private String getPhoneNumbers(ArrayList<String> listContactNumber) {
        String usersSelected = "";
        for (String mobileNumber : listContactNumber) {
            if (!usersSelected.contains(mobileNumber)) {
                usersSelected += mobileNumber + ";";
            } else {
                AppUtils2.log("selected_numbersalreadyset", "" + mobileNumber);
            }

        }
        return usersSelected;
    }

    /**
     * Counts the same distinct numbers that getPhoneNumbers joins, so the count sent by Next
     * matches the saved string.
     */
    private int getSelectedNumbers(ArrayList<String> listContactNumber) {
        String usersSelected = "";
        int number = 0;
        for (String mobileNumber : listContactNumber) {
            if (!usersSelected.contains(mobileNumber)) {
                usersSelected += mobileNumber + ";";
                number += 1;
                AppUtils2.log("selected_numbersalreadyset1", "" + mobileNumber + "|usersSelected|" + number);
            } else {
                AppUtils2.log("selected_numbersalreadyset2", "" + mobileNumber + "|usersSelected|" + number);
            }

        }
        return number;
    }

    /**
     * Returns the installed versionCode of this package; it is sent as the APKVERSION field of the
     * gift request.
     */
    public int getAPKVersion() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionCode;
    }

    /**
     * Shows a one-off SweetAlertDialog of the given type with a title and a message, using the
     * dialog's default buttons.
     */
    private void ShowSweetDialog(String title, String message, int sweetAlertDialogType) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, sweetAlertDialogType);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.show();

    }

    /**
     * Builds the fifteen request fields, each formatted as "KEY|value|", so that concatenating
     * them in index order yields one KEY|VALUE| stream.
     */
    private String[] getGiftParameters() {
        String[] stringArray = new String[15];
        stringArray[0] = "FORMID|GIFTRIDE|";
        UUID uid = UUID.randomUUID();
        String uniqueDeviceId = uid.toString();
        stringArray[1] = "UNIQUEID|" + uniqueDeviceId + "|";
        stringArray[2] = "MOBILENUMBER|" + preferenceHelper.getVerifiedPhoneNumber() + "|";
        stringArray[3] = "IMEI|" + preferenceHelper.getDeviceImei() + "|";
        stringArray[4] = "CODEBASE|ANDROID|";
        stringArray[5] = "APKVERSION|" + getAPKVersion() + "|";
        stringArray[6] = "DEVICETOKEN|" + uniqueDeviceId + "|";
        stringArray[7] = "FROM|" + preferenceHelper.getVerifiedPhoneNumber() + "|";
        // TO carries the semicolon-joined distinct numbers from getPhoneNumbers.
        stringArray[8] = "TO|" + getPhoneNumbers(listContactNumber) + "|";
        // Takes the date button's label as shown, so if no date was picked the field carries the
        // label's default text.
        stringArray[9] = "DATEOFDELIVERY|" + buttonSelectSambazaDate.getText() + "|";
        stringArray[10] = "AMOUNT|" + textSambazaAmount.getText() + "|";
        stringArray[11] = "MESSAGE|" + textSambazaMessage.getText() + "|";
        stringArray[12] = "CITY|" + "NAIROBI" + "|";
        stringArray[13] = "COUNTRY|" + preferenceHelper.getCurrentCountry() + "|";
        stringArray[14] = "COUNTRYCODE|" + preferenceHelper.getCountryCode() + "|";
        return stringArray;
    }

    /**
     * Shows a non-cancelable progress dialog, posts the gift form, and on reply either shows the
     * success dialog and resets the form or shows the server's error message.
     */
    private void giftRide() {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));
        pDialog.setContentText("Processing your request...");
        pDialog.setCancelable(false);
        pDialog.show();

        // The fields are appended in index order 0 to 14; the final string is captured by
        // getParams below.
        final StringBuilder stringBuilder_gift_ride = new StringBuilder();
        stringBuilder_gift_ride.append(getGiftParameters()[0])
                .append(getGiftParameters()[1])
                .append(getGiftParameters()[2])
                .append(getGiftParameters()[3])
                .append(getGiftParameters()[4])
                .append(getGiftParameters()[5])
                .append(getGiftParameters()[6])
                .append(getGiftParameters()[7])
                .append(getGiftParameters()[8])
                .append(getGiftParameters()[9])
                .append(getGiftParameters()[10])
                .append(getGiftParameters()[11])
                .append(getGiftParameters()[12])
                .append(getGiftParameters()[13])
                .append(getGiftParameters()[14]);

        // A Volley POST; the listener and the parameter override are both anonymous, and the
        // request runs once it is added to the shared queue at the end of this method.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rider.rideshare.example/RideshareRider/RideshareRider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The reply is passed through AppPreferences.daes before parsing, the
                        // reverse direction of the eaes call used in getParams.
                        String respString = AppPreferences.daes(response);
                        AppUtils2.log("responsehistory", "" + respString);
                        String[] keys = new String[respString.split("|").length / 2];
                        String[] values = new String[respString.split("|").length / 2];

                        // Split the "KEY|VALUE|KEY|VALUE|..." response into key and value arrays
                        int counter = 0;
                        // Splits alternating keys and values. For example, "STATUS|000|MESSAGE|ok"
                        // gives keys[0]="STATUS", values[0]="000", then keys[1]="MESSAGE",
                        // values[1]="ok", and the loop ends once no further '|' is found; any
                        // exception stops parsing but keeps the pairs already read.
                        try {
                            while (respString.length() > 0) {
                                int i = respString.indexOf('|');
                                keys[counter] = respString.substring(0, i);
                                String rest = respString.substring(i + 1);
                                i = rest.indexOf('|');

                                if (i < 0) {
                                    respString = "";
                                } else {
                                    String value = rest.substring(0, i);
                                    respString = rest.substring(i + 1);
                                    rest = value;
                                }

                                values[counter] = rest;
                                counter++;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Both lookups return "" when the key is absent, so a reply without STATUS
                        // matches neither branch below.
                        String status = FindInArray(keys, values, "STATUS");
                        String message = FindInArray(keys, values, "MESSAGE");

                        // Status "000" is treated as success: the send panel is hidden and Next is
                        // relabelled before the success dialog opens.
                        if (status.equals("000")) {
                            pDialog.dismiss();

                            if (relativeLayoutSendSambaza.getVisibility() == View.VISIBLE) {
                                relativeLayoutSendSambaza.setVisibility(View.GONE);
                                buttonNext.setText("NEXT");
                            }
                            showSambazaSuccessDialog();
                            resetData();

                        } else if (status.equals("091")) {
                            pDialog.dismiss();
                            ShowSweetDialog("Error!", message, SweetAlertDialog.ERROR_TYPE);
                        }

                    }
                },

                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })

        {


            // Sends the whole field stream as a single DATA form value, passed through
            // AppPreferences.eaes first.
            @Override
            protected Map<String, String> getParams() {

                String str = AppPreferences.eaes(stringBuilder_gift_ride.toString());
                Map<String, String> m = new HashMap<>();
                m.put("DATA", str);

                return m;
            }
        };
        // Uses the app-wide queue from RequestQueueManager, so the request is processed with the
        // app's other Volley requests.
        RequestQueueManager.getInstance(SelectContactActivity.this).addToRequestQueue(stringRequest);


    }

    /**
     * Linear lookup over the parallel arrays filled by the response parser; returns the value of
     * the first key equal to the upper-cased key, or "" when none matches.
     */
    public static String FindInArray(String[] keys, String[] values, String key) {
        if (key == "") {
            return "";
        }

        // Keys are compared upper-cased, so FindInArray(keys, values, "status") still finds
        // "STATUS".
        key = key.toUpperCase();
        int j = keys.length;

        for (int i = 0; i < j; i++) {
            // Slots the parser never filled are null; the exception they raise is caught per slot,
            // so the scan moves on to the next slot.
            try {
                if (keys[i].equals(key)) {

                    return values[i];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Registers a receiver for the app's "com.craft.little.code" action; the "method" extra picks
     * the action and "message2" carries its argument, with both nulls treated as "".
     */
    private void listencode() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");


        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String messagecode1 = intent.getStringExtra("message");
                messagecode2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");

                if (messagecode2 == null) {
                    messagecode2 = "";
                }

                if (method == null) {
                    method = "";
                }

                // EXIT finishes the screen only when message2 is also "EXIT".
                if (method.equals("EXIT")) {
                    if (messagecode2.equals("EXIT")) {
                        finish();
                    }
                } else if (method.equals("MYSETTEXT")) {
                    if (messagecode2.length() > 1 && textSambazaNumber != null) {
                        textSambazaNumber.setText(formatNumber(messagecode2));

                    }
                }

            }
        };
        AppUtils2.registerReceiver(this, receiver, intentFilter);
    }

    /**
     * Normalises a phone number to the 254 prefix after stripping spaces. For example, "+254 712
     * 345 678" becomes "254712345678" and "0712345678" becomes "254712345678"; text with neither
     * "+254" nor any '0' returns "".
     */
    private String formatNumber(String messagecode2) {
        String returnedNumber = "";
        if (messagecode2.contains(" ")) {
            messagecode2 = messagecode2.replace(" ", "");
            if (messagecode2.startsWith("+254")) {
                messagecode2 = messagecode2.replace("+254", "254");
                returnedNumber = messagecode2;
            } else if (messagecode2.contains("0")) {
                // The regex replaces the run of leading zeros with "254" unless those zeros are
                // the whole string; a number containing '0' but not starting with one is returned
                // unchanged.
                returnedNumber = messagecode2.replaceFirst("^0+(?!$)", "254");
            }
        } else if (!messagecode2.contains(" ")) {
            if (messagecode2.startsWith("+254")) {
                messagecode2 = messagecode2.replace("+254", "254");
                returnedNumber = messagecode2;
            } else if (messagecode2.contains("0")) {
                returnedNumber = messagecode2.replaceFirst("^0+(?!$)", "254");
            }
        }
        return returnedNumber;
    }

    /**
     * Decodes one Base64 image string into a bitmap in the background and sets it on the target
     * ImageView only if that view still belongs to this task.
     */
    class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Weak reference, so a pending task does not keep a scrolled-away row's ImageView alive.
         */
        private final WeakReference<ImageView> imageViewReference;
        private String data = "";

        public BitmapWorkerTask(ImageView imageView) {
            // Use a WeakReference to ensure the ImageView can be garbage
            // collected
            imageViewReference = new WeakReference<ImageView>(imageView);
        }

        // Decode image in background.
        @Override
        protected Bitmap doInBackground(String... params) {
            // Stores the input before decoding, so cancelPotentialWork can compare a new request
            // against the work this task is doing.
            data = params[0];

            return decodeSampledBitmapFromResource(getResources(), data, 100, 100);
        }

        // Once complete, see if ImageView is still around and set bitmap.
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled task drops its result; a task whose view now points to a newer task also
            // skips the set, so a recycled row never shows a stale image.
            if (isCancelled()) {
                bitmap = null;
            }

            if (imageViewReference != null && bitmap != null) {
                final ImageView imageView = imageViewReference.get();
                final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

                if (this == bitmapWorkerTask && imageView != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }

    }

    /**
     * Placeholder drawable that links an ImageView back to the task loading its bitmap, which is
     * how getBitmapWorkerTask finds the task from the view.
     */
    static class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

        public AsyncDrawable(Resources res, Bitmap bitmap,
                             BitmapWorkerTask bitmapWorkerTask) {
            super(res, bitmap);
            bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(
                    bitmapWorkerTask);
        }

        public BitmapWorkerTask getBitmapWorkerTask() {
            return bitmapWorkerTaskReference.get();
        }
    }

    /**
     * Starts a decode for a row's image unless the same data is already loading; the placeholder
     * is set before execute, so onPostExecute can verify that the view still points to this task.
     */
    public void loadBitmap(String resId, ImageView imageView) {
        if (cancelPotentialWork(resId, imageView)) {
            final BitmapWorkerTask task = new BitmapWorkerTask(imageView);
            final AsyncDrawable asyncDrawable = new AsyncDrawable(getResources(), null, task);
            imageView.setImageDrawable(asyncDrawable);
            task.execute(resId);
        }
    }

    /**
     * Decodes a Base64 string, using the default Base64 flags, into a bitmap with options built
     * from the requested width and height.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, String data, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        byte[] imageBytes = Base64.decode(data, 0);

        // Decode bitmap with inSampleSize set
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
    }

    /**
     * Returns false when the view's current task is already decoding the same data; otherwise it
     * cancels any task for different data and returns true so a new task can start.
     */
    public static boolean cancelPotentialWork(String data, ImageView imageView) {
        final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

        if (bitmapWorkerTask != null) {
            final String bitmapData = bitmapWorkerTask.data;
            // If bitmapData is not yet set or it differs from the new data
            if (bitmapData.equals("") || !bitmapData.equals(data)) {
                // Cancel previous task
                bitmapWorkerTask.cancel(true);
            } else {
                // The same work is already in progress
                return false;
            }
        }
        // No task associated with the ImageView, or an existing task was
        // cancelled
        return true;
    }

    /**
     * Returns the task recorded in the view's AsyncDrawable, or null when the view is null or
     * shows any other drawable.
     */
    private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AsyncDrawable) {
                final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
                return asyncDrawable.getBitmapWorkerTask();
            }
        }
        return null;
    }

    /**
     * Picks a power-of-two sample size that keeps both halves of the image above the requested
     * size. For example, an 800x600 image with a 100x100 request has halves of 400x300: the loop
     * passes at 1 and 2, stops at 4 because 400/4 = 100 is not above 100, and returns 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void myloadContacts2() {
        new loadContacts(this).execute(new String[0]);
    }

    /**
     * List adapter over selectableContacts; contactList is that same list and is rebuilt in place
     * by filter, chooseSelected and chooseAll, while originalContacts is a separate copy taken at
     * construction that serves as the source for all three.
     */
    private class SelectableContactListAdapter extends BaseAdapter {

        public List<SelectableContact> contactList;
        LayoutInflater inflater;
        Context mContext;
        private ArrayList<SelectableContact> originalContacts;

        public SelectableContactListAdapter(Context mContext, List<SelectableContact> contactList) {
            this.mContext = mContext;
            this.contactList = contactList;
            inflater = LayoutInflater.from(mContext);
            // Copies the items into a new list, so clearing or filtering contactList leaves the
            // full set recoverable; after clearthis, every rebuild yields an empty list.
            this.originalContacts = new ArrayList<SelectableContact>();
            this.originalContacts.addAll(contactList);
        }

        @Override
        public int getCount() {
            return contactList.size();
        }

        public void clearthis() {
            this.originalContacts.clear();
        }

        /**
         * Case-insensitive substring match on the user name against the full copy. For example,
         * "an" keeps "Anne" and "Dan", and an empty query restores every contact in its original
         * order.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            contactList.clear();
            if (charText.length() == 0) {
                contactList.addAll(originalContacts);
            } else {
                for (SelectableContact code : originalContacts) {
                    if (code.getUserName().toLowerCase(Locale.getDefault())
                            .contains(charText)) {
                        contactList.add(code);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Shows only contacts whose selected flag is set, keeping their original order.
         */
        public void chooseSelected() {
            contactList.clear();
            for (SelectableContact code : originalContacts) {
                if (code.isSelected()) {
                    contactList.add(code);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Clears the selected flag on every contact and shows the full set again.
         */
        public void chooseAll() {
            contactList.clear();

            for (SelectableContact code : originalContacts) {
                code.setSelected(false);
                contactList.add(code);
            }
            notifyDataSetChanged();
        }

        @Override
        public SelectableContact getItem(int position) {
            return contactList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views through the ViewHolder, then binds text, image, selection state and
         * click handlers for the item at the given position.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {


            final ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.ilc,
                        parent, false);
                holder.commentitem_profilelayout = view.findViewById(R.id.commentitem_profilelayout);

                holder.userImage = view.findViewById(R.id.txtFriendCommentImage);
                holder.userName = view.findViewById(R.id.txtFriendCommentName);

                holder.txtCommentTime = view.findViewById(R.id.txtCommentTime);
                holder.userComment = view.findViewById(R.id.txtFriendComment);
                holder.userNumber = view.findViewById(R.id.userNumber);
                holder.userimage = view.findViewById(R.id.userimage);
                holder.chkbox = view.findViewById(R.id.chkbox);

                // The holder stored as the tag lets a recycled view skip the findViewById lookups
                // on later binds.
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            final String name = contactList.get(position).getUserName();
            final String number = contactList.get(position).getUserNumber();

            holder.userName.setText(name);
            holder.userNumber.setText(number);
            holder.userComment.setText(contactList.get(position).getUserComment());
            holder.txtCommentTime.setText(contactList.get(position).getUserDate());

            SelectableContact contact = originalContacts.get(position);
            holder.userImage.setTag(contact);
            holder.userName.setTag(contact);
            holder.userComment.setTag(contact);
            holder.userNumber.setTag(contact);

            String imageText = contactList.get(position).getUserImage();

            // Row taps toggle the contact's flag and the shared lists; the setChecked call at the
            // end also fires the checkbox listener, which records the change a second time, and
            // this is why the Next button and the total count distinct numbers.
            View.OnClickListener viewbotton = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (contactList.get(position).isSelected()) {
                        contactList.get(position).setSelected(false);
                        listContacName.remove(name);
                        listContactNumber.remove(number);
                        if (position % 2 == 0) {
                        } else {
                        }
                        holder.chkbox.setChecked(false);
                    } else {

                        contactList.get(position).setSelected(true);
                        listContacName.add(name);
                        listContactNumber.add(number);
                        holder.chkbox.setChecked(true);
                    }
                }
            };


            // An empty image string is treated as no image, so the row falls back to the default
            // user icon.
            try {
                if (imageText.equals("")) {
                    imageText = null;
                }
            } catch (Exception e) {
            }

            // The raw Base64 string is also kept as text in the hidden userimage view, so the
            // checkbox listener can later save it to preferences.
            if (imageText != null) {
                holder.userimage.setText(imageText);
                loadBitmap(imageText, holder.userImage);
            } else {
                holder.userImage.setImageResource(R.mipmap.icon_defaultuser);
            }


            holder.commentitem_profilelayout.setOnClickListener(viewbotton);

            // Checkbox changes update the contact's flag and the shared lists, then recompute the
            // total through textChanged with the current amount.
            holder.chkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                    if (!isChecked) {
                        contactList.get(position).setSelected(false);
                        listContacName.remove(name);
                        listContactNumber.remove(number);
                        AppUtils2.log("contact_removing", number + "");
                        if (position % 2 == 0) {
                        } else {
                        }
                        holder.chkbox.setChecked(false);
                    } else {
                        AppUtils2.log("contact_adding", number + "");
                        contactList.get(position).setSelected(true);
                        listContacName.add(name);
                        listContactNumber.add(number);
                        holder.chkbox.setChecked(true);

                        // On select, the name is saved as the promo user name, and the row's image
                        // string is saved too when the row has one.
                        preferenceHelper.putPromoUserName(name);
                        String UserImage= holder.userimage.getText().toString();
                        if (UserImage.length()>0){
                            preferenceHelper.putPromoUserImage(UserImage);
                            preferenceHelper.putPromoUserName(name);
                        }
                    }

                    textChanged(textSambazaAmount.getText().toString());

                }
            });


            // The listener above is already attached, so setting the box here can run it as the
            // row is bound.
            if (contactList.get(position).isSelected()) {
                holder.chkbox.setChecked(true);

            } else {

                if (position % 2 == 0) {

                    holder.commentitem_profilelayout.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {

                    holder.commentitem_profilelayout.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                holder.chkbox.setChecked(false);

            }

            return view;
        }

        /**
         * Caches a row's child views; userimage is a TextView that holds the image's Base64 string
         * instead of showing a picture.
         */
        public class ViewHolder {
            RelativeLayout commentitem_profilelayout;
            CircleImageView userImage;
            TextView userName, userComment, txtCommentTime, userNumber, userimage;
            CheckBox chkbox;
        }
    }

    public class loadContacts extends AsyncTask<String, String, String> {


        public loadContacts(Context loc) {

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... args) {


            return null;
        }


        @Override
        protected void onPostExecute(String result) {


        }

    }

    /**
     * Builds the success message as HTML: two line breaks, em and en space entities and six
     * letters coloured one by one, converted to styled text by Html.fromHtml.
     */
    private Spanned fromHtml() {
        String fitext = "You made someone to <br>" + "&emsp;ride a <font color='#0d9848' >l</font>" + "<font color='#1268ad'  >i</font>" + "<font color='#d52029'   >t</font>" +
                "<font color='#ebb220'>t</font>" + "<font color='#0d9848' >l</font>" + "<font color='#d52029'   >e</font> with <br>&ensp;a BIG smile today!";
        return Html.fromHtml(fitext);
    }


    /**
     * Shows a custom success dialog with the coloured message; its close button dismisses it and
     * then navigates back.
     */
    private void showSambazaSuccessDialog() {
        Spanned spanned = fromHtml();
        String khtml = spanned.toString();

        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(SelectContactActivity.this);
        final android.app.AlertDialog alertDialogSambaza = dialogBuilder.create();
        LayoutInflater inflater = SelectContactActivity.this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.lssu, null);
        alertDialogSambaza.setView(dialogView);

        TextView textSuccess = dialogView.findViewById(R.id.textSuccessSambaza);
        textSuccess.setText(fromHtml());

        Button buttonClose = dialogView.findViewById(R.id.buttonSambazaSuccess);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialogSambaza.dismiss();
                onBackPressed();
            }

        });
        alertDialogSambaza.show();
    }

    /**
     * Broadcasts the three extras on "com.craft.little.code" through AppUtils2, the same action
     * and extra names that listencode reads.
     */
    private void sendBroadcast(String message, String message2, String method) {

        AppUtils2.log("contactbroadcast-SENDING", "contacts:" + message2);
        Intent messageint = new Intent();
        // FLAG_INCLUDE_STOPPED_PACKAGES lets receivers in stopped applications get the broadcast
        // as well.
        messageint.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        messageint.setAction("com.craft.little.code");
        messageint.putExtra("message", message);
        messageint.putExtra("message2", message2);
        messageint.putExtra("method", method);
        AppUtils2.sendBroadcast(this, messageint);
    }

    /**
     * Rebuilds selectableContacts from the cursor returned by AppDataManager, using column 1 as
     * name, column 2 as number and column 4 as id; an empty cursor leaves the list empty.
     */
    private void getAllContacts() {
        selectableContacts = new ArrayList<SelectableContact>();
        selectableContacts.clear();
        AppDataManager appDataManager = new AppDataManager(this);

        Cursor contactsAvailable = appDataManager.getAllContacts();

        if (contactsAvailable.getCount() > 0) {
            contactcount = contactsAvailable.getCount();

            AppUtils2.log("selectcontact1", "thenumberAfteris: ");
            if (contactsAvailable.moveToFirst()) {
                AppUtils2.log("selectcontact2", "thenumberAfteris: ");
                do {

                    AppUtils2.log("selectcontact3", "thenumberAfteris: ");
                    contactname = contactsAvailable.getString(1);
                    dbnumber = contactsAvailable.getString(2);
                    String id = contactsAvailable.getString(4);
                    contactnumber = dbnumber;
                    // A leading "254" is swapped for "0", for example "254712345678" becomes
                    // "0712345678"; substring(0, 3) needs at least three characters.
                    countrycode = contactnumber.substring(0, 3);

                    if (countrycode.equals("254")) {
                        contactnumber = contactnumber.substring(3);
                        contactnumber = "0" + contactnumber;
                    }

                    setContactList(id, contactname, contactnumber);
                } while (contactsAvailable.moveToNext());
            }
        }
    }

    /**
     * Adds one unselected SelectableContact whose stored forms are the local-format number and the
     * same number as it arrived here.
     */
    private void setContactList(String id, String contactName, String contactNumber) {

        String cleanContactNumber = contactNumber;
        AppUtils2.log("selectcontact", "thenumberis: " + cleanContactNumber);
        // Repeats the 254-to-0 conversion, so a number not already converted by the caller still
        // ends up in local form.
        countrycode = contactNumber.substring(0, 3);
        if (countrycode.equals("254")) {
            contactNumber = contactNumber.substring(3);
            contactNumber = "0" + contactNumber;
        }

        AppUtils2.log("selectcontact", "thenumberAfteris: " + contactNumber);

        // The carrier label is chosen from the first three digits of the local-format number.
        String subscriber = getSubscriber(contactNumber);

        SelectableContact selectableContact = new SelectableContact(id, contactName, contactNumber, subscriber, cleanContactNumber, false);
        selectableContacts.add(selectableContact);
    }

    /**
     * Maps three-digit local prefixes to one of four carrier labels: 070, 071 and 072 map to the
     * first; 073, 075 and 078 to the second; 077 to the third; 076 to the fourth; anything else
     * gives "Unknown".
     */
    private String getSubscriber(String contactNumber) {
        if (contactNumber.startsWith("070") || contactNumber.startsWith("071") || contactNumber.startsWith("072")) {
            return "Safaricom";
        } else if (contactNumber.startsWith("073") || contactNumber.startsWith("078") || contactNumber.startsWith("075")) {
            return "Airtel";
        } else if (contactNumber.startsWith("077")) {
            return "Orange";
        } else if (contactNumber.startsWith("076")) {
            return "Equitel";
        } else {
            return "Unknown";
        }
    }

    /**
     * Resets the selection lists and binds a new adapter over selectableContacts.
     */
    private void refreshList() {
        instantiateEverything();
        contactListAdapter = new SelectableContactListAdapter(this, selectableContacts);
        list.setAdapter(contactListAdapter);
        list.invalidate();
    }

    /**
     * Restores the height captured at first load, clears every selection flag and rebinds the full
     * list.
     */
    private void refreshListAll() {
        try {
            AppUtils2.log("thefactor_staticheight","-"+thelistHeigt);
            list.getLayoutParams().height = thelistHeigt;
            instantiateEverything();
            contactListAdapter.chooseAll();
            list.setAdapter(contactListAdapter);
            list.invalidate();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Shrinks the list to fit the selected rows, at least one and at most four, and shows only
     * selected contacts.
     */
    private void refreshListSelected() {
        try {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

            int screenHeight = wm.getDefaultDisplay().getHeight();

            // The selection size is read before instantiateEverything empties the lists, so the
            // height reflects the current selection.
            int contactSize = listContactNumber.size();

            if (contactSize == 0) {
                contactSize = 1;
            } else if (contactSize > 4) {
                contactSize = 4;
            }

            // Uses 114 units per row; the scaling below converts that to pixels and halves the
            // result.
            int factor = 114 * contactSize;

            final float scale = getResources().getDisplayMetrics().density;
            // For example, two rows at density 2.0 give 228 units, then (int)(228 * 2.0 + 0.5) =
            // 456, and 456 / 2 = 228 pixels.
            int scaledFactor = (int) ((factor * scale + 0.5f)) / 2;
            AppUtils2.log("thefactor", "factor:" + scaledFactor);
            list.getLayoutParams().height = scaledFactor;
            instantiateEverything();
            contactListAdapter.chooseSelected();
            list.setAdapter(contactListAdapter);
            list.invalidate();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
