/*
 * Builds form input fields at runtime from a JSON array of question objects, then reads them back
 * as JSON for submission. createFields turns each matching question into an EditText through
 * addEditView. addEditView stores the field's id, tag, extras, hint, counter and required flag as
 * view tags and adds a caption below the field. Each createFields call appends one group list to
 * the caller's list of lists. Select-type fields open a search screen whose result comes back
 * through onActivityResult into the field last clicked, held in selectedEditText. The
 * pickDynamicFieldValues overloads then walk either the groups or the flat arrayEditTexts, build
 * one JSON object per field, mark empty mandatory fields and report whether all were filled.
 */
package com.norvebex.littlecabrider.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvebex.littlecabrider.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// extends AppCompatActivity
public class DynamicFormFields extends AppCompatActivity {
    /**
     * Replaced by a new array at the start of each pickDynamicFieldValues call. It is then filled
     * with value objects built during that call, including some that the call does not return in
     * its result.
     */
    public JSONArray DynamicViewsData = new JSONArray();
    public LinearLayout llParentLayout;
    public RelativeLayout rlParentLayout;
    /**
     * One LayoutParams object is shared by every TextView and EditText created here. Each
     * setMargins call changes it for all views that hold it, which is why each builder sets the
     * same margins again before use.
     */
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Value in pixels, used both for view padding and for the top margin.
     */
    int padding = 35;
    /**
     * Holds every EditText built by addEditView, in creation order and across all createFields
     * calls. The flat pickDynamicFieldValues overload reads this list, while the group overload
     * uses a local list of the same name.
     */
    public ArrayList<EditText> arrayEditTexts = new ArrayList<>();
    /**
     * Set only in createFields, so addEditView and addLabel must run after it for fields to get
     * the regular font.
     */
    Typeface font_normal, font_bold;
    /**
     * The select or date field whose click started the latest picker. onActivityResult writes the
     * chosen title into it, so only the field clicked last receives a result.
     */
    EditText selectedEditText;
    public JSONArray event_tickets = new JSONArray();

    /**
     * Adds a grey TextView that shows the hint text, with no left or bottom padding.
     */
    public void addTextView(LinearLayout linearLayout, String value, String hint) {

        TextView dynamicTextView = new TextView(this);
        dynamicTextView.setHint(hint);
        dynamicTextView.setTextSize(16);
        dynamicTextView.setGravity(Gravity.START);
        dynamicTextView.setPadding(0, padding, padding, 0);
        // This changes the shared lp, so views already laid out with lp get the new margin too.
        lp.setMargins(10, padding, 0, 0);
        dynamicTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.superAppTextGrey));
        dynamicTextView.setLayoutParams(lp);

        linearLayout.addView(dynamicTextView);

    }

    /**
     * Adds a small caption TextView. A null layout, a null label or a label that is blank after
     * trimming adds nothing, so fields without a description get no caption.
     */
    public void addLabel(LinearLayout linearLayout, String label) {
        if (linearLayout != null && label != null && !label.trim().isEmpty()) {

            TextView dynamicTextView = new TextView(this);
            dynamicTextView.setText(label);
            dynamicTextView.setTextSize(12);
            dynamicTextView.setGravity(Gravity.START);
            dynamicTextView.setPadding(25, 10, 0, 20);
            dynamicTextView.setTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDark));
            dynamicTextView.setTypeface(font_normal);

            linearLayout.addView(dynamicTextView);
        }

    }

    /**
     * Creates one EditText, records its metadata as view tags that both pickDynamicFieldValues
     * overloads read back, and appends it to arrayEditTexts and the layout. It then adds the label
     * beneath it and returns the view so createFields can group it. The tag keys are R.string ids
     * because View.setTag(int, Object) needs keys that are resource ids.
     */
    public EditText addEditView(LinearLayout linearLayout, String field_id, String field_tag, String field_extras, String hint, String label, String required, String input_type, String FieldOptions, int position, int field_counter) {
        final ArrayList<EditText> list = new ArrayList();
        EditText dynamicEditText = new EditText(this);
        dynamicEditText.setTag(R.string.field_id, field_id);
        dynamicEditText.setTag(R.string.field_tag, field_tag);
        dynamicEditText.setTag(R.string.field_extras, field_extras);
        dynamicEditText.setTag(R.string.field_hint, hint);
        // Stored as an Integer. The flat pickDynamicFieldValues reads it back through toString and
        // AppUtils2.getInteger to fill TicketID.
        dynamicEditText.setTag(R.string.field_counter, Integer.valueOf(field_counter));
        dynamicEditText.setTag(R.string.field_required, required);
        dynamicEditText.setHint(hint);
        dynamicEditText.setTextSize(16);
        dynamicEditText.setGravity(Gravity.START);
        dynamicEditText.setPadding(padding, padding, padding, padding);
        lp.setMargins(10, padding, 0, 0);

        dynamicEditText.setTextColor(getApplicationContext().getResources().getColor(R.color.black));
        dynamicEditText.setLayoutParams(lp);
        dynamicEditText.setHintTextColor(getApplicationContext().getResources().getColor(R.color.textGreyDark));
        dynamicEditText.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        dynamicEditText.setBackgroundResource(0);
        dynamicEditText.setTypeface(font_normal);

        // This last background call decides the result, so the field ends with the grey stroke
        // drawable despite the reset to 0 above.
        dynamicEditText.setBackgroundDrawable(getApplicationContext().getResources().getDrawable(R.drawable.rectangular_stroke_grey));
        // Plain text is the default, and a null or unmatched input_type keeps it. "number" and
        // "email" match only in lower case after trimming, while the picker types match ignoring
        // case.
        dynamicEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        if (input_type != null) {
            if (input_type.trim().equals("number"))
                dynamicEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            else if (input_type.trim().equals("email"))
                dynamicEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            else if (input_type.trim().equalsIgnoreCase("select")) {
                // The field is not focusable, so a tap raises no keyboard and the click listener
                // opens the picker instead.
                dynamicEditText.setFocusable(false);

                dynamicEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Recorded before launching so onActivityResult knows which field to fill.
                        // Request code 2432 is the one onActivityResult checks.
                        selectedEditText = dynamicEditText;
                        AppUtils2.openUniversalSearch(DynamicFormFields.this, processCommaSeparatedSelect(FieldOptions), 2432, "");
                    }
                });

            } else if (input_type.trim().equalsIgnoreCase("multi-select")) {
                // Handled exactly like "select": the same search screen and request code, and
                // onActivityResult writes back a single title.
                dynamicEditText.setFocusable(false);

                dynamicEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedEditText = dynamicEditText;
                        AppUtils2.openUniversalSearch(DynamicFormFields.this, processCommaSeparatedSelect(FieldOptions), 2432, "");
                    }
                });
            } else if (input_type.trim().equalsIgnoreCase("date")) {
                dynamicEditText.setFocusable(false);

                dynamicEditText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedEditText = dynamicEditText;
                        // The EditText itself is handed to AppUtils2.showDatePicker, so this path
                        // does not go through onActivityResult.
                        AppUtils2.showDatePicker(DynamicFormFields.this, "date", 0L, 0L, null, dynamicEditText);
                    }
                });

            }
        }

        // The field is added before the caption, so the caption sits below it in the layout.
        arrayEditTexts.add(dynamicEditText);
        linearLayout.addView(dynamicEditText);

        addLabel(linearLayout, label);

        list.add(dynamicEditText);
        return dynamicEditText;
    }

    /**
     * Builds the JSON string handed to the search screen: a "title" plus a "data" array with one
     * object per option. Each object uses the trimmed option text as both id and title and fixes
     * the other keys to empty or zero. Options with no comma, including a single option, give
     * "{}". Example: "Red, Blue" splits into "Red" and " Blue", giving ids "Red" and "Blue".
     */
    private String processCommaSeparatedSelect(String options) {
        JSONObject parenrObty = new JSONObject();

        if (!AppUtils2.nullCheck(options, "").isEmpty() && options.contains(",")) {
            try {
                String optionArr[] = options.split(",");
                JSONArray eachOption = new JSONArray();
                for (int i = 0; i < optionArr.length; i++) {
                    // Parts for which nullCheck yields an empty string are skipped. String.split
                    // already drops trailing empty parts, so "A,B," gives two options.
                    if (!AppUtils2.nullCheck(optionArr[i], "").isEmpty()) {
                        JSONObject jObjct = new JSONObject();
                        jObjct.put("id", optionArr[i].trim());
                        jObjct.put("url", "0");
                        jObjct.put("title", optionArr[i].trim());
                        jObjct.put("description", "");
                        jObjct.put("description2", "");
                        jObjct.put("TopupAmount", 0.0);
                        jObjct.put("city", "");
                        jObjct.put("country", "");
                        jObjct.put("other", "");
                        eachOption.put(jObjct);
                    }
                }

                parenrObty.put("title", "Select an option");

                parenrObty.put("data", eachOption);

            } catch (Exception e) {
            }

        }
        return parenrObty.toString();
    }

    /**
     * Walks every group built by createFields and returns {"status", "message", "data"}. status is
     * false when any checked mandatory field is empty, message is always empty, and data holds the
     * collected objects. The DynamicVar arguments are the JSON key names used for id, value, tag
     * and extras. A null or empty team_filter reads all fields; otherwise only fields whose tag
     * equals it are read.
     */
    public JSONObject pickDynamicFieldValues(ArrayList<ArrayList<EditText>> arrayEditTextAll, String DynamicVarFieldID, String DynamicVarFieldValue, String DynamicVarFieldVarTag, String DynamicVarFieldVarExtras, String team_filter, String show_id) {
        JSONObject parentOBJECT = new JSONObject();

        JSONArray jsonParentArray = new JSONArray();
        boolean DynamicFieldsGood = true;

        try {
            DynamicViewsData = new JSONArray();
            // Numbers the groups that produced entries. Example under "ticket": groups with 2, 0
            // and 1 matching fields give TicketID 1 for the first and 2 for the third, because the
            // empty group does not advance the counter.
            int ticket_pos = 1;
            for (int k = 0; k < arrayEditTextAll.size(); k++) {


                ArrayList<EditText> arrayEditTexts = arrayEditTextAll.get(k);

                JSONArray childArray = new JSONArray();


                if (arrayEditTexts != null) {
                    AppUtils2.log("pickDynamicFieldValues", ":arrayEditTexts:size:" + arrayEditTexts.size());


                    for (int i = 0; i < arrayEditTexts.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        EditText dynamicEditText = arrayEditTexts.get(i);
                        // A list may hold null entries, for example from createFields before any
                        // field was made. Such entries yield an empty object that the checks after
                        // this block skip.
                        if (dynamicEditText != null) {
                            String field_id = dynamicEditText
                                    .getTag(R.string.field_id).toString();
                            String field_tag = dynamicEditText
                                    .getTag(R.string.field_tag).toString();
                            String field_extras = dynamicEditText
                                    .getTag(R.string.field_extras).toString();
                            String field_required = dynamicEditText
                                    .getTag(R.string.field_required).toString();
                            String field_hint = dynamicEditText
                                    .getTag(R.string.field_hint).toString();
                            String field_data = dynamicEditText
                                    .getText().toString();

                            jsonObject.put(DynamicVarFieldID, "" + field_id);
                            jsonObject.put(DynamicVarFieldVarTag, "" + field_tag);
                            jsonObject.put(DynamicVarFieldVarExtras, "" + field_extras);
                            jsonObject.put("TicketID", ticket_pos);
                            jsonObject.put("ShowID", show_id);

                            AppUtils2.log("dynamiitems", ":field_id:" + field_id + ":field_tag:" + field_tag + ":field_data:" + field_data);

                            AppUtils2.log("pickDynamicFieldValues", ":if:filter:" + team_filter + ":field_tag:" + field_tag);

                            // With a non-empty filter other than "buyer" or "ticket", a matching
                            // object goes into DynamicViewsData only, never into data, and no
                            // required check runs.
                            if (team_filter != null) {
                                if (!team_filter.isEmpty()) {

                                    if (team_filter.equals(field_tag
                                    )) {
                                        // Only fields whose tag equals the filter get a value key
                                        // here; the has() test after this block relies on that.
                                        jsonObject.put(DynamicVarFieldValue, "" + field_data);
                                        AppUtils2.log("pickDynamicFieldValues", ":if:jsonObject:" + jsonObject);

                                        DynamicViewsData.put(jsonObject);
                                        AppUtils2.log("starboy_tickets", ":else if:child:" + jsonObject);
                                        if (team_filter.equals("buyer")) {
                                            // This is the same object already added to
                                            // DynamicViewsData, so that entry shows TicketID 1 as
                                            // well.
                                            jsonObject.put("TicketID", 1);//set default 1 for buyer fields
                                            // Keeps each buyer field only once across groups. The
                                            // test compares the ids of the entries already
                                            // collected with this id exactly. Fields
                                            // dropped here are not validated again.
                                            if (!containsFieldId(jsonParentArray, DynamicVarFieldID, field_id)) {
                                                jsonParentArray.put(jsonObject);
                                                // A field counts as required only when its flag
                                                // equals "mandatory", ignoring case and surrounding
                                                // spaces. An empty value then sets the error on the
                                                // view, shows a toast and clears the flag. The loop
                                                // continues, so every empty field is marked.
                                                if (!AppUtils2.nullCheck(field_required, "").isEmpty()
                                                        && field_required.trim().equalsIgnoreCase("mandatory")
                                                ) {
                                                    {
                                                        if (field_data.trim().isEmpty()) {
                                                            DynamicFieldsGood = false;
                                                            dynamicEditText.setError("Required");
                                                            AppUtils2.showToast(getApplicationContext(), field_hint + " field is required");
                                                            DynamicFieldsGood = false;
                                                        }
                                                    }
                                                }
                                                AppUtils2.log("starboy_tickets", ":field_id-doesnt-contains:" + field_id + ":jsonParentArray:" + jsonParentArray);
                                            } else {

                                                AppUtils2.log("starboy_tickets", ":field_id-contain:" + field_id + ":filter<>buyer:jsonParentArray:" + jsonParentArray);
                                            }
                                        } else if (team_filter.equals("ticket")) {
                                            // Ticket entries go only to childArray here. They
                                            // reach data through the has() test after this block,
                                            // which adds one copy per field.
                                            childArray.put(jsonObject);

                                            if (!AppUtils2.nullCheck(field_required, "").isEmpty()
                                                    && field_required.trim().equalsIgnoreCase("mandatory")
                                            ) {
                                                {
                                                    if (field_data.trim().isEmpty()) {
                                                        DynamicFieldsGood = false;
                                                        dynamicEditText.setError("Required");
                                                        AppUtils2.showToast(getApplicationContext(), field_hint + " field is required");
                                                        DynamicFieldsGood = false;
                                                    }
                                                }
                                            }
                                        }

                                    }

                                } else {
                                    // An empty filter behaves like the null case below: every
                                    // field is read, added to childArray and data, and checked.
                                    jsonObject.put(DynamicVarFieldValue, "" + field_data);
                                    AppUtils2.log("pickDynamicFieldValues", ":if:jsonObject:" + jsonObject);

                                    DynamicViewsData.put(jsonObject);
                                    AppUtils2.log("starboy_tickets", ":if:child:" + jsonObject);
                                    childArray.put(jsonObject);
                                    jsonParentArray.put(jsonObject);

                                    if (!AppUtils2.nullCheck(field_required, "").isEmpty()
                                            && field_required.trim().equalsIgnoreCase("mandatory")
                                    ) {
                                        {
                                            if (field_data.trim().isEmpty()) {
                                                DynamicFieldsGood = false;
                                                dynamicEditText.setError("Required");
                                                AppUtils2.showToast(getApplicationContext(), field_hint + " field is required");
                                                DynamicFieldsGood = false;
                                            }
                                        }
                                    }
                                }

                            } else {
                                jsonObject.put(DynamicVarFieldValue, "" + field_data);
                                AppUtils2.log("pickDynamicFieldValues", ":if:jsonObject:" + jsonObject);

                                DynamicViewsData.put(jsonObject);
                                AppUtils2.log("starboy_tickets", ":if:child:" + jsonObject);

                                childArray.put(jsonObject);
                                jsonParentArray.put(jsonObject);

                                if (!AppUtils2.nullCheck(field_required, "").isEmpty()
                                        && field_required.trim().equalsIgnoreCase("mandatory")
                                ) {
                                    {
                                        if (field_data.trim().isEmpty()) {
                                            DynamicFieldsGood = false;
                                            dynamicEditText.setError("Required");
                                            AppUtils2.showToast(getApplicationContext(), field_hint + " field is required");
                                            DynamicFieldsGood = false;
                                        }
                                    }
                                }
                            }

                        }

                        // ticket entries are also collected in the parent array
                        if ("buyer".equals(team_filter)) {
                            // Buyer entries were already placed in data by the branch above, so
                            // nothing more is added for them.
                            AppUtils2.log("starboy_tickets", ":ignore here:");
                        } else if (jsonObject.has(DynamicVarFieldValue) && "ticket".equals(team_filter)) {
                            jsonParentArray.put(jsonObject);
                        }

                    }

                    // Buyer fields all share TicketID 1, so the counter never moves for them. For
                    // other filters, a group advances it only when childArray received at least
                    // one entry.
                    if ("buyer".equals(team_filter)) {
                        //ignore childarray
                        AppUtils2.log("starboy_tickets", ":ignore here:");
                    } else if (childArray.length() > 0) {
                        ticket_pos++;
                    }
                }
            }

        } catch (JSONException ex) {
            // A JSONException stops the walk. The result still reports what was collected so far
            // and the status reached.
            AppUtils2.logError("starboy_tickets", ":Exception:" + ex.getMessage());
        }

        try {
            parentOBJECT.put("status", DynamicFieldsGood);

            parentOBJECT.put("message", "");

            parentOBJECT.put("data", jsonParentArray);


        } catch (Exception e) {
            AppUtils2.logError("starboy_tickets", ":Exception:2:" + e.getMessage());
        }
        return parentOBJECT;

    }

    /**
     * Reads every EditText in arrayEditTexts regardless of group and builds one object per field
     * with id, extras, value, TicketID (from the field_counter tag) and ShowID. Each object goes
     * into the caller's buyers or tickets array by its tag; fields tagged neither go only to
     * DynamicViewsData. Returns false if any mandatory field is empty. An exception ends the loop,
     * and the result covers only the fields read before it.
     */
    public boolean pickDynamicFieldValues(String DynamicVarFieldID, String DynamicVarFieldValue, String DynamicVarFieldVarExtras, String show_id, JSONArray buyers, JSONArray tickets) {
        boolean DynamicFieldsGood = true;

        try {
            DynamicViewsData = new JSONArray();
            if (arrayEditTexts != null) {
                AppUtils2.log("pickDynamicFieldValues", ":arrayEditTexts:size:" + arrayEditTexts.size());
                for (int i = 0; i < arrayEditTexts.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    EditText dynamicEditText = arrayEditTexts.get(i);
                    String field_id = dynamicEditText
                            .getTag(R.string.field_id).toString();
                    String field_tag = dynamicEditText
                            .getTag(R.string.field_tag).toString();
                    String field_extras = dynamicEditText
                            .getTag(R.string.field_extras).toString();
                    String field_required = dynamicEditText
                            .getTag(R.string.field_required).toString();
                    String field_hint = dynamicEditText
                            .getTag(R.string.field_hint).toString();
                    int field_counter = AppUtils2.getInteger(dynamicEditText
                            .getTag(R.string.field_counter).toString());

                    String field_data = dynamicEditText
                            .getText().toString();

                    jsonObject.put(DynamicVarFieldID, "" + field_id);
                    jsonObject.put(DynamicVarFieldVarExtras, "" + field_extras);
                    jsonObject.put(DynamicVarFieldValue, "" + field_data);
                    jsonObject.put("TicketID", field_counter);
                    jsonObject.put("ShowID", show_id);

                    DynamicViewsData.put(jsonObject);

                    // The tag match is exact and case-sensitive. The tag comes from the question's
                    // ExtraInfo in createFields.
                    if (field_tag.equals("buyer")) {
                        buyers.put(jsonObject);

                    } else if (field_tag.equals("ticket")) {
                        tickets.put(jsonObject);
                    }


                    if (!AppUtils2.nullCheck(field_required, "").isEmpty()
                            && field_required.trim().equalsIgnoreCase("mandatory")
                    ) {
                        {
                            if (field_data.trim().isEmpty()) {
                                DynamicFieldsGood = false;
                                dynamicEditText.setError("Required");
                                AppUtils2.showToast(getApplicationContext(), field_hint + " field is required");
                                DynamicFieldsGood = false;
                            }
                        }
                    }


                }

            }
        } catch (Exception ex) {
            AppUtils2.logError("pickDynamicFieldValues", ":Exception:" + ex.getMessage());
        }

        AppUtils2.log("pickDynamicFieldValues", ":jsonArray:complete:" + DynamicViewsData);

        return DynamicFieldsGood;

    }


    /**
     * Scans the collected objects in order and skips entries that are not objects. A missing key
     * reads as "" through optString, so such an entry matches only an empty field_id.
     */
    private boolean containsFieldId(JSONArray array, String key, String field_id) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null && field_id.equals(item.optString(key))) {
                return true;
            }
        }
        return false;
    }

    public void addSpinner(LinearLayout linearLayout, String hint, String value) {

        Spinner dynamicSpinner = new Spinner(this);

        linearLayout.addView(dynamicSpinner);
    }

    /**
     * Adds the view to the LinearLayout parent when it is set, otherwise to the RelativeLayout
     * parent, and drops the view when both are null.
     */
    private void addView(View view) {
        if (llParentLayout != null) {
            llParentLayout.addView(view);
        } else {
            if (rlParentLayout != null) {
                rlParentLayout.addView(view);
            }
        }
    }

    /**
     * Loads the fonts, then creates one EditText per question whose ExtraInfo equals tag, or for
     * every question when tag is null or empty. The new fields form one group, which is appended
     * to arrayEditTextAll. Returns true when at least one EditText was made. A null or empty
     * jsonArray adds no group, and an exception stops processing and also adds none.
     */
    public boolean createFields(LinearLayout linearLayout, JSONArray jsonArray, String tag, ArrayList<ArrayList<EditText>> arrayEditTextAll, String label, int counter) {


        // The fonts are loaded again on each call and must be set before addEditView runs so
        // fields use the regular font.
        font_normal = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/montserrat_regular.ttf");
        font_bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/montserrat_bold.ttf");
        boolean nullTicketFound = false;
        if (jsonArray != null) {
            try {
                if (jsonArray.length() > 0) {
                    EditText myEditText = null;

                    ArrayList<EditText> arrayTags = new ArrayList<>();
                    for (int k = 0; k < jsonArray.length(); k++) {
                        JSONObject question = jsonArray.getJSONObject(k);
                        // Missing keys read as "", so a question without ExtraInfo is skipped
                        // whenever tag is non-empty.
                        String FieldID = question.optString("FieldID", "");
                        String FieldText = question.optString("FieldText", "");
                        String FieldType = question.optString("FieldType", "");
                        String FieldRequired = question.optString("FieldRequired", "");
                        String FieldDescription = question.optString("FieldDescription", "");
                        String FieldOptions = question.optString("FieldOptions", "");
                        String ExtraInfo = question.optString("ExtraInfo", "");
                        AppUtils2.log("DynamicFormFields", ":DynamicViews:FieldID" + FieldID + ":FieldText:" + FieldText);
                        if (tag != null) {
                            if (!tag.isEmpty()) {
                                if (tag.equals(ExtraInfo
                                )) {
                                    nullTicketFound = true;
                                    // The argument order maps ExtraInfo to the field tag, label to
                                    // extras, FieldText to the hint, FieldDescription to the
                                    // caption and FieldType to the input type. counter becomes the
                                    // field_counter tag.
                                    myEditText = addEditView(linearLayout, FieldID, ExtraInfo, label, FieldText, FieldDescription, FieldRequired, FieldType, FieldOptions, 0, counter);
                                }
                            } else {
                                nullTicketFound = true;
                                myEditText = addEditView(linearLayout, FieldID, ExtraInfo, label, FieldText, FieldDescription, FieldRequired, FieldType, FieldOptions, 0, counter);
                            }
                        } else {
                            nullTicketFound = true;
                            myEditText = addEditView(linearLayout, FieldID, ExtraInfo, label, FieldText, FieldDescription, FieldRequired, FieldType, FieldOptions, 0, counter);
                        }

                        // This runs for every question. When a question is skipped, myEditText
                        // still holds the last EditText made, or null before the first, so the
                        // group can contain null or repeated entries.
                        arrayTags.add(myEditText);
                    }
                    arrayEditTextAll.add(arrayTags);
                }
            } catch (Exception ex) {
                AppUtils2.logError("DynamicFormFields", ":Exception:" + ex.getMessage());
            }
        }

        return nullTicketFound;
    }

    /**
     * Acts only on request 2432 with RESULT_OK and non-null data. The "data" extra is parsed as
     * JSON and its "title" is written into selectedEditText, clearing any Required error. A
     * missing or unparseable extra throws inside the try and leaves the field unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils2.log("myonActivityResult", ":requestCode:" + requestCode);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2432) {
                try {
                    String strData = data.getStringExtra("data");

                    JSONObject objt = new JSONObject(strData);

                    String text = objt.optString("title", "");
                    if (selectedEditText != null) {
                        selectedEditText.setText(text);
                        selectedEditText.setError(null);
                    }

                } catch (Exception ex) {

                }
            }
        }
    }

    public void setDesign(View view) {
    }
}
