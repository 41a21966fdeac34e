/*
 * Shows a list of status texts taken from one column of the love table in a bundled SQLite
 * database, with a native ad placed above the list when a network is available. onCreate starts an
 * AdLoader whose listener passes each loaded ad to populateUnifiedNativeAdView and swaps it into
 * the placeholder frame. It then reads the launch intent's extras to choose the column and header
 * text, collects the strings and binds them through StatusAdapter. Each row can copy or share its
 * text. When EditorApplication.isRated is set, the gotocard button or a row tap stores the text in
 * EditorApplication.lastPath and finishes with RESULT_OK carrying the text_2 flag.
 */
package com.velsavel.status.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;

public class ACT_COlLLAGE_STAUS_LIST extends Activity {
    private ListView listView;
    private StatusDatabase dbHelper;
    private SQLiteDatabase database;
    private ArrayList<String> statuses;
    /**
     * Array form of displayList that is handed to StatusAdapter; it is built once in onCreate.
     */
    private String[] statusArray;
    private ArrayList<String> displayList;
    private ImageView copyButton;
    private ImageView shareButton;
    private ImageView gotoCardButton;
    /**
     * Text of the row last acted on, set by a row tap or by a gotocard click.
     */
    private String selectedText;
    /**
     * Copied from the text_1 launch extra (false if absent) and sent back unchanged as text_2 in
     * the result intent.
     */
    private Boolean hasText = false;
    private Cursor cursor;
    /**
     * Index from the gotostatus extra, 0 when absent; it chooses which column of the love table is
     * listed.
     */
    private int category;
    /**
     * Shared by onItemClick and StatusAdapter.getView, which each overwrite it with the TextView
     * of the row they are handling.
     */
    private TextView selectedTextView;
    private Intent launchIntent;

    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad replaces it and
     * again in onDestroy.
     */
    UnifiedNativeAd nativeAd;

    /**
     * Binds each asset view of the inflated ad layout by id, then copies every ad asset into its
     * view. A missing body, call to action, rating or advertiser is hidden with INVISIBLE, so it
     * keeps its layout space. A missing icon uses GONE, so its space collapses. setNativeAd is
     * called only after every asset has been filled in.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);

        // A video callback is attached only when the ad carries video, and it only forwards
        // onVideoEnd to the base implementation.
        VideoController videoController = unifiedNativeAd.getVideoController();
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public final void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }

    /**
     * Back does not simply pop this screen: it starts the categories screen with
     * FLAG_ACTIVITY_CLEAR_TASK and finishes this one.
     */
    @SuppressLint("InlinedApi")
    @Override
    public void onBackPressed() {

        Intent starmaker = new Intent(ACT_COlLLAGE_STAUS_LIST.this, ACT_COlLLAGE_STATUS_CATEGORIES.class);
        starmaker.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(starmaker);
        finish();

    }


    @SuppressLint("CutPasteId")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The title feature has to be requested before setContentView, so both window changes come
        // before super.onCreate and the layout is inflated.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_status_list);
        // Any exception thrown while setting up the ad is caught and ignored, so the list setup
        // below still runs.
        try {

            // Container for the ad; with no network its height is set to 0 before the first layout
            // pass, which collapses it so the list gains the space.
            RelativeLayout ll = (RelativeLayout)findViewById(R.id.adViewarel);
            if (EditorApplication.isNetworkAvailable(getApplicationContext())) {
                MobileAds.initialize(this, this.getResources().getString(R.string.app_id));

                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this,getResources().getString(R.string.admob_native_id));
                // Runs for each ad the loader delivers; the earlier ad is destroyed before the new
                // one takes its place in nativeAd and in the frame.
                adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @SuppressLint("InflateParams")
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Release the previous ad before showing the new one.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        FrameLayout frameLayout =
                                (FrameLayout) findViewById(R.id.fl_adplaceholder);
                        // Inflated without a parent and attached by hand after the frame has been
                        // cleared, so only one ad view is shown at a time.
                        UnifiedNativeAdView adView =
                                (UnifiedNativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_unified_188, null);
                        populateUnifiedNativeAdView(unifiedNativeAd, adView);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }

                });

                // Video ads start muted.
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                videoOptionsBuilder.setStartMuted(true);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                NativeAdOptions.Builder adOptionsBuilder =
                        new NativeAdOptions.Builder();
                adOptionsBuilder.setVideoOptions(videoOptions);

                adLoaderBuilder.withNativeAdOptions(adOptionsBuilder.build());

                // Load failures are ignored, and the placeholder frame stays as it was.
                AdLoader adLoader = adLoaderBuilder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                }).build();


                AdRequest adRequest = new AdRequest.Builder().build();

                adLoader.loadAd(adRequest);

            }
            else{

                ViewGroup.LayoutParams params = ll.getLayoutParams();
                params.height = 0;

            }

        } catch (Exception e) {
        }
        listView = (ListView) findViewById(R.id.pcpe_status_lin_writing_text);

        TextView toptext = (TextView) findViewById(R.id.pcpe_status_textheader);

        // Extras: text_1 gives hasText, gotostatus gives the column index, and category_status is
        // shown as the header text.
        launchIntent = getIntent();
        hasText = launchIntent.getBooleanExtra("text_1", false);
        category = launchIntent.getIntExtra("gotostatus", 0);
        toptext.setText(launchIntent.getStringExtra("category_status"));
        // Building the helper already opens the database, copying Status_love.sqlite out of the
        // assets first if it cannot be opened.
        dbHelper = new StatusDatabase(this, "Status_love.sqlite");
        database = dbHelper.getDatabase();

        int selectedItem = category;

        statuses = new ArrayList<String>();
        // Reads every row of the love table. Each row adds one string, taken from the column of
        // the chosen category.
        cursor = database.rawQuery(" SELECT * FROM love",null);
        cursor.moveToFirst();
        // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the list stays empty.
        if (!cursor.isAfterLast()) {
            do {

                // Each category is stored in its own column, starting at column 1.
                switch(selectedItem){
                    // Category n reads column n + 1 for n from 0 to 12; for example, category 4
                    // reads column 5. Any other value, including a negative one, falls to the
                    // default and reads column 1, as category 0 does.
                    case 0:
                        statuses.add(cursor.getString(1));
                        break;

                    case 1:
                        statuses.add(cursor.getString(2));
                        break;

                    case 2:
                        statuses.add(cursor.getString(3));
                        break;

                    case 3:
                        statuses.add(cursor.getString(4));
                        break;

                    case 4:
                        statuses.add(cursor.getString(5));
                        break;

                    case 5:
                        statuses.add(cursor.getString(6));
                        break;

                    case 6:
                        statuses.add(cursor.getString(7));
                        break;

                    case 7:
                        statuses.add(cursor.getString(8));
                        break;

                    case 8:
                        statuses.add(cursor.getString(9));
                        break;

                    case 9:
                        statuses.add(cursor.getString(10));
                        break;

                    case 10:
                        statuses.add(cursor.getString(11));
                        break;

                    case 11:
                        statuses.add(cursor.getString(12));
                        break;

                    case 12:
                        statuses.add(cursor.getString(13));
                        break;
                    default:
                        statuses.add(cursor.getString(1));
                        break;
                }


            } while (cursor.moveToNext());
        }
        // The cursor is closed once all rows are read; only the collected strings are kept.
        cursor.close();
        displayList = new ArrayList<String>();
        displayList.addAll(statuses);
        // toArray fills the array sized in advance; for example, 30 rows give a 30-element array
        // in row order.
        statusArray = new String[displayList.size()];
        statusArray = displayList.toArray(statusArray);
        listView.setAdapter(new StatusAdapter(this, statusArray));

        // Reads the text back from the tapped row's TextView. Only when EditorApplication.isRated
        // is true does it store that text in lastPath and return RESULT_OK with text_2 set to
        // hasText; otherwise the tap does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent,
                                    final View view, final int position, final long id) {

                selectedTextView = (TextView) view
                        .findViewById(R.id.pcpe_status_write_text);
                selectedText = selectedTextView.getText().toString();

                if(EditorApplication.isRated) {
                    EditorApplication.lastPath = selectedText;
                    Intent intent = new Intent();
                    intent.putExtra("text_2", hasText);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }});

    }

    /**
     * Turns each status string into a row with copy, share and gotocard buttons. Every listener
     * captures items and its own position, so each button acts on the text of its own row.
     */
    public final class StatusAdapter extends BaseAdapter {
        Context context;
        String[] items;

        public StatusAdapter(final Context context, final String[] items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            // One row per status string; an empty array gives an empty list.
            return items.length;
        }

        @Override
        public Object getItem(final int pos) {
            return null;
        }

        @Override
        public long getItemId(final int pos) {
            // The row position doubles as the item id.
            return pos;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, final View convertView,
                            final ViewGroup parent) {
            // A new row is inflated on each call and convertView is not used, so the listeners
            // made here always belong to this call's position.
            View rowView = getLayoutInflater().inflate(
                    R.layout.act_list_adpter, parent, false);
            // Overwrites the activity's selectedTextView with this row's text view.
            selectedTextView = (TextView) rowView
                    .findViewById(R.id.pcpe_status_write_text);

            selectedTextView.setText(items[position]);
            copyButton = (ImageView) rowView.findViewById(R.id.pcpe_status_copy);
            copyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // An empty string is not copied. A non-empty one is put on the clipboard
                    // through the android.text ClipboardManager setText call, and a toast confirms
                    // it.
                    if (items[position].length() != 0) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(items[position]);
                        Toast.makeText(getApplicationContext(),
                                        "Copy Successfully",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });

            shareButton = (ImageView) rowView
                    .findViewById(R.id.pcpe_status_share);
            gotoCardButton = (ImageView) rowView
                    .findViewById(R.id.pcpe_status_gotocard);
            // The gotocard button is hidden unless EditorApplication.isRated is set, and its click
            // handler checks the flag again.
            if (!EditorApplication.isRated) {
                gotoCardButton.setVisibility(View.GONE);
            }
            gotoCardButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Uses the adapter's string rather than the TextView, but otherwise returns
                    // the same result as a row tap.
                    selectedText = items[position];
                    if(EditorApplication.isRated) {
                        EditorApplication.lastPath = selectedText;
                        Intent intent = new Intent();
                        intent.putExtra("text_2", hasText);
                        setResult(RESULT_OK, intent);
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                    }
                }
            });
            // Sends the row's text as plain text through the system chooser, with the app name as
            // the subject.
            shareButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent
                            .putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    getResources().getString(
                                            R.string.app_name));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, items[position]);
                    startActivity(Intent.createChooser(sendIntent, "Share with"));
                }
            });
            return rowView;

        }
    }


    @Override
    protected void onDestroy() {
        // Destroys the last ad shown; any exception from that is ignored, so super.onDestroy still
        // runs.
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
        } catch(Exception e){

        }
        super.onDestroy();
    }
}
