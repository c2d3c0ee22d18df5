/*
 * Shows the details of a booked movie or event ticket, filled from the launching intent's extras.
 * onCreate runs getData, then getViews, then setData, so extras and views are both ready before
 * anything is bound. It also restores the trailer position before setData, so an inline VideoView
 * trailer can resume from it. setData picks an event layout, which lists tickets parsed from a
 * JSON string, or a movie layout, which posts a request to the server for show dates and promo
 * settings that later drive recalculatePrice. Tapping the poster plays the trailer in an
 * ExoPlayer, and the footer button hands the venue coordinates to a ride-booking screen. The map
 * fragment marks the venue once it is ready, and a broadcast with method "TOA-PRODUCTS" closes the
 * activity.
 */
package com.norvebex.littlecabrider.movies;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvebex.littlecabrider.HSStarboyNew;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.ViewNotificationActivity;
import com.norvebex.littlecabrider.movies.adapters.Step2_AdapterMovieScreen;
import com.norvebex.littlecabrider.movies.adapters.UniversalMoviesCategoriesAdapter;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.restaurants.adapters.Step1_AdapterOrderHistory;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step3_TicketDetails extends AppCompatActivity implements OnMapReadyCallback {

    ImageView imgMovieImageBig, imgIcon, imgPlay;
    LinearLayout llEventLocation, llEventDetails, llProductDiscount;
    LinearLayout llMovieDetails, llFooter;
    TextView txtTitle, txtDescription, txtShowTime, txtViewMore, txtPercentageOffer, txtMovieProviderName, txtVenue, txtTotal, txtBookingRef, txtTickets, txtProductDiscount, txtSeatsBookedLabel, txtMoviePercentageOffer, txtSpecialScreenPrice;
    public TextView txtOkay, txtMessage;
    CardView cardMoviePercentageOffer;
    RecyclerView reclCategories, reclScreens, reclTickets;
    AppPreferences preference;
    VideoView mVideoView;
    PlayerView playerView;
    MediaController controller;
    /**
     * Trailer position in milliseconds, restored from the saved state under PLAYBACK_TIME and used
     * by initializePlayer's onPrepared seek.
     */
    private int mCurrentPosition = 0;
    private static final String PLAYBACK_TIME = "play_time";

    public String StartTime = "", EndTime = "", Location = "", Performers = "", OrganiserID = "";
    String MovieID = "", TicketID = "", MovieName = "", Actors = "", Director = "", CensorRating = "";
    double Duration = 0.00;
    public String MovieImageSmall = "";
    String MovieImageBig = "", MovieTrailer = "", Description = "", MovieTimeings = "";
    String MovieProviderLogo = "", MovieProviderName = "", Wallet = "", RestaurantID = "";
    String Seats = "", SeatsBooked = "", BookingID = "";
    Double lat = 0.00, longi = 0.00;
    /**
     * getData replaces this default with the "category" extra, which is null when the extra is
     * missing; setData's null check then sends a null category down the movie path.
     */
    String category = "MOVIES";
    public String LocationName = "";

    //event extras
    String BookedTickets = "";
    /**
     * Lowered by promo_amount on each recalculatePrice call, so repeated calls keep subtracting.
     */
    double totalCartPrice = 0.00;

    //calendar items
    Calendar calendar;

    GoogleMap gMap;
    Marker marker;

    //Moviesextras
    Step2_AdapterMovieScreen adapterMovieScreen;
    List<UniversalList> listScreens;
    public String ScreenID = "", ScreenName = "", ShowID = "", ShowTime = "";
    /**
     * MaxPromoAmount, PromoAmount and MinPromoAmount start at 0 and are overwritten only by keys
     * present in a successful getMovieScreens response.
     */
    public double TicketPrice = 0.00, SpecialTicketPrice = 0.00, Total = 0.00, MaxPromoAmount, PromoAmount, MinPromoAmount;
    public String PromoType = "", ScreenDescription = "";
    public String MovieProviderID = "", Tickets = "", Push_PromoCode = "", currency = "";
    public double promo_amount = 0.00;
    public TextView txtScreenPrice;

    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ticketdetails);
        getData();
        getViews();
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        setData();
        setListeners();
        initToolbar();
        listenCode();
        initMap();
    }

    // builds a list of the next seven days, the first one selected
    private void setMovieDates() {
        // Entries are built for today and the next six days, with i added to today's date each
        // time, and only index 0 is marked selected.
        List<UniversalList> listDays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            // dayName pairs the English short weekday with the day number, e.g. "Tue 5", and
            // monthDay pairs the short month with it, e.g. "Mar 5"; the monthDay shape matches
            // ShowDate in getMovieScreens.
            String dayName = new SimpleDateFormat("EE", Locale.ENGLISH).format(calendar.getTime()) + " " + calendar.get(Calendar.DAY_OF_MONTH);
            String monthDay = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime()) + " " + calendar.get(Calendar.DAY_OF_MONTH);

            UniversalList obj = new UniversalList();
            obj.unique_id = "1";
            obj.title = dayName;
            obj.desc = monthDay;
            obj.type = dayName;
            obj.categories = dayName;
            obj.is_offline = false;
            obj.is_selected = i == 0;
            listDays.add(obj);
        }
        refreshDaysList(listDays);
    }

    /**
     * Missing string extras come through as null, which is why the later checks go through
     * AppUtils2.nullCheck. Latitude and Longitude default to 0, which setData() reads as having no venue
     * location.
     */
    private void getData() {
        preference = new AppPreferences(getApplicationContext());
        controller = new MediaController(this);
        Intent intent = getIntent();
        if (intent != null) {
            AppUtils2.log_intent(intent);
            Wallet = intent.getStringExtra("Wallet");
            AppUtils2.log("get-Wallet", "" + Wallet);
            SeatsBooked = intent.getStringExtra("Seats");
            BookedTickets = intent.getStringExtra("BookedTickets");
            lat = intent.getDoubleExtra("Latitude", 0.00);
            longi = intent.getDoubleExtra("Longitude", 0.00);
            LocationName = intent.getStringExtra("LocationName");
            RestaurantID = intent.getStringExtra("RestaurantID");
            BookingID = intent.getStringExtra("BookingID");
            MovieID = intent.getStringExtra("MovieID");
            TicketID = intent.getStringExtra("TicketID");
            MovieProviderID = intent.getStringExtra("MovieProviderID");
            MovieName = intent.getStringExtra("MovieName");
            MovieProviderLogo = intent.getStringExtra("MovieProviderLogo");
            MovieProviderName = intent.getStringExtra("MovieProviderName");
            ShowTime = intent.getStringExtra("ShowTime");
            Tickets = intent.getStringExtra("Tickets");
            Actors = intent.getStringExtra("Actors");
            Director = intent.getStringExtra("Director");
            CensorRating = intent.getStringExtra("CensorRating");
            // Unlike the other numeric extras, Duration falls back to 90 instead of 0.
            Duration = intent.getDoubleExtra("Duration", 90.00);
            MovieImageSmall = intent.getStringExtra("MovieImageSmall");
            MovieImageBig = intent.getStringExtra("MovieImageBig");
            MovieTrailer = intent.getStringExtra("MovieTrailer");
            Description = intent.getStringExtra("Description");
            category = intent.getStringExtra("category");
            MovieTimeings = intent.getStringExtra("MovieTimeings");
            Total = intent.getDoubleExtra("Total", 0.00);
            AppUtils2.log("step3-MovieTrailer", MovieTrailer);
            AppUtils2.log("step3-SeatsBooked", SeatsBooked);
            AppUtils2.log("step3-BookedTickets", BookedTickets);
            AppUtils2.log("MovieImageBig", "" + MovieImageBig);
        }
        // This currency feeds the price labels; setData's total and refreshTickets read their
        // currency from the preferences separately.
        currency = preference.getStarboyUserCurrency();
    }

    UniversalMoviesCategoriesAdapter pci;

    /**
     * Builds the screen description, discount labels and per-ticket price from the promo fields
     * set by getMovieScreens and from TicketPrice. Example with PromoType "P", PromoAmount 15,
     * TicketPrice 450 and MaxPromoAmount 50: 450 × 0.15 = 67.5, rounded up to 68, capped to 50, so
     * SpecialTicketPrice becomes 400. Any other PromoType uses PromoAmount itself as the discount
     * before the same rounding and caps.
     */
    public void recalculatePrice(UniversalList obj) {

        String s = AppUtils2.nullCheck(obj.ScreenDescription, "");
        if (!s.isEmpty()) {
            //show
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(obj.ScreenDescription);
        } else {
            // gone
            txtMessage.setText("");
            txtMessage.setVisibility(View.GONE);
        }

        // With no positive PromoAmount, promo_amount is left at its earlier value and only the
        // discount row is hidden.
        if (PromoAmount > 0.00) {
            promo_amount = PromoAmount;
            //show
            String percentageOff = "" + AppUtils2.formatBeautifulNumberDouble(promo_amount);

            if (PromoType.equalsIgnoreCase("P")) {
                promo_amount = TicketPrice * (PromoAmount / 100);
                percentageOff += "% Off";
            } else {
                percentageOff = "Upto " + currency + percentageOff + " Off";
            }
            // Rounding up happens before both caps. A MaxPromoAmount left at 0, because the
            // response lacked it, caps the discount to 0 and takes the no-discount branch below.
            promo_amount = Math.ceil(promo_amount);

            if (promo_amount > MaxPromoAmount) {
                promo_amount = MaxPromoAmount;
            }

            // The second cap keeps the discounted price from going below zero.
            if (promo_amount > TicketPrice) {
                promo_amount = TicketPrice;
            }

            llProductDiscount.setVisibility(View.VISIBLE);


            // The footnote names the minimum ticket price when one is set and otherwise the
            // maximum discount.
            if (MinPromoAmount > 0.00) {
                txtProductDiscount.setText("Valid on tickets above " + currency + " " + AppUtils2.formatBeautifulNumberDouble(MinPromoAmount));
            } else {
                txtProductDiscount.setText("Valid up to " + currency + " " + AppUtils2.formatBeautifulNumberDouble(MaxPromoAmount));
            }

            // show
            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(promo_amount));

            // SpecialTicketPrice is recomputed only here. In the else branch it keeps its previous
            // value, and the buy button text below still shows it.
            if (promo_amount > 0.00) {
                SpecialTicketPrice = TicketPrice - promo_amount;
                txtScreenPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                txtScreenPrice.setVisibility(View.VISIBLE);

                // show
                txtMoviePercentageOffer.setText(percentageOff);
                cardMoviePercentageOffer.setVisibility(View.VISIBLE);

                txtSpecialScreenPrice.setVisibility(View.VISIBLE);
                txtSpecialScreenPrice.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(SpecialTicketPrice));

            } else {
                txtScreenPrice.setPaintFlags(txtScreenPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                txtSpecialScreenPrice.setVisibility(View.GONE);
                cardMoviePercentageOffer.setVisibility(View.GONE);
                txtMoviePercentageOffer.setText(percentageOff);
            }

            // show
            txtScreenPrice.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(TicketPrice));
            txtOkay.setText("Buy Tickets @ " + currency + " " + AppUtils2.formatBeautifulNumberDouble(SpecialTicketPrice) + " each");

            //show
            txtPercentageOffer.setText(percentageOff);

        } else {
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }

        totalCartPrice -= promo_amount;
    }

    /**
     * Binds view references from layout_ticketdetails; all later methods assume these are set, so
     * it must run before setData and setListeners.
     */
    private void getViews() {
        llEventLocation = findViewById(R.id.llEventLocation);
        llMovieDetails = findViewById(R.id.llMovieDetails);
        llEventDetails = findViewById(R.id.llEventDetails);
        reclTickets = findViewById(R.id.reclTickets);
        txtVenue = findViewById(R.id.txtVenue);
        llFooter = findViewById(R.id.llFooter);
        txtBookingRef = findViewById(R.id.txtBookingRef);
        txtTotal = findViewById(R.id.txtTotal);
        txtTickets = findViewById(R.id.txtTickets);
        txtSeatsBookedLabel = findViewById(R.id.txtSeatsBookedLabel);
        cardMoviePercentageOffer = findViewById(R.id.cardMoviePercentageOffer);
        txtMoviePercentageOffer = findViewById(R.id.txtMoviePercentageOffer);
        txtShowTime = findViewById(R.id.txtShowTime);
        txtSpecialScreenPrice = findViewById(R.id.txtSpecialScreenPrice);
        llProductDiscount = findViewById(R.id.llProductDiscount);
        txtProductDiscount = findViewById(R.id.txtProductDiscount);
        txtPercentageOffer = findViewById(R.id.txtPercentageOffer);
        txtViewMore = findViewById(R.id.txtViewMore);
        playerView = findViewById(R.id.video_view);
        imgPlay = findViewById(R.id.imgPlay);
        txtMessage = findViewById(R.id.txtMessage);
        mVideoView = findViewById(R.id.videoview);
        txtScreenPrice = findViewById(R.id.txtScreenPrice);
        reclCategories = findViewById(R.id.reclCategories);
        imgIcon = findViewById(R.id.imgIcon);
        imgMovieImageBig = findViewById(R.id.imgMovieImageBig);
        reclScreens = findViewById(R.id.reclScreens);
        txtTitle = findViewById(R.id.txtTitle);
        txtDescription = findViewById(R.id.txtDescription);
        txtOkay = findViewById(R.id.txtOkay);
        txtMovieProviderName = findViewById(R.id.txtMovieProviderName);
    }

    private void enablePlayTrailer() {
        imgPlay.setVisibility(View.VISIBLE);
    }

    private void disablePlayTrailer() {
        imgPlay.setVisibility(View.GONE);
    }


    private void showVideoPlayer() {
        playerView.setVisibility(View.VISIBLE);
    }

    private void removeVideoPlayer() {
        playerView.setVisibility(View.GONE);
    }

    /**
     * Plays the trailer over the poster in a new ExoPlayer built on the application context, and
     * hides the play icon. Each call releases any earlier player before building another, and
     * releasePlayer() only stops the latest one.
     */
    private void initalizeExoPlayer() {
        // The PlayerView is shown before the new player is attached.
        showVideoPlayer();
        if (player != null) {
            player.release();
        }
        player = new ExoPlayer.Builder( /* context= */getApplicationContext()).build();
        AppUtils2.log("MovieTrailer", MovieTrailer);
        MediaItem mediaItem = MediaItem.fromUri(getMedia(MovieTrailer));

        player.setMediaItem(mediaItem);
        player.prepare();

        // The player view is hidden only when playback ends or when the cause of the error is an
        // HTTP data source failure; other errors leave it on screen.
        Player.Listener playerListener = new Player.Listener() {

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                if (playbackState == ExoPlayer.STATE_ENDED) {
                    removeVideoPlayer();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Throwable cause = error.getCause();
                if (cause instanceof HttpDataSource.HttpDataSourceException) {
                    // An HTTP error occurred.
                    removeVideoPlayer();
                }
            }
        };


        player.addListener(playerListener);
        player.play();
        // The player is attached to the view after play() is requested.
        playerView.setPlayer(player);

        //hide
        imgPlay.setVisibility(View.GONE);
    }

    private void makeVideoPlayerFullScreen() {
    }

    private void removeVideoplayFullScreen() {
    }

    private void setListeners() {
        imgMovieImageBig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MovieTrailer comes straight from the intent and may be null.
                if (AppUtils2.nullCheck(MovieTrailer, "").isEmpty()) {
                    AppUtils2.showToast(Step3_TicketDetails.this, "No trailer available");
                } else {
                    initalizeExoPlayer();
                }
            }
        });


        llEventLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the venue coordinates from the intent, which are 0,0 when the extras were
                // absent.
                AppUtils2.openMapsNavigation(Step3_TicketDetails.this, lat, longi);
            }
        });

        //expand the view
        txtViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any limit below 5 counts as collapsed, so the toggle switches between 2 lines
                // and 100 lines.
                if (txtDescription.getMaxLines() < 5) {
                    txtViewMore.setText("View Less");
                    txtDescription.setMaxLines(100);
                } else {
                    txtViewMore.setText("View More");
                    txtDescription.setMaxLines(2);
                }
            }
        });


        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Both outcomes of the Play Services check open HSStarboyNew.
                intent = new Intent(getApplicationContext(), AppUtils2.checkPlayServices(Step3_TicketDetails.this) ? HSStarboyNew.class : HSStarboyNew.class);
                intent.putExtra("starboy_ride_with_dest", "");
                intent.putExtra("place_name", MovieProviderName);
                // The venue is sent as a single "lat,longi" string, e.g. "-1.28,36.82".
                intent.putExtra("place_ll", lat + "," + longi);
                startActivity(intent);
            }
        });
    }


    /**
     * Fills the views from the intent values and chooses the event or movie layout. A non-empty
     * large image URL is loaded into the poster. An empty one, or any exception while loading,
     * switches to initializePlayer, which hides the poster and plays the trailer inline.
     */
    private void setData() {
        try {
            if (AppUtils2.nullCheck(MovieTrailer, "").isEmpty()) {
                disablePlayTrailer();
            }

            if (!AppUtils2.nullCheck(BookingID, "").isEmpty()) {
                txtBookingRef.setText("Booking Ref #" + BookingID);
            } else {
                txtBookingRef.setVisibility(View.GONE);
            }
            if (!AppUtils2.nullCheck(MovieImageBig, "").isEmpty()) {
                AppUtils2.log("MovieImageBig-if", "initializePlayer");
                Glide
                        .with(this)
                        .load(MovieImageBig)
                        .listener(new RequestListener<Drawable>() {
                            // Both listener methods return false, so Glide still handles the
                            // failure or sets the loaded image itself; they only add logging.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                AppUtils2.log("MovieImageBig-onLoadFailed", e.getMessage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                AppUtils2.log("MovieImageBig-onResourceReady", "success");
                                return false;
                            }
                        })
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imgMovieImageBig);
            } else {
                AppUtils2.log("MovieImageBig-else", "initializePlayer");
                initializePlayer();
            }
        } catch (Exception e) {
            AppUtils2.log("MovieImageBig-Exception", e.getMessage());
            initializePlayer();
        }

        // Overwritten further down with "Book A Ride", which is the text the user sees.
        txtOkay.setText("Buy Ticket");

        controller.setMediaPlayer(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.pause();

        // Falls back to the bundled poster icon when the small image fails to load.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(MovieImageSmall).error(R.mipmap.icon_movie_poster);
        requestBuilder.into(imgIcon);

        txtTitle.setText(MovieName);
        txtMovieProviderName.setText(MovieProviderName);
        txtDescription.setText(Description);
        txtOkay.setText("Book A Ride");
        txtShowTime.setText(ShowTime);
        txtTotal.setText(preference.getStarboyUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(Total));
        // Only counts above one give the plural label; anything else, including a count of 0, gets
        // "Ticket Booked".
        String s = AppUtils2.getInteger(Tickets) > 1 ? " Tickets Booked" : " Ticket Booked";
        txtTickets.setText(Tickets + s);
        //Show tickets and price
        txtScreenPrice.setText(Html.fromHtml(AppUtils2.nullCheck(SeatsBooked, "")));
        AppUtils2.log("MovieImageBig", ":category:" + TicketID + ":AppConstants2.intent_events:" + AppConstants2.intent_events);

        // Only an exact match with AppConstants2.intent_events gives the event layout; anything
        // else, including a missing category, gets the movie layout and a server request.
        if (AppUtils2.nullCheck(category, "").equals(AppConstants2.intent_events)) {
            //Event setup
            txtSeatsBookedLabel.setVisibility(View.GONE);

            txtScreenPrice.setVisibility(View.GONE);
            llMovieDetails.setVisibility(View.GONE);
            llEventDetails.setVisibility(View.VISIBLE);
            //tickets
            txtVenue.setText(LocationName);
            //Booked Tickets
            processTickets(BookedTickets);
            llEventLocation.setVisibility(View.VISIBLE);
            AppUtils2.log("MovieImageBig", ":TicketID:" + TicketID);
        } else {
            //Movie setup
            getMovieScreens();
            llEventDetails.setVisibility(View.GONE);
            llMovieDetails.setVisibility(View.VISIBLE);
        }

        // The footer is hidden only when both coordinates are exactly 0, the defaults getData uses
        // for missing extras.
        if (lat == 0.00 && longi == 0.00) {
            llFooter.setVisibility(View.GONE);
        }
    }


    /**
     * Turns the BookedTickets JSON array into ticket rows numbered from 1, each taking TicketCode
     * as its id and ScreenName as its title, with all prices zeroed. A null or malformed string
     * ends in the empty catch and no ticket list is set.
     */
    private void processTickets(String details) {
        try {
            JSONArray jsonArray = new JSONArray(details);
            List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> listItems = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                //create a new ticket
                com.norvebex.littlecabrider.restaurants.utils.UniversalList obj = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
                obj.type = "Ticket #" + (i + 1);
                obj.unique_id = jsonArray.getJSONObject(i).optString("TicketCode", "");
                obj.RestaurantID = "";
                obj.logo = "2131755168";
                obj.title = jsonArray.getJSONObject(i).optString("ScreenName", "");
                obj.time = "";
                obj.trip_id = "";
                obj.desc = MovieName;
                obj.price = 0.00;
                obj.totalCartPrice = 0.00;
                obj.delivery_charge = 0.00;
                listItems.add(obj);
            }
            refreshTickets(listItems);

        } catch (Exception e) {
        }
    }

    Step1_AdapterOrderHistory adapterOrderHistoryItems;

    /**
     * Shows the tickets in a vertical list through the restaurant order-history adapter, using a
     * null first argument and this activity as its host.
     */
    private void refreshTickets(List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> data) {
        AppUtils2.log("myadapters-setup", "22");

        LinearLayoutManager HomeLinearLayoutOrderHistoryItemsManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        reclTickets.setHasFixedSize(true);
        reclTickets.setLayoutManager(HomeLinearLayoutOrderHistoryItemsManager);

        adapterOrderHistoryItems = new Step1_AdapterOrderHistory(null, Step3_TicketDetails.this, data, preference.getUserCurrency());
        reclTickets.setAdapter(adapterOrderHistoryItems);
    }


    /**
     * Opens ViewNotificationActivity with the QR image URL and string. The title gets " Ticket"
     * appended, so "Gold" becomes "Gold Ticket". All the routing extras are left empty.
     */
    public void viewTicket(String qrcode, String title, String message, String QRString) {
        Intent intent = new Intent(getApplicationContext(), ViewNotificationActivity.class);
        //Push image needs to open in full screen
        intent.putExtra("title", title + " Ticket");
        intent.putExtra("message", message);
        intent.putExtra("image_url", qrcode);
        intent.putExtra("QRString", QRString);

        /*here this fields are the ones that determine if the qrcode shows
         * in the viewnotification activity*/
        intent.putExtra("ScreenToOpen", "");
        intent.putExtra("formid", "");
        intent.putExtra("Push_ParentRestaurantID", "");
        intent.putExtra("RestaurantID", "");
        intent.putExtra("ProductID", "");
        intent.putExtra("PromoCode", "");

        intent.putExtra("ImageType", "");
        intent.putExtra("downloadViewForSharing", true);
        startActivity(intent);
    }

    /**
     * Rebuilds listScreens from a JSON array of shows. Each element is added even without
     * ScreenName, in which case it has an empty title and no other fields. Elements parsed before
     * an exception stay in the list.
     */
    public void refreshScreens(String details) {
        listScreens = new ArrayList<>();
        AppUtils2.log("refreshScreens-MovieTimeings", details);
        try {

            JSONArray jsonArray = new JSONArray(details);
            // scan through all the results
            for (int i = 0; i < jsonArray.length(); i++) {
                UniversalList obj = new UniversalList();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                obj.title = "";
                if (jsonObject.has("ScreenName")) {
                    obj.title = jsonObject.getString("ScreenName");
                    obj.ScreenName = jsonObject.getString("ScreenName");
                    if (jsonObject.has("ShowTime")) {
                        // The type label combines time and screen, e.g. "7:00 PM on Screen 1".
                        obj.type = jsonObject.getString("ShowTime") + " on " + obj.title;
                    }

                    if (jsonObject.has("ScreenID")) {
                        obj.ScreenID = jsonObject.getString("ScreenID");
                    }

                    if (jsonObject.has("TicketPrice")) {
                        obj.TicketPrice = jsonObject.getDouble("TicketPrice");
                    }

                    if (jsonObject.has("ShowID")) {
                        obj.ShowID = jsonObject.getString("ShowID");
                    }

                    if (jsonObject.has("ShowTime")) {
                        obj.ShowTime = jsonObject.getString("ShowTime");
                    }

                    if (jsonObject.has("ScreenName")) {
                        obj.title = jsonObject.getString("ScreenName");
                    }

                    if (jsonObject.has("ScreenDescription")) {
                        obj.ScreenDescription = jsonObject.getString("ScreenDescription");
                    }

                    // MovieProviderID and RestaurantID are taken from the response only while
                    // MovieProviderID is still empty; once an element supplies it, later elements
                    // skip this block.
                    if (AppUtils2.nullCheck(MovieProviderID, "").isEmpty()) {
                        if (jsonObject.has("MovieProviderID")) {
                            MovieProviderID = jsonObject.getString("MovieProviderID");
                        }

                        if (jsonObject.has("RestaurantID")) {
                            RestaurantID = jsonObject.getString("RestaurantID");
                        }
                    }
                }

                AppUtils2.log("refreshScreens-title", obj.title);
                listScreens.add(obj);
            }

            //load data
            AppUtils2.log("refreshScreens", "22");

            LinearLayoutManager HomeLinearLayoutMovieDatesManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            reclScreens.setHasFixedSize(true);
            reclScreens.setLayoutManager(HomeLinearLayoutMovieDatesManager);

        } catch (Exception e) {
            AppUtils2.logError("refreshScreens-MovieTimeings", e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils2.log("step2_movies", "1");

    }


    /**
     * Sends a request through the shared queue, tagged with the application context. When no
     * network is available it shows a toast and drops the request.
     */
    public void callServer(StringRequest jsonArrayRequest) {
        if (AppUtils2.isNetworkAvailable(this)) {
            jsonArrayRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", RequestQueueManager.getInstance(this).getRequestQueue() + "");
            RequestQueueManager.getInstance(this).addToRequestQueue(jsonArrayRequest);
        } else {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }
    }


    /**
     * Asks the server for the movie's show dates and promo settings for today. The JSON body is
     * Base64-encoded and sent through AppUtils2.getParams as a form parameter.
     */
    public final void getMovieScreens() {
        calendar = Calendar.getInstance();

        // ShowDate is today's short English month and day, e.g. "Mar 5", the same shape
        // setMovieDates uses for its desc.
        String ShowDate = new SimpleDateFormat("MMM", Locale.ENGLISH).format(calendar.getTime()) + " " + calendar.get(Calendar.DAY_OF_MONTH);


        final JSONObject obj = new JSONObject();
        try {
            // The request body carries the form id, a nested GetMovies object with provider, movie
            // and date, and the common tags added by AppUtils2.addCommonTags.
            obj.put("FormID", "GETMOVIESDETAILS");

            JSONObject getMovieObj = new JSONObject();
            getMovieObj.put("MovieProviderID", MovieProviderID);
            getMovieObj.put("MovieID", MovieID);
            getMovieObj.put("ShowDate", ShowDate);

            obj.put("GetMovies", getMovieObj);

            AppUtils2.addCommonTags(obj, preference);

        } catch (JSONException e) {
            AppUtils2.log("getmoviescreen-exception", "" + obj.toString());
        }
        AppUtils2.log("getmoviescreen-call", "" + obj.toString());
        String obj_call = AppUtils2.getBase64(obj.toString());

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://rider-api.example/Rider/Rider.aspx",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils2.log("getmoviescreen-resp-1", "" + response);
                        // The response is first passed through AppPreferences.daes and then Base64-decoded.
                        // Only the first element of the resulting JSON array is used.
                        response = AppPreferences.daes(response);
                        AppUtils2.log("getmoviescreen-resp-2", "" + response);
                        String message = "";

                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getmoviescreen-resp-3", "" + response);
                        try {
                            JSONArray jArray = new JSONArray(response);
                            JSONObject jsonObject = jArray.getJSONObject(0);

                            // A response without Status is treated as "000", the success case.
                            String Status = jsonObject.has("Status") ? jsonObject.getString("Status") : "000";

                            if (Status.equals("000")) {

                                if (jsonObject.has("MaxPromoAmount")) {
                                    MaxPromoAmount = jsonObject.getDouble("MaxPromoAmount");
                                }

                                if (jsonObject.has("MinPromoAmount")) {
                                    MinPromoAmount = jsonObject.getDouble("MinPromoAmount");
                                }

                                if (jsonObject.has("PromoAmount")) {
                                    PromoAmount = jsonObject.getDouble("PromoAmount");
                                }

                                if (jsonObject.has("PromoType")) {
                                    PromoType = jsonObject.getString("PromoType");
                                }

                                if (jsonObject.has("PromoCode")) {
                                    Push_PromoCode = jsonObject.getString("PromoCode");
                                }

                                if (jsonObject.has("MovieDates")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("MovieDates");
                                    List<UniversalList> listItems = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // This obj is one date entry from MovieDates, not the
                                        // request body of the same name outside the listener.
                                        JSONObject obj = jsonArray.getJSONObject(i);
                                        //create a new date entry
                                        UniversalList obj2 = new UniversalList();
                                        obj2.unique_id = "";

                                        if (obj.has("ShowDates")) {
                                            // The ShowDates value is copied to every label field
                                            // of the entry.
                                            obj2.unique_id = obj.getString("ShowDates");
                                            obj2.title = obj2.unique_id;
                                            obj2.desc = obj2.unique_id;
                                            obj2.type = obj2.unique_id;
                                            obj2.categories = obj2.unique_id;
                                        }

                                        obj2.MovieTimeings = "";
                                        if (obj.has("ShowDetails")) {
                                            JSONArray jsonArray3 = obj.getJSONArray("ShowDetails");
                                            // The show details for the date are kept as a JSON
                                            // string, in the same array shape that refreshScreens
                                            // parses.
                                            obj2.MovieTimeings = jsonArray3.toString();
                                        }
                                        listItems.add(obj2);
                                    }

                                    //load data
                                    refreshDaysList(listItems);
                                }
                            } else if (Status.equals("091")) {
                                // Status "091" shows the not-found view with the server message,
                                // or with empty text when the response has none. Status "092"
                                // falls back to a fixed text. Any other status is ignored.
                                message = jsonObject.has("Message") ? jsonObject.getString("Message") : "";
                                AppUtils2.notFoundViewAdd(Step3_TicketDetails.this, R.mipmap.popcorn_avator, message);
                            } else if (Status.equals("092")) {
                                message = jsonObject.has("Message") ? jsonObject.getString("Message") : "We unfortunately couldn't find a Movie for you at the moment";
                                AppUtils2.notFoundViewAdd(Step3_TicketDetails.this, R.mipmap.popcorn_avator, message);
                            }

                        } catch (JSONException e) {
                            AppUtils2.log("getmovies-exception", "" + e.getMessage());
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, so the screen keeps its defaults.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The Base64 body is sent as a form parameter under the "MOVIES" label.
                return AppUtils2.getParams(Step3_TicketDetails.this, "MOVIES", obj_call);
            }
        };
        // 7000 ms timeout, one retry, backoff multiplier 1.0.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        callServer(jsonObjectRequest);
    }


    private void initToolbar() {
        ImageView imgBack = findViewById(R.id.imgBack);
        TextView txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        txtToolbarTitle.setText(MovieName);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Below API 24 the VideoView is paused explicitly before releasePlayer stops it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mVideoView.pause();
        }
        // releasePlayer only stops the ExoPlayer; the instance is kept until onDestroy releases it
        // and clears the field.
        releasePlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the VideoView position, which onCreate reads back before setData so that
        // initializePlayer can resume from it.
        outState.putInt(PLAYBACK_TIME, mVideoView.getCurrentPosition());
    }

    /**
     * Plays the trailer inline in the VideoView in place of the hidden poster. Playback starts
     * only once the video is prepared, at the restored position when there is one.
     */
    private void initializePlayer() {
        //Hide the big image
        imgMovieImageBig.setVisibility(View.GONE);

        //Parse uri from string
        Uri videoUri = getMedia(MovieTrailer);

        mVideoView.setVideoURI(videoUri);


        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                if (mCurrentPosition > 0) {
                    mVideoView.seekTo(mCurrentPosition);
                } else {
                    // Skipping to 1 shows the first frame of the video.
                    mVideoView.seekTo(1);
                }
                mVideoView.start();
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the video rewinds to the start without restarting.
                mVideoView.seekTo(0);
            }
        });


    }

    /**
     * Stops both players; any exception thrown while stopping is swallowed so the lifecycle
     * callbacks keep running.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stop();
            }

            if (mVideoView != null) {
                mVideoView.stopPlayback();
            }

        } catch (Exception e) {

        }
    }

    private Uri getMedia(String mediaName) {
        if (URLUtil.isValidUrl(mediaName)) {
            // media name is an external URL.
            return Uri.parse(mediaName);
        } else {
            // media name is a raw resource embedded in the app.
            return Uri.parse("android.resource://" + getPackageName() +
                    "/raw/" + mediaName);
        }
    }


    //Register broadcast receiver
    private void listenCode() {
        // Only broadcasts with this action reach the receiver.
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.craft.little.code");
        AppUtils2.registerReceiver(this, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String TransactionText, method;

                // The "message" extra is read but not used.
                intent.getStringExtra("message");
                TransactionText = intent.getStringExtra("message2");
                method = intent.getStringExtra("method");

                AppUtils2.log("mybroadcast", method + "-" + TransactionText);


                // A missing method becomes "", which falls to default; only "TOA-PRODUCTS" closes
                // this screen.
                switch (method == null ? "" : method) {
                    case "TOA-PRODUCTS":
                        ///close activity
                        AppUtils2.log("toapia-hs", "removed");
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }, intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        gMap.getUiSettings().setCompassEnabled(false);

        // The marker is placed even at 0,0, when getData found no coordinates.
        LatLng latLng = new LatLng(lat, longi);
        setLocation(latLng);
    }

    /**
     * Replaces any previous marker, then centres the camera on the new one at zoom 16.
     */
    private void setLocation(LatLng latLng) {
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        if (latLng != null) {
            marker = gMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_location)));

            //move CAMERA to the position
            CameraPosition position = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(16f)
                    .build();

            gMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    private void initMap() {
        SupportMapFragment tripmap = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapLocation);
        // onMapReady is called on this activity once the map has loaded.
        tripmap.getMapAsync(this);
    }

    private void refreshDaysList(List<UniversalList> listDays) {
    }
}
