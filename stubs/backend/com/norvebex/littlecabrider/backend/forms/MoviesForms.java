package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the backend stand-in (test code): the movie FormIDs of movies/ -- RUNNINGMOVIES_V1,
 * GETMOVIEPROVIDERS, GETMOVIES, GETMOVIESDETAILS, GETSCREENLAYOUT_V1, RESERVETICKETS (GetPrice "Y"
 * holds the seats tapped and prices them, "N" books and pays them) and MYTICKETS for ModuleID
 * MOVIE (EventsForms answers it for EVENTS). One cinema with one film and one show is set up by
 * the constructor; it sells snacks, so it carries their merchant's RestaurantID (FoodForms' C400,
 * whose menu the snacks step asks for). The seats sold and held per show, and the tickets, are kept
 * in memory.
 * Also GetContents (content_streaming/ContentList): the streaming {@link #contents} of a CATEGORY (ALL: every one).
 */
public class MoviesForms implements FormSet {

    public static class Ticket {
        public final String bookingId, riderMobile, showId;
        public final List<String> seats = new ArrayList<>();
        public double amount;
        public String paymentMode;

        Ticket(String bookingId, String riderMobile, String showId) {
            this.bookingId = bookingId;
            this.riderMobile = riderMobile;
            this.showId = showId;
        }
    }

    /** MovieID -> the film as RUNNINGMOVIES_V1 lists it. */
    public final Map<String, JSONObject> movies = new LinkedHashMap<>();
    /** MovieProviderID -> the cinema. */
    public final Map<String, JSONObject> cinemas = new LinkedHashMap<>();
    /** ShowID -> {ShowID, MovieID, MovieProviderID, ScreenID, ScreenName, ShowTime, ShowDates, TicketPrice}. */
    public final Map<String, JSONObject> shows = new LinkedHashMap<>();
    /** ShowID -> seats sold. */
    public final Map<String, Set<String>> sold = new LinkedHashMap<>();
    /** ShowID -> rider -> seats held while choosing. */
    public final Map<String, Map<String, Set<String>>> held = new LinkedHashMap<>();
    public final List<Ticket> tickets = new ArrayList<>();
    /** ContentID -> the streaming content as GetContents lists it, with its Category. */
    public final Map<String, JSONObject> contents = new LinkedHashMap<>();
    /** Seat prices by row: the back row is VIP. */
    static final String[][] ROWS = {{"A", "s,s,w,s,s", "800,800,0,800,800", "Standard"}, {"B", "s,s,w,s,s", "1200,1200,0,1200,1200", "VIP"}};
    private int next = 300;

    public MoviesForms() {
        try {
            cinemas.put("P1", new JSONObject().put("MovieProviderID", "P1").put("Name", "Century Cinemax").put("Logo", "")
                    .put("LocationName", "Junction Mall").put("Distance", "2.1").put("Rating", "4.4").put("RestaurantID", "C400")
                    .put("Latitude", "-1.298").put("Longitude", "36.762"));
            JSONObject show = new JSONObject().put("ShowID", "SH1").put("MovieID", "MV1").put("MovieProviderID", "P1")
                    .put("ScreenID", "SC1").put("ScreenName", "Screen 1").put("ShowTime", "18:30").put("ShowDates", "Dec 20")
                    .put("TicketPrice", 800).put("ScreenDescription", "2D");
            shows.put("SH1", show);
            movies.put("MV1", new JSONObject().put("MovieID", "MV1").put("MovieName", "The Long Road").put("MovieImageSmall", "")
                    .put("MovieImageBig", "").put("MovieTrailer", "").put("Description", "A road film").put("FoodCategory", "Drama")
                    .put("Duration", 110).put("Actors", "A. Actor").put("Director", "D. Director").put("CensorRating", "PG")
                    .put("ShowTimes", new JSONArray().put(new JSONObject().put("MovieProviderID", "P1").put("Name", "Century Cinemax")
                            .put("RestaurantID", "C400").put("TicketPrice", 800).put("ScreenID", "SC1").put("ScreenName", "Screen 1")).toString()));
            String[][] streams = {{"CT1", "Safari Live", "DOCUMENTARY", "0", "45"}, {"CT2", "Nairobi Nights", "SERIES", "150", "30"},
                    {"CT3", "Coast Sounds", "MUSIC", "0", "60"}};
            for (String[] c : streams) {
                contents.put(c[0], new JSONObject().put("ContentID", c[0]).put("Title", c[1]).put("Category", c[2])
                        .put("Description", c[1]).put("ShortDescription", c[2].toLowerCase()).put("SmallImage", "").put("BannerImage", "")
                        .put("StreamingLink", "https://stream.example/" + c[0]).put("Cost", Double.parseDouble(c[3])).put("Duration", Integer.parseInt(c[4])));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String rider(Received req) {
        String m = req.json.optString("MobileNumber", "");
        return m.isEmpty() ? req.piped("MOBILENUMBER") : m;
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("Status", "091").put("Message", message);
    }

    static JSONArray wallets() throws Exception {
        return new JSONArray().put(new JSONObject().put("PaymentMode", "CASH").put("Balance", 0).put("Currency", "KES"))
                .put(new JSONObject().put("PaymentMode", "MPESA").put("Balance", 0).put("Currency", "KES"));
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("RUNNINGMOVIES_V1", this::running);
        table.put("GETMOVIEPROVIDERS", this::providers);
        table.put("GETMOVIES", this::cinemaMovies);
        table.put("GETMOVIESDETAILS", this::details);
        table.put("GETSCREENLAYOUT_V1", this::layout);
        table.put("RESERVETICKETS", this::reserve);
        table.put("GetContents", this::contents);
        final FormHandler other = table.get("MYTICKETS");
        table.put("MYTICKETS", req -> {
            JSONObject in = req.json.optJSONObject("MovieTickets");
            if (in != null && in.optString("ModuleID").equals("EVENTS") && other != null) return other.answer(req);
            return myTickets(req);
        });
    }

    private synchronized Reply running(Received req) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject m : movies.values()) list.put(m);
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("Currency", "KES")
                .put("Wallet", wallets()).put("MoviesRunning", list)));
    }

    private synchronized Reply contents(Received req) throws Exception {
        String category = req.json.optString("CATEGORY");
        JSONArray list = new JSONArray();
        for (JSONObject c : contents.values()) {
            if (category.equals("ALL") || c.getString("Category").equalsIgnoreCase(category)) list.put(c);
        }
        if (list.length() == 0) return Reply.json(fail("No " + category.toLowerCase() + " to watch yet"));
        return Reply.json(new JSONObject().put("Status", "000").put("Contents", list).put("Wallets", wallets()));
    }

    private synchronized Reply providers(Received req) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONObject c : cinemas.values()) list.put(new JSONObject(c.toString()));
        list.getJSONObject(0).put("Status", "000");
        return Reply.json(list);
    }

    private synchronized Reply cinemaMovies(Received req) throws Exception {
        String provider = req.json.optJSONObject("GetMovies") == null ? "" : req.json.getJSONObject("GetMovies").optString("MovieProviderID");
        JSONArray list = new JSONArray();
        for (JSONObject show : shows.values()) {
            if (show.getString("MovieProviderID").equals(provider)) {
                list.put(new JSONObject(movies.get(show.getString("MovieID")).toString()).put("MovieTimeings", show.getString("ShowTime")));
            }
        }
        if (list.length() == 0) return Reply.json(new JSONArray().put(fail("No movies are showing here")));
        list.getJSONObject(0).put("Status", "000");
        return Reply.json(list);
    }

    private synchronized Reply details(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("GetMovies");
        if (in == null) return Reply.json(fail("Movie not found"));
        JSONArray dates = new JSONArray();
        Map<String, JSONArray> byDate = new LinkedHashMap<>();
        for (JSONObject show : shows.values()) {
            if (!show.getString("MovieID").equals(in.optString("MovieID")) || !show.getString("MovieProviderID").equals(in.optString("MovieProviderID"))) continue;
            if (!byDate.containsKey(show.getString("ShowDates"))) byDate.put(show.getString("ShowDates"), new JSONArray());
            byDate.get(show.getString("ShowDates")).put(new JSONObject(show.toString())
                    .put("RestaurantID", cinemas.get(show.getString("MovieProviderID")).getString("RestaurantID")));
        }
        for (Map.Entry<String, JSONArray> e : byDate.entrySet()) {
            dates.put(new JSONObject().put("ShowDates", e.getKey()).put("ShowDetails", e.getValue()));
        }
        if (dates.length() == 0) return Reply.json(new JSONArray().put(fail("No shows for this movie here")));
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("MovieDates", dates).put("Message", "Tickets are not refundable")));
    }

    private synchronized Reply layout(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("GetMovies");
        String showId = in == null ? "" : in.optString("ShowID");
        if (!shows.containsKey(showId)) return Reply.json(fail("Show not found"));
        JSONArray rows = new JSONArray();
        for (String[] row : ROWS) {
            JSONArray taken = new JSONArray();
            for (String seat : taken(showId, rider(req))) {
                if (seat.startsWith(row[0])) taken.put(new JSONObject().put("SeatNumber", seat));
            }
            rows.put(new JSONObject().put("RowName", row[0]).put("RowLayout", row[1]).put("SeatPrice", row[2])
                    .put("SeatDescription", row[3]).put("TicketCode", row[3].substring(0, 1)).put("AllocatedSeats", taken));
        }
        return Reply.json(new JSONObject().put("Status", "000").put("MaxManualSeats", 4).put("MaxSelectableSeats", 4)
                .put("Markup", 0).put("SeatPrice", 800).put("SeatLayout", rows));
    }

    /** Seats no longer free for this rider: sold, or held by another rider. */
    private Set<String> taken(String showId, String mobile) {
        Set<String> t = new LinkedHashSet<>(sold.containsKey(showId) ? sold.get(showId) : new LinkedHashSet<String>());
        if (held.containsKey(showId)) {
            for (Map.Entry<String, Set<String>> h : held.get(showId).entrySet()) {
                if (!h.getKey().equals(mobile)) t.addAll(h.getValue());
            }
        }
        return t;
    }

    static double seatPrice(String seat) {
        for (String[] row : ROWS) {
            if (seat.startsWith(row[0])) return Double.parseDouble(row[2].split(",")[0]);
        }
        return 0;
    }

    private synchronized Reply reserve(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("MovieTickets");
        if (in == null) return Reply.json(fail("No tickets"));
        String showId = in.optString("ShowID");
        if (!shows.containsKey(showId)) return Reply.json(fail("Show not found"));
        String mobile = rider(req);
        JSONObject details = in.optJSONObject("MovieDetails") == null ? new JSONObject() : in.getJSONObject("MovieDetails");
        JSONArray seatsSent = details.optJSONArray("Seats") == null ? new JSONArray() : details.getJSONArray("Seats");
        Set<String> seats = new LinkedHashSet<>();
        if (details.optInt("Quantity", seatsSent.length()) > 0) {
            for (int i = 0; i < seatsSent.length(); i++) seats.add(seatsSent.getJSONObject(i).optString("SeatNumber"));
        }
        Set<String> taken = taken(showId, mobile);
        for (String seat : seats) {
            if (taken.contains(seat)) return Reply.json(fail("Seat " + seat + " has just been taken, please choose another"));
        }
        double amount = 0;
        for (String seat : seats) amount += seatPrice(seat);
        if (!held.containsKey(showId)) held.put(showId, new LinkedHashMap<String, Set<String>>());
        if (!"N".equals(in.optString("GetPrice"))) {
            held.get(showId).put(mobile, seats);
            return Reply.json(new JSONObject().put("Status", "000").put("Amount", amount));
        }
        if (seats.isEmpty()) return Reply.json(fail("Please choose your seats"));
        JSONArray snacks = in.optJSONArray("RestaurantMenu");
        for (int i = 0; snacks != null && i < snacks.length(); i++) {
            amount += snacks.getJSONObject(i).optDouble("Price") * snacks.getJSONObject(i).optInt("Quantity");
        }
        amount -= Math.min(in.optDouble("PromoAmount", 0), amount);
        Ticket t = new Ticket("BK" + (next++), mobile, showId);
        t.seats.addAll(seats);
        t.amount = amount;
        t.paymentMode = in.optString("PaymentMode");
        if (!sold.containsKey(showId)) sold.put(showId, new LinkedHashSet<String>());
        sold.get(showId).addAll(seats);
        held.get(showId).remove(mobile);
        tickets.add(t);
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "Your tickets are booked").put("BookingID", t.bookingId)
                .put("Amount", amount));
    }

    private synchronized Reply myTickets(Received req) throws Exception {
        String mobile = rider(req);
        JSONArray list = new JSONArray();
        for (Ticket t : tickets) {
            if (!t.riderMobile.equals(mobile)) continue;
            JSONObject show = shows.get(t.showId);
            JSONObject movie = movies.get(show.getString("MovieID"));
            JSONObject cinema = cinemas.get(show.getString("MovieProviderID"));
            JSONArray seats = new JSONArray();
            for (String s : t.seats) seats.put(new JSONObject().put("SeatNumber", s));
            list.put(new JSONObject(movie.toString()).put("TicketID", t.bookingId).put("BookingID", t.bookingId)
                    .put("ShowDate", show.getString("ShowDates") + " " + show.getString("ShowTime")).put("TotalSeats", String.valueOf(t.seats.size()))
                    .put("Seats", seats).put("RestaurantMenu", new JSONArray()).put("Amount", t.amount)
                    .put("MovieProvider", new JSONArray().put(new JSONObject().put("Name", cinema.getString("Name"))
                            .put("Latitude", cinema.getString("Latitude")).put("Longitude", cinema.getString("Longitude"))
                            .put("LocationName", cinema.getString("LocationName"))).toString()));
        }
        if (list.length() == 0) return Reply.json(new JSONArray().put(fail("You do not have any previously booked tickets")));
        list.getJSONObject(0).put("Status", "000").put("Currency", "KES");
        return Reply.json(list);
    }
}
