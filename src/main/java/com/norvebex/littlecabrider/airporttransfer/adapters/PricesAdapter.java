/*
 * RecyclerView adapter that shows each Prices entry's ride type and discounted price, and marks
 * the selected entry by swapping the ride type's background and text color. Selection lives in the
 * Prices objects, so it survives view recycling. Each tap clears every entry, marks one and
 * redraws the list. Pickup entries report to the screen through setupItem1PriceCountryAmount, and
 * the others through setupItem2PriceCountryAmount.
 */
package com.norvebex.littlecabrider.airporttransfer.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.airporttransfer.AirportTransfer;
import com.norvebex.littlecabrider.airporttransfer.models.Prices;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

/**
 * Lists price options. Tapping a ride type makes it the only selected row and passes it to the
 * AirportTransfer screen.
 */
public class PricesAdapter extends RecyclerView.Adapter<PricesAdapter.ViewHolder> {

    private List<Prices> prices;
    AirportTransfer starboy;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView rideType, discountPrice, previousPrice;

        public ViewHolder(final View view) {
            super(view);
            rideType = view.findViewById(R.id.price_type_text);
            discountPrice = view.findViewById(R.id.discount_price_text);
            previousPrice = view.findViewById(R.id.previous_price_text);
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show after a notify call.
     */
    public PricesAdapter(AirportTransfer starboy,List<Prices> prices) {
        this.starboy = starboy;
        this.prices = prices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.prices_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Prices price = prices.get(position);
        TextView rideType = holder.rideType;
        TextView discountPrice = holder.discountPrice;
        TextView previousPrice = holder.previousPrice;
        rideType.setText(price.getRideType());
        discountPrice.setText(AppUtils2.formatBeautifulNumberDouble(price.getDiscountPrice()));

        // Both branches must set styling, because recycled views keep the previous row's
        // background and color.
        if (price.isSelected()) {
            rideType.setBackgroundResource(R.drawable.text_background);
            rideType.setTextColor(Color.WHITE);
        } else {
            rideType.setBackgroundResource(R.drawable.transparent_text_background);
            rideType.setTextColor(Color.BLACK);
        }

        holder.rideType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first leaves exactly one entry selected, even if several were marked
                // selected at construction.
                clearSelection();
                price.setSelected(true);
                if(price.getisPickup()){
                    starboy.setupItem1PriceCountryAmount(price.getRideType(),price.getDiscountPrice());
                } else{
                    starboy.setupItem2PriceCountryAmount(price.getRideType(),price.getDiscountPrice());
                }
                // Redraws every row so the old selection loses its highlight; clearSelection has
                // already issued one notify.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    /**
     * Marks every entry unselected and redraws. On an empty list it only notifies.
     */
    public void clearSelection(){
        for (int i = 0; i < prices.size(); i++) {
            prices.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}
