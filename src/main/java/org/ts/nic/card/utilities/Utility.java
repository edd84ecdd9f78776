package org.ts.nic.card.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import org.ts.nic.card.authentication.Login;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Static helpers shared by every screen: server addresses, HTTP calls, alerts, input checks,
 * formatting, dates and image encoding.
 *
 * The alert helpers accept any Context. An Activity (or a wrapper around one, as a Fragment's
 * getContext() is) gets an AlertDialog. Any other context, such as getApplicationContext(), cannot
 * carry a dialog, so it gets a Toast, and navigation then starts the next screen as a new task.
 */
public class Utility {

    /** Debug switch: 1 turns the Log calls gated on it on. The SRO events search box filters only when it is 1. */
    public static int showFlags = 1;
    /** Debug switch for the image-size logs; they are written when it is 0. */
    public static int showLogs = 1;

    /**
     * The back-end address. It is read from the Java system property "card.server" when this
     * class loads, so set that property before the first use; the default is the local stand-in.
     */
    public static String BASE_URL = System.getProperty("card.server", "http://127.0.0.1:8765");

    /**
     * The demo account that LoginTab and the keypad let in without the server: its mobile and
     * mPIN are the system properties "card.demo.mobile" and "card.demo.mpin", none by default, so
     * that every login is checked by the server.
     */
    public static String DEMO_MOBILE = System.getProperty("card.demo.mobile", "");
    public static String DEMO_MPIN = System.getProperty("card.demo.mpin", "");

    // Every address is BASE_URL + "/" + its name. A trailing "/" marks the addresses that callers
    // extend with a value of their own; urleChallan_Payment_GET ends in "?" for its query string.
    public static String url_Version = BASE_URL + "/Version";
    public static String url_LoginAuthenticate = BASE_URL + "/LoginAuthenticate";
    public static String url_Registration = BASE_URL + "/Registration";
    public static String url_MPINVerification = BASE_URL + "/MPINVerification";
    public static String url_ForgotMPIN = BASE_URL + "/ForgotMPIN";
    public static String url_ChangeMPIN = BASE_URL + "/ChangeMPIN";
    public static String url_Feedback = BASE_URL + "/Feedback";
    public static String url_get_Staticts = BASE_URL + "/get_Staticts";
    public static String url_MyBookings = BASE_URL + "/MyBookings";
    public static String url_eChallan_Bookings = BASE_URL + "/eChallan_Bookings/";
    public static String url_CSD_CompanyList = BASE_URL + "/CSD_CompanyList";
    public static String url_eChallan_SROList = BASE_URL + "/eChallan_SROList/";
    public static String url_eChallan_LocalBodyList = BASE_URL + "/eChallan_LocalBodyList/";
    public static String url_SRO_HMR_Details = BASE_URL + "/SRO_HMR_Details/";
    public static String url_DistrictList = BASE_URL + "/DistrictList";
    public static String url_SROListNew = BASE_URL + "/SROListNew";
    public static String url_AgeDocList = BASE_URL + "/AgeDocList";
    public static String url_AddressDocList = BASE_URL + "/AddressDocList";
    public static String url_AvailableSlots = BASE_URL + "/AvailableSlots";
    public static String url_MarriageDetailsSubmit = BASE_URL + "/MarriageDetailsSubmit";
    public static String url_generateOTP = BASE_URL + "/generateOTP";
    public static String url_videDoc = BASE_URL + "/videDoc";
    public static String url_videoUpload = BASE_URL + "/videoUpload";
    public static String url_SRO_PropLoc_PropTagBookingDetails = BASE_URL + "/SRO_PropLoc_PropTagBookingDetails";
    public static String url_SRO_PropLoc_getChallanDetails = BASE_URL + "/SRO_PropLoc_getChallanDetails";
    public static String url_SRO_PropLoc_UploadDetails = BASE_URL + "/SRO_PropLoc_UploadDetails";
    public static String url_SRO_PropLoc_DownloadPropTagDetails = BASE_URL + "/SRO_PropLoc_DownloadPropTagDetails";
    public static String url_SRO_HMR_Images = BASE_URL + "/SRO_HMR_Images";
    public static String url_SRO_SMR_Reference = BASE_URL + "/SRO_SMR_Reference";
    public static String url_SRO_SMR_UploadImages = BASE_URL + "/SRO_SMR_UploadImages";
    public static String urlDocReg_POST = BASE_URL + "/DocReg_POST";
    public static String url_Non_Reg = BASE_URL + "/Non_Reg";
    public static String url_FrankingService = BASE_URL + "/FrankingService";
    public static String url_Consolidated = BASE_URL + "/Consolidated";
    public static String url_StampVendor = BASE_URL + "/StampVendor";
    public static String url_SROList = BASE_URL + "/SROList/";
    public static String urleChallan_Payment_GET = BASE_URL + "/eChallan_Payment_GET?";
    public static String url_eChallann_Status = BASE_URL + "/eChallann_Status";
    public static String url_AddComplaint = BASE_URL + "/AddComplaint";
    public static String url_GetCategoryMaster = BASE_URL + "/GetCategoryMaster";
    public static String url_GetSubCategoryMaster = BASE_URL + "/GetSubCategoryMaster/";
    public static String url_PendingCompliants = BASE_URL + "/PendingCompliants";
    public static String url_CompletedComplaints = BASE_URL + "/CompletedComplaints";
    public static String url_SROWisePendingCompliants = BASE_URL + "/SROWisePendingCompliants/";
    public static String url_SROWiseCompletedComplaints = BASE_URL + "/SROWiseCompletedComplaints/";
    public static String url_TrackComplaint = BASE_URL + "/TrackComplaint/";
    public static String url_repliedComplaints = BASE_URL + "/repliedComplaints";
    public static String url_MandalList = BASE_URL + "/MandalList/";
    public static String url_VillageList = BASE_URL + "/VillageList/";
    public static String url_LocalityList = BASE_URL + "/LocalityList/";
    public static String url_ProhibitedProperties = BASE_URL + "/ProhibitedProperties/";
    public static String url_SROJurisdiction = BASE_URL + "/SROJurisdiction";
    public static String url_FAQList = BASE_URL + "/FAQList";

    private static final String NOT_VALID = "not valid";
    private static final Pattern PATTERN_GENERAL = Pattern.compile("^[a-zA-Z .]*$");
    private static final Pattern PATTERN_ADDRESS = Pattern.compile("^[a-zA-Z0-9 ,./#()&:\\-\\n]*$");
    private static final Pattern PATTERN_LICENSE = Pattern.compile("^[a-zA-Z0-9 /\\-]*$");
    private static final Pattern PATTERN_REFERENCE_NO = Pattern.compile("^[a-zA-Z0-9]*$");
    private static final Pattern PATTERN_MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    private static final Pattern PATTERN_PAN = Pattern.compile("^[A-Z]{5}[0-9]{4}[A-Z]$");
    private static final Pattern PATTERN_AADHAR = Pattern.compile("^[2-9][0-9]{11}$");

    // ------------------------------------------------------------------ network

    /** True when the device has a connected network. Needs ACCESS_NETWORK_STATE. */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Calls the back-end. The address is url, followed by "/" + pathParam when pathParam is not
     * empty. A non-empty json is POSTed as application/json; otherwise the call is a GET.
     *
     * @return the HTTP code, ">>>>", then the body (the error body for codes of 400 and above),
     * e.g. "200>>>>{...}". When the call fails on the way, the code (0 when none was received)
     * is followed by the exception's toString(), e.g. "0>>>>java.net.ConnectException: ...".
     */
    public static String webServiceDoinBackground(String url, String pathParam, String json) {
        int responseCode = 0;
        HttpURLConnection connection = null;
        try {
            String address = url;
            if (pathParam != null && pathParam.length() != 0) {
                address = url + "/" + pathParam;
            }
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setRequestProperty("Accept", "application/json");
            if (json != null && json.length() != 0) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream os = connection.getOutputStream();
                os.write(json.getBytes(StandardCharsets.UTF_8));
                os.flush();
                os.close();
            } else {
                connection.setRequestMethod("GET");
            }
            responseCode = connection.getResponseCode();
            InputStream in = responseCode >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            String body = readStream(in);
            if (showFlags == 1) {
                Log.i("webService", address + " == " + responseCode);
            }
            return responseCode + ">>>>" + body;
        } catch (Exception e) {
            return responseCode + ">>>>" + e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        boolean first = true;
        while ((line = reader.readLine()) != null) {
            if (!first) {
                sb.append("\n");
            }
            sb.append(line);
            first = false;
        }
        reader.close();
        return sb.toString();
    }

    /** The first IPv4 address of the device that is not a loopback address, or "" when none. */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            if (showFlags == 1) Log.i("getIPAddress", e.toString());
        }
        return "";
    }

    /**
     * The Wi-Fi MAC address as "AA:BB:CC:DD:EE:FF". Android 6 and later hide it from apps; then
     * the placeholder "02:00:00:00:00:00" that Android itself reports is returned.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(":");
                    }
                    sb.append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            if (showFlags == 1) Log.i("getMacAddress", e.toString());
        }
        return "02:00:00:00:00:00";
    }

    // ------------------------------------------------------------------ alerts

    /** The Activity behind a context, or null for an application or service context. */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static boolean canShowDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    /** Dialogs and toasts need the main thread; calls from a worker thread are posted to it. */
    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    private static void showToast(Context context, String msg) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
    }

    /** A dialog that only its buttons close, with the info or the alert icon. */
    private static AlertDialog.Builder dialog(Activity activity, String title, String msg, boolean info) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(false)
                .setIcon(info ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
    }

    /** Starts cls from context with flags, then finishes activity if there is one. */
    private static void startAndFinish(Context context, Activity activity, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(flags);
        context.startActivity(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    /** A dialog with one OK button that only closes it; a Toast when there is no Activity. */
    private static void showMessage(final Context context, final String title, final String msg, final boolean info) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                Activity activity = findActivity(context);
                if (!canShowDialog(activity)) {
                    showToast(context, msg);
                    return;
                }
                try {
                    AlertDialog.Builder builder = dialog(activity, title, msg, info);
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } catch (RuntimeException e) {
                    showToast(context, msg);
                }
            }
        });
    }

    public static void getAlertNetNotConneccted(Context context, String title) {
        showMessage(context, title, "Please check your internet connection and try again.", false);
    }

    public static void getAlertMsg_Technical(Context context) {
        showMessage(context, "Alert", "Technical Issue..Please try after some time", false);
    }

    public static void getAlertMsg_Network(Context context) {
        showMessage(context, "Alert", "Your network strength is weak, Please check it..", false);
    }

    public static void getAlertMsgEnter_TechnicalIssue(Context context, String msg) {
        showMessage(context, "Alert", msg, false);
    }

    public static void getAlertMsgEnter_NetworkIssue(Context context, String msg) {
        showMessage(context, "Alert", msg, false);
    }

    public static void getAlertMsg_not_avail(Context context, String msg) {
        showMessage(context, "Info", msg, true);
    }

    public static void getAlert_Info(Context context, String msg) {
        showMessage(context, "Info", msg, true);
    }

    public static void getAlertMsgSelect(Context context, String field) {
        showMessage(context, "Alert", "Please select " + field, false);
    }

    public static void getAlertMsgEnter(Context context, String field) {
        showMessage(context, "Alert", "Please enter " + field, false);
    }

    public static void getAlertImageCapture(Context context, String what) {
        showMessage(context, "Alert", "Please capture " + what, false);
    }

    /** The server's message with an OK button; no navigation. success picks the info icon. */
    public static void get_AlertWithoutClass(Context context, String msg, boolean success) {
        showMessage(context, success ? "Info" : "Alert", msg, success);
    }

    public static void showAlertDialog(Context context, String title, String msg, boolean status) {
        showMessage(context, title, msg, status);
    }

    /**
     * Shows msg; OK starts nextClass with a plain Intent (no extras) and finishes the current
     * Activity. success picks the info icon. Without an Activity the message is a Toast and
     * nextClass is started as a new task.
     */
    public static void get_New_Alert_Info(final Context context, final String msg, final boolean success, final Class<?> nextClass) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                final Activity activity = findActivity(context);
                if (canShowDialog(activity)) {
                    try {
                        AlertDialog.Builder builder = dialog(activity, success ? "Info" : "Alert", msg, success);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startAndFinish(activity, activity, nextClass, 0);
                            }
                        });
                        builder.show();
                        return;
                    } catch (RuntimeException e) {
                        if (showFlags == 1) Log.i("get_New_Alert_Info", e.toString());
                    }
                }
                showToast(context, msg);
                startAndFinish(context, activity, nextClass, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        });
    }

    /**
     * Asks whether to exit. Yes signs out: the mPIN keypad (Login) starts on a cleared task, whatever
     * targetClass the caller hands, and the current Activity finishes; No closes the dialog. Without
     * an Activity there is nothing to confirm on, so Login is started on a cleared task at once.
     */
    public static void callSignOutCustomAlert(final Context context, final Class<?> targetClass) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                final Activity activity = findActivity(context);
                if (canShowDialog(activity)) {
                    try {
                        AlertDialog.Builder builder = dialog(activity, "Exit", "Are you sure you want to exit?", false);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                startAndFinish(activity, activity, Login.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        return;
                    } catch (RuntimeException e) {
                        if (showFlags == 1) Log.i("callSignOutCustomAlert", e.toString());
                    }
                }
                startAndFinish(context, activity, Login.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
        });
    }

    /** Toast text for a reply that could not be parsed; statusCode may be "". */
    public static String jsonExceptionMessage(String statusCode) {
        if (statusCode == null || statusCode.length() == 0 || statusCode.equalsIgnoreCase("null")) {
            return "Invalid response from server, Please try again";
        }
        return "Invalid response from server (status " + statusCode + "), Please try again";
    }

    // ------------------------------------------------------------------ validation

    /** Letters, spaces and dots; "not valid" otherwise. Empty text passes (callers check it apart). */
    public static String validPattern_General(String text) {
        return text != null && PATTERN_GENERAL.matcher(text).matches() ? text : NOT_VALID;
    }

    /** Letters, digits, spaces and , . / # ( ) & : - ; "not valid" otherwise. */
    public static String validPattern_Address(String text) {
        return text != null && PATTERN_ADDRESS.matcher(text).matches() ? text : NOT_VALID;
    }

    /** Letters, digits, spaces, / and - ; "not valid" otherwise. */
    public static String validPattern_License(String text) {
        return text != null && PATTERN_LICENSE.matcher(text).matches() ? text : NOT_VALID;
    }

    /** Letters and digits only; "not valid" otherwise. */
    public static String validPattern_ReferenceNo(String text) {
        return text != null && PATTERN_REFERENCE_NO.matcher(text).matches() ? text : NOT_VALID;
    }

    /** A 10-digit Indian mobile number starting with 6, 7, 8 or 9. */
    public static boolean mobileNoValidator(String mobile) {
        return mobile != null && PATTERN_MOBILE.matcher(mobile).matches();
    }

    public static boolean isValidEmail(String email) {
        return email != null && email.length() != 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** PAN: five capital letters, four digits, one capital letter (e.g. ABCDE1234F). */
    public static boolean isValidPan(String pan) {
        return pan != null && PATTERN_PAN.matcher(pan).matches();
    }

    private static final int[][] VERHOEFF_D = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5},
            {2, 3, 4, 0, 1, 7, 8, 9, 5, 6}, {3, 4, 0, 1, 2, 8, 9, 5, 6, 7},
            {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
            {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3},
            {8, 7, 6, 5, 9, 3, 2, 1, 0, 4}, {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
    private static final int[][] VERHOEFF_P = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4},
            {5, 8, 0, 3, 7, 9, 6, 1, 4, 2}, {8, 9, 1, 6, 0, 4, 3, 5, 2, 7},
            {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
            {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

    /**
     * Aadhaar: 12 digits, the first not 0 or 1, and a valid Verhoeff check digit at the end
     * (e.g. 234567890124).
     */
    public static boolean validateAadharNumber(String aadhar) {
        if (aadhar == null || !PATTERN_AADHAR.matcher(aadhar).matches()) {
            return false;
        }
        int c = 0;
        for (int i = 0; i < aadhar.length(); i++) {
            int digit = aadhar.charAt(aadhar.length() - 1 - i) - '0';
            c = VERHOEFF_D[c][VERHOEFF_P[i % 8][digit]];
        }
        return c == 0;
    }

    /** Closes a reader or stream if there is one, ignoring a failure to close; used on error paths. */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ strings

    /** null and the text "null" (a JSON null read with getString) become ""; never returns null. */
    public static String nullToEmpty(String text) {
        if (text == null || text.equalsIgnoreCase("null")) {
            return "";
        }
        return text;
    }

    /** null, "null" and "" become "-". */
    public static String nullToHyphen(String text) {
        if (text == null || text.equalsIgnoreCase("null") || text.trim().length() == 0) {
            return "-";
        }
        return text;
    }

    /** null and "null" become "" before a value is submitted. */
    public static String validation_NULL(String text) {
        if (text == null || text.equalsIgnoreCase("null")) {
            return "";
        }
        return text;
    }

    /** A mobile number with all but its last four characters shown as X, e.g. XXXXXX3210. */
    public static String maskString(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(i < text.length() - 4 ? 'X' : text.charAt(i));
        }
        return sb.toString();
    }

    /** An e-mail address with its name part masked after the first two characters, e.g. us****@mail.com. */
    public static String maskEmailString(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 0) {
            return maskString(email);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < at; i++) {
            sb.append(i < 2 ? email.charAt(i) : '*');
        }
        return sb.append(email.substring(at)).toString();
    }

    /** The text with its last three characters shown as *. */
    public static String maskLastThreeDigits(String text) {
        if (text == null) {
            return "";
        }
        int keep = Math.max(0, text.length() - 3);
        StringBuilder sb = new StringBuilder(text.substring(0, keep));
        for (int i = keep; i < text.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    /** A number with thousands separators ("1234567" gives "1,234,567"); other text is returned as it is. */
    public static String formatNumWithComma(String number) {
        try {
            return new DecimalFormat("#,##0.##").format(new BigDecimal(number.trim()));
        } catch (Exception e) {
            return number;
        }
    }

    /** Two digits at least: 5 gives "05", 12 gives "12", 1985 gives "1985". */
    public static String pad(int value) {
        if (value >= 10 || value < 0) {
            return String.valueOf(value);
        }
        return "0" + value;
    }

    /** The day of month with two digits. */
    public static String day(int value) {
        return pad(value);
    }

    /** Reverses the parts of a date: "2021-03-05" gives "05-03-2021" (also for "/" separators). */
    public static String reverse_dateConversion(String date) {
        if (date == null) {
            return "";
        }
        String separator = date.contains("-") ? "-" : "/";
        String[] parts = date.split(Pattern.quote(separator));
        if (parts.length != 3) {
            return date;
        }
        return parts[2] + separator + parts[1] + separator + parts[0];
    }

    /** The current date and time, e.g. "05-03-2021 14:07:33". */
    public static String getCurrentDatePaint() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** A new, time-stamped JPEG file path in the shared Pictures folder; the file is not created. */
    public static String getFilename() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return new File(folder, "IMG_" + stamp + ".jpg").getAbsolutePath();
    }

    /** The installed versionName, or "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is above "1.9"): below 0 when
     * installed is older, 0 when equal, above 0 when newer. An empty version (not known yet)
     * compares as equal.
     */
    public static int compareVersions(String installed, String server) {
        if (installed == null || server == null || installed.trim().length() == 0 || server.trim().length() == 0) {
            return 0;
        }
        String[] a = installed.trim().split("\\.");
        String[] b = server.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? versionPart(a[i]) : 0;
            int y = i < b.length ? versionPart(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    /** The number in text, or previous when text is not a number (a lone "." while typing). */
    public static double parseOrKeep(String text, double previous) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return previous;
        }
    }

    private static int versionPart(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A time-based one-time password after RFC 6238: HMAC-SHA1 over the number of 30-second
     * steps since 1970-01-01 UTC (8 bytes, big-endian), dynamic truncation as in RFC 4226, last
     * 6 decimal digits, zero-padded. The key is the UTF-8 bytes of the shared secret, the Java
     * system property "card.totp.secret" (default "12345678901234567890"). The back-end checks a
     * code with the same rule and secret.
     */
    public static String generateTOTP() {
        try {
            String secret = System.getProperty("card.totp.secret", "12345678901234567890");
            long counter = System.currentTimeMillis() / 1000L / 30L;
            byte[] message = new byte[8];
            for (int i = 7; i >= 0; i--) {
                message[i] = (byte) (counter & 0xff);
                counter >>= 8;
            }
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(message);
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ENGLISH, "%06d", binary % 1000000);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The "wadh" value of the PID options for face authentication with e-KYC: Base64 of the
     * SHA-256 of ver + ra + rc + lr + de + pfr = "2.5" + "F" + "Y" + "N" + "N" + "N".
     */
    public static String wadh() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest("2.5FYNNN".getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** A random six-digit number as text, e.g. "482913" (called on an instance). */
    public String generateRandomNumber() {
        return String.valueOf(100000 + new Random().nextInt(900000));
    }

    /** An opaque colour of random, not too light, red, green and blue. */
    public static int getRandomColor() {
        Random random = new Random();
        return Color.argb(255, random.nextInt(200), random.nextInt(200), random.nextInt(200));
    }

    // ------------------------------------------------------------------ numbers and dates

    public static double round(double value, int places) {
        return new BigDecimal(Double.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** d2 minus d1 in milliseconds; negative when d2 is before d1. */
    public static long printDifference(Date d1, Date d2) {
        long difference = d2.getTime() - d1.getTime();
        if (showFlags == 1) Log.i("printDifference", "days: " + difference / (24L * 60 * 60 * 1000));
        return difference;
    }

    /** Whole years from dob to ref, as text (e.g. "25"). */
    public static String getAge(Calendar dob, Calendar ref) {
        int age = ref.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (ref.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                || (ref.get(Calendar.MONTH) == dob.get(Calendar.MONTH) && ref.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    // ------------------------------------------------------------------ images and files

    private static byte[] compress(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(format, quality, bos);
        return bos.toByteArray();
    }

    /** Base64 (no line breaks) of the bitmap as JPEG at quality 80. */
    public static String getBitmapToStr64(Bitmap bitmap) {
        return Base64.encodeToString(compress(bitmap, Bitmap.CompressFormat.JPEG, 80), Base64.NO_WRAP);
    }

    /** Base64 (no line breaks) of the property photo as JPEG at quality 40, the quality its size is checked at. */
    public static String getBitmapToStr64_Property(Bitmap bitmap) {
        return Base64.encodeToString(compress(bitmap, Bitmap.CompressFormat.JPEG, 40), Base64.NO_WRAP);
    }

    /**
     * "<byteCount>test<base64>": the JPEG's size in bytes, the word "test" as separator, then its
     * Base64 (no line breaks). Callers split on "test", so should the Base64 text contain "test"
     * itself the image is encoded again at a slightly lower quality until it does not.
     */
    public static String getBitmapToStr64WithSize(Bitmap bitmap) {
        byte[] bytes = null;
        String encoded = "";
        for (int quality = 80; quality > 0; quality--) {
            bytes = compress(bitmap, Bitmap.CompressFormat.JPEG, quality);
            encoded = Base64.encodeToString(bytes, Base64.NO_WRAP);
            if (!encoded.contains("test")) {
                break;
            }
        }
        return bytes.length + "test" + encoded;
    }

    /** Decodes a picked image. */
    public static Bitmap getBitmapFromURI(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + uri);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** Decodes Base64 image text back to a Bitmap; null when the text holds no image. */
    public static Bitmap getImageFromDb(Context context, String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** Size in MB of the bitmap compressed with the given format and quality. */
    public static double getCompressedBitmapSizeInMB(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        return compress(bitmap, format, quality).length / (1024.0 * 1024.0);
    }

    /** Base64 (no line breaks) of a picked file such as a PDF; "" when it cannot be read. */
    public static String FileConvertToBase64String(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** The size of the file in whole MB (rounded down). */
    public static long calFileSizeMB(String path) {
        return new File(path).length() / (1024 * 1024);
    }
}
