/*
 * Holds one driver's display details as ten strings, set once through the constructor and read
 * back through getters. With no setters, an instance never changes after construction.
 */
package com.norvebex.littlecabrider.models;

public class Driver {
    private String email;
    private String name;
    private String image;
    /**
     * Distances, last-served time, rating and badge colour are all kept as raw text, with no
     * parsing or format check here.
     */
    private String roadDistance;
    private String timeDistance;
    private String lastServed;
    private String rating;
    private String aboutMe;
    private String badgeText;
    private String badgeColor;

    /**
     * Every parameter is a String, so swapping two arguments still compiles and silently stores
     * values in the wrong fields; callers must follow this exact order.
     */
    public Driver(String email, String name, String image, String roadDistance, String timeDistance, String lastServed, String rating, String aboutMe, String badgeText, String badgeColor) {
        this.email = email;
        this.name = name;
        this.image = image;
        this.roadDistance = roadDistance;
        this.timeDistance = timeDistance;
        this.lastServed = lastServed;
        this.rating = rating;
        this.aboutMe = aboutMe;
        this.badgeText  = badgeText;
        this.badgeColor = badgeColor;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRoadDistance() {
        return roadDistance;
    }

    public String getTimeDistance() {
        return timeDistance;
    }

    public String getLastServed() {
        return lastServed;
    }

    public String getRating() {
        return rating;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public String getBadgeColor() {
        return badgeColor;
    }
}
