package com.norvebex.littlecabrider.chat.classes;

import com.norvebex.littlecabrider.utils.AppPreferences;
import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One trip chat message as Chat pushes and reads it in the Realtime Database. The texts are stored
 * as AppPreferences.eaes_local gives them; the keys Chat reads are the fields it names (the message,
 * its time, the sender type and whether it was read).
 */
@IgnoreExtraProperties
public class CM {

    public String tripId;
    public String senderNumber;
    public String qoKqsPPgGGMbZlVN;
    public String v4b1RhYa7BOeqcSA;
    public String senderImage;
    public String svSNDCpJGp68X0ag;
    public String status;
    public boolean zPjl9dc88jPug8qj;

    public CM() {
        // Default constructor required for calls to DataSnapshot.getValue(CM.class)
    }

    /**
     * A null sender type is the rider's own ("rider"); a null status is stored as "".
     */
    public CM(String tripId, String senderNumber, String time, String message, String senderImage, String senderType, String status, boolean read) {
        this.tripId = AppPreferences.eaes_local(tripId);
        this.senderNumber = AppPreferences.eaes_local(senderNumber);
        this.qoKqsPPgGGMbZlVN = AppPreferences.eaes_local(time);
        this.v4b1RhYa7BOeqcSA = AppPreferences.eaes_local(message);
        this.senderImage = senderImage == null ? "" : AppPreferences.eaes_local(senderImage);
        this.svSNDCpJGp68X0ag = AppPreferences.eaes_local(senderType == null ? "rider" : senderType);
        this.status = status == null ? "" : AppPreferences.eaes_local(status);
        this.zPjl9dc88jPug8qj = read;
    }
}
