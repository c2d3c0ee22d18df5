/*
 * Works out a trip fare from a JSON price matrix, a distance in kilometres and a time in minutes.
 * calculateLiveFare reads the first matrix object and picks a mode from its PriceType. "SLAB"
 * charges each slab of distance and time at its own rate through calculateCostSlabbed, while any
 * other type looks up one per-unit rate with calculateCost and multiplies it through liveFare.
 * Both paths add RiderBaseFare and raise the result to RiderMinimumFare when it falls below that.
 */
package com.norvebex.littlecabrider.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TripCostCalculator{

    /**
     * costMatrix must be a JSON array whose first object holds the price type, fares and both rate
     * tables. Only that first object is used. A matrix that can't be read, or an empty one, gives 0.
     */
    public static double calculateLiveFare(String costMatrix,double distanceInKMs, double timeInMins) {

        JSONArray costsArray = new JSONArray();

        try {
            costsArray = new JSONArray(costMatrix);
        }catch (Exception e){
            AppUtils2.logError("calculateLiveFare", "calculateCost:Exception:" + e.getMessage());
        }

        // optJSONObject gives null for an empty array, an unparsed string (costsArray then stays
        // empty) or a non-object first element, and in each case the fare is 0.
        JSONObject matrix = costsArray.optJSONObject(0);
        if (matrix == null) return 0;
        // These can be null when a key is absent. The helpers then throw on length(), log it and
        // return 0.
        JSONArray kmsMatrix = matrix.optJSONArray("CostPerKilometer");
        JSONArray minsMatrix = matrix.optJSONArray("CostPerMinute");

        double cost_per_km = 0;
        double cost_per_min = 0;

        double minfare = 0;
        double baseFare = 0;

        double liveFare = 0;

        if(matrix.optString("PriceType","").equalsIgnoreCase("SLAB")) {

            cost_per_km = calculateCostSlabbed(distanceInKMs, kmsMatrix, "Distance");
            cost_per_min = calculateCostSlabbed(timeInMins, minsMatrix, "Time");

            // optDouble yields NaN for a missing key. A NaN minimum never wins the comparison
            // below, while a NaN base fare makes the whole fare NaN.
            minfare = matrix.optDouble("RiderMinimumFare");
            baseFare = matrix.optDouble("RiderBaseFare");

            // Slab amounts are already money, so they are added as they are. Example: base 100 and
            // a distance of 12 over slabs To 5 at 10 and To 10 at 8 give 100 + 50 + 56 = 206
            // before time.
            liveFare = baseFare + (cost_per_km ) + (cost_per_min );

            if (liveFare < minfare) {
                liveFare = minfare;
            }

        } else {

            cost_per_km = calculateCost(distanceInKMs, kmsMatrix, "Distance");
            cost_per_min = calculateCost(timeInMins, minsMatrix, "Time");

            minfare = matrix.optDouble("RiderMinimumFare");
            baseFare = matrix.optDouble("RiderBaseFare");

            // On this path the helpers return per-unit rates, which liveFare multiplies by
            // distance and time.
            liveFare = liveFare(minfare, baseFare, distanceInKMs, timeInMins, cost_per_km, cost_per_min);

            if (liveFare < minfare) {
                liveFare = minfare;
            }


        }

        AppUtils2.log("calculateLiveFare", "minFare = " + minfare);
        AppUtils2.log("calculateLiveFare", "baseFare = " + baseFare);

        AppUtils2.log("calculateLiveFare", distanceInKMs + " KMs = " + cost_per_km + " perKM");
        AppUtils2.log("calculateLiveFare", timeInMins + " Min = " + cost_per_min + " perMin");
        AppUtils2.log("calculateLiveFare", "liveFare = " + liveFare);
        AppUtils2.log("calculateLiveFare", "---------------------------");

        return liveFare;

    }

    /**
     * Returns the rate of the first band where From <= value < To, so a value equal to To falls
     * into the next band. If no band matches, the last band's rate is used, and an empty array
     * gives 0. Example: bands 0-5 at 50 and 5-10 at 40 give 50 for 3 and 40 for 12.
     */
    private static double calculateCost(double value, JSONArray costMatrix, String param) {
        double costCumulative = 0;
        try {


            for (int i = 0; i < costMatrix.length(); i++) {
                JSONObject jobj1 = costMatrix.getJSONObject(i);
                double from = jobj1.optDouble("From" + param);
                double to = jobj1.optDouble("To" + param);
                double cost = jobj1.optDouble(param + "Cost");

                if (value >= from && value < to) {
                    return cost;
                } else if (i == (costMatrix.length() - 1)) {
                    costCumulative = cost;
                }

            }
        } catch (Exception e) {
            AppUtils2.logError("calculateLiveFare", "calculateCost:Exception" + e.getMessage());
        }

        return costCumulative;
    }

    private static double calculateCostCumulative(double value, JSONArray costMatrix, String param) {
        double costCumulative = 0;
        try {


            for (int i = 0; i < costMatrix.length(); i++) {
                JSONObject jobj1 = costMatrix.getJSONObject(i);
                double from = jobj1.optDouble("From" + param);
                double to = jobj1.optDouble("To" + param);
                double cost = jobj1.optDouble(param + "Cost");

                if (value >= from && value < to) {
                    costCumulative = costCumulative + cost;
                    return costCumulative;
                }

            }
        } catch (Exception e) {
            AppUtils2.logError("calculateLiveFare", "calculateCost:Exception" + e.getMessage());
        }

        return costCumulative;
    }

    /**
     * Walks the slabs in order, treating each slab's To value as the amount it covers and charging
     * it at that slab's cost until the rest fits inside one slab. From is read but not used in the
     * arithmetic. A value beyond the sum of all To values is charged only up to that sum.
     */
    private static double calculateCostSlabbed(double value, JSONArray costMatrix, String param) {
        double costCumulative = 0;
        // part of the value not yet covered by the previous slabs
        double remaining = value;
        try {

            for (int i = 0; i < costMatrix.length(); i++) {

                JSONObject jobj1 = costMatrix.getJSONObject(i);
                double from = jobj1.optDouble("From" + param);
                double to = jobj1.optDouble("To" + param);
                double cost = jobj1.optDouble(param + "Cost");

                if (remaining > to) {
                    remaining = remaining - to;
                    costCumulative = costCumulative + (to*cost);
                    AppUtils2.log(param+":mainstarboy:", value + ":" + to + "*" + cost + "=" + to*cost+":costCumulative:"+costCumulative);

                } else {
                    costCumulative = costCumulative + (remaining*cost);
                    AppUtils2.log(param+":mainstarboy:", value + ":" + remaining + "*" + cost + "=" + remaining*cost+":costCumulative:"+costCumulative);
                    break;
                }

            }
        } catch (Exception e) {
            AppUtils2.logError("calculateLiveFare", "calculateCost:Exception" + e.getMessage());
        }

        AppUtils2.log("calculateLiveFare", param+":calculateCostTiered:value:"+value+":>>>>>>>>>>>>>>>::costCumulative:"+costCumulative);

        return costCumulative;
    }

    /**
     * Example: base 100, 4 km at 50 and 10 min at 5 give 100 + 200 + 50 = 350, above a minimum of
     * 300; a result of 250 would be raised to 300.
     */
    private static double liveFare(double minFare, double defBaseFare, double km, double mins, double baseKm, double baseMins) {
        double liveFare = defBaseFare + (km * baseKm) + (mins * baseMins);
        if (liveFare < minFare) {
            liveFare = minFare;
        }
        return liveFare;
    }


}
