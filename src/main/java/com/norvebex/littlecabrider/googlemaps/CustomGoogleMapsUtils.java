package com.norvebex.littlecabrider.googlemaps;

import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.util.Collections;
import java.util.List;

/**
 * Helpers that pick a short display label from reverse-geocoding results. They prefer a place
 * name, then the street, then the locality, and last the full address.
 */
public class CustomGoogleMapsUtils {

    public static final String TAG = "CustomGoogleDEMO-Test:";

    /**
     * Returns "" for a null or empty list. Results are tried in order: the first POI-like result,
     * else the first street-level result, else the first result. Within the chosen result the
     * label is a POI component name, then "number route", then the locality, then the formatted
     * address with any leading plus code removed. Example: components "12" (street_number) and
     * "Main St" (route) with no POI give "12 Main St".
     */
    public static final String extractDisplayAddress_v2(
            List<GoogleGeocodingResult> results) {
        if (results == null || results.isEmpty())
            return "";

        GoogleGeocodingResult selectedResult = null;

        //Priority 1: POI or establishment or premise or subpremise (landmark: hotel, school, church)
        for (GoogleGeocodingResult r : results) {
            if (r.types != null && (r.types.contains("point_of_interest") || r.types.contains("establishment") || r.types.contains("premise") || r.types.contains("subpremise"))) {
                selectedResult = r;
                break;
            }
        }

        //Priority 2: Fallback to Precise Address
        if (selectedResult == null) {
            for (GoogleGeocodingResult r : results) {
                if (r.types != null && (r.types.contains("street_address") || r.types.contains("route") || r.types.contains("premise") || r.types.contains("subpremise"))) {
                    selectedResult = r;
                    break;
                }
            }
        }

        //Priority 3: Fallback to first result in the list
        if (selectedResult == null) selectedResult = results.get(0);

        if (selectedResult == null)
            return "";

        List<GoogleAddressComponent> components = selectedResult.addressComponents != null ? selectedResult.addressComponents : Collections.emptyList();

        String formattedAddress = selectedResult.formattedAddress != null ? selectedResult.formattedAddress : "";

        String streetNumber = null, route = null, locality = null, poiName = null;

        // Components with null types or a null name are skipped. A premise, subpremise or
        // establishment component replaces poiName each time one appears, so the last one wins. A
        // point_of_interest component only fills poiName while it is still empty, and the other
        // three values keep their first match.
        for (GoogleAddressComponent comp : components) {
            if (comp.types == null || comp.longName == null) continue;
            List<String> t = comp.types;
            String v = comp.longName;

            if (t.contains("premise") || t.contains("subpremise") || t.contains("establishment") ||
                    (t.contains("point_of_interest") && (poiName == null || poiName.isEmpty()))) {
                poiName = v;
            } else if (t.contains("street_number") && (streetNumber == null || streetNumber.isEmpty())) {
                streetNumber = v;
            } else if (t.contains("route") && (route == null || route.isEmpty())) {
                route = v;
            } else if ((t.contains("locality") || t.contains("sublocality")) && (locality == null || locality.isEmpty())) {
                locality = v;
            }
        }

        // Return POI name if available
        if (poiName != null && !poiName.isEmpty()) return poiName;


        // If streetNumber or route exists, join and return
        String house = Stream.of(streetNumber, route)
                .filter(Objects::nonNull)
                .collect(Collectors.joining(" "));
        // Nulls are dropped before joining, so a lone route gives just the route with no stray
        // space.
        if (!house.isEmpty()) {
            return house;
        }

        // Return locality if nothing else
        if (locality != null && !locality.isEmpty()) return locality;

        // Return cleaned formatted address
        return removeAddressPlusCode(formattedAddress);
    }

    /**
     * Chooses the result the same way as extractDisplayAddress_v2, with logging added; the
     * component pass differs.
     */
    public static final String extractDisplayAddress_v1(
            List<GoogleGeocodingResult> results) {
        if (results == null || results.isEmpty())
            return "";

        GoogleGeocodingResult selectedResult = null;

        //Priority 1: POI or establishment or premise or subpremise (landmark: hotel, school, church)
        for (GoogleGeocodingResult r : results) {
            if (r.types != null && (r.types.contains("point_of_interest") || r.types.contains("establishment") || r.types.contains("premise") || r.types.contains("subpremise"))) {
                selectedResult = r;
                break;
            }
        }

        AppUtils2.log(TAG, "::selectedResult:" + selectedResult + ":");

        //Priority 2: Fallback to Precise Address
        if (selectedResult == null) {
            for (GoogleGeocodingResult r : results) {
                if (r.types != null && (r.types.contains("street_address") || r.types.contains("route") || r.types.contains("premise") || r.types.contains("subpremise"))) {
                    selectedResult = r;
                    break;
                }
            }
        }

        //Priority 3: Fallback to first result in the list
        if (selectedResult == null) selectedResult = results.get(0);

        if (selectedResult == null)
            return "";

        List<GoogleAddressComponent> components = selectedResult.addressComponents != null ? selectedResult.addressComponents : Collections.emptyList();

        String formattedAddress = selectedResult.formattedAddress != null ? selectedResult.formattedAddress : "";

        String poiName = null, streetNumber = null, route = null, locality = null;

        // Components are read until the first POI, route or locality component; a street number
        // met before it is kept, so the route that follows it is read too
        for (GoogleAddressComponent comp : components) {
            if (comp.types == null || comp.longName == null) continue;
            List<String> compTypes = comp.types;
            String addrValue = comp.longName;

            // Every branch but the street number's breaks, so addressLine is the street number
            // and the route after it, e.g. "12 Main Street".
            if (compTypes.contains("premise") || compTypes.contains("subpremise") || compTypes.contains("establishment") || compTypes.contains("point_of_interest")) {
                poiName = addrValue;
                break;
            } else if (compTypes.contains("street_number")) {
                streetNumber = addrValue;
            } else if (compTypes.contains("route")) {
                route = addrValue;
                break;
            } else if (compTypes.contains("locality")) {
                locality = addrValue;
                break;
            }
        }

        if (poiName != null && !poiName.isEmpty()) {
            return poiName;
        }

        String addressLine = Stream.of(streetNumber, route)
                .filter(Objects::nonNull)
                .collect(Collectors.joining(" "));

        if (!addressLine.isEmpty()) {
            return addressLine;
        }

        if (locality != null && !locality.isEmpty()) {
            return locality;
        }

        AppUtils2.log(TAG, "::formattedAddress:" + formattedAddress + ":");

        return removeAddressPlusCode(formattedAddress);
    }

    /**
     * If the text before the first space contains '+', that word and the space are removed. In
     * "Q2F4+JP2 Arusha, Tanzania" the first space is at index 8, so the text from index 9 on is
     * kept. Text with no space comes back unchanged even if it holds '+'. Null becomes "".
     */
    public static final String removeAddressPlusCode(String address) {
        // Treat a null address as empty
        String bestName = address != null ? address : "";

        //Remove the google maps plus code if any e.g Q2F4+JP2 Arusha, Tanzania
        int firstSpace = bestName != null ? bestName.indexOf(' ') : -1;

        // Check if the first part before the space is a Google Plus Code
        if (firstSpace != -1) {
            String possibleCode = bestName.substring(0, firstSpace);

            // Check for a '+' (characteristic of a Plus Code)
            if (possibleCode.contains("+")) {
                // Remove the Plus Code and the space that followed it.
                // The +1 skips the space character.
                bestName = bestName.substring(firstSpace + 1).trim();
            }
        }
        AppUtils2.log(TAG, "::bestName:" + bestName + ":");
        return bestName;
    }

    /**
     * Expects a non-null, non-empty list, because the first result is read when no POI or
     * street-level result matches. Returns a whole formatted address rather than a component. It
     * drops a leading plus code the same way removeAddressPlusCode does, but without logging.
     */
    public static final String extractDisplayAddress(
            List<GoogleGeocodingResult> results) {
        String address = "";

        for (GoogleGeocodingResult r : results) {
            if (r.types == null) continue;
            if (r.types.contains("point_of_interest") || r.types.contains("establishment")) {
                address = r.formattedAddress;
                break;
            }
        }

        if (address.isEmpty()) {
            for (GoogleGeocodingResult r : results) {
                if (r.types == null) continue;
                if (r.types.contains("street_address") || r.types.contains("route") || r.types.contains("premise")) {
                    address = r.formattedAddress;
                    break;
                }
            }
        }

        if (address.isEmpty()) {
            address = results.get(0).formattedAddress;
        }

        //Remove the google maps plus code if any e.g Q2F4+JP2 Arusha, Tanzania
        int firstSpace = address != null ? address.indexOf(' ') : -1;

        // Check if the first part before the space is a Google Plus Code
        if (firstSpace != -1) {
            String possibleCode = address.substring(0, firstSpace);

            // Check for a '+' (characteristic of a Plus Code)
            if (possibleCode.contains("+")) {
                // Remove the Plus Code and the space that followed it.
                // The +1 skips the space character.
                address = address.substring(firstSpace + 1).trim();
            }
        }

        return address;
    }
}
