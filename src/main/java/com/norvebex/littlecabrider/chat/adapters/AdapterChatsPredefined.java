/*
 * RecyclerView adapter that lists predefined chat messages, one row per UniversalList title,
 * inside the Chat screen. Tapping a row copies its title into Chat's edtMessage and sends a
 * Firebase event naming that title. Rows slide in from the bottom the first time a position
 * further down than any shown before is bound; lastPosition records how far that has got.
 */
package com.norvebex.littlecabrider.chat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.chat.activities.Chat;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class AdapterChatsPredefined extends RecyclerView.Adapter<AdapterChatsPredefined.ContactViewHolder> {
    /**
     * Kept by reference, not copied, so changes to the caller's list need a notify call before the
     * list shows them.
     */
    private List<UniversalList> dataList;
    private Context ctx;
    private int FADE_DURATION=400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION=400;
    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int paddingSelected = 6;
    int paddingNormal = 0;
    int totalCartPrice = 0;
    Chat starboy;
    /**
     * Highest position animated so far; -1 lets position 0 animate on the first bind.
     */
    private int lastPosition = -1;
    /**
     * The Chat is stored both as the Context for inflating and loading animations and as starboy,
     * whose edtMessage the click handler writes to.
     */
    public AdapterChatsPredefined(final Chat ctx, List<UniversalList> dataList){
        this.dataList = dataList;
        this.ctx = ctx;
        this.starboy = ctx;
        this.color_white = ctx.getResources().getColor(R.color.white);
        this.color_normal = this.ctx.getResources().getColor(R.color.transp);
        this.color_selected = this.ctx.getResources().getColor(R.color.colorPrimary);
        this.color_grey = this.ctx.getResources().getColor(R.color.textGreyDarker);
    }

    /**
     * Holds the row's view lookups so they are done once per created holder instead of on every
     * bind.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llItem;
        private TextView txtTitle;
        private CardView cardViewBadge;


        private ContactViewHolder(View view) {
            super(view);
            llItem = view.findViewById(R.id.llItem);
            txtTitle = view.findViewById(R.id.txtTitle);
            cardViewBadge = view.findViewById(R.id.cardViewBadge);
        }
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if(FADE_DURATION>750) {
            FADE_DURATION=CONST_FADE_DURATION;
        }
        FADE_DURATION+=CONST_FADE_DURATION/2;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder categoryViewHolder, int i) {
        // The click handler captures this item, so a recycled row always writes the title it was
        // last bound with.
        final UniversalList ci = dataList.get(i);
        categoryViewHolder.txtTitle.setText(ci.title);

        categoryViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fills the input field; the message is not sent until the user sends it from
                // Chat.
                starboy.edtMessage.setText(ci.title);
                AppUtils2.sendFirebaseEvent(starboy, "NewPredefinedChat-"+ci.title);
            }
        });


        setAnimation(categoryViewHolder.llItem, i);

    }




    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View itemView = LayoutInflater.from(ctx)
                .inflate(R.layout.item_product_category, viewGroup, false);


        return new ContactViewHolder(itemView);
    }

    /**
     * Animates only positions beyond lastPosition, e.g. binding rows 0 to 5 animates each one, but
     * scrolling back to row 2 does not animate it again.
     */
    private void setAnimation(final View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;

        }
    }
}
