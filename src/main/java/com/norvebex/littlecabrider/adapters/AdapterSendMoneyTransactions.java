/*
 * Binds each UniversalList item to an item_starboy_task row showing date, HTML title, description,
 * an amount, an optional logo and a task status badge. When an item has a non-empty projectCode,
 * the row also shows an editable comment field. Its save control is enabled only while the trimmed
 * text is non-empty and differs from the comment the row was bound with. A save click sends a
 * TaskData to the StaffTaskInterface, and applyCommentUpdateResult later writes the outcome back
 * into the list and rebinds that row. When starboySendMoney is null, date and TimeString values
 * replace the amounts, and row clicks forward the item's details to whichever SendToBank targets
 * are set. filterCategory and filterName rebuild the shown dataList from dataList_copy.
 */
package com.norvebex.littlecabrider.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.SendToBank;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.stafftasklist.interfaces.StaffTaskInterface;
import com.norvebex.littlecabrider.stafftasklist.models.TaskData;
import com.norvebex.littlecabrider.utils.AppUtils2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class AdapterSendMoneyTransactions extends RecyclerView.Adapter<AdapterSendMoneyTransactions.ContactViewHolder> {
    private List<UniversalList> dataList;
    /**
     * Starts as the very list object passed to the constructor, so it is shared with dataList
     * until a filter or clear assigns a new list to dataList; the filters always read from here.
     */
    List<UniversalList> dataList_copy;
    private Context ctx;
    /**
     * Row clicks call setAirtimeDetails on each of these two targets that is non-null; a null
     * starboySendMoney also switches rows to the date and time display.
     */
    SendToBank starboySendToBank;
    SendToBank starboySendMoney;
    String currency;
    /**
     * Null when the five-argument constructor is used, in which case clicking the comment save
     * control does nothing.
     */
    private StaffTaskInterface staffTaskInterface;

    /**
     * FADE_DURATION is the current animation length and grows by half of CONST_FADE_DURATION per
     * call: the lengths used run 400, 600, 800, then it resets and continues 600, 800, 600 and so
     * on.
     */
    private int FADE_DURATION = 400, CONST_FADE_DURATION = 400;
    private int selectedColor = 0, deselectedColor = 0;
    private int lastPosition = -1;

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up
     * here.
     */
    public AdapterSendMoneyTransactions(SendToBank starboySendMoney, SendToBank starboySendToBank, List<UniversalList> dataList, String currency, Context ctx, StaffTaskInterface staffTaskInterface) {
        this.dataList = dataList;
        dataList_copy = dataList;
        this.ctx = ctx;
        this.starboySendToBank = starboySendToBank;
        this.starboySendMoney = starboySendMoney;
        this.currency = currency;
        this.staffTaskInterface = staffTaskInterface;
        AppUtils2.log("setuphorizontalList12", "" + dataList.size());
    }

    /**
     * Same as the full constructor but with no StaffTaskInterface, so comment saves are ignored.
     */
    public AdapterSendMoneyTransactions(SendToBank starboySendMoney, SendToBank starboySendToBank, List<UniversalList> dataList, String currency, Context ctx) {
        this(starboySendMoney, starboySendToBank, dataList, currency, ctx, null);
        AppUtils2.log("setuphorizontalList11", "" + dataList.size());
    }

    @SuppressLint("NonConstantResourceId")

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imgIcon;
        LinearLayout llMain, llSubMain;
        LinearLayout llProjectCode;
        TextView txtDate, txtDescription, txtAmountIn, txtTitle, txtAmountOut, txtProjectCode;
        EditText edProjectCode;
        CardView cardTaskStatus;
        TextView txtTaskStatus;
        TextWatcher commentWatcher;
        View.OnFocusChangeListener commentFocusListener;
        /**
         * The padding the layout gives llSubMain, kept so a logo row can restore it after a
         * logo-less row replaced it on this recycled holder.
         */
        int subMainPadLeft, subMainPadTop, subMainPadRight, subMainPadBottom;

        private ContactViewHolder(View v) {
            super(v);
            imgIcon = v.findViewById(R.id.imgIcon);
            llMain = v.findViewById(R.id.llMain);
            llSubMain = v.findViewById(R.id.llSubMain);
            // Read here, before any bind has changed the padding, so these are the layout's own
            // values.
            subMainPadLeft = llSubMain.getPaddingLeft();
            subMainPadTop = llSubMain.getPaddingTop();
            subMainPadRight = llSubMain.getPaddingRight();
            subMainPadBottom = llSubMain.getPaddingBottom();
            llProjectCode = v.findViewById(R.id.llProjectCode);
            txtDate = v.findViewById(R.id.txtDate);
            txtDescription = v.findViewById(R.id.txtDescription);
            txtAmountIn = v.findViewById(R.id.txtAmountIn);
            txtTitle = v.findViewById(R.id.txtTitle);
            txtAmountOut = v.findViewById(R.id.txtAmountOut);
            txtProjectCode = v.findViewById(R.id.txtProjectCode);
            edProjectCode = v.findViewById(R.id.edProjectCode);
            cardTaskStatus = v.findViewById(R.id.cardTaskStatus);
            txtTaskStatus = v.findViewById(R.id.txtTaskStatus);

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.item_starboy_task, parent, false);
        return new ContactViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final UniversalList p = dataList.get(position);

        AppUtils2.log("myadapters-logo", "" + p.logo);
        AppUtils2.log("myadapters-logo", "Project Code : " + p.projectCode);

        holder.txtDate.setText(p.time);
        holder.txtTitle.setText(Html.fromHtml(p.title));
        // capitalizeFully lowercases and then capitalises each word, so "PAID TO BANK" shows as
        // "Paid To Bank".
        holder.txtDescription.setText(WordUtils.capitalizeFully(p.desc));
        holder.txtAmountIn.setText("" + AppUtils2.formatBeautifulNumberDouble(p.price));
        holder.txtAmountOut.setText("" + AppUtils2.formatBeautifulNumberDouble(p.price_other));

        // Only rows with a project code get the editable comment field; otherwise the block below
        // detaches this row's listeners and hides it.
        if (p.projectCode != null && !p.projectCode.isEmpty()) {
            holder.edProjectCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
            holder.edProjectCode.setOnEditorActionListener((textView, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    textView.clearFocus();
                    AppUtils2.closeKeyboard(ctx);
                    return true;
                }
                return false;
            });
            // The old watcher belongs to the previous item this holder showed; removing it before
            // setText stops it from reacting to the new text and keeps watchers from piling up.
            if (holder.commentWatcher != null) {
                holder.edProjectCode.removeTextChangedListener(holder.commentWatcher);
            }
            // Captured once per bind; the watcher and focus listener below compare against this
            // value, not against p.comments, so a save only resets the baseline after the row is
            // rebound.
            String original = AppUtils2.nullCheck(p.comments, "");
            holder.edProjectCode.setText(original);
            // The save control starts disabled, and setText ran before the new watcher was
            // attached, so loading the stored comment does not enable it.
            holder.txtProjectCode.setEnabled(false);
            holder.commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: with original "Done", typing " Done " trims to the same text and
                    // keeps save disabled; "Done!" enables it; clearing the field disables it.
                    String current = AppUtils2.nullCheck(s.toString(), "").trim();
                    boolean same = current.equals(AppUtils2.nullCheck(original, "").trim());
                    boolean empty = current.isEmpty();
                    holder.txtProjectCode.setEnabled(!same && !empty);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            holder.edProjectCode.addTextChangedListener(holder.commentWatcher);
            // Leaving the field while it is blank puts the original comment back; that setText
            // runs the watcher, which sees matching text and disables save.
            holder.commentFocusListener = (view, hasFocus) -> {
                if (!hasFocus) {
                    String current = AppUtils2.nullCheck(holder.edProjectCode.getText().toString(), "").trim();
                    if (current.isEmpty()) {
                        holder.edProjectCode.setText(original);
                    }
                }
            };
            holder.edProjectCode.setOnFocusChangeListener(holder.commentFocusListener);
            // Focus is cleared first so the blank-field restore runs before the text is read.
            // TaskData gets the old comment and the new one. p.comments is then set locally before
            // any result arrives, and save is disabled.
            holder.txtProjectCode.setOnClickListener(view -> {
                holder.edProjectCode.clearFocus();
                if (staffTaskInterface != null) {
                    String commentText = AppUtils2.nullCheck(holder.edProjectCode.getText().toString(), "");
                    TaskData taskData = new TaskData(p.tasksCorporateID, p.taskUniqueID, p.comments, commentText);
                    staffTaskInterface.onTaskCommentUpdateClicked(taskData);
                    p.comments = commentText;
                    holder.txtProjectCode.setEnabled(false);
                }
            });
            holder.llProjectCode.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders may carry listeners from a previous comment row, so they are
            // detached here and the watcher reference is dropped.
            if (holder.commentWatcher != null) {
                holder.edProjectCode.removeTextChangedListener(holder.commentWatcher);
                holder.commentWatcher = null;
            }
            holder.edProjectCode.setOnFocusChangeListener(null);
            holder.txtProjectCode.setOnClickListener(null);
            holder.llProjectCode.setVisibility(View.GONE);
        }


        // Only null hides the icon and adds 15dp vertical padding. An empty string loads nothing
        // and clears the image and border left from reuse, keeping visibility and padding as the
        // recycled holder had them.
        if (p.logo == null) {
            holder.imgIcon.setVisibility(View.GONE);
            int verticalPadding = AppUtils2.getPixels(ctx, 15);
            holder.llSubMain.setPadding(0, verticalPadding, 0, verticalPadding);
        } else if (p.logo != null && !p.logo.isEmpty()) {
            holder.imgIcon.setVisibility(View.VISIBLE);
            holder.llSubMain.setPadding(holder.subMainPadLeft, holder.subMainPadTop, holder.subMainPadRight, holder.subMainPadBottom);
            // Glide loads the logo URL into the circle image.
            Glide.with(ctx)
                    .load(p.logo)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.imgIcon);

            // Gives logo rows a 2dp grey ring; the empty-logo branch resets the width to 0 so a
            // reused holder does not keep it.
            int borderWidth = AppUtils2.getPixels(ctx, 2);
            holder.imgIcon.setBorderWidth(borderWidth);
            holder.imgIcon.setBorderColor(ctx.getResources().getColor(R.color.grey_border));
        } else {
            Glide.with(ctx).clear(holder.imgIcon);
            holder.imgIcon.setImageDrawable(null);
            holder.imgIcon.setBorderWidth(0);
        }

        // Only a strictly positive price shows the incoming amount; zero or negative shows
        // txtAmountOut, which holds price_other.
        if (p.price > 0) {
            holder.txtAmountIn.setVisibility(View.VISIBLE);
            holder.txtAmountOut.setVisibility(View.GONE);
        } else {
            holder.txtAmountIn.setVisibility(View.GONE);
            holder.txtAmountOut.setVisibility(View.VISIBLE);
        }

        applyTaskStatusBadge(holder, p.TaskStatus);

        // With no send-money target, the date text and the amount fields are overwritten: TimeFlag
        // "0" puts TimeString in the incoming field, and any other flag puts it in the outgoing
        // one, replacing the price-based choice above.
        if (starboySendMoney == null) {
            holder.txtDate.setText(p.DateString);

            if (p.TimeFlag.equals("0")) {
                holder.txtAmountIn.setVisibility(View.VISIBLE);
                holder.txtAmountOut.setVisibility(View.GONE);
                holder.txtAmountIn.setText(p.TimeString);
            } else {
                holder.txtAmountIn.setVisibility(View.GONE);
                holder.txtAmountOut.setVisibility(View.VISIBLE);
                holder.txtAmountOut.setText(p.TimeString);
            }
        }

        // Both targets can be non-null, and then both receive desc, an empty string, the price as
        // text, unique_id and title.
        holder.llMain.setOnClickListener(view -> {
            if (starboySendMoney != null) {
                starboySendMoney.setAirtimeDetails(p.desc, "", p.price + "", p.unique_id, p.title);
            }

            if (starboySendToBank != null) {
                starboySendToBank.setAirtimeDetails(p.desc, "", p.price + "", p.unique_id, p.title);
            }


        });

        AppUtils2.log("thisistheclosing-", "" + position + "/" + getItemCount() + "->" + p.price_special);

    }

    /**
     * Maps a free-form status to a label and colour pair by substring checks in order. The
     * auto-approved test must run before "approve", which it also contains. Example: "Declined"
     * becomes "Rejected" with danger colours. "AUTO_APPROVED" lowercases to "auto_approved",
     * matches neither auto form, and so shows "Approved". Unmatched text is shown trimmed with
     * neutral colours.
     */
    private void applyTaskStatusBadge(ContactViewHolder holder, String taskStatusRaw) {
        // Layouts without the badge card skip the badge entirely.
        if (holder.cardTaskStatus == null) {
            return;
        }

        String status = AppUtils2.nullCheck(taskStatusRaw, "").trim();
        if (status.isEmpty()) {
            holder.cardTaskStatus.setVisibility(View.GONE);
            return;
        }

        String normalized = status.toLowerCase();
        int bgColorRes;
        int textColorRes;

        if (normalized.contains("autoapproved") || normalized.contains("auto approved")) {
            status = "Auto Approved";
            bgColorRes = R.color.success_bg;
            textColorRes = R.color.success_text;
        } else if (normalized.contains("approve")) {
            status = "Approved";
            bgColorRes = R.color.success_bg;
            textColorRes = R.color.success_text;
        } else if (normalized.contains("reject") || normalized.contains("declin")) {
            status = "Rejected";
            bgColorRes = R.color.danger_bg;
            textColorRes = R.color.danger_text;
        } else if (normalized.contains("pend")) {
            status = "Pending";
            bgColorRes = R.color.warning_bg;
            textColorRes = R.color.warning_text;
        } else {
            bgColorRes = R.color.normal_bg;
            textColorRes = R.color.normal_text_dark;
        }

        holder.cardTaskStatus.setCardBackgroundColor(ctx.getResources().getColor(bgColorRes));
        holder.txtTaskStatus.setTextColor(ctx.getResources().getColor(textColorRes));
        holder.txtTaskStatus.setText(status);
        holder.cardTaskStatus.setVisibility(View.VISIBLE);
    }

    /**
     * Parses the text as a double and pads to at least two integer digits with two decimals, for
     * example "5" gives "05.00" and "3.14159" gives "03.14". Non-numeric input throws
     * NumberFormatException.
     */
    private String formatAmount(String unFormattedAmount) {
        double amount = Double.valueOf(unFormattedAmount);
        DecimalFormat decimalFormat = new DecimalFormat("00.00");
        return decimalFormat.format(amount);
    }

    /**
     * Plays R.anim.blow at the current FADE_DURATION, then advances that duration as described at
     * the field and records the position.
     */
    private void setAnimationIcon(View viewToAnimate, int position) {
        Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.blow);
        animation.setDuration(FADE_DURATION);
        viewToAnimate.startAnimation(animation);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;

        lastPosition = position;
    }

    /**
     * Grows the view from zero to full size around its centre, sharing and advancing the same
     * FADE_DURATION sequence.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;
        }
        FADE_DURATION += CONST_FADE_DURATION / 2;
    }

    /**
     * Animates a row only the first time a position beyond lastPosition is bound, so scrolling
     * back to earlier rows does not replay it.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            int animId = position > lastPosition ? R.anim.up_from_bottom : R.anim.down_from_top;

            Animation animation = AnimationUtils.loadAnimation(ctx, animId);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Both lists become empty, so later filter calls also yield nothing; this class has no method
     * to load new items.
     */
    public void clear() {
        dataList = new ArrayList<>();
        dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * An empty text restores every item. Otherwise it keeps items whose type contains the text,
     * ignoring case; for example "air" keeps a type of "Airtime".
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        // A new list is built so dataList_copy, which may still be the same object as the old
        // dataList, is not changed.
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());
        if (text.isEmpty()) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (UniversalList item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                if (item.type.toLowerCase().contains(text) || item.type.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Unlike filterCategory, a null text restores every item. It matches case-insensitively
     * against title, type, time or desc, with null fields counted as empty. For example, "jan"
     * keeps an item whose time is "12 Jan".
     */
    public void filterName(String text) {
        AppUtils2.log("filterCategory", "filter-names:" + text);
        dataList = new ArrayList<>();
        if (AppUtils2.nullCheck(text, "").isEmpty()) {
            AppUtils2.log("filterCategory-A", "filter-names:" + text);
            dataList.addAll(dataList_copy);
        } else {
            AppUtils2.log("filterCategory-B", "filter-names:" + text);
            text = text.toLowerCase();
            for (UniversalList item : dataList_copy) {
                if (AppUtils2.nullCheck(item.title, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.type, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.time, "").toLowerCase().contains(text)
                        || AppUtils2.nullCheck(item.desc, "").toLowerCase().contains(text)) {
                    dataList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Searches only the currently shown dataList, so an item hidden by a filter is not updated.
     * The first item whose taskUniqueID matches is used.
     */
    public void applyCommentUpdateResult(String taskUniqueId, String newComment, boolean success) {
        AppUtils2.log("AdapterSendMoney", "Task Unique ID : " + taskUniqueId);
        AppUtils2.log("AdapterSendMoney", "New Comment : " + newComment);
        AppUtils2.log("AdapterSendMoney", "Is Success : " + success);

        int index = -1;
        for (int i = 0; i < dataList.size(); i++) {
            String currentTaskUniqueId = AppUtils2.nullCheck(dataList.get(i).taskUniqueID, "");
            if (taskUniqueId.equals(currentTaskUniqueId)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }

        UniversalList updatedItem = dataList.get(index);
        // On failure the comment is not changed here, so it keeps the text the save click already
        // stored.
        if (success) {
            updatedItem.comments = AppUtils2.nullCheck(newComment, "");
        }
        // Rebinding captures the stored comment as the new original and leaves save disabled.
        notifyItemChanged(index);
    }
}
