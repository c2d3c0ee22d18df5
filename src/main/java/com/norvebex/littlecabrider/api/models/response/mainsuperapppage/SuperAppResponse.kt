/*
 * Gson model for the super-app main page response. It pairs status, location and branding strings
 * with lists of countries, support channels, panels, offers and shortcuts. Each list and each list
 * element is nullable, so readers must handle a missing key, an empty list and null entries alike.
 */
package com.norvebex.littlecabrider.api.models.response.mainsuperapppage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SuperAppResponse {
    @SerializedName("WalletUniqueID")
    @Expose
    var walletUniqueID: String? = null

    @SerializedName("Message")
    @Expose
    var message: String? = null

    @SerializedName("Status")
    @Expose
    var status: String? = null

    @SerializedName("LocationName")
    @Expose
    var locationName: String? = null

    @SerializedName("Maps")
    @Expose
    var maps: String? = null

    @SerializedName("CityFromLL")
    @Expose
    var cityFromLL: String? = null

    @SerializedName("CountryFromLL")
    @Expose
    var countryFromLL: String? = null

    @SerializedName("City")
    @Expose
    var city: String? = null

    @SerializedName("Country")
    @Expose
    var country: String? = null

    @SerializedName("FleetEngine")
    @Expose
    var fleetEngine: String? = null

    /**
     * The key is spelled RiderSetings. The annotation must match the server's spelling exactly, or
     * the field stays null.
     */
    @SerializedName("RiderSetings")
    @Expose
    var riderSetings: String? = null

    @SerializedName("AppIcon")
    @Expose
    var appIcon: String? = null

    @SerializedName("Background")
    @Expose
    var background: String? = null

    @SerializedName("HeadingColor")
    @Expose
    var headingColor: String? = null

    @SerializedName("PIN")
    @Expose
    var pin: String? = null

    /**
     * LittleCountry has no import, so it resolves from this same package.
     */
    @SerializedName("LittleCountries")
    @Expose
    var littleCountries: List<LittleCountry?>? = null

    @SerializedName("SupportStructure")
    @Expose
    var supportStructure: List<SupportStructure?>? = null

    @SerializedName("Panels")
    @Expose
    var panels: List<Panel?>? = null

    @SerializedName("Offers")
    @Expose
    var offers: List<Offer?>? = null

    @SerializedName("ShortCuts")
    @Expose
    var shortCuts: List<ShortCut?>? = null

}
