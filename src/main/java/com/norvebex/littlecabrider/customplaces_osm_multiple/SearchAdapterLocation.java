/*
 * Runs a search screen that stacks the search header and the result list in one vertical layout,
 * hides the pickup row, and rebuilds the list adapter after every edit of the drop-off field. A
 * receiver listening on the "com.craft.little.code" action handles DELETERECENT by deleting
 * through AppDataManager and repeating the last search from the stored term. The receiver is
 * released through unregisterReceiver(), which both onDestroy and endClass call.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.SearchEdittextsBinding;
import com.norvebex.littlecabrider.databinding.SearchListBinding;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.utils.AppUtils2;

/**
 * The single-place search of one stop (opened from a stop row of the multi-stop search): typing
 * lists the rider's saved and recent places (PlaceSearchAdapter2_SL), and the place tapped goes back by broadcast
 * (PFROMSAVED-MULTI) as this screen closes. A place removed from a row (DELETERECENT) leaves the
 * saved places and the list.
 */
public class SearchAdapterLocation extends AppCompatActivity {

    public String OriginatingClass = "SearchAdapterLocation";
    SearchEdittextsBinding header;
    SearchListBinding list;
    BroadcastReceiver receiver;
    String term = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        header = SearchEdittextsBinding.inflate(getLayoutInflater(), root, true);
        list = SearchListBinding.inflate(getLayoutInflater(), root, true);
        setContentView(root);
        // The extra's key includes the trailing colon, so a sender must use exactly
        // "OriginatingClass:" for its value to be read here.
        OriginatingClass = AppUtils2.nullCheck(getIntent().getStringExtra("OriginatingClass:"), OriginatingClass);

        // Only the drop-off field feeds the search, so the pickup row is hidden.
        header.llThePickup.setVisibility(View.GONE);
        list.listSearch.setLayoutManager(new LinearLayoutManager(this));
        header.edtDropOff.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit passes the whole current text, not the changed span, and replaces the
                // adapter.
                search(s.toString());
            }
        });
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("DELETERECENT".equals(intent.getStringExtra("method"))) {
                    // The place to delete is named by the "data2" and "data3" extras of the same
                    // broadcast.
                    new AppDataManager(SearchAdapterLocation.this).deleteFavz(intent.getStringExtra("data2"), intent.getStringExtra("data3"));
                    // Re-runs with the term saved by the last search, so the list is rebuilt under
                    // the filter the rider currently sees.
                    search(term);
                }
            }
        };
        AppUtils2.registerReceiver(this, receiver, new IntentFilter("com.craft.little.code"));
        // An empty term fills the list before anything is typed.
        search("");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    void search(String term) {
        // Stored so the delete handler can repeat this same search later.
        this.term = term;
        list.listSearch.setAdapter(new PlaceSearchAdapter2_SL(this, R.layout.item_places_starboy, term));
    }

    public void unregisterReceiver() {
        // Clearing the field makes any second call a no-op; endClass followed by onDestroy would
        // otherwise unregister twice, and Android throws for a receiver that is not registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void endClass() {
        // Unregistering before finish() stops DELETERECENT broadcasts from reaching a closing
        // screen.
        unregisterReceiver();
        finish();
    }
}
