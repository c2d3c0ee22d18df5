/*
 * Shows a list of leave requests as cards in a RecyclerView, colouring each card by status or
 * showing the staff name in supervision mode. Approve, reject and edit taps are passed back to the
 * owning StaffTasksList screen, which does the real work. Each card can expand a horizontal list
 * of uploaded documents built from the item's JSON on tap. The full list is kept in dataList_copy
 * while dataList holds what is shown, so the filter methods rebuild dataList from the copy and
 * then notify the adapter. The animation helpers share one growing duration counter and the last
 * animated position.
 */
package com.norvebex.littlecabrider.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.StaffTasksList;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.DocumentsAdapter;
import com.norvebex.littlecabrider.utils.DocumentsModel;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterLeaveList extends RecyclerView.Adapter<AdapterLeaveList.ContactViewHolder> {
    /**
     * Rows currently shown; filters and clear replace this reference instead of editing the list
     * in place.
     */
    private List<UniversalList> dataList;
    /**
     * Master list that filters read from; it starts as the same object as dataList and is only
     * replaced by clear.
     */
    List<UniversalList> dataList_copy;

    private Context ctx;
    Activity activity;

    /**
     * Shared duration for both animation helpers, increased after each use and reset when it
     * passes 750 ms.
     */
    private int FADE_DURATION = 400;
    private int CONST_FADE_DURATION = 400;
    /**
     * Highest position animated so far; starting at -1 lets position 0 count as new.
     */
    private int lastPosition = -1;
    StaffTasksList staffTasksList;
    Boolean isSupervision = false;
    /**
     * Card background and text colours resolved once in the constructor, so each bind only applies
     * stored ints.
     */
    int bg_primary = 0, bg_warning = 0, bg_success = 0, bg_danger = 0;
    int text_primary = 0, text_warning = 0, text_success = 0, text_danger = 0;
    /**
     * Overwritten on every bind and only read for logging when documents are expanded.
     */
    String leave_title = "";

    /**
     * The same screen object is stored as context, activity and StaffTasksList, so callbacks reach
     * its dialog and approval methods directly.
     */
    public AdapterLeaveList(Boolean isSupervision, StaffTasksList activity, List<UniversalList> dataList) {
        this.dataList = dataList;
        // Both fields point to one list here, so filtering before any clear draws from the
        // caller's list.
        this.dataList_copy = dataList;
        this.ctx = activity;
        this.activity = activity;
        this.staffTasksList = activity;
        this.isSupervision = isSupervision;

        AppUtils2.log("setuphorizontalList11",""+dataList.size());
        bg_primary = ctx.getResources().getColor(R.color.normal_bg);
        bg_warning = ctx.getResources().getColor(R.color.warning_bg);
        bg_success = ctx.getResources().getColor(R.color.success_bg);
        bg_danger = ctx.getResources().getColor(R.color.danger_bg);

        text_primary = ctx.getResources().getColor(R.color.normal_text_dark);
        text_warning = ctx.getResources().getColor(R.color.warning_text);
        text_success = ctx.getResources().getColor(R.color.success_text);
        text_danger = ctx.getResources().getColor(R.color.danger_text);
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        // Gives the cycle 400, 600, 800, 600, 800 ms: 400 becomes 600, 600 becomes 800, and 800 is
        // over 750 so it resets to 400 and then becomes 600.
        FADE_DURATION = FADE_DURATION > 750 ? CONST_FADE_DURATION : FADE_DURATION;
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_leave_request, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        // Bind positions refer to the filtered dataList, not the master copy.
        final UniversalList item = dataList.get(i);

        AppUtils2.log("onBindViewHolder", ":UniversalList:" + item.toString());
        String txt = item.FromDate;
        // The range "From - To" is shown only when the dates differ and the screen is in
        // old-application mode; otherwise FromDate alone is used.
        if (!AppUtils2.StringEquals(item.FromDate, item.ToDate) && staffTasksList.isOldApplication) {

            if (staffTasksList.isOldApplication)
                txt = item.FromDate + " - " + item.ToDate;
            else
                txt = item.FromDate;
        }
        contactViewHolder.txtLeaveDates.setText(Html.fromHtml(txt));

        contactViewHolder.txtLeaveStatus.setText(item.LeaveStatus);
        contactViewHolder.txtAppliedOn.setText(item.AppliedOn);
        contactViewHolder.txtTypeOfLeave.setText(item.TypeOfLeave);

        // Uses the singular when LeaveDays is 1 or less, so 0.5 or 1 gets " Day " and 2 gets "
        // Days ".
        String leave_count = AppUtils2.formatBeautifulNumberDouble(item.LeaveDays) + (item.LeaveDays > 1 ? " Days " : " Day ") + "- ";
        contactViewHolder.txtLeaveCount.setText(leave_count);

        contactViewHolder.txtReason.setText(Html.fromHtml("<b>" + "Reason" + "</b> " + item.desc));

        // In supervision mode the status badge holds the applicant's name in neutral colours,
        // which replaces the status text set just above.
        if (isSupervision) {
            leave_title = item.Name;
            contactViewHolder.txtLeaveStatus.setText(item.Name);
            contactViewHolder.cardLeaveStatus.setCardBackgroundColor(bg_primary);
            contactViewHolder.txtLeaveStatus.setTextColor(text_primary);
        } else {
            leave_title = "";
            // Checks run in this order, so a status containing both "approve" and "reject" gets
            // the success colours.
            if (AppUtils2.StringContains(item.LeaveStatus, "approve")) {
                contactViewHolder.cardLeaveStatus.setCardBackgroundColor(bg_success);
                contactViewHolder.txtLeaveStatus.setTextColor(text_success);
            } else if (AppUtils2.StringContains(item.LeaveStatus, "reject")) {
                contactViewHolder.cardLeaveStatus.setCardBackgroundColor(bg_danger);
                contactViewHolder.txtLeaveStatus.setTextColor(text_danger);
            } else if (AppUtils2.StringContains(item.LeaveStatus, "pending")) {
                contactViewHolder.cardLeaveStatus.setCardBackgroundColor(bg_warning);
                contactViewHolder.txtLeaveStatus.setTextColor(text_warning);
            }
        }
        // Editable items reuse the approve button as an EDIT button and hide reject; the supervise
        // row is then shown even outside supervision mode.
        if (item.allow_edit) {
            contactViewHolder.llSupervise.setVisibility(View.VISIBLE);
            contactViewHolder.cardReject.setVisibility(View.GONE);
            contactViewHolder.txtApprove.setText(" EDIT ");
            contactViewHolder.cardApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    staffTasksList.updateLeaveDialog(item);
                }
            });
        } else {
            contactViewHolder.llSupervise.setVisibility(isSupervision ? View.VISIBLE : View.GONE);
            contactViewHolder.cardReject.setVisibility(View.VISIBLE);
            // Restores the layout's own approve label in case this recycled holder last showed "
            // EDIT ".
            contactViewHolder.txtApprove.setText(contactViewHolder.approveLabel);
            contactViewHolder.cardReject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "Confirm ";
                    String message = "Please confirm that you want to Reject";
                    // The screen gets the title, message, leave id and target status, and its
                    // submitApproval is expected to confirm before submitting.
                    staffTasksList.submitApproval(title, message, item.LeaveID, "Rejected");

                }
            });
            contactViewHolder.cardApprove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String title = "Confirm ";
                    String message = "Please confirm that you want to Approve ";
                    staffTasksList.submitApproval(title, message, item.LeaveID, "Approved");

                }
            });
        }


        // The count label is filled from the raw JSON length so it is right before the list is
        // expanded.
        if (item.jsonArrayDocuments != null && item.jsonArrayDocuments.length() > 0) {
            contactViewHolder.llDocuments.setVisibility(View.VISIBLE);
            contactViewHolder.txtLblLeaveDocument.setText("Uploaded Documents (" + item.jsonArrayDocuments.length() + ")");
        } else
            contactViewHolder.llDocuments.setVisibility(View.GONE);
        if (item.strHandover == null || item.strHandover.isEmpty()) {
            contactViewHolder.llHandover.setVisibility(View.GONE);
        } else {
            contactViewHolder.llHandover.setVisibility(View.VISIBLE);
            contactViewHolder.txtHandover.setText(Html.fromHtml(item.strHandover));
        }
        // Every bind returns the card to its collapsed state, since a recycled holder may still
        // show another item's expanded documents.
        contactViewHolder.imgCollapse.setVisibility(View.VISIBLE);
        contactViewHolder.reclDocuments.setVisibility(View.GONE);
        // The document list is built only when the user taps the expand icon, not during binding.
        contactViewHolder.imgCollapse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactViewHolder.imgCollapse.setVisibility(View.GONE);
                contactViewHolder.reclDocuments.setVisibility(View.VISIBLE);
                if (item.jsonArrayDocuments != null && item.jsonArrayDocuments.length() > 0) {
                    contactViewHolder.llDocuments.setVisibility(View.VISIBLE);
                    try {
                        List<DocumentsModel> documentsModels = new ArrayList<>();
                        for (int j = 0; j < item.jsonArrayDocuments.length(); j++) {

                            JSONObject document = item.jsonArrayDocuments.getJSONObject(j);
                            DocumentsModel documentsModel = new DocumentsModel();
                            // Missing JSON keys become empty strings through optString instead of
                            // throwing.
                            documentsModel.logo = document.optString("DocumentURL", "");
                            documentsModel.title = document.optString("DocumentName", "");
                            documentsModel.type = document.optString("DocumentType", "");
                            documentsModel.leave_type = item.TypeOfLeave;
                            String duration = AppUtils2.formatBeautifulNumberDouble(item.LeaveDays) + (item.LeaveDays > 1 ? " Days " : " Day ") + " ";
                            documentsModel.pop_message = item.LeaveDays + " ";

                            // numbered by the leave's position in the list
                            documentsModel.pop_title = "Uploaded Document " + (i + 1);
                            // The preview message is set only when the item has a staff name; it
                            // combines name, leave type, duration and reason as HTML.
                            documentsModel.pop_message = AppUtils2.nullCheck(item.Name, "").isEmpty() ? "" : "<b>" + item.Name + " " + item.TypeOfLeave + "</b>" + "<br>" + duration + "<br><br>Reason" + "<br><b>" + item.desc + "</b>";


                            AppUtils2.log("azure_blob_helper", ":leave_title:" + leave_title);
                            AppUtils2.log("azure_blob_helper", ":title:" + documentsModel.title);
                            AppUtils2.log("azure_blob_helper", ":staff_name:" + documentsModel.staff_name);
                            AppUtils2.log("azure_blob_helper", ":pop_message:" + documentsModel.pop_message);
                            AppUtils2.log("azure_blob_helper", ":staff_name:" + documentsModel.staff_name);
                            AppUtils2.log("azure_blob_helper", ":leave_type:" + documentsModel.leave_type);

                            // Documents in this list can be previewed but not deleted.
                            documentsModel.allow_preview = true;
                            documentsModel.allow_delete = false;
                            documentsModels.add(documentsModel);
                        }
                        // Relabels with the number of models actually built from the JSON array.
                        contactViewHolder.txtLblLeaveDocument.setText("Uploaded Documents (" + documentsModels.size() + ")");
                        // The second argument is passed as null; DocumentsAdapter receives the
                        // activity and the built models.
                        DocumentsAdapter documentsAdapter = new DocumentsAdapter(activity, null, documentsModels);
                        refreshDocuments(contactViewHolder.reclDocuments, documentsAdapter);

                    } catch (Exception e) {

                    }
                } else {
                    contactViewHolder.llDocuments.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Sets a new horizontal layout manager and adapter on each expand, so a reused RecyclerView
     * never keeps a previous item's documents.
     */
    private void refreshDocuments(RecyclerView reclView, DocumentsAdapter documentsAdapter) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        reclView.setHasFixedSize(true);
        reclView.setLayoutManager(mLayoutManager);
        reclView.setAdapter(documentsAdapter);
        documentsAdapter.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count drops after a filter and returns after an
        // empty query.
        return dataList.size();
    }

    /**
     * Animates a row only the first time a higher position appears, so scrolling back up shows no
     * animation.
     */
    private void setAnimation(View viewToAnimate, int position) {
        //If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            // Positions at or below this value are not animated again.
            lastPosition = position;
        }

    }

    /**
     * Holds the view lookups for one card so binds don't repeat findViewById calls.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llDocuments, llHandover, llSupervise;
        TextView txtLeaveDates, txtLeaveStatus, txtAppliedOn, txtTypeOfLeave, txtLeaveCount, txtHandover, txtReason, txtApprove, txtLblHandover, txtLblLeaveDocument;
        CardView cardReject, cardApprove, cardLeaveStatus;
        ImageView imgCollapse;
        RecyclerView reclDocuments;
        /**
         * The approve button's text from the layout, saved before any bind so a later bind can
         * undo the " EDIT " relabel.
         */
        CharSequence approveLabel;


        private ContactViewHolder(View v) {
            super(v);
            imgCollapse = v.findViewById(R.id.imgCollapse);
            txtApprove = v.findViewById(R.id.txtApprove);
            // Read right after lookup, while the text is still the inflated default.
            approveLabel = txtApprove.getText();
            txtLeaveCount = v.findViewById(R.id.txtLeaveCount);
            txtLeaveStatus = v.findViewById(R.id.txtLeaveStatus);
            txtAppliedOn = v.findViewById(R.id.txtAppliedOn);
            txtLeaveDates = v.findViewById(R.id.txtLeaveDates);
            txtTypeOfLeave = v.findViewById(R.id.txtTypeOfLeave);
            cardLeaveStatus = v.findViewById(R.id.cardLeaveStatus);

            llSupervise = v.findViewById(R.id.llSupervise);
            txtReason = v.findViewById(R.id.txtReason);
            cardReject = v.findViewById(R.id.cardReject);
            cardApprove = v.findViewById(R.id.cardApprove);
            llDocuments = v.findViewById(R.id.llDocuments);
            llHandover = v.findViewById(R.id.llHandover);

            reclDocuments = v.findViewById(R.id.reclDocuments);
            txtHandover = v.findViewById(R.id.txtHandover);

            txtLblLeaveDocument = v.findViewById(R.id.txtLblLeaveDocument);
            txtLblHandover = v.findViewById(R.id.txtLblHandover);
        }
    }

    /**
     * Replaces both lists, so later filters also find nothing until the adapter gets a new list.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();

        notifyDataSetChanged();
    }

    /**
     * category must not be null; an empty string shows the whole master list again.
     */
    public void filterCategory(String category) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        // Rebuilds from dataList_copy each time, so filters don't stack: filtering "sick" and then
        // "annual" does not narrow the "sick" results.
        if (category.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            // Lowercased once here, while each field is lowercased per bean, which makes the match
            // case-insensitive.
            category = category.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (int j = 0; j < dataList_copy.size(); j++) {
                UniversalList bean = dataList_copy.get(j);

                AppUtils2.log("filterCategory", "all-names:" + bean.title);
                // A bean matching on type is added here and skips the TypeOfLeave check, so it is
                // never added twice.
                if (bean.type != null && (bean.type.toLowerCase().contains(category) || bean.type.toLowerCase().contains(category))) {
                    AppUtils2.log("filterCategory", "filter-names:" + bean.title);
                    dataList.add(bean);
                }
                else if (bean.TypeOfLeave != null && (bean.TypeOfLeave.toLowerCase().contains(category) || bean.TypeOfLeave.toLowerCase().contains(category))) {
                    AppUtils2.log("filterCategory", "filter-names:" + bean.title);
                    dataList.add(bean);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Matches the query against name, both dates, status, leave type and description, and keeps a
     * bean if any of them contain it.
     */
    public void filterName(String query) {
        AppUtils2.log("filterCategory", "filter-names:" + query);
        dataList = new ArrayList<>();
        // A null or empty query restores the full master list.
        if (AppUtils2.nullCheck(query, "").isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + query);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + query);
            query = query.toLowerCase();
            for (int j = 0; j < dataList_copy.size(); j++) {
                UniversalList bean = dataList_copy.get(j);
                // Null fields become empty strings, so a bean with missing values can still match
                // on its other fields without throwing.
                if (AppUtils2.nullCheck(bean.Name, "").toLowerCase().contains(query) ||
                        AppUtils2.nullCheck(bean.FromDate, "").toLowerCase().contains(query) ||
                        AppUtils2.nullCheck(bean.ToDate, "").toLowerCase().contains(query) ||
                        AppUtils2.nullCheck(bean.LeaveStatus, "").toLowerCase().contains(query) ||
                        AppUtils2.nullCheck(bean.TypeOfLeave, "").toLowerCase().contains(query) ||
                        AppUtils2.nullCheck(bean.desc, "").toLowerCase().contains(query)
                ) {
                    dataList.add(bean);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Plays the blow animation with the shared duration, stepping it the same way as
     * setScaleAnimation and marking the position as animated.
     */
    private void setAnimationIcon(View viewToAnimate, int position) {
        Animation myAnim = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        myAnim.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(myAnim);
        // Shares FADE_DURATION with setScaleAnimation, so calls to either one move the same 400,
        // 600, 800 cycle forward.
        FADE_DURATION = (FADE_DURATION > 750) ? CONST_FADE_DURATION : FADE_DURATION;
        FADE_DURATION = FADE_DURATION + (CONST_FADE_DURATION / 2);
        lastPosition = position;
    }
}
