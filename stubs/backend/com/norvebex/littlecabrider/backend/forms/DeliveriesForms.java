package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Reply;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Backend stand-in (test code): the delivery FormIDs of deliveries/ -- RESUME (piped, from
 * DeliveryActivity.refreshDriverDetails): the rider's current delivery with the driver assigned
 * to it. Deliveries are kept in {@link #deliveries} by the rider's mobile number.
 */
public class DeliveriesForms implements FormSet {
    public static class Delivery {
        public final String tripId;
        public String driverName = "", driverMobile = "", picture = "", model = "", number = "", color = "", rating = "";

        Delivery(String tripId) {
            this.tripId = tripId;
        }
    }

    /** Rider mobile -> the delivery under way. */
    public final Map<String, Delivery> deliveries = new LinkedHashMap<>();
    private int next = 5000;

    /** A driver takes the rider's delivery (what the dispatch side does). */
    public synchronized Delivery assignDriver(String riderMobile, String driverName, String driverMobile) {
        Delivery delivery = new Delivery("DL" + (next++));
        delivery.driverName = driverName;
        delivery.driverMobile = driverMobile;
        deliveries.put(riderMobile, delivery);
        return delivery;
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("RESUME", req -> {
            Delivery d;
            synchronized (this) {
                d = deliveries.get(req.piped("MOBILENUMBER"));
            }
            if (d == null) {
                return Reply.piped("STATUS", "091", "MESSAGE", "No delivery under way");
            }
            return Reply.piped("STATUS", "000", "TRIPID", d.tripId, "DRIVERNAME", d.driverName,
                    "DRIVERMOBILE", d.driverMobile, "PICTURE", d.picture, "MODEL", d.model,
                    "NUMBER", d.number, "COLOR", d.color, "RATING", d.rating);
        });
    }
}
