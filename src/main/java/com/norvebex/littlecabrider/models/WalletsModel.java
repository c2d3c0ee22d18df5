/*
 * Mutable holder for one wallet and an action on it. Strings default to "", except ActionClass,
 * which starts as "JSONDATA"; the balance starts at 0.0 and ToWallet starts as an empty JSONArray.
 */
package com.norvebex.littlecabrider.models;

import com.google.gson.Gson;

import org.json.JSONArray;

public class WalletsModel
{
    private static final Gson GSON = new Gson();

    public String WalletUniqueID = "";
    public String WalletID = "";
    public String WalletName = "";
    public String WalletAction = "";
    public String ActionType = "";
    public String ActionData = "";
    public String ActionClass = "JSONDATA";
    public String ActionMessage = "";
    public String PaymentURL = "";
    public String SelectedWalletUniqueID = "";
    /**
     * A boxed Double, so it can be assigned null despite its 0.0 default.
     */
    public Double WalletBalance = 0.0;
    public JSONArray ToWallet = new JSONArray();

    @Override
    public String toString()
    {
        // Returns Object's default text, not the wallet fields.
        return super.toString();
    }
}
