/*
 * Shows a list of category chips for the cinema screen and keeps at most one of them highlighted.
 * Each bound row reads its UniversalList item, prints the categories text in title case, and
 * colours the card from the item's is_selected flag. A tap sends the trimmed category to the
 * host's filterCategory, moves the selection flag to the tapped item and redraws every row. The
 * host Step1_Cinemas is both the Context used for colours and inflation and the receiver of filter
 * calls, and lastPosition persists across binds so each row's entry animation plays only the first
 * time that position appears.
 */
package com.norvebex.littlecabrider.movies.adapters;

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
import com.norvebex.littlecabrider.movies.Step1_Cinemas;
import com.norvebex.littlecabrider.movies.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class Step1_AdapterRestaurantCategories extends RecyclerView.Adapter<Step1_AdapterRestaurantCategories.ContactViewHolder> {

    private int  FADE_DURATION            = 400; //FADE_DURATION in milliseconds
    private int  CONST_FADE_DURATION      = 400; //FADE_DURATION in milliseconds
    int  color_white         = 0;
    int  color_normal         = 0;
    int  color_selected         = 0;
    int  color_grey         = 0;
    int    paddingSelected= 6;
    int    paddingNormal= 0;
    int  totalCartPrice=0;
    private List<UniversalList> dataList;
    private Context             ctx;
    /**
     * Highest adapter position that has already played its entry animation; starting at -1 lets
     * position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    Step1_Cinemas starboy;
    /**
     * The host is stored twice, as Context and as Step1_Cinemas, and it must already be a usable
     * Context because its resources are read right here; resolving the colours once means binding
     * only swaps stored ints.
     */
    public Step1_AdapterRestaurantCategories(Step1_Cinemas myInterface, List<UniversalList> dataList)
    {
        this.dataList = dataList;
        this.ctx = myInterface;
        this.starboy = myInterface;

        color_white= this.ctx.getResources().getColor(R.color.white);
        color_normal= this.ctx.getResources().getColor(R.color.transp);
        color_selected= this.ctx.getResources().getColor(R.color.colorPrimary);
        color_grey= this.ctx.getResources().getColor(R.color.textGreyDarker);
    }
    /**
     * Grows the view from zero to full size around its centre, then lengthens the next duration by
     * half the base, so successive calls run 400, 600, 800, then 600, 800 again once a value above
     * 750 is reset.
     */
    private void setScaleAnimation(View view)
    {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if(FADE_DURATION > 750){
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION/2;
    }
    @Override
    public int getItemCount()
    {
        return dataList.size();
    }
    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, final int i)
    {
        UniversalList ci = dataList.get(i);
        AppUtils2.log("adp-cat-title", "" + ci.title);
        AppUtils2.log("adp-cat-cat", "" + ci.categories);

        contactViewHolder.txtTitle.setText(WordUtils.capitalizeFully(ci.categories));
        // Selected rows get a primary-colour card with white text, and the rest get a white card
        // with dark grey text, so card and text colours always change as a pair.
        contactViewHolder.cardViewBadge.setCardBackgroundColor(ci.is_selected ? color_selected : color_white);
        contactViewHolder.txtTitle.setTextColor(ci.is_selected ? color_white : color_grey);

        contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                AppUtils2.log("filterCategory","ci=>"+ci.toString());
                // ci is the item captured when this row was bound, and the host filter receives
                // its category with surrounding whitespace removed.
                starboy.filterCategory(ci.categories.trim());
                // Clearing every flag before setting the tapped one leaves exactly one selected
                // item, and notifyDataSetChanged rebinds all rows so their colours follow the new
                // flags.
                for (int j = 0; j < getItemCount(); j++) {
                    dataList.get(j).is_selected = false;
                }
                ci.is_selected = true;
                notifyDataSetChanged();
            }
        });

        setAnimation(contactViewHolder.llItem,i);
    }
    @Override
    public Step1_AdapterRestaurantCategories.ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i)
    {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_product_category, viewGroup, false);
        return new Step1_AdapterRestaurantCategories.ContactViewHolder(itemView);
    }
    /**
     * Runs only for positions beyond any already seen, so rows scrolled back into view or rebound
     * after notifyDataSetChanged do not animate again; inside this branch the condition is true,
     * so up_from_bottom is the animation loaded.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition)
                    ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
    /**
     * Holds the row container, title and badge card found once at creation, so binding does not
     * search the view tree again.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder
    {
        private LinearLayout llItem;
        private TextView     txtTitle;
        private CardView     cardViewBadge;

        private ContactViewHolder(View v){
            super(v);
            llItem = v.findViewById(R.id.llItem);
            txtTitle = v.findViewById(R.id.txtTitle);
            cardViewBadge = v.findViewById(R.id.cardViewBadge);
        }
    }
}
