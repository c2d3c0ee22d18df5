/*
 * Static helpers for logout, reverse geocoding, date conversion and toggling a collapsible view.
 * The date helpers parse and format with SimpleDateFormat in Locale.ENGLISH, so month names and
 * AM/PM markers stay English whatever the device locale. Failures are logged through AppUtils2 and
 * swallowed, and each helper returns a fallback instead of throwing.
 */
package com.norvebex.littlecabrider.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.norvebex.littlecabrider.db.AppDataManager;
import com.google.common.base.Strings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppUtils
{

    private static String TAG = "AppUtils";

    /**
     * Clears the database, then the encrypted preferences, then the app shortcuts, in that order;
     * it returns true whenever none of these calls throws.
     */
    public static Boolean logout(Context context)
    {
        new AppDataManager(context).onLogoutDatabase();
        new EncryptedPreferences(context).logout();
        AppUtils2.removeAllShortcuts(context);
        return true;
    }
    /**
     * Get the address of the location passed...
     * @param location - location object to be translated to address
     * @return - return the address...return <b>"Unknown Address"</b> if error occurs
     */
    public static String getAddressFromLocation(Context context, Location location)
    {
        String msg = "Unknown Address";
        if(location!=null)
        {
            try
            {
                Geocoder geocoder=new Geocoder(context, Locale.getDefault());
                List<Address> addresses=geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),1);
                if(addresses!=null && !addresses.isEmpty())
                {
                    Address address=addresses.get(0);
                    StringBuilder builder = new StringBuilder();
                    // Every address line is followed by "\n", so two lines give "line0\nline1\n"
                    // with a trailing newline. If getMaxAddressLineIndex() is -1 the loop never
                    // runs and the result is "" rather than "Unknown Address".
                    for(int i=0;i<=address.getMaxAddressLineIndex();i++)
                    {
                        builder.append(address.getAddressLine(i)).append("\n");
                    }
                    msg=builder.toString();
                    AppUtils2.log(TAG, builder.toString());
                }
                else AppUtils2.log(TAG, "No Address returned!");
            }
            catch(Exception e)
            {
                AppUtils2.logE(TAG, e);
            }
        }
        return msg;
    }
    /**
     * A null or empty input returns "". A ParseException is caught just below and also gives "",
     * so only other exceptions, such as an invalid pattern, reach the outer catch. Example:
     * ("HH:mm", "hh:mm a", "14:30") returns "02:30 PM".
     */
    public static String convertDateTimeFormat(String fromFormat, String toFormat, String date)
    {
        String newDate = "";
        try
        {
            if(Strings.isNullOrEmpty(date))
                return newDate;
            SimpleDateFormat fromFormatter = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
            SimpleDateFormat toFormatter = new SimpleDateFormat(toFormat, Locale.ENGLISH);
            Date date1 = null;
            try {
                date1 = fromFormatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(date1!=null)
                newDate = toFormatter.format(date1);
        }
        catch(Exception e)
        {
            AppUtils2.logE(TAG, e);
            // on failure the input is handed back unchanged
            newDate = date;
        }
        return newDate;
    }

    /**
     * Starts from the current time, so an empty or unparseable string returns "now", and a caller
     * cannot tell that case from a real parse.
     */
    public static Calendar getCalFromString(String fromFormat, String date)
    {
        Calendar cal = Calendar.getInstance();
        try
        {
            if(Strings.isNullOrEmpty(date))
                return cal;
            SimpleDateFormat fromFormatter = new SimpleDateFormat(fromFormat, Locale.ENGLISH);
            Date date1 = null;
            try {
                date1 = fromFormatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(date1!=null)
                cal.setTime(date1);
        }
        catch(Exception e)
        {
            AppUtils2.logE(TAG, e);
        }
        return cal;
    }

    /**
     * An invalid toFormat fails in the constructor and falls back to cal.toString(). An exception
     * during formatting, including a null cal, is caught by the inner block and leaves "".
     */
    public static String convertDateTimeFormat(Calendar cal, String toFormat)
    {
        String newDate = "";
        try
        {
            SimpleDateFormat toFormatter = new SimpleDateFormat(toFormat, Locale.ENGLISH);
            try {
                newDate = toFormatter.format(new Date(cal.getTime().getTime()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch(Exception e)
        {
            AppUtils2.logE(TAG, e);
            newDate = cal.toString();
        }
        return newDate;
    }

    public static void  handleExpandCollapse(AppCompatImageView ivView, View view, int drawableDown, int drawableTop){
       // Only GONE counts as collapsed: a VISIBLE or INVISIBLE view is hidden to GONE and gets
       // drawableDown, while a GONE view is shown and gets drawableTop. The drawable is resolved
       // through the view's own context.
       if(view.getVisibility()== View.GONE) {
           view.setVisibility(View.VISIBLE);
           ivView.setBackgroundDrawable(ResourceUtils.INSTANCE.getDrawable(view.getContext(), drawableTop));
       }else {
           view.setVisibility(View.GONE);
           ivView.setBackgroundDrawable(ResourceUtils.INSTANCE.getDrawable(view.getContext(), drawableDown));
       }

    }


}
