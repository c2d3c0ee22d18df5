/*
 * A plain data holder used both for family members (id, name, mobile, wallet JSON arrays) and for
 * wallet rows (shared name, logo, ids, selection flag). Every field starts non-null, so adapters
 * can bind it directly.
 */
package com.norvebex.littlecabrider.wallets;

import org.json.JSONArray;

public class ListFamily {
    public String unique_id = "";
    public String member_name = "";
    public String member_mobile = "";
    public JSONArray shared_wallets = new JSONArray();
    public JSONArray notshared_wallets = new JSONArray();
    public boolean IsSelected = false;
    // shared_wallets
    public String SharedName = "";
    public String WalletLogo = "";
    public String WalletID = "";
    public String WalletAccountName = "";
    public String WalletUniqueID = "";
}
