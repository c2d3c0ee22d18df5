/*
 * Adapter for the driver bids on a delivery request. Each row shows the driver, the bid price and
 * an accept button. When the adapter-wide status is "SELECTED", the picked bid shows as accepted
 * with a tracking icon, and the other bids are greyed out. requestStatus, setContext and
 * onBidSelected must be called before binding, because binding calls status.equals, loads
 * drawables from the context, and the click handlers call the interface. setBidsDetails swaps in
 * the list and redraws.
 */
package com.norvebex.littlecabrider.logistics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.databinding.BidLayoutBinding;
import com.norvebex.littlecabrider.logistics.interfaces.BidsInterface;
import com.norvebex.littlecabrider.logistics.models.Bid;
import com.norvebex.littlecabrider.logistics.models.DriverDetail;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class BidsAdapter extends RecyclerView.Adapter<BidsAdapter.ViewHolder> {

    public List<Bid> bidsDetails;
    private BidsInterface bidsInterface;
    private Context context;
    private String status;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BidLayoutBinding bidLayoutBinding = BidLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(bidLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bid bid = bidsDetails.get(position);

        // Each driver overwrites the same views, so only the last driver in the list ends up
        // shown. An empty list leaves whatever the recycled row already showed.
        for (DriverDetail driverDetail : bid.getDriverDetails()) {
            holder.bidLayoutBinding.txtDriverNameLogistics.setText(driverDetail.getFullName());
            holder.bidLayoutBinding.txtDriverNumberLogistics.setText(driverDetail.getMobileNumber());
            // A null picture loads the default user icon instead of a URL.
            if (driverDetail.getProfilePicture() != null) {
                Glide.with(holder.itemView).load(driverDetail.getProfilePicture())
                        .placeholder(R.mipmap.new_icon_default_user)
                        .into(holder.bidLayoutBinding.imgDriverLogistics);
            } else {
                Glide.with(holder.itemView).load(R.mipmap.new_icon_default_user)
                        .placeholder(R.mipmap.new_icon_default_user)
                        .into(holder.bidLayoutBinding.imgDriverLogistics);
            }
            // A null rating shows as zero stars.
            if (driverDetail.getRating() != null) {
                holder.bidLayoutBinding.rbRatingLogistics.setRating(driverDetail.getRating().floatValue());
            } else {
                holder.bidLayoutBinding.rbRatingLogistics.setRating(0f);
            }
        }

        // The status applies to the whole list, not to each bid. Outside "SELECTED", the accept
        // button and the track icon are not touched here.
        if (status.equals("SELECTED")) {

            // The bid flagged "Y" gets a disabled green "Accepted" button and a visible track
            // icon.
            if (bid.getBIDPicked().equals("Y")) {
                holder.bidLayoutBinding.txtAcceptBidLogistics.setText("Accepted");
                holder.bidLayoutBinding.txtAcceptBidLogistics.setClickable(false);
                holder.bidLayoutBinding.txtAcceptBidLogistics.setEnabled(false);
                holder.bidLayoutBinding.txtAcceptBidLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rounded_layout_round_primary));

                holder.bidLayoutBinding.imgTrackDriverLogistics.setVisibility(View.VISIBLE);
            } else {
                holder.bidLayoutBinding.txtAcceptBidLogistics.setClickable(false);
                holder.bidLayoutBinding.txtAcceptBidLogistics.setEnabled(false);
                holder.bidLayoutBinding.txtAcceptBidLogistics.setBackground(ContextCompat.getDrawable(context, R.drawable.grey_rounded_layout_round_primary));
                // Resets the row to the text and visibility captured when the holder was created.
                // Without this, a recycled holder that once showed "Accepted" would keep that
                // state.
                holder.bidLayoutBinding.txtAcceptBidLogistics.setText(holder.defaultAcceptText);
                holder.bidLayoutBinding.imgTrackDriverLogistics.setVisibility(holder.defaultTrackVisibility);
            }

        }
        // intValue drops any fractional part before formatting, so 1500.75 shows as 1500.
        holder.bidLayoutBinding.txtBidAmount.setText(AppUtils2.amountFormat(bid.getBidPrice().intValue()));

        holder.bidLayoutBinding.txtAcceptBidLogistics.setOnClickListener(v -> {
            // The callback receives the adapter position. The track icon's callback, below,
            // receives the bid's full driver list.
            bidsInterface.bidOnClick(position);
        });

        holder.bidLayoutBinding.imgTrackDriverLogistics.setOnClickListener((v) -> {
            bidsInterface.trackImageOnClick(bid.getDriverDetails());
        });
    }

    /**
     * Only stores the status and does not redraw. Set it before setBidsDetails so the first bind
     * sees it.
     */
    public void requestStatus(String status) {
        this.status = status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private BidLayoutBinding bidLayoutBinding;
        /**
         * Captured from the freshly inflated layout, so non-picked rows can be restored to how
         * they first looked.
         */
        private CharSequence defaultAcceptText;
        private int defaultTrackVisibility;

        public ViewHolder(BidLayoutBinding bidLayoutBinding1) {
            super(bidLayoutBinding1.getRoot());
            this.bidLayoutBinding = bidLayoutBinding1;
            this.defaultAcceptText = bidLayoutBinding1.txtAcceptBidLogistics.getText();
            this.defaultTrackVisibility = bidLayoutBinding1.imgTrackDriverLogistics.getVisibility();

        }
    }

    public void setBidsDetails(List<Bid> bidsDetails) {
        this.bidsDetails = bidsDetails;
        notifyDataSetChanged();
    }

    public void onBidSelected(BidsInterface bidsInterface) {
        this.bidsInterface = bidsInterface;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (bidsDetails == null) {
            return 0;
        } else {
            return bidsDetails.size();
        }
    }
}
