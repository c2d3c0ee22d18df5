/*
 * Holds public text fields and a selection flag for one list entry.
 */
package com.norvebex.littlecabrider.utils;

public class ItemsVehicleSubCategories {
    public String title,desc,icon,Amount,PaymentType,PaymentURL,Verified,RegistrationTitle,RegistrationMessage;
    public boolean is_selected;
}
