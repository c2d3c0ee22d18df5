/*
 * Public-field record for one amount option as bound by ProviderAmountsAdapter; selected drives
 * its highlight.
 */
package com.norvebex.littlecabrider.utils;

public class ProviderAmounts {

    public int amount;
    public String name;
    public String currency;
    public String codename;
    public int discount;
    public String strImage;
    public boolean selected;
}
