package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in (test code): the event FormIDs of events/ and movies/ in events
 * mode -- GETEVENTS, GETEVENTDETAILS (its shows, prices and registration form), BOOKEVENTTICKETS
 * (from the order summary: checks the tickets left and the registration answers, gives each ticket
 * its code) and MYTICKETS for ModuleID EVENTS (Seats: one element per ticket; MoviesForms answers
 * the movie ones). One event is set up by the constructor; the tickets left per price and the
 * bookings are kept in memory.
 */
public class EventsForms implements FormSet {

    public static class Booking {
        public final String bookingId, riderMobile, eventId;
        public final JSONArray tickets, registration;
        /** One per ticket: {TicketCode (its QR), ScreenName (its type)}. */
        public final JSONArray seats = new JSONArray();
        public double amount;

        Booking(String bookingId, String riderMobile, String eventId, JSONArray tickets, JSONArray registration) {
            this.bookingId = bookingId;
            this.riderMobile = riderMobile;
            this.eventId = eventId;
            this.tickets = tickets;
            this.registration = registration;
        }
    }

    /** EventID -> the event as GETEVENTS lists it. */
    public final Map<String, JSONObject> events = new LinkedHashMap<>();
    /** EventID -> its shows [{StartTime, EndTime, ShowID, Price[{PriceID, PriceName, Remaining, Price}]}]. */
    public final Map<String, JSONArray> shows = new LinkedHashMap<>();
    /** The registration form: one buyer field, one field per ticket. */
    public final JSONArray registrationFields = new JSONArray();
    public final List<Booking> bookings = new ArrayList<>();
    private int next = 500;

    public EventsForms() {
        try {
            events.put("E1", new JSONObject().put("EventID", "E1").put("EventName", "Jazz Night").put("EventType", "Music")
                    .put("Location", "Carnivore Grounds").put("Featured", true).put("StartTime", "20 Dec 2026 19:00")
                    .put("ImageUrl", "").put("EventTicket", new JSONObject()).put("Description", "Live jazz")
                    .put("Latitude", -1.33).put("Longitude", 36.79).put("OrganiserID", "ORG1")
                    .put("EventCategories", new JSONArray().put(new JSONObject().put("EventCategoryID", "C1").put("EventCategoryName", "Music"))));
            shows.put("E1", new JSONArray().put(new JSONObject().put("StartTime", "20 Dec 2026 19:00").put("EndTime", "20 Dec 2026 23:00")
                    .put("ShowID", "ES1").put("Price", new JSONArray()
                            .put(new JSONObject().put("PriceID", "PR1").put("PriceName", "Regular").put("Remaining", 50).put("Price", 1500))
                            .put(new JSONObject().put("PriceID", "PR2").put("PriceName", "VIP").put("Remaining", 2).put("Price", 4000)))));
            registrationFields.put(new JSONObject().put("FieldID", "F1").put("FieldText", "Buyer email").put("FieldType", "email")
                    .put("FieldRequired", "mandatory").put("FieldDescription", "Your tickets are sent here").put("ExtraInfo", "buyer"))
                    .put(new JSONObject().put("FieldID", "F2").put("FieldText", "Attendee name").put("FieldType", "text")
                            .put("FieldRequired", "mandatory").put("FieldDescription", "Name on the ticket").put("ExtraInfo", "ticket"));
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

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GETEVENTS", this::list);
        table.put("GETEVENTDETAILS", this::details);
        table.put("BOOKEVENTTICKETS", this::book);
        final FormHandler other = table.get("MYTICKETS");
        table.put("MYTICKETS", req -> {
            JSONObject in = req.json.optJSONObject("MovieTickets");
            if ((in == null || !in.optString("ModuleID").equals("EVENTS")) && other != null) return other.answer(req);
            return myTickets(req);
        });
    }

    private synchronized Reply list(Received req) throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONObject> e : events.entrySet()) {
            list.put(new JSONObject(e.getValue().toString()).put("ShowTimes", shows.get(e.getKey()).toString()));
        }
        return Reply.json(new JSONArray().put(new JSONObject().put("Status", "000").put("Currency", "KES")
                .put("Wallet", MoviesForms.wallets()).put("Events", list)));
    }

    private synchronized Reply details(Received req) throws Exception {
        String id = req.json.optJSONObject("GetEventDetails") == null ? req.json.optString("EventID") : req.json.getJSONObject("GetEventDetails").optString("EventID");
        JSONObject e = events.get(id);
        if (e == null) return Reply.json(fail("This event is no longer available"));
        JSONObject eventDetails = new JSONObject().put("SlideshowUrl", "").put("ShowTime", shows.get(id));
        return Reply.json(new JSONObject().put("Status", "000").put("RegistrationFields", registrationFields)
                .put("EventDetails", eventDetails.toString()).put("Description", e.getString("Description"))
                .put("OrganiserID", e.getString("OrganiserID")).put("Location", e.getString("Location"))
                .put("Performers", "The Quartet").put("Disclaimer", "Tickets are not refundable"));
    }

    private JSONObject price(String eventId, String showId, String priceId) throws Exception {
        JSONArray list = shows.get(eventId);
        for (int i = 0; i < list.length(); i++) {
            if (!list.getJSONObject(i).getString("ShowID").equals(showId)) continue;
            JSONArray prices = list.getJSONObject(i).getJSONArray("Price");
            for (int j = 0; j < prices.length(); j++) {
                if (prices.getJSONObject(j).getString("PriceID").equals(priceId)) return prices.getJSONObject(j);
            }
        }
        return null;
    }

    /** Answers of one form field (by FieldID) in a RegistrationSchema part. */
    private static int answered(JSONArray part, String fieldId) {
        int n = 0;
        for (int i = 0; part != null && i < part.length(); i++) {
            JSONObject a = part.optJSONObject(i);
            if (a != null && a.optString("SchemaID").equals(fieldId) && !a.optString("SchemaValue").trim().isEmpty()) n++;
        }
        return n;
    }

    private synchronized Reply book(Received req) throws Exception {
        JSONObject in = req.json.optJSONObject("EventTickets");
        if (in == null || !events.containsKey(in.optString("EventID"))) return Reply.json(fail("This event is no longer available"));
        String eventId = in.getString("EventID");
        JSONArray lines = in.optJSONArray("Tickets");
        if (lines == null || lines.length() == 0) return Reply.json(fail("Please select a ticket"));
        int count = 0;
        double amount = 0;
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject p = price(eventId, in.optString("ShowID"), line.optString("PriceID"));
            if (p == null) return Reply.json(fail("This ticket type is no longer sold"));
            int qty = line.optInt("Quantity");
            if (qty > p.getInt("Remaining")) return Reply.json(fail("Only " + p.getInt("Remaining") + " " + p.getString("PriceName") + " tickets are left"));
            count += qty;
            amount += qty * p.getDouble("Price");
        }
        JSONObject schema = in.optJSONObject("RegistrationSchema") == null ? new JSONObject() : in.getJSONObject("RegistrationSchema");
        for (int i = 0; i < registrationFields.length(); i++) {
            JSONObject f = registrationFields.getJSONObject(i);
            if (!f.optString("FieldRequired").equalsIgnoreCase("mandatory")) continue;
            boolean buyer = f.getString("ExtraInfo").equals("buyer");
            int need = buyer ? 1 : count;
            if (answered(schema.optJSONArray(f.getString("ExtraInfo")), f.getString("FieldID")) < need) {
                return Reply.json(fail(f.getString("FieldText") + " is required" + (buyer ? "" : " for every ticket")));
            }
        }
        for (int i = 0; i < lines.length(); i++) {
            JSONObject p = price(eventId, in.optString("ShowID"), lines.getJSONObject(i).optString("PriceID"));
            p.put("Remaining", p.getInt("Remaining") - lines.getJSONObject(i).optInt("Quantity"));
        }
        JSONArray answers = new JSONArray();
        for (String part : new String[]{"buyer", "ticket"}) {
            JSONArray a = schema.optJSONArray(part);
            for (int i = 0; a != null && i < a.length(); i++) answers.put(a.get(i));
        }
        Booking b = new Booking("EV" + (next++), rider(req), eventId, lines, answers);
        for (int i = 0; i < lines.length(); i++) {
            String type = price(eventId, in.optString("ShowID"), lines.getJSONObject(i).optString("PriceID")).getString("PriceName");
            for (int q = 0; q < lines.getJSONObject(i).optInt("Quantity"); q++) {
                b.seats.put(new JSONObject().put("TicketCode", b.bookingId + "-" + (b.seats.length() + 1)).put("ScreenName", type));
            }
        }
        b.amount = amount - Math.min(in.optDouble("PromoAmount", 0), amount);
        bookings.add(b);
        return Reply.json(new JSONObject().put("Status", "000").put("Message", "Your tickets are booked").put("BookingID", b.bookingId)
                .put("Amount", b.amount));
    }

    private synchronized Reply myTickets(Received req) throws Exception {
        JSONArray list = new JSONArray();
        for (Booking b : bookings) {
            if (!b.riderMobile.equals(rider(req))) continue;
            JSONObject e = events.get(b.eventId);
            int count = 0;
            for (int i = 0; i < b.tickets.length(); i++) count += b.tickets.getJSONObject(i).optInt("Quantity");
            list.put(new JSONObject().put("MovieID", b.eventId).put("MovieName", e.getString("EventName")).put("MovieImageSmall", "")
                    .put("TicketID", b.bookingId).put("BookingID", b.bookingId).put("ShowDate", e.getString("StartTime"))
                    .put("TotalSeats", String.valueOf(count)).put("Seats", b.seats.toString()).put("Amount", b.amount)
                    .put("RestaurantMenu", new JSONArray())
                    .put("MovieProvider", new JSONArray().put(new JSONObject().put("Name", e.getString("Location"))
                            .put("Latitude", String.valueOf(e.getDouble("Latitude"))).put("Longitude", String.valueOf(e.getDouble("Longitude")))
                            .put("LocationName", e.getString("Location"))).toString()));
        }
        if (list.length() == 0) return Reply.json(new JSONArray().put(fail("You do not have any previously booked tickets")));
        list.getJSONObject(0).put("Status", "000").put("Currency", "KES");
        return Reply.json(list);
    }
}
