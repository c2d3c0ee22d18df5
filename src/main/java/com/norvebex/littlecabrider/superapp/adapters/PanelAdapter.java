/*
 * Shows a vertical list of panels, one per UniversalList entry, each with a title, an edit/check
 * icon and a nested three-column grid of shortcuts parsed from the entry's desc JSON array. Edit
 * mode is shared state held in homeScreen.panel_id_long_pressed. The panel whose unique_id matches
 * it shows llPanelInfo and a check icon. Tapping the edit icon stores that panel's id, while
 * tapping the check icon, the panel body or its list clears it, and each of these taps rebinds
 * every panel. Every bind builds a new shortcut list and a new MainHomeAdapter for that panel.
 */
package com.norvebex.littlecabrider.superapp.adapters;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.restaurants.utils.UniversalList;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.norvebex.littlecabrider.utils.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.ContactViewHolder>{
    private List<UniversalList> dataList;
    private  Context ctx;
    /**
     * Grows by half of CONST_FADE_DURATION after each animation it times, so successive views
     * animate longer. The two animation helpers reset it at different thresholds.
     */
    private int FADE_DURATION = 400;//in milliseconds
    private int CONST_FADE_DURATION = 400;//in milliseconds
    /**
     * Highest position that setAnimation has animated. Starting at -1 lets position 0 qualify.
     */
    private int lastPosition = -1;
    /**
     * Replaced on every bind, so it refers only to the nested adapter of the panel bound most
     * recently.
     */
    MainHomeAdapter shortcutAdapter;
    MainHomeScreenNew homeScreen;


    public PanelAdapter(MainHomeScreenNew homeScreen, List<UniversalList> dataList, Context ctx){
        this.dataList = dataList;
        this.ctx = ctx;
        this.homeScreen = homeScreen;
    }

    /**
     * Grows the view from zero to full size around its centre. Durations run 400, 600, 800, then
     * 600, 800, 600 and so on: at 800 the check (> 750) resets the value to 400 before the usual
     * +200 turns it into 600.
     */
    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
        if (FADE_DURATION > 750) {
            FADE_DURATION = CONST_FADE_DURATION;

        }
        FADE_DURATION = (FADE_DURATION + (CONST_FADE_DURATION / 2));
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout llPanelInfo,llItem;
        private ImageView imgEdit;
        private RecyclerView reclPanelItems;
        private TextView txtTitle;
        private ContactViewHolder(View view){
            super(view);

            llPanelInfo = view.findViewById(R.id.llPanelInfo);
            imgEdit = view.findViewById(R.id.imgEdit);
            llItem = view.findViewById(R.id.llItem);
            reclPanelItems = view.findViewById(R.id.reclPanelItems);
            txtTitle = view.findViewById(R.id.txtTitle);


        }
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null, and its size is the panel count.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PanelAdapter.ContactViewHolder holder, final int position) {

        final UniversalList item = dataList.get(position);
        holder.txtTitle.setText(item.title);
        holder.txtTitle.setContentDescription(item.title);

        // Calls equals on item.unique_id, so every panel needs a non-null unique_id. Only one id
        // is stored, so at most one panel is in edit mode at a time.
        if (item.unique_id.equals(homeScreen.panel_id_long_pressed)){
            // The check icon gets no padding, while the edit icon below gets 4 px on each side.
            holder.imgEdit.setPadding(0,0,0,0);
            holder.imgEdit.setImageResource(R.mipmap.icon_check_outline);
            holder.llPanelInfo.setVisibility(View.VISIBLE);
            holder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeScreen.panel_id_long_pressed = "";
                    // A full rebind is needed because leaving edit mode changes this panel's icon,
                    // listener and info row visibility.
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
                    // Gives a 500 ms vibration as feedback on entering edit mode.
                    v.vibrate(500);
                    // Storing this id takes any other panel out of edit mode, and the full rebind
                    // redraws both panels.
                    homeScreen.panel_id_long_pressed = item.unique_id;
                    notifyDataSetChanged();
                }
            });
        }

        // Taps on the panel body or on its shortcut list both leave edit mode.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeScreen.panel_id_long_pressed = "";
                notifyDataSetChanged();
            }
        });
        holder.reclPanelItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeScreen.panel_id_long_pressed = "";
                notifyDataSetChanged();
            }
        });
        try {
            // item.desc must be a JSON array of module objects. If parsing fails, the exception is
            // only printed and refreshShortcuts is skipped, so the nested list keeps whatever
            // adapter it had before.
            JSONArray arrModules = new JSONArray(item.desc);

            List<UniversalList> shortcut_list = new ArrayList<>();

            for (int i = 0; i < arrModules.length(); i++) {
                UniversalList shortcut = new UniversalList();
                // optString returns an empty string for a missing key, so these fields are never
                // null and the equals check below is safe to call.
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

                // On each bind, the ModuleURL of a module with id MYPROFILE is written to the
                // preferences as the profile image URL.
                if (shortcut.unique_id.equals("MYPROFILE")) {
                    homeScreen.preference.putprofileimage_url(shortcut.logo);
                }
                shortcut_list.add(shortcut);
            }
            refreshShortcuts(item.unique_id, holder.reclPanelItems, shortcut_list);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs a new three-column GridLayoutManager and a new MainHomeAdapter on every call. For
     * example, seven shortcuts fill rows of 3, 3 and 1.
     */
    private void refreshShortcuts(String panel_id,RecyclerView reclPanelItems,List<UniversalList> shortcut_list){
        AppUtils2.log("myadapters-setup", "22");
        int columns = 3;
        reclPanelItems.setHasFixedSize(true);
        reclPanelItems.setLayoutManager(new GridLayoutManager(homeScreen, columns));
    shortcutAdapter = new MainHomeAdapter(0,homeScreen,null,null,panel_id,shortcut_list,R.layout.item_universal_rectangle,15,false);
    reclPanelItems.setAdapter(shortcutAdapter);
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params and leaves
        // attaching the view to the RecyclerView.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_panel, viewGroup, false);
        return new ContactViewHolder(view);
    }
    //Here is the key method to apply the animation

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.fab_scale_up);
            animation.setDuration(FADE_DURATION);
            viewToAnimate.startAnimation(animation);
            // The higher threshold lets durations climb 400, 600, … up to 12200, which then resets
            // to 400 and becomes 600.
            if (FADE_DURATION > 12000) {
                FADE_DURATION = CONST_FADE_DURATION;
            }
            FADE_DURATION = (FADE_DURATION + (CONST_FADE_DURATION / 2));

            // Recording the position stops the same or earlier positions from animating again when
            // they are rebound.
            lastPosition = position;
        }
    }
}
