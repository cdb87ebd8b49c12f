/*
 * Collects UI and data helpers that screens call through a Utility built for their Context. Date
 * text goes through the single DATE_TIME_FORMAT pattern. strToDate, stringToCalender and
 * isUpComingDate parse that pattern, while getSystemTime and the parseDate overloads format it and
 * split the result on spaces. showDateTimePicker writes the chosen date and time into an EditText.
 * The user profile is kept as JSON under the Profile preference key, written by setUserModel
 * through putString and read by getUserModel through getString. The dialog helpers keep the last
 * dialog in alertDialog and restyle its buttons after showing it.
 */
package Utilities;

import Models.UserModel;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.game.shooterss.Application;
import in.game.shooterss.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helper bound to one Context for dialogs, toasts, field checks, date strings and preferences. One
 * SimpleDateFormat is shared by the date methods, and that class is not thread-safe, so call these
 * from one thread.
 */
public class Utility {


    /**
     * Single spaces separate date, time and AM/PM marker. Splitting on them therefore puts the
     * dd/MM/yyyy part at index 0 and the hh:mm:ss part at index 1, which the parseDate overloads
     * rely on.
     */
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy hh:mm:ss a";

    public static final String DATE_TIME_FORMAT_FIRESTORE = "dd/MM/yyyy hh:mm:ss";
    public static final String TAG = "Utility";

    public final boolean TESTING = false;

    public final boolean TESTING_PAYMENT = false;
    public final String RUPEE_SYMBOL = "\u20b9 ";

    Context context;
    SimpleDateFormat simpleDateFormat;
    /**
     * date and time carry the picker's choices from the date dialog into the nested time dialog in
     * showDateTimePicker.
     */
    String date = null, time = null;


    public final String GAME_TYPE = "gameType";
    public final String GAME_TYPE_SOLO = "Solo";
    public final String GAME_TYPE_DUO = "Duo";
    public final String GAME_TYPE_SQUAD = "Squad";


    FirebaseUtility firebaseUtility;
    /**
     * Holds the most recently built dialog; each makeAlertDialog call overwrites it.
     */
    AlertDialog alertDialog;
    /**
     * Maps status names to codes: Live is 1, Upcoming is 2 and Played is 3. getKey reads the map
     * in reverse.
     */
    public Map<String, Integer> gamesStatusMap;

    // The message is never logged; only a fixed notice is written.
    public void log(String msg)
    {
        Log.d(context.getClass().getSimpleName(), "app in release mode we do not let you know WTF we are going");
    }

    public Utility(Context context) {
        this.context = context;
        // Default time zone; dateToString formats in UTC on a copy of its own.
        simpleDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
        gamesStatusMap = new HashMap<>();
        gamesStatusMap.put("Live", 1);
        gamesStatusMap.put("Played", 3);
        gamesStatusMap.put("Upcoming", 2);
    }

    /**
     * Linear search over the map entries; the Integer is unboxed, so == compares int values.
     * Example: 2 gives Upcoming, while a code absent from the map, such as 0, falls through to the
     * empty-string return.
     */
    public String getKey(int value) {
        for (String key : gamesStatusMap.keySet()) {
            if (gamesStatusMap.get(key) == value) {
                return key;
            }
        }
        return "";
    }


    /**
     * true means the check failed: the field is empty, and it is then focused and the soft
     * keyboard is requested.
     */
    public boolean basicEditTextValidation(EditText editText) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            editText.requestFocus();
            requestFoucs(editText);
            return true;
        } else
            return false;
    }

    /**
     * Same check as the overload above; when isErrorRequire is set, it also shows the
     * field_required error on the field.
     */
    public boolean basicEditTextValidation(EditText editText, boolean isErrorRequire) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            if (isErrorRequire)
                editText.setError(context.getString(R.string.field_required));
            editText.requestFocus();
            requestFoucs(editText);
            return true;
        } else
            return false;
    }

    /**
     * true means invalid: the text is empty, shorter than 10 characters, or not matching
     * Patterns.PHONE. Example: a 9-digit entry fails on length before the pattern is tried.
     */
    public boolean basicMobileEditTextValidation(EditText editText) {
        String string = editText.getText().toString();
        if (TextUtils.isEmpty(string)) {
            return true;
        } else if (string.length() < 10) {
            return true;
        } else if (Patterns.PHONE.matcher(string).matches()) {
            return false;
        } else
            return true;
    }

    /**
     * true means invalid: the text is empty or does not match Patterns.EMAIL_ADDRESS.
     */
    public boolean basicEmailEditTextValidation(EditText editText) {
        String string = editText.getText().toString();
        if (TextUtils.isEmpty(string)) {
            return true;
        } else if (Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
            return false;
        } else
            return true;
    }

    /**
     * showSoftInput is given no flags (0) and then focus is requested on the field.
     */
    public void requestFoucs(EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(editText,
                        0);
        editText.requestFocus();
    }

    /**
     * Replaces whatever is in R.id.frameLayout and records the transaction on the back stack under
     * the app name, so Back restores the previous fragment.
     */
    public void loadFragment(FragmentManager getSupportFragmentManager, Fragment fragment) {
        getSupportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .addToBackStack(context.getResources().getString(R.string.app_name))
                .commit();
    }

    /**
     * Same replacement, but with no back-stack entry, so Back does not return to the replaced
     * fragment.
     */
    public void loadFragmentWIthOutBackStack(FragmentManager getSupportFragmentManager, Fragment fragment) {
        getSupportFragmentManager
                .beginTransaction()
                .replace(R.id.frameLayout, fragment)
                .commit();
    }

    /**
     * Uses spinner_cust_item for both the closed view and the dropdown rows, and tints the spinner
     * background with bg_color.
     */
    public ArrayAdapter<String> prepareSpinner(Spinner spinner, int resID) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                context, R.layout.spinner_cust_item, context.getResources().getStringArray(resID));

        adapter.setDropDownViewResource(R.layout.spinner_cust_item);

        spinner.setAdapter(adapter);

        spinner.getBackground().setColorFilter(context.getResources().getColor(R.color.bg_color), PorterDuff.Mode.SRC_ATOP);

        return adapter;

    }

    /**
     * Parses with the shared pattern; when the text does not fit, it prints the stack trace and
     * returns null.
     */
    public Date strToDate(String dateString) {
        Date date;
        try {
            date = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    public String gameDateFormat(Date date) {
        // Worked example: the date half yields the dd/MM/yyyy part and the time half yields
        // hh:mm:ss without the AM/PM marker, giving "dd/MM/yyyy at hh:mm:ss".
        return parseDate(date, true, false) + " at " + parseDate(date, false, true);
    }


    public void makeToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void makeToast(String msg, boolean isLenghtlong) {
        if (isLenghtlong)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns versionCode as text; if the package lookup fails, it returns the initial "1".
     */
    public String appVersion() {
        String appVersion="1";
        try
        {

            PackageInfo packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(),0 );

         appVersion = "" + packageInfo.versionCode;
        }

        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

    /**
     * Chains a date dialog into a time dialog, both opened at the current date and time. The
     * EditText is filled only once a time is chosen, so cancelling the time dialog leaves the
     * field unchanged.
     */
    public void showDateTimePicker(final EditText datePickerButton) {


        String dateString = getSystemTime(false);
        final Calendar currentDate = Calendar.getInstance();
        final Calendar[] finalDatePickerDialogCalender = {stringToCalender(dateString)};
        new DatePickerDialog(context, R.style.MyDialogStyle, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                finalDatePickerDialogCalender[0].set(year, monthOfYear, dayOfMonth);
                // The callback's month is zero-based, hence the +1; day and month are not
                // zero-padded.
                Utility.this.date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                Log.d(TAG, "date : " + Utility.this.date);
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        finalDatePickerDialogCalender[0].set(Calendar.HOUR_OF_DAY, hourOfDay);
                        finalDatePickerDialogCalender[0].set(Calendar.MINUTE, minute);

                        String AMPM = "";
                        if (hourOfDay > 11)
                            AMPM = "PM";
                        else
                            AMPM = "AM";

                        // Converts to 12-hour form: 13 becomes "01", while both 0 and 12 become
                        // "12", followed by AM or PM respectively.
                        hourOfDay = hourOfDay > 12 ? hourOfDay - 12 : hourOfDay == 0 ? 12 : hourOfDay;
                        String tempHourOfDay = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                        // Minute is not padded. Worked example: 14:05 becomes hour 2, padded to
                        // "02", giving "02:5:00 PM".
                        time = tempHourOfDay + ":" + minute + ":00 " + AMPM;
                        Log.d(TAG, "time : " + time);
                        datePickerButton.setText(Utility.this.date + " " + time);
                    }
                }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false).show();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DATE)).show();
    }



    /**
     * Starts from the current moment and replaces it with the parsed time; on a parse failure the
     * current date and time is returned.
     */
    public Calendar stringToCalender(String stringToDate) {
        Calendar date = Calendar.getInstance();
        Date d = null;
        try {
            d = simpleDateFormat.parse(stringToDate);
            date.setTime(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d(TAG, stringToDate + " stringToDate : " + d);
        return date;
    }


    /**
     * The output is in UTC, so it differs from getSystemTime's text by the device's offset from
     * UTC.
     */
    public String dateToString(Date datepick) {
        // A copy, so the shared formatter keeps the default zone for the other methods.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.simpleDateFormat.clone();
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        System.out.println(simpleDateFormat.format(datepick));
        Log.d(TAG, "dateToString : " + simpleDateFormat.format(datepick));

        return simpleDateFormat.format(datepick);
    }


    /**
     * Static, so every instance shares it; it uses a 24-hour, year-first pattern in the default
     * time zone.
     */
    public static final SimpleDateFormat fDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public String serverStampParse(Date serverStamp) {
        return fDateTime.format(serverStamp);
    }

    /**
     * Formats the current moment with the shared pattern; with isDateWanted, it returns only the
     * text before the first space, the dd/MM/yyyy part.
     */
    public String getSystemTime(boolean isDateWanted) {
        Date date = new Date();
        String string = simpleDateFormat.format(date);
        Log.d(TAG, "" + isDateWanted + " : getSystemTime : " + string);
        if (isDateWanted)
            return string.split(" ")[0];
        else
            return string;
    }

    /**
     * Same as getSystemTime, but for the given date instead of the current moment.
     */
    public String parseDate(Date date, boolean isDateWanted) {

        String string = simpleDateFormat.format(date);
        Log.d(TAG, "" + isDateWanted + " : getSystemTime : " + string);
        if (isDateWanted) {
            return string.split(" ")[0];
        } else
            return string;
    }

    /**
     * isDateWanted wins over timeWanted. timeWanted alone gives the hh:mm:ss part without the
     * marker, and neither flag gives the full string.
     */
    public String parseDate(Date date, boolean isDateWanted, boolean timeWanted) {

        String string = simpleDateFormat.format(date);
        Log.d(TAG, "" + isDateWanted + " : getSystemTime : " + string);
        if (isDateWanted) {
            return string.split(" ")[0];
        } else if (timeWanted) {
            return string.split(" ")[1];
        } else
            return string;
    }

    /**
     * setCancelable(false) stops Back and outside taps from closing the dialog, so only a button
     * can close it. getButton returns the buttons only once the dialog is shown, so the restyling
     * must follow show.
     */
    public void makeAlertDialog(String title, String message, String positiveButtonText,
                                DialogInterface.OnClickListener positiveButtonOnclickListener,
                                String negativeButtonText) {

        alertDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveButtonOnclickListener)
                .setNegativeButton(negativeButtonText, null)
                .create();

        alertDialog.show();

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor
                (getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor
                (getColor(R.color.black));

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackground(null);

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackground(null);

    }

    /**
     * Adds a neutral button with its own listener; it also shows the dialog before restyling, for
     * the same reason.
     */
    public void makeAlertDialog(String title, String message, String positiveButtonText,
                                DialogInterface.OnClickListener positiveButtonOnclickListener,
                                String neutralButtonText,
                                DialogInterface.OnClickListener neutralButtonOnClickListener,
                                String negativeButtonText) {

        alertDialog = new AlertDialog.Builder(context, R.style.MyDialogStyle)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveButtonOnclickListener)
                .setNeutralButton(neutralButtonText, neutralButtonOnClickListener)
                .setNegativeButton(negativeButtonText, null)
                .create();

        alertDialog.show();

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor
                (getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor
                (getColor(R.color.black));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor
                (getColor(R.color.black));

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setBackground(null);
        alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                .setBackground(null);
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setBackground(null);

    }

    public boolean isNetworkConnected(boolean isErrorWant) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Any active network counts as connected; there is no check that it actually has internet
        // access.
        boolean status = activeNetworkInfo != null;

        if (!status && isErrorWant)
            makeToast(context.getString(R.string.no_internet_message));
        return status;
    }

    /**
     * Reads the JSON stored under Profile. When nothing usable is stored or parsing fails, the
     * exception is logged and null is returned.
     */
    public UserModel getUserModel() {
        Gson gson = new Gson();
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gsonFromBuilder = gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        UserModel packagesData = null;
        try {
            packagesData = gson.fromJson(getString("Profile"), UserModel.class);
            Log.d(TAG, "getProfile : " + packagesData.toString());
        } catch (Exception e) {
            Log.d(TAG, "Exception : " + e.getMessage());
        }

        return packagesData;
    }


    /**
     * profileModel must not be null, since its toString runs before serialising; default Gson
     * settings write it under the key that getUserModel reads.
     */
    public void setUserModel(UserModel profileModel) {
        Gson gson = new Gson();
        Log.d(TAG, "saveProfile getCreatedDate : " + profileModel.toString());
        String jsonString = gson.toJson(profileModel);
        putString("Profile", jsonString);
        Log.d(TAG, "setUserModel : " + jsonString);
    }

    public void putString(String key, String value) {
        // apply commits the preference change asynchronously.
        Application.editor.putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives the empty-string default rather than null.
        String op = Application.sharedPreferences.getString(key, "");
        Log.d(TAG, "key : " + key + " op : " + op);
        return op;
    }

    /**
     * Opens a chooser for a plain-text share; any exception is shown as a toast.
     */
    public void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
            String shareMessage = "", appPackageName = "in.game.shooterss";
            shareMessage = "Interested to play PUBG Tounarments? Want to make some cash out of it?? Try out *SHOOTERS*, an eSports Platform. Join Daily PUBG Matches & Get Rewards on Each Kill you Score. Get Huge Prize on Getting Chicken Dinner. Just Download the *SHOOTERS* Android App & Register and Prove your Skills \n\nDownload Link:https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            context.startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
            makeToast(e.getMessage());
        }

    }


    /**
     * Returns true once the current time is after the parsed start time. Worked example: a start
     * of 10:00:00 AM checked at 10:00:01 AM gives true; an unparseable start leaves false.
     */
    public boolean isUpComingDate(String gameStartingTime) {

        boolean isUpcoming = false;
        Date gameStartingDate = null;
        try {
            gameStartingDate = simpleDateFormat.parse(gameStartingTime);

            // Round-trips the current time through the pattern, which drops milliseconds, so both
            // sides are compared in whole seconds.
            Date systemDate = simpleDateFormat.parse(getSystemTime(false));

            isUpcoming = systemDate.after(gameStartingDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "gameStartingTime : " + gameStartingTime + " status : " + isUpcoming);
        return isUpcoming;
    }

    /**
     * Resolves the colour resource through the Context's resources.
     */
    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    public void setDataToClipBoard(String data) {

        ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text as a plain-text clip with a fixed label, then confirms with a toast.
        ClipData myClip = ClipData.newPlainText("label", data);
        myClipboard.setPrimaryClip(myClip);

        makeToast("Copied to Clipboard !!!");
    }
}
