package com.norvebex.littlecabrider.models;

/**
 * A comment row: an icon, the comment and its rating.
 */
public class Utility {
    private int icon;
    private String comment, rating;

    public Utility(int icon, String comment, String rating) {
        this.icon = icon;
        this.comment = comment;
        this.rating = rating;
    }

    public int getIcon() {
        return icon;
    }

    public String getComment() {
        return comment;
    }

    public String getRating() {
        return rating;
    }
}
