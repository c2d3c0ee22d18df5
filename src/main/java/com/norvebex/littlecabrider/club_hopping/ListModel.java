/*
 * Holds one club area and sub-area entry with a selection flag; every text field starts empty.
 */
package com.norvebex.littlecabrider.club_hopping;

public class ListModel {

    public String AreaName = "";
    public String AreaLL = "";
    public String SubAreaName = "";
    public String SubAreaLL = "";
    public String SubAreaLogo = "";

    public boolean isSelected = false;

}
