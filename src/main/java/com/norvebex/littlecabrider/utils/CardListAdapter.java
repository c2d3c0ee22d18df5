/*
 * List adapter for the rider's saved payment cards that also verifies and deletes them against the
 * rider server. Each row string is split into type, alias and verified flag, which pick an icon
 * and either a "Verify Now?" action or a verified badge; the edit icon asks for confirmation and
 * then deletes the card. Verification opens a full-screen dialog whose amount goes to verify. Both
 * network calls send pipe-delimited tag|value pairs through AppPreferences.eaes and parse the
 * reply after AppPreferences.daes with the same loop. They look up STATUS and MESSAGE with
 * FindInArray and report through the hosting PAStarboyCards activity.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.PAStarboyCards;
import com.norvebex.littlecabrider.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The hosting activity must be a PAStarboyCards, because the response handlers cast mContext to
 * it.
 */
public class CardListAdapter extends ArrayAdapter<String> {

    /**
     * Raw row strings in type;alias;verified form; their length sets the row count.
     */
    private String[] card_names;
    private String[] card_types;
    private Context mContext;
    /**
     * Holds the most recent verify dialog so the network callbacks can close it through
     * removeDialogVerifyCard.
     */
    private Dialog dialogVerifyCard;
    /**
     * This shared holder is reassigned on every getView call, so outside getView it points at the
     * row bound last. verifyCode's snackbar anchors to that row's name view.
     */
    private ViewHolder viewHolder;
    private Activity activity;
    AppPreferences preference;
    /**
     * Kept as a field because verify's response uses it as the snackbar anchor after the dialog
     * has been built.
     */
    TextView txtSubmit;

    public CardListAdapter(Activity activity, String[] card_names, String[] card_types) {
        // No backing list is passed to ArrayAdapter; getCount and getView are overridden to read
        // card_names instead.
        super(activity, R.layout.dd);
        this.activity = activity;
        this.mContext = activity;
        this.card_names = card_names;
        this.card_types = card_types;
        this.preference = new AppPreferences(mContext);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public int getCount() {
        return this.card_names.length;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final String cardalias;
        if (convertView == null) {
            // The child views are inflated and cached only for a new row; recycled rows reuse the
            // holder stored in the tag.
            convertView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dd, parent, false);

            this.viewHolder = new ViewHolder();
            this.viewHolder.llBody = convertView.findViewById(R.id.llBody);
            this.viewHolder.textViewCardName = convertView.findViewById(R.id.txtCardName);
            this.viewHolder.imageViewCard = convertView.findViewById(R.id.image_card_type);
            this.viewHolder.image_card_edit = convertView.findViewById(R.id.image_card_edit);
            this.viewHolder.txtVerifyCard = convertView.findViewById(R.id.txtVerifyCard);
            this.viewHolder.imgVerified = convertView.findViewById(R.id.imgVerified);
            convertView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (ViewHolder) convertView.getTag();
        }

        String cardName = this.card_names[position];

        AppUtils2.log("kuongeza-cardName-before", "" + cardName);

        String cardType;
        String isVerified;
        String fullString = cardName;
        String separator = ";";

        String temp[];

        // Entries have the form type;alias;verified
        temp = fullString.split(separator);
        // split drops trailing empty strings, so "VI;Home;" yields two parts and falls into the
        // else branch, while "VI;Home;1" gives a Visa icon, the name Home and the verified flag 1.
        // A malformed entry keeps the whole string as its name, with a generic icon and the
        // unverified state.
        if (temp.length == 3) {
            cardType = temp[0];
            cardName = temp[1];
            isVerified = temp[2];

        } else {
            cardType = "";
            isVerified = "0";
        }
        // Only the codes VI and MA get brand icons; anything else, including an empty type, uses
        // the generic card image.
        if (cardType.equals("VI")) {
            this.viewHolder.imageViewCard.setImageResource(R.drawable.visa_card);
        } else if
        (cardType.equals("MA")) {
            this.viewHolder.imageViewCard.setImageResource(R.drawable.mastercard_card);
        } else {
            this.viewHolder.imageViewCard.setImageResource(R.mipmap.card);
        }

        AppUtils2.log("kuongeza-cardname", "" + cardName);
        AppUtils2.log("kuongeza-cardType", "" + cardType);
        AppUtils2.log("kuongeza-isVerified", "" + isVerified);
        AppUtils2.log("kuongeza-cardnames.length", "" + temp.length);

        viewHolder.textViewCardName.setText(cardName);
        viewHolder.txtVerifyCard.setVisibility(View.VISIBLE);

        // Only the exact flag 0 counts as unverified; any other value shows the badge.
        if (isVerified.equals("0")) {
            viewHolder.txtVerifyCard.setText("Verify Now?");
            final String cardalias_ = cardName;
            viewHolder.llBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyCode(cardalias_);
                }
            });
            viewHolder.imgVerified.setVisibility(View.GONE);
        } else {
            // Clearing the listener matters because a recycled row may still carry the verify
            // click from an unverified card it showed earlier.
            viewHolder.llBody.setOnClickListener(null);
            viewHolder.imgVerified.setVisibility(View.VISIBLE);
            viewHolder.txtVerifyCard.setText("Verified");
            viewHolder.imgVerified.setImageResource(R.drawable.card_verified);
        }

        // Copied to a final local so the delete listener captures this row's alias rather than a
        // later one.
        cardalias = cardName;
        viewHolder.image_card_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDeleteCard(cardalias);
            }
        });
        return convertView;
    }

    /**
     * Builds a new full-screen dialog on each call. Submit swaps the button for the progress
     * indicator and calls verify, which closes the dialog when the server answers or the request
     * fails.
     */
    private void verifyCode(final String name) {

        dialogVerifyCard = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogVerifyCard.getWindow().setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.colorPrimaryTranscluscent)));
        View dialogVerify ;
        dialogVerify = inflater.inflate(R.layout.dialog_verifiycard, null);
        final AVLoadingIndicatorView avSubmitting = dialogVerify.findViewById(R.id.avSubmitting);
        final EditText edtAmount = dialogVerify.findViewById(R.id.edtAmount);
        txtSubmit = dialogVerify.findViewById(R.id.txtSubmit);
        final TextView txtSubmitting = dialogVerify.findViewById(R.id.txtSubmitting);
        final TextView txtDismiss = dialogVerify.findViewById(R.id.txtDismiss);
        txtSubmitting.setText("Verifying");
        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = edtAmount.getText().toString();

                // At least two characters are required, so "5" is rejected with a field error and
                // a snackbar while "10" is submitted. The text is not otherwise checked.
                if (amount.length() > 1) {
                    txtSubmitting.setVisibility(View.VISIBLE);
                    txtSubmit.setVisibility(View.GONE);
                    avSubmitting.setVisibility(View.VISIBLE);
                    verify(name, amount);
                } else {
                    edtAmount.setError("Add Amount");
                    AppUtils2.snackbar(true, mContext, viewHolder.textViewCardName, "Please type the amount first");
                }
            }
        });

        txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVerifyCard.dismiss();
                dialogVerifyCard.cancel();
            }
        });

        dialogVerifyCard.setContentView(dialogVerify);
        dialogVerifyCard.setCancelable(true);
        dialogVerifyCard.show();
    }

    private void removeDialogVerifyCard() {
        if (dialogVerifyCard != null) {
            dialogVerifyCard.dismiss();
            dialogVerifyCard.cancel();
        }
    }

    /**
     * Looks up the value paired with TagName. The name is upper-cased, so "status" matches a
     * stored "STATUS", and the first equal entry in Tags returns the Values entry at the same
     * index. Null slots throw inside the try and are skipped, and a miss returns an empty string
     * rather than null.
     */
    public static String FindInArray(String Tags[], String Values[], String TagName) {
        if (TagName == "") {
            return "";
        }
        String UPTag = TagName.toUpperCase();
        int idx;
        for (idx = 0; idx < Tags.length; idx++) {
            try {
                if (Tags[idx].equals(UPTag)) {
                    return Values[idx];
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    /**
     * Asks for confirmation first; only Yes calls deleteCard, and No just closes the dialog.
     */
    private void callDeleteCard(final String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Delete Card");
        builder.setMessage("Are you sure you want to delete this card?");
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCard(name);
            }
        });
        builder.create().show();
    }

    private void deleteCard(final String cardAlias) {
        // This non-cancelable progress dialog stays up until a response or an error dismisses it.
        final SweetAlertDialog progressDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(mContext.getResources().getColor(R.color.colorPrimary));
        progressDialog.setTitleText("Deleting Card");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Post the delete request to the server

        String strUUID = UUID.randomUUID().toString();
        // The payload is a flat tag|value|tag|value string. The random UNIQUEID makes each delete
        // request distinct, and the common tags from preferences are appended last.
        final StringBuilder data = new StringBuilder(
                "FORMID" + "|" + "DELETECARD" + "|"
                        + "UNIQUEID" + "|" + strUUID + "|"
                        + "CARDALIAS" + "|" + cardAlias + "|"
                        + preference.getCommonTags(activity));

        StringRequest mydataSent = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final String decryptedResponse = AppPreferences.daes(response);
                        AppUtils2.log("responsehistory", "" + decryptedResponse);
                        // split with the regex "|" matches the empty string and gives one element
                        // per character, so the arrays get half the reply's length in slots.
                        // "STATUS|000|MESSAGE|Done" has 23 characters and yields 11 slots for its
                        // 2 pairs.
                        String[] responses = decryptedResponse.split("|");
                        String[] Tags = new String[responses.length / 2];
                        String[] Values = new String[responses.length / 2];
                        String Rec = decryptedResponse;
                        int iLen, iRead;
                        String Tag, Data;

                        int idx = 0;
                        try {
                            // Each pass takes a tag up to the next pipe and a value up to the
                            // following pipe or the end of the string. For
                            // "STATUS|000|MESSAGE|Done" it stores STATUS/000 and then
                            // MESSAGE/Done, leaving Rec empty so the loop stops. A tag with no
                            // following pipe throws from substring, and the catch keeps the pairs
                            // already read.
                            while (true) {
                                iLen = Rec.length();
                                if (iLen <= 0) {
                                    break;
                                }
                                // Read Field Name
                                iRead = Rec.indexOf('|');
                                Tag = Rec.substring(0, iRead);
                                Rec = Rec.substring(iRead + 1);
                                // Read Data within the Field
                                iRead = Rec.indexOf('|');
                                if (iRead < 0) {
                                    Data = Rec;
                                    Rec = "";
                                } else {
                                    Data = Rec.substring(0, iRead);
                                    Rec = Rec.substring(iRead + 1);
                                }
                                Tags[idx] = Tag;
                                Values[idx] = Data;
                                idx++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppUtils2.log("carddelete", "response:" + AppPreferences.daes(decryptedResponse));
                        String status = FindInArray(Tags, Values, "STATUS");
                        String message = FindInArray(Tags, Values, "MESSAGE");
                        ((PAStarboyCards) mContext).getCards();
                        // The card list is reloaded before the status is checked, whatever the
                        // outcome. 000 reports success, 091 shows the server's MESSAGE, and any
                        // other status shows a generic failure, with the progress dialog closed in
                        // each branch.
                        if (status.equals("000")) {
                            progressDialog.dismiss();
                            ((PAStarboyCards) mContext).successDialog("Your card has been successfully deleted");
                            Toast.makeText(activity, "Your card has been successfully deleted", Toast.LENGTH_SHORT).show();
                        } else if (status.equals("091")) {
                            progressDialog.dismiss();
                            ((PAStarboyCards) mContext).warningMessage(message);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        } else {
                            progressDialog.dismiss();
                            ((PAStarboyCards) mContext).warningMessage("We could not complete your request");
                            Toast.makeText(activity, "We could not complete your request", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the progress dialog and shows the user no message.
                progressDialog.dismiss();
            }
        }) {
            // Volley calls this when it builds the POST body; the payload is sent as the single
            // DATA form field after AppPreferences.eaes.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> myData = new HashMap<>();
                myData.put("DATA", AppPreferences.eaes(data.toString()));
                return myData;
            }
        };
        // Waits 30000 ms per attempt and allows one retry, with a backoff multiplier of 1.0 so the
        // timeout does not grow.
        mydataSent.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        RequestQueueManager.getInstance(mContext).addToRequestQueue(mydataSent);
    }

    /**
     * Sends the entered amount with the card alias; unlike deleteCard it adds no UNIQUEID.
     */
    private void verify(String cardName, String amount) {
        final StringBuilder data = new StringBuilder(
                "FORMID" + "|" + "VERIFYCARD" + "|"
                        + "AMOUNT" + "|" + amount + "|"
                        + "CARDALIAS" + "|" + cardName + "|"
                        + preference.getCommonTags(activity));

        StringRequest mydataSent = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        final String decryptedResponse = AppPreferences.daes(response);
                        AppUtils2.log("kuongezea-response", "" + decryptedResponse);
                        // The slots are sized and filled exactly as in deleteCard's handler.
                        String[] responses = decryptedResponse.split("|");
                        String[] Tags = new String[responses.length / 2];
                        String[] Values = new String[responses.length / 2];
                        String Rec = decryptedResponse;
                        int iLen, iRead, idx = 0;
                        String Tag, Data;
                        try {
                            while (true) {
                                iLen = Rec.length();
                                if (iLen <= 0) {
                                    break;
                                }
                                // Read Field Name
                                iRead = Rec.indexOf('|');
                                Tag = Rec.substring(0, iRead);
                                Rec = Rec.substring(iRead + 1);
                                // Read Data within the Field
                                iRead = Rec.indexOf('|');
                                if (iRead < 0) {
                                    Data = Rec;
                                    Rec = "";
                                } else {
                                    Data = Rec.substring(0, iRead);
                                    Rec = Rec.substring(iRead + 1);
                                }
                                Tags[idx] = Tag;
                                Values[idx] = Data;
                                idx++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String status = FindInArray(Tags, Values, "STATUS");
                        String message = FindInArray(Tags, Values, "MESSAGE");
                        // Each outcome is shown twice, as a PAStarboyCards dialog and as a
                        // snackbar anchored to the dialog's submit button; on 000 the snackbar
                        // text is the MESSAGE prefixed with "Success".
                        if (status.equals("000")) {
                            ((PAStarboyCards) mContext).successDialog(message);
                            AppUtils2.snackbarSuccess(true, mContext, txtSubmit, "Success " + message);
                        } else if (status.equals("091")) {
                            ((PAStarboyCards) mContext).warningMessage(message);
                            AppUtils2.snackbarFail(true, mContext, txtSubmit, message);
                        } else {
                            ((PAStarboyCards) mContext).warningMessage("We have encountered a problem please try again");
                            AppUtils2.snackbarFail(true, mContext, txtSubmit, "We have encountered a problem please try again");
                        }
                        // The verify dialog closes after any parsed reply, so another attempt
                        // means opening it again from the row.
                        removeDialogVerifyCard();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ((PAStarboyCards) mContext).warningMessage("We have encountered a problem please try again");
                // On a network error the hosting activity shows a generic warning and the dialog
                // is closed.
                removeDialogVerifyCard();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> myData = new HashMap<>();
                AppUtils2.log("kuongezea-call", "" + data.toString());
                myData.put("DATA", AppPreferences.eaes(data.toString()));
                return myData;
            }
        };
        // No retry policy is set here, so Volley's defaults apply.
        RequestQueueManager.getInstance(mContext).addToRequestQueue(mydataSent);
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        public ImageView imageViewCard;
        public LinearLayout llBody;
        public TextView textViewCardName;
        public TextView txtVerifyCard;
        public ImageView image_card_edit;
        public ImageView imgVerified;

    }
}
