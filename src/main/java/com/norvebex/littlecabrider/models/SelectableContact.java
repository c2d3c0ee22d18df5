package com.norvebex.littlecabrider.models;

/**
 * A row of a selectable list: image, name, number, a comment line and a date line, and whether the
 * row is ticked.
 */
public class SelectableContact {
    private String userImage, userName, userNumber, userComment, userDate;
    private boolean selected;

    public SelectableContact(String userImage, String userName, String userNumber, String userComment, String userDate, boolean selected) {
        this.userImage = userImage;
        this.userName = userName;
        this.userNumber = userNumber;
        this.userComment = userComment;
        this.userDate = userDate;
        this.selected = selected;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserDate() {
        return userDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
