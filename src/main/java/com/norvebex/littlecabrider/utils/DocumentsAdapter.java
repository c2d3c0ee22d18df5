/*
 * Binds a list of DocumentsModel rows into a RecyclerView, where each row shows a position-based
 * label, a title, an icon and an optional delete button. The icon is chosen per row: a PDF type
 * gets a fixed icon, and otherwise a logo URL is loaded through AzureBlobHelper, whose bitmap is
 * kept on the model so a later preview popup can show it. Pressing delete publishes a JSON record
 * to the shared MutableLiveData, so whoever observes it does the removal. filterCategory rebuilds
 * the displayed dataList from dataList_copy, which holds the full list.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.helpers.AzureBlobHelper;
import com.norvebex.littlecabrider.models.NotificationPopUpModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ContactViewHolder> {
    /**
     * The list currently displayed; filterCategory replaces it with a fresh list and never changes
     * the caller's list.
     */
    private List<DocumentsModel> dataList;
    /**
     * Holds the full list for filtering; the constructor points both fields at the same instance,
     * and they only diverge after filterCategory assigns a new dataList.
     */
    List<DocumentsModel> dataList_copy;

    /**
     * The constructor overwrites this with the caller's object, which may be null; null hides the
     * delete button on every row.
     */
    MutableLiveData<JSONObject> liveDocumentObject = new MutableLiveData<>();
    Activity activity;
    int layout;
    int padding = 12;
    int no_padding = 0;

    public DocumentsAdapter(Activity activity, MutableLiveData<JSONObject> liveDocumentObject, List<DocumentsModel> dataList) {
        this.dataList = dataList;
        this.dataList_copy = dataList;
        this.liveDocumentObject = liveDocumentObject;
        this.activity = activity;
        this.layout = R.layout.item_document_small;
        // Replaces the initial 12 with the value AppUtils2.getPixels returns for 12. This padding goes
        // around the PDF icon.
        this.padding = AppUtils2.getPixels(activity, 12);
    }

    /**
     * Swaps in new empty lists for both fields instead of clearing the old ones, so the list
     * passed to the constructor is left intact.
     */
    public void clear() {
        this.dataList = new ArrayList<>();
        this.dataList_copy = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }


    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, final int position) {
        final DocumentsModel docObject = dataList.get(position);

        // The number comes from the row's position in the current, possibly filtered, list, so
        // position 0 reads "Document 1" and numbers shift after filtering.
        contactViewHolder.txtName.setText("Document " + (position + 1));
        contactViewHolder.txtNumber.setText(docObject.title);

        contactViewHolder.llItem.setContentDescription(docObject.title);

        contactViewHolder.txtNumber.setVisibility(View.VISIBLE);

        //set logo
        if (!AppUtils2.nullCheck(docObject.type, "").isEmpty() && docObject.type.trim().equalsIgnoreCase("pdf")) {
            // Views are recycled, so padding is set on both branches to undo whatever the previous
            // row left.
            contactViewHolder.imgIcon.setPadding(padding, padding, padding, padding);
            contactViewHolder.imgIcon.setImageResource(R.mipmap.icon_pdf);
        } else if (!AppUtils2.nullCheck(docObject.logo, "").isEmpty()) {
            //load Image
            contactViewHolder.imgIcon.setPadding(no_padding, no_padding, no_padding, no_padding);
            // Stores the loaded bitmap on the model; until this succeeds, iconBitmap stays null
            // and the preview shows no image.
            AzureBlobHelper.loadImage(docObject.logo, contactViewHolder.imgIcon, new AzureBlobHelper.LoadImageCallback() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    docObject.iconBitmap = bitmap;
                }

                @Override
                public void onFailure(String errorMessage) {

                }
            });
        }





        // delete is toggled
        contactViewHolder.imgDelete.setVisibility(docObject.allow_delete ? View.VISIBLE : View.GONE);


        //show preview popup on click
        if (docObject.allow_preview) {
            // Shows the progress bar for 2000 ms as tap feedback while the popup opens with the
            // row's pop_title, pop_message and cached bitmap.
            contactViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    contactViewHolder.progressBar.setVisibility(View.VISIBLE);
                    AppUtils2.animation_blow(activity, contactViewHolder.progressBar);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            contactViewHolder.progressBar.setVisibility(View.GONE);
                        }
                    }, 2000);

                    AppUtils2.log("theurl", ":type:" + docObject.type + ":logo:" + docObject.logo);
                    AppUtils2.log("azure_blob_helper", "theurl:type:" +  docObject.type + ":logo:" +  docObject.logo);
                    NotificationPopUpModel notificationPopUpModel = new NotificationPopUpModel();
                    notificationPopUpModel.title = docObject.pop_title;
                    notificationPopUpModel.message = docObject.pop_message;
                    notificationPopUpModel.image = docObject.iconBitmap;
                    AppUtils2.showNotificationPopup(activity, notificationPopUpModel);
                }
            });
        } else {
            // Clears any listener left by a previously bound row on this recycled view, so taps on
            // non-previewable rows do nothing.
            contactViewHolder.llItem.setOnClickListener(null);
            AppUtils2.log("file_opener", ":allow_preview:else:" + docObject.logo);
        }

        // When the LiveData is set, the button is shown here, replacing the visibility set from
        // allow_delete above.
        if (liveDocumentObject == null) {
            // delete is hidden
            contactViewHolder.imgDelete.setVisibility(View.GONE);
        } else {
            contactViewHolder.imgDelete.setVisibility(View.VISIBLE);

            //on delete clicked
            contactViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // documentAdd false marks the record as a removal, identified by the logo
                        // URL and title.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("documentURL", docObject.logo);
                        jsonObject.put("documentName", docObject.title);
                        jsonObject.put("documentAdd", false);
                        liveDocumentObject.setValue(jsonObject);
                    } catch (Exception e) {
                    }
                }
            });
        }


    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout is always
        // item_document_small, set in the constructor.
        View itemView = LayoutInflater.from(activity).inflate(layout, viewGroup, false);
        return new ContactViewHolder(itemView);
    }

    /**
     * Looks up each row's child views once when it is inflated so binding does no repeated
     * findViewById calls.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        CircularProgressBar progressBar;
        ImageView imgIcon, imgDelete;
        LinearLayout llItem;
        TextView txtName, txtNumber, txtInvite;

        private ContactViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.progressBar);
            imgIcon = view.findViewById(R.id.imgIcon);
            imgDelete = view.findViewById(R.id.imgDelete);
            llItem = view.findViewById(R.id.llItem);
            txtName = view.findViewById(R.id.txtName);
            txtNumber = view.findViewById(R.id.txtNumber);
            txtInvite = view.findViewById(R.id.txtInvite);
        }
    }

    /**
     * Filtering always starts from dataList_copy, so narrowing twice does not compound, and an
     * empty text or "all" restores every row.
     */
    public void filterCategory(String text) {
        AppUtils2.log("filterCategory", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory", "dataList:" + dataList.size());
        dataList = new ArrayList<>();
        AppUtils2.log("filterCategory-after", "dataList_copy:" + dataList_copy.size());
        AppUtils2.log("filterCategory-after", "dataList:" + dataList.size());

        if (text.isEmpty() || text.equalsIgnoreCase("all")) {
            dataList.addAll(dataList_copy);
        } else {
            text = text.toLowerCase();
            AppUtils2.log("filterCategory", "size:" + dataList_copy.size());
            for (DocumentsModel item : dataList_copy) {
                AppUtils2.log("filterCategory", "all-names:" + item.title);
                // Case-insensitive substring match on title or mobilenumber; for example, "LIC"
                // becomes "lic" and keeps a row titled "Driver Licence".
                if (item.title.toLowerCase().contains(text) || item.mobilenumber.toLowerCase().contains(text)) {
                    AppUtils2.log("filterCategory", "filter-names:" + item.title);
                    dataList.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

}
