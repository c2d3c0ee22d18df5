/*
 * Lists the locally stored notifications and shows one in a full-screen dialog when it is tapped.
 * onCreate loads the list from AppDataManager before initView, which needs the list for the
 * adapter and for the mark-all control. The activity and NotificationAdapter share the same list
 * object. Setting an item's unread flag to "0" here and then notifying the adapter therefore hides
 * that row's unread marker. Read state is written to the database per item, either for one tapped
 * item or for every unread item at once.
 */
package com.norvebex.littlecabrider.notification;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.base.BaseActivity;
import com.norvebex.littlecabrider.base.OnItemClickListener;
import com.norvebex.littlecabrider.customview.RecyclerViewEmptySupport;
import com.norvebex.littlecabrider.db.AppDataManager;
import com.norvebex.littlecabrider.extensions.ImageExtensionsKt;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    private String TAG = "NotificationActivity";
    private ConstraintLayout consNoNotification;
    private RecyclerViewEmptySupport rcvNotification;
    private AppCompatImageView imgBack;
    private AppCompatTextView txtMarkAllAsRead;
    private AppDataManager database;
    private List<NotificationModel> notificationModels = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private Dialog notificationDetailsDialog;


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The database must exist before getAllNotifications and before initView, whose listeners
        // call it again later.
        database = new AppDataManager(this);
        notificationModels = database.getAllNotifications();
        initView();
    }

    private void initView() {
        consNoNotification = findViewById(R.id.consNoNotification);
        rcvNotification = findViewById(R.id.rcvNotification);
        imgBack = findViewById(R.id.imgBack);
        txtMarkAllAsRead = findViewById(R.id.txtMarkAllAsRead);
        // Mark-all shows only when items were loaded and the database still reports at least one
        // unread; a null or empty list hides it without ever querying the count, since && stops
        // early.
        txtMarkAllAsRead.setVisibility(notificationModels != null && !notificationModels.isEmpty() && database.getNotificationsUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        rcvNotification.setEmptyView(consNoNotification);
        notificationAdapter = new NotificationAdapter(this, notificationModels, new OnItemClickListener<NotificationModel>() {
            @Override
            public void onItemClick(int position, NotificationModel item) {
                // Only an unread item ("1") costs a database write; the flag is cleared in memory
                // either way and the row is rebound, so the adapter hides its unread image before
                // the dialog opens.
                if (item.getUnread().equals("1")) {
                    database.updateUnreadNotification(item.getId());
                }
                item.setUnread("0");
                notificationAdapter.notifyItemChanged(position);
                showNotificationDetailsDialog(item);
            }

            @Override
            public void onItemActionClick(int position, NotificationModel item, View view, OnItemClickListener.ACTION action) {

            }
        });

        RecyclerView.LayoutManager rcvLayoutManager = new LinearLayoutManager(this);
        rcvNotification.setLayoutManager(rcvLayoutManager);
        rcvNotification.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rcvNotification.setItemAnimator(new DefaultItemAnimator());
        rcvNotification.setAdapter(notificationAdapter);
        imgBack.setOnClickListener(this);
        txtMarkAllAsRead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            onBackPressed();
        } else if (v.getId() == R.id.txtMarkAllAsRead) {
            // Each unread item is cleared both in memory and in the database, one update call per
            // item; items already read are skipped.
            for (NotificationModel notificationModel : notificationModels) {
                if (notificationModel.getUnread().equals("1")) {
                    notificationModel.setUnread("0");
                    database.updateUnreadNotification(notificationModel.getId());
                }
            }
            // A full refresh, since any number of rows may have changed; the button then hides
            // because nothing is left unread.
            notificationAdapter.notifyDataSetChanged();
            txtMarkAllAsRead.setVisibility(View.GONE);
        }
    }

    private void showNotificationDetailsDialog(NotificationModel item) {
        // A new dialog is built on every tap, with a full-screen no-title theme; back, a touch
        // outside, or the Got it text closes it.
        notificationDetailsDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Wallpaper_NoTitleBar);
        View view = getLayoutInflater().inflate(R.layout.dialog_notification_details, null);
        AppCompatTextView txtTitle = view.findViewById(R.id.txtTitle);
        AppCompatTextView txtMessage = view.findViewById(R.id.txtMessage);
        ConstraintLayout consImage = view.findViewById(R.id.consImage);
        AppCompatImageView imgBigImage = view.findViewById(R.id.imgBigImage);
        AppCompatTextView txtTime = view.findViewById(R.id.txtTime);
        AppCompatTextView txtGotIt = view.findViewById(R.id.txtGotIt);
        notificationDetailsDialog.setContentView(view);
        notificationDetailsDialog.setCancelable(true);
        notificationDetailsDialog.setCanceledOnTouchOutside(true);

        AppUtils2.log("notification_bg_image", "" + item.getBigImageUrl());

        // An empty image URL hides the whole image container; the URL must not be null, since
        // isEmpty is called on it.
        if (item.getBigImageUrl().isEmpty()) {
            consImage.setVisibility(View.GONE);
        } else {
            ImageExtensionsKt.loadImage(imgBigImage, item.getBigImageUrl(), R.drawable.little_logo);
        }

        txtTitle.setText(item.getTitle());

        if (AppUtils2.hasHTMLTags(item.getMessage())) {
            // Messages with HTML tags are shown as styled text: API 24 and later use the flag
            // overload, older releases the one-argument form. Plain messages are set as they are.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtMessage.setText(Html.fromHtml(item.getMessage(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtMessage.setText(Html.fromHtml(item.getMessage()));
            }
        } else {
            txtMessage.setText(item.getMessage());
        }

        // createdOn must hold a whole number, or Long.parseLong throws NumberFormatException.
        txtTime.setText(AppUtils2.dateDiff(Long.parseLong(item.getCreatedOn())));

        // The scroller, the scrollbar and the movement method together let a long message scroll
        // inside its own TextView.
        txtMessage.setScroller(new Scroller(this));
        txtMessage.setVerticalScrollBarEnabled(true);
        txtMessage.setMovementMethod(new ScrollingMovementMethod());
        // Inter-word justification exists only from API 29, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            txtMessage.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }


        txtGotIt.setOnClickListener(v -> {
            notificationDetailsDialog.dismiss();
            notificationDetailsDialog.cancel();
        });

        notificationDetailsDialog.show();

    }

}
