/*
 * Shows an order's stages as a vertical list and lets the rider call or rate the party behind a
 * stage. Each row is marked done (tick, date, dark connector) when its unique_id is set, and gets
 * call and rate text when a mobile number is present. The host is either the movies or the
 * restaurants Step4_MyOrderMenuDetails. The constructor picks which one, and every later branch
 * reads trip ids, driver email and the cancel view from whichever reference is non-null. Tapping
 * rate opens a dialog whose submit posts either a pipe-delimited driver rating or a JSON merchant
 * rating through the shared Volley queue, with a loading alert shown first and removed by the
 * response listeners.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.movies.Step4_MyOrderMenuDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Step4_AdapterOrderStages extends RecyclerView.Adapter<Step4_AdapterOrderStages.ContactViewHolder> {
    /**
     * Loading alert of the most recent upload; each upload overwrites it, and each listener
     * removes whatever alert it holds when the listener runs.
     */
    SweetAlertDialog alertLoading;
    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    /**
     * Caches the views of one inflated item_orderstages row so that rebinding a recycled row needs
     * no further lookups.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llItem, llContact, llCall;
        private ImageView imgMain;
        private View viewLine, viewLineBig;
        private TextView txtDate, txtTitle, txtMiniDescription, txtDescription, txtRate;
        private ContactViewHolder(View v) {
            super(v);
            llItem = v.findViewById(R.id.llItem);
            llContact = v.findViewById(R.id.llContact);
            llCall = v.findViewById(R.id.llCall);
            imgMain = v.findViewById(R.id.imgMain);
            viewLine = v.findViewById(R.id.viewLine);
            viewLineBig = v.findViewById(R.id.viewLineBig);
            txtDate = v.findViewById(R.id.txtDate);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtMiniDescription = v.findViewById(R.id.txtMiniDescription);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtRate = v.findViewById(R.id.txtRate);
        }
    }

    int color_white = 0, color_normal = 0, color_selected = 0;
    int color_grey = 0;
    int paddingSelected = 6, paddingNormal = 0;
    AppCompatActivity activity;
    // The host, the movies or the food order screen: its cancel view (the food screen's txtDismiss),
    // trip ids, driver email and current_call are read and set here.
    Step4_MyOrderMenuDetails movies;
    com.norvebex.littlecabrider.restaurants.Step4_MyOrderMenuDetails food;
    /**
     * Assigned only in onBindViewHolder, yet both upload methods read it, so uploads rely on at
     * least one row having been bound.
     */
    AppPreferences prefs;
    int totalCartPrice = 0;
    /**
     * Colours are resolved once here instead of on every bind.
     */
    public Step4_AdapterOrderStages(AppCompatActivity ctx, List<UniversalList> dataList){
        this.dataList = dataList;
        this.ctx = ctx;
        activity = ctx;
        // Exactly one of movies and food ends up non-null; a host of any other type makes this
        // cast throw ClassCastException.
        if (ctx instanceof Step4_MyOrderMenuDetails) movies = (Step4_MyOrderMenuDetails) ctx;
        else food = (com.norvebex.littlecabrider.restaurants.Step4_MyOrderMenuDetails) ctx;
        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Each call uses the current duration, then advances it by half the constant: calls take 400,
     * 600, 800, 600, 800 ms, because reaching 800 resets to 400 before the +200.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if(FADE_DURATION>750)FADE_DURATION = CONST_FADE_DURATION;
        FADE_DURATION+= CONST_FADE_DURATION/2;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int pos) {
        UniversalList item = dataList.get(pos);
        AppUtils2.log("myadapters", item.title+"");

        // A fresh AppPreferences is built on every bind; the uploads use whichever instance the
        // latest bind left.
        prefs = new AppPreferences(activity);
        // Normalising null to empty writes back into the list item itself, so the isEmpty check
        // below cannot throw.
        if(item.unique_id==null)item.unique_id="";
        //set unique_id
        if(item.unique_id.isEmpty()){
            // An empty unique_id means the stage is not reached yet: no date, a hollow circle and
            // a grey connector.
            holder.txtDate.setVisibility(View.GONE);
            holder.imgMain.setImageResource(R.drawable.icon_circle_thin);
            holder.viewLine.setBackgroundColor(ctx.getResources().getColor(R.color.textGrey));
        }else{
            // The cancel view changes only while it is already shown. A reached "Picked" stage
            // hides it, any other reached stage keeps it visible, and once hidden this adapter
            // never shows it again.
            TextView cancel = movies != null ? movies.txtCancel : food.txtDismiss;
            if(cancel.isShown())cancel.setVisibility(item.title.contains("Picked") ? View.GONE:View.VISIBLE);
            holder.txtDate.setVisibility(View.VISIBLE);
            holder.txtDate.setText(WordUtils.capitalizeFully(item.unique_id));
            holder.imgMain.setImageResource(R.drawable.sambaza_tick);
            holder.viewLine.setBackgroundColor(ctx.getResources().getColor(R.color.colorPrimaryDark));
        }

        // Normalised because the click handler and both visibility blocks below call isEmpty on
        // it.
        if(item.mobilenumber==null)item.mobilenumber="";
        // set title
        holder.txtTitle.setText(WordUtils.capitalizeFully(item.title));
        //set other values
        holder.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(item.mobilenumber);
            }
        });
        holder.txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "Picked" title rates the driver against ServiceTripID; any other title rates
                // the merchant against DeliveryTripID.
                boolean picked = item.title.contains("Picked");
                if(picked)rate(picked, movies != null ? movies.ServiceTripID : food.ServiceTripID, item.merchantname, item.mobilenumber, "");
                else rate(picked, movies != null ? movies.DeliveryTripID : food.DeliveryTripID, item.merchantname, item.mobilenumber, "");
            }
        });

        //animate rows appearing for the first time
        setAnimation(holder.llItem, pos);

        //set line and show
        if(pos>=dataList.size()-1){
            holder.viewLine.setVisibility(View.GONE);
            holder.viewLineBig.setVisibility(View.GONE);
        }else if(item.mobilenumber.isEmpty()){
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.viewLineBig.setVisibility(View.GONE);
        }else{
            holder.viewLine.setVisibility(View.GONE);
            holder.viewLineBig.setVisibility(View.VISIBLE);
        }

        //set call button
        if(item.mobilenumber.isEmpty()){
            // Clearing both texts matters because holders are recycled; otherwise a row without a
            // number could show a previous row's text.
            holder.llContact.setVisibility(View.GONE);
            holder.txtMiniDescription.setVisibility(View.GONE);
            holder.txtDescription.setText("");
            holder.txtMiniDescription.setText("");
        }else{
            boolean picked = item.title.contains("Picked");
            holder.llContact.setVisibility(View.VISIBLE);
            holder.txtMiniDescription.setVisibility(View.VISIBLE);
            holder.llCall.setVisibility(picked ? View.VISIBLE:View.GONE);

            // Picked rows label the name as Rider and fully capitalise it; other rows bold the
            // name as given. Html.fromHtml turns the b tags into bold spans.
            String call = "<b>"+item.merchantname+"</b>";
            if(picked)call = "Rider (<b>"+ WordUtils.capitalizeFully(item.merchantname)+"</b>) ";
            holder.txtDescription.setText(Html.fromHtml("Call " +call));
            holder.txtMiniDescription.setText(Html.fromHtml("Rate "+call+" to help improve our services"));
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_orderstages, parent, false);
        return new ContactViewHolder(v);
    }

    private void callPhone(String currentCall){
        // The number is stored on the activity before any check.
        if (movies != null) movies.current_call = currentCall;
        else food.current_call = currentCall;
        // Only a null number stops here with a toast; any other string, including an empty one,
        // goes on to the dialer.
        if(currentCall==null){
            AppUtils2.showToast(activity, "Invalid number"); return;
        }else if(TextUtils.isEmpty(currentCall) && currentCall.length()>=4){
            AppUtils2.showToast(activity, "Invalid number"); return;
        }
        // Opening the dialer needs no permission, so it opens whether or not the permission is
        // granted. ACTION_DIAL only opens the dialer and does not place the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // A plus is always prepended, so the number is expected without one: "123456" becomes
            // "tel:+123456".
            intent.setData(Uri.parse("tel:+"+ currentCall));
            activity.startActivity(intent);
        }else{
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:+"+ currentCall));
            activity.startActivity(intent);
        }
    }


    /**
     * Only positions above the last animated one animate, so inside this block up_from_bottom is
     * the animation loaded. For example, binds at 0, 1 and 2 animate, and scrolling back to 1 does
     * not.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    Dialog popupDialog;

    //rate now
    public void rate(final Boolean isDriver, final String trx_id, final String merchant_name, final String merchant_phone, String accountnumber){
        // Any earlier rating dialog is closed first, so at most one is open and the field always
        // refers to the dialog on screen, which the click listeners below dismiss through the
        // field.
        if(popupDialog!=null){
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show; the enter and exit
        // animations come from DialogTheme.
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_rate_service, null);
        final CircleImageView imgIcon = layout.findViewById(R.id.imgIcon);
        TextView txtAction = layout.findViewById(R.id.txtAction);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        TextView txtClose = layout.findViewById(R.id.txtClose);
        final EditText edtComment = layout.findViewById(R.id.edtComment);

        final AppCompatRatingBar ratingDriverBar = layout.findViewById(R.id.ratingDriverRatingBar);
        txtTitle.setText("Rate " + merchant_name);
        // Content is set before show so the dialog is measured with the rating layout.
        popupDialog.setContentView(layout);
        popupDialog.show();
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
                // The comment and rating are read after dismissing; the views keep their values. A
                // rating of three and a half stars is sent as the string "3.5".
                String comment = edtComment.getText().toString();
                // The driver path sends the stage's phone and the host's DriverEMail; the merchant
                // path sends the name and phone instead.
                if(isDriver) upload_driver_rating(trx_id, comment, ratingDriverBar.getRating()+"", merchant_phone, movies != null ? movies.DriverEMail : food.DriverEMail);
                else upload_merchant_rating(trx_id, comment, ratingDriverBar.getRating()+"", merchant_name, merchant_phone);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });
    }

    /**
     * Builds a flat FIELD|VALUE| string. A fresh UUID makes each submission's UNIQUEID distinct,
     * the rider's verified phone goes in MOBILENUMBER, and the comment is sent again as
     * FEEDBACKID. A four-star rating on trip T1 ends with "RATING|4.0|TRIPID|T1|".
     */
    private void upload_driver_rating(final String trx_id, final String comment,
                                      final String rating_value, final String driver_mobilenumber,
                                      final String driver_email){
        alertLoading = AppUtils2.getAlertLoading(activity, "Please Wait..");
        AppUtils2.showAlertLoading(activity, alertLoading);

        final StringBuilder stringBuilder_rating = new StringBuilder();
        stringBuilder_rating.append("FORMID|RATE|");
        stringBuilder_rating.append("UNIQUEID|"+ UUID.randomUUID().toString()+"|");
        stringBuilder_rating.append("MOBILENUMBER|" + prefs.getVerifiedPhoneNumber() +"|");
        stringBuilder_rating.append("DRIVEREMAIL|" + driver_email +"|");
        stringBuilder_rating.append("DRIVERMOBILENUMBER|"+driver_mobilenumber+"|");
        stringBuilder_rating.append("COMMENT|"+comment+"|");
        stringBuilder_rating.append("WRONGCOMMENTS||");
        try{
            stringBuilder_rating.append("FEEDBACKID|"+ comment +"|");
        }catch (Exception ignored){
            stringBuilder_rating.append("FEEDBACKID| |");
        }
        stringBuilder_rating.append("RATING|"+rating_value+"|");
        stringBuilder_rating.append("TRIPID|"+ trx_id +"|");

        // The endpoint is looked up from the stored microservice string under the RIDERRATED key.
        StringRequest getComments = new StringRequest(Request.Method.POST, AppUtils2.splitMicroservicesString(activity, prefs.getMicroserviceString(), "RIDERRATED"), new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                AppUtils2.removeLoading(alertLoading);
                // The raw response goes through daes before any field parsing.
                String full_response = AppPreferences.daes(responseData);
                AppUtils2.log("rate_driver-response", ""+full_response);
                String FieldValues[] = full_response.split("|");
                int FieldsCount = FieldValues.length / 2;
                String vTransDetailFields[] = new String[FieldsCount];
                String vTransDetailValues[] = new String[FieldsCount];
                try {
                    // Resetting the counter to -1 makes the pre-increment write the first pair at
                    // index 0. "STATUS|000|MESSAGE|OK" yields fields STATUS and MESSAGE with
                    // values 000 and OK, and a final value with no trailing pipe ends the loop.
                    // Any exception leaves the arrays partly filled.
                    int idx; FieldsCount = -1;
                    // response is a flat "FIELD|VALUE|FIELD|VALUE..." list
                    while (full_response.length() > 0) {
                        idx = full_response.indexOf('|');
                        vTransDetailFields[++FieldsCount] = full_response.substring(0, idx);
                        full_response = full_response.substring(idx + 1);
                        idx = full_response.indexOf('|');
                        if (idx < 0) {
                            vTransDetailValues[FieldsCount] = full_response;
                            full_response = "";
                        } else {
                            vTransDetailValues[FieldsCount] = full_response.substring(0, idx);
                            full_response = full_response.substring(idx + 1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A key that is missing, or slots left null by a failed parse, make these lookups
                // return an empty string.
                String Status= FindInArray(vTransDetailFields, vTransDetailValues, "STATUS");
                String Message= FindInArray(vTransDetailFields, vTransDetailValues, "MESSAGE");

                if (Status.equals("000") ) {
                }
                else if (Status.equals("091") ) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or server error only removes the loading alert; the rider sees no
                // message.
                AppUtils2.removeLoading(alertLoading);
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> stringMap = new HashMap<>();
                AppUtils2.log("rate_driver-call", "" + stringBuilder_rating.toString());
                // The pipe string is built before the request and only passed through AppPreferences.eaes
                // here, under the single DATA key.
                stringMap.put("DATA", AppPreferences.eaes(stringBuilder_rating.toString()));
                return stringMap;
            }
        };
        // Unlike the merchant upload, this request is queued directly, without the network check,
        // tag or custom timeout in callServer.
        RequestQueueManager.getInstance(activity).addToRequestQueue(getComments);
    }

    /**
     * Only the search key is upper-cased, so stored keys must already be upper case: "status"
     * matches "STATUS". The first matching index wins. A null slot throws inside the try and is
     * skipped, and no match returns an empty string.
     */
    public static String FindInArray(String keys[], String values[], String key) {
        if (key == "")
            return "";
        key = key.toUpperCase();
        for (int i = 0; i < keys.length; i++) {
            try {
                if (keys[i].equals(key))
                    return values[i];
            } catch (Exception ignored) { ignored.printStackTrace();}
        }
        return "";
    }

    /**
     * Sends {FormID: MERCHANTRATING, TrxRating: {...}} plus the common tags, with the comment used
     * as both Feedback and Comments. A JSONException is swallowed, so whatever was built before it
     * is still sent.
     */
    public void upload_merchant_rating(final String trxReference, final String transaction_message, final String ratingValue, final String merchant_name, final String merchantnumber){
        alertLoading = AppUtils2.getAlertLoading(activity, "Please Wait..");
        AppUtils2.showAlertLoading(activity, alertLoading);

        //prepare post data
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("FormID", "MERCHANTRATING");
            JSONObject request_objects = new JSONObject();
            request_objects.put("TrxReference", trxReference);
            request_objects.put("Rating", ratingValue);
            request_objects.put("Feedback", transaction_message);
            request_objects.put("Comments", transaction_message);
            request_objects.put("Name", merchant_name);
            request_objects.put("MobileNumber", merchantnumber);
            jsonObject.put("TrxRating", request_objects);

            AppUtils2.addCommonTags(jsonObject, prefs);
        } catch (JSONException ignored) {
        }

        AppUtils2.log("makadidetails", jsonObject.toString()+"");

        // The rating JSON is base64-encoded and then passed through AppPreferences.eaes under DELIVERY. DATA
        // carries only the DELIVERY form id and the common tags.
        final String deposit_data = AppUtils2.getBase64(jsonObject.toString());
        StringRequest request = new StringRequest(Request.Method.POST, "https://service.example/Rider/Rider.aspx", new Response.Listener<String>() {
            @Override
            public void onResponse(String responseData) {
                AppUtils2.removeLoading(alertLoading);
                AppUtils2.log("makadidetails-response-1", responseData+"");
                // The decoding steps run in reverse of the request: AppPreferences.daes, then base64Decrypt,
                // then removeJSONArrayChars, and only then JSON parsing.
                String full_response = AppPreferences.daes(responseData);
                AppUtils2.log("makadidetails-response-2", full_response+"");
                full_response = AppUtils2.base64Decrypt(full_response);
                AppUtils2.log("makadidetails-response-3", full_response+"");
                full_response = AppUtils2.removeJSONArrayChars(full_response);
                try{
                    JSONObject jsonObject = new JSONObject(full_response);
                    // The reply may be wrapped under MakePayment, and it is unwrapped when
                    // present. A missing Status throws and is only logged.
                    if(jsonObject.has("MakePayment"))jsonObject = jsonObject.getJSONObject("MakePayment");
                    String status = jsonObject.getString("Status");

                    // Statuses 000 and 091 both toast the server's Message, or an empty string
                    // when it is absent.
                    if(status.equals("000")){
                        String message = jsonObject.has("Message") ? jsonObject.getString("Message"):"";
                        AppUtils2.showToast(activity, message);
                    } else if(status.equals("091")){
                        String message = jsonObject.has("Message") ? jsonObject.getString("Message"):"";
                        AppUtils2.showToast(activity, message);
                    }else if(status.equals("FAIL")){
                    }else if(status.equals("092")){
                    }
                }catch (JSONException e) {
                    AppUtils2.log("makadidetails-exception", "" + e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                AppUtils2.removeLoading(alertLoading);
                AppUtils2.log("makadidetails-volleyerror", volleyError.getMessage()+"");
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("DATA", AppPreferences.eaes("FORMID|DELIVERY|"+AppUtils2.getCommonTags(prefs, activity)));
                stringMap.put("DELIVERY", AppPreferences.eaes(deposit_data));
                return stringMap;
            }
        };
        // Each attempt waits 7 seconds, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(7000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        callServer(request);
    }

    /**
     * The request is tagged with the activity so it can be cancelled by tag. When offline, the
     * loading alert is removed and a toast is shown, and nothing is queued.
     */
    private void callServer(StringRequest request){
        if(AppUtils2.isNetworkAvailable(activity)){
            request.setTag(activity);
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(activity).getRequestQueue()+"");
            RequestQueueManager.getInstance(activity).addToRequestQueue(request);
        }else{
            AppUtils2.removeLoading(alertLoading);
            AppUtils2.showToast(activity, "No Internet Connection");
        }
    }
}
