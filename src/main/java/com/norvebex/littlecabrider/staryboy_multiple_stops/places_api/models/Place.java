package com.norvebex.littlecabrider.staryboy_multiple_stops.places_api.models;

/**
 * A place of PlacesApi's list. Only StopsActivity, which is left out of the build, uses that list,
 * so it holds no fields.
 */
public class Place {
}
