/*
 * Handles the pick-a-driver reply: the text is passed through AppPreferences.daes, parsed into KEY
 * and VALUE pairs, and the driver fields are looked up by key. Each field holds one ';'-separated
 * list, one item per driver; the lists are split into parallel arrays and handed to a new
 * PickDriverAdapter on the activity's list. A click handler on that list writes the chosen driver
 * into the activity's driverEmail and driverName fields and updates the preferred-driver header.
 * Status "000" with names fills the list. Status "000" with no names, or any other status, only
 * ends loading and shows a no-drivers toast.
 */
package com.norvebex.littlecabrider;

import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.utils.AppPreferences;
import com.norvebex.littlecabrider.utils.AppUtils2;

class PickDriverResponseListener implements Response.Listener<String> {
    final  HSStarboyNew activity;

    PickDriverResponseListener(HSStarboyNew activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Everything below, the log included, works on the result of AppPreferences.daes, not on
        // the raw reply.
        response = AppPreferences.daes(response);
        String vehicleName = "";
        AppUtils2.log("pickadriver-response", ""+response);
        int count;
        // As a regex, "|" matches the empty string, so this split gives about one element per
        // character rather than one per field; for "A|1|B|2" (7 characters) the arrays get 3 slots
        // and 2 are used, and slots left over stay null.
        count = response.split("|").length;
        String[] positions= new String[count / 2];
        String[] values= new String[count / 2];
        int i;
        String key, value;
        i = 0;
        // the response is a flat "KEY|VALUE|KEY|VALUE" list
        while (true)
        {

            try {
                // Each pass takes one key up to the first '|', then one value up to the next '|'
                // or the end of the text, and shortens response until it is empty.
                if (response.length() > 0)
                {
                    key = "";
                    value = "";
                    int x = response.indexOf('|');
                    key = response.substring(0, x);
                    response = response.substring(x + 1);
                    x = response.indexOf('|');
                    // The last value has no '|' after it, so it takes the rest of the text:
                    // "DRIVERNAMES|;a;b" gives key DRIVERNAMES and value ";a;b", then the loop
                    // stops on the empty string.
                    if (x < 0)
                    {
                        value = response;
                        response = "";
                    }
                    else
                    {
                        value = response.substring(0, x);
                        response = response.substring(x + 1);
                    }
                    positions[i] = key;
                    values[i] = value;
                    i++;

                }
                else
                    break;
            }
            catch (Exception e)
            {
                // Parsing also ends here when a key has no '|' after it, because substring(0, -1)
                // throws, or when the arrays are full; pairs read before that are kept.
                break;
            }
        }
        String status = HSStarboyNew.FindInArray(positions, values, "STATUS");
        String driverNames = HSStarboyNew.FindInArray(positions, values, "DRIVERNAMES");
        String roadDistance = HSStarboyNew.FindInArray(positions, values, "ROADDISTANCE");
        String timeDistance = HSStarboyNew.FindInArray(positions, values, "TIMEDISTANCE");
        String driverImage = HSStarboyNew.FindInArray(positions, values, "DRIVERIMAGE");

        String driverEmail = HSStarboyNew.FindInArray(positions, values, "DRIVEREMAIL");
        String rating = HSStarboyNew.FindInArray(positions, values, "RATING");
        String lastServed = HSStarboyNew.FindInArray(positions, values, "LASTSERVED");
        String aboutMe = HSStarboyNew.FindInArray(positions, values, "ABOUTME");

        // Only "000" leads to the driver list; every other status goes to the no-drivers toast in
        // the else branch.
        if (status.equals("000"))

        {


            activity.listView_pick_driver.setVisibility(View.VISIBLE);

            try {
                // A success status with no driver names is shown as no drivers nearby, and the
                // list stays empty.
                if (driverNames.isEmpty())
                {
                    activity.loadingPreferredDriverFinished();

                    try {
                        vehicleName = activity.listType.get(activity.selectedVehicle).getName();
                    } catch (Exception e) {
                        // no selected vehicle type: the message goes out without its name
                    }
                    AppUtils2.showToast(activity.getApplicationContext(), "There are no " + vehicleName + " drivers nearby");
                } else
                {
                    // A leading ';' is dropped so that the first item is not an empty string:
                    // ";a;b" becomes "a;b".
                    if(lastServed.startsWith(";"))
                    {
                        lastServed = lastServed.substring(1,lastServed.length());
                    }

                    if(aboutMe.startsWith(";"))
                    {
                        aboutMe = aboutMe.substring(1,aboutMe.length());
                    }

                    if(driverNames.startsWith(";"))
                    {
                        driverNames = driverNames.substring(1,driverNames.length());
                    }

                    if(roadDistance.startsWith(";"))
                    {
                        roadDistance = roadDistance.substring(1,roadDistance.length());
                    }

                    if(timeDistance.startsWith(";"))
                    {
                        timeDistance = timeDistance.substring(1,timeDistance.length());
                    }

                    if(driverEmail.startsWith(";"))
                    {
                        driverEmail = driverEmail.substring(1,driverEmail.length());
                    }

                    if(driverImage.startsWith(";"))
                    {
                        driverImage = driverImage.substring(1,driverImage.length());
                    }

                    if(rating.startsWith(";"))
                    {
                        rating = rating.substring(1,rating.length());
                    }

                    // A trailing ';' gets a space added, so the last item becomes " " instead of
                    // "": "a;b;" splits to "a", "b" and " ". The single space has length 1, which
                    // the click handler's length check reads as no email.
                    if(driverNames.endsWith(";"))
                    {
                        driverNames = driverNames+" ";
                    }

                    if(roadDistance.endsWith(";"))
                    {
                        roadDistance = roadDistance+" ";
                    }

                    if(timeDistance.endsWith(";"))
                    {
                        timeDistance = timeDistance+" ";
                    }

                    if(aboutMe.endsWith(";"))
                    {
                        aboutMe = aboutMe+" ";
                    }

                    if(driverImage.endsWith(";"))
                    {
                        driverImage = driverImage+" ";
                    }

                    if(rating.endsWith(";"))
                    {
                        rating = rating+" ";
                    }

                    if(lastServed.endsWith(";"))
                    {
                        lastServed = lastServed+" ";
                    }

                    if(driverEmail.endsWith(";"))
                    {
                        driverEmail = driverEmail+" ";
                    }


                    // The -1 limit keeps empty items, so each array keeps one slot per
                    // ';'-separated position and index i refers to the same driver in every list:
                    // "a;;c" gives three items.
                    String[] driverEmails = driverEmail.split(";", -1);
                    String[] driverNamesWithVehicle = driverNames.split(";", -1);
                    String[] driverRoadDistance = roadDistance.split(";", -1);
                    String[] driverTimeDistance = timeDistance.split(";", -1);



                    String[] lastServedArray = lastServed.split(";", -1);
                    String[] driverImages = driverImage.split(";", -1);
                    String[] driverRatings = rating.split(";", -1);
                    String[] driverAboutMe = aboutMe.split(";", -1);

                    // Arrays are passed in the order the adapter constructor expects, which is not
                    // the order they were split in; the last two arguments are null.
                    activity.pickDriverAdapter = new PickDriverAdapter(activity, driverNamesWithVehicle, driverRoadDistance,lastServedArray, driverTimeDistance,driverRatings,driverImages,driverEmails,driverAboutMe,null, null);

                    // Loading is ended before the adapter is attached, as in both no-driver paths.
                    activity.loadingPreferredDriverFinished();

                    activity.listView_pick_driver.setAdapter(activity.pickDriverAdapter);
                    // The handler reads the chosen driver's email, name and image back from the
                    // text views of the clicked row, not from the arrays, so it depends on those
                    // view ids being in the adapter's row layout.
                    activity.listView_pick_driver.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            activity.showRequestButton();

                            TextView txtDriverEmail = view.findViewById(R.id.txtDriverEmail);
                            TextView txtDriverNameLogistics = view.findViewById(R.id.txtDriverNameLogistics);
                            TextView txtDriverImage = view.findViewById(R.id.txtDriverImage);

                            AppUtils2.log("thedriveremail3",txtDriverEmail.getText().toString()+":name:"+txtDriverNameLogistics.getText().toString());

                            // The selection is saved on the activity before the visibility check,
                            // so it is kept even when the header is not updated.
                            activity.driverEmail = txtDriverEmail.getText().toString();
                            activity.driverName = txtDriverNameLogistics.getText().toString();


                            // When the activity is not showing, the image load and text updates
                            // below are skipped.
                            if(!activity.isActivityShowing)
                            {
                                return;
                            }

                            // The image view text is used as the address to load; if the load
                            // fails, the default user icon is shown.
                            Glide.with(activity)
                                    .load(txtDriverImage.getText().toString())
                                    .error(R.mipmap.icon_defaultuser)

                                    .into(activity.imgDriver);

                            try
                            {
                                // An email of one character or less, such as the " " placeholder,
                                // falls back to the generic prefer and driver texts.
                                if(activity.driverEmail.length()>1)
                                {
                                    activity.txtPreferredTitle.setText(Html.fromHtml("<b>" + activity.driverName.trim() + "</b>"));
                                    activity.txtPreferredMessage.setText(Html.fromHtml("<b>" + activity.listType.get(activity.selectedVehicle).getName().trim() + "</b>"));

                                }
                                else
                                {
                                    activity.txtPreferredTitle.setText(activity.getString(R.string.prefer));
                                    activity.txtPreferredMessage.setText(activity.getString(R.string.driver));
                                }
                            } catch (Exception e)
                            {
                                // If listType.get fails here, for example with no vehicle type
                                // selected, the header also falls back to the generic texts.
                                activity.txtPreferredTitle.setText(activity.getString(R.string.prefer));
                            activity.txtPreferredMessage.setText(activity.getString(R.string.driver));
                            }
                        }
                    });
                }

            }
            catch (Exception e)
            {
                // Any failure while building the list, including a field that is missing, shows a
                // request-error toast instead.
                AppUtils2.showToast(activity.getApplicationContext(), activity.getString(R.string.request_error));
            }

        }
        else
        {
            // A non-"000" status also ends loading; this toast builds its wording from string
            // resources, with a space around the vehicle name.
            activity.loadingPreferredDriverFinished();

            try {
                vehicleName = activity.listType.get(activity.selectedVehicle).getName();
            } catch (Exception e) {
                // no selected vehicle type: the message goes out without its name
            }
            AppUtils2.showToast(activity.getApplicationContext(), activity.getString(R.string.there_are_no) + " " + vehicleName + " "+activity.getString(R.string.driver_nearby));

        }

    }
}
