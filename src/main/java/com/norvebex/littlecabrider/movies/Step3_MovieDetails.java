/*
 * Shows the detail screen for a movie or an event and takes the user from it toward booking.
 * Details first come from the launching intent. onCreate then picks a flow from the category. For
 * movies, a server call lists show dates, the screens for each date and any promotion; once a
 * screen is chosen, recalculatePrice shows the per-ticket price and Buy Tickets opens the seat
 * layout screen. For events, a server call returns shows and ticket prices; addOrder turns the
 * chosen prices into menu_Array, and proceedToPay either opens the summary screen directly or
 * first collects the registration form answers in a dialog. Public fields such as ScreenID,
 * TicketPrice and the promo values are shared state that the pricing methods read and the next
 * screens receive as extras.
 */
package com.norvebex.littlecabrider.movies;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.adapters.AdapterEventTicketUserInfo;
import com.norvebex.littlecabrider.movies.adapters.Step2_AdapterMovieScreen;
import com.norvebex.littlecabrider.movies.adapters.UniversalMoviesCategoriesAdapter;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.restaurants.adapters.Step2_AdapterProductList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.DynamicFormFields;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends DynamicFormFields, which supplies the createFields and pickDynamicFieldValues calls that
 * showTicketsDialog uses to build and read the buyer form.
 */
public class Step3_MovieDetails extends DynamicFormFields
{
    /**
     * Created in getData and used afterwards for the currency, the common request tags and the
     * first decoding step of each server response.
     */
    AppPreferences preference;
    ImageView imgFullScreen, imgIcon, imgMovieImageBig, imgPlay;


    /**
     * Bundle key that onCreate reads to restore mCurrentPosition when the activity is recreated.
     */
    private static final String PLAYBACK_TIME = "play_time";
    /**
     * Starts at 0 and is replaced only by the saved value read in onCreate.
     */
    private int mCurrentPosition = 0;


    TextView txtTitle, txtToolbarTitle, txtMoviePercentageOffer, txtRating, txtDescription, txtCast, txtDirector, txtDuration, txtViewMore, txtTickets;
    LinearLayout llViewOrderSummary, llFooter, llProductDiscount, llOverview;
    public TextView txtMessage, txtNext, txtOkay, txtScreenPrice, txtSpecialScreenPrice, txtProductDiscount, txtPercentageOffer, txtTotalCartPrice;
    public CardView cardConfirm, cardConfirmMovie, cardMoviePercentageOffer;
    /**
     * Filled from intent extras in getData, so any missing extra leaves the field null rather than
     * empty. In the event flow MovieID carries the event id, and getEventDetails later overwrites
     * MovieImageBig, Description, OrganiserID and Disclaimer from the server.
     */
    String MovieID = "", MovieName = "", Actors = "", Director = "", CensorRating = "", MovieImageSmall = "", MovieImageBig = "", MovieTrailer = "", Description = "", OrganiserID = "", MovieTimeings = "", MovieProviderLogo = "", MovieProviderName = "", Wallet = "";
    /**
     * Minutes; getData uses 90 when the extra is absent, and setData shows the value with a "
     * mins" suffix.
     */
    double Duration = 0.0;
    /**
     * Copied into every menu_Array entry. refreshScreens may replace it from the server, but only
     * while MovieProviderID is still empty.
     */
    String RestaurantID = "";
    ArrayList<String> MenuID = new ArrayList<>();
    ArrayList<String> Quantity = new ArrayList<>();
    /**
     * Selected ticket rows, rebuilt from scratch on each addOrder call. The order summary click,
     * showTicketsDialog and ticketsConfirmed all read it, so it must reflect the current selection
     * before any of them runs.
     */
    JSONArray menu_Array = new JSONArray();
    /**
     * Comma-prefixed ids already added during the current addOrder pass, for example ",A,B". It is
     * reset at the start of each call.
     */
    String card_ticket_ids = "";
    /**
     * Discount in currency after the percentage, rounding and both caps have been applied.
     * addOrder and recalculatePrice write it, and it is forwarded to the next screens.
     */
    public double promo_amount = 0;

    /**
     * Raw promotion value from the movie response: a percentage when PromoType is "P" (ignoring
     * case), otherwise a currency amount. A value of 0 turns the promotion display off.
     */
    public double PromoAmount = 0.0;
    public String PromoType = "";
    /**
     * Upper cap on the computed discount. Because the cap is applied unconditionally, a
     * MaxPromoAmount of 0 reduces any discount to 0.
     */
    public double MaxPromoAmount = 0.0;


    /**
     * Defaults to "MOVIES" and is replaced only by a non-empty "category" extra. Comparing it with
     * AppConstants2.intent_events chooses the event flow throughout the class.
     */
    public String category = "MOVIES";
    /**
     * Running total of the selected rows less the discount, as computed by addOrder.
     */
    double totalCartPrice = 0.0;


    public NestedScrollView scrollView;
    Calendar calendar;
    /**
     * Chosen show details, all forwarded as extras. In the movie flow an empty ScreenID stops Buy
     * Tickets from leaving this screen.
     */
    public String ScreenID = "", ShowDate = "", ScreenName = "";
    /**
     * TicketPrice is the price recalculatePrice bases the discount on. SpecialTicketPrice is that
     * price less promo_amount, set only when a discount applies.
     */
    public double TicketPrice = 0.0, SpecialTicketPrice = 0.0;
    /**
     * In the event flow processEventTickets sets ShowID, and the ticket dialog passes it into
     * pickDynamicFieldValues.
     */
    public String ShowID = "", ShowTime = "", ScreenDescription = "";
    public String MovieProviderID = "";
    /**
     * Created anew on every trailer play, stopped in onStop, and released and cleared in
     * onDestroy.
     */
    ExoPlayer player;

    /**
     * Registration form schema from the event response. When it is null or empty, proceedToPay
     * skips the form dialog.
     */
    public JSONArray jsonArrayRegistrationFields = new JSONArray();
    /**
     * Promo code from the movie response's "PromoCode", forwarded to the next screens.
     */
    String Push_PromoCode = "";

    /**
     * Start and end of the selected event show, shown by processEventTickets in the rating label.
     */
    public String StartTime = "";
    public String EndTime = "";
    /**
     * Venue and performers from the event response; setData shows the venue under the title.
     */
    public String Location = "";
    public String Performers = "";
    JSONArray jsonArrayTicketItems = new JSONArray();

    PlayerView playerView;

    ProgressBar progressBarLoading;

    /**
     * Set to true once the event show list is built, because the first show with prices is
     * preselected. Set to false when the movie date list is built.
     */
    public boolean first_item_selected = false;

    UniversalMoviesCategoriesAdapter pci;
    RecyclerView reclCategories;
    /**
     * Ticket price rows for the currently selected event show, rebuilt by processEventTickets.
     */
    List<UniversalList> listProducts;
    /**
     * Screen rows for the selected movie date, rebuilt by refreshScreens.
     */
    List<com.norvebex.littlecabrider.movies.utils.UniversalList> listScreens;
    RecyclerView reclExtraItems, reclScreens;
    Step2_AdapterProductList adapterProductList;
    Step2_AdapterMovieScreen adapterMovieScreen;
    /**
     * The ticket form dialog; any earlier instance is cancelled before a new one is built.
     */
    Dialog dialogExtraItems;
    MediaController controller;
    String currency = "";


    public double MinPromoAmount = 0;
    public String Disclaimer = "";
    /**
     * Buyer and ticket form answers, filled when the dialog's Proceed is pressed. Until then it is
     * an empty object, and ticketsConfirmed sends it as "RegistrationSchema".
     */
    JSONObject jsonObjectdDynamicData = new JSONObject();
    /**
     * The list most recently passed to addOrder.
     */
    List<UniversalList> dataList;
    /**
     * Running ticket number used for the "Ticket N" titles; reset each time the dialog is built.
     */
    int ticketCount = 0;


    /**
     * Setup order matters: getViews must run before setData and setListeners, which dereference
     * the view fields. initToolbar must run before the event branch below, which overwrites the
     * toolbar title it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_movie);
        getData();
        getViews();
        // Restores the trailer position only when the activity is being recreated.
        if (savedInstanceState != null)
        {
            mCurrentPosition = savedInstanceState.getInt(PLAYBACK_TIME);
        }
        setData();
        setListeners();
        initToolbar();
        listenCode();

        // The event flow hides the screen heading and price and loads event details; every other
        // category loads movie dates and screens.
        if (AppUtils2.nullCheck(this.category, "").equals(AppConstants2.intent_events))
        {
            findViewById(R.id.txtScreenTitle).setVisibility(View.GONE);
            findViewById(R.id.txtScreenPrice).setVisibility(View.GONE);
            getEventDetails();
            txtToolbarTitle.setText("Ride Events");
        } else
        {
            getMovieScreens();
        }
    }


    /**
     * Replaces the horizontal day or show strip with a new adapter over the given list. Both
     * server responses call it after building their lists.
     */
    private void refreshDaysList(List<com.norvebex.littlecabrider.movies.utils.UniversalList> ListOfDays)
    {
        AppUtils2.log("myadapters-setup", "22");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        reclCategories.setHasFixedSize(true);
        reclCategories.setLayoutManager(layoutManager);

        // Passes this activity along with the list; the other adapter arguments are null or 0.
        pci = new UniversalMoviesCategoriesAdapter(0, null, null, Step3_MovieDetails.this, null, ListOfDays);
        reclCategories.setAdapter(pci);

    }

    /**
     * Reads the launching intent into fields. It uses no views, so it can run before getViews.
     */
    private void getData()
    {
        preference = new AppPreferences(getApplicationContext());
        controller = new MediaController(this);
        Intent intent = getIntent();
        if (intent != null)
        {
            Wallet = intent.getStringExtra("Wallet");
            AppUtils2.log("get-Wallet", "" + Wallet);

            AppUtils2.log_intent(intent);
            RestaurantID = intent.getStringExtra("RestaurantID");

            MovieID = intent.getStringExtra("MovieID");
            MovieProviderID = intent.getStringExtra("MovieProviderID");

            MovieName = intent.getStringExtra("MovieName");
            MovieProviderLogo = intent.getStringExtra("MovieProviderLogo");
            MovieProviderName = intent.getStringExtra("MovieProviderName");


            Actors = intent.getStringExtra("Actors");
            Director = intent.getStringExtra("Director");
            CensorRating = intent.getStringExtra("CensorRating");
            // The default of 90 applies only when no "Duration" extra is present.
            Duration = intent.getDoubleExtra("Duration", 90);
            MovieImageSmall = intent.getStringExtra("MovieImageSmall");

            MovieImageBig = intent.getStringExtra("MovieImageBig");
            MovieTrailer = intent.getStringExtra("MovieTrailer");
            Description = intent.getStringExtra("Description");
            MovieTimeings = intent.getStringExtra("MovieTimeings");
            String category_s = intent.getStringExtra("category");
            // An absent or empty extra keeps the default "MOVIES".
            if ((category_s != null) && !category_s.isEmpty())
            {
                this.category = intent.getStringExtra("category");
            }

            AppUtils2.log("step3-category", this.category);
            AppUtils2.log("step3-MovieTimeings", MovieTimeings);
            AppUtils2.log("step3-MovieImageBig", MovieImageBig);
            AppUtils2.log("MovieImageBig", "" + MovieImageBig);

        }
        // Used as the prefix on every price label in this screen.
        currency = preference.getStarboyUserCurrency();
    }


    /**
     * Rebuilds menu_Array and totalCartPrice from the given rows and then refreshes the discount,
     * total and button labels. Rows with quantity 0 or less are left out. For example, rows A
     * (quantity 2 at 500) and B (0) give one entry and a gross total of 1000.
     */
    public void addOrder(List<UniversalList> dataList, boolean has_merchant_menu)
    {
        this.totalCartPrice = 0.0;
        this.dataList = dataList;


        menu_Array = new JSONArray();
        card_ticket_ids = "";
        for (int i = 0; i < dataList.size(); i++)
        {
            UniversalList dl = dataList.get(i);
            if (dl.quantity > 0)
            {
                // Only the first row for each unique_id is added. The test matches whole ids
                // against the comma-joined ids collected so far in this call.
                if (!(card_ticket_ids + ",").contains("," + dl.unique_id + ","))
                {
                    AppUtils2.log("theselected-menu_id-" + i, dl.unique_id + "-" + dl.title + ":qty:" + dl.quantity + ":price:" + dl.price + ":extra_items_list:" + dl.extra_items_list);
                    // Example: after A and B are added the string is ",A,B". A second row with id
                    // B forms ",A,B," and finds ",B,", so it is skipped, while an id of "A1" does
                    // not match ",A,".
                    card_ticket_ids += "," + dl.unique_id;
                    JSONObject jsonObject = new JSONObject();
                    try
                    {
                        // Each entry carries the fields ticketsConfirmed passes on and that
                        // showTicketsDialog reads back: MenuID, Quantity, Name, Price, ExtraItems,
                        // Logo and MaximumItemsPerOrder.
                        jsonObject.put("RestaurantID", RestaurantID);
                        jsonObject.put("MenuID", dl.unique_id);
                        jsonObject.put("Quantity", dl.quantity);

                        jsonObject.put("MaximumItemsPerOrder", dl.MaximumItemsPerOrder);
                        jsonObject.put("FinalNotes", dl.FinalNotes);

                        // ExtraItems becomes a parsed array when the text is non-empty, and an
                        // empty string otherwise. Text that is not a JSON array throws here, and
                        // the partly filled object is still added below because the put sits
                        // outside the try.
                        if (dl.extra_items_list != null)
                        {
                            if (dl.extra_items_list.length() > 0)
                            {
                                jsonObject.put("ExtraItems", new JSONArray(dl.extra_items_list));
                            } else
                            {
                                jsonObject.put("ExtraItems", "");
                            }
                        } else
                        {
                            jsonObject.put("ExtraItems", "");
                        }


                        // Uses price_special rather than price, so the total reflects the special
                        // price: 2 × 500 adds 1000.
                        this.totalCartPrice += (dl.quantity * dl.price_special);
                        jsonObject.put("Logo", dl.logo);
                        jsonObject.put("Name", dl.title.replace(" served with", " (with extras)"));
                        jsonObject.put("Price", dl.price_special);
                    } catch (JSONException ex)
                    {
                        AppUtils2.log("thisistheMenuArray", ":error:" + ex.getMessage());
                    }
                    menu_Array.put(jsonObject);
                }
            }
        }

        AppUtils2.log("thisistheMenuArray", ":dataList.size:" + dataList.size());

        // Percentage example: a total of 1000 at PromoAmount 15 gives 150, ceil keeps 150, and
        // MaxPromoAmount 100 caps it at 100. Fixed example: PromoAmount 200 on a total of 150 is
        // capped by the last check at 150, so the net never drops below 0.
        if (this.PromoAmount > 0)
        {
            this.promo_amount = this.PromoAmount;
            // The label is built from the raw PromoAmount, so a percentage promotion reads "15%
            // Off Entire Menu" whatever the computed discount is.
            String offer_String = "" + AppUtils2.formatBeautifulNumberDouble(this.promo_amount);
            String discount_string;
            if (this.PromoType.equalsIgnoreCase("P"))
            {
                this.promo_amount = (this.totalCartPrice * (this.PromoAmount / 100));
                discount_string = offer_String + "% Off Entire Menu";
            } else
            {
                discount_string = "Upto " + currency + offer_String + " Off";
            }
            this.promo_amount = Math.ceil(this.promo_amount);

            if (this.promo_amount > MaxPromoAmount)
            {
                this.promo_amount = this.MaxPromoAmount;
            }
            if (promo_amount > totalCartPrice)
            {
                promo_amount = totalCartPrice;
            }

            // The percentage label is set twice; the second call leaves discount_string as the
            // visible text.
            llProductDiscount.setVisibility(View.VISIBLE);
            txtProductDiscount.setText("Total Discount " + currency + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(promo_amount)));
            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(promo_amount)));
            txtPercentageOffer.setText(discount_string);


        } else
        {
            // When there is no promotion, promo_amount keeps whatever value it already had (0
            // unless set earlier), and that value is still subtracted below.
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }

        //minus off promotion
        this.totalCartPrice = this.totalCartPrice - promo_amount;


        // Shows the net total, for example 900 for the 1000 total with a 100 discount.
        txtTotalCartPrice.setText(preference.getStarboyUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(totalCartPrice)));
        AppUtils2.log("thisistheMenuArray", ":menu_Array:" + menu_Array.toString());

        // Applies only in the event flow: the button turns grey with "Select Ticket" when nothing
        // is selected, and switches to the primary colour with "Book Ticket" once at least one
        // entry exists.
        if (!this.category.equals("Movies ") && this.category.equals(AppConstants2.intent_events))
        {
            if (menu_Array.length() == 0)
            {
                txtNext.setText("Select Ticket");
                cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.textGrey));
            } else
            {
                txtNext.setText("Book Ticket");
                cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        }

    }


    /**
     * Updates the screen message, discount and price labels for a chosen movie screen. It reads
     * the TicketPrice field rather than dl, so TicketPrice must already hold the chosen screen's
     * price. Only ScreenDescription is taken from dl.
     */
    public void recalculatePrice(com.norvebex.littlecabrider.movies.utils.UniversalList dl)
    {

        if (!AppUtils2.nullCheck(dl.ScreenDescription, "").isEmpty())
        {
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(dl.ScreenDescription);
        } else
        {
            txtMessage.setText("");
            txtMessage.setVisibility(View.GONE);
        }


        // Example: TicketPrice 750 at 10% rounds to 75; ceil leaves whole numbers unchanged;
        // MaxPromoAmount 50 lowers it to 50; the price label becomes 700. A fixed discount is
        // capped the same way and never exceeds TicketPrice.
        if (this.PromoAmount > 0)
        {
            this.promo_amount = this.PromoAmount;
            String offer_String = "" + AppUtils2.formatBeautifulNumberDouble(this.promo_amount);
            String discount_string;
            if (this.PromoType.equalsIgnoreCase("P"))
            {
                this.promo_amount = Math.round(this.TicketPrice * (this.PromoAmount / 100));
                discount_string = offer_String + "% Off";
            } else
            {
                discount_string = "Upto " + currency + offer_String + " Off";
            }

            this.promo_amount = Math.ceil(this.promo_amount);

            if (this.promo_amount > MaxPromoAmount)
            {
                this.promo_amount = this.MaxPromoAmount;
            }

            if (promo_amount > TicketPrice)
            {
                promo_amount = TicketPrice;
            }

            llProductDiscount.setVisibility(View.VISIBLE);

            // When a minimum is set the note shows the threshold; otherwise it shows the cap.
            if (MinPromoAmount > 0)
            {

                txtProductDiscount.setText("Valid on tickets above " + currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(this.MinPromoAmount)));

            } else
            {
                txtProductDiscount.setText("Valid up to " + currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(this.MaxPromoAmount)));

            }

            txtPercentageOffer.setText("" + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(promo_amount)));

            // A positive discount strikes through the original price and shows the special price
            // and offer badge. A zero discount, for example from a cap of 0, clears the strike
            // flag and hides both.
            if (promo_amount > 0)
            {

                this.SpecialTicketPrice = this.TicketPrice - promo_amount;

                // This replaces all existing paint flags with the strike-through flag alone, while
                // the branch below removes only that one bit.
                this.txtScreenPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                this.txtScreenPrice.setVisibility(View.VISIBLE);

                txtMoviePercentageOffer.setText(discount_string);
                cardMoviePercentageOffer.setVisibility(View.VISIBLE);
                txtSpecialScreenPrice.setVisibility(View.VISIBLE);
                txtSpecialScreenPrice.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(SpecialTicketPrice)));
            } else
            {
                this.txtScreenPrice.setPaintFlags(this.txtScreenPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                txtSpecialScreenPrice.setVisibility(View.GONE);
                cardMoviePercentageOffer.setVisibility(View.GONE);
                txtMoviePercentageOffer.setText(discount_string);
            }


            this.txtScreenPrice.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(TicketPrice)));
            // The button shows the net price per ticket, 700 in the example above.
            txtOkay.setText("Buy Tickets @ " + currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(TicketPrice - promo_amount)) + " each");

            txtPercentageOffer.setText(discount_string);

        } else
        {
            // Without a promotion both labels show the full price, and promo_amount keeps its
            // previous value for the subtraction that follows.
            this.txtScreenPrice.setText(currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(TicketPrice)));
            txtOkay.setText("Buy Tickets @ " + currency + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(TicketPrice)) + " each");
            llProductDiscount.setVisibility(View.GONE);
            txtProductDiscount.setText("");
        }

        //minus off promotion
        this.totalCartPrice = this.totalCartPrice - promo_amount;

    }


    /**
     * Binds the view fields. Every later setup step and callback relies on these references, so
     * this runs once in onCreate before them.
     */
    private void getViews()
    {
        txtTotalCartPrice = findViewById(R.id.txtTotalCartPrice);

        txtNext = findViewById(R.id.txtNext);
        llFooter = findViewById(R.id.llFooter);
        cardConfirm = findViewById(R.id.cardConfirm);

        cardConfirmMovie = findViewById(R.id.cardConfirmMovie);
        llViewOrderSummary = findViewById(R.id.llViewOrderSummary);
        txtTickets = findViewById(R.id.txtTickets);
        scrollView = findViewById(R.id.scrollView);
        imgFullScreen = findViewById(R.id.imgFullScreen);

        cardMoviePercentageOffer = findViewById(R.id.cardMoviePercentageOffer);
        txtMoviePercentageOffer = findViewById(R.id.txtMoviePercentageOffer);
        llOverview = findViewById(R.id.llOverview);
        progressBarLoading = findViewById(R.id.progressBarLoading);
        txtSpecialScreenPrice = findViewById(R.id.txtSpecialScreenPrice);
        llProductDiscount = findViewById(R.id.llProductDiscount);
        txtProductDiscount = findViewById(R.id.txtProductDiscount);
        txtPercentageOffer = findViewById(R.id.txtPercentageOffer);
        txtViewMore = findViewById(R.id.txtViewMore);
        playerView = findViewById(R.id.video_view);
        imgPlay = findViewById(R.id.imgPlay);

        txtMessage = findViewById(R.id.txtMessage);
        txtScreenPrice = findViewById(R.id.txtScreenPrice);
        reclCategories = findViewById(R.id.reclCategories);


        imgIcon = findViewById(R.id.imgIcon);

        imgMovieImageBig = findViewById(R.id.imgMovieImageBig);
        reclScreens = findViewById(R.id.reclScreens);
        txtTitle = findViewById(R.id.txtTitle);
        txtRating = findViewById(R.id.txtRating);
        txtDescription = findViewById(R.id.txtDescription);
        txtCast = findViewById(R.id.txtCast);
        txtOkay = findViewById(R.id.txtOkay);
        txtDirector = findViewById(R.id.txtDirector);
        txtDuration = findViewById(R.id.txtDuration);


    }

    private void enablePlayTrailer()
    {
        imgPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the trailer controls when there is no trailer and gives the poster an empty click
     * handler. In onCreate setListeners runs afterwards and replaces that handler; when setData
     * runs again after the event response, the empty handler stays in place.
     */
    private void disablePlayTrailer()
    {
        imgPlay.setVisibility(View.GONE);
        imgFullScreen.setVisibility(View.GONE);


        imgMovieImageBig.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

    }

    private void showVideoPlayer()
    {
        playerView.setVisibility(View.VISIBLE);
    }


    private void removeVideoPlayer()
    {
        playerView.setVisibility(View.GONE);
    }

    /**
     * Plays the trailer inline. It shows the spinner and player view, schedules the full-screen
     * icon animation for 2.5 seconds later, and builds a fresh player for the trailer URI. The
     * listener below hides the spinner when playback is ready and hides the player when it ends or
     * fails over HTTP.
     */
    private void initalizeExoPlayer()
    {

        progressBarLoading.setVisibility(View.VISIBLE);
        showVideoPlayer();

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                AppUtils2.animation_blow(Step3_MovieDetails.this, imgFullScreen);

            }
        }, 2500);


        // Releases the previous player first, so repeated poster taps never leave an earlier
        // instance running.
        if (player != null)
        {
            player.release();
        }
        player = new ExoPlayer.Builder(getApplicationContext()).build();
        AppUtils2.log("MovieTrailer", MovieTrailer);

        // getMedia accepts either a full URL or the name of a raw resource.
        MediaItem mediaItem = MediaItem.fromUri(getMedia(MovieTrailer));
        player.setMediaItem(mediaItem);

        // Prepare the player.
        player.prepare();

        Player.Listener listener = new Player.Listener()
        {
            @Override
            public void onPlayerError(PlaybackException error)
            {
                Throwable cause = error.getCause();
                // Only failures caused by the HTTP data source hide the player view; other
                // playback errors leave it visible.
                if (cause instanceof HttpDataSource.HttpDataSourceException)
                {
                    // An HTTP error occurred.
                    HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) cause;
                    boolean isProblem = httpError instanceof HttpDataSource.InvalidResponseCodeException;

                    removeVideoPlayer();
                }
            }

            @Override
            public void onPlaybackStateChanged(@Player.State int playbackState)
            {
                // READY hides the play icon and spinner. ENDED hides the player view.
                if (playbackState == Player.STATE_READY)
                {
                    imgPlay.setVisibility(View.GONE);

                    progressBarLoading.setVisibility(View.GONE);
                }

                if (playbackState == Player.STATE_ENDED)
                {
                    removeVideoPlayer();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying)
            {
            }
        };


        player.addListener(listener);

        player.play();


        // Binding the player to the view after play() is enough; the view shows whatever state the
        // player has reached.
        playerView.setPlayer(player);
        imgPlay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

    }

    /**
     * Stops playback but keeps the instance, and ignores any exception. Only onDestroy releases
     * the player.
     */
    private void releasePlayer()
    {
        try
        {
            if (player != null)
            {
                player.stop();
            }
        } catch (Exception ex)
        {

        }
    }

    private void makeVideoPlayerFullScreen()
    {
    }

    private void removeVideoplayFullScreen()
    {
    }


    /**
     * With no registration fields the order goes straight to the summary screen; otherwise the
     * form dialog collects details first and calls ticketsConfirmed itself.
     */
    private void proceedToPay()
    {
        if (jsonArrayRegistrationFields == null || jsonArrayRegistrationFields.length() == 0)
        {
            ticketsConfirmed();
        } else
        {
            showTicketsDialog();
        }


    }

    private void setListeners()
    {
        // The summary bar requires at least one entry in menu_Array, which only addOrder fills.
        llViewOrderSummary.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (menu_Array.length() == 0)
                {
                    AppUtils2.showToast(getApplicationContext(), "Please select a ticket above");
                } else
                {
                    proceedToPay();
                }
            }
        });
        // Opens the landscape player at position 0 with the trailer and poster. The delayed task
        // hides the spinner 2.5 seconds later, whether or not playback has started.
        imgFullScreen.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        progressBarLoading.setVisibility(View.GONE);


                    }
                }, 2500);

                Intent intent = new Intent(getApplicationContext(), Step3b_VideoLandscape.class);
                intent.putExtra("mCurrentPosition", 0);
                intent.putExtra("MovieImageBig", MovieImageBig);
                intent.putExtra("MovieTrailer", MovieTrailer);
                startActivity(intent);
            }
        });
        // Tapping the poster plays the trailer inline, or shows a toast when the trailer text is
        // null or empty.
        imgMovieImageBig.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (AppUtils2.nullCheck(MovieTrailer, "").isEmpty())
                {
                    AppUtils2.showToast(Step3_MovieDetails.this, "No trailer available");
                } else
                {
                    initalizeExoPlayer();
                }


            }
        });
        // Fewer than 5 max lines counts as collapsed. Tapping at 2 lines expands to 100, and
        // tapping at 100 collapses back to 2.
        txtViewMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (txtDescription.getMaxLines() < 5)
                {
                    txtViewMore.setText("View Less");
                    txtDescription.setMaxLines(100);
                } else
                {
                    txtViewMore.setText("View More");
                    txtDescription.setMaxLines(2);
                }

            }
        });


        txtOkay.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Events go to payment directly. Movies need a chosen screen first and then open
                // the seat layout screen with the show, price and promo fields as extras.
                if (AppUtils2.nullCheck(category, "").equals(AppConstants2.intent_events))
                {
                    proceedToPay();
                } else
                {
                    if (AppUtils2.nullCheck(ScreenID, "").isEmpty())
                    {
                        AppUtils2.showPopMenuTitleMessage(Step3_MovieDetails.this, "", "Select Time", "Please select a screen time below", null);

                    } else
                    {
                        Intent intent2 = new Intent(getApplicationContext(), Step3_MovieLayout.class);
                        intent2.putExtra("Wallet", Wallet);
                        intent2.putExtra("RestaurantID", RestaurantID);
                        intent2.putExtra("MovieProviderLogo", MovieProviderLogo);
                        intent2.putExtra("MovieImageSmall", MovieImageSmall);
                        intent2.putExtra("MovieImageBig", MovieImageBig);


                        intent2.putExtra("Wallet", Wallet);
                        intent2.putExtra("MovieName", MovieName);
                        intent2.putExtra("MovieProviderName", MovieProviderName);
                        intent2.putExtra("MovieProviderID", MovieProviderID);
                        intent2.putExtra("ScreenID", ScreenID);
                        intent2.putExtra("ShowDate", ShowDate);
                        intent2.putExtra("ScreenName", ScreenName);
                        intent2.putExtra("TicketPrice", TicketPrice);
                        intent2.putExtra("ShowID", ShowID);
                        intent2.putExtra("ShowTime", ShowTime);
                        intent2.putExtra("MovieID", MovieID);
                        intent2.putExtra("Disclaimer", Disclaimer);
                        intent2.putExtra("promo_amount", promo_amount);

                        intent2.putExtra("PromoAmount", PromoAmount);
                        intent2.putExtra("PromoType", PromoType);
                        intent2.putExtra("MaxPromoAmount", MaxPromoAmount);
                        intent2.putExtra("MinPromoAmount", MinPromoAmount);
                        intent2.putExtra("Push_PromoCode", Push_PromoCode);

                        startActivity(intent2);

                    }
                }


            }
        });
    }


    /**
     * Draws the header from the current fields. It runs in onCreate and again after the event
     * response arrives, so every label here must be safe to set more than once.
     */
    private void setData()
    {
        try
        {
            AppUtils2.scroll_to_bottom(scrollView);

            if (AppUtils2.nullCheck(MovieTrailer, "").isEmpty())
            {
                disablePlayTrailer();
            }
            if (!AppUtils2.nullCheck(MovieImageBig, "").isEmpty())
            {
                AppUtils2.log("MovieImageBig-if", "initializePlayer");

                // The listener only logs; returning false lets Glide carry on handling the target
                // as usual. Any exception from the request setup is caught and logged so the rest
                // of the labels still get set.
                Glide.with(Step3_MovieDetails.this).load(MovieImageBig).listener(new RequestListener<Drawable>()
                {


                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        AppUtils2.log("MovieImageBig-onLoadFailed", e.getMessage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        AppUtils2.log("MovieImageBig-onResourceReady", "success");
                        return false;
                    }
                }).transition(DrawableTransitionOptions.withCrossFade()).into(imgMovieImageBig);
            } else
            {
                AppUtils2.log("MovieImageBig-else", "initializePlayer");

            }

        } catch (Exception ex)
        {
            AppUtils2.log("MovieImageBig-Exception", ex.getMessage());

        }


        txtOkay.setText("Buy Ticket");
        // Guards the Glide call, because setData can also run from a network callback after the
        // screen has started finishing.
        if (!isFinishing())
        {

            Glide.with(this).load(MovieImageSmall).error(R.mipmap.icon_movie_poster).into(imgIcon);
        }

        txtTitle.setText(MovieName);

        // The event layout uses a smaller title, shows Performers and Venue instead of cast and
        // director, and swaps the footer for the order summary bar. That bar starts at a total of
        // 0 with a grey button.
        if (AppUtils2.nullCheck(category, "").equals(AppConstants2.intent_events))
        {
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            txtTickets.setText("Available tickets");
            // With Performers set, the text is filled but the view is hidden; with none, the text
            // is cleared.
            if (AppUtils2.nullCheck(Performers, "").isEmpty())
            {
                txtCast.setText("");
            } else
            {
                txtCast.setText(Html.fromHtml("<b>Performers</b>: " + Performers));
                txtCast.setVisibility(View.GONE);
            }
            txtDirector.setText(Html.fromHtml("<br><b>Venue</b>: " + Location));

            llViewOrderSummary.setVisibility(View.VISIBLE);
            llFooter.setVisibility(View.GONE);

            txtTotalCartPrice.setText(preference.getStarboyUserCurrency() + " " + AppUtils2.formatBeautifulNumberDouble(Double.valueOf(totalCartPrice)));
            cardConfirm.setCardBackgroundColor(getResources().getColor(R.color.textGrey));
        } else
        {


            txtRating.setText("Rated: " + CensorRating);
            txtCast.setText("Cast\n" + Actors);
            txtDirector.setText("Director\n" + Director);
            txtDuration.setText(AppUtils2.formatBeautifulNumberDouble(Double.valueOf(Duration)) + " mins");

        }

        // When the description is null or empty, the overview section is hidden.
        if (AppUtils2.nullCheck(Description, "").isEmpty())
        {
            llOverview.setVisibility(View.GONE);
            txtDescription.setText(Description);
        } else
        {
            llOverview.setVisibility(View.VISIBLE);
            txtDescription.setText(Description);
        }


    }

    /**
     * Applies a chosen event show. It shows the show's times, records its ShowID, and turns the
     * show's price array (held as text in MovieTimeings) into ticket rows in a two-column grid. A
     * parse failure is logged and leaves the grid as it was.
     */
    public final void processEventTickets(com.norvebex.littlecabrider.movies.utils.UniversalList dlists)
    {
        String arrPrices = dlists.MovieTimeings;
        // This local shadows the field until it is copied into this.ShowID further down.
        String ShowID = dlists.ShowID;
        this.StartTime = dlists.StartTime;
        this.EndTime = dlists.EndTime;
        txtCast.setVisibility(View.GONE);
        // Both times give a two-line label, only a start time gives one line, and with neither the
        // label keeps its previous text.
        if (!AppUtils2.nullCheck(this.StartTime, "").isEmpty() && !AppUtils2.nullCheck(this.EndTime, "").isEmpty())
        {
            txtRating.setText(Html.fromHtml("<b>Starts</b>: " + this.StartTime + "<br><br><b>Ends</b>: " + this.EndTime));

        } else if (!AppUtils2.nullCheck(this.StartTime, "").isEmpty())
        {
            txtRating.setText(Html.fromHtml("<b>Starts</b>: " + this.StartTime));
        }


        this.ShowID = ShowID;

        AppUtils2.log("processEventTickets", ":ShowID:" + ShowID + ":arrPrices:" + arrPrices);
        try
        {


            listProducts = new ArrayList<>();
            JSONArray jsonArray = new JSONArray(arrPrices);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                UniversalList dl = new UniversalList();
                dl.logo = "";
                // PriceID becomes the row id that addOrder later writes as MenuID.
                dl.unique_id = jsonObject.optString("PriceID", "");

                dl.title = jsonObject.optString("PriceName", "");
                // "Remaining" caps how many of this price can be chosen, defaulting to 10.
                dl.MaximumItemsPerOrder = jsonObject.optInt("Remaining", 10);
                dl.price = jsonObject.optDouble("Price", 0.00);

                // With no default given, a missing "Price" yields NaN here, while price above
                // falls back to 0.
                dl.price_special = jsonObject.optDouble("Price");


                dl.distance = "";
                dl.address = "";
                dl.rating = "";
                dl.is_offline = false;
                dl.has_extra_items = false;

                listProducts.add(dl);
            }


            // Each new show starts its grid with an empty selection list.
            ArrayList<UniversalList> selected_items = new ArrayList<>();
            adapterProductList = new Step2_AdapterProductList(null, this, listProducts, selected_items, R.layout.item_merchants_services_gifts);
            reclScreens.setLayoutManager(new GridLayoutManager(this, 2));
            reclScreens.setAdapter(adapterProductList);
            adapterProductList.notifyDataSetChanged();


        } catch (Exception ex)
        {
            AppUtils2.logError("processEventTickets", ":Exception:" + ex.getMessage());
        }
    }

    /**
     * Requests event details under FormID GETEVENTDETAILS, with EventID at the top level and
     * inside GetEventDetails. The body is sent base64-encoded as a form parameter with the
     * "EXTERNALAPI" type. On success the response supplies registration fields, header data and
     * the show list, and setData then redraws the header.
     */
    public final void getEventDetails()
    {
        this.calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month_name = simpleDateFormat.format(calendar.getTime());
        int day_name = calendar.get(Calendar.DAY_OF_MONTH);


        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("FormID", "GETEVENTDETAILS");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("EventID", this.MovieID);

            jsonObject.put("EventID", MovieID);
            jsonObject.put("GetEventDetails", jsonObjectData);

            AppUtils2.addCommonTags(jsonObject, preference);


        } catch (JSONException ex)
        {
            AppUtils2.log("getEventDetails-exception", jsonObject.toString() + "");
        }

        // The encoded body is captured as final so the getParams override below can send it.
        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        AppUtils2.log("getEventDetails-call", jsonObject.toString() + "");
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        AppUtils2.log("getEventDetails-resp-1", response + "");
                        // Each decoding step takes the previous step's output, so the order daes,
                        // base64Decrypt, removeJSONArrayChars cannot change.
                        response = preference.daes(response);
                        AppUtils2.log("getEventDetails-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getEventDetails-resp-3", response + "");
                        response = AppUtils2.removeJSONArrayChars(response);


                        AppUtils2.log("getEventDetails-resp-4", response + "");

                        try
                        {

                            JSONObject jsonObject = new JSONObject(response);
                            // A response without "Status" is treated as success, "000".
                            String responseCode = "000";

                            if (jsonObject.has("Status"))
                            {
                                responseCode = jsonObject.getString("Status");
                            }
                            AppUtils2.log("getEventDetails", ":status:" + responseCode);
                            if (responseCode.equals("000"))
                            {

                                if (jsonObject.has("RegistrationFields"))
                                {
                                    // Replaced on every successful response, so proceedToPay sees
                                    // only the current event's schema.
                                    jsonArrayRegistrationFields = jsonObject.getJSONArray("RegistrationFields");
                                } else
                                {
                                    jsonArrayRegistrationFields = new JSONArray();
                                }

                                // EventDetails arrives as a text field and is parsed separately.
                                // An empty or missing value throws here, which skips the show list
                                // and the setData call below.
                                JSONObject jsonObjectEventDetails = new JSONObject(AppUtils2.removeJSONArrayChars(jsonObject.optString("EventDetails", "")));
                                AppUtils2.log("getEventDetails", ":jsonObjectEventDetails:" + jsonObjectEventDetails.toString());


                                // The image comes from EventDetails, while the description,
                                // organiser, venue, performers and disclaimer come from the
                                // top-level object.
                                MovieImageBig = jsonObjectEventDetails.optString("SlideshowUrl", "");
                                Description = jsonObject.optString("Description", "");
                                OrganiserID = jsonObject.optString("OrganiserID", "");
                                Location = jsonObject.optString("Location", "");
                                Performers = jsonObject.optString("Performers", "");
                                Disclaimer = jsonObject.optString("Disclaimer", "");

                                //GET SHOW TIMES
                                if (jsonObjectEventDetails.has("ShowTime"))
                                {
                                    if (jsonObjectEventDetails.has("ShowTime"))
                                    {
                                        JSONArray jsonArray = jsonObjectEventDetails.getJSONArray("ShowTime");
                                        List<com.norvebex.littlecabrider.movies.utils.UniversalList> overal_day_list = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++)
                                        {
                                            JSONObject jsonObject_shows = jsonArray.getJSONObject(i);
                                            com.norvebex.littlecabrider.movies.utils.UniversalList dl = new com.norvebex.littlecabrider.movies.utils.UniversalList();
                                            dl.unique_id = "";

                                            // StartTime serves as both the id and every label for
                                            // a show. A show without it keeps an empty id and no
                                            // labels.
                                            if (jsonObject_shows.has("StartTime"))
                                            {
                                                dl.unique_id = jsonObject_shows.optString("StartTime", "");
                                                dl.StartTime = jsonObject_shows.optString("StartTime", "");
                                                dl.EndTime = jsonObject_shows.optString("EndTime", "");

                                                dl.title = dl.unique_id;
                                                dl.desc = dl.unique_id;
                                                dl.type = dl.unique_id;
                                                dl.categories = dl.unique_id;
                                            }
                                            dl.ShowID = jsonObject_shows.optString("ShowID", "");

                                            dl.MovieTimeings = "";
                                            if (jsonObject_shows.has("Price"))
                                            {

                                                dl.MovieTimeings = jsonObject_shows.getJSONArray("Price").toString();
                                                // Only when the first show has a Price array is it
                                                // processed and marked selected. If that show lacks
                                                // prices, no show is preselected.
                                                if (i == 0)
                                                {
                                                    processEventTickets(dl);
                                                    dl.is_selected = true;
                                                }
                                            }

                                            overal_day_list.add(dl);
                                        }
                                        //set default
                                        first_item_selected = true;

                                        refreshDaysList(overal_day_list);
                                    }
                                }


                                AppUtils2.log("getEventDetails", ":MovieImageBig:" + MovieImageBig);

                                // Redraws the header with the event image, description, venue and
                                // performers just read.
                                setData();


                            } else if (responseCode.equals("091"))
                            {

                                // 091 shows the server message, or an empty one if none is sent.
                                // 092 falls back to a fixed text. Any other status leaves the
                                // screen unchanged.
                                String Message = "";
                                if (jsonObject.has("Message"))
                                {
                                    Message = jsonObject.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step3_MovieDetails.this, R.mipmap.popcorn_avator, Message);
                            } else if (responseCode.equals("092"))
                            {
                                String Message = "We unfortunately couldn't find a Movie for you at the moment";
                                if (jsonObject.has("Message"))
                                {
                                    Message = jsonObject.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step3_MovieDetails.this, R.mipmap.popcorn_avator, Message);
                            }

                        } catch (JSONException ex)
                        {
                            AppUtils2.log("getEventDetails-exception", ex.getMessage() + "");

                        }


                    }
                }, new Response.ErrorListener()
        {
            // Network errors are ignored, so a failed request leaves the screen as it was.
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = AppUtils2.getParams(Step3_MovieDetails.this, "EXTERNALAPI", obj_call);

                return params;
            }
        };

        // Allows 7000 ms and one retry. With a multiplier of 1.0, Volley doubles the timeout to
        // 14000 ms before retrying.
        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        Step3_MovieDetails.this.callServer(request);
    }


    /**
     * Builds the screen rows for one movie date from a JSON array in text form and shows them in a
     * vertical list. Entries without ScreenName are still added, with an empty title and none of
     * the other fields. A parse error is logged and keeps the old adapter, because the new one is
     * attached only after the loop.
     */
    public void refreshScreens(String movie_timings_array)
    {

        listScreens = new ArrayList<>();


        AppUtils2.log("refreshScreens-MovieTimeings", movie_timings_array);

        try
        {
            JSONArray jsonArray = new JSONArray(movie_timings_array);

            for (int i = 0; i < jsonArray.length(); i++)
            {
                com.norvebex.littlecabrider.movies.utils.UniversalList dl = new com.norvebex.littlecabrider.movies.utils.UniversalList();

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                dl.title = "";
                if (jsonObject.has("ScreenName"))
                {
                    dl.title = jsonObject.getString("ScreenName");
                    dl.ScreenName = jsonObject.getString("ScreenName");

                    if (jsonObject.has("ShowTime"))
                    {
                        // The label reads "<ShowTime> on <ScreenName>" and is set only when
                        // ShowTime is present.
                        dl.type = jsonObject.getString("ShowTime") + " on " + dl.title;
                    }

                    if (jsonObject.has("ScreenID"))
                    {
                        dl.ScreenID = jsonObject.getString("ScreenID");
                    }

                    if (jsonObject.has("TicketPrice"))
                    {
                        dl.TicketPrice = jsonObject.getDouble("TicketPrice");
                    }

                    if (jsonObject.has("ShowID"))
                    {
                        dl.ShowID = jsonObject.getString("ShowID");
                    }

                    if (jsonObject.has("ShowTime"))
                    {
                        dl.ShowTime = jsonObject.getString("ShowTime");
                    }

                    if (jsonObject.has("ScreenName"))
                    {
                        dl.title = jsonObject.getString("ScreenName");
                    }
                    if (jsonObject.has("ScreenDescription"))
                    {
                        dl.ScreenDescription = jsonObject.getString("ScreenDescription");
                    }

                    // Provider and restaurant ids are taken from the first row that has a
                    // MovieProviderID while the field is still empty; once it is set, later rows
                    // leave both alone.
                    if (AppUtils2.nullCheck(this.MovieProviderID, "").isEmpty())
                    {
                        if (jsonObject.has("MovieProviderID"))
                        {
                            this.MovieProviderID = jsonObject.getString("MovieProviderID");
                        }

                        if (jsonObject.has("RestaurantID"))
                        {
                            this.RestaurantID = jsonObject.getString("RestaurantID");
                        }
                    }

                }
                AppUtils2.log("refreshScreens-title", dl.title);
                listScreens.add(dl);

            }

            AppUtils2.log("refreshScreens", "22");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            reclScreens.setHasFixedSize(true);
            reclScreens.setLayoutManager(layoutManager);

            adapterMovieScreen = new Step2_AdapterMovieScreen(Step3_MovieDetails.this, listScreens);
            reclScreens.setAdapter(adapterMovieScreen);
            // Scrolls down so the newly listed screens come into view.
            AppUtils2.scroll_to_bottom(scrollView);

        } catch (Exception ex)
        {
            AppUtils2.logError("refreshScreens-MovieTimeings", ex.getMessage());
        }


    }


    @Override
    protected void onStart()
    {
        super.onStart();
        AppUtils2.log("step2_movies", "1");

    }

    /**
     * Sends the request through the shared queue only when a network is available, tagged with the
     * application context. Offline, it shows a toast and drops the request, so no response
     * callback ever runs.
     */
    public void callServer(StringRequest stringRequest)
    {
        if (AppUtils2.isNetworkAvailable(this))
        {
            stringRequest.setTag(getApplicationContext());
            AppUtils2.log("ms-requestqueue", "" + RequestQueueManager.getInstance(this).getRequestQueue());
            RequestQueueManager.getInstance(this).addToRequestQueue(stringRequest);
        } else
        {
            AppUtils2.showToast(getApplicationContext(), "No Internet Connection");
        }

    }


    /**
     * Requests dates, screens and promotion for this movie and provider under FormID
     * GETMOVIESDETAILS, sent with the "MOVIES" type. The response replaces promo fields that are
     * present and rebuilds the date strip.
     */
    public final void getMovieScreens()
    {
        this.calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
        String month_name = simpleDateFormat.format(calendar.getTime());
        int day_name = calendar.get(Calendar.DAY_OF_MONTH);


        // English three-letter month followed by the unpadded day of the month. This local shadows
        // the ShowDate field.
        String ShowDate = month_name + " " + day_name;
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("FormID", "GETMOVIESDETAILS");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("MovieProviderID", this.MovieProviderID);

            jsonObjectData.put("MovieID", this.MovieID);
            jsonObjectData.put("ShowDate", ShowDate);

            jsonObject.put("GetMovies", jsonObjectData);

            AppUtils2.addCommonTags(jsonObject, preference);


        } catch (JSONException ex)
        {
            AppUtils2.log("getmoviescreen-exception", jsonObject.toString() + "");
        }

        final String obj_call = AppUtils2.getBase64(jsonObject.toString());
        AppUtils2.log("getmoviescreen-call", jsonObject.toString() + "");
        StringRequest request = new StringRequest(Request.Method.POST, "https://rider.example/Rider/Rider.aspx",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        AppUtils2.log("getmoviescreen-resp-1", response + "");
                        response = preference.daes(response);
                        AppUtils2.log("getmoviescreen-resp-2", response + "");
                        response = AppUtils2.base64Decrypt(response);
                        AppUtils2.log("getmoviescreen-resp-3", response + "");


                        try
                        {
                            // The response is an array and only its first element is read. An
                            // empty array throws and is logged like any other parse error.
                            JSONArray jsonArray = new JSONArray(response);

                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String responseCode = "000";

                            if (jsonObject.has("Status"))
                            {
                                responseCode = jsonObject.getString("Status");
                            }
                            if (responseCode.equals("000"))
                            {


                                // Each promo field is overwritten only when present, so absent
                                // keys keep their earlier values, such as MaxPromoAmount's initial
                                // 0.
                                if (jsonObject.has("MaxPromoAmount"))
                                {
                                    MaxPromoAmount = jsonObject.getDouble("MaxPromoAmount");
                                }

                                if (jsonObject.has("MinPromoAmount"))
                                {
                                    MinPromoAmount = jsonObject.getDouble("MinPromoAmount");
                                }

                                if (jsonObject.has("PromoAmount"))
                                {
                                    PromoAmount = jsonObject.getDouble("PromoAmount");
                                }

                                if (jsonObject.has("PromoType"))
                                {
                                    PromoType = jsonObject.getString("PromoType");
                                }


                                if (jsonObject.has("PromoCode"))
                                {
                                    Push_PromoCode = jsonObject.getString("PromoCode");
                                }

                                // On success the server message becomes the Disclaimer forwarded
                                // to the next screens.
                                if (jsonObject.has("Message"))
                                {
                                    Disclaimer = jsonObject.getString("Message");
                                }


                                if (jsonObject.has("MovieDates"))
                                {
                                    JSONArray jsonArrayMovieDates = jsonObject.getJSONArray("MovieDates");
                                    List<com.norvebex.littlecabrider.movies.utils.UniversalList> ListOfDays = new ArrayList<>();
                                    for (int i = 0; i < jsonArrayMovieDates.length(); i++)
                                    {
                                        JSONObject jsonObject_days = jsonArrayMovieDates.getJSONObject(i);
                                        com.norvebex.littlecabrider.movies.utils.UniversalList dl = new com.norvebex.littlecabrider.movies.utils.UniversalList();
                                        dl.unique_id = "";

                                        if (jsonObject_days.has("ShowDates"))
                                        {
                                            dl.unique_id = jsonObject_days.getString("ShowDates");
                                            dl.title = dl.unique_id;
                                            dl.desc = dl.unique_id;
                                            dl.type = dl.unique_id;
                                            dl.categories = dl.unique_id;
                                        }

                                        dl.MovieTimeings = "";
                                        if (jsonObject_days.has("ShowDetails"))
                                        {

                                            // Each date keeps its ShowDetails array as text in
                                            // MovieTimeings, the same form refreshScreens parses.
                                            dl.MovieTimeings = jsonObject_days.getJSONArray("ShowDetails").toString();
                                        }
                                        ListOfDays.add(dl);
                                    }
                                    //set default
                                    first_item_selected = false;

                                    refreshDaysList(ListOfDays);
                                }


                            } else if (responseCode.equals("091"))
                            {

                                String Message = "";
                                if (jsonObject.has("Message"))
                                {
                                    Message = jsonObject.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step3_MovieDetails.this, R.mipmap.popcorn_avator, Message);
                            } else if (responseCode.equals("092"))
                            {
                                String Message = "We unfortunately couldn't find a Movie for you at the moment";
                                if (jsonObject.has("Message"))
                                {
                                    Message = jsonObject.getString("Message");
                                }
                                AppUtils2.notFoundViewAdd(Step3_MovieDetails.this, R.mipmap.popcorn_avator, Message);
                            }

                        } catch (JSONException ex)
                        {
                            AppUtils2.log("getmovies-exception", ex.getMessage() + "");

                        }


                    }
                }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                Map<String, String> params = AppUtils2.getParams(Step3_MovieDetails.this, "MOVIES", obj_call);

                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(7000, 1, 1.0f));
        Step3_MovieDetails.this.callServer(request);
    }


    /**
     * The back icon acts as the system back action. The toolbar shows the provider name until
     * onCreate overrides it for events.
     */
    private void initToolbar()
    {
        ImageView imgBack = findViewById(R.id.imgBack);
        txtToolbarTitle = findViewById(R.id.txtToolbarTitle);
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        txtToolbarTitle.setText(MovieProviderName);
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Stops the trailer whenever the screen leaves view; the player stays allocated until
        // onDestroy.
        releasePlayer();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops and then releases the player, clearing the field so no later code uses the
        // released instance.
        releasePlayer();
        if (player != null)
        {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }


    private Uri getMedia(String mediaName)
    {
        if (URLUtil.isValidUrl(mediaName))
        {
            // Media name is an external URL.
            return Uri.parse(mediaName);
        } else
        {
            // Media name is a raw resource embedded in the app.
            return Uri.parse("android.resource://" + getPackageName() + "/raw/" + mediaName);
        }
    }

    /**
     * Listens for the "com.craft.little.code" broadcast and closes this screen when its method
     * extra is "TOA-PRODUCTS". A null method counts as empty, and the other extras are only
     * logged.
     */
    private void listenCode()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.craft.little.code");

        AppUtils2.registerReceiver(this, new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String message = intent.getStringExtra("message");
                String message2 = intent.getStringExtra("message2");
                String method = intent.getStringExtra("method");
                AppUtils2.log("mybroadcast", method + "-" + message2);
                method = (method == null ? "" : method);
                if (method.equals("TOA-PRODUCTS"))
                {
                    AppUtils2.log("toapia-hs", "removed");
                    finish();
                }
            }
        }, intentFilter);
    }


    /**
     * Opens the menu summary screen with the order as menu_Array JSON under "order_summarised",
     * plus the event, movie and promo fields. RegistrationSchema is "{}" unless the form dialog
     * stored answers first.
     */
    private void ticketsConfirmed()
    {
        Intent intent = new Intent(getApplicationContext(), Step3_MenuSummary.class);
        intent.putExtra("Wallet", Wallet);
        intent.putExtra("RestaurantID", RestaurantID);
        intent.putExtra("MovieProviderLogo", MovieProviderLogo);
        intent.putExtra("MovieImageSmall", MovieImageSmall);
        intent.putExtra("MovieImageBig", MovieImageBig);
        intent.putExtra("category", category);
        intent.putExtra("OrganiserID", OrganiserID);
        intent.putExtra("EventID", MovieID);


        if (this.jsonObjectdDynamicData != null)
        {
            intent.putExtra("RegistrationSchema", this.jsonObjectdDynamicData.toString());
            AppUtils2.log("RegistrationSchema", ":DynamicViewsData.toString:" + this.jsonObjectdDynamicData.toString());
        }

        AppUtils2.log("order_summarised", ":1:" + menu_Array.toString());
        intent.putExtra("order_summarised", menu_Array.toString());

        intent.putExtra("Wallet", Wallet);
        intent.putExtra("MovieName", MovieName);
        intent.putExtra("MovieProviderName", MovieProviderName);
        intent.putExtra("MovieProviderID", MovieProviderID);
        intent.putExtra("ScreenID", ScreenID);
        intent.putExtra("ShowDate", ShowDate);
        intent.putExtra("ScreenName", ScreenName);
        intent.putExtra("TicketPrice", TicketPrice);
        intent.putExtra("ShowID", ShowID);
        intent.putExtra("ShowTime", ShowTime);
        intent.putExtra("MovieID", MovieID);
        intent.putExtra("Disclaimer", Disclaimer);
        intent.putExtra("promo_amount", promo_amount);

        intent.putExtra("PromoAmount", PromoAmount);
        intent.putExtra("PromoType", PromoType);
        intent.putExtra("MaxPromoAmount", MaxPromoAmount);
        intent.putExtra("MinPromoAmount", MinPromoAmount);
        intent.putExtra("Push_PromoCode", Push_PromoCode);


        startActivity(intent);
    }

    /**
     * Builds the full-screen form dialog with one row per ticket and an optional buyer form.
     * Proceed collects the answers and, if they are accepted, continues to the summary.
     */
    public void showTicketsDialog()
    {
        AppUtils2.log("DynamicFormFields", ":1:");
        if (this.dialogExtraItems != null)
        {
            this.dialogExtraItems.cancel();
            this.dialogExtraItems.dismiss();
        }
        AppUtils2.log("DynamicFormFields", ":menu_Array:" + menu_Array);
        List<UniversalList> ticketsList = new ArrayList<>();
        try
        {

            ticketCount = 0;
            // Example: entries A (quantity 2) and B (quantity 1) give "Ticket 1" and "Ticket 2"
            // with field_counter 1, then "Ticket 3" with field_counter 2. Each row's quantity is
            // its entry's full quantity, not 1. If reading an entry fails, the rows built before
            // the failure remain.
            for (int i = 0; i < menu_Array.length(); i++)
            {
                // one entry per ticket of each selected price
                for (int j = 0; j < menu_Array.getJSONObject(i).getInt("Quantity"); j++)
                {
                    ticketCount++;
                    UniversalList extra_field = new UniversalList();
                    extra_field.unique_id = menu_Array.getJSONObject(i).getString("MenuID");
                    extra_field.logo = "";
                    if (menu_Array.getJSONObject(i).has("Logo"))
                    {
                        extra_field.logo = menu_Array.getJSONObject(i).getString("Logo");
                    }

                    AppUtils2.log("DynamicFormFields", "::TicketItem:id" + extra_field.unique_id + ":title:" + extra_field.title);
                    extra_field.desc = menu_Array.getJSONObject(i).getString("Name");
                    extra_field.type = "";
                    extra_field.quantity = menu_Array.getJSONObject(i).getInt("Quantity");
                    extra_field.price = menu_Array.getJSONObject(i).getDouble("Price");
                    extra_field.price_special = menu_Array.getJSONObject(i).getDouble("Price");

                    // ExtraItems holds either an array or an empty string; getString returns
                    // either one as text.
                    extra_field.extra_items_list = menu_Array.getJSONObject(i).getString("ExtraItems");
                    extra_field.MaximumItemsPerOrder = menu_Array.getJSONObject(i).getDouble("MaximumItemsPerOrder");

                    extra_field.distance = "";
                    extra_field.address = "";
                    extra_field.rating = "";
                    extra_field.item_category = "food";
                    extra_field.is_offline = false;
                    extra_field.is_movie_ticket = false;
                    extra_field.field_counter = i + 1;
                    extra_field.title = "Ticket " + ticketCount;


                    ticketsList.add(extra_field);


                }
            }
        } catch (Exception ex)
        {
            AppUtils2.logError("DynamicFormFields", ":JSON:Exception:" + ex.getMessage());
        }


        dialogExtraItems = new Dialog(this);
        // Sets a transparent background first; the inset background set further down replaces it.
        dialogExtraItems.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        dialogExtraItems.getWindow().getAttributes().windowAnimations = R.style.BottomDialogTheme;
        View view = getLayoutInflater().inflate(R.layout.layout_ticket_items, null);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtDesc = view.findViewById(R.id.txtDesc);

        TextView txtDismiss = view.findViewById(R.id.txtDismiss);
        ImageView imgClose = view.findViewById(R.id.imgClose);
        CardView cardConfirm = view.findViewById(R.id.cardConfirm);
        CardView cardBuyerInfo = view.findViewById(R.id.cardBuyerInfo);
        TextView txtOkay = view.findViewById(R.id.txtOkay);
        LinearLayout llBuyerDynamicFields = view.findViewById(R.id.llBuyerDynamicFields);


        txtDismiss.setVisibility(View.VISIBLE);
        txtDismiss.setText("Back");
        txtOkay.setText("Proceed");

        this.reclExtraItems = view.findViewById(R.id.reclExtraItems);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        reclExtraItems.setHasFixedSize(true);
        reclExtraItems.setLayoutManager(layoutManager);

        AdapterEventTicketUserInfo adapterEventTicketUserInfo = new AdapterEventTicketUserInfo(Step3_MovieDetails.this, ticketsList);
        reclExtraItems.setAdapter(adapterEventTicketUserInfo);

        //check if there is a dynamic buyer form

        boolean has_buyer_form = createFields(llBuyerDynamicFields, jsonArrayRegistrationFields, "buyer", adapterEventTicketUserInfo.ticketsArray, "", 1);
        // createFields builds the buyer form from the registration schema together with the
        // adapter's ticket array, and its result decides whether the buyer card is shown.
        cardBuyerInfo.setVisibility(has_buyer_form ? View.VISIBLE : View.GONE);

        // Reads the buyer and ticket answers keyed by SchemaID, SchemaValue and PriceID for the
        // current ShowID. Both arrays are stored even when the check fails, but only a successful
        // check moves on to the summary, and the dialog is not dismissed here.
        cardConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AppUtils2.log("pickDynamicFieldValues", ":jsonArray:1:");
                AppUtils2.log("pickDynamicFieldValues", ":ticketsArray:size:" + adapterEventTicketUserInfo.ticketsArray.size());

                JSONArray jsonBuyerResponse = new JSONArray();
                JSONArray jsonTicketResponse = new JSONArray();
                boolean success = pickDynamicFieldValues("SchemaID", "SchemaValue", "PriceID", ShowID, jsonBuyerResponse, jsonTicketResponse);
                AppUtils2.log("pickDynamicFieldValues", "jsonBuyerResponse:" + jsonBuyerResponse);
                AppUtils2.log("pickDynamicFieldValues", "jsonTicketResponse:" + jsonTicketResponse);

                jsonObjectdDynamicData = new JSONObject();
                try
                {
                    jsonObjectdDynamicData.put("buyer", jsonBuyerResponse);
                    jsonObjectdDynamicData.put("ticket", jsonTicketResponse);

                    if (success == true)
                    {
                        ticketsConfirmed();
                    }

                } catch (Exception ex)
                {
                    AppUtils2.log("pickDynamicFieldValues", "Exception:" + ex.getMessage());
                }

                AppUtils2.log("pickDynamicFieldValues", ":jsonObjectdDynamicData:" + jsonObjectdDynamicData);


            }
        });

        txtTitle.setText("Fill your details");
        txtDesc.setText("Fill your ticket details");
        dialogExtraItems.setContentView(view);

        WindowManager.LayoutParams winlp = new WindowManager.LayoutParams();
        winlp.copyFrom(dialogExtraItems.getWindow().getAttributes());
        // Stretches the dialog to the full window. The 35-pixel transparent inset below leaves a
        // margin on every side.
        winlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        winlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogExtraItems.getWindow().setAttributes(winlp);


        ColorDrawable colorDrawable = new ColorDrawable(0);
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, 35);
        dialogExtraItems.getWindow().setBackgroundDrawable(insetDrawable);


        dialogExtraItems.show();

        // The close icon and Back both dismiss the dialog without keeping any answers.
        imgClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();
            }
        });
        txtDismiss.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogExtraItems.dismiss();
                dialogExtraItems.cancel();
            }
        });

    }


}
