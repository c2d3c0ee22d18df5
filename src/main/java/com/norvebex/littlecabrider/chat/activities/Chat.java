/*
 * Runs a two-sided trip chat screen backed by Firebase Realtime Database. onCreate finds views,
 * takes trip and driver details from preferences, which intent extras may override, builds the
 * database references, writes the rider's name and picture, and attaches listeners. The message
 * listener rebuilds four parallel lists (text, display time, sender type, read flag) from each
 * snapshot and recreates the adapter, which reads all four by position, so they must always stay
 * the same length. Sending appends a local entry and pushes it. In onPause and onStop the live
 * listeners are swapped for one that only raises a notification, and onResume swaps them back.
 */
package com.norvebex.littlecabrider.chat.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.chat.adapters.AdapterChatsPredefined;
import com.norvebex.littlecabrider.chat.classes.CM;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all chat state in fields shared between the lifecycle callbacks, the Firebase listeners
 * and the inner adapter, so every callback runs against the same lists and references.
 */
public class Chat extends AppCompatActivity {

    // custom
    View.OnClickListener sendChat;

    //Buttons
    ImageView imgBack, imgSend;
    TextView txtConfirm;

    //Edittexts
    public EditText edtMessage;

    //Text
    TextView txtYes, txtNo, txtTitle, txtDescription;

    /**
     * recl shows the conversation. reclDefinedChats is a horizontal strip of quick replies. It is
     * hidden while typing and when the screen opens with explicit id and name extras, and shown
     * again after each send.
     */
    RecyclerView recl, reclDefinedChats;

    //Loaders
    LinearLayout llLoading, llNotFound;

    //Variables
    AppPreferences sp;

    // dynamics
    String chat_type = "TRIPCHAT";
    /**
     * These, with app_id and db_url below, are the inputs to AppUtils2.getFBDatabaseReference.
     * getData sets defaults first, and each is then replaced by its intent extra when that extra
     * is non-empty.
     */
    String chat_header = "", trip_id = "", api_key = "";
    String app_id = "", db_url = "";

    /**
     * Gates onTextChanged. sendChat clears it while it empties the input box so that emptying the
     * box does not publish a typing marker.
     */
    boolean post_typing = true;

    /**
     * Root reference for the trip, assigned only in connectFirebaseDB. Until then it and every
     * child reference are null, which is why the listener methods null-check each reference.
     */
    DatabaseReference db_ref;
    /**
     * Both point at the same child path. The first carries the live vlListner and the second
     * carries onPausedListener, so each listener can be attached and removed on its own.
     */
    DatabaseReference trip_chats_ref, trip_new_chats_ref;
    DatabaseReference rider_typing_ref, driver_typing_ref;
    DatabaseReference driver_name_ref, driver_image_ref;
    DatabaseReference rider_name_ref, rider_image_ref;

    /**
     * The verified phone number, read in setData. While it is empty, sendChat drops every message
     * without sending it.
     */
    String mobilenumber = "";

    //Other
    Bitmap rider_bitmap = null, driver_bitmap = null;
    /**
     * prev_driver_image starts as "nothing" so that the first non-empty picture delivered by
     * vlImageListener differs from it and triggers a download.
     */
    String prev_driver_image = "nothing", driver_image = "", driver_name = "", rider_image = "";
    /**
     * Non-null only while a 2000 ms typing-clear task is pending. post_typing uses it to schedule
     * at most one clear at a time.
     */
    Handler handler;

    /**
     * Prefix added to every log tag in this activity.
     */
    String tag = "chat-";
    /**
     * Entries at index i in messages, messages_times, int_type and is_read describe one message.
     * int_type is 0 for the rider's own message and 1 for the other side.
     */
    ArrayList<String> messages = new ArrayList<String>();
    ArrayList<String> messages_times = new ArrayList<String>();
    ArrayList<Integer> int_type = new ArrayList<Integer>();
    ArrayList<Boolean> is_read = new ArrayList<Boolean>();
    String extra = "";

    /* animation removal after scrolled once */
    private int lastPosition = -1;
    /**
     * Always true here, so every bound row goes through setAnimation, which filters by
     * lastPosition.
     */
    boolean allowAnimation = true;
    /**
     * True only from onStop until the next onResume, onPause or onDestroy. The paused listener
     * posts a notification only while this is true.
     */
    boolean onStop = false;
    /**
     * True only between onResume and onPause. While it is false, incoming driver or agent messages
     * are not marked as read.
     */
    boolean isActivityShowing = false;
    /**
     * Kept as fields so that the exact instances that were attached can later be passed to
     * removeEventListener.
     */
    ValueEventListener vlListner, vlListnerTyping, vlImageListener, vlNameListener;
    ValueEventListener onPausedListener;

    /**
     * The order matters. getViews must run before getData because getData toggles
     * reclDefinedChats. getData must run before connectFirebaseDB because the references are built
     * from trip_id and the connection values. connectFirebaseDB must run before addChatListener,
     * whose attach calls are skipped while the references are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        applyImeInsets();
        sp = new AppPreferences(Chat.this);

        getViews();
        getData();
        setListeners();
        connectFirebaseDB();
        setData();
        addChatListener();
        AppUtils2.sendFirebaseEvent(Chat.this, "Trip-Chat");
    }

    /**
     * Preferences give the defaults, and each non-empty extra overrides its field. When both id
     * and name are present, the trip and driver come from the intent and the quick replies are
     * hidden. Otherwise the quick replies are shown and filled. Example: id="T1", name="Ann",
     * image="" sets driver_image to "", so getDriverImage later skips loading. A null intent
     * leaves the strip's visibility as the layout defines it.
     */
    private void getData() {
        trip_id = sp.get_key_value("sp_tpdgf");
        driver_image = sp.getDriverPicture();
        driver_name = sp.getDriverName();
        chat_header = "fcQDCpI7H7HNMnUQ";
        api_key = AppPreferences.daes_local("DCBmh287bNvUW0TqNQYtk7kRQKiGcOAVtT7WpkFmLbouyPofyOCG0m7Hkjj35Yha");
        app_id = AppPreferences.daes_local("lSXArFmcDrwvMEsE5XgeYoqPkWmry5YC+GcwwJ8kvbCZCNIOI4WnPv9n+CEc5qzk");
        db_url = AppPreferences.daes_local("6RpG9gqBKE1EZbUyDZXnXs/fMT9CM9pZ2JSnfRZYsjx1211zpeWkpUltaC9bS+Db");

        Intent intent = getIntent();
        AppUtils2.log("openchat-api_key-outise", "[hidden]");
        if (intent != null) {
            String id = AppUtils2.nullCheck(intent.getStringExtra("id"), "");
            String image = AppUtils2.nullCheck(intent.getStringExtra("image"), "");
            String name = AppUtils2.nullCheck(intent.getStringExtra("name"), "");
            String str_chat_header = AppUtils2.nullCheck(intent.getStringExtra("chat_header"), "");
            if (!str_chat_header.isEmpty()) {
                chat_header = str_chat_header;
                AppUtils2.log("openchat-chat_header", str_chat_header);
            }

            String str_api_key = AppUtils2.nullCheck(intent.getStringExtra("api_key"), "");
            AppUtils2.log("openchat-str_api_key", "[hidden]");
            if (!str_api_key.isEmpty()) {
                api_key = str_api_key;
                AppUtils2.log("openchat-api_key", "[hidden]");
            }

            String str_app_id = AppUtils2.nullCheck(intent.getStringExtra("app_id"), "");
            if (!str_app_id.isEmpty()) {
                app_id = str_app_id;
                AppUtils2.log("openchat-app_id", str_app_id);
            }

            String str_chat_type = AppUtils2.nullCheck(intent.getStringExtra("chat_type"), "");
            if (!str_chat_type.isEmpty()) {
                chat_type = str_chat_type;
                AppUtils2.log("openchat-chat_type", str_chat_type);
            }

            String str_db_url = AppUtils2.nullCheck(intent.getStringExtra("db_url"), "");
            if (!str_db_url.isEmpty()) {
                db_url = str_db_url;
                AppUtils2.log("openchat-db_url", str_db_url);
            }

            // Requires both id and name to be non-empty. An empty image still replaces the stored
            // driver_image.
            if (!id.isEmpty() && !name.isEmpty()) {
                trip_id = id;
                driver_image = image;
                driver_name = name;
                reclDefinedChats.setVisibility(View.GONE);
            } else {
                reclDefinedChats.setVisibility(View.VISIBLE);
                addDefinedChats();
            }
        }

        AppUtils2.log(tag, ":chat_header:" + chat_header);
        AppUtils2.log(tag, ":trip_id:" + trip_id);
        AppUtils2.log(tag, ":db_ref:" + db_ref);
        AppUtils2.log(tag, ":db_url:" + db_url);
    }

    private void setData() {
        mobilenumber = sp.getVerifiedPhoneNumber();
    }

    /**
     * Pads the content view's bottom by the larger of the keyboard inset and the system-bar inset,
     * so the input stays visible. Example: keyboard 800 px and bars 48 px give 800; with the
     * keyboard hidden, 0 and 48 give 48. The insets are returned unconsumed so child views still
     * receive them. requestApplyInsets triggers the first pass straight away.
     */
    private void applyImeInsets() {
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            int imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            int navBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), Math.max(imeBottom, navBottom));
            return insets;
        });
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Builds a new layout manager and adapter on every call instead of notifying the old adapter.
     * The adapter captures the current messages list for its count but reads the other three lists
     * through the outer fields, so this must run after each time those lists change or are
     * replaced. stackFromEnd keeps the newest message at the bottom.
     */
    private void refreshMessages(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Chat.this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(true);
        recl.setLayoutManager(linearLayoutManager);
        AdapterMessages adapter = new AdapterMessages(Chat.this, messages);
        recl.setAdapter(adapter);
    }

    /**
     * Fills the quick-reply strip with three fixed titles from string resources, in this order.
     */
    private void addDefinedChats(){
        List<UniversalList> mData = new ArrayList<>();

        UniversalList universalList = new UniversalList();
        universalList.title = getString(R.string.almost_ready);
        mData.add(universalList);

        UniversalList universalList2 = new UniversalList();
        universalList2.title = getString(R.string.wait_outside);
        mData.add(universalList2);

        UniversalList universalList3 = new UniversalList();
        universalList3.title = getString(R.string.wait_inside);
        mData.add(universalList3);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Chat.this, RecyclerView.HORIZONTAL, false);
        reclDefinedChats.setLayoutManager(linearLayoutManager);
        AdapterChatsPredefined adapterPredefinedChats = new AdapterChatsPredefined(Chat.this, mData);
        reclDefinedChats.setAdapter(adapterPredefinedChats);
    }

    private void getViews() {
        imgBack = findViewById(R.id.imgBack);
        imgSend = findViewById(R.id.imgSend);

        txtConfirm = findViewById(R.id.txtConfirm);

        edtMessage = findViewById(R.id.edtMessage);

        // recycler
        recl = findViewById(R.id.recl);
        reclDefinedChats = findViewById(R.id.reclDefinedChats);

        llLoading = findViewById(R.id.llLoading);
        llNotFound = findViewById(R.id.llNotFound);

        txtYes = findViewById(R.id.txtYes);
        txtNo = findViewById(R.id.txtNo);

        txtTitle = findViewById(R.id.txtTitle);
        txtDescription = findViewById(R.id.txtDescription);
    }

    /**
     * Every text change, including programmatic setText calls, reaches post_typing unless
     * post_typing is false.
     */
    private void setListeners() {
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (post_typing) {
                    post_typing();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Only hides the not-found panel and takes no other action.
        txtNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llNotFound.setVisibility(View.GONE);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Logs an analytics event and then sends. Kept in a field and shared with imgSend.
        sendChat = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AppUtils2.sendFirebaseEvent(Chat.this, "NewChat");
                sendChat();
            }
        };

        imgSend.setOnClickListener(sendChat);
    }

    /**
     * Trims the input and ignores it when it is empty or no verified number is known. It appends
     * an optimistic local entry (type 0, unread, time formatted by dateDiffChat), while the raw
     * time goes to post_chat. The next snapshot from vlListner replaces these lists with the
     * server's data.
     */
    private void sendChat() {
        post_typing = false;
        String chat_message = edtMessage.getText().toString().trim();

        if (!chat_message.isEmpty() && !mobilenumber.isEmpty()) {
            messages.add(chat_message);
            int_type.add(0);

            //declare current time
            String chat_time = AppUtils2.getChatTime();
            messages_times.add(AppUtils2.dateDiffChat(chat_time));
            is_read.add(false);

            post_chat( chat_time, chat_message);
            // setText fires onTextChanged. post_typing is still false here, so no typing marker is
            // written, and it is re-enabled only after this.
            edtMessage.setText("");
            refreshMessages();
            reclDefinedChats.setVisibility(View.VISIBLE);
        }
        post_typing = true;
    }

    /**
     * Builds the trip root from the connection values, then derives the child references. The
     * rider's name and picture are passed through eaes_local before being written. The name is
     * first name, a space, and the trimmed last name, so an empty last name gives "Ann ". Both
     * picture loads then start, and each rebuilds the list once its bitmap arrives.
     */
    private void connectFirebaseDB() {
        db_ref = AppUtils2.getFBDatabaseReference(Chat.this, chat_header, trip_id, api_key, app_id, db_url);
        txtTitle.setText(driver_name);

        trip_chats_ref = db_ref.child("AkXRrKhLyQJHQl77");
        trip_new_chats_ref = db_ref.child("AkXRrKhLyQJHQl77");
        rider_typing_ref = db_ref.child("Du27S4li10B9EhgT").child("rvywLiFBCxEBCKkz");
        driver_typing_ref = db_ref.child("Du27S4li10B9EhgT").child("TO0dypFCiThzooC8");
        driver_name_ref = db_ref.child("Du27S4li10B9EhgT").child("tZySlASZUOadbXZS");
        driver_image_ref = db_ref.child("Du27S4li10B9EhgT").child("cFySetWktfodbFKH");
        rider_name_ref = db_ref.child("Du27S4li10B9EhgT").child("mHGFSlASZUOadkhT");
        rider_image_ref = db_ref.child("Du27S4li10B9EhgT").child("gJYSetWktfodbFKH");

        rider_name_ref.setValue(AppPreferences.eaes_local(sp.getFirstName() + " " + sp.getLastName().trim()));
        rider_image_ref.setValue(AppPreferences.eaes_local(sp.getprofileimage_url()));
        getDriverImage();
        getRiderImage();
    }

    /**
     * Loads driver_image as a bitmap with Glide. When it is ready, the bitmap is stored and the
     * list is rebuilt so rows show it. Nothing happens for a null or blank URL or while finishing.
     * onLoadCleared leaves the stored bitmap in place.
     */
    private void getDriverImage() {
        AppUtils2.log(tag+"getDriverImage", driver_image);
        if (driver_image != null && !driver_image.trim().isEmpty() && !isFinishing()) {
            Glide.with(Chat.this)
                .asBitmap()
                .load(driver_image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        driver_bitmap = resource;
                        refreshMessages();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        }
    }

    /**
     * Re-reads the profile URL into rider_image, which post_chat also sends, then loads it the
     * same way as the driver's picture.
     */
    private void getRiderImage() {
        rider_image = sp.getprofileimage_url();
        if (rider_image != null && !rider_image.isEmpty() && !isFinishing()) {
            Glide.with(Chat.this)
                .asBitmap()
                .load(rider_image)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        rider_bitmap = resource;
                        refreshMessages();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        }
    }

    /**
     * push() writes the entry under a new unique child key. If the references were never built,
     * this branch rebuilds them and re-attaches the listeners instead.
     */
    private void post_chat( String chat_time, String chat_message) {

        CM cm = new CM(trip_id, mobilenumber, chat_time, chat_message, AppUtils2.nullCheck(rider_image, ""), null, null, false);
        if (trip_chats_ref != null) {
            trip_chats_ref.push().setValue(cm);
        } else {
            connectFirebaseDB();
            addChatListener();
        }
    }

    private void postRiderDetails() {
        if (rider_image_ref != null)
            rider_image_ref.setValue(AppPreferences.eaes_local("typing..."));
        if (rider_name_ref != null)
            rider_typing_ref.setValue(AppPreferences.eaes_local("typing..."));
    }

    /**
     * Hides the quick replies and writes the transformed marker on every keystroke, but schedules
     * only one clear at a time. Example: keys at 0, 500 and 1500 ms each write the marker, and the
     * single clear runs at 2000 ms. A key at 2100 ms writes again and schedules a clear at 4100
     * ms. The clear writes a raw empty string, which vlListnerTyping treats as "hide".
     */
    private void post_typing() {
        reclDefinedChats.setVisibility(View.GONE);
        if (rider_typing_ref != null) {
            rider_typing_ref.setValue(AppPreferences.eaes_local("typing..."));
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler = null;
                        rider_typing_ref.setValue("");
                    }
                }, 2000);
            }
        } else {
            connectFirebaseDB();
        }
    }

    /**
     * Removes any earlier paused listener first, so only one is ever attached. Each snapshot of
     * the message node keeps the text of the last child, in snapshot order, whose read flag is
     * false and whose daes_local type is "driver". Example: unread driver "A", rider "B", unread
     * driver "C" yields "C". A notification is posted only on API 26+, only while stopped, and
     * only when such text exists, and again on each change while those conditions still hold.
     */
    private void addOnPauseChatListener(){
        AppUtils2.log(tag+"addonpausechatlistener", "");
        removeOnPauseChatListeners();
        onPausedListener = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A value equal to the string "null" is treated as no data, the same as in the
                // other listeners.
                if(dataSnapshot.getValue()!=null && !dataSnapshot.getValue().equals("null")){
                        int current = 0;String notification_message = "";
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            CM cm = postSnapshot.getValue(CM.class);
                            current += 1;
                            String server_type = AppPreferences.daes_local(cm.svSNDCpJGp68X0ag);
                            AppUtils2.log(tag + "->" + current + ":read:", "" + cm.zPjl9dc88jPug8qj + ":type:" + server_type + ":istrue:" + server_type.equalsIgnoreCase("driver"));
                            if(!cm.zPjl9dc88jPug8qj && server_type.equalsIgnoreCase("driver")){
                                notification_message = AppPreferences.daes_local(cm.v4b1RhYa7BOeqcSA);
                            }
                        }
                        AppUtils2.log(tag+"-notification 1", ""+onStop+"->"+notification_message);
                        if (buildVersion >= Build.VERSION_CODES.O && onStop && !notification_message.isEmpty()) {
                            AppUtils2.log(tag+"-notification 2", ""+onStop+"->"+notification_message);
                            AppUtils2.createMainNotification(getApplicationContext(), driver_image, "", "Message from RideMate "+driver_name, notification_message, "", "", "", "Chat", "", "", "", "", "", "", Chat.class, "", "");
                        }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        if(trip_new_chats_ref!=null){
            trip_new_chats_ref.addValueEventListener(onPausedListener);
        }
    }

    /**
     * Does nothing until both the reference and the listener exist. The listener field is kept
     * afterwards, so a later add can remove it again.
     */
    private void removeOnPauseChatListeners(){
        AppUtils2.log(tag+"removeonpausechatlisteners", "");
        if (trip_new_chats_ref != null && onPausedListener != null) {
            trip_new_chats_ref.removeEventListener(onPausedListener);
        }
    }

    /**
     * Compares the stored type value as it is with eaes_local("driver") and
     * eaes_local("chat-agent"), newlines stripped and case ignored. A match therefore depends on
     * eaes_local producing the stored form for the same input. The child must exist, or
     * getValue().toString() throws, which is why the caller checks hasChild first.
     */
    private boolean isAgent(DataSnapshot dataSnapshot) {
        String chat_type = dataSnapshot.child("svSNDCpJGp68X0ag").getValue().toString();
        AppUtils2.log(tag + "-isAgent", ":server-enc:" + chat_type);
        AppUtils2.log(tag + "-isAgent", ":server-dec:" + AppPreferences.daes_local(chat_type));
        AppUtils2.log(tag + "-isAgent", ":app-driver:" + AppPreferences.eaes_local("driver"));
        AppUtils2.log(tag + "-isAgent", ":app-agent:" + AppPreferences.eaes_local("chat-agent"));
        boolean is_driver = chat_type.equalsIgnoreCase(AppPreferences.eaes_local("driver").replace("\n", ""));
        boolean is_agent = chat_type.equalsIgnoreCase(AppPreferences.eaes_local("chat-agent").replace("\n", ""));
        return (is_driver || is_agent);
    }

    /**
     * Detaches the paused listener and any earlier live listeners before creating new ones, so
     * repeated calls from onCreate, onResume and post_chat never double-attach. The message and
     * typing listeners are always attached. The driver picture and name listeners are attached
     * only for chat types other than "TRIPCHAT", where those values come from preferences or the
     * intent.
     */
    private void addChatListener() {
        AppUtils2.log(tag+"addchatlisteners", "");
        removeOnPauseChatListeners();
        if (trip_chats_ref != null && vlListner != null) trip_chats_ref.removeEventListener(vlListner);
        if (driver_typing_ref != null && vlListnerTyping != null) driver_typing_ref.removeEventListener(vlListnerTyping);
        if (driver_image_ref != null && vlImageListener != null) driver_image_ref.removeEventListener(vlImageListener);
        if (driver_name_ref != null && vlNameListener != null) driver_name_ref.removeEventListener(vlNameListener);
        vlListner = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.getValue()!=null && !dataSnapshot.getValue().equals("null")){
                        AppUtils2.log(tag + "msgs-changes", "1" + dataSnapshot.toString());
                        // New lists rather than cleared ones. refreshMessages below builds an
                        // adapter around them.
                        messages = new ArrayList<String>();
                        messages_times = new ArrayList<String>();
                        int_type = new ArrayList<Integer>();
                        is_read = new ArrayList<Boolean>();
                        for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                            AppUtils2.log(tag + "thisisit", "-1");
                            // Marks a message as read only while the screen is visible, and only
                            // for driver or agent messages. Each write changes the node, so this
                            // listener fires again and rebuilds once more with the new flag.
                            if(isActivityShowing) {
                                AppUtils2.log(tag + "thisisit", "-2");
                                if (postSnapshot.hasChild("zPjl9dc88jPug8qj")) {
                                    AppUtils2.log(tag + "thisisit", "-3");
                                    if (postSnapshot.hasChild("svSNDCpJGp68X0ag")) {
                                        AppUtils2.log(tag + "thisisit", "-4:chat_typekey:" + postSnapshot.child("svSNDCpJGp68X0ag").getValue().toString() + ":chat_typeval:" + AppPreferences.eaes_local("driver"));
                                        if (isAgent(postSnapshot)) {
                                            AppUtils2.log(tag + "thisisit", "-5");
                                            // mark the driver's or agent's message as read
                                            postSnapshot.child("zPjl9dc88jPug8qj").getRef().setValue(true);
                                        }
                                    }
                                }
                            }
                            AppUtils2.log(tag + "msgs-postSnapshot", "1" + postSnapshot.toString());
                            CM cm = postSnapshot.getValue(CM.class);
                            messages.add(AppPreferences.daes_local(cm.v4b1RhYa7BOeqcSA));
                            messages_times.add(AppUtils2.dateDiffChat(AppPreferences.daes_local(cm.qoKqsPPgGGMbZlVN)));
                            is_read.add(cm.zPjl9dc88jPug8qj);
                            String decrypted_call_type = AppPreferences.daes_local(cm.svSNDCpJGp68X0ag);
                            // Anything other than "rider" (case ignored) becomes type 1. Example:
                            // "driver" gives 1, "chat-agent" gives 1, and "Rider" gives 0.
                            int int_call_type = !decrypted_call_type.equalsIgnoreCase("rider") ? 1 : 0;
                            int_type.add(Integer.valueOf(int_call_type));
                        }
                        refreshMessages();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        if (trip_chats_ref != null) {
            trip_chats_ref.addValueEventListener(vlListner);
        }
        vlListnerTyping = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppUtils2.log(tag + "typing-changes", "1" + dataSnapshot);
                if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("null")) {
                    AppUtils2.log(tag + "typing-changes", "1" + dataSnapshot.getValue());
                    String this_text = dataSnapshot.getValue().toString();
                    // An empty value, as written by the 2-second clear, hides the subtitle. Any
                    // other value is shown after daes_local.
                    if (this_text.isEmpty()) {
                        txtDescription.setVisibility(View.GONE);
                        txtDescription.setText("");
                    } else {
                        txtDescription.setVisibility(View.VISIBLE);
                        txtDescription.setText(AppPreferences.daes_local(this_text));
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        vlImageListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppUtils2.log(tag + "image-changes", "1" + dataSnapshot);
                if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("null")) {
                    AppUtils2.log(tag + "image-changes", "1" + dataSnapshot.getValue());
                    String image_encrypted = dataSnapshot.getValue().toString();
                    AppUtils2.log(tag + "image-encryted", image_encrypted);
                    if (!AppUtils2.nullCheck(image_encrypted, "").isEmpty()) {
                        driver_image = AppPreferences.daes_local(image_encrypted);
                        // Reloads only when the transformed URL differs from the last one seen,
                        // then records it. Repeated snapshots with the same picture do not
                        // download again.
                        if (!prev_driver_image.equals(driver_image)) {
                            AppUtils2.log(tag + "image-decrypted", ":dont-download:" + image_encrypted);
                            getDriverImage();
                        } else {
                            AppUtils2.log(tag + "image-decrypted", ":download:" + image_encrypted);
                        }
                        prev_driver_image = driver_image;
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        vlNameListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppUtils2.log(tag + "name-changes", "1" + dataSnapshot);
                if (dataSnapshot.getValue() != null && !dataSnapshot.getValue().equals("null")) {
                    AppUtils2.log(tag + "name-changes", "1" + dataSnapshot.getValue());
                    String str_driver_name = dataSnapshot.getValue().toString();
                    AppUtils2.log(tag + "name-encrypted", str_driver_name);
                    if (!AppUtils2.nullCheck(str_driver_name, "").isEmpty()) {
                        driver_name = AppPreferences.daes_local(str_driver_name);
                        AppUtils2.log(tag + "name-decrypted", str_driver_name);
                        txtTitle.setText(driver_name);
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        if (driver_typing_ref != null) {
            driver_typing_ref.addValueEventListener(vlListnerTyping);
        }
        // chat_type keeps the default "TRIPCHAT" unless the chat_type extra was non-empty.
        if (!chat_type.equals("TRIPCHAT")) {
            if (driver_image_ref != null) {
                driver_image_ref.addValueEventListener(vlImageListener);
            }

            if (driver_name_ref != null) {
                driver_name_ref.addValueEventListener(vlNameListener);
            }
        }
    }

    /**
     * Attaches the paused listener first, then detaches the four live ones. It runs in both
     * onPause and onStop, and addOnPauseChatListener removes its earlier instance, so one paused
     * listener remains attached.
     */
    private void removeChatListeners(){
        AppUtils2.log(tag+"removechatlisteners", "");
        addOnPauseChatListener();
        if(trip_chats_ref!=null && vlListner!=null){
            trip_chats_ref.removeEventListener(vlListner);
        }
        if(driver_typing_ref!=null && vlListnerTyping!=null){
            driver_typing_ref.removeEventListener(vlListnerTyping);
        }
        if(driver_image_ref!=null &&   vlImageListener!=null){
            driver_image_ref.removeEventListener(vlImageListener);
        }
        if(driver_name_ref!=null && vlNameListener!=null){
            driver_name_ref.removeEventListener(vlNameListener);
        }
    }

    /*General Methods*/

    @Override
    public void onRequestPermissionsResult(
        int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }

    /**
     * Slides in only rows whose position is beyond the highest already animated. lastPosition
     * survives adapter rebuilds, so after a refresh only new rows move. Example: with positions
     * 0–4 shown, lastPosition is 4, and when a sixth message arrives only position 5 slides in.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Re-attaches the live listeners. Setting isActivityShowing here means the next snapshot marks
     * driver and agent messages read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        addChatListener();
        onStop = false;
        isActivityShowing = true;
        AppUtils2.log("thistheoverride", "onResume");
    }

    /**
     * onStop stays false here, so the paused listener attached by removeChatListeners stays silent
     * while the screen is only paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        removeChatListeners();
        onStop = false;
        isActivityShowing = false;
        AppUtils2.log("thistheoverride", "onPause");
    }

    /**
     * Setting onStop to true lets the paused listener raise notifications from now on.
     */
    @Override
    protected void onStop() {
        super.onStop();
        removeChatListeners();
        onStop = true;
        isActivityShowing = false;
        AppUtils2.log("thistheoverride", "onStop");
    }

    /**
     * removeChatListeners attaches the paused listener again, so removeOnPauseChatListeners must
     * follow it to leave nothing attached.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeChatListeners();
        removeOnPauseChatListeners();
        onStop = false;
        isActivityShowing = false;
        AppUtils2.log("thistheoverride", "onDestroy");
    }

    /**
     * Read once when the activity is constructed and compared with API 26 before posting
     * notifications.
     */
    int buildVersion = Build.VERSION.SDK_INT;

    /**
     * Item count comes from the captured mData. Time, type and read state come from the outer
     * parallel lists at the same position, so those lists must hold at least as many entries as
     * mData.
     */
    private class AdapterMessages extends RecyclerView.Adapter<AdapterMessages.myViewHolder> {
        private int selectedColor=0, deselectedColor=0;

        /**
         * FADE_DURATION grows with each scale animation within one adapter instance.
         * CONST_FADE_DURATION is its base and step source.
         */
        private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
        Context context; List<String> mData;
        public AdapterMessages(Context context, List<String> mData) {
            this.context = context; this.mData = mData;
        }

        @NonNull
        @Override
        public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v;
            v = LayoutInflater.from(context).inflate(R.layout.item_chat_linear,parent,false);
            return new AdapterMessages.myViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull AdapterMessages.myViewHolder holder, int position) {
            holder.text_message_time.setText(messages_times.get(position));
            holder.text_response_time.setText(messages_times.get(position));
            if( int_type.get(position) == 0){
                if(rider_bitmap!=null)
                    holder.imgRider.setImageBitmap(rider_bitmap);
                else
                    holder.imgRider.setImageResource(R.mipmap.icon_defaultuser);
                holder.imgTick2.setVisibility(is_read.get(position)?View.VISIBLE:View.GONE);
                holder.llDriver.setVisibility(View.GONE);
                holder.llRider.setVisibility(View.VISIBLE);
                holder.text_message_body.setText(messages.get(position));

            }
            else if( int_type.get(position) == 1){
                if(driver_bitmap!=null)
                    holder.imgDriver.setImageBitmap(driver_bitmap);
                else
                    holder.imgDriver.setImageResource(R.mipmap.icon_defaultuser);
                holder.llDriver.setVisibility(View.VISIBLE);
                holder.llRider.setVisibility(View.GONE);
                holder.text_message_response.setText(messages.get(position));
            }
            if (allowAnimation)
                setAnimation(holder.llDriver, position);
            AppUtils2.log(tag+"myposition", position+" => "+getItemCount());
            // The newest row is scaled in when it is unread or comes from the other side. Both
            // text views are animated, and only the visible one shows it.
            if(position == getItemCount()-1 && (!is_read.get(position)||int_type.get(position) == 1)) {
                setScaleAnimation(holder.text_message_response);
                setScaleAnimation(holder.text_message_body);
            }
        }

        /**
         * Grows the view from its centre, from zero to full size. Duration trace: the first call
         * uses 400 ms and then sets 600; the second uses 600 and sets 800; the third uses 800,
         * resets because 800 > 750, and sets 400 + 200 = 600. A new adapter starts again at 400.
         */
        private void setScaleAnimation(View view) {
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(FADE_DURATION);
            view.startAnimation(anim);
            if(FADE_DURATION > 750) {
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION += CONST_FADE_DURATION/2;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Caches the row's views once per holder. imgDriver is the view with the
         * imgDriverLogistics id.
         */
        public class myViewHolder extends RecyclerView.ViewHolder{
            LinearLayout llDriver, llRider;
            ImageView imgTick2, imgRider, imgDriver;
            TextView text_message_body, text_message_response, text_message_time, text_response_time;
            public myViewHolder(View v) {
                super(v);
                llDriver = v.findViewById(R.id.llDriver);
                llRider = v.findViewById(R.id.llRider);
                imgTick2 = v.findViewById(R.id.imgTick2);

                imgRider = v.findViewById(R.id.imgRider);
                imgDriver = v.findViewById(R.id.imgDriverLogistics);

                text_message_body = v.findViewById(R.id.text_message_body);
                text_message_response = v.findViewById(R.id.text_message_response);
                text_message_time = v.findViewById(R.id.text_message_time);
                text_response_time = v.findViewById(R.id.text_response_time);
            }


        }
    }
}
