/*
 * Holds one chat message as a Firebase Realtime Database record. The empty constructor lets the
 * database build instances on read, and extra stored properties are ignored. The full constructor
 * passes most text arguments through AppPreferences.eaes_local_no_new_line before storing them.
 */
package com.norvebex.littlecabrider.chat.classes;

import com.norvebex.littlecabrider.utils.AppPreferences;
import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class ChatMessage {

    public String messageId;
    public String messageText;
    public String imageUrl;
    public String receiverId;
    public String senderName;
    public String timestamp;
    public boolean active = false;
    public String status;
    public String chatType;
    public boolean zPjl9dc88jPug8qj;
    public String svSNDCpJGp68X0ag;

    public ChatMessage() {
        // Default constructor required for calls to DataSnapshot.getValue(ChatMessage.class)
    }

    public ChatMessage(String messageId, String messageText, String receiverId, String senderName, String timestamp, String status, String imageUrl, boolean active) {
        this.messageId = AppPreferences.eaes_local_no_new_line(messageId);
        this.senderName = AppPreferences.eaes_local_no_new_line(senderName);
        this.receiverId = AppPreferences.eaes_local_no_new_line(receiverId);
        this.messageText = AppPreferences.eaes_local_no_new_line(messageText);
        this.timestamp = AppPreferences.eaes_local_no_new_line(timestamp);
        // A null image URL is stored as an empty string instead of being passed to the encoder.
        this.imageUrl = imageUrl == null ? "" : AppPreferences.eaes_local_no_new_line(imageUrl);
        // A null status falls back to a fixed stored constant rather than an encoded value.
        this.status = status == null ? "SRFx9G+EfdPmR6EE0e/DfQ==" : AppPreferences.eaes_local_no_new_line(status);
        // chatType gets the same constant for every message, whatever the arguments.
        this.chatType = "r/TXYogmKsCj0W70n2IPqw==";
        // The active flag is stored as given, without encoding.
        this.active = active;
    }
}
