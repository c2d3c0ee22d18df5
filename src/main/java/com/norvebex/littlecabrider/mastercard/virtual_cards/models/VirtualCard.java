/*
 * Plain holder of four strings that stores and returns each value unchanged, with no checks or
 * formatting, so null or blank input comes back as given. Only the number has no setter; holder,
 * expiry and CVV can be replaced on the same instance, and any list holding that instance sees the
 * change.
 */
package com.norvebex.littlecabrider.mastercard.virtual_cards.models;

/**
 * One virtual card of the cards screen: its number (fixed once added), holder, expiry and CVV.
 */
public class VirtualCard {

    private final String cardNumber;
    private String cardHolder;
    private String expiryDate;
    private String cvv;

    public VirtualCard(String cardNumber, String cardHolder, String expiryDate, String cvv) {
        this.cardNumber = cardNumber;
        this.cardHolder = cardHolder;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
