/*
 * Feeds a banner image slider from parallel string lists, where index i of every list describes
 * slide i. Binding a slide loads its image URL through Glide as a bitmap, shows it, and passes it
 * to Palette; the resulting colors go to the ColorSwatchInterface set by onImageSelected. Binding
 * also checks deepLinkOffer: the first bound slide whose module type equals it opens its screen
 * through AppUtils2.screenToOpen, once per adapter instance. Tapping a slide sends a Firebase
 * event and opens the same screen with that slide's values.
 */
package com.norvebex.littlecabrider.superapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.superapp.interfaces.ColorSwatchInterface;
import com.norvebex.littlecabrider.utils.AppUtils2;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter2 extends SliderViewAdapter<SliderAdapter2.SliderAdapterVH> {
    private Context context;

    /**
     * Parallel lists read at the same position on each bind; getCount takes its size from
     * arrimages alone, so every other list must hold at least as many entries.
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
    ArrayList<String> arrURLToOpen = new ArrayList<>();


    ColorSwatchInterface colorSwatchInterface;

    private Activity activity;
    String deepLinkOffer;

    /**
     * Set once the deep-link offer has opened its screen, so later binds on this adapter instance
     * never open it again.
     */
    boolean deeplinkShortCutOpened = false;

    /**
     * Keeps references to the caller's lists rather than copies, so later changes the caller makes
     * show on the next bind; context is the same activity.
     */
    public SliderAdapter2(Activity activity, String deepLinkOffer, ArrayList<String> arrimages, ArrayList<String> arrmodule_type, ArrayList<String> arrunique_id, ArrayList<String> arrmessage_title, ArrayList<String> arrmessage, ArrayList<String> arrbigImage, ArrayList<String> arrScreenToOpenAfter, ArrayList<String> arrRestaurantID, ArrayList<String> arrProductID, ArrayList<String> arrPromoCode, ArrayList<String> arrImageType, ArrayList<String> arrURLToOpen) {
        this.activity = activity;
        this.deepLinkOffer = deepLinkOffer;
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

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        AppUtils2.log("images-slider-images   -" + position, "" + arrimages.get(position));
        AppUtils2.log("images-slider-unique_id-" + position, "" + arrunique_id.get(position));

        // The hidden title view holds the slide's unique id; its text is what later goes to
        // screenToOpen and into the tap event name.
        viewHolder.txtTitle.setText(arrunique_id.get(position));
        viewHolder.txtTitle.setVisibility(View.GONE);
        viewHolder.imageViewBackground.setContentDescription(arrunique_id.get(position));

        // Every bind starts a load; once the bitmap is ready it is shown and handed to
        // createPaletteAsync, so each successful load reports that slide's colors.
        Glide.with(context).asBitmap().load(arrimages.get(position)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                viewHolder.imageViewBackground.setImageBitmap(bitmap);
                createPaletteAsync(bitmap);
            }
        });
        if (deepLinkOffer != null) {
            AppUtils2.log("app_main_open", "slideadapter:deepLinkOffer:" + deepLinkOffer + ":deeplinkShortCutOpened:" + deeplinkShortCutOpened);
        }
        // Runs only until one slide matches: a non-empty deepLinkOffer equal to this slide's
        // module type opens that slide's screen as if tapped, then the flag stops further
        // automatic opening. Example: offer "X" with module types [A, X] opens when position 1 is
        // bound.
        if (!deeplinkShortCutOpened) {
            AppUtils2.log("app_main_open", "::1:slideadapter:deepLinkOffer:" + deepLinkOffer + ":arrmodule_type:" + arrmodule_type.get(position));
            if (!AppUtils2.nullCheck(deepLinkOffer, "").isEmpty() && deepLinkOffer.equals(arrmodule_type.get(position))) {
                AppUtils2.log("app_main_open", "::2:slideadapter:deepLinkOffer:" + deepLinkOffer);
                AppUtils2.screenToOpen(activity, 0, false, false, arrmodule_type.get(position), viewHolder.txtTitle.getText().toString(), arrmessage_title.get(position), arrmessage.get(position), arrbigImage.get(position), arrScreenToOpenAfter.get(position), "", arrRestaurantID.get(position), arrProductID.get(position), arrPromoCode.get(position), arrImageType.get(position), arrURLToOpen.get(position));
                deeplinkShortCutOpened = true;
            } else {
                AppUtils2.log("app_main_open", "slideadapter:deep link is null:");
            }
        }


        // position is captured per bind, so the listener reads the parallel lists at the index
        // this view was bound to.
        viewHolder.imageViewBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String bannerTitle = viewHolder.txtTitle.getText().toString();
                if (bannerTitle == null) bannerTitle = "";
                AppUtils2.sendFirebaseEvent(activity, "BannerTapped-" + bannerTitle);
                AppUtils2.screenToOpen(activity, 0, false, false, arrmodule_type.get(position), viewHolder.txtTitle.getText().toString(), arrmessage_title.get(position), arrmessage.get(position), arrbigImage.get(position), arrScreenToOpenAfter.get(position), "", arrRestaurantID.get(position), arrProductID.get(position), arrPromoCode.get(position), arrImageType.get(position), arrURLToOpen.get(position));

            }
        });
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        if (arrimages == null) return 0;
        // A null image list gives an empty slider; otherwise there is one slide per image URL.
        return arrimages.size();
    }

    /**
     * Looks up the slide's views once from adapter_slider so each bind reuses them.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {
        LinearLayout llSlider;
        ImageView imageViewBackground;
        TextView txtTitle;
        View itemView;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            llSlider = itemView.findViewById(R.id.llSlider);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            this.itemView = itemView;
        }
    }

    /**
     * Registers the receiver of slide colors; it must be set before a loaded bitmap with a vibrant
     * swatch reaches createPaletteAsync.
     */
    public void onImageSelected(ColorSwatchInterface colorSwatchInterface) {
        this.colorSwatchInterface = colorSwatchInterface;
    }

    /**
     * Palette.generate works in the background and calls back on the main thread. The light
     * vibrant color falls back to colorPrimary when the image has none; each swatch's RGB is
     * copied in Palette's order, so three swatches give a length-3 array. The callback runs only
     * when the image has a vibrant swatch.
     */
    public void createPaletteAsync(Bitmap bitmap) {
        Palette.from(bitmap).generate(p -> {
            AppUtils2.log("color", String.valueOf(p.getVibrantSwatch()));
            Palette.Swatch vibrantSwatch = p.getVibrantSwatch();
            int vibrantLight = p.getLightVibrantColor(ContextCompat.getColor(context, R.color.colorPrimary));
            ContextCompat.getColor(context, R.color.new_color_primary);
            List<Palette.Swatch> swatches = p.getSwatches();
            int[] swatchesRGB = new int[swatches.size()];
            for (int i = 0; i < swatches.size(); i++) {
                swatchesRGB[i] = swatches.get(i).getRgb();
            }
            if (vibrantSwatch != null) {
                colorSwatchInterface.onImageSwitch(vibrantLight, swatchesRGB);
            }
        });
    }
}
