/*
 * Shows parcel guidelines handed over by the launching Intent: HTML text goes into the content
 * view and a hero image is loaded with Glide from a URL, using the bundled parcel mipmap while it
 * loads or if it fails. Okay reports RESULT_OK to the caller, while the back arrow and system back
 * close with RESULT_CANCELED, so only Okay counts as acceptance.
 */
package com.norvebex.littlecabrider;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class ParcelGuidelinesActivity extends AppCompatActivity {

    /**
     * Intent extra keys a caller must use: the first holds HTML markup, the second an image URL.
     */
    public static final String EXTRA_GUIDELINES = "parcel_guidelines_text";
    public static final String EXTRA_LOGO_URL = "parcel_logo_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parcel_guidelines);

        ImageView imgHero = findViewById(R.id.imgParcelHero);
        TextView txtContent = findViewById(R.id.txtGuidelinesContent);
        TextView txtOkay = findViewById(R.id.txtOkay);
        ImageView imgBack = findViewById(R.id.imgGuidelinesBack);

        String guidelines = getIntent().getStringExtra(EXTRA_GUIDELINES);
        String logoUrl = getIntent().getStringExtra(EXTRA_LOGO_URL);

        // Missing or empty text leaves the layout's own content in place.
        if (guidelines != null && !guidelines.isEmpty()) {
            txtContent.setText(Html.fromHtml(guidelines));
        }

        // Without a URL the hero keeps whatever image the layout sets.
        if (logoUrl != null && !logoUrl.isEmpty()) {
            Glide.with(this)
                    .load(logoUrl)
                    .placeholder(R.mipmap.vehicle_parcel_no_padding)
                    .error(R.mipmap.vehicle_parcel_no_padding)
                    .into(imgHero);
        }

        // finish() without setResult leaves Android's default RESULT_CANCELED.
        imgBack.setOnClickListener(v -> finish());

        txtOkay.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
