/*
 * Record for one search entry, filled by UniversalSearch and shown by AdapterList; every field
 * starts empty or zero, so none is null unless set so.
 */
package com.norvebex.littlecabrider.universal_search.adapter;

public class UniversalList {
    public String id = "";
    public String url = "";
    public String type = "";
    public String title = "";
    public String description = "";
    public String description2 = "";
    public String city = "";
    public String country = "";

    public String other = "";
    public String full_json = "";
    public double TopupAmount = 0;

    public UniversalList() {

    }

}
