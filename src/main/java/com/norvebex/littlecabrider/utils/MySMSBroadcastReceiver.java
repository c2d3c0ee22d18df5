/*
 * Receiver for the SMS Retriever broadcast. On a successful retrieval it takes the first four
 * consecutive digits in the message and passes them, and the current time, through
 * AppPreferences.eaes2. It then rebroadcasts them through AppUtils2.sendBroadcast under its own
 * action with fixed extra keys. A timeout, or any other status code, produces no broadcast.
 */
package com.norvebex.littlecabrider.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MySMSBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents'
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    AppUtils2.log("smsreceiver-smsmessage-1", "" + message);

                    // Find the 4-digit code
                    Pattern pattern = Pattern.compile("(\\d{4})");
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        String otp = matcher.group(0);

                        // Encrypt the code and broadcast it
                        otp = AppPreferences.eaes2(otp);
                        Intent intent1 = new Intent();
                        intent1.setAction("com.craft.little.code");
                        intent1.putExtra("method", "65749030");
                        intent1.putExtra("data1", otp);
                        // data2 carries the send time in milliseconds, passed through eaes2 in the
                        // same way as the code.
                        intent1.putExtra("data2", AppPreferences.eaes2(Long.toString(System.currentTimeMillis())));
                        intent1.putExtra("data3", "rftlyk454k7l585ikt");
                        AppUtils2.sendBroadcast(context, intent1);
                    }
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    break;

            }
        }
    }

    private void checkSMS(){

    }
}
