/*
 * Binds a list of UniversalList stops to rows of a RecyclerView owned by MultiStopSearchActivity,
 * and sends each row's taps back to that activity. Tapping the destination text, or the add icon
 * on a row with an empty title, records the row index in the activity's selected_destination and
 * starts SearchAdapterLocation. The arrow icon toggles the row's instructions panel, and the
 * remove icon calls removeDestination. The last row gets the drop-off icon and a staggered scale
 * animation, while the other rows get the padded pickup icon. FADE_DURATION is shared across
 * binds, so each animated bind changes the length of the next one.
 */
package com.norvebex.littlecabrider.customplaces_osm_multiple;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class AdapterMultipleDestinations extends RecyclerView.Adapter<AdapterMultipleDestinations.ContactViewHolder> {

    /**
     * Held by reference, not copied. Row positions index straight into it, and getItemCount
     * reports its size.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    /**
     * The same object as ctx, typed as the activity so listeners can call its methods and write
     * fields such as selected_destination.
     */
    MultiStopSearchActivity starboy;


    /**
     * Changed by every setScaleAnimation call, so animation lengths depend on how many animations
     * ran before.
     */
    private int FADE_DURATION = 400;
    /**
     * Base length and step: resets go back to this value, and each call adds half of it (200 ms).
     */
    private int CONST_FADE_DURATION = 400;
    /**
     * Resolved once from resources in the constructor.
     */
    int color_white = 0, color_normal = 0, color_selected = 0, color_grey = 0;
    int padding = 0;


    public AdapterMultipleDestinations(MultiStopSearchActivity ctx, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.ctx = ctx;
        starboy = ctx;
        // A 2-unit inset converted by AppUtils2.getPixels and applied to the icon of every row
        // except the last.
        padding = AppUtils2.getPixels(ctx,2);

        color_white = this.ctx.getResources().getColor(R.color.white);
        color_normal = this.ctx.getResources().getColor(R.color.transp);
        color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }



    /**
     * Grows the view from zero to full size around its centre. Starting at 400, successive calls
     * run for 400, 600, 800, 600, 800 ms and so on: after an 800 ms run, the value resets to 400
     * and then gains 200.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        // Each call lengthens the next animation; restart once it gets too long
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder,final int position) {
        // Item and position are captured at bind time, so every listener below acts on the row as
        // it was when bound.
        final UniversalList instance = dataList.get(position);

        holder.txtDestination.setHint("Tap to enter a destination");
        holder.txtDestination.setText(instance.title);

        // isShown is true only when the panel and all its ancestors are visible, so the arrow
        // shows the panel's real on-screen state.
        holder.imgEdit.setImageResource(holder.llInstructions.isShown()?R.mipmap.icon_arrow_up:R.mipmap.icon_arrow_down);
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.llInstructions.setVisibility(holder.llInstructions.isShown()?View.GONE:View.VISIBLE);
                // Reads the visibility again after the toggle so the arrow matches the new state.
                holder.imgEdit.setImageResource(holder.llInstructions.isShown()?R.mipmap.icon_arrow_up:R.mipmap.icon_arrow_down);
            }
        });
        holder.llInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starboy.showPopupInstructions(position,instance.title);
            }
        });

        holder.txtDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search starts from the activity's current coordinates. This path also passes
                // the activity's OriginatingClass with ":ADM:" appended, under the key
                // "OriginatingClass:".
                Intent intent = new Intent(starboy, SearchAdapterLocation.class);
                intent.putExtra("lat",starboy.currentLat);
                intent.putExtra("longi",starboy.currentLongi);
                intent.putExtra("OriginatingClass:",starboy.OriginatingClass+":ADM:");
                // Records which row the search was started from before the new screen opens.
                starboy.selected_destination = position;
                ctx.startActivity(intent);
            }
        });

        holder.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils2.log("contactViewHolder.imgAdd.onClick","1");
                // An empty title starts the same search without the OriginatingClass extra. A
                // filled title swaps the add and remove icons and asks the activity for a new
                // stop.
                if(instance.title.isEmpty()){
                    AppUtils2.log("contactViewHolder.imgAdd.onClick","2");
                    Intent intent = new Intent(starboy, SearchAdapterLocation.class);
                    intent.putExtra("lat",starboy.currentLat);
                    intent.putExtra("longi",starboy.currentLongi);
                    starboy.selected_destination = position;
                    ctx.startActivity(intent);
                }else{
                    AppUtils2.log("contactViewHolder.imgAdd.onClick","3");
                    holder.imgAdd.setVisibility(View.GONE);
                    holder.imgRemove.setVisibility(View.VISIBLE);
                    starboy.addDestination();
                }
            }
        });

        holder.imgRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.imgAdd.setVisibility(View.GONE);
                holder.imgRemove.setVisibility(View.VISIBLE);
                // Passes the bind-time position, which can differ from the row's current index if
                // the list changed without a rebind.
                starboy.removeDestination(position);
            }
        });

        // Only the icon and its padding differ between the last row and the others. Both branches,
        // and the line after them, hide the add icon, so after any bind the remove icon is the one
        // shown.
        if(position!=(getItemCount()-1)){
            holder.imgIcon.setPadding(padding,padding,padding,padding);
            holder.imgIcon.setImageResource(R.mipmap.new_icon_pickup);
            holder.imgAdd.setVisibility(View.GONE);
            holder.imgRemove.setVisibility(View.VISIBLE);
        }else{
            holder.imgIcon.setPadding(0,0,0,0);
            holder.imgIcon.setImageResource(R.mipmap.new_icon_dropoff);
            holder.imgAdd.setVisibility(View.GONE);
            holder.imgRemove.setVisibility(View.VISIBLE);
        }

        holder.imgAdd.setVisibility(View.GONE);
        // The edit arrow, and the how-to popup anchored to it, appear only for rows that already
        // have a title.
        holder.imgEdit.setVisibility(!instance.title.isEmpty() ? View.VISIBLE:View.GONE);
        AppUtils2.log("starboy_this","position:"+position+":shown:"+holder.imgEdit.isShown());
        if(!instance.title.isEmpty()) {
            AppUtils2.log("starboy_this","----1");
            starboy.howToPopup(holder.imgEdit, "Drop Off Instructions", "You can add and edit drop off instructions of this stop by tapping on the dropdown icon");
        }

        // On the last row only, the icon scales in at once and the edit arrow follows 400 ms
        // later. Because FADE_DURATION advances between the two calls, they run for different
        // lengths, for example 400 then 600 ms on the first bind.
        if(position == getItemCount()-1) {
            setScaleAnimation(holder.imgIcon);
            // A Handler made without a Looper uses the current thread's looper, so the delayed
            // animation runs on the UI thread that binds rows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setScaleAnimation(holder.imgEdit);
                }
            }, 400);
        }


        // The activity formats the instruction text from the stop's mobile number and
        // instructions.
        starboy.setInstructions(holder.txtInstructions,instance.mobilenumber,instance.instructions);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_destination, parent, false);
        return new ContactViewHolder(view);
    }
    /**
     * The highest position that setAnimation has animated so far. It starts at -1 so that position
     * 0 animates.
     */
    private int lastPosition = -1;
    /**
     * Animates a row only the first time a higher position arrives. Inside the check, position
     * always exceeds lastPosition, so the load always picks up_from_bottom.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Looks up the row's child views once per inflated layout so binds can reuse them.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDestination;
        private ImageView imgIcon, imgAdd, imgRemove, imgEdit;
        private TextView txtInstructions;
        private LinearLayout llInstructions;
        private CardView cardLine;

        private ContactViewHolder(final View itemView) {
            super(itemView);

            txtDestination = itemView.findViewById(R.id.txtDestination);
            imgIcon = itemView.findViewById(R.id.imgIcon);
            imgAdd = itemView.findViewById(R.id.imgAdd);
            imgRemove = itemView.findViewById(R.id.imgRemove);
            imgEdit = itemView.findViewById(R.id.imgEdit);

            txtInstructions = itemView.findViewById(R.id.txtInstructions);
            llInstructions = itemView.findViewById(R.id.llInstructions);

            cardLine = itemView.findViewById(R.id.cardLine);

        }

    }

}
