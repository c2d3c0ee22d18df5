/*
 * Renders a form in a RecyclerView, one row per UniversalList entry, using FieldName as the label
 * and hint and FieldType to choose the input behaviour. Each row's edits are written straight back
 * into its entry's FieldValue, so the list passed in holds the current form values. DATE rows open
 * the LoadCashActivity's fromPiker and store the tapped field in the activity's editText, so the
 * activity writes into that field.
 */
package com.norvebex.littlecabrider.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.LoadCashActivity;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public class AdapterExtraFields extends RecyclerView.Adapter<AdapterExtraFields.ContactViewHolder> {

    private int FADE_DURATION = 400; //FADE_DURATION in milliseconds
    private int CONST_FADE_DURATION = 400; //FADE_DURATION in milliseconds

    int color_white = 0;
    int color_normal = 0;
    int color_selected = 0;
    int color_grey = 0;
    int totalCartPrice = 0;

    private List<UniversalList> dataList;

    private Context ctx;

    /**
     * Same object as ctx, kept with its concrete type so the adapter can reach the activity's
     * fromPiker and editText.
     */
    LoadCashActivity starboy;


    public AdapterExtraFields(LoadCashActivity ctx, List<UniversalList> dataList) {

        this.dataList = dataList;
        this.ctx = ctx;
        starboy = ctx;

        color_white = ctx.getResources().getColor(R.color.white);
        color_normal = ctx.getResources().getColor(R.color.transp);
        color_selected = ctx.getResources().getColor(R.color.colorPrimary);
        color_grey = ctx.getResources().getColor(R.color.textGreyDarker);



    }

    /**
     * Grows the duration on each call and wraps back. Calls run 400, 600 and 800 ms, then 800 is
     * over 750, so the value resets to 400 plus 200 and the cycle repeats as 600, 800, 600, 800.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);

        FADE_DURATION = (FADE_DURATION > 750) ? CONST_FADE_DURATION : FADE_DURATION;
        FADE_DURATION += (CONST_FADE_DURATION / 2);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder contactViewHolder, int i) {
        final UniversalList ci = dataList.get(i);
        contactViewHolder.labelText.setText(ci.FieldName);
        contactViewHolder.edtText.setHint(ci.FieldName);
        contactViewHolder.edtText.setHint(ci.FieldName);
        // A non-empty IncentiveText is shown in the field's error slot, and the next line gives it
        // a grey color instead of the default error color.
        if(!AppUtils2.nullCheck(ci.IncentiveText,"").isEmpty())
            contactViewHolder.edtText.setError(ci.IncentiveText);

        contactViewHolder.edtText.setErrorColor(starboy.getResources().getColor(R.color.textGreyDark));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks this row's field as the target before the picker is used, so whatever the
                // activity does with editText applies to the row that was tapped.
                starboy.fromPiker.show();
                starboy.editText = contactViewHolder.edtText;

            }
        };

        // FieldType is matched exactly and is case-sensitive. Any other value leaves the input
        // type as it was, and a null FieldType throws.
        contactViewHolder.edtText.setVisibility(View.VISIBLE);
        // A recycled holder may carry settings from an earlier DATE or LABEL row, so the focus,
        // visibility and click listeners are reset before the type is applied.
        contactViewHolder.edtText.setFocusableInTouchMode(true);
        contactViewHolder.edtText.setOnClickListener(null);
        contactViewHolder.llItem.setOnClickListener(null);
        if (ci.FieldType.equals("TEXT")) {
            contactViewHolder.edtText.setVisibility(View.VISIBLE);
            contactViewHolder.edtText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (ci.FieldType.equals("NUMBER")) {
            contactViewHolder.edtText.setVisibility(View.VISIBLE);
            contactViewHolder.edtText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if (ci.FieldType.equals("LABEL")) {
            contactViewHolder.edtText.setVisibility(View.GONE);
            contactViewHolder.edtText.setTypeface(null, Typeface.BOLD);
        }else if (ci.FieldType.equals("DATE")){
            contactViewHolder.edtText.setFocusable(false);
            contactViewHolder.edtText.setClickable(true);
            contactViewHolder.edtText.setOnClickListener(listener);
            contactViewHolder.llItem.setOnClickListener(listener);
        }


        // The old watcher is removed before setText, or setText would fire it and write this
        // item's value into the entry the holder showed before.
        if (contactViewHolder.watcher != null)
            contactViewHolder.edtText.removeTextChangedListener(contactViewHolder.watcher);
        contactViewHolder.edtText.setText(ci.FieldValue);
        // Created after setText, so filling the field on bind does not itself count as an edit.
        contactViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke updates the entry in place, so typed values survive scrolling and
                // recycling and can be read back from dataList.
                ci.FieldValue = contactViewHolder.edtText.getText().toString();


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        contactViewHolder.edtText.addTextChangedListener(contactViewHolder.watcher);


        setAnimation(contactViewHolder.llItem, i);

    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_extra_fields, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * The watcher is kept on the holder so the next bind can find and remove it.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llItem;
        private TextView labelText;
        private MaterialEditText edtText;
        private TextWatcher watcher;

        private ContactViewHolder(View v) {
            super(v);

            llItem = v.findViewById(R.id.llItem);
            labelText = v.findViewById(R.id.labelText);
            edtText = v.findViewById(R.id.edtText);

        }
    }

    private int lastPosition = -1;
    /**
     * Same rule as in the ticket adapter: only rows past the highest animated position animate, so
     * scrolling back up plays nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }


}
