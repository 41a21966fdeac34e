package com.velsavel.loveroo.love.photo.collage.and.photo.editor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds shared state in static fields, plus helpers for Base64 bitmaps, content paths, shuffling
 * and network checks.
 */
public final class EditorApplication extends Application {

    public static String marketSearchUrl = "market://search?q=pub:Sample+Publisher";

    public static Bitmap collageBitmapA;
    public static Bitmap collageBitmapC;
    public static Bitmap collageBitmapD;
    public static String siteUrl = "http://apphost.example/files/";

    public static String pendingText = "";

    public static String marketDetailUrl = "market://details?id=";

    public static String marketDetailUrlPrefix = "market://details?id=";

    public static Bitmap bitmapR;
    public static Bitmap bitmapS;
    public static Bitmap bitmapT;
    public static Bitmap bitmapU;
    public static Bitmap bitmapV;

    public static int imageQuality = 1;

    public static int screenWidth;
    public static int screenHeight;
    public static float scaleFactor;
    public static Boolean collageDone = Boolean.FALSE;
    public static Boolean isPremium = Boolean.FALSE;

    @SuppressLint("SdCardPath")
    public static String shareImageUri = "file:///sdcard/DCIM/share.png";

    public static String selectedIndex = "0";

    public static Boolean isFirstRun = Boolean.TRUE;
    public static String lastPath = null;

    public static String userPhotoFileName = "UPM.jpg";
    public static String maskFileName = "MUS.png";

    /**
     * Install tag
     */
    public static String installTag = "INSTALL";
    public static Boolean isRated = Boolean.FALSE;
    public static int sessionCount = 1;
    /**
     * Permission tag
     */
    public static String permissionTag = "Permision";

    public static Boolean isShared = Boolean.FALSE;
    public static String pendingPath = "";
    public static Bitmap previewBitmap = null;
    public static String outputPath = "";
    public static Boolean isEdited = Boolean.FALSE;
    @SuppressLint("SdCardPath")
    public static String exportImageUri = "file:///sdcard/DCIM/share.png";

    public static String cachedPath = null;

    /** Set when the photo editor is to open on the picture an earlier screen left for it. */
    public static boolean isLoaded = false;

    /** The cascade's photo, as loaded, as last filtered, as shown, and as cut by the mask. */
    public static Bitmap originalBitmap, filteredBitmap, editedBitmap, maskedBitmap;

    /** Set when a screen opens; a cancel from the first screen it starts then closes it too. */
    public static boolean finishOnCancel = false;

    @Override
    public void onCreate() {
        super.onCreate();
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Decode a Base64 encoded bitmap
     *
     * @param input input string to decode
     * @return decoded bitmap
     */
    public static Bitmap decodeBase64Bitmap(String input) {
        Bitmap decodedBitmap;

        try {
            // Flag 0 is Base64.DEFAULT. Bad Base64 throws IllegalArgumentException, and unreadable
            // image bytes make decodeByteArray return null; both cases give null to the caller.
            byte[] decodedBytes = Base64.decode(input, 0);
            decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            return decodedBitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }
/**
   * Get a file path from a Uri by querying its _data column.
   *
   * @param context The context.
   * @param uri     The Uri to query.
   */
    public static String getPathFromUri(Context context, Uri uri) {

        Cursor cursor = null;

        try {

            String[] proj = {MediaStore.Images.Media.DATA};
            // A null cursor, a provider without the column and an empty result all give null. The
            // finally block closes the cursor on every path that opened it.
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(columnIndex);

        } finally {

            if (cursor != null) {
                cursor.close();
            }

        }

    }

    public static String encodeBitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        byte[] encodedBytes = outputStream.toByteArray();

        // DEFAULT flags add line breaks every 76 characters, which decodeBase64Bitmap with flag 0
        // accepts.
        return Base64.encodeToString(encodedBytes, 0);
    }

    public static JSONArray shuffleJsonArray(JSONArray array) throws JSONException {
        // Implementing Fisher–Yates shuffle
        Random rnd = new Random();

        // Walks from the last index down, swapping each element with a random one at or below it.
        // The array is shuffled in place and the same instance is returned.
        for (int i = array.length() - 1; i >= 0; i--) {
            int j = rnd.nextInt(i + 1);
            // Simple swap
            Object object = array.get(j);
            array.put(j, array.get(i));
            array.put(i, object);
        }

        return array;
    }

    public static boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Counts a network that is still connecting as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
