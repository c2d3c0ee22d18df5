/*
 * Plain holder for one doctor, service or slot record. Its strings start as "" and its numbers as
 * zero, so fields never set hold those values rather than null.
 */
package com.norvebex.littlecabrider.doctors.utils;

public class UniversalList {

    public String ProfilePicture="",WorkingDate = "",
            StartTime = "",EndTime="",DoctorName="",AvailableTimes = "",
            TypeOfService="",ServiceID="",DoctorID="",ServiceProviderID="",
            Name = "", Description = "",Qualifications="",
                 Details = "",TagLine="";

    public String Address = "",AddressLL="",ClinicName="",Status="",
            ServiceWallets="",DoctorVisitID="",SlotID="";

    public double ConsultingFees = 0,Rating=0;
    public int ClientsServed=0;

    public boolean is_selected = false;
    public boolean is_hospital = false;
}
