/*
 * Lists shuttle route names and reports the tapped route to the ShuttleActivity. route_name and
 * route_desc are parallel arrays indexed by position, and route_desc supplies the value stored as
 * the route id. A tap writes ROUTEID, selectedRoute and ROUTENAME into the activity, then calls
 * callShuttleRoute(), so the activity fields are set before that call reads anything. clear()
 * empties the list by swapping in an empty name array. Rows slide in once per position.
 */
package com.norvebex.littlecabrider.adapters.routes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.shuttle.ShuttleActivity;
import com.norvebex.littlecabrider.utils.AppUtils2;

public class AdapterRoutes extends RecyclerView.Adapter<AdapterRoutes.RoutesViewHolder> {
    private String[] route_name;
    private String[] route_desc;
    private String[] route_time;
    private Context ctx;
    ShuttleActivity shuttleActivity;
    int FADE_DURATION,CONST_FADE_DURATION=120;
    private int lastPosition;

    public AdapterRoutes(ShuttleActivity shuttleActivity,  Context ctx,  String[] route_name,  String[] route_desc,  String[] route_time)   {
        this.ctx = ctx;
        this.route_name = route_name;
        this.route_desc = route_desc;
        this.route_time = route_time;
        this.shuttleActivity = shuttleActivity;
        this.FADE_DURATION=400;
        this.lastPosition = -1;
    }





    /**
     * Replacing only route_name is enough to empty the list because getItemCount reads just that
     * array; the other arrays keep their old contents but no row can index them. lastPosition is
     * not reset, so rows at positions already seen will not animate again.
     */
    public void clear() {
        this.route_name =  new String[0];
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // route_desc must be at least as long as route_name, or a tap on a later row indexes past
        // its end.
        return route_name.length;
    }

    @Override
    public void onBindViewHolder(RoutesViewHolder routesViewHolder, final int i) {
        routesViewHolder.txtStopName.setText(route_name[i]);

        routesViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The same route_desc entry feeds both ROUTEID and selectedRoute, while the
                // display name feeds ROUTENAME.
                shuttleActivity.ROUTEID = route_desc[i];
                shuttleActivity.ROUTENAME = route_name[i];
                shuttleActivity.selectedRoute = route_desc[i];
                AppUtils2.log("selected_route_name",""+shuttleActivity.ROUTENAME);
                AppUtils2.log("selected_route_id",""+shuttleActivity.ROUTEID);
                shuttleActivity.callShuttleRoute();
            }
        });

        setAnimation(routesViewHolder.itemView,i);
    }

    /**
     * Grows the view from zero to full size about its centre over 120 ms times factor; for
     * example, factor 2 gives 240 ms.
     */
    public void setScaleAnimation(View view,int factor) {
        FADE_DURATION=CONST_FADE_DURATION*factor;
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        AppUtils2.log("routes-fadeduration",""+FADE_DURATION);
    }



    /**
     * Only positions above the highest already shown animate, so scrolling back up replays
     * nothing.
     */
    private void setAnimation(final View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


    @Override
    public RoutesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_routes, viewGroup, false);

        return new RoutesViewHolder(itemView);
    }


    public static class RoutesViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStopName;
        private LinearLayout llMain;

        private RoutesViewHolder(View v) {
            super(v);
            txtStopName = v.findViewById(R.id.txtStopName);
            llMain = v.findViewById(R.id.llMain);
        }
    }
}
