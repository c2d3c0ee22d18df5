/*
 * Binds each NotificationModel to a row showing title, message, relative time and an unread
 * marker. A tap on a row is reported to the supplied OnItemClickListener with the row's position
 * and item. The list is kept by reference, so changes the caller makes to it show up after a
 * notify call.
 */
package com.norvebex.littlecabrider.notification;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.base.OnItemClickListener;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private Context context;
    private List<NotificationModel> notificationModels;
    private OnItemClickListener<NotificationModel> onItemClickListener;

    public NotificationAdapter(Activity context, List<NotificationModel> notificationModels, OnItemClickListener<NotificationModel> onItemClickListener) {
        this.context = context;
        this.notificationModels = notificationModels;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The stored context is replaced by the parent's context, which the inflater then uses.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        NotificationModel item = notificationModels.get(position);

        holder.txtTitle.setText(item.getTitle());

        // Messages are rendered the same way as in the details dialog: HTML-tagged text is parsed,
        // with the flag overload on API 24 and later, and plain text is set directly.
        if (AppUtils2.hasHTMLTags(item.getMessage())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.txtMessage.setText(Html.fromHtml(item.getMessage(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.txtMessage.setText(Html.fromHtml(item.getMessage()));
            }
        } else {
            holder.txtMessage.setText(item.getMessage());
        }

        // createdOn must parse as a long, or binding throws NumberFormatException.
        holder.txtCreatedOn.setText(AppUtils2.dateDiff(Long.parseLong(item.getCreatedOn())));

        // Unread is the string "1"; INVISIBLE rather than GONE keeps the marker's space, so the
        // row layout does not shift when an item is marked read.
        holder.imgImage.setVisibility(item.getUnread().equals("1") ? View.VISIBLE : View.INVISIBLE);

        // A fresh listener is set on every bind and captures this bind's position and item.
        holder.consContainer.setOnClickListener(view -> onItemClickListener.onItemClick(position, item));
    }

    @Override
    public int getItemCount() {
        return notificationModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView imgImage;
        private AppCompatTextView txtTitle;
        private AppCompatTextView txtMessage;
        private AppCompatTextView txtCreatedOn;
        private ConstraintLayout consContainer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imgImage = itemView.findViewById(R.id.imgImage);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtCreatedOn = itemView.findViewById(R.id.txtCreatedOn);
            consContainer = itemView.findViewById(R.id.consContainer);
        }
    }

}
