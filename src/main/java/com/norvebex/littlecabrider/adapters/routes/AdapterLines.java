/*
 * Lists shuttle line names from parallel string arrays, all indexed by row position. Tapping a row
 * copies that line's id and name into fields of the ShuttleActivity and then calls
 * showSummary(true) on it. Each row slides in once, the first time a position higher than any
 * already shown is bound. setScaleAnimation offers a centre-scaled grow effect whose length
 * depends on a caller-supplied factor.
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

public class AdapterLines extends RecyclerView.Adapter<AdapterLines.RoutesViewHolder> {
    private String[] line_ids;
    private String[] line_name;
    private String[] line_desc;
    private String[] line_time;
    private Context ctx;
    ShuttleActivity shuttleActivity;
    /**
     * CONST_FADE_DURATION is the per-factor step in milliseconds for setScaleAnimation, which
     * overwrites FADE_DURATION on every call.
     */
    int FADE_DURATION,CONST_FADE_DURATION=120;
    private int lastPosition;

    public AdapterLines(ShuttleActivity shuttleActivity,  Context ctx,  String[] line_ids, String[] line_name, String[] line_desc, String[] line_time){
        this.ctx = ctx;
        this.line_ids = line_ids;
        this.line_name = line_name;
        this.line_desc = line_desc;
        this.line_time = line_time;
        this.shuttleActivity = shuttleActivity;
        this.FADE_DURATION=400;
        this.lastPosition = -1;
    }



    @Override
    public int getItemCount() {
        // Item count comes from line_name alone; line_ids must be at least as long, or a tap on a
        // later row indexes past its end.
        return line_name.length;
    }

    @Override
    public void onBindViewHolder(RoutesViewHolder routesViewHolder, final int i) {
        routesViewHolder.txtStopName.setText(line_name[i]);
        // The more icon and the time text are reset on every bind, so a recycled holder shows
        // nothing left over from another row.
        routesViewHolder.imgMore.setVisibility(View.GONE);
        routesViewHolder.txtStopTime.setText("");

        routesViewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The activity fields are assigned before showSummary(true) runs, so they hold
                // this row's values by the time it is called.
                shuttleActivity.line_id = line_ids[i];
                shuttleActivity.line_name = line_name[i];
                shuttleActivity.pickUpTime = line_name[i];
                shuttleActivity.dropOffTime = line_name[i];

                shuttleActivity.showSummary(true);
            }
        });

        setAnimation(routesViewHolder.itemView,i);
    }


    /**
     * Only positions above the highest already shown animate, and lastPosition never decreases, so
     * each position animates at most once for the adapter's lifetime.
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
     * Grows the view from zero to full size about its centre over 120 ms times factor; for
     * example, factor 3 gives 360 ms, and factor 0 gives a zero-length animation.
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
        // Inflated without attaching, since RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.
                from(ctx).
                inflate(R.layout.item_stops, viewGroup, false);

        return new RoutesViewHolder(itemView);
    }


    public static class RoutesViewHolder extends RecyclerView.ViewHolder {
        private TextView txtStopName, txtStopTime;
        private LinearLayout llMain;
        private ImageView imgMore;

        private RoutesViewHolder(View v) {
            super(v);
            txtStopName = v.findViewById(R.id.txtStopName);
            txtStopTime = v.findViewById(R.id.txtStopTime);
            llMain = v.findViewById(R.id.llMain);
            imgMore = v.findViewById(R.id.imgMore);
        }
    }
}
