package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in (test code): the luxury car hire FormIDs of luxury_cars/ (JSON, EXTERNALAPI):
 * SMILES_GETGROUPS (a page of car groups), SMILES_GETCARS (a page of a group's cars; in an array, as read),
 * SMILES_GETCHARGES (days x the group's daily price with driver; in an array) and SMILES_BOOKCAR (books the car
 * unless it is already booked over those dates). Groups and cars are kept in {@link #groups},
 * bookings in {@link #bookings}.
 */
public class LuxuryForms implements FormSet {
    static final int PAGE_SIZE = 10;
    private static final String DATE_FORMAT = "dd MMM yyyy HH:mm";

    public static class Group {
        public final String id, name;
        public final List<JSONObject> cars = new ArrayList<>();

        Group(String id, String name) {
            this.id = id;
            this.name = name;
        }

        /** A car of the group, with its price a day with a driver. */
        public Group car(String plate, String name, int pricePerDayWithDriver) throws Exception {
            cars.add(new JSONObject().put("pNo", plate).put("brand", name.split(" ")[0]).put("name", name)
                    .put("fuel", "Petrol").put("transmission", "Automatic").put("engine", "3.0L")
                    .put("pLimited", pricePerDayWithDriver).put("pUnlimited", pricePerDayWithDriver)
                    .put("pDriver", pricePerDayWithDriver).put("color", "Black").put("seats", "4")
                    .put("city", "DARESSAALAM").put("icon", "").put("photos", new JSONArray()));
            return this;
        }
    }

    public static class Booking {
        public final String plate, name, number, corporateId;
        public final Date from, to;

        Booking(String plate, String name, String number, String corporateId, Date from, Date to) {
            this.plate = plate;
            this.name = name;
            this.number = number;
            this.corporateId = corporateId;
            this.from = from;
            this.to = to;
        }
    }

    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final List<Booking> bookings = new ArrayList<>();

    public synchronized Group addGroup(String id, String name) {
        Group group = new Group(id, name);
        groups.put(id, group);
        return group;
    }

    private JSONObject findCar(String plate) {
        for (Group g : groups.values()) {
            for (JSONObject car : g.cars) {
                if (car.optString("pNo").equals(plate)) {
                    return car;
                }
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> items, int pageNumber) {
        int from = Math.max(0, (pageNumber - 1) * PAGE_SIZE);
        return items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size()));
    }

    /** Whole days between the two times, a part day counting as a day. */
    static int days(Date from, Date to) {
        long millis = to.getTime() - from.getTime();
        return (int) ((millis + 24L * 3600 * 1000 - 1) / (24L * 3600 * 1000));
    }

    private static JSONObject status(String code, String message) throws Exception {
        return new JSONObject().put("Status", code).put("Message", message);
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("SMILES_GETGROUPS", req -> {
            JSONArray list = new JSONArray();
            synchronized (this) {
                List<Group> all = new ArrayList<>(groups.values());
                for (Group g : page(all, req.json.optInt("PageNumber", 1))) {
                    JSONObject first = g.cars.isEmpty() ? new JSONObject() : g.cars.get(0);
                    list.put(new JSONObject().put("id", g.id).put("brand", first.optString("brand")).put("name", g.name)
                            .put("fuel", first.optString("fuel")).put("transmission", first.optString("transmission"))
                            .put("engine", first.optString("engine")).put("pLimited", first.optInt("pLimited"))
                            .put("pUnlimited", first.optInt("pUnlimited")).put("pDriver", first.optInt("pDriver"))
                            .put("seats", first.optInt("seats")).put("icon", ""));
                }
                return Reply.json(status("000", "").put("TotalItems", all.size()).put("Groups", list));
            }
        });
        table.put("SMILES_GETCARS", req -> {
            JSONObject get = req.json.optJSONObject("GetCars");
            synchronized (this) {
                Group g = groups.get(get == null ? "" : get.optString("GroupID"));
                if (g == null) {
                    return Reply.json(status("091", "No such car group"));
                }
                JSONArray list = new JSONArray();
                for (JSONObject car : page(g.cars, get.optInt("PageNumber", 1))) {
                    list.put(car);
                }
                return Reply.json(new JSONArray().put(status("000", "").put("TotalItems", g.cars.size()).put("Cars", list)));
            }
        });
        table.put("SMILES_GETCHARGES", req -> {
            JSONObject get = req.json.optJSONObject("GetCharges");
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            synchronized (this) {
                // The app sends the car's group (the id it was opened with) as CarID.
                Group group = groups.get(get == null ? "" : get.optString("CarID"));
                if (group == null || group.cars.isEmpty()) {
                    return Reply.json(status("091", "No such car"));
                }
                JSONObject car = group.cars.get(0);
                Date from = format.parse(get.optString("FromDateTime"));
                Date to = format.parse(get.optString("ToDateTime"));
                int days = days(from, to);
                int price = car.optInt("pDriver");
                return Reply.json(new JSONArray().put(status("000", "").put("BookingInfo", new JSONObject()
                        .put("days", days).put("price", price).put("total", days * price))));
            }
        });
        table.put("SMILES_BOOKCAR", req -> {
            JSONObject data = req.json.optJSONObject("BookingData");
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
            synchronized (this) {
                if (data == null || findCar(data.optString("PNo")) == null) {
                    return Reply.json(status("091", "No such car"));
                }
                Date from = format.parse(data.optString("FromDateTime"));
                Date to = format.parse(data.optString("ToDateTime"));
                for (Booking b : bookings) {
                    if (b.plate.equals(data.optString("PNo")) && from.before(b.to) && b.from.before(to)) {
                        return Reply.json(status("091", "The car is already booked for these dates"));
                    }
                }
                bookings.add(new Booking(data.optString("PNo"), data.optString("Name"), data.optString("Number"),
                        data.optString("CorporateID"), from, to));
                return Reply.json(status("000", "Your " + data.optString("Car") + " is booked from "
                        + data.optString("FromDateTime") + " to " + data.optString("ToDateTime")));
            }
        });
    }
}
