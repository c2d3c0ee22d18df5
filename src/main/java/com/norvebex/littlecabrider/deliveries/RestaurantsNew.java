/*
 * Shows a screen of restaurant sections read from a bundled JSON asset and lets the user fill the
 * search box by voice. onCreate reads restaurants.json into a string, turns it into a list of
 * RestaurantSection with Gson, and hands that list to RestaurantAdapter on a vertically scrolling
 * RecyclerView. One SpeechRecognizer and one recognition Intent are built once in onCreate and
 * reused for every tap on the microphone image. The first recognized phrase is written into the
 * search field, and onDestroy releases the recognizer.
 */
package com.norvebex.littlecabrider.deliveries;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.deliveries.adapters.RestaurantAdapter;
import com.norvebex.littlecabrider.deliveries.models.RestaurantSection;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RestaurantsNew extends AppCompatActivity {

    private RecyclerView recyclerView;
    private List<RestaurantSection> restaurantSections;
    private RestaurantAdapter adapter;
    ImageView imgTalk;
    /**
     * Request code matched in onRequestPermissionsResult; results carrying any other code are
     * ignored there.
     */
    private static final int REQUEST_RECORD_PERMISSION = 100;
    /**
     * Created once by initializeSpeechRecognizer and reused by every startListening call;
     * onDestroy destroys it, so it must not be used after that.
     */
    private SpeechRecognizer speechRecognizer;
    private Intent recognizerIntent;
    EditText edtSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurants_new);
        recyclerView = findViewById(R.id.recyclerView);
        imgTalk = findViewById(R.id.imgTalk);
        edtSearch = findViewById(R.id.edtSearch);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The asset is read synchronously before the adapter exists, so the list is complete when
        // first shown; a read failure yields null here.
        String json = loadJsonFromAsset("restaurants.json");
        restaurantSections = parseJsonArray(json);

        adapter = new RestaurantAdapter(this, restaurantSections);
        recyclerView.setAdapter(adapter);
        // Must run before any tap, because the click path calls startListening on speechRecognizer
        // and recognizerIntent without a null check.
        initializeSpeechRecognizer();

        // Set onClickListener on the image to trigger speech recognition
        imgTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestAudioPermission();
            }
        });


    }
    private void initializeSpeechRecognizer() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                AppUtils2.showToast(getApplicationContext(),"Listening...");
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
                AppUtils2.showToast(getApplicationContext(),"Stopped Listening");

            }

            @Override
            public void onError(int error) {
                AppUtils2.showToast(getApplicationContext(),"Error: " + error);
            }

            @Override
            public void onResults(Bundle results) {
                // The recognizer returns candidate transcriptions as a list; only the first goes
                // into the search box, and a missing list leaves the box unchanged.
                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null) {
                    edtSearch.setText(matches.get(0));
                }
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });

        // The free-form model fits arbitrary search phrases, and the calling package identifies
        // this app to the recognition service.
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
    }


    /**
     * Goes straight to startListening with no check or request here.
     */
    private void requestAudioPermission() {
        // Start listening
        startListening();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_PERMISSION) {
            // An empty grantResults array is treated the same as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startListening();
            } else {
                AppUtils2.showToast(getApplicationContext(),"Permission Denied");
            }
        }
    }

    private void startListening() {
        speechRecognizer.startListening(recognizerIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initializeSpeechRecognizer ran;
        // destroy releases the recognizer's connection to the recognition service.
        if (speechRecognizer != null) {
            speechRecognizer.destroy();
        }
    }


    private List<RestaurantSection> parseJsonArray(String json) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // RestaurantSection objects rather than untyped maps; a null string yields null.
        return gson.fromJson(json, new TypeToken<List<RestaurantSection>>() {}.getType());
    }

    private String loadJsonFromAsset(String fileName) {
        String json = null;
        try {
            InputStream is = getAssets().open(fileName);
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // On any IOException the caller receives null instead of an exception.
            return null;
        }
        return json;
    }
}
