/*
 * A RecyclerView adapter that draws UniversalList items as cards for whichever host activity was
 * passed in: starboy_cinemas, starboy_movielist, starboy_addfav or contentList. The hosts that are
 * non-null decide the row text, what a tap does, the placeholder image and whether rows animate
 * in. Rows come from dataList, a working list that the filter methods rebuild from dataList_copy
 * and the sort methods reorder in place, each ending with notifyDataSetChanged. A tap on a cinemas
 * row can expand one movie into per-provider entries for a popup. The movie-list host also uses
 * the adapter to queue network requests and to show a confirmation dialog.
 */
package com.norvebex.littlecabrider.movies.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.AddFavourites;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.content_streaming.ContentList;
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.Step2_Movies;
import com.norvebex.littlecabrider.movies.Step3_MovieDetails;
import com.norvebex.littlecabrider.movies.Step3_TicketDetails;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.norvebex.littlecabrider.utils.AppConstants2;
import com.norvebex.littlecabrider.utils.RequestQueueManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UniversalMovieListAdapter extends RecyclerView.Adapter<UniversalMovieListAdapter.ContactViewHolder> {
    /**
     * The one dialog opened by showPopMenuTitleMessage; the next call cancels it before building
     * another.
     */
    Dialog popupDialog;
    /**
     * Rows actually shown; filters replace this list object, and sorts reorder it in place.
     */
    private List<UniversalList> dataList;
    /**
     * Unfiltered source that the filters read from. The constructor stores the same list object
     * here as in dataList, so until a filter replaces dataList, sorting also reorders this list.
     */
    List<UniversalList> dataList_copy;
    /**
     * Collects each item confirmed with Proceed in the popup; the same item is appended again on
     * every confirmation.
     */
    List<UniversalList> dataList_withExtraSeparate = new ArrayList<>();
    /**
     * Context for inflating rows and loading images, taken from the first non-null host in the
     * constructor.
     */
    private Context ctx;
    Step1_Cinemas starboy_cinemas;
    Step2_Movies starboy_movielist;
    AddFavourites starboy_addfav;
    ContentList contentList;
    /**
     * Layout resource id inflated for every row, so each host can supply its own row layout as
     * long as it has the view ids its branch uses.
     */
    int content_view;
    Step2_AdapterProductExtraItemsDetails adapterAddOnDetails;

    /**
     * Duration in milliseconds for the next entry animation; it grows by 200 after each use and
     * wraps, giving 400, 600, 800, 600, 800 and so on.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    private int lastPosition = -1;
    private int selectedColor = 0;
    private int deselectedColor = 0;
    String currency = "";


    /**
     * Replaces both lists with new empty ones, so a later filter also finds nothing until a new
     * adapter is built.
     */
    public void clear() {
        dataList = new ArrayList();
        dataList_copy = new ArrayList();
        notifyDataSetChanged();
    }

    /**
     * Hosts are checked in the order cinemas, movie list, favourites, content list to pick ctx. At
     * least one host must be non-null, because ctx is needed to inflate rows and load images.
     */
    public UniversalMovieListAdapter(Step1_Cinemas starboy_cinemas,
                                     Step2_Movies starboy_movielist, AddFavourites starboy_addfav, ContentList contentList, List<UniversalList> FeedItemList, int content_view) {
        this.dataList = FeedItemList;
        this.dataList_copy = FeedItemList;
        if (starboy_cinemas != null) {
            this.ctx = starboy_cinemas;
        } else if (starboy_movielist != null) {
            this.ctx = starboy_movielist;
        } else if (starboy_addfav != null) {
            this.ctx = starboy_addfav;
        } else if (contentList != null) {
            this.ctx = contentList;
        }

        this.starboy_cinemas = starboy_cinemas;
        this.starboy_movielist = starboy_movielist;
        this.starboy_addfav = starboy_addfav;
        this.contentList = contentList;
        this.content_view = content_view;
    }

    /**
     * Grows a view from zero to full size around its centre, then advances FADE_DURATION the same
     * way setAnimation does.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        // Values above 750 are reset to 400 before the 200 step, so 800 becomes 600 for the next
        // call.
        FADE_DURATION = (FADE_DURATION > 750 ? CONST_FADE_DURATION : FADE_DURATION);
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        final UniversalList item = dataList.get(i);

        AppUtils2.log("myadapters", "" + item.title);

        contactViewHolder.txtTitle.setText(item.title);


        if (starboy_cinemas != null && AppUtils2.nullCheck(starboy_cinemas.category, "").equals(AppConstants2.intent_events)) {
            contactViewHolder.txtRuntime.setText(item.desc);
            contactViewHolder.txtRuntime.setVisibility(View.VISIBLE);

        } else if (starboy_cinemas != null) {
            // The int cast truncates, so a Duration of 128.7 shows as "128 mins"; a Duration of 0
            // hides the view.
            contactViewHolder.txtRuntime.setText(((int) item.Duration) + " mins");
            contactViewHolder.txtRuntime.setVisibility(item.Duration > 0.0 ? View.VISIBLE : View.GONE);
            // In ticket mode the rating view holds the ticket number taken from MovieProviderID,
            // and the runtime view holds the show time and is shown even when Duration is 0.
            if (starboy_cinemas.myTicketsShowing) {
                String RestaurantTicketNo = "";
                contactViewHolder.txtRuntime.setVisibility(View.VISIBLE);
                try{
                    RestaurantTicketNo = item.MovieProviderID;
                }catch (Exception e){}
                contactViewHolder.txtRating.setText(RestaurantTicketNo);
                contactViewHolder.txtRuntime.setText(item.ShowTime);
            } else {
                contactViewHolder.txtRating.setText(item.CensorRating);
            }
        } else if (contentList != null) {
            contactViewHolder.txtRating.setText(item.small_desc);
        } else {
            contactViewHolder.txtRating.setText("Rated "+item.CensorRating);
        }

        // Content-list rows never show a runtime, overriding any visibility set above.
        if (contentList != null) {
            contactViewHolder.txtRuntime.setVisibility(View.GONE);
        }


        // One listener serves both the card and the row. It captures this bind's item and holder,
        // so each rebind installs a new listener for the new item.
        View.OnClickListener onClickOpenMovie = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils2.log("onClickOpenMovie", "1");
                // In the favourites host a tap acts as a single selection: every item is cleared,
                // this one is marked, its id goes to the host and the whole list is redrawn so the
                // highlight moves. This runs before the branches below, which test the other
                // hosts.
                if (starboy_addfav != null) {
                    AppUtils2.log("onClickOpenMovie", "2");

                    for (int ii = 0; ii < dataList.size(); ii++) {
                        dataList.get(ii).is_selected = false;
                    }

                    item.is_selected = true;
                    AppUtils2.animation_blow(starboy_addfav, contactViewHolder.cardMovies);
                    starboy_addfav.setThemes(item.unique_id);
                    notifyDataSetChanged();
                }

                if (contentList != null) {
                    AppUtils2.log("onClickOpenMovie", "3");
                    contentList.showMovieDetails(item);
                } else if (starboy_cinemas != null) {
                    AppUtils2.log("onClickOpenMovie", "4");
                    // For events, ticket mode opens the ticket details screen and otherwise the
                    // movie details screen. For films, ticket mode opens ticket details and
                    // otherwise the per-provider showtimes popup is built.
                    if (AppUtils2.nullCheck(starboy_cinemas.category, "").equals(AppConstants2.intent_events)) {
                        if (starboy_cinemas.myTicketsShowing) {
                            starboy_cinemas.showMovieDetails(item, Step3_TicketDetails.class);
                        } else {
                            starboy_cinemas.showMovieDetails(item, Step3_MovieDetails.class);
                        }
                    } else if (starboy_cinemas.myTicketsShowing) {
                        AppUtils2.log("onClickOpenMovie", "5");
                        starboy_cinemas.showMovieDetails(item, Step3_TicketDetails.class);
                    } else {
                        showRunningMovieCinemas(item);
                    }
                } else if (starboy_movielist != null) {
                    AppUtils2.log("onClickOpenMovie", "8");
                    starboy_movielist.showSummary(item);
                }
            }
        };

        contactViewHolder.cardMovies.setOnClickListener(onClickOpenMovie);
        // llMain is wired and coloured only for the favourites host. The background is set on
        // every bind, so a recycled row drops the highlight of its previous item.
        if (starboy_addfav != null) {
            contactViewHolder.llMain.setOnClickListener(onClickOpenMovie);
            int unHighlight = R.color.transparent;
            int highlight = R.color.warm_blue;
            contactViewHolder.llMain.setBackgroundColor(starboy_addfav.getResources().getColor(item.is_selected ? highlight : unHighlight));
        }


        int PlaceHolderImage;
        if (starboy_addfav != null) {

            // Placeholders alternate by position: odd positions get icon_theme_one and even ones
            // icon_theme_two, so positions 0, 1, 2 get two, one, two.
            if (i % 2 != 0) {
                PlaceHolderImage = R.mipmap.icon_theme_one;
            } else {
                PlaceHolderImage = R.mipmap.icon_theme_two;
            }
        }else{
            PlaceHolderImage = R.mipmap.popcorn_avator;
        }


        // The placeholder is used only as the error image, shown when loading logo fails; disk
        // caching keeps every cache layer.
        Glide.with(ctx).load(item.logo)
                .error(PlaceHolderImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contactViewHolder.imgIcon);

        // Only cinemas-host rows animate; setAnimation then also checks the host's animateAdapter
        // flag.
        if (starboy_cinemas != null) {
            setAnimation(contactViewHolder.cardMovies, i);
        }
    }


    /**
     * Expands one movie into one entry for each object in its MovieTimeings JSON array. Each entry
     * carries that object's provider id, name, restaurant id, ticket price and screen plus the
     * movie's own fields, and the list goes to the cinemas host's popup. Any exception, such as
     * malformed JSON, is only logged and no popup opens.
     */
    public void showRunningMovieCinemas(UniversalList item) {
        AppUtils2.log("onClickOpenMovie", "6");
        JSONArray jArr;
        JSONObject obj;
        List<UniversalList> dataList_temp = new ArrayList<>();
        try {

            jArr = new JSONArray(item.MovieTimeings);
            AppUtils2.log("22SmallMoviesProviderAdapter", ":MovieTimeings:" + item.MovieTimeings);
            if (item.MovieTimeings.length() > 0) {
                for (int j = 0; j < jArr.length(); j++) {
                    obj = jArr.getJSONObject(j);

                    UniversalList universalList = new UniversalList();

                    // Missing keys keep the defaults set here, so an entry without MovieProviderID
                    // has an empty unique_id.
                    universalList.unique_id = "";
                    if (obj.has("MovieProviderID")) {
                        universalList.unique_id = obj.getString("MovieProviderID");
                        universalList.MovieProviderID = obj.getString("MovieProviderID");
                    }
                    universalList.title = "";
                    universalList.MovieProviderName = "";
                    if (obj.has("Name")) {
                        universalList.MovieProviderName = obj.getString("Name");
                    }
                    AppUtils2.log("11SmallMoviesProviderAdapter", ":unique_id:" + universalList.unique_id + ":MovieProviderName:" + universalList.MovieProviderName);

                    universalList.RestaurantID = "";
                    if (obj.has("RestaurantID")) {
                        universalList.RestaurantID = obj.getString("RestaurantID");
                    }


                    // A missing TicketPrice stays 0.0; a value that is present but not numeric
                    // makes getDouble throw, which abandons the whole list.
                    universalList.TicketPrice = 0.0;
                    if (obj.has("TicketPrice")) {
                        universalList.TicketPrice = obj.getDouble("TicketPrice");
                    }

                    universalList.ScreenID = "";
                    if (obj.has("ScreenID")) {
                        universalList.ScreenID = obj.getString("ScreenID");
                    }


                    universalList.ScreenName = "";
                    if (obj.has("ScreenName")) {
                        universalList.ScreenName = obj.getString("ScreenName");
                    }

                    universalList.MovieID = item.MovieID;
                    universalList.restaurant_payment_mode = item.restaurant_payment_mode;
                    // Popup entries show the movie's small image, because logo is the field the
                    // row binding loads.
                    universalList.logo = item.MovieImageSmall;
                    universalList.MovieImageSmall = item.MovieImageSmall;
                    universalList.title = item.title;
                    universalList.desc = item.desc;
                    universalList.type = item.type;
                    universalList.MovieName = item.MovieName;
                    universalList.Duration = item.Duration;
                    universalList.Actors = item.Actors;
                    universalList.Director = item.Director;
                    universalList.CensorRating = item.CensorRating;
                    universalList.MovieImageBig = item.MovieImageBig;
                    universalList.MovieTrailer = item.MovieTrailer;
                    universalList.Description = item.Description;
                    universalList.Tickets = item.Tickets;
                    universalList.totalCartPrice = item.totalCartPrice;
                    AppUtils2.log("onClickOpenMovie", ":restaurant_payment_mode:" + universalList.restaurant_payment_mode);
                    dataList_temp.add(universalList);

                }
                // Called once after every entry is built, so the popup receives all providers
                // together.
                starboy_cinemas.morePopupDialog(dataList_temp);

            } else {
                AppUtils2.showToast(starboy_cinemas, "");
            }

        } catch (Exception ex) {
            AppUtils2.logError("onClickOpenMovie", ":Exception:" + ex.getMessage());
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(content_view, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Looks up the row views once per holder. If the layout lacks one of these ids, that field is
     * null, so a host must use a layout with the ids its branch in onBindViewHolder touches.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView txtTitle,txtDescription;
        private TextView txtRating;
        private TextView txtRuntime;
        private ImageView imgIcon;
        private CardView cardMovies;
        private LinearLayout llMain;

        private ContactViewHolder(View v) {
            super(v);
            cardMovies = v.findViewById(R.id.cardMovies);
            imgIcon = v.findViewById(R.id.imgIcon);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtRating = v.findViewById(R.id.txtRating);
            txtRuntime = v.findViewById(R.id.txtRuntime);
            llMain = v.findViewById(R.id.llMain);
            txtDescription = v.findViewById(R.id.txtDescription);
        }
    }

    /**
     * When the host's animateAdapter flag is set, plays the blow animation on a row, advances
     * FADE_DURATION through the 400, 600, 800 cycle and records the position in lastPosition. Only
     * the cinemas host reaches it from onBindViewHolder.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (starboy_cinemas != null || starboy_movielist != null) {
            if (starboy_cinemas != null) {
                if (starboy_cinemas.animateAdapter) {
                    Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
                    animation.setDuration(FADE_DURATION);
                    viewToAnimate.startAnimation(animation);
                    FADE_DURATION = (FADE_DURATION > 750 ? CONST_FADE_DURATION : FADE_DURATION);
                    FADE_DURATION += (CONST_FADE_DURATION / 2);
                    lastPosition = position;
                }
            } else {
                // Reached only when starboy_cinemas is null, so the outer check makes
                // starboy_movielist non-null here.
                if (starboy_movielist.animateAdapter) {
                    Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
                    animation.setDuration(FADE_DURATION);
                    viewToAnimate.startAnimation(animation);
                    FADE_DURATION = (FADE_DURATION > 750 ? CONST_FADE_DURATION : FADE_DURATION);
                    FADE_DURATION += (CONST_FADE_DURATION / 2);
                    lastPosition = position;
                }
            }
        }
    }

    /**
     * Rebuilds dataList from dataList_copy, keeping items whose type or type_list contains the
     * query, ignoring case; an empty query restores every item. For example, "Drama" keeps an item
     * with type "drama" and one whose type_list is "action, drama". type must not be null, while a
     * null type_list is skipped.
     */
    public void filterCategory(String query) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A fresh list is needed so that adding to dataList does not also change dataList_copy,
        // which the constructor made the same object.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (query.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            query = query.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList st : dataList_copy) {

                AppUtils2.log("filterCategory", "all-names:" + st.title);
                if (st.type.toLowerCase().contains(query) || st.type.toLowerCase().contains(query)) {
                    AppUtils2.log("filterCategory", "filter-names:" + st.title);
                    dataList.add(st);
                } else if (st.type_list != null && st.type_list.toLowerCase().contains(query)) {
                    AppUtils2.log("filterCategory", "filter-names:" + st.title);
                    dataList.add(st);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Orders the shown rows by price, lowest first, comparing each price through Double.valueOf.
     */
    public void sortAmountAsc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {  // Ascending Sort
            @Override
            public int compare(UniversalList lhs, UniversalList rhs) {
                return Double.valueOf(lhs.price).compareTo(Double.valueOf(rhs.price));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Same as sortAmountAsc with the operands swapped, so the highest price comes first.
     */
    public void sortAmountDesc() {
        Collections.sort(dataList, new Comparator<UniversalList>() {  // Descending sort
            @Override
            public int compare(UniversalList lhs, UniversalList rhs) {
                return Double.valueOf(rhs.price).compareTo(Double.valueOf(lhs.price));
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Like filterCategory, but the query is matched, ignoring case, against title or type, and
     * both must be non-null. For the query "star", an item titled "A Star Is Born" is kept.
     */
    public void filterName(String query) {
        dataList = new ArrayList<>();
        if (query.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            query = query.toLowerCase();
            for (UniversalList st : dataList_copy) {
                if (st.title.toLowerCase().contains(query) || st.type.toLowerCase().contains(query)) {
                    dataList.add(st);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Needs the movie-list host, which serves as both the context and the tag. Tagging lets Volley
     * cancel all of that screen's requests together; with no network the request is never queued
     * and only a toast appears.
     */
    public void callServer(StringRequest postRequest) {
        if (AppUtils2.isNetworkAvailable(starboy_movielist)) {
            postRequest.setTag(starboy_movielist);
            AppUtils2.log("ms-requestqueue", "" + (RequestQueueManager.getInstance(starboy_movielist).getRequestQueue()));
            RequestQueueManager.getInstance(starboy_movielist).addToRequestQueue(postRequest);
        } else {
            AppUtils2.showToast(starboy_movielist, "No Internet Connection");
        }
    }

    /**
     * Displays the given extra items in the given list view.
     *
     * @param reclExtraItems     list view that shows the extra items
     * @param dataListExtraItems extra items to show
     */
    private void refreshExtraItemDetails(RecyclerView reclExtraItems, List<UniversalList> dataListExtraItems) {
        // Each call builds a new vertical layout manager and a new adapter, keeping the adapter in
        // adapterAddOnDetails in place of any earlier one; null arguments only log.
        if (reclExtraItems != null && dataListExtraItems != null) {
            AppUtils2.log("myadapters-setup", "22");
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(starboy_movielist, LinearLayoutManager.VERTICAL, false);
            reclExtraItems.setHasFixedSize(true);
            reclExtraItems.setLayoutManager(mLayoutManager);
            adapterAddOnDetails = new Step2_AdapterProductExtraItemsDetails(starboy_movielist, dataListExtraItems, UniversalMovieListAdapter.this);
            reclExtraItems.setAdapter(adapterAddOnDetails);
            AppUtils2.log("getExtraMenu-reclExtraItems", "notnull");
        } else {
            AppUtils2.log("getExtraMenu-reclExtraItems", "isnull");
        }
    }

    /**
     * Shows a popup with the item's image, a title and a message. Proceeding adds the item
     * and opens the summary.
     */
    public void showPopMenuTitleMessage(final UniversalList ci, String title, String message) {
        // ci.logo must be non-null, because isEmpty is called on it below.
        String icon_filename = ci.logo;

        // Cancelling the earlier dialog first keeps only one popup on screen and leaves
        // popupDialog pointing at the one built next.
        if (popupDialog != null) {
            popupDialog.cancel();
            popupDialog.dismiss();
        }
        popupDialog = new Dialog(starboy_movielist);
        popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(starboy_movielist.getResources().getColor(R.color.transparent)));
        popupDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        final View layout = starboy_movielist.getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = layout.findViewById(R.id.imgPopup);
        TextView txtTitle = layout.findViewById(R.id.txtTitle);
        TextView txtMessage = layout.findViewById(R.id.txtMessage);
        TextView txtAction = layout.findViewById(R.id.txtAction);
        TextView txtClose = layout.findViewById(R.id.txtClose);

        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        }

        popupDialog.setContentView(layout);

        try {
            // Nothing is shown when the activity is finishing, and any exception from show is
            // ignored; the views below are still filled in either way.
            if (!starboy_movielist.isFinishing()) {
                popupDialog.show();
            }
        } catch (Exception ex) {
        }
        if (!icon_filename.isEmpty()) {
            // A logo made only of digits is treated as a drawable resource id and set directly.
            // Any other non-empty logo is loaded by Glide as a path or URL, and an empty logo
            // hides the image.
            if (AppUtils2.stringIsNumber_OnlyPositives(icon_filename)) {
                Integer resourceint = Integer.parseInt(icon_filename);
                imgPopup.setImageResource(resourceint);
                imgPopup.setBackgroundResource(0);
                AppUtils2.log("resourceint", "" + resourceint);
            } else {
                imgPopup.setVisibility(View.VISIBLE);
                Glide.with(starboy_movielist).load(icon_filename).into(imgPopup);
            }
        } else {
            imgPopup.setVisibility(View.GONE);
        }
        // Title and message are parsed as HTML, so markup in them renders as styling rather than
        // as text.
        txtTitle.setText(Html.fromHtml(title));
        txtMessage.setText(Html.fromHtml(message));
        txtAction.setText("Proceed");
        txtClose.setText("Dismiss");

        txtClose.setVisibility(View.VISIBLE);
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v6) {

                popupDialog.dismiss();
                popupDialog.cancel();

                // Proceed raises the item's own quantity by one. Confirming the same item twice
                // leaves its quantity two higher and two entries in dataList_withExtraSeparate,
                // and then the summary opens.
                ci.quantity++;
                dataList_withExtraSeparate.add(ci);
                starboy_movielist.showSummary(ci);

            }
        });
        //for close this popup
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss closes the dialog without changing the item.
                popupDialog.dismiss();
                popupDialog.cancel();
            }
        });

    }


}
