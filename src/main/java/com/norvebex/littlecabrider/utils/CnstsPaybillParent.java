package com.norvebex.littlecabrider.utils;

/**
 * A paybill section: its title groups the merchants (CnstsPaybillChild) whose SubCategory matches.
 */
public class CnstsPaybillParent {
    public String title;
}
