/*
 * Returns the fixed tag key "common_tags", and its two string methods hand their argument back
 * unchanged.
 */
package com.norvebex.littlecabrider._app.core.data.network.volley;

class Preferences_JsonData {
   public  static  String getCommonTags(){
        return "common_tags";
    }

    public String daes(String LogID_clear){
        return LogID_clear;
    }
    public String eaes(String LogID_encrypted){
        return LogID_encrypted;
    }
}
