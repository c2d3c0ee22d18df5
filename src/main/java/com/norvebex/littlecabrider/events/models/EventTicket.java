/*
 * Holds one booked ticket as a mutable bean shared by event and movie bookings, with `moduleId`
 * ("EVENTS" or "MOVIE") telling the two apart and `itemType` giving the unit word used when counts
 * are shown. The typed constructors fill a fixed subset of fields and set both markers;
 * `EventTicketParser` instead uses the no-arg constructor and fills every field through setters.
 * Event data is also mirrored into the movie fields, and `getEventId`/`getEventName` fall back to
 * the movie fields, so callers can read either set. The display helpers at the end
 * (`getFormattedTicketCount`, `getDisplayName`, `getImageUrl`) turn nulls into empty strings or
 * defaults for the UI.
 */
package com.norvebex.littlecabrider.events.models;

import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Ticket entity for both Events and Movies
 */
public class EventTicket {
    private String ticketId;
    private String movieId;
    private String eventId;
    private String uniqueId;
    private String movieName;
    private String eventName;
    private String movieImageSmall;
    private String movieImageBig;
    private String showDate;
    private String showTime;
    /**
     * Seat count is kept as text; only `getFormattedTicketCount` parses it, and a non-numeric
     * value is still shown as it is.
     */
    private String totalSeats;
    /**
     * The parser copies the same TotalSeats text into both `tickets` and `totalSeats`.
     */
    private String tickets;
    /**
     * For events this holds the raw Seats text from the server rather than a count.
     */
    private String bookedTickets;
    /**
     * For movies this holds seat numbers joined with ", ", for example "A1, A2".
     */
    private String seats;
    private String description;
    /**
     * Both typed constructors set `amount` and `totalPrice` to the same value; after that the
     * setters change each one on its own.
     */
    private double amount;
    private double totalPrice;
    private String bookingId;
    private String fullName;
    private String mobileNumber;
    private String movieProviderName;
    private String movieProviderId;
    private double latitude;
    private double longitude;
    private String locationName;
    
    // Extended movie-specific fields
    private String movieTrailer;
    private String actors;
    private String director;
    private String censorRating;
    private double duration;
    private String movieTimeings;
    private String foodCategory;
    /**
     * Holds the `JSONArray` passed to the setter as the same reference, so later changes to that
     * array show here.
     */
    private JSONArray restaurantMenu;
    private String snacksDescription;
    private String restaurantPaymentMode;
    private String wallet;
    
    // Module type tracking
    private String moduleId;
    /**
     * Singular unit word; `getFormattedTicketCount` adds "s" for any count other than 1.
     */
    private String itemType; // "Ticket", "Seat"
    /**
     * Starts as an empty list so the getter returns a list unless `setEventCategories(null)` is
     * called.
     */
    private List<EventCategory> eventCategories = new ArrayList<>();

    /**
     * Leaves `moduleId` null, so `isEventTicket` and `isMovieTicket` both return false until
     * `setModuleId` is called.
     */
    public EventTicket() {
    }

    // Constructor with basic ticket details
    public EventTicket(String ticketId, String movieId, String movieName, String movieImageSmall, 
                      String showDate, String totalSeats, String locationName) {
        // Sets no markers, so `moduleId` and `itemType` stay null and `getFormattedTicketCount`
        // falls back to "Ticket".
        this();
        this.ticketId = ticketId;
        this.movieId = movieId;
        this.movieName = movieName;
        this.movieImageSmall = movieImageSmall;
        this.showDate = showDate;
        this.totalSeats = totalSeats;
        this.locationName = locationName;
    }

    // Constructor for Events
    public EventTicket(String ticketId, String eventId, String eventName, String eventImageSmall, 
                      String eventDate, String totalSeats, String bookedTickets, String locationName,
                      double amount, String bookingId) {
        this();
        this.ticketId = ticketId;
        this.eventId = eventId;
        // Copying the id and name into the movie fields lets code that only reads
        // `getMovieId`/`getMovieName` work for events too.
        this.movieId = eventId; // Mirrors eventId
        this.eventName = eventName;
        this.movieName = eventName; // Mirrors eventName
        this.movieImageSmall = eventImageSmall;
        this.showDate = eventDate;
        this.totalSeats = totalSeats;
        this.bookedTickets = bookedTickets;
        this.locationName = locationName;
        this.amount = amount;
        this.totalPrice = amount;
        this.bookingId = bookingId;
        // Must match the literal tested in `isEventTicket`; that test ignores case.
        this.moduleId = "EVENTS";
        this.itemType = "Ticket";
    }

    // Constructor for Movies
    public EventTicket(String ticketId, String movieId, String movieName, String movieImageSmall, 
                      String showDate, String totalSeats, String seats, String locationName,
                      double amount, String bookingId, String movieProviderName) {
        this();
        this.ticketId = ticketId;
        this.movieId = movieId;
        this.movieName = movieName;
        this.movieImageSmall = movieImageSmall;
        this.showDate = showDate;
        this.totalSeats = totalSeats;
        this.seats = seats;
        this.locationName = locationName;
        this.amount = amount;
        this.totalPrice = amount;
        this.bookingId = bookingId;
        this.movieProviderName = movieProviderName;
        // Must match the literal tested in `isMovieTicket`; "Seat" makes counts read "(2 Seats)".
        this.moduleId = "MOVIE";
        this.itemType = "Seat";
    }

    // Getters and Setters
    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String movieId) {
        this.movieId = movieId;
    }
    
    public String getEventId() {
        // Only null falls back; an empty `eventId` is returned as "", and the parser always sets
        // "" rather than null when MovieID is missing.
        return eventId != null ? eventId : movieId; // Falls back to movieId
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }
    
    public String getEventName() {
        // As with `getEventId`, an empty `eventName` is returned as it is instead of falling back
        // to `movieName`.
        return eventName != null ? eventName : movieName; // Falls back to movieName
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getMovieImageSmall() {
        return movieImageSmall;
    }

    public void setMovieImageSmall(String movieImageSmall) {
        this.movieImageSmall = movieImageSmall;
    }
    
    public String getMovieImageBig() {
        return movieImageBig;
    }

    public void setMovieImageBig(String movieImageBig) {
        this.movieImageBig = movieImageBig;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }
    
    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(String totalSeats) {
        this.totalSeats = totalSeats;
    }
    
    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }
    
    public String getBookedTickets() {
        return bookedTickets;
    }

    public void setBookedTickets(String bookedTickets) {
        this.bookedTickets = bookedTickets;
    }
    
    public String getSeats() {
        return seats;
    }

    public void setSeats(String seats) {
        this.seats = seats;
    }
    
    public String getDescription() {
        // Passes "" as the default to `AppUtils2.nullCheck` for a description that was never set.
        return AppUtils2.nullCheck(description, "");
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
    
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }
    
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
    
    public String getMovieProviderName() {
        return movieProviderName;
    }

    public void setMovieProviderName(String movieProviderName) {
        this.movieProviderName = movieProviderName;
    }
    
    public String getMovieProviderId() {
        return movieProviderId;
    }

    public void setMovieProviderId(String movieProviderId) {
        this.movieProviderId = movieProviderId;
    }
    
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    
    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getMovieTrailer() {
        return movieTrailer;
    }

    public void setMovieTrailer(String movieTrailer) {
        this.movieTrailer = movieTrailer;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCensorRating() {
        return censorRating;
    }

    public void setCensorRating(String censorRating) {
        this.censorRating = censorRating;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getMovieTimeings() {
        return movieTimeings;
    }

    public void setMovieTimeings(String movieTimeings) {
        this.movieTimeings = movieTimeings;
    }
    
    public String getFoodCategory() {
        return foodCategory;
    }

    public void setFoodCategory(String foodCategory) {
        this.foodCategory = foodCategory;
    }
    
    public JSONArray getRestaurantMenu() {
        return restaurantMenu;
    }

    public void setRestaurantMenu(JSONArray restaurantMenu) {
        this.restaurantMenu = restaurantMenu;
    }
    
    public String getSnacksDescription() {
        return snacksDescription;
    }

    public void setSnacksDescription(String snacksDescription) {
        this.snacksDescription = snacksDescription;
    }
    
    public String getRestaurantPaymentMode() {
        return restaurantPaymentMode;
    }

    public void setRestaurantPaymentMode(String restaurantPaymentMode) {
        this.restaurantPaymentMode = restaurantPaymentMode;
    }
    
    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
    
    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
    
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    
    public List<EventCategory> getEventCategories() {
        return eventCategories;
    }

    public void setEventCategories(List<EventCategory> eventCategories) {
        // Stores the caller's list itself, and null is accepted, after which `getEventCategories`
        // returns null.
        this.eventCategories = eventCategories;
    }
    
    /**
     * Check if this is an event ticket
     */
    public boolean isEventTicket() {
        // Calling `equalsIgnoreCase` on the literal makes a null `moduleId` give false instead of
        // throwing.
        return "EVENTS".equalsIgnoreCase(moduleId);
    }
    
    /**
     * Check if this is a movie ticket
     */
    public boolean isMovieTicket() {
        return "MOVIE".equalsIgnoreCase(moduleId);
    }
    
    /**
     * Get formatted ticket count with pluralization
     * @return Formatted string like "(2 Tickets)" or "(1 Seat)"
     */
    public String getFormattedTicketCount() {
        // A null type, as left by the no-arg and basic constructors, is shown as "Ticket".
        String itemTypeToUse = itemType != null ? itemType : "Ticket";
        
        // A null or empty count gives "" so callers can append the result without checks.
        if (totalSeats != null && !totalSeats.isEmpty()) {
            try {
                int count = Integer.parseInt(totalSeats);
                String itemTypeDisplay = itemTypeToUse;
                
                // Only exactly 1 is singular: "1" with "Seat" gives "(1 Seat)", while "0" gives
                // "(0 Seats)" and "3" gives "(3 Seats)".
                if (count == 1) {
                    return "(" + count + " " + itemTypeDisplay + ")";
                } else {
                    return "(" + count + " " + itemTypeDisplay + "s)";
                }
            } catch (NumberFormatException e) {
                // Text that is not an integer is always shown in plural form, for example "2.0"
                // with "Ticket" gives "(2.0 Tickets)".
                return "(" + totalSeats + " " + itemTypeToUse + "s)";
            }
        }
        return "";
    }
    
    /**
     * Get name for display (works for both events and movies)
     */
    public String getDisplayName() {
        // An event ticket shows `eventName` only when it is non-empty; otherwise, and for every
        // movie or unmarked ticket, `movieName` is used, with null shown as "".
        if (isEventTicket() && eventName != null && !eventName.isEmpty()) {
            return eventName;
        }
        return movieName != null ? movieName : "";
    }
    
    /**
     * Get image path for display
     */
    public String getImageUrl() {
        // Null becomes "" so image loaders get a string; an empty value is passed through
        // unchanged.
        return movieImageSmall != null ? movieImageSmall : "";
    }

    @Override
    public String toString() {
        // Prints only ids, name, date, count, location, amount, booking and module; event-only
        // fields and personal fields such as `fullName` and `mobileNumber` are left out.
        return "EventTicket{" +
                "ticketId='" + ticketId + '\'' +
                ", movieId='" + movieId + '\'' +
                ", movieName='" + movieName + '\'' +
                ", showDate='" + showDate + '\'' +
                ", totalSeats='" + totalSeats + '\'' +
                ", locationName='" + locationName + '\'' +
                ", amount=" + amount +
                ", bookingId='" + bookingId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                '}';
    }
}
