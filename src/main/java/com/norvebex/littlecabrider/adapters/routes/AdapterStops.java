/*
 * Shows the stops of a shuttle route and lets the user mark one pickup stop and one dropoff stop.
 * Parallel arrays indexed by position hold each stop's name, number, time, coordinates,
 * availability flag and a type code, where 1 marks pickup, 2 marks dropoff and other values mean
 * unmarked. stopTypes is changed in place by setData and read back by getData on every bind to
 * choose each row's look. A tap on an available stop goes through setData. setData uses the
 * activity's fromSelected flag to clear the old stop of that kind, record the new one and report
 * it through putSelected. getData also keeps pickupStop and dropOffStop up to date as rows bind,
 * and flags stops numbered between them with a down icon.
 */
package com.norvebex.littlecabrider.adapters.routes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.shuttle.ShuttleActivity;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.google.android.gms.maps.model.LatLng;

public class AdapterStops extends RecyclerView.Adapter<AdapterStops.RoutesViewHolder> {
    String[] stopNames,stopNumber, stopTimes,stopAvailable,stopDistance;
    int[] stopTypes;
    double[] stopLat,stopLongi;
    private Context ctx;
    ShuttleActivity shuttleActivity;
    int FADE_DURATION,CONST_FADE_DURATION=120;
    int selectedStopNumber;
    private int lastPosition;

    public AdapterStops(ShuttleActivity shuttleActivity, Context ctx, String[] stopNames,  String[] stopTimes,  String[] stopNumber,  int[] stopTypes,  double[] stopLat,  double[] stopLongi,  String[] stopDistance , String[] stopAvailable){
        this.ctx = ctx;
        this.stopNames = stopNames;
        this.shuttleActivity = shuttleActivity;
        this.stopNumber = stopNumber;
        this.stopTypes = stopTypes;
        this.stopLat = stopLat;
        this.stopDistance = stopDistance;
        this.stopTimes = stopTimes;
        this.stopLongi = stopLongi;
        this.stopAvailable = stopAvailable;
        this.FADE_DURATION=400;
        this.lastPosition = -1;
    }




    @Override
    public int getItemCount() {
        // Every other array must be at least as long as stopNames, since each is indexed by the
        // same position.
        return stopNames.length;
    }

    @Override
    public void onBindViewHolder(RoutesViewHolder routesViewHolder, final int i) {
        routesViewHolder.txtStopName.setText(stopNames[i]);
        AppUtils2.log("thestoptype-refreshbcd",stopNames[i]+"-"+stopTypes[i]);
        // getData rebuilds all of the row's visual state from stopTypes on each bind, because
        // holders are recycled between stops.
        getData(routesViewHolder,stopTypes[i],stopAvailable[i],stopNumber[i]);
        routesViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Only a flag of exactly "1" lets a stop be chosen; the flag must be non-null or
                // equals throws.
                if (stopAvailable[i].equals("1")) {
                    setData(routesViewHolder, i);
                } else {
                    AppUtils2.showToast(ctx,"No bus seat is available for this location");
                }
            }
        });

        setAnimation(routesViewHolder.itemView,i);
    }

    /**
     * Animates only positions above the highest already shown, so each position slides in at most
     * once.
     */
    private void setAnimation(final View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Grows the view from its centre over 120 ms times factor; getData passes the stop number, so
     * stop 5 takes 600 ms and later stops grow more slowly.
     */
    public void setScaleAnimation(View view,int factor) {
        FADE_DURATION=CONST_FADE_DURATION*factor;
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration",""+FADE_DURATION);
    }





    @Override
    public RoutesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_stops, viewGroup, false);

        return new RoutesViewHolder(itemView);
    }


    public static class RoutesViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStopName, txtStopTime,txtStopType;
        private ImageView imgMain;
        private LinearLayout llMain;

        private RoutesViewHolder(View v) {
            super(v);
            txtStopName =  v.findViewById(R.id.txtStopName);
            txtStopTime =  v.findViewById(R.id.txtStopTime);
            txtStopType =  v.findViewById(R.id.txtStopType);
            imgMain =  v.findViewById(R.id.imgMain);
            llMain =  v.findViewById(R.id.llMain);
        }
    }



    /**
     * Toggles a row by its name view's tag: "1" unmarks it and restores the availability icon, and
     * anything else marks it as pickup or dropoff. Unlike setData, it leaves stopTypes unchanged,
     * so a later rebind shows the type stored there instead.
     */
    private void setData2(RoutesViewHolder routesViewHolder,int i){
        // A fresh view has no tag, so it starts as "0", meaning unmarked.
        if(routesViewHolder.txtStopName.getTag()==null){ //initial value
            routesViewHolder.txtStopName.setTag("0");
        }

        if(routesViewHolder.txtStopName.getTag().toString().equals("1")){ //already selected
            routesViewHolder.txtStopName.setTag("0");
            routesViewHolder.txtStopType.setText("");
            if(stopAvailable[i].equals("1")){
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,0);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_circl));
            }else{
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,0);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_pick_up_pin));
            }

        }else{
            routesViewHolder.txtStopName.setTag("1");
            routesViewHolder.txtStopType.setText(shuttleActivity.fromSelected ? "PICKUP":"DROPOFF");
            routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.card_verified));
        }

        // If the number does not parse, stopNumberInt stays 0 and stop_latlng stays null, because
        // the LatLng is built after the parse; a missing coordinate also leaves it null.
        LatLng stop_latlng = null;
        int stopNumberInt = 0;
        try{
            stopNumberInt = Integer.parseInt(stopNumber[i]);
            stop_latlng = new LatLng(stopLat[i],stopLongi[i]);
        }catch (Exception e){}
        //set stops
        if(shuttleActivity.fromSelected) {
            pickupStop = stopNumberInt;
        }else{
            dropOffStop = stopNumberInt;
        }
        shuttleActivity.putSelected(stopNumber[i],routesViewHolder.txtStopName.getText().toString(),stop_latlng);
    }

    /**
     * Clears whichever stop held the current kind of mark, then gives that mark to the tapped
     * stop. For example, with fromSelected true, the old type-1 stop drops to 0 and the tapped
     * stop becomes 1, leaving one pickup.
     */
    private void setData(RoutesViewHolder routesViewHolder,int i){
        refreshStopNumbers(shuttleActivity.fromSelected?1:2);

        LatLng stop_latlng = null;
        int stopNumberInt = 0;
        // A parse failure leaves the stop number at 0 and the position null, and those values are
        // still passed to putSelected.
        try{
            stopNumberInt = Integer.parseInt(stopNumber[i]);
            stop_latlng = new LatLng(stopLat[i],stopLongi[i]);
        }catch (Exception e){}
        //set stops
        if(shuttleActivity.fromSelected) {
            pickupStop = stopNumberInt;
            // Writing the type back into stopTypes makes later binds of this row show the mark
            // through getData.
            stopTypes[i] = 1;
        }else{
            dropOffStop = stopNumberInt;
            stopTypes[i] = 2;
        }

        // Only the tapped row's views are updated here; a row whose type was just cleared keeps
        // its old look until it is bound again.
        routesViewHolder.txtStopName.setTag("1");
        routesViewHolder.txtStopType.setText(shuttleActivity.fromSelected ? "PICKUP":"DROPOFF");
        routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.card_verified));

        // The activity receives the raw stop number text, the displayed name and a position that
        // may be null.
        shuttleActivity.putSelected(stopNumber[i],routesViewHolder.txtStopName.getText().toString(),stop_latlng);
    }

    /**
     * Alpha for marked rows and for type-0 rows; rows with any other type code are dimmed further
     * to 0.5.
     */
    float valueSelected = 1.0f;
    float valueNotSelected = 0.95f;

    /**
     * Stop numbers of the current pickup and dropoff, with 0 meaning none. setData sets them, and
     * getData overwrites them when it binds a type-1 or type-2 row, so their values depend on bind
     * order.
     */
    int pickupStop=0,dropOffStop=0;
    private void getData(RoutesViewHolder routesViewHolder,int type,String availableFlag,String stopNumberText){
        int stopNumberInt = 0;
        // An unparsable stop number leaves stopNumberInt at 0.
        try{stopNumberInt = Integer.parseInt(stopNumberText);}catch (Exception e){}
        AppUtils2.log("thestoptype",routesViewHolder.txtStopName.getText().toString()+"-"+type+"-");
        if(type==0){
            routesViewHolder.txtStopName.setAlpha(valueNotSelected);
            routesViewHolder.txtStopTime.setAlpha(valueNotSelected);
            routesViewHolder.imgMain.setAlpha(valueNotSelected);
            // Type 0 is an unmarked stop: dim slightly, clear the label, and choose the icon by
            // availability.
            AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,2);

            routesViewHolder.txtStopName.setTag("0");
            routesViewHolder.txtStopType.setText("");
            if(availableFlag.equals("1")){
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,4);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_circl));
            }else{
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,4);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_pick_up_pin));
            }

            //assuming all as 'between' stops first
            try{
                AppUtils2.log("currentstop",stopNumberText+":pickup:"+routesViewHolder.txtStopName.getText().toString()+"->"+this.pickupStop+"dropoff"+this.dropOffStop);
                int stopInt = Integer.parseInt(stopNumberText);

                // A stop is in between when it comes after a chosen pickup and no dropoff is set,
                // or lies strictly between both. For example, with pickup 3 and dropoff 7, stop 5
                // qualifies and stop 8 does not.
                boolean condition1 = stopInt>pickupStop && dropOffStop==0 && pickupStop!=0;
                boolean condition2 = stopInt>pickupStop && stopInt<dropOffStop;

                if(condition1 ||  condition2) {
                    AppUtils2.setImagePadding(ctx, routesViewHolder.imgMain, 4);
                    setScaleAnimation(routesViewHolder.imgMain,stopNumberInt);
                    routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.mipmap.icon_down));
                }

            }catch (Exception e){}


        }else if(type==1){
            // A pickup row records its number in pickupStop, so rows bound after it compare
            // against this stop.
            routesViewHolder.txtStopName.setAlpha(valueSelected);
            routesViewHolder.txtStopTime.setAlpha(valueSelected);
            routesViewHolder.imgMain.setAlpha(valueSelected);
            AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,2);

            routesViewHolder.txtStopName.setTag("1");
            routesViewHolder.txtStopType.setText("PICKUP");
            pickupStop = stopNumberInt;
            routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.card_verified));
        }else if(type==2){
            routesViewHolder.txtStopName.setAlpha(valueSelected);
            routesViewHolder.txtStopTime.setAlpha(valueSelected);
            routesViewHolder.imgMain.setAlpha(valueSelected);
            AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,2);

            // A dropoff row records its number in dropOffStop for the between test of rows bound
            // after it.
            routesViewHolder.txtStopName.setTag("1");
            routesViewHolder.txtStopType.setText("DROPOFF");
            dropOffStop = stopNumberInt;
            routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.card_verified));
        }
        else{
            routesViewHolder.txtStopName.setAlpha(0.5f);
            routesViewHolder.txtStopTime.setAlpha(0.5f);
            routesViewHolder.imgMain.setAlpha(0.5f);

            routesViewHolder.txtStopName.setTag("0");
            routesViewHolder.txtStopType.setText("");
            if(availableFlag.equals("1")){
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,4);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_circl));
            }else{
                AppUtils2.setImagePadding(ctx,routesViewHolder.imgMain,4);
                routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.drawable.icon_pick_up_pin));
            }


            //assuming all as 'between' stops first
            try{
                AppUtils2.log("currentstop",stopNumberText+":pickup:"+routesViewHolder.txtStopName.getText().toString()+"->"+this.pickupStop+"dropoff"+this.dropOffStop);
                int stopInt = Integer.parseInt(stopNumberText);

                // Unlike the type-0 test, this one does not require a pickup; with both numbers at
                // 0, every stop numbered above 0 gets the down icon.
                boolean condition1 = stopInt>pickupStop && dropOffStop==0;
                boolean condition2 = stopInt>pickupStop && stopInt < dropOffStop;

                if(condition1 ||  condition2) {
                    AppUtils2.setImagePadding(ctx, routesViewHolder.imgMain, 4);
                    setScaleAnimation(routesViewHolder.imgMain,stopNumberInt);
                    routesViewHolder.imgMain.setImageDrawable(ctx.getResources().getDrawable(R.mipmap.icon_down));
                }

            }catch (Exception e){}
        }
    }

    //stopTypes[i]==1 for pickup | ==2 for dropoff
    private void refreshStopNumbers(int field){
        // Resets every stop carrying the given type code to 0, whether it has one match, several
        // or none.
        for(int x=0; x<stopTypes.length; x++){
            if(stopTypes[x]==field){
                stopTypes[x] = 0;
            }
        }
    }
}
