/*
 * Static helpers that screens call directly; every method is static and the only field is the log
 * tag. A request is built by getParams, the piped getCommonTags or the JSON addCommonTags, all
 * reading device and rider fields from AppPreferences or EncryptedPreferences, and callServer then
 * puts it on RequestQueueManager's queue. Server date texts funnel through parseServerDate,
 * "lat,lng" texts through getLatLngFromString, and every title/message popup variant through the
 * private popup builder. screenToOpen and screenToOpenOne map a module id to a screen with
 * moduleScreen and fall back to a web link.
 */
package com.norvebex.littlecabrider.utils;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.norvebex.littlecabrider.R;
import com.norvebex.littlecabrider.AirtimeActivity;
import com.norvebex.littlecabrider.Paybills;
import com.norvebex.littlecabrider.models.NotificationPopUpModel;
import com.norvebex.littlecabrider.universal_search.UniversalSearch;
import com.norvebex.littlecabrider.wallets.ListFamilyMembers;
import com.norvebex.littlecabrider.wallets.SplitBill;
import com.norvebex.littlecabrider.xmas.blank.Step1_GiftAPromo;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvebex.littlecabrider.TF_Starboy;
import com.norvebex.littlecabrider.adapters.AdapterLists;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.norvebex.littlecabrider.databinding.DialogBottomsheetQuickFeedbackBinding;
import com.norvebex.littlecabrider.superapp.MainHomeScreenNew;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.MultiFormatWriter;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * The app's shared static helpers: logging, string and number formatting, dates, locations, the
 * request wire format (common tags, params, base64) and sending through the request queue, and
 * the small UI pieces (toasts, snackbars, loading dialogs, popups) every screen uses.
 */
public class AppUtils2 {

    /**
     * Used by the log helpers when a caller passes a null tag, and as the tag for errors this
     * class catches itself.
     */
    private static final String TAG = "AppUtils2";

    //==============================================================================================
    // Logging
    //==============================================================================================

    public static void log(String tag, String message) {
        // Prefixing "" turns a null message into the text "null", since Log refuses a null
        // message.
        Log.d(tag == null ? TAG : tag, "" + message);
    }

    public static void logE(String tag, Throwable throwable) {
        // A null throwable logs the text "null" with no stack trace; otherwise its message and
        // full trace are logged.
        Log.e(tag == null ? TAG : tag, "" + (throwable == null ? null : throwable.getMessage()), throwable);
    }

    public static void logError(String tag, String message) {
        // Same null handling as log, at error level.
        Log.e(tag == null ? TAG : tag, "" + message);
    }

    /** Appends a time-stamped line to log.txt in the app's files folder. */
    public static void appendLog2(Context context, String tag, String text) {
        // Echoed to Logcat first, so the line still shows there when the file write below fails.
        log(tag, text);
        try {
            File logFile = new File(context.getFilesDir(), "log.txt");
            // Opened in append mode, so log.txt keeps every earlier line; nothing in this class
            // trims it.
            FileWriter writer = new FileWriter(logFile, true);
            // Each line reads "yyyy-MM-dd HH:mm:ss tag: text", with the device-local time from
            // getCurrentDateTime.
            writer.append(getCurrentDateTime()).append(" ").append(tag).append(": ").append(text).append("\n");
            writer.close();
        } catch (Exception e) {
            // A failed write is only logged; the caller gets no sign of it.
            logE(TAG, e);
        }
    }

    /**
     * One-line text of an intent for logs: action, data and every extra as [key=value].
     */
    public static String dumpIntent(Intent intent) {
        StringBuilder sb = new StringBuilder();
        // A null intent gives the text "null" rather than "".
        if (intent == null) {
            return "null";
        }
        sb.append("action:").append(intent.getAction()).append(" data:").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // extras.get is the untyped getter, so values of any type print through their
                // toString.
                sb.append(" [").append(key).append("=").append(extras.get(key)).append("]");
            }
        }
        return sb.toString();
    }

    public static void log_intent(Intent intent) {
        log("log_intent", dumpIntent(intent));
    }

    /**
     * The request body as UTF-8 text for logging, or "" when there is none.
     */
    public static String bodyToString(okhttp3.Request request) {
        try {
            // A rebuilt copy is read, so the request passed in is left as it was built.
            okhttp3.Request copy = request.newBuilder().build();
            okio.Buffer buffer = new okio.Buffer();
            // A GET or any other request without a body gives "".
            if (copy.body() == null) {
                return "";
            }
            // The body is written into an in-memory okio buffer and read back as UTF-8.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return "";
        }
    }

    //==============================================================================================
    // Strings
    //==============================================================================================

    public static String nullCheck(String value, String defaultValue) {
        // Only null is replaced; an empty or blank string comes back as it is.
        return value == null ? defaultValue : value;
    }

    public static boolean StringContains(String text, String part) {
        // Case-insensitive through Locale.ROOT lowercasing; an empty part gives false, where
        // String.contains would give true.
        return text != null && part != null && !part.isEmpty() && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    public static boolean stringContains(String text, String part) {
        // Delegates to StringContains, so both spellings behave alike.
        return StringContains(text, part);
    }

    public static boolean StringEquals(String one, String two) {
        // A null first argument gives false; a null second argument also gives false through
        // equalsIgnoreCase.
        return one != null && one.equalsIgnoreCase(two);
    }

    public static boolean StringEqualsTrimmed(String one, String two) {
        // Spaces at either end are ignored on both sides: " Taxi " equals "taxi".
        return one != null && two != null && one.trim().equalsIgnoreCase(two.trim());
    }

    public static boolean stringEqualsIgnoreCase(String one, String two) {
        // Behaves exactly as StringEquals.
        return one != null && one.equalsIgnoreCase(two);
    }

    /** True for a non-empty text made of digits with at most one decimal point. */
    public static boolean stringIsNumber_OnlyPositives(String text) {
        // Trimmed first; "12", "12.5" and ".5" pass, while "-1", "1.", "1e3" and "1,000" fail.
        return text != null && text.trim().matches("\\d+(\\.\\d+)?|\\.\\d+");
    }

    /** Strips the outer [ ] that the server puts around a single JSON object. */
    public static String removeJSONArrayChars(String text) {
        // Null gives "" here rather than null.
        if (text == null) {
            return "";
        }
        String trimmed = text.trim();
        // Both brackets must be present; a text opening with [ but not closing with ] comes back
        // trimmed and otherwise unchanged.
        if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
            // Only one outer pair is removed, so "[[1]]" gives "[1]".
            trimmed = trimmed.substring(1, trimmed.length() - 1).trim();
        }
        return trimmed;
    }

    /** Removes the characters that break the piped wire format and JSON text. */
    public static String removeIllegalCharacter(String text, Context context) {
        // Removes pipes, single and double quotes and backslashes: a|b"c gives abc; null gives "".
        return nullCheck(text, "").replaceAll("[|'\"\\\\]", "");
    }

    public static String removeNumbersFromString(String text) {
        // Digits are removed, then the ends trimmed: "Flat 12B" gives "Flat B".
        return nullCheck(text, "").replaceAll("[0-9]", "").trim();
    }

    public static String getNumberOnlyFromString(String text) {
        // Keeps digits and every dot, so "KES 1,250.50" gives "1250.50" and "v1.2.3" gives
        // "1.2.3".
        return nullCheck(text, "").replaceAll("[^0-9.]", "");
    }

    public static String getFirstLetter(String text) {
        // Trimmed first, so leading spaces do not count: " ann" gives "A".
        text = nullCheck(text, "").trim();
        return text.isEmpty() ? "" : text.substring(0, 1).toUpperCase(Locale.ROOT);
    }

    public static boolean hasHTMLTags(String text) {
        // (?s) lets the dots cross line breaks, so a tag on any line counts; "3 < 5" has no letter
        // after the < and does not match.
        return text != null && text.matches("(?s).*<\\s*/?\\s*[a-zA-Z][^>]*>.*");
    }

    /** Moves the first entry equal to value to the front of the list; other entries keep their order. */
    public static void moveStringToBeginningOfArray(List<String> list, String value) {
        // remove(Object) drops only the first equal entry; a value not in the list leaves the list
        // untouched, and a second copy stays where it was.
        if (list != null && list.remove(value)) {
            list.add(0, value);
        }
    }

    public static boolean arrayInbounds(int index, List<?> list) {
        // Negative indexes and a null list count as out of bounds.
        return list != null && index >= 0 && index < list.size();
    }

    public static boolean arrayInbounds(int index, Object[] array) {
        // Same rule for arrays: null or an index outside 0..length-1 gives false.
        return array != null && index >= 0 && index < array.length;
    }

    /** The number without spaces, dashes or a leading +. */
    public static String userPhonenumber(String number) {
        // Brackets go too: "+254 (700) 000-000" gives "254700000000"; null gives "".
        return nullCheck(number, "").replaceAll("[\\s\\-()]", "").replace("+", "");
    }

    /** The number in international form without +: country code followed by the local number. */
    public static String formatNumber(String countryCode, String number) {
        // Both parts are cleaned first, so a "+254" code and a spaced number compare as plain
        // digits.
        String cc = userPhonenumber(countryCode);
        String num = userPhonenumber(number);
        // More than six digits after the code means the number is already international and is
        // kept: cc "254" and "254700000000" (12 > 3 + 6) stays; a short "25412" is taken as local
        // and becomes "25425412".
        if (num.startsWith(cc) && num.length() > cc.length() + 6) {
            return num;
        }
        // One leading 0 is dropped before the code is added: "0700000000" with "254" gives
        // "254700000000".
        if (num.startsWith("0")) {
            num = num.substring(1);
        }
        return cc + num;
    }

    public static boolean check_URL(String text) {
        // Android's WEB_URL pattern on the trimmed text; it also accepts a bare host such as
        // "example.com" with no scheme.
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }

    /** Shifts each letter and digit by the given count (wrapping), as used in share-link paths. */
    public static String wordEncrypt(int shift, String text) {
        // Letters keep their case and digits stay digits; only the position within each range
        // moves.
        StringBuilder sb = new StringBuilder();
        for (char c : nullCheck(text, "").toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                // Wraps within the lower-case letters: with shift 3, 'y' becomes 'b'; upper case
                // works the same way on the line below.
                sb.append((char) ('a' + (c - 'a' + shift) % 26));
            } else if (c >= 'A' && c <= 'Z') {
                sb.append((char) ('A' + (c - 'A' + shift) % 26));
            } else if (c >= '0' && c <= '9') {
                // Digits wrap modulo 10: with shift 3, '8' becomes '1'.
                sb.append((char) ('0' + (c - '0' + shift) % 10));
            } else {
                // Everything else, including spaces, punctuation and accented letters, is copied
                // unchanged.
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isEmailPatternValid(String email) {
        // Trimmed before matching, so spaces typed around an address still pass.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static String getJSONString(JSONObject object, String key) {
        // A missing key, a JSON null, or a null object or key all give "", where optString alone
        // would give the text "null" for a JSON null.
        if (object == null || key == null || !object.has(key) || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }

    //==============================================================================================
    // Numbers
    //==============================================================================================

    public static double getDouble(String text) {
        try {
            // Trimmed before parsing; null, empty or unparsable text gives 0.
            return Double.parseDouble(nullCheck(text, "").trim());
        } catch (Exception e) {
            // The fallback 0 cannot be told apart from a text that really reads "0".
            return 0;
        }
    }

    /** A place's coordinate in a places broadcast: the saved places send it as a number, the place search (PlaceSearchAdapter3) as text. */
    public static double getCoordinate(Intent intent, String name) {
        // A missing extras bundle or key gives null here.
        Object value = intent.getExtras() == null ? null : intent.getExtras().get(name);
        // A null value becomes the text "null" through String.valueOf, which getDouble then turns
        // into 0.
        return value instanceof Number ? ((Number) value).doubleValue() : getDouble(String.valueOf(value));
    }

    /** Like getDouble, but also reads formatted amounts such as "1,250.00". */
    public static double getDouble2(String text) {
        // Commas and spaces are stripped before parsing: "1,250.00" gives 1250.0, while "1.250,00"
        // reads as 1.25.
        return getDouble(nullCheck(text, "").replace(",", "").replace(" ", ""));
    }

    public static int getInteger(String text) {
        // Whole numbers parse directly; anything else goes to getDouble2 below.
        try {
            return Integer.parseInt(nullCheck(text, "").trim());
        } catch (Exception e) {
            // Cut toward zero: "12.7" gives 12 and "1,250" gives 1250; unreadable text gives 0.
            return (int) getDouble2(text);
        }
    }

    /** Thousands separators and two decimals: 1250.5 gives "1,250.50". */
    public static String formatBeautifulNumberDouble(double value) {
        // A new DecimalFormat in the default locale, so separators follow the device language; it
        // rounds half-even, so 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(value);
    }

    public static String formatBeautifulNumberDouble1Dp(double value) {
        // One decimal with the same default-locale separators: 1250.56 gives "1,250.6".
        return new DecimalFormat("#,##0.0").format(value);
    }

    /** Two decimals without separators, as the server reads amounts: 1250.5 gives "1250.50". */
    public static String formatBeautifulNumberDoubleServer(double value) {
        // Locale.ENGLISH keeps a dot as the decimal mark whatever the device language;
        // String.format rounds half-up, so 0.125 gives "0.13".
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    public static String formatBeautifulNumber(String value) {
        // Parsed with getDouble2 first, so "1250" and "1,250" both give "1,250.00"; unreadable
        // text shows "0.00".
        return formatBeautifulNumberDouble(getDouble2(value));
    }

    public static String formatBeautifulNumberString(String value) {
        // Identical to formatBeautifulNumber.
        return formatBeautifulNumberDouble(getDouble2(value));
    }

    public static String formatBeautifulAmountNoDp(String value) {
        // No decimals, rounding half-even: "2.5" gives "2" and "3.5" gives "4".
        return new DecimalFormat("#,##0").format(getDouble2(value));
    }

    public static String formatServerNumber(String value) {
        // Turns display text back into the server's form: "1,250.5" gives "1250.50".
        return formatBeautifulNumberDoubleServer(getDouble2(value));
    }

    public static String getFormatedNumber(double value) {
        // Same pattern as formatBeautifulAmountNoDp, for a number already parsed.
        return new DecimalFormat("#,##0").format(value);
    }

    /** A whole amount with thousands separators: 1500 gives "1,500". */
    public static String amountFormat(int value) {
        // Grouping follows the device locale, like the other DecimalFormat helpers.
        return new DecimalFormat("#,##0").format(value);
    }

    /** An amount in naira: 12500 gives "\u20A612,500". */
    public static String formatToNaira(int value) {
        // Only the currency sign is fixed; the grouping follows the device locale.
        return "\u20A6" + new DecimalFormat("#,##0").format(value);
    }

    public static int getPixels(Context context, int dp) {
        // Scales dp by the display density and truncates: 10 dp at density 2.75 gives 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    //==============================================================================================
    // Dates
    //==============================================================================================

    /** The short month name of a zero-based month (Calendar.MONTH: 0 = "Jan"); "" outside 0..11. */
    public static String getMonthName(int month) {
        // Month names are always English, whatever the device language.
        String[] months = new DateFormatSymbols(Locale.ENGLISH).getShortMonths();
        // getShortMonths can hold a thirteenth entry, so index 12 and negatives are kept out by
        // the check.
        return month >= 0 && month <= 11 ? months[month] : "";
    }

    /** The short day name of Calendar.DAY_OF_WEEK (1 = "Sun"); "" outside 1..7. */
    public static String getDayOfWeek(int day) {
        // Day names are always English.
        String[] days = new DateFormatSymbols(Locale.ENGLISH).getShortWeekdays();
        // The array is indexed by the Calendar constants and its entry 0 is empty, so 0 is refused
        // along with anything above 7.
        return day >= 1 && day <= 7 ? days[day] : "";
    }

    /**
     * Reads the date shapes the server sends; a new formatter per attempt, since SimpleDateFormat
     * is not thread-safe.
     */
    private static Date parseServerDate(String date) {
        // Tried in order and the first that parses wins; parse reads only a leading part, so
        // fractional seconds after the seconds are dropped, and a text holding only a day ends at
        // the last pattern, at midnight.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd MMM yyyy HH:mm", "yyyy-MM-dd"};
        for (String format : formats) {
            try {
                // No zone is set on the formatter, so the text is read in the device's time zone.
                return new SimpleDateFormat(format, Locale.ENGLISH).parse(nullCheck(date, "").trim());
            } catch (Exception ignored) {
            }
        }
        // Null when no pattern fits, which includes null and empty input.
        return null;
    }

    /**
     * Whole units, rounded down, with singular and plural word forms.
     */
    private static String describeSpan(long millis) {
        // The absolute value makes past and future spans read alike; callers add any sign.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(millis));
        // 59 minutes gives "59 minutes", 90 minutes "1 hour", and 47 hours "1 day".
        if (minutes < 1) {
            return "less than a minute";
        } else if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute" : " minutes");
        } else if (minutes < 60 * 24) {
            long hours = minutes / 60;
            return hours + (hours == 1 ? " hour" : " hours");
        }
        long days = minutes / (60 * 24);
        return days + (days == 1 ? " day" : " days");
    }

    /**
     * The time left until a server date, e.g. "2 hours" ("2 hours left" when expiry is true); a
     * date already past gives the span with a leading "-" (callers read "-" as expired); an
     * unreadable or empty date gives "".
     */
    public static String dateDiff(String date, boolean expiry) {
        // Parsed in the device's zone, then compared with the clock now.
        Date then = parseServerDate(date);
        if (then == null) {
            return "";
        }
        // Positive when the date is still ahead.
        long diff = then.getTime() - System.currentTimeMillis();
        if (diff < 0) {
            // A past date gives for example "-3 hours" without " left", whatever expiry is.
            return "-" + describeSpan(diff);
        }
        // A date 2 hours 50 minutes ahead gives "2 hours", or "2 hours left" with expiry.
        return describeSpan(diff) + (expiry ? " left" : "");
    }

    /** The time since a moment in milliseconds, e.g. "5 minutes ago". */
    public static String dateDiff(long millis) {
        // A moment 90 minutes back gives "1 hour ago".
        return describeSpan(System.currentTimeMillis() - millis) + " ago";
    }

    /** The difference two - one of two times in the given format, in "minutes", "hours", "days" or "seconds". */
    public static long dateDiff(String format, String one, String two, String unit) {
        try {
            // One pattern is used for both times, so they must share a shape.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            // Positive when two is later; a null or unparsable time lands in the catch below.
            long diff = sdf.parse(two).getTime() - sdf.parse(one).getTime();
            // The unit is matched ignoring case; null or any other word falls to minutes.
            switch (nullCheck(unit, "").toLowerCase(Locale.ROOT)) {
                case "seconds":
                    return TimeUnit.MILLISECONDS.toSeconds(diff);
                case "hours":
                    return TimeUnit.MILLISECONDS.toHours(diff);
                case "days":
                    return TimeUnit.MILLISECONDS.toDays(diff);
                default:
                    // TimeUnit truncates toward zero: 90 seconds is 1 minute and -90 seconds is
                    // -1.
                    return TimeUnit.MILLISECONDS.toMinutes(diff);
            }
        } catch (Exception e) {
            // Any parse failure gives 0, the same as two equal times.
            return 0;
        }
    }

    /** A chat time: the clock time for today, else the day and time. */
    public static String dateDiffChat(String date) {
        // Dates from the server are read by parseServerDate, so any of its shapes works here.
        Date then = parseServerDate(date);
        if (then == null) {
            // Unreadable text is shown as it came, and null as "".
            return nullCheck(date, "");
        }
        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(then);
        // Same year and day of year in the device's zone; a time late yesterday already gets the
        // day and month.
        boolean today = now.get(Calendar.YEAR) == cal.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
        // A 24-hour clock in both formats.
        return new SimpleDateFormat(today ? "HH:mm" : "dd MMM, HH:mm", Locale.ENGLISH).format(then);
    }

    public static String dateDiffWallet(String date) {
        // Unreadable text comes back unchanged, null as "".
        Date then = parseServerDate(date);
        if (then == null) {
            return nullCheck(date, "");
        }
        // A 12-hour clock with AM/PM, for example "05 Mar 2021, 02:30 PM" shape.
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(then);
    }

    /**
     * Device-local now, in the same shape as getCurrentDateTime.
     */
    public static String getChatTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * Device-local day only, as yyyy-MM-dd.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * Device-local now as yyyy-MM-dd HH:mm:ss; appendLog2 stamps its lines with this.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** The time now plus the given number of minutes, as "yyyy-MM-dd HH:mm:ss". */
    public static String addMinutes(String minutes) {
        // Starts from the current local time.
        Calendar cal = Calendar.getInstance();
        // The count goes through getInteger, so "15" and "15.9" both add 15 minutes, unreadable
        // text adds none, and a negative count goes back.
        cal.add(Calendar.MINUTE, getInteger(minutes));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(cal.getTime());
    }

    public static long convertDateTimeToMillis(String dateTime) {
        // An unreadable date gives 0, the epoch, rather than an error.
        Date date = parseServerDate(dateTime);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Parses with the caller's exact pattern instead of the fixed server list.
     */
    public static Date getDateFromString(String format, String date) {
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (Exception e) {
            // A null or unparsable date gives null.
            return null;
        }
    }

    /**
     * A Calendar set to the given date.
     */
    public static Calendar getCalendarFromDate(Date date) {
        Calendar cal = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (date != null) {
            cal.setTime(date);
        }
        return cal;
    }

    public static String formatDatetime(String date) {
        // The time of day is dropped; unreadable input comes back unchanged.
        Date d = parseServerDate(date);
        return d == null ? nullCheck(date, "") : new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(d);
    }

    public static String formatDatetime1(String date) {
        // Keeps the time on a 12-hour clock; unreadable input comes back unchanged.
        Date d = parseServerDate(date);
        return d == null ? nullCheck(date, "") : new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(d);
    }

    /** Re-formats date from one pattern to another; a date that does not parse is handed back. */
    public static String convertDateFormat(String date, String fromFormat, String toFormat) {
        try {
            // A pattern written with an unquoted T before the hours gets it quoted, since
            // SimpleDateFormat rejects a bare T as a pattern letter.
            String pattern = fromFormat.replace("ddT", "dd'T'");
            // A null fromFormat or date throws here and lands in the catch.
            Date d = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(toFormat, Locale.ENGLISH).format(d);
        } catch (Exception e) {
            // Any failure hands back the input, so a bad pattern shows the raw server text.
            return nullCheck(date, "");
        }
    }

    public static String changeDateFormat(String fromFormat, String toFormat, String date) {
        // Same as convertDateFormat, with the date as the last argument.
        return convertDateFormat(date, fromFormat, toFormat);
    }

    //==============================================================================================
    // Location and maps
    //==============================================================================================

    /** "lat,lng" to a LatLng; unreadable text gives 0,0. */
    public static LatLng getLatLngFromString(String latLng) {
        // Extra parts after the second are ignored.
        try {
            String[] parts = nullCheck(latLng, "").split(",");
            // Spaces around each number are allowed: "1.5, 36.8" reads as 1.5 and 36.8.
            return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (Exception e) {
            // Fewer than two parts or a part that is not a number gives 0,0, which isLocationValid
            // reads as no location.
            return new LatLng(0, 0);
        }
    }

    /**
     * The same text as a Location, for the distanceTo based helpers.
     */
    public static Location getLocationFromString(String latLng) {
        LatLng point = getLatLngFromString(latLng);
        // An empty provider name; only the coordinates matter to the callers.
        Location location = new Location("");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        return location;
    }

    public static String getLatLngString(LatLng latLng) {
        // Comma with no space, the shape getLatLngFromString reads back; null gives "".
        return latLng == null ? "" : latLng.latitude + "," + latLng.longitude;
    }

    public static boolean isLocationValid(LatLng latLng) {
        // Only the exact point 0,0 counts as unset, matching the parsers' fallback; a point on the
        // equator or the prime meridian alone is still valid.
        return latLng != null && !(latLng.latitude == 0 && latLng.longitude == 0);
    }

    public static boolean isLocationValid(Location location) {
        return location != null && !(location.getLatitude() == 0 && location.getLongitude() == 0);
    }

    /** The distance in kilometres. */
    public static double getDistance(LatLng from, LatLng to) {
        // Metres divided by 1000, so a null end gives 0 km.
        return distanceInMetres(from, to) / 1000.0;
    }

    public static double distanceInMetres(LatLng from, LatLng to) {
        // A null end gives 0 rather than an error.
        if (from == null || to == null) {
            return 0;
        }
        float[] results = new float[1];
        // distanceBetween writes the metres into results[0]; one element is enough because the
        // bearings are not wanted.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    public static double distanceInMetres(Location from, Location to) {
        if (from == null || to == null) {
            return 0;
        }
        // Same result as distanceBetween, through Location.distanceTo.
        return from.distanceTo(to);
    }

    /** The distance from a location to a "lat,lng" text, in metres, or in kilometres when inKm is false. */
    public static double distanceInMetres(Location from, String latLong, boolean inMetres) {
        // An unreadable latLong becomes the point 0,0 before measuring.
        double metres = distanceInMetres(from, getLocationFromString(latLong));
        // true keeps metres; false divides by 1000, so 2500 m gives 2.5.
        return inMetres ? metres : metres / 1000.0;
    }

    /** The distance between two "lat,lng" texts, in metres, or in kilometres when inMetres is false. */
    public static float distanceInMetres(String from, String latLong, boolean inMetres) {
        // Both texts are read with getLocationFromString; the result is narrowed to float.
        return (float) distanceInMetres(getLocationFromString(from), latLong, inMetres);
    }

    public static LatLngBounds setBounds(List<LatLng> points) {
        // Null for no points, since LatLngBounds.Builder.build throws when nothing was included.
        if (points == null || points.isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            // Each point widens the box, so one point gives a box of zero size at that point.
            builder.include(point);
        }
        return builder.build();
    }

    public static boolean checkGPS(Activity activity) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network location alone reads as off.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void enableGPS(Activity activity) {
        // Opens the system location settings only when GPS is off; the result is not awaited.
        if (!checkGPS(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    public static boolean checkPlayServices(Activity activity) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // Any other status, including one Play Services could resolve by an update, counts as
        // unavailable.
        return result == ConnectionResult.SUCCESS;
    }

    /** Whether the trip is tracked through the fleet engine: the trip reply's FleetEngine flag, kept as "sp_fltengn". */
    public static boolean useFleet(EncryptedPreferences preferences) {
        // A null store or missing key reads as "".
        String flag = preferences == null ? "" : nullCheck(preferences.get_key_value("sp_fltengn"), "").trim();
        // 1, Y, YES or TRUE in any case turn fleet tracking on; anything else turns it off.
        return flag.equals("1") || flag.equalsIgnoreCase("Y") || flag.equalsIgnoreCase("YES") || flag.equalsIgnoreCase("TRUE");
    }

    public static void openMapsNavigation(Context context, double lat, double lng) {
        // The coordinates are turned into text and sent to the String version.
        openMapsNavigation(context, String.valueOf(lat), String.valueOf(lng));
    }

    public static void openMapsNavigation(Context context, String lat, String lng) {
        // The google.navigation scheme starts turn-by-turn directions in a maps app; NEW_TASK lets
        // a non-activity context start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + lat + "," + lng));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            openLink(context, "https://www.google.com/maps/dir/?api=1&destination=" + lat + "," + lng);
        }
    }

    /** The first specific type of a place; the generic point_of_interest/establishment come last. */
    public static String getPlaceOfInterestType(List<?> types) {
        // Null or empty type lists give "".
        if (types == null || types.isEmpty()) {
            return "";
        }
        // Types are compared in lower case.
        for (Object type : types) {
            String name = String.valueOf(type).toLowerCase(Locale.ROOT);
            // ["establishment", "cafe"] gives "cafe".
            if (!name.equals("point_of_interest") && !name.equals("establishment")) {
                return name;
            }
        }
        // With only generic types, the first one is returned, lower-cased.
        return String.valueOf(types.get(0)).toLowerCase(Locale.ROOT);
    }

    //==============================================================================================
    // Network: the request wire format (see GSA.getParamsUnActivated and ParamsExtensions)
    //==============================================================================================

    /**
     * The trip's node (header/tripID) in the chat's Realtime Database, on a FirebaseApp of its own
     * (named after the app id) so the app's default Firebase project stays as it is.
     */
    public static DatabaseReference getFBDatabaseReference(Context context, String header, String tripID, String apiKey,
                                                           String appID, String databaseUrl) {
        // Settings handed empty (the callers' hidden ones give none with the placeholder keys) are the app's own.
        apiKey = apiKey.isEmpty() ? context.getString(R.string.google_api_key) : apiKey;
        // The empty-string fallbacks apply to each setting on its own, so a caller may override
        // just one.
        appID = appID.isEmpty() ? context.getString(R.string.google_app_id) : appID;
        databaseUrl = databaseUrl.isEmpty() ? context.getString(R.string.firebase_database_url) : databaseUrl;
        // One named app per app id, so repeated calls reuse it; initializeApp with a name already
        // in use would throw.
        String name = "chat-" + appID;
        FirebaseApp app = null;
        // getApps lists every app initialised in this process; the loop picks the one an earlier
        // call made.
        for (FirebaseApp existing : FirebaseApp.getApps(context)) {
            if (existing.getName().equals(name)) {
                app = existing;
            }
        }
        // Created only on the first call for this app id.
        if (app == null) {
            FirebaseOptions options = new FirebaseOptions.Builder()
                    .setApiKey(apiKey)
                    .setApplicationId(appID)
                    .setDatabaseUrl(databaseUrl)
                    .build();
            // Built with the API key, app id and database URL only.
            app = FirebaseApp.initializeApp(context, options, name);
        }
        // getInstance with the URL binds to that database; the node path is header, then tripID.
        return FirebaseDatabase.getInstance(app, databaseUrl).getReference(header).child(tripID);
    }

    public static boolean isNetworkAvailable(Context context) {
        // A missing service counts as offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Connected means the active network is up, not that the server answers.
        return info != null && info.isConnected();
    }

    public static String getUniqueID() {
        // A random UUID per call, so each request gets a new UniqueID.
        return UUID.randomUUID().toString();
    }

    /** Base64 (DEFAULT flags) of the UTF-8 bytes. */
    public static String getBase64(String data) {
        // Base64.DEFAULT wraps lines at 76 characters and ends with a newline; null encodes as "".
        return Base64.encodeToString(nullCheck(data, "").getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** The text inside a base64 reply; "" when it is not base64. */
    public static String base64Decrypt(String data) {
        try {
            // Trimmed first; DEFAULT decoding skips the line breaks the encoder adds.
            return new String(Base64.decode(nullCheck(data, "").trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Text that is not base64 makes decode throw IllegalArgumentException, caught here.
            logE(TAG, e);
            return "";
        }
    }

    /** The form fields of a request: DATA = eaes("FORMID|class|tags"), JSONData = eaes(base64 body). */
    public static Map<String, String> getParams(Context context, String classType, String base64Body) {
        // A fresh AppPreferences per call reads the stored fields for the tags.
        AppPreferences preferences = new AppPreferences(context);
        Map<String, String> params = new HashMap<>();
        // DATA reads FORMID|classType|UNIQUEID|...|LANGUAGEID|lang, a flat pipe list of keys each
        // followed by its value.
        String parameters = "FORMID" + "|" + classType + "|" + getCommonTags(preferences, context);
        log("getParams:", ":DATA:" + parameters);
        log("getParams:", ":JSONData:" + base64Body);
        // Both form fields go through AppPreferences.eaes before being put in the map.
        params.put("DATA", AppPreferences.eaes(parameters));
        params.put("JSONData", AppPreferences.eaes(base64Body));
        return params;
    }

    public static String getCommonTags(AppPreferences preferences) {
        // Without a context the version comes from AppPreferences.getAPKVersion instead of the
        // package manager.
        return getCommonTags(preferences, null, preferences.getVerifiedPhoneNumber());
    }

    public static String getCommonTags(AppPreferences preferences, Context context) {
        // Uses the stored verified number as MOBILENUMBER.
        return getCommonTags(preferences, context, preferences.getVerifiedPhoneNumber());
    }

    /** The piped tags every request carries, with the given mobile number (for numbers not yet verified). */
    public static String getCommonTags(AppPreferences preferences, Context context, String mobile) {
        // Every pair ends with a pipe except the last, LANGUAGEID, so the string ends with the
        // language value.
        StringBuilder tags = new StringBuilder();
        // A new UniqueID every call, so two requests never share one through this path.
        tags.append("UNIQUEID" + "|" + getUniqueID() + "|");
        tags.append("COUNTRY" + "|" + preferences.getCurrentCountry() + "|");
        tags.append("MOBILENUMBER" + "|" + mobile + "|");
        // The version is the build number text either way.
        tags.append("APKVERSION" + "|" + (context == null ? AppPreferences.getAPKVersion() : getAPKVersion(context)) + "|");
        tags.append("ANDROIDVERSION" + "|" + preferences.getAndroidVersion() + "|");
        tags.append("CODEBASE" + "|" + "ANDROID" + "|");
        tags.append("CITY" + "|" + preferences.getCurrentCity() + "|");
        tags.append("DEVICENAME" + "|" + preferences.getDeviceName() + "|");
        tags.append("IMEI" + "|" + preferences.getIMEI() + "|");
        // The latest location goes out twice, under CURRENTLL and LL.
        tags.append("CURRENTLL" + "|" + preferences.getLatestLL() + "|");
        tags.append("LL" + "|" + preferences.getLatestLL() + "|");
        tags.append("COUNTRYCODE" + "|" + preferences.getCountryCode() + "|");
        // "en" is the default handed to get_key_value for the language.
        tags.append("LANGUAGEID" + "|" + preferences.get_key_value("sp_l", "en"));
        log("getCommonTags", tags.toString());
        return tags.toString();
    }

    /** The shorter piped tags: id, country, number, versions, city, device, location and IMEI. */
    public static String getSimpleCommonTags(AppPreferences preferences, Context context) {
        // Leaves out ANDROIDVERSION, LL, COUNTRYCODE and LANGUAGEID, and unlike getCommonTags ends
        // with a pipe.
        return "UNIQUEID|" + getUniqueID() + "|"
                + "COUNTRY|" + preferences.getCurrentCountry() + "|"
                + "MOBILENUMBER|" + preferences.getVerifiedPhoneNumber() + "|"
                + "APKVERSION|" + getAPKVersion(context) + "|"
                + "CODEBASE|ANDROID|"
                + "CITY|" + preferences.getCurrentCity() + "|"
                + "DEVICENAME|" + preferences.getDeviceName() + "|"
                + "CURRENTLL|" + preferences.getLatestLL() + "|"
                + "IMEI|" + preferences.getIMEI() + "|";
    }

    /**
     * Writes the shared JSON fields of a request; the addCommonTags variants differ only in where
     * the values come from.
     */
    private static void putCommonTags(JSONObject request, String uniqueID, String mobile, String imei, String deviceName,
                                      String city, String language, String country, String registeredCountry,
                                      String networkCountry, String carrier, String ll, String version) {
        // One catch for the whole block, so a failing put skips every key after it.
        try {
            // Keys already in the request are overwritten.
            request.put("UniqueID", uniqueID);
            request.put("MobileNumber", mobile);
            request.put("IMEI", imei);
            request.put("CodeBase", "ANDROID");
            request.put("DeviceName", deviceName);
            request.put("City", city);
            request.put("LanguageID", language);
            request.put("Country", country);
            request.put("RegisteredCountry", registeredCountry);
            request.put("NetworkCountry", networkCountry);
            request.put("CarrierName", carrier);
            // RiderLL and LatLong both carry the same location.
            request.put("RiderLL", ll);
            request.put("LatLong", ll);
            request.put("SoftwareVersion", version);
        } catch (JSONException e) {
            logE(TAG, e);
        }
    }

    /** Puts the common fields into a JSON request; a non-empty ll and mobile replace the stored ones. */
    public static void addCommonTags(JSONObject request, AppPreferences preferences, String mobile, String ll) {
        // Empty or null mobile and ll fall back to the stored verified number and latest location;
        // the IMEI here comes from getDeviceImei, not getIMEI as in the piped tags.
        putCommonTags(request, getUniqueID(),
                nullCheck(mobile, "").isEmpty() ? preferences.getVerifiedPhoneNumber() : mobile,
                preferences.getDeviceImei(), preferences.getDeviceName(), preferences.getCurrentCity(),
                preferences.get_key_value("sp_l", "en"), preferences.getCurrentCountry(), preferences.getCountry(),
                preferences.get_key_value("sp_nc"), AppPreferences.getOperatorName(),
                nullCheck(ll, "").isEmpty() ? preferences.getLatestLL() : ll, AppPreferences.getAPKVersion());
        // CountryCode is put last, through getCountryDetails.
        getCountryDetails(request, preferences);
    }

    public static void addCommonTags(JSONObject request, AppPreferences preferences) {
        // Stored number and latest stored location.
        addCommonTags(request, preferences, "", "");
    }

    public static void addCommonTags(JSONObject request, AppPreferences preferences, String ll) {
        // Stored number with the caller's location.
        addCommonTags(request, preferences, "", ll);
    }

    public static void addCommonTags(JSONObject request, EncryptedPreferences preferences) {
        // This path takes every value from the encrypted store and passes no default for the
        // language.
        putCommonTags(request, getUniqueID(), preferences.getVerifiedPhoneNumber(), preferences.getDeviceImei(),
                preferences.getDeviceName(), preferences.getCurrentCity(), preferences.get_key_value("sp_l"),
                preferences.getCurrentCountry(), preferences.getCountry(), preferences.get_key_value("sp_nc"),
                AppPreferences.getOperatorName(), preferences.getLatestLL(), AppPreferences.getAPKVersion());
        try {
            // The country code is put directly instead of through getCountryDetails, which takes
            // AppPreferences.
            request.put("CountryCode", preferences.getCountryCode());
        } catch (JSONException e) {
            logE(TAG, e);
        }
    }

    /** addCommonTags with the caller's payment id as UniqueID, so a retried payment keeps its id. */
    public static void addCommonTagsWithUniqueID(JSONObject request, AppPreferences preferences, String uniqueID) {
        addCommonTagsWithUniqueID(request, preferences, "", uniqueID);
    }

    public static void addCommonTagsWithUniqueID(JSONObject request, AppPreferences preferences, String ll, String uniqueID) {
        // The mobile argument is always empty here, so the stored verified number is used.
        addCommonTags(request, preferences, "", ll);
        try {
            // Put after addCommonTags so it overwrites the random id set there.
            request.put("UniqueID", uniqueID);
        } catch (JSONException e) {
            logE(TAG, e);
        }
    }

    /** addCommonTags with the location last picked on the main screen. */
    public static void addCommonTagsMainScreenLL(JSONObject request, AppPreferences preferences) {
        // The mobile is the stored verified number.
        addCommonTags(request, preferences, "", preferences.getLatestMainScreenLL());
    }

    /**
     * Puts CountryCode from the store; other fields are left as they are.
     */
    public static void getCountryDetails(JSONObject request, AppPreferences preferences) {
        try {
            request.put("CountryCode", preferences.getCountryCode());
        } catch (JSONException e) {
            logE(TAG, e);
        }
    }

    /**
     * Sends a request through the app's queue with the given timeout and no retries; offline, it
     * is dropped with a toast.
     */
    public static void callServer(Context context, Request<?> request, int timeout) {
        // The given timeout with zero retries: a slow server fails once after timeout ms, and the
        // backoff multiplier plays no part without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Every request gets the same tag, the application context, whichever screen sent it.
        request.setTag(context.getApplicationContext());
        // Connectivity is checked at send time only.
        if (isNetworkAvailable(context)) {
            RequestQueueManager.getInstance(context).addToRequestQueue(request);
        } else {
            showToast(context, "No Internet Connection");
        }
    }

    /**
     * The URL of a service from the map the server pushes (FCM MICROSERVICES), written in the
     * app's piped form "KEY|URL|KEY|URL|". A key the map does not hold goes to the server URL.
     */
    public static String splitMicroservicesString(Context context, String microservices, String key) {
        // split drops trailing empty parts, so a closing pipe adds no extra entry.
        String[] parts = nullCheck(microservices, "").split("\\|");
        // Steps over key/value pairs; a trailing key with no value is skipped. With "A|u1|B|u2|"
        // and key "b" the result is "u2".
        for (int i = 0; i + 1 < parts.length; i += 2) {
            // Keys are trimmed and matched ignoring case; a key with a blank URL is passed over,
            // so a later pair with the same key can still answer.
            if (parts[i].trim().equalsIgnoreCase(nullCheck(key, "").trim()) && !parts[i + 1].trim().isEmpty()) {
                return parts[i + 1].trim();
            }
        }
        // Unknown keys and an empty or null map fall back to the stored server URL.
        return new AppPreferences(context).getServerUrl();
    }

    /**
     * A short text of a Volley failure for logs and messages.
     */
    public static String volleyErrors(VolleyError error) {
        if (error == null) {
            return "";
        }
        // Null for timeouts and connection failures, which never got a reply.
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // With a reply: the status and the body as UTF-8, for example "HTTP 500: ...".
            return "HTTP " + response.statusCode + (response.data != null ? ": " + new String(response.data, StandardCharsets.UTF_8) : "");
        }
        // Without a reply: the error's class name and message.
        return error.getClass().getSimpleName() + ": " + error.getMessage();
    }

    public static String getAPKVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode, the whole build number, as text; getAPKVersionName gives the display
            // name.
            return "" + info.versionCode;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAPKVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName gives "".
            return nullCheck(info.versionName, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the device runs at least the given Android SDK level. */
    public static boolean versionGreaterOrEqualTo(int sdk) {
        // Compares with the running device, not the build target.
        return Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * The app keeps no bearer token of its own (no store, no call returns one), so the header
     * built from this (AppConstants.gthi, never read) carries none.
     */
    public static String gitokn() {
        return "";
    }

    /** After a profile change: the analytics profile follows the rider (user id = verified number). */
    public static void clevertapUploadProfile(Context context) {
        // A fresh store is read, so the values are the ones saved by the profile change.
        AppPreferences preferences = new AppPreferences(context);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        // The verified phone number becomes the analytics user id.
        analytics.setUserId(preferences.getVerifiedPhoneNumber());
        analytics.setUserProperty("country", preferences.getCurrentCountry());
        analytics.setUserProperty("city", preferences.getCurrentCity());
    }

    public static void sendFirebaseEvent(Context context, String event) {
        // An empty bundle: the event carries no parameters.
        sendFirebaseEvent(context, event, new Bundle());
    }

    /** Logs an analytics event; the name is cut to what Firebase accepts (letters, digits, _; 40 characters). */
    public static void sendFirebaseEvent(Context context, String event, Bundle bundle) {
        try {
            // Characters other than letters, digits and _ become _, so "Ride Now!" gives
            // "Ride_Now_".
            String name = nullCheck(event, "").replaceAll("[^A-Za-z0-9_]", "_");
            // The length cut is done by AppLog.pickFirstToNthCharacter; any failure in logging is
            // caught below.
            FirebaseAnalytics.getInstance(context).logEvent(AppLog.pickFirstToNthCharacter(name, 40), bundle);
        } catch (Exception e) {
            logE(TAG, e);
        }
    }

    //==============================================================================================
    // UI
    //==============================================================================================

    public static void showToast(Context context, String message) {
        // Always LENGTH_LONG; a null message shows as "null".
        Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shared by the snackbar variants; color 0 keeps the default background.
     */
    private static void showSnackbar(boolean showing, Context context, View view, String message, int duration, int color) {
        // No view, or a screen that is no longer showing, falls back to a toast, which needs no
        // view.
        if (view == null || !showing) {
            showToast(context, message);
            return;
        }
        // A null message shows as "null".
        Snackbar snackbar = Snackbar.make(view, "" + message, duration);
        // The fail and success variants pass fixed colours; 0 leaves the default.
        if (color != 0) {
            snackbar.getView().setBackgroundColor(color);
        }
        snackbar.show();
    }

    /** A snackbar on the view while the screen shows; a toast otherwise. */
    public static void snackbar(boolean showing, Context context, View view, String message) {
        showSnackbar(showing, context, view, message, Snackbar.LENGTH_LONG, 0);
    }

    public static void snackbarFail(boolean showing, Context context, View view, String message) {
        // Same as snackbar, with a fixed failure background colour.
        showSnackbar(showing, context, view, message, Snackbar.LENGTH_LONG, Color.parseColor("#C62828"));
    }

    public static void snackbarSuccess(boolean showing, Context context, View view, String message) {
        // Same as snackbar, with a fixed success background colour.
        showSnackbar(showing, context, view, message, Snackbar.LENGTH_LONG, Color.parseColor("#2E7D32"));
    }

    public static void snackbarShort(Context context, View view, String message) {
        // Treats the screen as showing, so only a null view gives a toast.
        showSnackbar(true, context, view, message, Snackbar.LENGTH_SHORT, 0);
    }

    public static SweetAlertDialog getAlertLoading(Activity activity, String title) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(title);
        // Not cancelable by back or an outside tap; it stays until removeLoading or alert_remove.
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showAlertLoading(Activity activity, SweetAlertDialog dialog) {
        // Skipped on a finishing activity, where showing a dialog would throw, and when the dialog
        // already shows.
        if (activity != null && !activity.isFinishing() && dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void removeLoading(SweetAlertDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // dismissWithAnimation closes after the exit animation rather than at once.
            dialog.dismissWithAnimation();
        }
    }

    /**
     * An error dialog with the title "Error", built but not shown.
     */
    public static SweetAlertDialog getAlertError(Activity activity, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Error");
        dialog.setContentText(message);
        return dialog;
    }

    public static void showAlertError(SweetAlertDialog dialog) {
        // Shows a not-yet-showing error dialog; a null dialog is ignored.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** A loading dialog on the host screen, shown at once; alert_remove closes it. */
    public static SweetAlertDialog alert_show(Activity activity, boolean cancelable, String title) {
        SweetAlertDialog dialog = getAlertLoading(activity, title);
        // Overrides the non-cancelable setting of getAlertLoading.
        dialog.setCancelable(cancelable);
        // On a finishing activity the dialog is returned unshown.
        showAlertLoading(activity, dialog);
        return dialog;
    }

    public static void alert_remove(SweetAlertDialog dialog) {
        // Same as removeLoading.
        removeLoading(dialog);
    }

    /** Empty spinners still open a dropdown (with the hint) instead of doing nothing on tap. */
    public static void instantiateMaterialBetterSpinner(Context context, ArrayList<MaterialBetterSpinner> spinners) {
        for (MaterialBetterSpinner spinner : spinners) {
            // Only spinners with no adapter get the empty one; filled spinners and null entries
            // are left alone.
            if (spinner != null && spinner.getAdapter() == null) {
                spinner.setAdapter(getEmptyArrayAdapter(context, ""));
            }
        }
    }

    /** An adapter with the one given line (or none for ""). */
    public static ArrayAdapter<String> getEmptyArrayAdapter(Context context, String text) {
        // A new ArrayList backs the adapter, so items can later be added or cleared.
        ArrayList<String> items = new ArrayList<>();
        if (!nullCheck(text, "").isEmpty()) {
            items.add(text);
        }
        // With "" the adapter starts empty.
        return new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items);
    }

    public static ArrayAdapter<String> setArray(Context context, String[] items) {
        // Backed by the array itself, so adding or removing items through the adapter throws.
        return new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items);
    }

    public static void animation_blow(Context context, View view) {
        // Grows to 115% around the centre and back.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setRepeatMode(Animation.REVERSE);
        // Repeats until the view's animation is cleared, as animation_blow_allround does.
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    public static void animation_blow_once(Context context, View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatMode(Animation.REVERSE);
        // Count 1 with REVERSE plays one grow and one shrink, 300 ms each.
        animation.setRepeatCount(1);
        view.startAnimation(animation);
    }

    /** Pulses the view while on is true; stops it otherwise. */
    public static void animation_blow_allround(boolean on, Context context, View view) {
        if (on) {
            animation_blow(context, view);
        } else {
            // clearAnimation stops any animation on the view, not only the pulse.
            view.clearAnimation();
        }
    }

    public static Animation animation_rotate() {
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        // A full turn per second at constant speed, without end; the caller starts it on a view.
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    public static void animation_flip(View view) {
        // rotationYBy adds to the current rotation, so the view ends 360 degrees on and looks as
        // before.
        view.animate().rotationYBy(360f).setDuration(800).start();
    }

    public static void animation_scale_down(Context context, View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        // setFillAfter holds the view at 90% after the 300 ms run, until another animation
        // replaces it.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public static void animation_come_down(Context context, View view) {
        // Starts the view's height plus 100 px above its place; a view not yet laid out has height
        // 0 and starts 100 px up.
        TranslateAnimation animation = new TranslateAnimation(0, 0, -view.getHeight() - 100, 0);
        animation.setDuration(400);
        // Made visible before the slide so it is drawn while moving in.
        view.setVisibility(View.VISIBLE);
        view.startAnimation(animation);
    }

    public static void animation_go_up(Context context, View view) {
        // Moves up by its height plus 100 px over 400 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -view.getHeight() - 100);
        animation.setDuration(400);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    public static void setImagePadding(Context context, ImageView imageView, int dp) {
        // The same padding on all four sides, converted from dp.
        int px = getPixels(context, dp);
        imageView.setPadding(px, px, px, px);
    }

    /** Lets one card of a row share the width equally with its siblings. */
    public static void setParams(Context context, CardView cardView) {
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Only a LinearLayout parent is handled; other layout params are left unchanged.
        if (params instanceof android.widget.LinearLayout.LayoutParams) {
            android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) params;
            // Width 0 with weight 1 splits the row evenly among siblings that also have weight 1.
            lp.width = 0;
            lp.weight = 1;
            cardView.setLayoutParams(lp);
        }
    }

    /** Shows the badge card with its text and colour, or hides it when there is no text. */
    public static void setBadgeDetails(Activity activity, View badgeCard, View badgeText, String color, String text, String textColor) {
        // Either view missing means nothing changes.
        if (badgeCard == null || badgeText == null) {
            return;
        }
        // Empty or blank text hides the card and leaves its colours as they were.
        if (nullCheck(text, "").trim().isEmpty()) {
            badgeCard.setVisibility(View.GONE);
            return;
        }
        // The text below is read as HTML, so tags such as <b> show as formatting.
        badgeCard.setVisibility(View.VISIBLE);
        ((TextView) badgeText).setText(Html.fromHtml(text));
        // Colours are applied after the text, so a bad colour still leaves the text shown.
        try {
            if (!nullCheck(color, "").isEmpty()) {
                // A CardView takes the colour through setCardBackgroundColor to keep its corners
                // and elevation.
                if (badgeCard instanceof CardView) {
                    ((CardView) badgeCard).setCardBackgroundColor(Color.parseColor(color));
                } else {
                    badgeCard.setBackgroundColor(Color.parseColor(color));
                }
            }
            if (!nullCheck(textColor, "").isEmpty()) {
                ((TextView) badgeText).setTextColor(Color.parseColor(textColor));
            }
        } catch (IllegalArgumentException e) {
            // A colour Color.parseColor cannot read is only logged; any colour already set stays.
            logE(TAG, e);
        }
    }

    public static void showImageTextLayout(ImageView imageView, TextView textView, int drawable, int string) {
        // Both int arguments are resource ids: a drawable and a string.
        imageView.setImageResource(drawable);
        imageView.setVisibility(View.VISIBLE);
        textView.setText(string);
        textView.setVisibility(View.VISIBLE);
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // The label names the clip for the system; the text is what gets pasted.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
            // The toast repeats the label followed directly by the text.
            showToast(context, label + text);
        }
    }

    public static void cancelNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes every notification this app has posted.
            manager.cancelAll();
        }
    }

    public static void scroll_to_bottom(final NestedScrollView scrollView) {
        // post defers the scroll until after pending layout, so content just added counts in the
        // height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public static void closeKeyboard(Context context) {
        // Only an Activity has a focused view to take the window token from; any other context
        // does nothing.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // No focused view means the keyboard is left as it is.
            if (view != null && imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // VibrationEffect from Android 8; the older call is used below it; both vibrate 200 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(200);
        }
    }

    /** Makes sure the ride alerts can be heard: the notification stream is raised from silent. */
    public static void setAudioManager(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only a muted notification stream is changed, to half its maximum (3 of 7, say); flag 0
        // shows no volume panel.
        if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION) / 2, 0);
        }
    }

    /** Shares a picture of the view with the given title. */
    public static void shareView(Activity activity, View view, String title) {
        try {
            // Width and height are at least 1 because createBitmap throws on 0, as for a view not
            // yet laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            // The view draws itself into the bitmap as it is on screen now.
            view.draw(new Canvas(bitmap));
            // insertImage saves the picture to the shared gallery and returns its URI as text, or
            // null on failure.
            String path = android.provider.MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title);
            // Without a saved picture only the title text is shared.
            if (path != null) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            }
            // The chooser lets the rider pick the app to share with.
            activity.startActivity(Intent.createChooser(intent, title));
        } catch (Exception e) {
            logE(TAG, e);
        }
    }

    /** Draws the text as a QR code into the image view and returns the bitmap (null on failure). */
    public static Bitmap encodeAsBitmap(ImageView imageView, String text, int width, int height) {
        try {
            // Null hints leave ZXing's default margin and error correction; the matrix may come
            // back a different size than asked.
            BitMatrix matrix = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, width, height, null);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Each matrix cell maps to one pixel: black when set, white otherwise.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            // Stride w, since each row of pixels is exactly the width.
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            // The image view is optional; the bitmap is returned either way.
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
            }
            return bitmap;
        } catch (Exception e) {
            logE(TAG, e);
            // An encoding failure gives null and leaves the image view unchanged.
            return null;
        }
    }

    //==============================================================================================
    // Intents
    //==============================================================================================

    public static void openLink(Context context, String url) {
        // Uri.parse reads the text as given; no scheme is added.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a service or application context open the link.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A URL no installed app can open gives a toast instead of a crash.
            showToast(context, "No app can open " + url);
        }
    }

    public static void call_phonenumber(Context context, String number) {
        // ACTION_DIAL only fills in the dialer, so the rider still presses call and no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nullCheck(number, "").trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callSupport(Activity activity, String number) {
        // Same as call_phonenumber, from an activity.
        call_phonenumber(activity, number);
    }

    /**
     * The home's "Contact us": call (the dialer opens for the number to be typed: the tree names no
     * support number) or mail the support address that the trip history's support mail uses.
     */
    public static void morePopupDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // A transparent window lets the layout draw its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        com.norvebex.littlecabrider.databinding.DialogContactUsBinding contact =
                com.norvebex.littlecabrider.databinding.DialogContactUsBinding.inflate(activity.getLayoutInflater());
        // The titles and support address are set in code over whatever the layout holds.
        contact.txtCallTitle.setText("Call us");
        contact.txtEmailTitle.setText("Email us");
        contact.txtEmailDescription.setText("operations@service.example");
        contact.txtDismiss.setText("Dismiss");
        // no chat target exists in the tree
        contact.llChat.setVisibility(View.GONE);
        // Call dismisses first, then opens the dialer with no number.
        contact.llCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callSupport(activity, "");
            }
        });
        contact.llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:operations@service.example")));
            }
        });
        contact.txtDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Content is set after the handlers, and the dialog is shown at once.
        dialog.setContentView(contact.getRoot());
        dialog.show();
    }

    /** Dials a USSD code; the # is encoded so the dialer keeps it. */
    public static void dialUSSD(Activity activity, String ussd) {
        // Uri.encode turns # into %23; left bare, the part after # would be read as a URI fragment
        // and lost.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(nullCheck(ussd, "").trim())));
        activity.startActivity(intent);
    }

    public static void emailCorporateInquiry(Activity activity, String message) {
        // An empty mailto leaves the recipient for the rider to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Corporate Inquiry");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            showToast(activity, "No email app found");
        }
    }

    /**
     * Registers a receiver for the app's own broadcasts (sendBroadcast below keeps them in the app);
     * from Android 13 on a receiver must say so.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching the receiver.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Below Android 13 the flag does not exist and the plain call is used.
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unRegisterBroadcastReceiver(Activity activity, BroadcastReceiver receiver) {
        try {
            // Unregistering a receiver that was never registered, or twice, throws
            // IllegalArgumentException, logged and ignored here.
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {
            logE(TAG, e);
        }
    }

    public static void sendBroadcast(Context context, Intent intent) {
        // setPackage limits delivery to receivers in this app, which fits the not-exported
        // registration above.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    //==============================================================================================
    // App state
    //==============================================================================================

    public static void removeAllShortcuts(Context context) {
        // Dynamic shortcuts exist from Android 7.1; pinned and manifest shortcuts are not touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            if (manager != null) {
                manager.removeAllDynamicShortcuts();
            }
        }
    }

    /** Keeps the wallets a ride reply offers (read by the invoice screen). */
    public static void storeOrderRideWallets(Context context, JSONObject reply) {
        // A reply without Wallets changes nothing, so earlier stored values stay.
        if (reply == null || !reply.has("Wallets")) {
            return;
        }
        AppPreferences preferences = new AppPreferences(context);
        // The wallets text is stored as sent, without parsing.
        preferences.put_key_value("ythgujt", reply.optString("Wallets", ""));
        // Overwritten together with the wallets, with "" when the reply lacks
        // AllowChangePaymentType.
        preferences.put_key_value("htyhgu", reply.optString("AllowChangePaymentType", ""));
    }

    /** A PIN is set once PINManage has stored one. */
    public static boolean pin_enabled(EncryptedPreferences preferences) {
        // Any non-empty stored value counts as a set PIN; an empty one does not.
        return !nullCheck(preferences.get_key_value_enc("usphgjt123"), "").isEmpty();
    }

    public static boolean is_wallet_mpesa(String walletName) {
        // Case-insensitive: "M-PESA Wallet" and "Mpesa" both match.
        return StringContains(walletName, "mpesa") || StringContains(walletName, "m-pesa");
    }

    /**
     * The payment waiting page (PaymentConfirmationPage): it asks the mobile-money wallet walletID
     * for amount, then waits until the rider's balance holds it. pickupLL goes along as the page reads it.
     */
    public static void openPaymentWaitingPage(Activity activity, String walletID, String pickupLL, double amount) {
        Intent intent = new Intent(activity, com.norvebex.littlecabrider.PaymentConfirmationPage.class);
        intent.putExtra("MPesaWalletID", walletID);
        intent.putExtra("pickupLL", pickupLL);
        // The currency comes from the store at launch time, not from the caller.
        intent.putExtra("currency", new AppPreferences(activity).getStarboyUserCurrency());
        // A double extra, so the page must read it with getDoubleExtra.
        intent.putExtra("passed_amount", amount);
        activity.startActivity(intent);
    }

    /** The drawable (as its id in text, which the wallet rows read as a resource) for a voucher category. */
    public static String getCorporateWalletIcon(String title) {
        // Substring match, so "Fast Food" gets the food icon; food wins when a title names both.
        String category = nullCheck(title, "").trim().toLowerCase(Locale.ROOT);
        // The id is turned into decimal text with "" +.
        if (category.contains("food")) {
            return "" + R.drawable.food_default;
        } else if (category.contains("airtime")) {
            return "" + R.drawable.icon_little_life_airtime;
        }
        // Any other category, and null, gets the wallet icon.
        return "" + R.drawable.icon_wallet;
    }

    /** The stored corporate (from the corporate list) whose id matches, or null. */
    public static JSONObject getCorporateDetails(Context context, String corporateID) {
        try {
            // The whole stored array is parsed on every call; a value that is not a JSON array
            // lands in the catch.
            JSONArray corporates = new JSONArray(new EncryptedPreferences(context).getCorporateArray());
            for (int i = 0; i < corporates.length(); i++) {
                JSONObject corporate = corporates.getJSONObject(i);
                // Ids compare ignoring case, and the first match wins.
                if (corporate.optString("CorporateID").equalsIgnoreCase(corporateID)) {
                    return corporate;
                }
            }
        } catch (Exception e) {
            // A parse failure gives null, the same as no match.
            logE(TAG, e);
        }
        return null;
    }

    /** The skipped drivers as "a,b,c". */
    public static String getDriversSkipped(ArrayList<?> drivers) {
        // Empty or null lists give "".
        StringBuilder sb = new StringBuilder();
        if (drivers != null) {
            for (Object driver : drivers) {
                // Commas go between elements with no spaces; each element prints with its
                // toString.
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(driver);
            }
        }
        return sb.toString();
    }

    //==============================================================================================
    // Popups and sheets (layouts: dialog_popup_title_message, dialog_bottomsheet_add_value)
    //==============================================================================================

    /**
     * The title/message popup: a numeric image is a drawable id, any other non-empty image a URL
     * (Glide). With no action only Close shows; "Okay" hides Close. The action (and Close) dismiss
     * the popup; when given, liveAction receives true for the action and false for Close.
     */
    private static Dialog popup(final Activity activity, String image, String title, String message, String action,
                                final MutableLiveData<Boolean> liveAction) {
        // Nulls become "" so the checks below only test for empty.
        image = nullCheck(image, "");
        message = nullCheck(message, "");
        action = nullCheck(action, "");

        // A new dialog on every call; callers that keep the returned one can dismiss it later.
        final Dialog popupDialog = new Dialog(activity);
        // Must come before the content is set, or the window rejects the feature.
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (popupDialog.getWindow() != null) {
            // A transparent window lets the layout's own background show.
            popupDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Inflated with no parent; the dialog sizes the root.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_popup_title_message, null);
        ImageView imgPopup = view.findViewById(R.id.imgPopup);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        TextView txtAction = view.findViewById(R.id.txtAction);
        TextView txtClose = view.findViewById(R.id.txtClose);
        // imgClose is a plain View, so any clickable view in the layout works.
        View imgClose = view.findViewById(R.id.imgClose);

        // Every popup logs an analytics event named "popup_" plus its raw title.
        sendFirebaseEvent(activity, "popup_" + nullCheck(title, ""));

        // No image hides the image view.
        if (image.isEmpty()) {
            imgPopup.setVisibility(View.GONE);
        } else if (stringIsNumber_OnlyPositives(image)) {
            // Anything else non-empty goes to Glide as a URL or path.
            imgPopup.setImageResource(Integer.parseInt(image));
        } else {
            Glide.with(activity).load(image).into(imgPopup);
        }
        // The title is read as HTML; a null title shows nothing.
        txtTitle.setText(Html.fromHtml(nullCheck(title, "")));
        if (message.isEmpty()) {
            txtMessage.setVisibility(View.GONE);
        } else {
            txtMessage.setText(Html.fromHtml(message));
        }
        // No action hides the action button and leaves Close.
        if (action.isEmpty()) {
            txtAction.setVisibility(View.GONE);
        } else {
            txtAction.setText(action);
            // "Okay" in any case hides the Close text; imgClose still closes.
            if (action.equalsIgnoreCase("Okay")) {
                txtClose.setVisibility(View.GONE);
            }
        }
        // Close paths dismiss, then send false; a null liveAction is skipped.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                if (liveAction != null) {
                    liveAction.setValue(false);
                }
            }
        };
        // The text and the image close buttons share one handler.
        txtClose.setOnClickListener(close);
        imgClose.setOnClickListener(close);
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupDialog.dismiss();
                if (liveAction != null) {
                    liveAction.setValue(true);
                }
            }
        });
        popupDialog.setContentView(view);
        // On a finishing activity the dialog is built and returned but not shown.
        if (!activity.isFinishing()) {
            popupDialog.show();
        }
        // Returned even when unshown, so callers can dismiss it the same way.
        return popupDialog;
    }

    /**
     * No live answer; the buttons only close.
     */
    public static void showPopMenuTitleMessage(Activity activity, String image, String title, String message, String action) {
        popup(activity, image, title, message, action, null);
    }

    /**
     * Answers true for the action and false for either close button.
     */
    public static void showPopMenuTitleMessage(Activity activity, String image, String title, String message, String action,
                                               MutableLiveData<Boolean> liveAction) {
        popup(activity, image, title, message, action, liveAction);
    }

    /** Replaces an open popup with a new one whose button answers through live (true = proceed). */
    public static Dialog showLivePopUp(Dialog oldDialog, Activity activity, String image, String title, String message,
                                       String button, MutableLiveData<Boolean> live) {
        // Only a showing old dialog is dismissed; the new one is built either way.
        if (oldDialog != null && oldDialog.isShowing()) {
            oldDialog.dismiss();
        }
        return popup(activity, image, title, message, button, live);
    }

    public static Dialog showStarboyPopup(Activity activity, String image, String title, String message, String action) {
        // Only null becomes "Okay": an empty action still gives no action button, and only Close
        // shows.
        return popup(activity, image, title, message, nullCheck(action, "Okay"), null);
    }

    public static void showNotificationPopup(Activity activity, NotificationPopUpModel model) {
        // Built with no image; the model's bitmap is set afterwards.
        Dialog dialog = popup(activity, "", model.title, model.message, model.show_button_main ? "Okay" : "", null);
        ImageView imgPopup = dialog.findViewById(R.id.imgPopup);
        // A null bitmap leaves the image view hidden.
        if (model.image != null) {
            imgPopup.setVisibility(View.VISIBLE);
            imgPopup.setImageBitmap(model.image);
        }
        // Set after popup, so the model's flag overrides the hiding done for "Okay".
        dialog.findViewById(R.id.txtClose).setVisibility(model.show_button_dismiss ? View.VISIBLE : View.GONE);
    }

    /** Shows the screen's "not found" block (llNotFound) with an image and an HTML message. */
    public static void notFoundViewAdd(Activity activity, int drawable, String html) {
        // Each view is looked up in the current activity's layout.
        View llNotFound = activity.findViewById(R.id.llNotFound);
        ImageView imgNotFound = activity.findViewById(R.id.imgNotFound);
        TextView txtNotFoundMessage = activity.findViewById(R.id.txtNotFoundMessage);
        // A screen without llNotFound only logs; the other views are not touched.
        if (llNotFound == null) {
            log("notFoundViewAdd", "no llNotFound on " + activity.getClass().getSimpleName());
            return;
        }
        llNotFound.setVisibility(View.VISIBLE);
        if (txtNotFoundMessage != null) {
            txtNotFoundMessage.setText(Html.fromHtml(nullCheck(html, "")));
        }
        // drawable 0 keeps whatever image the view already has.
        if (imgNotFound != null && drawable != 0) {
            imgNotFound.setImageResource(drawable);
        }
    }

    /**
     * Hides llNotFound when the screen has one.
     */
    public static void notFoundViewRemove(Activity activity) {
        View llNotFound = activity.findViewById(R.id.llNotFound);
        if (llNotFound != null) {
            llNotFound.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses only a showing sheet; null is ignored.
     */
    public static void removeBottomSheetDialog(BottomSheetDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * The trip feedback sheet: a title, a subtitle and one row per question of feedback (FeedbackID,
     * Title, Description, Icon and its answer Buttons[].ButtonText), shown by AdapterLists for the
     * screen that asks (home, or the trip screen). The answers the rider taps collect in that
     * screen's jsonArrayFeedbackAnswers; Okay sends them (the trip screen's FEEDBACK_ANSWERS).
     */
    public static BottomSheetDialog showBottomSheetFeedback(final MainHomeScreenNew home, final TF_Starboy tf,
                                                            final TF_Starboy tfHuawei, String title, String subtitle,
                                                            JSONArray feedback) {
        // The first non-null of home, tf and tfHuawei hosts the sheet, so at least one must be
        // given.
        final Activity activity = home != null ? (Activity) home : tf != null ? tf : tfHuawei;
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        final DialogBottomsheetQuickFeedbackBinding binding = DialogBottomsheetQuickFeedbackBinding.inflate(activity.getLayoutInflater());
        binding.txtTitle.setText(Html.fromHtml(nullCheck(title, "")));
        binding.txtMessage.setText(Html.fromHtml(nullCheck(subtitle, "")));
        // The progress bar shows only after Okay on a trip screen.
        binding.cardProgressBar.setVisibility(View.GONE);
        List<com.norvebex.littlecabrider.restaurants.utils.UniversalList> questions = new ArrayList<>();
        // Null feedback gives an empty list; entries that are not objects are skipped.
        for (int i = 0; feedback != null && i < feedback.length(); i++) {
            JSONObject q = feedback.optJSONObject(i);
            if (q == null) {
                continue;
            }
            com.norvebex.littlecabrider.restaurants.utils.UniversalList row = new com.norvebex.littlecabrider.restaurants.utils.UniversalList();
            row.unique_id = q.optString("FeedbackID");
            row.title = q.optString("Title");
            row.desc = q.optString("Description");
            row.logo = q.optString("Icon");
            // Missing Buttons leaves jsonArray null for that row.
            row.jsonArray = q.optJSONArray("Buttons");
            questions.add(row);
        }
        binding.reclFeedBack.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // All three screens are handed on, so the adapter stores answers on whichever is set.
        binding.reclFeedBack.setAdapter(new AdapterLists(home, tf, tfHuawei, questions));
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes; answers already tapped stay in the screen's array.
                dialog.dismiss();
            }
        });
        binding.txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Okay on home has no trip screen to send through, so it only closes the sheet.
                TF_Starboy trip = tf != null ? tf : tfHuawei;
                if (trip == null) {
                    dialog.dismiss();
                    return;
                }
                // The proceed button gives way to a progress bar and the sheet stays open while
                // the answers go out.
                binding.cardProceed.setVisibility(View.GONE);
                binding.cardProgressBar.setVisibility(View.VISIBLE);
                trip.submitTripFeedbackQuestions();
            }
        });
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    /**
     * A bottom sheet asking for one value. OK with an empty value shows error; otherwise the value
     * is written to the text view and posted to live.
     */
    private static BottomSheetDialog valueSheet(final Activity activity, String inputType, String value, final TextView textView,
                                                String title, String hint, final String error,
                                                final MutableLiveData<String> live) {
        // A new sheet per call.
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_bottomsheet_add_value, null);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtMessage = view.findViewById(R.id.txtMessage);
        final EditText edtValue = view.findViewById(R.id.edtValue);
        final TextView txtError = view.findViewById(R.id.txtError);
        TextView txtOkay = view.findViewById(R.id.txtOkay);
        // The spinner and progress bar parts of the layout are hidden for a single value.
        view.findViewById(R.id.llSpinner).setVisibility(View.GONE);
        view.findViewById(R.id.cardProgressBar).setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        txtTitle.setText(Html.fromHtml(nullCheck(title, "")));
        txtMessage.setText(nullCheck(hint, ""));
        edtValue.setHint(nullCheck(hint, ""));
        // "number" allows digits and a decimal point, but no sign.
        if ("number".equalsIgnoreCase(inputType)) {
            edtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // A null value prefills the field with the text view's current text.
        String current = nullCheck(value, textView == null ? "" : textView.getText().toString());
        edtValue.setText(current);
        // Only txtOkay submits; the card around it gets no handler.
        view.findViewById(R.id.cardProceed).setOnClickListener(null);
        txtOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String entered = edtValue.getText().toString().trim();
                // Trimmed before the check, so spaces alone count as empty and keep the sheet
                // open.
                if (entered.isEmpty()) {
                    // A null error shows an empty line.
                    txtError.setText(nullCheck(error, "").trim());
                    txtError.setVisibility(View.VISIBLE);
                    return;
                }
                // The trimmed value goes to the text view, then to live.
                if (textView != null) {
                    textView.setText(entered);
                }
                if (live != null) {
                    live.setValue(entered);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public static void selectValuePopupLive(Activity activity, TextView textView, String title, String error,
                                            MutableLiveData<String> live) {
        // Text input with no hint, prefilled from the text view.
        valueSheet(activity, "text", null, textView, title, "", error, live);
    }

    /**
     * Asks for one value in a popup (dialog_add_value), the way GoogleZxingScanner asks for a
     * code: "Set the <title>", required, written into the spinner (or else the text view). A
     * "number" type takes decimals; with data items the value is picked from the list instead.
     */
    public static void selectValuePopup(final Activity activity, final String inputType, final TextView txtValue,
                                        final MaterialBetterSpinner edtValue, final String title, String description,
                                        final String[] dataItems, final Long decimals, final Long maxDecimals) {
        // A non-empty list shows only the title and items; the typed-entry dialog below is
        // skipped.
        if (dataItems != null && dataItems.length > 0) {
            new AlertDialog.Builder(activity)
                    .setTitle("Select the " + title)
                    .setItems(dataItems, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The picked item is trimmed before it is written.
                            setSelectedValue(txtValue, edtValue, dataItems[which].trim());
                        }
                    }).show();
            return;
        }
        // A plain dialog for a typed value when there is no list.
        final Dialog dialog = new Dialog(activity);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View content = activity.getLayoutInflater().inflate(R.layout.dialog_add_value, null);
        TextView txtTitle = content.findViewById(R.id.txtTitle);
        TextView txtMessage = content.findViewById(R.id.txtMessage);
        final EditText edtReason = content.findViewById(R.id.edtReason);
        TextView txtClose = content.findViewById(R.id.txtClose);
        TextView txtAction = content.findViewById(R.id.txtAction);
        final TextView txtError = content.findViewById(R.id.txtError);

        txtTitle.setText("Set the " + title);
        txtMessage.setText(nullCheck(description, ""));
        edtReason.setHint("Enter the " + title);
        if ("number".equalsIgnoreCase(inputType)) {
            // Decimals are allowed only when decimals is above 0; no sign either way.
            edtReason.setInputType(InputType.TYPE_CLASS_NUMBER
                    | (decimals != null && decimals > 0 ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        } else {
            edtReason.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        txtAction.setText("Set " + title);
        txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = edtReason.getText().toString().trim();
                // Trimmed first; empty marks the field and the line below as required, and the
                // dialog stays open.
                if (value.isEmpty()) {
                    edtReason.setError("* Required");
                    txtError.setText("* Required");
                    return;
                }
                // Dismissed before the value is written.
                dialog.dismiss();
                setSelectedValue(txtValue, edtValue, value);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(content);
        dialog.show();
    }

    private static void setSelectedValue(TextView txtValue, MaterialBetterSpinner edtValue, String value) {
        // The spinner wins when both are given; with neither the value is dropped.
        if (edtValue != null) {
            edtValue.setText(value);
        } else if (txtValue != null) {
            txtValue.setText(value);
        }
    }

    /** A date picker between min and max (0 = no limit); the day chosen is written as yyyy-MM-dd. */
    public static void showDatePicker(Activity activity, String type, long minDate, long maxDate,
                                      final MutableLiveData<String> live, final TextView textView) {
        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog picker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar chosen = Calendar.getInstance();
                // month is zero-based as in Calendar, so it goes to set unchanged; the current
                // time of day stays but is not formatted.
                chosen.set(year, month, day);
                // English digits whatever the device language.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(chosen.getTime());
                if (textView != null) {
                    textView.setText(date);
                }
                if (live != null) {
                    live.setValue(date);
                }
            }
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        // 0 or less leaves that end open; both bounds are epoch milliseconds.
        if (minDate > 0) {
            picker.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            picker.getDatePicker().setMaxDate(maxDate);
        }
        picker.show();
    }

    //==============================================================================================
    // Navigation
    //==============================================================================================

    /**
     * The screen a module id (AppConstants.Module names, the home tiles' ModuleID, a deep link's
     * first path segment) opens, or null when no such screen is in the app yet.
     */
    private static Class<?> moduleScreen(String moduleID) {
        // Trimmed and upper-cased, so "orderFood" and " ORDERFOOD " match the same case; several
        // aliases share one screen.
        switch (nullCheck(moduleID, "").trim().toUpperCase(Locale.ROOT)) {
            case "LITTLECHARTER":
            case "CHARTERPAYMENTSCREEN":
                return com.norvebex.littlecabrider.charter.CharterActivity.class;
            case "LITTLEHELPER":
                return com.norvebex.littlecabrider.parapet.parapetActivity.ParapetActivity.class;
            case "AIRTIME":
            case "BUYAIRTIME":
                return AirtimeActivity.class;
            case "WALLETFAMILY":
            case "FAMILYWALLET":
                return ListFamilyMembers.class;
            case "SPLITBILL":
                return SplitBill.class;
            case "GIFTPROMO":
                return Step1_GiftAPromo.class;
            case "PAYBILLS":
                return Paybills.class;
            case "ORDERFOOD":
            case "ORDERSUPERMARKET":
            case "ORDERGROCERIES":
            case "ORDERDRINKS":
            case "ORDERMEDICINE":
            case "ORDERCAKES":
            case "ORDERGAS":
            case "ORDERELECTRONICS":
            case "ORDERBIDCO":
            case "GIFTS":
                return com.norvebex.littlecabrider.restaurants.Step1_Restaurants.class;
            case "MOVIES":
                return com.norvebex.littlecabrider.movies.Step1_Cinemas.class;
            case "EVENTS":
                return com.norvebex.littlecabrider.events.Events.class;
            case "CORPORATEVOUCHERS":
                return com.norvebex.littlecabrider.corporatevouchers.RequestCorporateVoucher.class;
            case "EBIKE":
            case "RENTAL":
            case "RENTALS":
                return com.norvebex.littlecabrider.ebike.EBikeRental.class;
            case "WALLET":
                return com.norvebex.littlecabrider.umi.Step1_Umi.class;
            case "CREDITINFO":
                return com.norvebex.littlecabrider.creditinfo.views.CreditInfoLandingActivity.class;
            case "SENDMONEY":
                return com.norvebex.littlecabrider.SendToBank.class;
            case "PAYMERCHANTS":
                return com.norvebex.littlecabrider.umi.MerchantPaymentActivity.class;
            case "RADIO":
                return com.norvebex.littlecabrider.radio.views.RadioStationsActivity.class;
            case "MYPROFILE":
                return com.norvebex.littlecabrider.PA2.class;
            case "RIDEHISTORY":
                return com.norvebex.littlecabrider.HA.class;
            case "MANAGEPIN":
                return com.norvebex.littlecabrider.PINManage.class;
            case "SHUTTLEBOOKINGS":
                return com.norvebex.littlecabrider.shuttle.ShuttleBookingsActivity.class;
            case "CORPORATESHUTTLE":
                return com.norvebex.littlecabrider.shuttle.ShuttleActivity.class;
            case "ORDERRIDE":
                return com.norvebex.littlecabrider.HSStarboyNew.class;
            case "FLYSAVE":
                return com.norvebex.littlecabrider.AirportTransferActivity.class;
            case "CLUBHOP":
                return com.norvebex.littlecabrider.club_hopping.ClubHopping.class;
            case "VISITTEST":
                return com.norvebex.littlecabrider.covid_test.activities.CovidTest.class;
            case "LITTLECARE":
                return com.norvebex.littlecabrider.doctors.Step1_Categories.class;
            case "ATTENDANCE":
                return com.norvebex.littlecabrider._app.features.smartattendance.ui.StudentCoursesActivity.class;
            case "MYLEAVE":
                return com.norvebex.littlecabrider.StaffTasksList.class;
            case "LOGISTICS":
                return com.norvebex.littlecabrider.logistics.views.LandingPageActivity.class;
            case "QUICKPAIR":
                return com.norvebex.littlecabrider.QuickPair.class;
            default:
                // Unknown ids give null; the callers then try urlToOpen.
                return null;
        }
    }

    /** The screen a signed-in rider lands on. */
    public static Class<?> chooseMainScreen(Context context) {
        // Returns the same screen whatever the context.
        return com.norvebex.littlecabrider.superapp.MainHomeScreenNew.class;
    }

    /**
     * The ride screen to go back to after a ride step: the ride request screen (HSStarboyNew), which
     * finds the rider's trip in progress (CHECKFORTRIP_V2) and opens its trip screen.
     */
    public static Intent getRideScreenIntent(Context context) {
        // Only the screen is set; it finds the trip itself.
        return new Intent(context, com.norvebex.littlecabrider.HSStarboyNew.class);
    }

    private static Intent screenIntent(Context context, Class<?> target, String moduleType, String moduleID, String title,
                                       String message, String bigImage, String screenToOpenAfter, String parentRestaurantID,
                                       String restaurantID, String productID, String promoCode, String imageType,
                                       String urlToOpen) {
        // Every item field goes along as an extra, even when empty or null.
        Intent intent = new Intent(context, target);
        intent.putExtra("ModuleType", moduleType);
        // The module id goes out under two spellings, so screens reading either key find it.
        intent.putExtra("ModuleID", moduleID);
        intent.putExtra("MODULEID", moduleID);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("image_url", bigImage);
        intent.putExtra("ScreenToOpen", screenToOpenAfter);
        intent.putExtra("ParentRestaurantID", parentRestaurantID);
        intent.putExtra("RestaurantID", restaurantID);
        // A push's keyID1 arrives here as its RestaurantID (ViewNotificationActivity): CharterActivity reads it as keyID1.
        intent.putExtra("keyID1", restaurantID);
        intent.putExtra("ProductID", productID);
        intent.putExtra("PromoCode", promoCode);
        intent.putExtra("ImageType", imageType);
        intent.putExtra("URLToOpen", urlToOpen);
        // The leave tile (MYLEAVE): any "screen" but tasks or approve is StaffTasksList's leave management.
        if (target == com.norvebex.littlecabrider.StaffTasksList.class) {
            // Set after the shared extras, only for this screen.
            intent.putExtra("screen", "leave");
        }
        return intent;
    }

    /**
     * Opens what a home tile, banner, push or deep link names: a web link (urlToOpen) in the
     * browser, a module's screen with the item's fields as extras (for a result when requestCode
     * is not 0; the caller is finished when finishCaller is set). Returns false when nothing was
     * opened, and the caller then does its own fallback.
     */
    public static boolean screenToOpen(Activity activity, int requestCode, boolean finishCaller, boolean fromMenu,
                                       String moduleType, String screen, String title, String message, String bigImage,
                                       String screenToOpenAfter, String parentRestaurantID, String restaurantID,
                                       String productID, String promoCode, String imageType, String urlToOpen) {
        // Null screen is treated as "".
        String moduleID = nullCheck(screen, "").trim();
        // Only the first path segment is the module id: "ORDERFOOD/123" opens the food screen with
        // ModuleID "ORDERFOOD".
        if (moduleID.contains("/")) {
            moduleID = moduleID.substring(0, moduleID.indexOf('/'));
        }
        log("screenToOpen", ":module:" + moduleType + ":screen:" + screen + ":url:" + urlToOpen);
        // A null target means the id is not a screen of the app.
        Class<?> target = moduleScreen(moduleID);
        if (target == null) {
            // With no screen and no link nothing opens; false comes back and the caller is not
            // finished.
            if (nullCheck(urlToOpen, "").trim().isEmpty()) {
                return false;
            }
            // The trimmed link is opened in whatever app handles it.
            openLink(activity, urlToOpen.trim());
        } else {
            Intent intent = screenIntent(activity, target, moduleType, moduleID, title, message, bigImage, screenToOpenAfter,
                    parentRestaurantID, restaurantID, productID, promoCode, imageType, urlToOpen);
            // A non-zero code delivers the screen's result to this activity's onActivityResult.
            if (requestCode != 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
        }
        // Finishing also follows a web link, not only a screen.
        if (finishCaller) {
            activity.finish();
        }
        return true;
    }

    /** screenToOpen from outside an activity (a service or receiver): the screen opens in a new task. */
    public static boolean screenToOpenOne(Context context, int requestCode, boolean finishCaller, boolean fromMenu,
                                          String moduleType, String screen, String title, String message, String bigImage,
                                          String screenToOpenAfter, String parentRestaurantID, String restaurantID,
                                          String productID, String promoCode, String imageType, String urlToOpen) {
        // An Activity takes the full path above, with requestCode and finishCaller honoured.
        if (context instanceof Activity) {
            return screenToOpen((Activity) context, requestCode, finishCaller, fromMenu, moduleType, screen, title, message,
                    bigImage, screenToOpenAfter, parentRestaurantID, restaurantID, productID, promoCode, imageType, urlToOpen);
        }
        // Same first-segment rule as screenToOpen.
        String moduleID = nullCheck(screen, "").trim();
        if (moduleID.contains("/")) {
            moduleID = moduleID.substring(0, moduleID.indexOf('/'));
        }
        Class<?> target = moduleScreen(moduleID);
        if (target == null) {
            if (nullCheck(urlToOpen, "").trim().isEmpty()) {
                return false;
            }
            // Without an activity there is nothing to finish, so finishCaller plays no part here.
            openLink(context, urlToOpen.trim());
            return true;
        }
        Intent intent = screenIntent(context, target, moduleType, moduleID, title, message, bigImage, screenToOpenAfter,
                parentRestaurantID, restaurantID, productID, promoCode, imageType, urlToOpen);
        // NEW_TASK is needed to start an activity from a context that is not an Activity; no
        // result can come back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the search screen over a list for a result: the list goes in the "data" extra as
     * {"title": ..., "data": [...]}; a bare array is wrapped so, and a title replaces the list's own.
     */
    public static void openUniversalSearch(Activity activity, String json, int requestCode, String title) {
        // Null json becomes "".
        String data = nullCheck(json, "");
        try {
            // A bare array is wrapped as {"data": [...]}, with the title added when one is given.
            if (data.trim().startsWith("[")) {
                JSONObject wrapped = new JSONObject().put("data", new JSONArray(data));
                if (!nullCheck(title, "").isEmpty()) {
                    wrapped.put("title", title);
                }
                data = wrapped.toString();
            } else if (!nullCheck(title, "").isEmpty()) {
                // An object gets its title added or replaced; without a title it is passed as it
                // came.
                data = new JSONObject(data).put("title", title).toString();
            }
        } catch (JSONException e) {
            // Text that is not valid JSON is logged and passed on unchanged.
            logE(TAG, e);
        }
        Intent intent = new Intent(activity, UniversalSearch.class);
        intent.putExtra("data", data);
        // The result comes back to the caller's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    //==============================================================================================
    // Notifications
    //==============================================================================================

    /**
     * Posts the app's notification; a tap opens target with the push's fields as extras (the
     * names ViewNotificationActivity and the home screens read).
     */
    public static void createMainNotification(Context context, String image, String smallImage, String title, String message,
                                              String htmlMessage, String formID, String response, String screenToOpen,
                                              String parentRestaurantID, String restaurantID, String productID,
                                              String promoCode, String keyID1, String keyID2, Class<?> target,
                                              String banner, String actionText) {
        Intent intent = new Intent(context, target);
        // With CLEAR_TOP, a running target and the screens above it are closed before the new one
        // opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("htmlmessage", htmlMessage);
        intent.putExtra("image_url", image);
        intent.putExtra("formid", formID);
        intent.putExtra("response", response);
        intent.putExtra("ScreenToOpen", screenToOpen);
        intent.putExtra("ParentRestaurantID", parentRestaurantID);
        intent.putExtra("RestaurantID", restaurantID);
        intent.putExtra("ProductID", productID);
        intent.putExtra("PromoCode", promoCode);
        intent.putExtra("keyID1", keyID1);
        intent.putExtra("keyID2", keyID2);
        intent.putExtra("banner", banner);
        intent.putExtra("actionbuttontext", actionText);
        // Only a SUPERVISECORPORATEREQUEST push adds app=approved.
        if ("SUPERVISECORPORATEREQUEST".equals(formID)) {
            intent.putExtra("app", "approved");
        }
        // A request code from the clock keeps each notification's PendingIntent apart, so
        // FLAG_UPDATE_CURRENT does not overwrite an earlier one's extras; FLAG_IMMUTABLE is
        // required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // One channel for every notification posted here.
        String channelID = "little_main";
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists changes nothing, so this can run on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelID, "Little", NotificationManager.IMPORTANCE_HIGH));
        }
        // The expanded text is htmlMessage when non-empty, else the plain message, both read as
        // HTML.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(nullCheck(htmlMessage, "").isEmpty() ? nullCheck(message, "") : htmlMessage)))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (!nullCheck(actionText, "").isEmpty()) {
            // The button fires the same PendingIntent as a tap on the body.
            builder.addAction(0, actionText, pendingIntent);
        }
        // % Integer.MAX_VALUE keeps the clock-based id non-negative in an int, and each post gets
        // a new id instead of replacing the last.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), builder.build());
    }

    //==============================================================================================
    // Attendance gates (AdapterTaskLists)
    //==============================================================================================

    /** True when any of the listed (comma or semicolon separated) package names is installed. */
    public static boolean checkBadInstalledApps(Context context, String blockedApps) {
        PackageManager pm = context.getPackageManager();
        // Split on comma, semicolon or pipe: "a.b;c.d|e.f" checks three names.
        for (String name : nullCheck(blockedApps, "").split("[,;|]")) {
            String packageName = name.trim();
            // Blank entries, as from a trailing separator, are skipped.
            if (packageName.isEmpty()) {
                continue;
            }
            try {
                // From Android 11, package visibility rules decide which installed apps this
                // lookup can see.
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // Null or empty lists give false.
        return false;
    }

    /**
     * The corporate project codes with their distance from the rider's location "lat,lng":
     * each entry keeps its fields and gets title ("LocationName (Code)"), locationName,
     * DistanceFromOfficeDouble (metres) and DistanceFromOffice (formatted). The nearest comes
     * first. A text view, when given, lists them.
     */
    public static ArrayList<JSONObject> setupAttendanceCorporateCodes(JSONArray codes, TextView textView, String latLong) {
        ArrayList<JSONObject> list = new ArrayList<>();
        // Null codes give an empty list and leave the text view as it is.
        if (codes == null) {
            return list;
        }
        // An unreadable rider location becomes 0,0, and every distance is then measured from
        // there.
        Location here = getLocationFromString(latLong);
        for (int i = 0; i < codes.length(); i++) {
            JSONObject code = codes.optJSONObject(i);
            if (code == null) {
                continue;
            }
            try {
                // A copy, so the caller's array entries stay unchanged.
                JSONObject entry = new JSONObject(code.toString());
                // LocationName falls back to Title, and LatLong below to LL.
                String locationName = code.optString("LocationName", code.optString("Title", ""));
                String ll = code.optString("LatLong", code.optString("LL", ""));
                // Metres between the rider and this code's office.
                double distance = distanceInMetres(here, getLocationFromString(ll));
                entry.put("locationName", locationName);
                entry.put("title", locationName + " (" + code.optString("Code", "") + ")");
                entry.put("DistanceFromOfficeDouble", distance);
                entry.put("DistanceFromOffice", formatBeautifulNumberDouble(distance));
                // Insertion sort: each entry goes after every entry at the same or a smaller
                // distance.
                int at = 0;
                // Ties keep input order: distances 300, 100, 300 end as 100, 300, 300, the first
                // 300 ahead of the second.
                while (at < list.size() && list.get(at).optDouble("DistanceFromOfficeDouble") <= distance) {
                    at++;
                }
                // Inserted at its sorted place, so the list stays ordered after each code.
                list.add(at, entry);
            } catch (JSONException e) {
                logE(TAG, e);
            }
        }
        // The text view is optional; the list is returned either way.
        if (textView != null) {
            StringBuilder sb = new StringBuilder();
            for (JSONObject entry : list) {
                // The shown distance is metres with two decimals plus " m": 1250.5 shows "1,250.50
                // m".
                sb.append(entry.optString("title")).append(": ").append(entry.optString("DistanceFromOffice")).append(" m\n");
            }
            // Trimmed to drop the last line break, then shown even when the list is empty.
            textView.setText(sb.toString().trim());
            textView.setVisibility(View.VISIBLE);
        }
        return list;
    }
}
