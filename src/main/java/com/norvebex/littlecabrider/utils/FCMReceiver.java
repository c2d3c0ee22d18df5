/*
 * Receives a broadcast and logs its action and five string extras at error level under the tag
 * "TAG": category and the push parent restaurant, restaurant, product and promo code values. It
 * starts nothing and stores nothing.
 */
package com.norvebex.littlecabrider.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FCMReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Log.e("TAG", "onReceive: "+intent.getAction() );

        // getStringExtra returns null for an absent extra, and null logs as the text "null".
        String category = intent.getStringExtra("category");
        String Push_ParentRestaurantID = intent.getStringExtra("Push_ParentRestaurantID");
        String Push_RestaurantID = intent.getStringExtra("Push_RestaurantID");
        String Push_ProductID = intent.getStringExtra("Push_ProductID");
        String Push_PromoCode = intent.getStringExtra("Push_PromoCode");
        Log.e("TAG", "onReceive: "+category );
        Log.e("TAG", "onReceive: "+Push_ParentRestaurantID );
        Log.e("TAG", "onReceive: "+Push_RestaurantID );
        Log.e("TAG", "onReceive: "+Push_ProductID );
        Log.e("TAG", "onReceive: "+Push_PromoCode );

    }


}
