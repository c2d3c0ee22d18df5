/*
 * Plain data holder for one branch record, with public fields that callers read and write directly
 * and a toString that prints every field for logging.
 */
package com.norvebex.littlecabrider._app.features.smartattendance.models;

public class Branch {
    public String branchId;
    public String branchName;
    public String corporateId;
    public String address;
    public String city;
    public String country;
    public String unique_ref;

    public Branch() {
    }

    public Branch(String branchId, String branchName, String corporateId, String address, String city, String country) {
        this.branchId = branchId;
        this.branchName = branchName;
        this.corporateId = corporateId;
        this.address = address;
        this.city = city;
        this.country = country;
        // Only this constructor fills unique_ref, copying branchId into it; the no-argument
        // constructor leaves it and every other field null.
        this.unique_ref = branchId;
    }

    @Override
    public String toString() {
        return "Branch{" +
                "branchId='" + branchId + '\'' +
                ", branchName='" + branchName + '\'' +
                ", corporateId='" + corporateId + '\'' +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", unique_ref='" + unique_ref + '\'' +
                '}';
    }
}
