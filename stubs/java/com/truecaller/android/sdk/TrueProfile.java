// Stand-in for the Truecaller SDK's TrueProfile (served by no registry here): the profile a user shares.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String firstName;
    public String lastName;
    public String email;
    public String gender;
    public String avatarUrl;
}
