/*
 * Feeds an auto image slider from parallel string lists indexed by slide position. Each bind loads
 * the slide image with Glide and stores the slide's unique id in a hidden title that the tap
 * handler reads. A tap sends a "BannerTapped-" event with that id and opens the screen that
 * AppUtils2.screenToOpen chooses from the slide's fields. While binding, the first slide whose
 * module type equals a non-empty deepLinkOffer is opened automatically, once per adapter instance.
 */
package com.norvebex.littlecabrider.superapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private Activity activity;
    String deepLinkOffer;

    /**
     * Every list is indexed by slide position, so each one must hold at least as many entries as
     * arrimages. The constructor replaces these initial lists with the caller's.
     */
    ArrayList<String> arrimages = new ArrayList<>();
    ArrayList<String> arrmodule_type = new ArrayList<>();
    ArrayList<String> arrunique_id = new ArrayList<>();
    ArrayList<String> arrmessage_title = new ArrayList<>();
    ArrayList<String> arrmessage = new ArrayList<>();
    ArrayList<String> arrbigImage = new ArrayList<>();
    ArrayList<String> arrScreenToOpenAfter = new ArrayList<>();

    ArrayList<String> arrRestaurantID = new ArrayList<>();
    ArrayList<String> arrProductID = new ArrayList<>();
    ArrayList<String> arrPromoCode = new ArrayList<>();
    ArrayList<String> arrImageType = new ArrayList<>();
    ArrayList<String> arrURLToOpen;

    public SliderAdapter(Activity activity, String deepLinkOffer, ArrayList<String> arrimages, ArrayList<String> arrmodule_type, ArrayList<String> arrunique_id, ArrayList<String> arrmessage_title, ArrayList<String> arrmessage, ArrayList<String> arrbigImage, ArrayList<String> arrScreenToOpenAfter, ArrayList<String> arrRestaurantID, ArrayList<String> arrProductID, ArrayList<String> arrPromoCode, ArrayList<String> arrImageType, ArrayList<String> arrURLToOpen) {
        this.activity = activity;
        this.deepLinkOffer = deepLinkOffer;

        // The activity also serves as the context for Glide and for the listeners.
        this.context = activity;
        this.arrimages = arrimages;
        this.arrmodule_type = arrmodule_type;
        this.arrunique_id = arrunique_id;
        this.arrmessage_title = arrmessage_title;
        this.arrmessage = arrmessage;
        this.arrbigImage = arrbigImage;
        this.arrScreenToOpenAfter = arrScreenToOpenAfter;
        this.arrRestaurantID = arrRestaurantID;
        this.arrProductID = arrProductID;
        this.arrPromoCode = arrPromoCode;
        this.arrImageType = arrImageType;
        this.arrURLToOpen = arrURLToOpen;

    }
// Becomes true once the deep-link offer has been opened
    boolean deeplinkShortCutOpened = false;
    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(final SliderAdapterVH viewHolder, final int position) {
        AppUtils2.log("images-slider-images   -"+position,""+arrimages.get(position));
        AppUtils2.log("images-slider-unique_id-"+position,""+arrunique_id.get(position));
        // The title stays hidden and only carries the unique id to screenToOpen and to the tap
        // event.
        viewHolder.txtTitle.setText(arrunique_id.get(position));
        viewHolder.txtTitle.setVisibility(View.GONE);
        viewHolder.imageViewBackground.setContentDescription(arrunique_id.get(position));

        Glide.with(context).load(arrimages.get(position)).into(viewHolder.imageViewBackground);

        if(deepLinkOffer != null){
            AppUtils2.log("app_main_open","slideadapter:deepLinkOffer:"+ deepLinkOffer+":deeplinkShortCutOpened:"+deeplinkShortCutOpened);
        }
        // Checked on each bind, so the offer opens when its matching slide is first bound. After
        // that the flag stops repeats as slides are bound again.
        if(deeplinkShortCutOpened == false){
            AppUtils2.log("app_main_open","::1:slideadapter:deepLinkOffer:"+ deepLinkOffer+":arrmodule_type:"+arrmodule_type.get(position) );
            // The match is an exact, case-sensitive comparison between the offer and this slide's
            // module type.
            if(!AppUtils2.nullCheck(deepLinkOffer,"").isEmpty() && (deepLinkOffer.equals(arrmodule_type.get(position)))){

                AppUtils2.log("app_main_open","::2:slideadapter:deepLinkOffer:"+ deepLinkOffer );

                AppUtils2.screenToOpen(activity, 0, false, false, arrmodule_type.get(position),viewHolder.txtTitle.getText().toString(),arrmessage_title.get(position), arrmessage.get(position), arrbigImage.get(position), arrScreenToOpenAfter.get(position),"",arrRestaurantID.get(position),arrProductID.get(position),arrPromoCode.get(position),arrImageType.get(position),arrURLToOpen.get(position));
                deeplinkShortCutOpened = true;
            }
            else{
                AppUtils2.log("app_main_open","slideadapter:deep link is null:");
            }

        }


        viewHolder.imageViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eventText = viewHolder.txtTitle.getText().toString();
                if(eventText == null){eventText = "";}
                // For a slide whose unique id is X, the logged event name is "BannerTapped-X".
                AppUtils2.sendFirebaseEvent(activity,"BannerTapped-"+eventText);
                // Uses the same arguments as the deep-link auto-open, so a tap and the deep link
                // open the same screen for a slide.
                AppUtils2.screenToOpen(activity, 0, false, false, arrmodule_type.get(position),viewHolder.txtTitle.getText().toString(),arrmessage_title.get(position), arrmessage.get(position), arrbigImage.get(position), arrScreenToOpenAfter.get(position),"",arrRestaurantID.get(position),arrProductID.get(position),arrPromoCode.get(position),arrImageType.get(position),arrURLToOpen.get(position));
            }
        });


    }

    /**
     * The slide count comes from arrimages alone, and a null list gives zero slides.
     */
    @Override
    public int getCount() {
        //slider view count could be dynamic size
        return arrimages == null ? 0 : arrimages.size();
    }

    /**
     * Holds the slide's background image and the hidden title used to carry its unique id.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;
        TextView txtTitle;
        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            this.itemView = itemView;
        }
    }

}
