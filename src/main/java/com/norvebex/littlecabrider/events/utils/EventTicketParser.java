/*
 * Turns a JSON array of ticket records from text into `EventTicket` objects. `parseEventTickets`
 * and `parseMovieTickets` fix the module marker and unit word, `parseTickets` walks the array, and
 * `parseTicketFromJson` fills one ticket through setters and hands the sub-structures to the
 * private helpers: description, seats, provider and restaurant menu. `parseSeatNumbers` and
 * `parseSnacks` are shared by the description builder and the field setters, so the same text
 * appears in both places. Errors are logged and absorbed at every level: a broken array yields an
 * empty or partial list, a broken ticket is skipped, and a broken sub-part leaves its fields
 * unset. All methods are static and keep no state.
 */
package com.norvebex.littlecabrider.events.utils;

import com.norvebex.littlecabrider.events.models.EventTicket;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser for Event and Movie tickets
 */
public class EventTicketParser {
    
    /**
     * Parse event tickets from JSON string
     * @param ticketJson JSON array string containing ticket data
     * @return List of parsed EventTicket objects
     */
    public static List<EventTicket> parseEventTickets(String ticketJson) {
        return parseTickets(ticketJson, "EVENTS", "Ticket");
    }
    
    /**
     * Parse movie tickets from JSON string
     * @param ticketJson JSON array string containing ticket data
     * @return List of parsed EventTicket objects
     */
    public static List<EventTicket> parseMovieTickets(String ticketJson) {
        return parseTickets(ticketJson, "MOVIE", "Seat");
    }
    
    /**
     * Generic ticket parsing method
     * @param ticketJson JSON array string containing ticket data
     * @param moduleId Module type (EVENTS or MOVIE)
     * @param defaultItemType Item type set on each ticket
     * @return List of parsed EventTicket objects
     */
    public static List<EventTicket> parseTickets(String ticketJson, String moduleId, String defaultItemType) {
        // The list is returned even after a failure; if element i is not an object,
        // `getJSONObject` throws, the loop stops, and tickets 0 to i-1 are kept.
        List<EventTicket> tickets = new ArrayList<>();
        
        try {
            JSONArray ticketJSONArray = new JSONArray(ticketJson);
            
            for (int i = 0; i < ticketJSONArray.length(); i++) {
                JSONObject ticketObject = ticketJSONArray.getJSONObject(i);
                
                EventTicket ticket = parseTicketFromJson(ticketObject, moduleId, defaultItemType);
                // Null comes only from the catch in `parseTicketFromJson`, so one bad record drops
                // just that ticket.
                if (ticket != null) {
                    tickets.add(ticket);
                }
            }
            
        } catch (JSONException e) {
            AppUtils2.log("EventTicketParser", "Error parsing tickets: " + e.getMessage());
        }
        
        return tickets;
    }
    
    /**
     * Parse a single ticket from JSON object
     * @param ticketObject JSON object containing ticket data
     * @param moduleId Module type
     * @param defaultItemType Item type
     * @return Parsed EventTicket object, or null on error
     */
    public static EventTicket parseTicketFromJson(JSONObject ticketObject, String moduleId, String defaultItemType) {
        try {
            // Uses the no-arg constructor so the module and item type come from the arguments
            // instead of the typed constructors' fixed values.
            EventTicket ticket = new EventTicket();
            
            // Set module information
            ticket.setModuleId(moduleId);
            ticket.setItemType(defaultItemType);
            
            // Basic ticket information
            ticket.setTicketId(ticketObject.optString("TicketID", ""));
            ticket.setMovieId(ticketObject.optString("MovieID", ""));
            // Both ids come from the same MovieID key; because `optString` returns "" when the key
            // is missing, the null fallback in `getEventId` never applies here.
            ticket.setEventId(ticketObject.optString("MovieID", ""));
            ticket.setUniqueId(ticketObject.optString("UniqueID", ""));
            
            // Movie/Event details
            ticket.setMovieName(ticketObject.optString("MovieName", ""));
            // Event and movie names likewise both come from MovieName.
            ticket.setEventName(ticketObject.optString("MovieName", ""));
            ticket.setMovieImageSmall(ticketObject.optString("MovieImageSmall", ""));
            ticket.setMovieImageBig(ticketObject.optString("MovieImageBig", ""));
            
            // Date and time
            ticket.setShowDate(ticketObject.optString("ShowDate", ""));
            ticket.setShowTime(ticketObject.optString("ShowTime", ""));
            
            // Ticket counts and pricing
            String totalSeats = ticketObject.optString("TotalSeats", "");
            ticket.setTotalSeats(totalSeats);
            ticket.setTickets(totalSeats);
            
            // Amount stays 0.0 when absent; a value that `getDouble` cannot convert throws, and
            // the whole ticket is dropped by the catch below.
            if (ticketObject.has("Amount")) {
                ticket.setAmount(ticketObject.getDouble("Amount"));
                ticket.setTotalPrice(ticketObject.getDouble("Amount"));
            }
            
            // User information
            ticket.setBookingId(ticketObject.optString("BookingID", ""));
            ticket.setFullName(ticketObject.optString("FullName", ""));
            ticket.setMobileNumber(ticketObject.optString("MobileNumber", ""));
            
            // Build description (common for both types)
            ticket.setDescription(buildDescription(ticketObject, moduleId, defaultItemType));
            
            // Parse seats/tickets specific data
            if ("EVENTS".equalsIgnoreCase(moduleId)) {
                // Events specific parsing
                ticket.setBookedTickets(ticketObject.optString("Seats", ""));
            } else {
                // Movies specific parsing  
                parseSeatsArray(ticketObject, ticket);
            }
            
            // Parse movie provider details
            parseMovieProvider(ticketObject, ticket);
            
            // Parse movie-specific details
            ticket.setDuration(ticketObject.optDouble("Duration", 0.0));
            ticket.setActors(ticketObject.optString("Actors", ""));
            ticket.setDirector(ticketObject.optString("Director", ""));
            ticket.setCensorRating(ticketObject.optString("CensorRating", ""));
            ticket.setMovieTrailer(ticketObject.optString("MovieTrailer", ""));
            // The ShowTimes key feeds the `movieTimeings` field.
            ticket.setMovieTimeings(ticketObject.optString("ShowTimes", ""));
            ticket.setFoodCategory(ticketObject.optString("FoodCategory", ""));
            
            // Parse restaurant menu for movies that have food
            parseRestaurantMenu(ticketObject, ticket);
            
            return ticket;
            
        } catch (Exception e) {
            AppUtils2.log("EventTicketParser", "Error parsing ticket: " + e.getMessage());
            return null;
        }
    }
    
    /**
     * Build formatted description for ticket
     */
    private static String buildDescription(JSONObject ticketObject, String moduleId, String defaultItemType) {
        // Without TotalSeats the description stays "", and the seat and snack sections are skipped
        // too, because they are nested inside that check.
        StringBuilder description = new StringBuilder();
        
        try {
            if (ticketObject.has("TotalSeats")) {
                String totalSeats = ticketObject.getString("TotalSeats");
                
                // Format based on ticket count
                if (AppUtils2.stringIsNumber_OnlyPositives(totalSeats) && AppUtils2.getDouble(totalSeats) == 1) {
                    description.append("(")
                            .append(totalSeats)
                            .append(" ")
                            .append(defaultItemType)
                            .append(")");
                } else {
                    description.append("(")
                            .append(totalSeats)
                            .append(" ")
                            .append(defaultItemType)
                            .append("s)");
                }
                
                // Add seat information for events or general seat info
                if (ticketObject.has("Seats")) {
                    if ("EVENTS".equalsIgnoreCase(moduleId)) {
                        // Events: simple seats string
                        String seats = ticketObject.optString("Seats", "");
                        if (!seats.isEmpty()) {
                            description.append("\n").append(seats);
                        }
                    } else {
                        // Movies: parse seat array
                        JSONArray seatsArray = ticketObject.getJSONArray("Seats");
                        String seatList = parseSeatNumbers(seatsArray);
                        if (!seatList.isEmpty()) {
                            // With TotalSeats "2" and seats A1 and A2, the result is "(2
                            // Seats)\n<b>2 Seats</b><br>A1, A2", mixing a newline with HTML tags.
                            description.append("\n<b>").append(totalSeats).append(" Seats</b><br>")
                                    .append(seatList);
                        }
                    }
                }
                
                // Add restaurant menu if available
                if (ticketObject.has("RestaurantMenu")) {
                    JSONArray menuArray = ticketObject.getJSONArray("RestaurantMenu");
                    String snacks = parseSnacks(menuArray);
                    if (!snacks.isEmpty()) {
                        // The count prefix is always appended before this point, so the snacks
                        // section is always preceded by "<br><br>".
                        if (description.length() > 0) {
                            description.append("<br><br>");
                        }
                        description.append("<b>Snacks:</b> ").append(snacks);
                    }
                }
            }
            
        } catch (JSONException e) {
            AppUtils2.log("EventTicketParser", "Error building description: " + e.getMessage());
        }
        
        return description.toString();
    }
    
    /**
     * Parse seats array and set on ticket
     */
    private static void parseSeatsArray(JSONObject ticketObject, EventTicket ticket) {
        try {
            // When Seats is missing, `seats` is left null rather than "", unlike most fields set
            // by the parser.
            if (ticketObject.has("Seats")) {
                JSONArray seatsArray = ticketObject.getJSONArray("Seats");
                String seatList = parseSeatNumbers(seatsArray);
                ticket.setSeats(seatList);
            }
        } catch (JSONException e) {
            // A Seats value that is not an array is logged here, `seats` stays null, and the rest
            // of the ticket is still parsed.
            AppUtils2.log("EventTicketParser", "Error parsing seats array: " + e.getMessage());
        }
    }
    
    /**
     * Parse seat numbers from seats array
     */
    private static String parseSeatNumbers(JSONArray seatsArray) {
        StringBuilder seatList = new StringBuilder();
        
        try {
            // Joins the SeatNumber values with ", " and skips objects without that key, so
            // [{"SeatNumber":"A1"},{},{"SeatNumber":"A2"}] gives "A1, A2".
            for (int j = 0; j < seatsArray.length(); j++) {
                JSONObject seatObj = seatsArray.getJSONObject(j);
                if (seatObj.has("SeatNumber")) {
                    if (seatList.length() > 0) {
                        seatList.append(", ");
                    }
                    seatList.append(seatObj.getString("SeatNumber"));
                }
            }
        } catch (JSONException e) {
            // An element that is not an object stops the loop, and the numbers gathered before it
            // are still returned.
            AppUtils2.log("EventTicketParser", "Error parsing seat numbers: " + e.getMessage());
        }
        
        return seatList.toString();
    }
    
    /**
     * Parse movie provider information
     */
    private static void parseMovieProvider(JSONObject ticketObject, EventTicket ticket) {
        try {
            if (ticketObject.has("MovieProvider")) {
                
                // MovieProvider is read as a string and parsed a second time, so it must hold JSON
                // array text; only the first provider is used.
                JSONArray providerUTFJSONArray = new JSONArray(ticketObject.getString("MovieProvider"));
                
                if (providerUTFJSONArray.length() > 0) {
                    JSONObject providerUTFJSONObject = providerUTFJSONArray.getJSONObject(0);
                    
                    if (providerUTFJSONObject.has("Name")) {
                        String providerName = providerUTFJSONObject.getString("Name");
                        ticket.setMovieProviderName(providerName);
                        // The provider name is stored as both name and id.
                        ticket.setMovieProviderId(providerName); // Name doubles as ID
                    }
                    
                    // LocationName from the provider wins; if it is absent, Name replaces the
                    // location, and with neither the existing `locationName` stays.
                    if (providerUTFJSONObject.has("LocationName")) {
                        ticket.setLocationName(providerUTFJSONObject.getString("LocationName"));
                    } else if (providerUTFJSONObject.has("Name")) {
                        ticket.setLocationName(providerUTFJSONObject.getString("Name"));
                    }
                    
                    // Missing coordinates leave the defaults of 0.0.
                    if (providerUTFJSONObject.has("Latitude")) {
                        ticket.setLatitude(providerUTFJSONObject.getDouble("Latitude"));
                    }
                    
                    if (providerUTFJSONObject.has("Longitude")) {
                        ticket.setLongitude(providerUTFJSONObject.getDouble("Longitude"));
                    }
                }
            }
            
        } catch (Exception e) {
            // Any failure is logged and the fields already set from the provider stay in place.
            AppUtils2.log("EventTicketParser", "Error parsing MovieProvider: " + e.getMessage());
        }
    }
    
    /**
     * Parse restaurant menu for snacks/food
     */
    private static void parseRestaurantMenu(JSONObject ticketObject, EventTicket ticket) {
        try {
            if (ticketObject.has("RestaurantMenu")) {
                JSONArray menuArray = ticketObject.getJSONArray("RestaurantMenu");
                // The ticket keeps the same `JSONArray` instance that came from the parsed record.
                ticket.setRestaurantMenu(menuArray);
                
                // Also set snacks description for convenience
                String snacksDesc = parseSnacks(menuArray);
                // An empty result leaves `snacksDescription` null rather than "".
                if (!snacksDesc.isEmpty()) {
                    ticket.setSnacksDescription(snacksDesc);
                }
            }
        } catch (JSONException e) {
            AppUtils2.log("EventTicketParser", "Error parsing RestaurantMenu: " + e.getMessage());
        }
    }
    
    /**
     * Parse snacks from menu array
     */
    private static String parseSnacks(JSONArray menuArray) {
        StringBuilder snacks = new StringBuilder();
        
        try {
            for (int j = 0; j < menuArray.length(); j++) {
                JSONObject menuItem = menuArray.getJSONObject(j);
                if (menuItem.has("FoodName")) {
                    if (snacks.length() > 0) {
                        snacks.append(", ");
                    }
                    // Each item reads as quantity, "x ", then name, with quantity "1" when
                    // missing: [{"FoodName":"Popcorn","Quantity":2},{"FoodName":"Cola"}] gives "2x
                    // Popcorn, 1x Cola".
                    snacks.append(menuItem.optString("Quantity", "1"))
                          .append("x ")
                          .append(menuItem.getString("FoodName"));
                }
            }
        } catch (JSONException e) {
            // A menu element that is not an object ends the loop, and the items gathered before it
            // are kept.
            AppUtils2.log("EventTicketParser", "Error parsing snacks: " + e.getMessage());
        }
        
        return snacks.toString();
    }
}
