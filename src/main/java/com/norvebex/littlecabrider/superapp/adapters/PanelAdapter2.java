/*
 * Works like a panel list, one panel per UniversalList entry, but each panel can switch its
 * shortcuts between a horizontal single row and a three-column grid through a show-all/hide label.
 * Edit mode is shared through homeScreen.panel_id_long_pressed. The edit and check icons rebind
 * every panel, while taps on the body or list only clear the id. Tapping the label hides it, shows
 * a progress bar, collapses every other panel, flips this panel's isExpanded flag and rebinds all
 * panels after a 500 ms timer. The rebind rebuilds each panel's shortcut list and
 * MainHomeAdapter2, then hides the progress bar again.
 */
package com.norvebex.littlecabrider.superapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;

public class PanelAdapter2 extends RecyclerView.Adapter<PanelAdapter2.ContactViewHolder>{
    private List<UniversalList> dataList;
    private  Context ctx;
    private int FADE_DURATION = 400;//in milliseconds
    private int CONST_FADE_DURATION = 400;//in milliseconds
    private int lastPosition = -1;
    MainHomeAdapter2 shortcutAdapter;
    MainHomeScreenNew homeScreen;
    /**
     * Reassigned on every bind, so it holds the shortcut list of the panel bound most recently.
     */
    List<UniversalList> favourite_list;
    /**
     * Set to false in the constructor and not read by any code here.
     */
    boolean isClicked;

    public static class ContactViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llPanelInfo,llItem;
        private ImageView imgEdit;
        private RecyclerView reclPanelItems;
        private TextView txtTitle,txtExpand;
        private ProgressBar progressBar;

        private ContactViewHolder(View view){
            super(view);
            llPanelInfo = view.findViewById(R.id.llPanelInfo);
            imgEdit = view.findViewById(R.id.imgEdit);
            txtExpand = view.findViewById(R.id.txtExpandMore);
            llItem = view.findViewById(R.id.llItem);
            reclPanelItems = view.findViewById(R.id.reclPanelItems);
            txtTitle = view.findViewById(R.id.txtTitle);
            progressBar = view.findViewById(R.id.pbProgress);

        }
    }

    public PanelAdapter2(MainHomeScreenNew homeScreen, List<UniversalList> dataList, Context ctx){
        this.dataList = dataList;
        this.ctx = ctx;
        this.homeScreen = homeScreen;
        isClicked = false;
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        // Durations run 400, 600, 800, then alternate 600 and 800, because at 800 the check resets
        // the value to 400 before adding 200.
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;

        }
        FADE_DURATION = (FADE_DURATION + (CONST_FADE_DURATION / 2));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PanelAdapter2.ContactViewHolder holder, final int position) {
        final UniversalList item = dataList.get(position);
        holder.txtTitle.setText(item.title);
        holder.txtTitle.setContentDescription(item.title);

        // unique_id must be non-null. Only one panel id can be stored, so at most one panel shows
        // the check icon and info row.
        if (item.unique_id.equals(homeScreen.panel_id_long_pressed)){
            holder.imgEdit.setPadding(0,0,0,0);
            holder.imgEdit.setImageResource(R.mipmap.icon_check_outline);
            holder.llPanelInfo.setVisibility(View.VISIBLE);
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeScreen.panel_id_long_pressed = "";
                    notifyDataSetChanged();
                }
            });
        }
        else{
            holder.imgEdit.setPadding(4,4,4,4);
            holder.imgEdit.setImageResource(R.mipmap.edit);
            holder.llPanelInfo.setVisibility(View.GONE);
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Vibrator v = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
                    // Gives a 500 ms vibration, then stores this panel's id. The full rebind takes
                    // any previously selected panel out of edit mode.
                    v.vibrate(500);
                    homeScreen.panel_id_long_pressed = item.unique_id;
                    notifyDataSetChanged();
                }
            });
        }

        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the icon taps, this only clears the shared id without rebinding, so the
                // check icon stays on screen until the next bind.
                homeScreen.panel_id_long_pressed = "";
            }
        });
        holder.reclPanelItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeScreen.panel_id_long_pressed = "";
            }
        });

        holder.txtExpand.setOnClickListener(v -> {
            // Hiding and disabling the label while the progress bar shows blocks repeated taps
            // until the rebind re-enables it.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.txtExpand.setVisibility(View.GONE);
            holder.txtExpand.setClickable(false);
            holder.txtExpand.setEnabled(false);
            // Clears the list from the most recent bind, not necessarily this panel's list. The
            // rebind that follows builds a new list for every panel.
            favourite_list.clear();
            // Marks every other panel as collapsed before this panel's flag flips, so after any
            // tap at most this panel can show its full grid.
            clearExpandedViews(item.unique_id);
            item.isExpanded = !item.isExpanded;
            // The Timer fires on a background thread, so the notification is posted to the main
            // looper, where adapter changes must happen.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(() -> notifyItemRangeChanged(0,dataList.size()));
                }
            }, 500);
        });

        try {
            JSONArray arrModules = new JSONArray(item.desc);
            // A new list for each bind, handed to this panel's nested adapter.
            favourite_list = new ArrayList<>();

            for (int i = 0; i < arrModules.length(); i++) {
                UniversalList shortcut = new UniversalList();
                shortcut.unique_id = arrModules.getJSONObject(i).optString("ModuleID");
                shortcut.module_type = arrModules.getJSONObject(i).optString("ModuleType");
                shortcut.title = arrModules.getJSONObject(i).optString("ModuleName");
                shortcut.badge_text = arrModules.getJSONObject(i).optString("BadgeText");
                shortcut.badge_color = arrModules.getJSONObject(i).optString("BadgeColor");
                shortcut.URLToOpen = arrModules.getJSONObject(i).optString("URLToOpen");

                shortcut.Title = arrModules.getJSONObject(i).optString("Title");
                shortcut.Message = arrModules.getJSONObject(i).optString("Message");
                shortcut.BigImageURL = arrModules.getJSONObject(i).optString("BigImageURL");
                shortcut.ScreenToOpenAfter = arrModules.getJSONObject(i).optString("ScreenToOpenAfter");
                shortcut.logo = arrModules.getJSONObject(i).optString("ModuleURL");

                if (shortcut.unique_id.equals("MYPROFILE")) {
                    homeScreen.preference.putprofileimage_url(shortcut.logo);
                }

                favourite_list.add(shortcut);
            }

            // isExpanded is passed inverted. For example, a panel with isExpanded false and five
            // modules gets a grid labelled hide, and after a tap (flag now true) it gets a
            // horizontal row labelled show all.
            refreshShortcuts(item.unique_id, holder.reclPanelItems, favourite_list, !item.isExpanded, holder.txtExpand);

            // Three or fewer shortcuts always fit in one grid row, so no label is shown. Four or
            // more show it and enable it again after a tap.
            if (favourite_list.size() <= 3) {
                holder.txtExpand.setVisibility(View.GONE);
            } else {
                holder.txtExpand.setVisibility(View.VISIBLE);
                holder.txtExpand.setClickable(true);
                holder.txtExpand.setEnabled(true);
            }

            // Ends the loading state started by a label tap once this panel is rebound, but only
            // when its JSON parsed.
            if (holder.progressBar.getVisibility() == View.VISIBLE) {
                holder.progressBar.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses a grid when the isExpanded argument is true or when there are three or fewer shortcuts.
     * Otherwise it uses a horizontal row with 5 px padding. Each call sets the label text and
     * installs a new MainHomeAdapter2.
     */
    private void refreshShortcuts(String panel_id, RecyclerView reclPanelItems, List<UniversalList> shortcut_list, boolean isExpanded, TextView txtExpand){
        AppUtils2.log("myadapters-setup", "22");

        reclPanelItems.setHasFixedSize(true);
        if (isExpanded) {
            reclPanelItems.setLayoutManager(new GridLayoutManager(homeScreen, 3));
            txtExpand.setText(ctx.getResources().getString(R.string.hide));
        } else {
            if (shortcut_list.size() > 3) {
                reclPanelItems.setLayoutManager(new LinearLayoutManager(homeScreen, RecyclerView.HORIZONTAL, false));
                reclPanelItems.setPadding(5, 5, 5, 5);
                txtExpand.setText(ctx.getResources().getString(R.string.show_all));
            } else {
                reclPanelItems.setLayoutManager(new GridLayoutManager(homeScreen, 3));
                txtExpand.setText(ctx.getResources().getString(R.string.hide));
            }
        }
        shortcutAdapter = new MainHomeAdapter2(0,homeScreen,null,null,panel_id,shortcut_list,R.layout.item_universal_two,15,false);
        reclPanelItems.setAdapter(shortcutAdapter);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_panel_two, viewGroup, false);
        return new ContactViewHolder(view);
    }
    //Here is the key method to apply the animation

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            // Durations keep rising by 200 from 400 until they pass 12000. At 12200 the value
            // resets to 400, then becomes 600.
            if (FADE_DURATION > 12000) {
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION = (FADE_DURATION + (CONST_FADE_DURATION / 2));

            lastPosition = position;
        }
    }

    /**
     * Sets isExpanded to true, the collapsed state as refreshShortcuts reads it, on every panel
     * except the tapped one. Ids are compared ignoring case, so ids differing only in case count
     * as the tapped panel too.
     */
    private void clearExpandedViews(String currentClickedId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (!dataList.get(i).unique_id.equalsIgnoreCase(currentClickedId)) {
                dataList.get(i).isExpanded = true;
            }
        }
    }
}
