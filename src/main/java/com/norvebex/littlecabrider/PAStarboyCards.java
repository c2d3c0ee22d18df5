/*
 * Shows the rider's saved payment cards and reloads them every time the screen resumes. onCreate
 * reads the payment name and the registration page address from the Intent and fills the header
 * texts. getCards posts a GETCARDS form and splits the reply into key and value pairs. It then
 * builds a new CardListAdapter from the card entries. warningMessage and successDialog are public
 * so the adapter can report its own results. Each of them dismisses a dialog of its kind that is
 * still showing before it opens a new one.
 */
package com.norvebex.littlecabrider;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.CardListAdapter;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The rider's payment cards, opened from PAStarboyActivate for a payment mode of type CARDS (its
 * extras: PaymentType, PaymentName, Amount, RegistrationTitle, RegistrationMessage, ActionType,
 * ActionData). It lists the saved cards (GETCARDS: CARDS, a "," list of TYPE;ALIAS;VERIFIED) through
 * CardListAdapter, which verifies and deletes them and calls back getCards, successDialog and
 * warningMessage. "Add card" opens the registration page named by ActionData.
 */
public class PAStarboyCards extends AppCompatActivity {
    /**
     * Created in onCreate, which runs before the first onResume, so getCards always finds it set
     * when it builds the common tags.
     */
    AppPreferences preference;
    ListView listCards;
    TextView txtTitle, txtMessage, txtNoCards, txtAddCard;
    /**
     * ActionData is the page that Add card opens. PaymentName is the fallback passed for the title
     * when RegistrationTitle is missing.
     */
    String PaymentName = "", ActionData = "";
    private SweetAlertDialog sweetWarningDialog, sweetSuccessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pa_starboy_cards);
        preference = new AppPreferences(this);
        Intent intent = getIntent();
        PaymentName = AppUtils2.nullCheck(intent.getStringExtra("PaymentName"), "");
        ActionData = AppUtils2.nullCheck(intent.getStringExtra("ActionData"), "");

        txtTitle = findViewById(R.id.txtTitle);
        txtMessage = findViewById(R.id.txtMessage);
        txtNoCards = findViewById(R.id.txtNoCards);
        txtAddCard = findViewById(R.id.txtAddCard);
        listCards = findViewById(R.id.listCards);

        txtTitle.setText(AppUtils2.nullCheck(intent.getStringExtra("RegistrationTitle"), PaymentName));
        txtMessage.setText(AppUtils2.nullCheck(intent.getStringExtra("RegistrationMessage"), ""));
        // When there is no page address, Add card is hidden, so its click handler is never reached
        // with an empty link.
        txtAddCard.setVisibility(ActionData.isEmpty() ? View.GONE : View.VISIBLE);
        txtAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.openLink(PAStarboyCards.this, ActionData);
            }
        });
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A card registered on the page that Add card opened shows when the rider comes back.
        getCards();
    }

    /** Loads the rider's saved cards and lists them; none gives the empty text. */
    public void getCards() {
        // The form is a "|"-joined list of alternating keys and values, followed by the common
        // tags. A fresh random UUID gives every request its own UNIQUEID.
        final String data = "FORMID|GETCARDS|UNIQUEID|" + UUID.randomUUID().toString() + "|" + preference.getCommonTags(this);
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The limit of -1 keeps trailing empty fields, so an empty last value
                        // still pairs with its key. For example, "STATUS|000|CARDS|" splits into
                        // four parts, and CARDS maps to "".
                        String[] parts = AppPreferences.daes(response).split("\\|", -1);
                        // Halving drops an unpaired last key. With five parts there are two slots,
                        // and the loop stops at i = 4 because 5 is not less than 5.
                        String[] keys = new String[parts.length / 2];
                        String[] vals = new String[parts.length / 2];
                        for (int i = 0; i + 1 < parts.length; i += 2) {
                            keys[i / 2] = parts[i];
                            vals[i / 2] = parts[i + 1];
                        }
                        String status = CardListAdapter.FindInArray(keys, vals, "STATUS");
                        // Both arrays start empty, so any reply other than a non-empty card list
                        // leaves the list empty and shows the no-cards text.
                        String[] aliases = new String[0];
                        String[] types = new String[0];
                        if (status.equals("000") && !CardListAdapter.FindInArray(keys, vals, "CARDS").isEmpty()) {
                            // each card is TYPE;ALIAS;VERIFIED (1 or 0), the form CardListAdapter reads
                            aliases = CardListAdapter.FindInArray(keys, vals, "CARDS").split(",");
                            // types runs parallel to aliases and holds the first ";" field of each
                            // entry. For example, "X;Y;1" gives the type "X", while the whole
                            // entry stays in aliases for the adapter.
                            types = new String[aliases.length];
                            for (int i = 0; i < aliases.length; i++) {
                                types[i] = aliases[i].split(";")[0];
                            }
                        } else if (status.equals("091")) {
                            // Only status "091" replaces the no-cards text with the server's
                            // MESSAGE. Any other failing status keeps the text it had before.
                            txtNoCards.setText(CardListAdapter.FindInArray(keys, vals, "MESSAGE"));
                        }
                        // A new adapter is set on every reply, even an empty one, so the previous
                        // list is always replaced.
                        listCards.setAdapter(new CardListAdapter(PAStarboyCards.this, aliases, types));
                        txtNoCards.setVisibility(aliases.length == 0 ? View.VISIBLE : View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Passing an empty message makes warningMessage show its generic connection text.
                // The list keeps its last adapter.
                warningMessage("");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The form travels as the single DATA parameter after AppPreferences.eaes. The
                // reply is read back through daes.
                params.put("DATA", AppPreferences.eaes(data));
                return params;
            }
        };
        // The request only joins the shared queue, so getCards returns before the list changes.
        // The listeners update the views later.
        RequestQueueManager.getInstance(this).addToRequestQueue(request);
    }

    public void warningMessage(String message) {
        if (sweetWarningDialog != null && sweetWarningDialog.isShowing()) {
            sweetWarningDialog.dismissWithAnimation();
        }
        sweetWarningDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetWarningDialog.setTitleText("Warning");
        // A null or empty message falls back to the generic connection text.
        sweetWarningDialog.setContentText(AppUtils2.nullCheck(message, "").isEmpty()
                ? "We encountered an error while connecting. Please try again" : message);
        sweetWarningDialog.setConfirmText("Okay");
        // A request can fail after the rider has left the screen.
        if (!isFinishing()) {
            sweetWarningDialog.show();
        }
    }

    public void successDialog(String message) {
        if (sweetSuccessDialog != null && sweetSuccessDialog.isShowing()) {
            sweetSuccessDialog.dismissWithAnimation();
        }
        sweetSuccessDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetSuccessDialog.setTitleText("Success");
        sweetSuccessDialog.setContentText(message);
        sweetSuccessDialog.setConfirmText("Okay");
        // A request can succeed after the rider has left the screen.
        if (!isFinishing()) {
            sweetSuccessDialog.show();
        }
    }
}
