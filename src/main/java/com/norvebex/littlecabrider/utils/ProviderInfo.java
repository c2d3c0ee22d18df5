package com.norvebex.littlecabrider.utils;

/**
 * Row data for ProviderAdapter; intImage is the fallback when strImage fails.
 */
public class ProviderInfo {
    public String name;
    public String codename;
    public int intImage;
    public String strImage;
    public boolean selected;
}
