package com.norvebex.littlecabrider.utils;

/**
 * One paybill merchant as the paybills reply lists it.
 */
public class CnstsPaybillChild {
    public String Name, MerchantID, Logo, SubCategory, ValidateAccount, MinimumAmount, MaximumAmount, Balance, MerchantMessage, DynamicFields;
}
