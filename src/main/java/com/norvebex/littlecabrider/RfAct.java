/*
 * Shows the rider's referral code and lets them share an invite text. On creation it posts a
 * request for a referral code, encrypted as pipe-separated NAME|VALUE| pairs, through the shared
 * Volley queue, and then binds the views. Volley delivers the reply on the main thread after
 * onCreate returns, so the fields the listener fills are already bound by then. A STATUS of 000
 * reveals the code block and stores the share text, which the share button later sends through a
 * chooser. FindInArray reads named fields out of the parsed reply.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.UUID;

public class RfAct extends AppCompatActivity {

    private ViewPager viewPager;

    private LinearLayout layoutReferralCode;
    private TextView labelLittleReferralCode, textReferralCode;
    private TextView textOne;
    private TextView textTwo;
    private Button buttonShare;

    private AppPreferences preferenceHelper;

    private ArrayList<Integer> listOfItems;
    private int currentPage = 0;
    private Timer timer;
    LinearLayout llToolbarSearch;
    EditText edtToolbarSearch;
    TextView txtToolbarTitle;
    private ImageView imgSlide;

    /**
     * Sent as the share intent's text; it stays empty until a successful reply sets it, so sharing
     * before then sends an empty message.
     */
    protected String REFERRAL_TEXT="";
    public boolean animateAdapter = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_prior);
        // Must be created before getReferralCode, which reads the verified phone number from it.
        preferenceHelper=new AppPreferences(this);
        // Only queues the request; its reply is handled after initViews has assigned the views it
        // writes to.
        getReferralCode();
        initToolbar();
        initViews();
        AppUtils2.sendFirebaseEvent(this, "InviteAFriend");
        AppUtils2.cancelNotification(this);
    }
    /**
     * Builds the tag string "FORMID|GENERATEREFERALCODE|UNIQUEID|<uuid>|MOBILENUMBER|<phone>|",
     * posts it encrypted under DATA, and on a 000 reply shows the returned code and texts.
     */
    private void getReferralCode(){
        StringBuilder sb=new StringBuilder();
        // A new random UUID on each call, sent as UNIQUEID.
        String systemUniqueId=UUID.randomUUID().toString();

        sb.append("FORMID|GENERATEREFERALCODE|");
        sb.append("UNIQUEID|"+systemUniqueId+"|");
        sb.append("MOBILENUMBER|"+preferenceHelper.getVerifiedPhoneNumber()+"|");
        AppUtils2.log("getReferralCode", ":call:"+sb.toString());
        StringRequest stringRequest;
        stringRequest = new StringRequest(
                Request.Method.POST,
                "https://api.example/rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getReferralCode",":response:encrypted:"+response);
                        response=AppPreferences.daes(response);
                        AppUtils2.log("getReferralCode",":response:"+response);
                        // As a regex, "|" matches the empty string, so words gets about one entry
                        // per character; halving that sizes the arrays, e.g. an 18-character reply
                        // gives 9 slots, more than the pairs it can hold.
                        String[] words = response.split("|");
                        String[] field_names = new String[words.length / 2];
                        String[] tag_values = new String[words.length / 2];
                        int num = 0;
                        // the response is a flat list of NAME|VALUE| pairs
                        try {
                            // Consumes the reply one pair at a time:
                            // "STATUS|000|REFERALCODE|AB12|" yields names STATUS and REFERALCODE
                            // with values 000 and AB12; a last value with no trailing bar is taken
                            // whole.
                            while (response.length() > 0) {
                                int k = response.indexOf('|');
                                field_names[num] = response.substring(0, k);
                                response = response.substring(k + 1);
                                k = response.indexOf('|');
                                if (k < 0) {
                                    tag_values[num] = response;
                                    response = "";
                                } else {
                                    tag_values[num] = response.substring(0, k);
                                    response = response.substring(k + 1);
                                }
                                num += 1;
                            }
                        } catch (Exception ex) {
                            // A segment without a bar makes indexOf return -1 and substring throw,
                            // and too many pairs overflow the arrays; either way parsing stops
                            // here and the pairs read so far are kept.
                            ex.printStackTrace();
                        }
                        String responseStatus = FindInArray(field_names, tag_values, "STATUS");
                        String responseCode = FindInArray(field_names, tag_values, "REFERALCODE");
                        String displayText1 = FindInArray(field_names, tag_values, "TEXTONE");
                        String displayText2 = FindInArray(field_names, tag_values, "TEXTTWO");
                        String displayText  = FindInArray(field_names, tag_values, "REFERALTEXT");
                        // Fields missing from the reply come back as empty strings; the block is
                        // filled only while it is still hidden, so a second successful reply
                        // changes nothing.
                        if (responseStatus.equals("000") && layoutReferralCode.getVisibility()==View.GONE) {
                            layoutReferralCode.setVisibility(View.VISIBLE);
                            textReferralCode.setText(responseCode);
                            textOne.setText(displayText2);
                            textTwo.setText(displayText1);
                            REFERRAL_TEXT=displayText;
                        }
                    }
                },
                new Response.ErrorListener() {
                    // On a network or server error nothing is shown and REFERRAL_TEXT stays empty.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                // The same tag string is encrypted with eaes and sent as the single DATA form
                // field.
                map.put("DATA", AppPreferences.eaes(sb.toString()));
                return map;
            }
        };
        RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
    }
    /**
     * Parses the share_earn string resource as HTML, so its markup shows as styling in the label.
     */
    private Spanned fromHtml() {
        String getStr=getString(R.string.share_earn);
        return Html.fromHtml(getStr);
    }
    private void initViews() {

        layoutReferralCode= findViewById(R.id.layout_invite_friend);
        labelLittleReferralCode= layoutReferralCode.findViewById(R.id.labelLittleReferralCode);
        textOne=layoutReferralCode.findViewById(R.id.textOne);
        textTwo =layoutReferralCode.findViewById(R.id.textTwo);
        textReferralCode = layoutReferralCode.findViewById(R.id.textReferralCode);
        // The label is set from the resource here; the code and texts below it wait for the server
        // reply.
        labelLittleReferralCode.setText(fromHtml());
        buttonShare = findViewById(R.id.buttonShare);
        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Reads REFERRAL_TEXT at click time, so it picks up whatever the reply has set by
                // then.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,REFERRAL_TEXT);
                startActivity(Intent.createChooser(shareIntent, "Invite a friend via..."));
            }
        });

        viewPager = findViewById(R.id.viewPagerShare);
        listOfItems = new ArrayList<>();

        listOfItems.add(1);
    }

    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        llToolbarSearch = findViewById(R.id.llToolbarSearch);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtToolbarTitle.setText(getString(R.string.invite_friend));
        // The search row is hidden on this screen; the listener below still gets attached.
        llToolbarSearch.setVisibility(View.GONE);

        edtToolbarSearch = findViewById(R.id.edtToolbarSearch);
        edtToolbarSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit to the search field clears the flag.
                animateAdapter = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Returns the value paired with the upper-cased name, or an empty string when no name matches.
     * The first match wins, so duplicate names resolve to the earliest pair. Unfilled slots are
     * null: equals on them throws, and that is caught so the scan goes on.
     */
    public static String FindInArray(String[] names, String[] values, String name_look_for) {
        if(name_look_for=="" ) return "";
        String response = "";
        name_look_for=name_look_for.toUpperCase();
        for (int z = 0; z < (names.length); z++) {
            try {
                if (names[z].equals(name_look_for)) return values[z];
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return response;
    }

}
