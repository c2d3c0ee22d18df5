/*
 * Runs the movie flow under Robolectric against BackendRule's fake backend: running movies, the
 * sheet for picking a cinema, show selection, seat holds, the cinema's snack menu, the summary,
 * and My Tickets. Side paths cover a seat taken by someone else, the trailer, browsing by cinema,
 * and streaming content. Each step waits with awaitReply on the request it expects, then uses next
 * to build the screen that the previous one started. Some tests change the data in MoviesForms
 * before a screen acts, to force an edge case, and tests read the bookings kept there afterwards.
 * seatsOfTheShow and theatresNearYou start a test partway through the flow.
 */
package com.norvebex.littlecabrider.movies;

import static com.norvebex.littlecabrider.testing.BackendRule.next;
import static com.norvebex.littlecabrider.testing.BackendRule.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.forms.MoviesForms;
import com.norvebex.littlecabrider.content_streaming.ContentList;
import com.norvebex.littlecabrider.restaurants.Step2_ProductList;
import com.norvebex.littlecabrider.restaurants.Step3_MenuSummary;
import com.norvebex.littlecabrider.testing.BackendRule;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Movies: running movies -> cinema -> show -> seats -> the cinema's snacks -> summary -> booked, then in My Tickets. */
@RunWith(RobolectricTestRunner.class)
public class MovieTicketTest {
    /**
     * Stored as the verified phone number before the screens are built.
     */
    static final String RIDER = "254700000456";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void bookTwoSeatsAndFindThemInMyTickets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        // as the home's MOVIES tile opens it (AppUtils2.screenToOpen)
        Step1_Cinemas cinemas = Robolectric.buildActivity(Step1_Cinemas.class, new Intent(context, Step1_Cinemas.class).putExtra("ModuleID", "MOVIES")).setup().get();
        // The running movies must have arrived before the first row is tapped.
        backend.awaitReply("RUNNINGMOVIES_V1");
        View film = row((RecyclerView) cinemas.findViewById(R.id.reclItems), 0);
        film.findViewById(R.id.cardMovies).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The dialog opened by the film card lists choices; the first one moves the flow to the
        // movie details.
        row((RecyclerView) sheet.findViewById(R.id.reclItems), 0).findViewById(R.id.llItem).performClick();

        Step3_MovieDetails details = next(cinemas, Step3_MovieDetails.class);
        backend.awaitReply("GETMOVIESDETAILS");
        // The first category and then the first screen are picked before Okay moves on to the seat
        // layout.
        row((RecyclerView) details.findViewById(R.id.reclCategories), 0).findViewById(R.id.llItem).performClick();
        row((RecyclerView) details.findViewById(R.id.reclScreens), 0).findViewById(R.id.llItem).performClick();
        details.findViewById(R.id.txtOkay).performClick();

        Step3_MovieLayout seats = next(details, Step3_MovieLayout.class);
        backend.awaitReply("GETSCREENLAYOUT_V1");
        RecyclerView grid = seats.findViewById(R.id.reclSeats);
        // Grid position 5 is seat B1. Each seat tap sends its own RESERVETICKETS hold, so the test
        // waits after every tap.
        row(grid, 5).findViewById(R.id.llItem).performClick();   // B1 (VIP)
        backend.awaitReply("RESERVETICKETS");
        row(grid, 6).findViewById(R.id.llItem).performClick();   // B2
        Received hold = backend.awaitReply("RESERVETICKETS");
        // The second hold carries both seats, so holds add up rather than replace each other.
        assertEquals(2, hold.json.getJSONObject("MovieTickets").getJSONObject("MovieDetails").getJSONArray("Seats").length());
        seats.findViewById(R.id.llViewOrderSummary).performClick();

        // the cinema sells snacks: a popcorn is added
        Step2_ProductList snacks = next(seats, Step2_ProductList.class);
        // The snack menu is requested for the cinema's restaurant id.
        assertEquals("C400", backend.awaitReply("GETRESTAURANTMENU").json.getJSONObject("GetRestaurantMenu").getString("RestaurantID"));
        row((RecyclerView) snacks.findViewById(R.id.reclActivatedOptions), 0).findViewById(R.id.imgAdd).performClick();
        snacks.findViewById(R.id.llViewOrderSummary).performClick();

        Step3_MenuSummary summary = next(snacks, Step3_MenuSummary.class);
        summary.findViewById(R.id.txtConfirm).performClick();
        Received booked = backend.awaitReply("RESERVETICKETS");
        // The final booking uses the same RESERVETICKETS request as the holds, with GetPrice set
        // to "N".
        assertEquals("N", booked.json.getJSONObject("MovieTickets").getString("GetPrice"));
        // The added popcorn goes with the booking under its menu id.
        assertEquals("K1", booked.json.getJSONObject("MovieTickets").getJSONArray("RestaurantMenu").getJSONObject(0).getString("MenuID"));
        MoviesForms movies = backend.backend.forms(MoviesForms.class);
        assertEquals(1, movies.tickets.size());
        assertEquals("[B1, B2]", movies.tickets.get(0).seats.toString());
        // The stored booking holds both seats in tap order and a total of 2700 for the seats and
        // the snack.
        assertEquals(2700, movies.tickets.get(0).amount, 0.001);

        Step1_Cinemas myTickets = next(summary, Step1_Cinemas.class);
        Received asked = backend.awaitReply("MYTICKETS");
        // The My Tickets request uses the module id MOVIE, not MOVIES.
        assertEquals("MOVIE", asked.json.getJSONObject("MovieTickets").getString("ModuleID"));
        RecyclerView list = myTickets.findViewById(R.id.reclItems);
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.cardMovies).performClick();
        Step3_TicketDetails ticket = next(myTickets, Step3_TicketDetails.class);
        assertEquals("Booking Ref #" + movies.tickets.get(0).bookingId, ((TextView) ticket.findViewById(R.id.txtBookingRef)).getText().toString());
        // The ticket's price line lists the booked seats.
        assertEquals(true, ((TextView) ticket.findViewById(R.id.txtScreenPrice)).getText().toString().contains("B1, B2"));
    }

    /** The intent with which Step3_MovieDetails opens the seats of a show. */
    private static Intent seatsOfTheShow() {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        // The extras are those the details screen passes when it opens seats, including a ticket
        // price of 800 and an empty JSON array for the wallet.
        return new Intent(context, Step3_MovieLayout.class).putExtra("MovieProviderID", "P1").putExtra("MovieID", "MV1")
                .putExtra("ScreenID", "SC1").putExtra("ShowID", "SH1").putExtra("ShowTime", "18:30").putExtra("ShowDate", "Dec 20")
                .putExtra("TicketPrice", 800d).putExtra("MovieName", "The Long Road").putExtra("Wallet", "[]");
    }

    @Test
    public void aSeatTakenMeanwhileIsNotBooked() throws Exception {
        Step3_MovieLayout seats = Robolectric.buildActivity(Step3_MovieLayout.class, seatsOfTheShow()).setup().get();
        backend.awaitReply("GETSCREENLAYOUT_V1");
        // another rider takes A1 after the layout was read
        MoviesForms movies = backend.backend.forms(MoviesForms.class);
        // A1 is marked sold in the fake store after the layout was read, so the hold for it is
        // refused.
        movies.sold.put("SH1", new java.util.LinkedHashSet<>(java.util.Collections.singleton("A1")));

        // Grid position 0 is seat A1.
        row((RecyclerView) seats.findViewById(R.id.reclSeats), 0).findViewById(R.id.llItem).performClick();
        backend.awaitReply("RESERVETICKETS");
        assertEquals("Seat A1 has just been taken, please choose another", ShadowToast.getTextOfLatestToast());
        // the tap is undone: no seat to summarise
        seats.findViewById(R.id.llViewOrderSummary).performClick();
        assertEquals("Please select a seat above", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(seats).getNextStartedActivity());
    }

    @Test
    public void theShowDateGoesWithTheHoldAndTheBooking() throws Exception {
        // the seats of a show at a cinema that sells snacks
        Step3_MovieLayout seats = Robolectric.buildActivity(Step3_MovieLayout.class, seatsOfTheShow().putExtra("RestaurantID", "C400")).setup().get();
        backend.awaitReply("GETSCREENLAYOUT_V1");
        row((RecyclerView) seats.findViewById(R.id.reclSeats), 0).findViewById(R.id.llItem).performClick();
        // The ShowDate extra is sent with the hold, and below it is sent again with the final
        // booking.
        assertEquals("Dec 20", backend.awaitReply("RESERVETICKETS").json.getJSONObject("MovieTickets").getString("ShowDate"));
        seats.findViewById(R.id.llViewOrderSummary).performClick();

        Step2_ProductList snacks = next(seats, Step2_ProductList.class);
        backend.awaitReply("GETRESTAURANTMENU");
        snacks.findViewById(R.id.llViewOrderSummary).performClick();
        Step3_MenuSummary summary = next(snacks, Step3_MenuSummary.class);
        summary.findViewById(R.id.txtConfirm).performClick();
        Received booked = backend.awaitReply("RESERVETICKETS");
        assertEquals("N", booked.json.getJSONObject("MovieTickets").getString("GetPrice"));
        assertEquals("Dec 20", booked.json.getJSONObject("MovieTickets").getString("ShowDate"));
    }

    @Test
    public void theTrailerOpensFullScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        Step1_Cinemas cinemas = Robolectric.buildActivity(Step1_Cinemas.class, new Intent(context, Step1_Cinemas.class).putExtra("ModuleID", "MOVIES")).setup().get();
        backend.awaitReply("RUNNINGMOVIES_V1");
        row((RecyclerView) cinemas.findViewById(R.id.reclItems), 0).findViewById(R.id.cardMovies).performClick();
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.reclItems), 0).findViewById(R.id.llItem).performClick();
        Step3_MovieDetails details = next(cinemas, Step3_MovieDetails.class);
        backend.awaitReply("GETMOVIESDETAILS");
        details.findViewById(R.id.imgFullScreen).performClick();

        Step3b_VideoLandscape trailer = next(details, Step3b_VideoLandscape.class);
        // Masking with FLAG_FULLSCREEN checks only that bit of the window flags.
        assertEquals(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                trailer.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The movie details from the fake backend have no trailer, so a toast says so.
        assertEquals("No trailer available", ShadowToast.getTextOfLatestToast());
    }

    /** The cinemas screen, as the rider opens it, switched to the "Movie theatres near you" chip. */
    private Step1_Cinemas theatresNearYou() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new AppPreferences(context).putVerifiedPhoneNumber(RIDER);
        // No ModuleID extra here, unlike the tile-opened screen.
        Step1_Cinemas cinemas = Robolectric.buildActivity(Step1_Cinemas.class, new Intent(context, Step1_Cinemas.class)).setup().get();
        backend.awaitReply("RUNNINGMOVIES_V1");
        RecyclerView chips = cinemas.findViewById(R.id.reclCategories);
        // Scrolling first makes sure chip 1 is attached before row reads it.
        chips.scrollToPosition(1);
        row(chips, 1).findViewById(R.id.llItem).performClick();   // "Movie theatres near you"
        backend.awaitReply("GETMOVIEPROVIDERS");
        return cinemas;
    }

    @Test
    public void browseACinemaToItsMovies() throws Exception {
        Step1_Cinemas cinemas = theatresNearYou();
        View cinema = row((RecyclerView) cinemas.findViewById(R.id.reclItems), 0);
        assertEquals("Century Cinemax", ((TextView) cinema.findViewById(R.id.txtTitle)).getText().toString());
        cinema.findViewById(R.id.cardRestaurants).performClick();

        Step2_Movies movies = next(cinemas, Step2_Movies.class);
        // The movie list is requested for the tapped cinema's provider id.
        assertEquals("P1", backend.awaitReply("GETMOVIES").json.getJSONObject("GetMovies").getString("MovieProviderID"));
        row((RecyclerView) movies.findViewById(R.id.reclActivatedOptions), 0).findViewById(R.id.cardMovies).performClick();
        Intent details = shadowOf(movies).getNextStartedActivity();
        assertEquals(Step3_MovieDetails.class.getName(), details.getComponent().getClassName());
        // The tapped movie's id goes to the details screen as an extra.
        assertEquals("MV1", details.getStringExtra("MovieID"));
    }

    @Test
    public void aCinemaShowingNothingCanStillBeSorted() throws Exception {
        // Clearing the shows leaves the cinema with nothing showing.
        backend.backend.forms(MoviesForms.class).shows.clear();
        Step1_Cinemas cinemas = theatresNearYou();
        row((RecyclerView) cinemas.findViewById(R.id.reclItems), 0).findViewById(R.id.cardRestaurants).performClick();

        Step2_Movies movies = next(cinemas, Step2_Movies.class);
        backend.awaitReply("GETMOVIES");
        // "Sort By Least Price" picked from the drop-down: the list stays as it is
        AutoCompleteTextView sortBy = movies.findViewById(R.id.materialSortBy);
        // The drop-down's click listener is called directly for position 0, with a ListView over
        // the same adapter as its parent; the test passes as long as no exception is thrown.
        ListView dropDown = new ListView(movies);
        dropDown.setAdapter(sortBy.getAdapter());
        sortBy.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
    }

    @Test
    public void streamingContentIsListedAndSearched() throws Exception {
        // nothing in the app opens the list: its manifest entry
        ContentList screen = Robolectric.buildActivity(ContentList.class).setup().get();
        // Opening the list asks for every category, ALL.
        assertEquals("ALL", backend.awaitReply("GetContents").json.getString("CATEGORY"));
        RecyclerView list = screen.findViewById(R.id.reclContent);
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) screen.findViewById(R.id.edtToolbarSearch)).setText("nights");
        // Typing filters at once; only one of the three items matches the text.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Nairobi Nights", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
    }
}
