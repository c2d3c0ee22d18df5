/*
 * Lists remote sign-in requests for review, showing staff name, an initial, the task title, the
 * time applied, location, branch, distance, comments and an optional selfie. Optional fields are
 * hidden when empty. The approve and reject cards pass a confirmation title, a message naming the
 * staff member, unique_id, ClockInID and "Approved" or "Rejected" to the host StaffTasksList.
 * dataList_copy holds the full set, filterName narrows dataList from it, and setData replaces
 * both.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.StaffTasksList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class AdapterSignInApprovals extends RecyclerView.Adapter<AdapterSignInApprovals.SignInViewHolder> {

    private List<UniversalList> dataList;
    /**
     * An independent copy made at construction, while dataList starts as the caller's own list
     * object.
     */
    private List<UniversalList> dataList_copy;
    private final Context ctx;
    private final StaffTasksList staffTasksList;

    /**
     * The host screen is both the Context used for inflating and loading images and the receiver
     * of approval decisions.
     */
    public AdapterSignInApprovals(StaffTasksList ctx, List<UniversalList> dataList) {
        this.dataList = dataList;
        this.dataList_copy = new ArrayList<>(dataList);
        this.ctx = ctx;
        this.staffTasksList = ctx;
    }

    static class SignInViewHolder extends RecyclerView.ViewHolder {
        TextView txtStaffName, txtTaskName, txtTimestamp, txtLocationName, txtBranch, txtDistance, txtComments, txtInitial;
        ImageView imgSelfie;
        CardView cardReject, cardApprove;
        LinearLayout llComments;

        SignInViewHolder(View v) {
            super(v);
            txtStaffName = v.findViewById(R.id.txtStaffName);
            txtTaskName = v.findViewById(R.id.txtTaskName);
            txtTimestamp = v.findViewById(R.id.txtTimestamp);
            txtLocationName = v.findViewById(R.id.txtLocationName);
            txtBranch = v.findViewById(R.id.txtBranch);
            txtDistance = v.findViewById(R.id.txtDistance);
            txtComments = v.findViewById(R.id.txtComments);
            txtInitial = v.findViewById(R.id.txtInitial);
            imgSelfie = v.findViewById(R.id.imgSelfie);
            cardReject = v.findViewById(R.id.cardReject);
            cardApprove = v.findViewById(R.id.cardApprove);
            llComments = v.findViewById(R.id.llComments);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public SignInViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_signin_approval, parent, false);
        return new SignInViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SignInViewHolder holder, int position) {
        UniversalList item = dataList.get(position);

        // Falls back to "Unknown", which makes the initial "U".
        String staffName = AppUtils2.nullCheck(item.Name, "Unknown");
        holder.txtStaffName.setText(staffName);
        holder.txtInitial.setText(initialOf(staffName));

        String taskTitle = AppUtils2.nullCheck(item.title, "");
        holder.txtTaskName.setVisibility(taskTitle.isEmpty() ? View.GONE : View.VISIBLE);
        holder.txtTaskName.setText(taskTitle);

        holder.txtTimestamp.setText(AppUtils2.nullCheck(item.AppliedOn, ""));
        holder.txtLocationName.setText(AppUtils2.nullCheck(item.location_name, ""));

        String branch = AppUtils2.nullCheck(item.address, "");
        holder.txtBranch.setVisibility(branch.isEmpty() ? View.GONE : View.VISIBLE);
        holder.txtBranch.setText(branch);

        // The distance text is shown as given with a suffix, for example "1.2 km" becomes "1.2 km
        // from branch".
        String distance = AppUtils2.nullCheck(item.distance, "");
        if (distance.isEmpty()) {
            holder.txtDistance.setVisibility(View.GONE);
        } else {
            holder.txtDistance.setVisibility(View.VISIBLE);
            holder.txtDistance.setText(distance + " from branch");
        }

        String comments = AppUtils2.nullCheck(item.desc, "");
        if (comments.isEmpty()) {
            holder.llComments.setVisibility(View.GONE);
        } else {
            holder.llComments.setVisibility(View.VISIBLE);
            holder.txtComments.setText(comments);

        }
        // The initial stays visible in both branches; an empty selfie URL only hides the image.
        String taskSelfie = AppUtils2.nullCheck(item.logo, "");
        if (taskSelfie.isEmpty()) {
            holder.imgSelfie.setVisibility(View.GONE);
            holder.txtInitial.setVisibility(View.VISIBLE);
        } else {
            holder.txtInitial.setVisibility(View.VISIBLE);
            holder.imgSelfie.setVisibility(View.VISIBLE);
            Glide.with(ctx).load(taskSelfie).into(holder.imgSelfie);
        }

        // The name captured at bind time goes into the confirmation message, so the dialog names
        // the person on this row.
        holder.cardReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staffTasksList.submitSignInApproval("Reject Sign-In",
                        "Please confirm that you want to reject " + staffName + "'s remote sign-in.",
                        item.unique_id,
                        item.ClockInID,
                        "Rejected");
            }
        });
        holder.cardApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                staffTasksList.submitSignInApproval("Approve Sign-In",
                        "Please confirm that you want to approve " + staffName + "'s remote sign-in.",
                        item.unique_id,
                        item.ClockInID,
                        "Approved");
            }
        });
    }

    /**
     * Returns the first non-space character in upper case, so "  alice" gives "A"; null or blank
     * names give "?".
     */
    private String initialOf(String name) {
        if (name == null) {
            return "?";
        }
        String trimmed = name.trim();
        if (trimmed.isEmpty()) {
            return "?";
        }
        return String.valueOf(Character.toUpperCase(trimmed.charAt(0)));
    }

    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Both lists are fresh copies, so later changes to newList do not affect the adapter.
     */
    public void setData(List<UniversalList> newList) {
        dataList = new ArrayList<>(newList);
        dataList_copy = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    /**
     * The keyword is trimmed and lowercased, so "  MAIN " matches "Main Street". An item is kept
     * if Name, location_name, address or AppliedOn contains it, with nulls read as empty; a blank
     * keyword restores all items.
     */
    public void filterName(String text) {
        String keyword = AppUtils2.nullCheck(text, "").trim().toLowerCase();
        List<UniversalList> filtered = new ArrayList<>();

        if (keyword.isEmpty()) {
            filtered.addAll(dataList_copy);
        } else for (UniversalList item : dataList_copy) {
            if (AppUtils2.nullCheck(item.Name, "").toLowerCase().contains(keyword)
                    || AppUtils2.nullCheck(item.location_name, "").toLowerCase().contains(keyword)
                    || AppUtils2.nullCheck(item.address, "").toLowerCase().contains(keyword)
                    || AppUtils2.nullCheck(item.AppliedOn, "").toLowerCase().contains(keyword)) {
                filtered.add(item);
            }
        }

        dataList = filtered;
        notifyDataSetChanged();
    }
}
