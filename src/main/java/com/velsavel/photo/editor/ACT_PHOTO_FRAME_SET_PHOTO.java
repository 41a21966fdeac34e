/*
 * Runs a single-photo editor screen. A bitmap is taken from the static sourceImage or decoded from
 * the launching intent's URI, scaled to at most the screen width and shown in mainImageView, and
 * stickers and text stickers are placed as StickerView children of the static stickerCanvas above
 * it. Effects from a row and seven seek-bar adjustments are rendered with GPUImage, always from
 * sourceImage; the Effects and Adjust buttons first replace sourceImage with a snapshot of the
 * displayed picture, so new work builds on what is on screen. The int editState decides what the
 * menu's save/done item and the Back key do (0 main screen, 1 text editing, 3 adjustment panel),
 * while editMode picks which of the seven levels the seek bar drives. Saving renders editorLayout
 * through SaveTask into a JPEG, has the media scanner index it and opens the share screen.
 */
package com.velsavel.photo.editor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.velsavel.card.status.cake.GlideImageAdapter;
import com.velsavel.card.status.cake.ItemSelectionListener;
import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.collage.data.EffectData;
import com.velsavel.collage.masks.MaskResources;
import com.velsavel.filter.photo.effects.FilterFactory;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

import me.grantland.widget.AutofitTextView;

/**
 * Extends PermissionActivity, whose requestPermission is used for the storage check in saveImage,
 * and implements ItemSelectionListener; of that interface's callbacks only onItemPreview acts,
 * adding the picked sticker.
 */
public class ACT_PHOTO_FRAME_SET_PHOTO extends PermissionActivity implements ItemSelectionListener {

    /**
     * Filter last built by FilterFactory for the Effects row; EffectListener stores it here and
     * then renders sourceImage through it.
     */
    GPUImageFilter filterGroup;
    /**
     * Seek-bar levels and their restore points. Positions run 0 to 12, matching the 13 tick marks;
     * exposure and temperature are neutral at 6 and shown as level minus 6, and the others are
     * neutral at 0. The saved copies are what cancelling the adjustment panel returns to. editMode
     * (1 exposure to 7 vintage, 0 none) tells the seek bar which level it writes.
     */
    private int contrastLevel = 0, savedContrast = 0, savedExposure = 6, savedHighlights = 0, savedShadow = 0, editMode = 0, vintageLevel = 0, savedSharpen = 0, savedTemperature = 6, savedVintage = 0;
    /**
     * applyFilters adds a lookup filter only when this path no longer contains the name it starts
     * with; the table asset is found by dropping "thumb_" and swapping "jpg" for "png".
     */
    private String filterImagePath = "thumb_show_00001";
    /**
     * Double-tap state for dispatchTouchEvent: set by a first tap on a sticker's body and cleared
     * by a second tap that arrives within 300 ms of lastTapTime.
     */
    private boolean tapPending = false;
    /**
     * When true, applyTextStyle stores a picked palette colour as shadowColor instead of as the
     * text colour; the shadow button sets it, and the text-colour button and TextModeListener
     * clear it.
     */
    private boolean colorForShadow = false;
    /**
     * Colour given to overlayText's shadow layer; reset to white each time the shadow button is
     * tapped.
     */
    private int shadowColor = Color.WHITE;
    /**
     * editState selects how Back and the menu item behave: 0 main screen, 1 text panel open, 3
     * adjustment panel open.
     */
    private int exposureLevel = 6, shadowLevel = 0,
            sharpenLevel = 0, temperatureLevel = 6, editState = 0, highlightLevel = 0;
    /**
     * Live preview of the typed text. Its drawing cache is copied into the text sticker's bitmap
     * when the text panel is confirmed, so the alignment, colour, font and shadow set here end up
     * in the sticker.
     */
    private AutofitTextView overlayText;
    /**
     * editorLayout is the area drawn into the saved JPEG. textPanel is shown while text is edited,
     * and while it or bottomBackLayout is visible, dispatchTouchEvent leaves stickers alone.
     */
    RelativeLayout editorLayout, textPanel;
    ImageView mainImageView;
    private ImageView bottomImageView, exposureButton;
    /**
     * Replaced by a new GPUImage on every render in applyFilters and applyGpuFilter.
     */
    GPUImage gpuImage;
    private ImageView contrastButton, sharpenButton, temperatureButton, highlightButton, shadowAdjustButton, vintageButton;
    RecyclerView effectsRecycler;
    /**
     * Seek-bar thumb side in pixels (30 dp); together with centerX and stepWidth it places
     * valueText over the thumb at each step.
     */
    private int thumbSize;
    /**
     * Adapter of the Effects row, rebuilt each time the row is laid out after a FilterListener
     * click.
     */
    EffectHolder panelController;
    /**
     * mainBottomLayout holds the main screen's controls; bottomBackLayout and seekBarLayout hold
     * the adjustment controls and are shown only while editState is 3.
     */
    private LinearLayout mainBottomLayout;
    LinearLayout bottomBackLayout;
    private RelativeLayout seekBarLayout;
    private SeekBar adjustSeekBar;
    private TextView valueText;
    private GlideImageAdapter stickerAdapter;
    /**
     * Sticker picker built anew by StickersListener; onItemPreview dismisses it once a sticker is
     * added.
     */
    private Dialog stickerDialog;
    private int toolbarColor, toolbarWidgetColor;
    private int toolbarHeight;
    private Toolbar toolbar;
    private EditText editText;
    private TextView headerText;
    private RecyclerView colorRecycler;
    /**
     * screenWidth is set in onCreate before setupSeekBar, which derives centerX, the pixel
     * position of the middle step, and stepWidth, the distance between two steps, from it.
     */
    private int screenWidth, centerX, stepWidth;
    private ActionBar actionBar;
    /**
     * The save/done menu item. It stays null until onCreateOptionsMenu runs, and its icon switches
     * between saveIcon on the main screen and doneIcon while a panel is open.
     */
    private MenuItem cropMenuItem;
    /**
     * textContent, currentColor and fontPath hold the text panel's current text, hex colour and
     * font asset path, and are copied onto the text sticker on confirm. savedPath is written by
     * SaveTask's background step and read in its onPostExecute, with "" meaning the write failed.
     */
    private String textContent, currentColor, fontPath, savedPath;
    /**
     * Both icons are tinted with toolbarWidgetColor in onCreate.
     */
    private Drawable doneIcon, saveIcon;
    private GridView stickerGrid;
    private ImageView filterButton, textButton, adjustButton, stickerGridButton, stickerButton, textShadowButton, textAlignButton;
    private AdView adView;
    /**
     * Palette attached to effectsRecycler for tinting a selected sticker; dispatchTouchEvent
     * compares the row's adapter with it to tell whether that palette is open.
     */
    private ColorGridAdapter paletteAdapter;
    /**
     * Shown again in mainImageView when the menu item is chosen while editState is 2.
     */
    private Bitmap originalBitmap;
    private EffectHolder costumeAdapter;
    /**
     * busy swaps the save item for the animated loader in onPrepareOptionsMenu and is true from
     * SaveTask's start to its end. saveRequested marks that a save was asked for. openedOnLoaded
     * records whether the picture came from the static sourceImage, which decides where the Back
     * dialog's No button goes.
     */
    private boolean busy = true, saveRequested, openedOnLoaded;
    /**
     * Shared input of every filter render. It is static, so another screen can hand a bitmap over,
     * and the Effects, Adjust and confirm steps overwrite it with a snapshot of mainImageView.
     */
    public static Bitmap sourceImage;
    private String[] fontNames;
    /**
     * Parent of all StickerView children; static so the static helpers deselectStickers and
     * clearStickerEditing can walk it. It is assigned in onCreate and must be set before any touch
     * or sticker call.
     */
    public static RelativeLayout stickerCanvas;
    private String toolbarTitle;
    /**
     * Time of the pending first tap, compared with the next tap against a 300 ms window.
     */
    private long lastTapTime;
    /**
     * Whether the last ACTION_DOWN landed on a sticker or one of its handles; read on ACTION_UP to
     * decide whether to clear the selection.
     */
    private boolean touchHit;
    InterstitialAd interstitialAd;
    private ProgressDialog progressDialog;
    /**
     * Hex colour strings parsed with Color.parseColor. The same list feeds the text colour, shadow
     * colour and sticker tint palettes, so each entry must stay a string parseColor accepts.
     */
    private String[] paletteColors = new String[]{"#ffffff", "#d4d4d4", "#828282", "#515A5A", "#444444",
            "#000000", "#873600", "#9C640C", "#9A7D0A", "#1D8348", "#0E6655", "#1A5276", "#2980B9",
            "#5B2C6F","#F08080", "#7B241C", "#CB4335","#e60012", "#499157", "#f44444","#d38f23", "#0099cc",
            "#f9d1fa", "#c3e2cc", "#50e3c2", "#f24c4c", "#ffa0f5", "#3ebde0", "#f8d9f7", "#e3ac55",
            "#00cc9e", "#cc5200", "#8b00cc", "#cc008b", "#a3cc00"};
    /**
     * Drawable ids for the costume row; the row's listener uses the picked position as an index
     * into this array and passes the id to addSticker.
     */
    private int[] costumeIds = new int[]{};


    /**
     * Crops a bitmap to the bounding box of its pixels whose ARGB value is not 0. Each pixel is
     * read once with getPixel, column by column, so the cost grows with width times height. Only
     * fully zero pixels count as empty: opaque black is 0xFF000000 and is kept. Example: in a 100
     * by 50 bitmap whose non-zero pixels lie in columns 10 to 19 and rows 5 to 9, the result is
     * the 10 by 5 region starting at (10, 5).
     */
    private static Bitmap trimTransparent(Bitmap bitmap) {
        // The bounds start inverted, the minimums at the far edges and the maximums at 0, so the
        // first non-zero pixel sets all four.
        int minX = bitmap.getWidth();
        int minY = bitmap.getHeight();
        int maxY = 0;
        int maxX = 0;

        for (int i = 0; i < bitmap.getWidth(); i++) {
            for (int j = 0; j < bitmap.getHeight(); j++) {
                int pixel = bitmap.getPixel(i, j);
                if (pixel != 0) {
                    if (minY > j) {
                        minY = j;
                    }
                    if (maxY < j) {
                        maxY = j;
                    }
                    if (minX > i) {
                        minX = i;
                    }
                    if (maxX < i) {
                        maxX = i;
                    }
                }
            }
        }
        // From here on, maxX and maxY hold the crop size, max minus min plus one. If the image has
        // no non-zero pixel, minX stays at the width and maxX at 0, the size is not positive, and
        // the input bitmap is returned unchanged.
        maxX = maxX - minX + 1;
        maxY = maxY - minY + 1;
        if (maxX > 0 && maxY > 0) {
            return Bitmap.createBitmap(bitmap, minX, minY, maxX, maxY);
        }
        return bitmap;
    }

    /**
     * Starts a save only when the storage write permission is held. Otherwise it asks for the
     * permission, with the permission2 string as explanation, and returns;
     * onRequestPermissionsResult calls this method again for request code 102 once the permission
     * is granted, and then the check passes.
     */
    private void saveImage() {

           if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                this.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE", getString(R.string.permission2));
            } else {
                // The render and the write happen in SaveTask, which reports back through
                // savedPath and busy.
                new SaveTask().execute();

            }


    }

    /**
     * Adds an image sticker for a drawable id. A new StickerView that fills stickerCanvas is
     * added, and the decoded drawable is scaled so its longer side is half the screen width,
     * keeping its aspect ratio. Example with screenWidth 1080: a 400 by 200 drawable becomes 540
     * by 270, and a 200 by 400 one becomes 270 by 540. Multiplying before dividing keeps integer
     * division from losing the ratio.
     */
    private void addSticker(int drawableId) {


        // The false argument sets this sticker apart from the text stickers that
        // onOptionsItemSelected creates with true.
        StickerView pcpe_view = new StickerView(ACT_PHOTO_FRAME_SET_PHOTO.this, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pcpe_imgitem_color);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.pcpe_imgitem_color);
        // Added last, the sticker draws above earlier stickers and is the first one
        // dispatchTouchEvent tests.
        stickerCanvas.addView(pcpe_view, layoutParams);
        Bitmap sticker = BitmapFactory.decodeResource(getResources(), drawableId);
        // Square drawables take the width branch.
        if (sticker.getWidth() >= sticker.getHeight()) {
            int halfWidth = screenWidth / 2;
            sticker = BitmapUtils.resize(sticker, halfWidth, sticker.getHeight() * halfWidth / sticker.getWidth());
        } else {
            sticker = BitmapUtils.resize(sticker, sticker.getWidth() * (screenWidth / 2) / sticker.getHeight(), screenWidth / 2);
        }

        // New stickers get setBitmap with true, both here and for new text stickers; a rewritten
        // text sticker gets false.
        pcpe_view.setBitmap(sticker, true);
        // The drawable id stays on the view as its tag.
        pcpe_view.setTag(drawableId);
    }

    /**
     * Updates only the parts whose argument is non-empty, so callers pass "" for what they leave
     * alone, as the font picker does with only a font. No argument may be null, since equals is
     * called on each, and colorCode must be a string Color.parseColor accepts. A colour goes to
     * shadowColor while colorForShadow is set, otherwise to overlayText and currentColor;
     * redrawing the shadow layer is left to the caller.
     */
    final void applyTextStyle(String colorCode, String fontName, String content) {
        if (!content.equals("")) {
            overlayText.setText(content);
            editText.setText(content);
            // Setting editText also fires TextSyncWatcher, which writes the same text to
            // overlayText again.
            textContent = content;
        }
        if (!colorCode.equals("")) {
            if (colorForShadow) {
                shadowColor = Color.parseColor(colorCode);
            } else {
                overlayText.setTextColor(Color.parseColor(colorCode));
                currentColor = colorCode;
            }
        }
        if (!fontName.equals("")) {
            // The typeface is loaded from the assets on each call; fontPath keeps the asset path
            // so the sticker can store it.
            overlayText.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            fontPath = fontName;

        }
    }

    /**
     * Enables or blocks the Effects, Text and Adjust buttons and the sticker canvas together;
     * panels call it with false when they open, and the paths that close them call it with true.
     */
    private void setEditorClickable(boolean clickable) {

        filterButton.setClickable(clickable);
        textButton.setClickable(clickable);
        adjustButton.setClickable(clickable);
        stickerCanvas.setClickable(clickable);

    }

    /**
     * Snapshots mainImageView as drawn on screen, at the view's own width and height rather than
     * the bitmap's, so whatever the view shows, scaling included, becomes the new picture. The
     * view must be laid out, because a zero width or height makes createBitmap throw.
     */
    private Bitmap captureFilterPreview() {
        Bitmap createBitmap = Bitmap.createBitmap(mainImageView.getWidth(),
                mainImageView.getHeight(), Bitmap.Config.ARGB_8888);
        mainImageView.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Renders the whole editor layout, image plus stickers, and writes it as JPEG at quality 90
     * under external storage. JPEG keeps no alpha channel. The path is empty when nothing could be
     * written.
     */
    private String saveEditedBitmap() {
        // The directory string is joined without separators, so it has to bring its own; the
        // current time in milliseconds makes the file name.
        String path = Environment.getExternalStorageDirectory().toString() + getString(R.string.directory) + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        // Creates any missing folders; if that fails, opening the stream below throws
        // FileNotFoundException and "" is returned.
        file.getParentFile().mkdirs();
        try {
            // The render covers editorLayout's full size, picture and stickers together, and the
            // untrimmed render is left in EditorUtils.savedBitmap.
            Bitmap bitmap = Bitmap.createBitmap(editorLayout.getWidth(), editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
            editorLayout.draw(new Canvas(bitmap));
            EditorUtils.savedBitmap = bitmap;
            // The render is cropped by trimTransparent before it is compressed, so border bands in
            // which every pixel is 0 are left out of the file.
            OutputStream fileOutputStream = new FileOutputStream(path);
            // compress answers false when the stream can't take the picture, a full disk for one.
            boolean written = ACT_PHOTO_FRAME_SET_PHOTO.trimTransparent(EditorUtils.savedBitmap).compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Only a successful compress returns the path; errors from flush or close land in the
            // IOException branch.
            return written ? path : "";
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        return "";
    }

    /**
     * Clears the selection on every sticker. Focusable is the selected flag: dispatchTouchEvent
     * reacts to a sticker's resize, delete, edit and flip handles only while it is focusable. An
     * exception from one child is logged, and the loop goes on with the next.
     */
    private static void deselectStickers() {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            try {
                if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                    stickerCanvas.getChildAt(i).setFocusable(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Clears the editing flag on every sticker. That flag marks the sticker the text panel
     * overwrites on confirm, so a flag left set would make the next new text replace that sticker
     * instead of adding one.
     */
    private static void clearStickerEditing() {
        for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
            try {
                if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                    ((StickerView) stickerCanvas.getChildAt(i)).setEdit(false);
                }
            } catch (Exception e) {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    /**
     * Styles the seek bar and draws its scale, then installs the listener that maps the bar to the
     * level editMode selects. It needs screenWidth, adjustSeekBar, seekBarLayout and valueText set
     * first, which onCreate does before calling it; any failure leaves the bar partly set up
     * without an error.
     */
    private void setupSeekBar() {


        try {
            Bitmap tickBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pcpe_btn_slider1);
            // Example: with thumbSize at 90 px and screenWidth 1080, the ticks are 30 px wide at
            // top 120, stepWidth is (1080 - 180) / 12 = 75, and the 13 ticks run from left 75 to
            // 975, so each tick is centred under one step of the bar.
            thumbSize = DisplayUtils.dpToPx(this, 30.0f);
            adjustSeekBar.setThumb(new BitmapDrawable(getResources(), BitmapUtils.resize(tickBitmap, thumbSize, thumbSize)));
            int tickSize = thumbSize / 3;
            int tickTop = thumbSize + tickSize;

            centerX =ACT_PHOTO_FRAME_SET_PHOTO.this.screenWidth / 2;
            stepWidth = (ACT_PHOTO_FRAME_SET_PHOTO.this.screenWidth - (thumbSize * 2)) / 12;


            int tickLeft = thumbSize - (tickSize / 2);
            // one tick mark for each of the 13 seek bar steps
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tickSize, tickSize);
                layoutParams.setMargins(tickLeft, tickTop, 0, 0);
                ImageView imageView = new ImageView(ACT_PHOTO_FRAME_SET_PHOTO.this);
                imageView.setLayoutParams(layoutParams);
                // Each tick shows the slider bitmap at its decoded size, shrunk by its layout
                // params to tickSize.
                imageView.setImageBitmap(tickBitmap);
                seekBarLayout.addView(imageView);
                tickLeft += stepWidth;
            }
            // The ticks were added after the bar, so without this call they would draw over it.
            adjustSeekBar.bringToFront();

            adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                    // During a drag only the label moves; the filters are applied once, in
                    // onStopTrackingTouch. Exposure and temperature (modes 1 and 6) show the level
                    // minus 6, so their neutral 6 reads as 0.
                    if (fromUser) {
                        try {
                            adjustSeekBar.setProgress(i);
                            if (editMode == 1) {
                                valueText.setText(String.valueOf(i - 6));
                            } else if (editMode == 2) {
                                valueText.setText(String.valueOf(i));
                            } else if (editMode == 3) {
                                valueText.setText(String.valueOf(i));
                            } else if (editMode == 4) {
                                valueText.setText(String.valueOf(i));
                            } else if (editMode == 5) {
                                valueText.setText(String.valueOf(i));
                            } else if (editMode == 6) {
                                valueText.setText(String.valueOf(i - 6));
                            } else if (editMode == 7) {
                                valueText.setText(String.valueOf(i));
                            }
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
                            // valueText's left margin is centerX - thumbSize plus one stepWidth
                            // per step away from the middle. Example with centerX 540, thumbSize
                            // 90 and stepWidth 75: step 6 gives 450, step 12 gives 900 and step 0
                            // gives 0.
                            layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);
                            valueText.setLayoutParams(layoutParams);
                        } catch (Exception unused) {
                           }
                    }
                }

                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                 }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                    // Writes the final position into the level editMode selects; with editMode 0
                    // nothing is stored, but the filters are still rendered again.
                    if (editMode == 1) {
                        exposureLevel = seekBar.getProgress();
                    } else if (editMode == 2) {
                        contrastLevel = seekBar.getProgress();
                    } else if (editMode == 3) {
                        sharpenLevel = seekBar.getProgress();
                    } else if (editMode == 4) {
                        highlightLevel = seekBar.getProgress();
                    } else if (editMode == 5) {
                        shadowLevel = seekBar.getProgress();
                    } else if (editMode == 6) {
                        temperatureLevel = seekBar.getProgress();
                    } else if (editMode == 7) {
                        vintageLevel = seekBar.getProgress();
                    }

                    try {
                        adjustSeekBar.setProgress(seekBar.getProgress());
                        if (editMode == 1) {
                            valueText.setText(String.valueOf(seekBar.getProgress() - 6));
                        } else if (editMode == 2) {
                            valueText.setText(String.valueOf(seekBar.getProgress()));
                        } else if (editMode == 3) {
                            valueText.setText(String.valueOf(seekBar.getProgress()));
                        } else if (editMode == 4) {
                            valueText.setText(String.valueOf(seekBar.getProgress()));
                        } else if (editMode == 5) {
                            valueText.setText(String.valueOf(seekBar.getProgress()));
                        } else if (editMode == 6) {
                            valueText.setText(String.valueOf(seekBar.getProgress() - 6));
                        } else if (editMode == 7) {
                            valueText.setText(String.valueOf(seekBar.getProgress()));
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
                        layoutParams.setMargins((centerX - thumbSize) + ((seekBar.getProgress() - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);
                        valueText.setLayoutParams(layoutParams);

                    } catch (Exception unused) {
                    }
                    // One render per release, from sourceImage, with all seven levels.
                    applyFilters();
                }
            });
        } catch (Exception unused2) {
        }

    }

    /**
     * Hides the soft keyboard using the content view's window token; any failure is ignored.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Builds one filter group from every level that differs from its neutral value and renders
     * sourceImage through it into mainImageView. It always starts from sourceImage, not from the
     * shown bitmap, so a new level replaces the old one instead of adding to it. Filters run in a
     * fixed order: gamma, contrast, sharpen, highlight/shadow, white balance, vignette, lookup.
     * With every level neutral a plain GPUImageFilter is used, so the view returns to sourceImage.
     * Any exception leaves the previous picture in place.
     */
    private void applyFilters() {
        try {
            boolean filtered = false;
            GPUImageFilterGroup group = new GPUImageFilterGroup();
            if (exposureLevel != 6) {
                filtered = true;
                // Gamma is 1 - (level - 6) * 0.1: level 12 gives 0.4, which brightens, and level 0
                // gives 1.6, which darkens.
                float exposure = 2.0f - ((exposureLevel - 6) * 0.1f + 1.0f);
                GPUImageGammaFilter exposureFilter = new GPUImageGammaFilter();
                exposureFilter.setGamma(exposure);
                group.addFilter(exposureFilter);
            }
            if (contrastLevel != 0) {
                filtered = true;
                // Contrast is 1 + level * 0.1, so level 12 gives 2.2; level 0 is skipped because
                // it would give 1.
                float contrast = (contrastLevel * 0.1f) + 1.0f;
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(contrast);
                group.addFilter(contrastFilter);
            }
            if (sharpenLevel != 0) {
                filtered = true;
                // Sharpness is level * 0.1, up to 1.2 at level 12.
                float sharpeness = sharpenLevel * 0.1f;
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                sharpenFilter.setSharpness(sharpeness);
                group.addFilter(sharpenFilter);
            }
            // One filter carries both sliders, so it is added when either one is non-zero, with
            // the other at its neutral value, highlights 1 or shadows 0. Level 12 gives highlights
            // 1 - 0.96 = 0.04 and shadows 0.96.
            if (!(highlightLevel == 0 && shadowLevel == 0)) {
                filtered = true;
                float highlights = 1.0f - (highlightLevel * 0.08f);
                float shadows = shadowLevel * 0.08f;
                GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
                highlightShadowFilter.setHighlights(highlights);
                highlightShadowFilter.setShadows(shadows);
                group.addFilter(highlightShadowFilter);
            }
            if (temperatureLevel != 6) {
                filtered = true;
                // Steps below 6 are 200 apart and steps above 6 are 400 apart, around 5000: level
                // 0 gives 3800, level 5 gives 4800 and level 12 gives 7400.
                int step = temperatureLevel < 6 ? 200 : 400;
                float temperature = (temperatureLevel - 6) * step + 5000.0f;
                GPUImageWhiteBalanceFilter temperatureFilter = new GPUImageWhiteBalanceFilter();
                temperatureFilter.setTemperature(temperature);
                group.addFilter(temperatureFilter);
            }
            if (vintageLevel != 0) {
                filtered = true;
                PointF pointF = new PointF();
                pointF.x = 0.5f;
                pointF.y = 0.5f;
                // The vignette is centred at (0.5, 0.5) with a black colour and starts at 0.3. Its
                // end shrinks by 0.01 per step, so level 12 gives 0.88.
                group.addFilter(new GPUImageVignetteFilter(pointF, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1.0f - (vintageLevel * 0.01f)));
            }
            if (!filterImagePath.contains("thumb_show_00001")) {
                filtered = true;
                GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
                // Both replace calls act on every match, so a name such as "thumb_x.jpg" becomes
                // "x.png"; the size pair 512, 512 is passed to BitmapLoader with it.
                lookupFilter.setBitmap(BitmapLoader.loadFromAssets(this, new int[]{512, 512}, filterImagePath.replace("thumb_", "").replace("jpg", "png")));
                group.addFilter(lookupFilter);
            }
            if (filtered) {
                // A fresh GPUImage is made for every render, whether or not any filter is active.
                gpuImage = new GPUImage(getApplicationContext());
                gpuImage.setFilter(group);
                mainImageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied(sourceImage));
                return;
            }
            gpuImage = new GPUImage(getApplicationContext());
            gpuImage.setFilter(new GPUImageFilter());
            mainImageView.setImageBitmap(gpuImage.getBitmapWithFilterApplied(sourceImage));
        } catch (Exception unused) {
        }
    }

    /**
     * The other ItemSelectionListener callbacks do nothing here.
     */
    @Override
    public final void onItemBound(Object obj) {
    }

    @Override
    public final void onItemClick(int i) {
    }

    @Override
    public final void onItemDismiss(int i) {
    }

    @Override
    public final void onItemLongPress(int i) {
    }

    /**
     * Called by the sticker grid's adapter; the value it passes goes straight to addSticker as a
     * drawable resource id. stickerDialog must already exist, which StickersListener ensures
     * before the grid can report a pick.
     */
    @Override
    public final void onItemPreview(int position) {
        addSticker(position);
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    /**
     * Looks at touches before any child sees them, but only on the main screen, with the text
     * panel and the adjustment bar hidden. On ACTION_DOWN it finds the topmost StickerView the
     * point hits and selects it or opens its text or tint panel; on ACTION_UP a touch that hit
     * nothing clears the selection. The event is then passed on, so the StickerView itself still
     * receives it, and an exception from the normal dispatch turns into false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (textPanel.getVisibility() == View.GONE && bottomBackLayout.getVisibility() == View.GONE) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                touchHit = false;
                // Moves the raw event point by the offsets EditorUtils gives for stickerCanvas, so
                // it can be compared with the stickers' handle and content geometry.
                int touchX = ((int) ev.getX()) - EditorUtils.getOffsetX(stickerCanvas);
                int touchY = ((int) ev.getY()) - EditorUtils.getOffsetY(stickerCanvas);
                // Walks from the last child, the one drawn on top, down to the first, and stops at
                // the first sticker that claims the point.
                int i = stickerCanvas.getChildCount() - 1;
                while (i >= 0) {
                    try {
                        if (stickerCanvas.getChildAt(i) instanceof StickerView) {
                            StickerView pcpe_view = (StickerView) stickerCanvas.getChildAt(i);
                            // Handles count only on the focused sticker; a hit on its resize,
                            // delete or flip handle just records the hit and lets the StickerView
                            // act on the event.
                            if (pcpe_view.isOnResizeHandle(touchX, touchY) && pcpe_view.isFocusable()) {
                                touchHit = true;
                                break;
                            } else if (pcpe_view.isOnDeleteHandle(touchX, touchY) && pcpe_view.isFocusable()) {
                                touchHit = true;
                                break;

                            } else if (!pcpe_view.isOnEditHandle(touchX, touchY) || !pcpe_view.isFocusable()) {
                                if (pcpe_view.isOnFlipHandle(touchX, touchY) && pcpe_view.isFocusable()) {
                                    touchHit = true;
                                    break;
                                } else if (pcpe_view.getContentRect().contains(touchX, touchY)) {
                                    touchHit = true;
                                    if (!pcpe_view.isFocusable()) {
                                        deselectStickers();
                                        pcpe_view.setFocusable(true);
                                        pcpe_view.bringToFront();
                                    }
                                    // a second tap within 300 ms opens the text editor
                                    if (!tapPending || System.currentTimeMillis() - lastTapTime > 300) {
                                        // Example: taps at 0 ms and 250 ms open the editor, while
                                        // taps at 0 ms and 400 ms make the second one a new first
                                        // tap.
                                        tapPending = true;
                                        lastTapTime = System.currentTimeMillis();
                                    } else {
                                        tapPending = false;
                                        // Stickers made by addSticker are never given text here,
                                        // so a double tap on them only selects them; a text
                                        // sticker opens the panel loaded with its stored text,
                                        // colour, font, alignment and shadow.
                                        if (!pcpe_view.getText().equals("")) {
                                            headerText.setText(getResources().getString(R.string.edit_text));
                                            // editState 1 and setEdit(true) mark this sticker, so
                                            // confirming in onOptionsItemSelected rewrites it
                                            // instead of adding a new one.
                                            editState = 1;
                                            pcpe_view.setEdit(true);
                                            cropMenuItem.setIcon(doneIcon);
                                            textPanel.setVisibility(View.VISIBLE);
                                            colorRecycler.setVisibility(View.GONE);
                                            editText.setVisibility(View.VISIBLE);
                                            // Alignment tag: 1 centre, 2 left, 3 right. Shadow
                                            // tag: 0 off, 1 on. setCircle receives only that
                                            // on/off flag, so a shadow that was on comes back in
                                            // white.
                                            textAlignButton.setTag(pcpe_view.getAlign());
                                            editText.requestFocus();
                                            if (textAlignButton.getTag().equals(1)) {
                                                overlayText.setGravity(Gravity.CENTER);
                                                textAlignButton.setImageResource(R.drawable.text_align_mian);
                                            } else if (textAlignButton.getTag().equals(2)) {
                                                overlayText.setGravity(Gravity.LEFT);
                                                textAlignButton.setImageResource(R.drawable.text_align_left);
                                            } else if (textAlignButton.getTag().equals(3)) {
                                                overlayText.setGravity(Gravity.RIGHT);
                                                textAlignButton.setImageResource(R.drawable.text_align_right);
                                            }
                                            textShadowButton.setTag(pcpe_view.getCircle());
                                            if (textShadowButton.getTag().equals(0)) {
                                                textShadowButton.setImageResource(R.drawable.text_shadow);
                                                overlayText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                            } else if (textShadowButton.getTag().equals(1)) {
                                                textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                                overlayText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                            }
                                            applyTextStyle(pcpe_view.getColor(), pcpe_view.getFont(), pcpe_view.getText());
                                            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                                        }
                                    }
                                    break;
                                }
                            } else {
                                // Edit handle of the focused sticker. For an image sticker it puts
                                // a colour palette in the effects row, sized to the row's height;
                                // for a text sticker it opens the text panel just as a double tap
                                // does.
                                touchHit = true;
                                if (pcpe_view.getText().equals("")) {
                                    paletteAdapter = new ColorGridAdapter(paletteColors, ACT_PHOTO_FRAME_SET_PHOTO.this, effectsRecycler.getHeight());
                                    effectsRecycler.setAdapter(paletteAdapter);
                                    // The picked colour tints the first focused StickerView marked
                                    // colorable and then stops; a focused sticker that is not
                                    // colorable is skipped.
                                    paletteAdapter.listener = colorCode -> {
                                        int index = 0;
                                        while (true) {
                                            if (index >= stickerCanvas.getChildCount()) {
                                                break;
                                            }
                                            try {
                                                if ((stickerCanvas.getChildAt(index) instanceof StickerView)) {
                                                    if (((StickerView) stickerCanvas.getChildAt(index)).isFocusable()) {
                                                        if (((StickerView) stickerCanvas.getChildAt(index)).colorable) {
                                                            ((StickerView) stickerCanvas.getChildAt(index)).setTintColor(Color.parseColor(colorCode));
                                                            break;
                                                        }
                                                    }
                                                }
                                            } catch (Exception unused) {
                                            }
                                            index++;
                                        }
                                    };
                                } else {
                                    headerText.setText(getResources().getString(R.string.edit_text));
                                    editState = 1;
                                    pcpe_view.setEdit(true);
                                    cropMenuItem.setIcon(doneIcon);
                                    textPanel.setVisibility(View.VISIBLE);
                                    colorRecycler.setVisibility(View.GONE);
                                    editText.setVisibility(View.VISIBLE);
                                    textAlignButton.setTag(pcpe_view.getAlign());
                                    editText.requestFocus();
                                    if (textAlignButton.getTag().equals(1)) {
                                        overlayText.setGravity(Gravity.CENTER);
                                        textAlignButton.setImageResource(R.drawable.text_align_mian);
                                    } else if (textAlignButton.getTag().equals(2)) {
                                        overlayText.setGravity(Gravity.LEFT);
                                        textAlignButton.setImageResource(R.drawable.text_align_left);
                                    } else if (textAlignButton.getTag().equals(3)) {
                                        overlayText.setGravity(Gravity.RIGHT);
                                        textAlignButton.setImageResource(R.drawable.text_align_right);
                                    }
                                    textShadowButton.setTag(pcpe_view.getCircle());
                                    if (textShadowButton.getTag().equals(0)) {
                                        textShadowButton.setImageResource(R.drawable.text_shadow);
                                        overlayText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
                                    } else if (textShadowButton.getTag().equals(1)) {
                                        textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                        overlayText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
                                    }
                                    applyTextStyle(pcpe_view.getColor(), pcpe_view.getFont(), pcpe_view.getText());
                                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                                }
                                break;
                            }
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                    i--;
                }

            }
            // A touch that hit no sticker clears the selection on release, except when the tint
            // palette is showing and the release lies in the effects row's band across the screen
            // width, so picking a colour keeps its sticker selected.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                Rect rect = new Rect(0, effectsRecycler.getTop(), screenWidth, effectsRecycler.getTop() + effectsRecycler.getHeight());
                if (!touchHit) {
                    if (effectsRecycler.getAdapter() != paletteAdapter || !rect.contains((int) ev.getX(), (int) ev.getY())) {
                        deselectStickers();
                    }
                }
            }
        }
        // Stickers move and resize by handling this same event, so it is passed on in every case.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception unused2) {
            return false;
        }
    }

    /**
     * Asks whether to save before leaving. Yes starts a save and keeps the activity open, No
     * leaves without saving, and Cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.act_dialog_alert_for_save);
        final TextView noButton = (TextView) dialog.findViewById(R.id.pcpe_dialog_txt_no);
        final TextView yesButton = (TextView) dialog.findViewById(R.id.pcpe_dialog_txt_yes);
        ((TextView) dialog.findViewById(R.id.pcpe_dialog_title)).setText("Would you like to save image ?");
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                try {
                    dialog.dismiss();
                    // saveRequested is set before saveImage, which may only ask for the permission
                    // and return.
                    saveRequested = true;
                    saveImage();
                } catch (Exception unused) {
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"DefaultLocale"})
            public final void onClick(View view) {
                try {
                    dialog.dismiss();

                   // When the editor opened on a picture an earlier screen left, the activity
                   // simply finishes. Otherwise it opens the collage main screen first, so leaving
                   // does not drop the user out of the app.
                   if (openedOnLoaded) {
                        ACT_PHOTO_FRAME_SET_PHOTO.this.finish();
                    } else {
                     Intent intent = new Intent(ACT_PHOTO_FRAME_SET_PHOTO.this, ACT_COLLAGE_MAINACTIVITY.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception unused) {
                }
            }
        });
        ((TextView) dialog.findViewById(R.id.pcpe_dialog_txt_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint({"DefaultLocale"})
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets up the full-screen layout, ads, toolbar and source bitmap. Only when a bitmap is
     * available does it look up the views, wire every button and panel listener and prepare the
     * seek bar. A global layout listener then sizes the editor and the sticker canvas to the
     * picture's aspect ratio.
     */
    @Override
    @SuppressLint({"ShowToast"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_main_editor);

        try {
            // Banner set-up failures are swallowed, so the editor still opens.
            MobileAds.initialize(this, getResources().getString(R.string.app_id));
            adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception unused) {
        }


        // The interstitial is requested once here and shown only after a successful save.
        interstitialAd = new InterstitialAd(ACT_PHOTO_FRAME_SET_PHOTO.this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstital_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdClosed() {

            }

        });

        if (!interstitialAd.isLoaded()) {
            final AdRequest.Builder builder =
                    new AdRequest.Builder();
            final AdRequest request = builder.build();
            interstitialAd.loadAd(request);
        }

        // The launching intent may carry toolbar colour, widget colour and title extras; missing
        // ones fall back to the top bar colour, white and the editphoto string.
        final Intent intent = getIntent();
        // 50 dp converted to pixels with the display metrics.
        toolbarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  50.0f, getResources().getDisplayMetrics());
        toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.pcpe_colortopbar));
        toolbarWidgetColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.white));
        toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        toolbarTitle = (TextUtils.isEmpty(toolbarTitle)) ? getResources().getString(R.string.editphoto) : toolbarTitle;
        toolbar = (Toolbar) findViewById(R.id.pcpe_editor_toolbar);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setTitleTextColor(toolbarWidgetColor);
        headerText = (TextView) toolbar.findViewById(R.id.pcpe_editor_txt_header);
        headerText.setTextColor(toolbarWidgetColor);
        headerText.setText(toolbarTitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // With busy false, onPrepareOptionsMenu shows the save item instead of the loader.
        busy = false;
        saveRequested = false;
        // Must be set before setupSeekBar and the layout listener, since both size things from it.
        screenWidth = DisplayUtils.getScreenWidth(this);
        // sourceImage is static. When EditorApplication.isLoaded is set, the bitmap left there by
        // an earlier screen is reused, and the flag is taken, so a later start decodes its own
        // Uri again. Otherwise it is decoded from the path of the launching intent's data URI.
        openedOnLoaded = EditorApplication.isLoaded;
        EditorApplication.isLoaded = false;
        if (!openedOnLoaded) {
            // The data URI's path is used as a file path, so the launcher has to pass a URI whose
            // path names a readable file; an intent with no data URI throws here.
            sourceImage = BitmapLoader.decodeFile(new File(intent.getData().getPath()).getAbsolutePath());
        }
        // If no bitmap is available, the toast is shown and the editor closes, as the rest of the
        // set-up is skipped and every view field below stays null.
        if (sourceImage == null) {
            try {
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        } else {
            // Only wider pictures are scaled, keeping the ratio: a 4000 by 3000 picture on a 1080
            // px screen becomes 1080 by 810. Narrower ones keep their size.
            if (sourceImage.getWidth() > screenWidth) {
                sourceImage = BitmapUtils.resize(sourceImage, screenWidth, (sourceImage.getHeight() * screenWidth) / sourceImage.getWidth());
            }
            doneIcon = ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
            // mutate gives each icon its own state, so the tint does not reach other users of the
            // same drawable resource.
            doneIcon.mutate();
            doneIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            saveIcon = ContextCompat.getDrawable(this, R.drawable.pcpe_save_all);
            saveIcon.mutate();
            saveIcon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            // stickerCanvas gets its bounds later, from the layout listener, and all stickers are
            // added to it.
            stickerCanvas = (RelativeLayout) findViewById(R.id.pcpe_editor_main_btm);
            editorLayout = (RelativeLayout) findViewById(R.id.relativeMainEditor);
            mainImageView = (ImageView) findViewById(R.id.pcpe_editor_main_gpu);
            mainImageView.setImageBitmap(sourceImage);
            bottomImageView = (ImageView) findViewById(R.id.pcpe_editor_img_main_btm);
            effectsRecycler = (RecyclerView) findViewById(R.id.pcpe_editor_recycleview1);
            effectsRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_SET_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
            adjustButton = (ImageView) findViewById(R.id.pcpe_editor_adjustment);
            adjustButton.setOnClickListener(new AdjustListener());
            filterButton = (ImageView) findViewById(R.id.pcpe_editor_gpu_filter);
            filterButton.setOnClickListener(new FilterListener());
            stickerButton = (ImageView) findViewById(R.id.pcpe_editor_sticker);
            stickerButton.setOnClickListener(new CostumeListener());
            stickerGridButton = (ImageView) findViewById(R.id.pcpe_editor_stickers);
            stickerGridButton.setOnClickListener(new StickersListener());
            textButton = (ImageView) findViewById(R.id.pcpe_editor_text);
            textButton.setOnClickListener(new TextModeListener());
            textPanel = (RelativeLayout) findViewById(R.id.pcpe_editor_rel_txt_main);
            colorRecycler = (RecyclerView) findViewById(R.id.pcpe_editor_recycle_color);
            overlayText = (AutofitTextView) findViewById(R.id.pcpe_editor_autofittext1);
            editText = (EditText) findViewById(R.id.pcpe_editor_edittxt);
            ((ImageView) findViewById(R.id.pcpe_editor_txtdialog_keyboard)).setOnClickListener(new KeyboardToggleListener());
            editText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.ttf"));
            // Every change in the field is mirrored into overlayText, which is what the sticker is
            // made from.
            editText.addTextChangedListener(new TextSyncWatcher());
            ((ImageView) findViewById(R.id.pcpe_editor_txtdialog_font)).setOnClickListener(view -> {
                // Lists assets/fonts again on each tap and prefixes each name with "fonts/" so it
                // can go to createFromAsset; if the listing fails, the array from an earlier tap,
                // or none, is used. A picked font changes only the typeface.
                colorRecycler.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                hideKeyboard();
                colorRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_SET_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
                try {
                    fontNames = getAssets().list("fonts");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (fontNames != null) {
                    for (int i = 0; i < fontNames.length; i++) {
                        fontNames[i] = "fonts/" + fontNames[i];
                    }
                    FontAdapter fontAdapter = new FontAdapter(fontNames, ACT_PHOTO_FRAME_SET_PHOTO.this);
                    colorRecycler.setAdapter(fontAdapter);
                    fontAdapter.listener = new FontAdapter.OnFontSelectedListener(){

                        @Override
                        public void onFontSelected(String font) {
                            applyTextStyle("", font, "");
                        }
                    };
                }
            });
            ((ImageView) findViewById(R.id.pcpe_editor_txtdialog_color_text)).setOnClickListener(view -> {
                // Clearing colorForShadow sends picks from this palette to the text colour.
                colorForShadow = false;
                colorRecycler.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                hideKeyboard();
                colorRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_SET_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
                ColorGridAdapter gridAdapter = new ColorGridAdapter(paletteColors, ACT_PHOTO_FRAME_SET_PHOTO.this);
                colorRecycler.setAdapter(gridAdapter);
                gridAdapter.listener = new ColorGridAdapter.OnColorSelectedListener() {

                    @Override
                    public final void onColorSelected(String colorCode) {
                        applyTextStyle(colorCode, "", "");
                    }
                };
            });

            textAlignButton = (ImageView) findViewById(R.id.pcpe_editor_txtdialog_alignment);

            textAlignButton.setOnClickListener(view -> {
                // Cycles centre (tag 1), left (2), right (3) and back to centre; a tag other than
                // these three changes nothing.
                if (textAlignButton.getTag().equals(1)) {
                    overlayText.setGravity(Gravity.LEFT);
                    textAlignButton.setImageResource(R.drawable.text_align_left);
                    textAlignButton.setTag(2);
                } else if (textAlignButton.getTag().equals(2)) {
                    overlayText.setGravity(Gravity.RIGHT);
                    textAlignButton.setImageResource(R.drawable.text_align_right);
                    textAlignButton.setTag(3);
                } else if (textAlignButton.getTag().equals(3)) {
                    overlayText.setGravity(Gravity.CENTER);
                    textAlignButton.setImageResource(R.drawable.text_align_mian);
                    textAlignButton.setTag(1);
                }
                hideKeyboard();
            });


            textShadowButton = (ImageView) findViewById(R.id.pcpe_editor_txtdialog_shadow);

            textShadowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Each tap makes the palette set the shadow colour, starting again from white,
                    // and then toggles the shadow. Tag 0 turns it on with radius 1.6 and offset 4,
                    // 4 and sets tag 1; tag 1 turns it off, sets tag 0 and clears colorForShadow,
                    // after which picks from this palette change the text colour instead.
                    colorForShadow = true;
                    shadowColor = Color.WHITE;
                    colorRecycler.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    hideKeyboard();
                    colorRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_SET_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
                    ColorGridAdapter gridAdapter = new
                            ColorGridAdapter(paletteColors, ACT_PHOTO_FRAME_SET_PHOTO.this);
                    colorRecycler.setAdapter(gridAdapter);
                    gridAdapter.listener = new ColorGridAdapter.OnColorSelectedListener() {

                        @Override
                        public final void onColorSelected(String colorCode) {

                            // Stores the picked colour through applyTextStyle, then redraws the
                            // shadow layer with shadowColor.
                            ACT_PHOTO_FRAME_SET_PHOTO.this.
                                    applyTextStyle(colorCode, "", "");
                            overlayText.setShadowLayer(1.6f,
                                    4.0f, 4.0f, shadowColor);
                        }
                    };
                    // colorForShadow was set just above, so this test always passes and only the
                    // tag decides.
                    if (colorForShadow) {
                        if (textShadowButton.getTag().equals(0)) {
                            textShadowButton.setImageResource(R.drawable.text_shadow_click);
                            textShadowButton.setTag(1);
                            overlayText.setShadowLayer(1.6f, 4.0f, 4.0f, shadowColor);


                        } else if (textShadowButton.getTag().equals(1)) {
                            colorForShadow = false;
                            textShadowButton.setTag(0);
                            textShadowButton.setImageResource(R.drawable.text_shadow);
                            overlayText.setShadowLayer(0.0f, 0.0f, 0.0f, shadowColor);


                        }
                    }

                }
            });
            // Each of the seven adjustment buttons sets editMode, moves the bar and its label to
            // that level's stored value and sets the header. None of them renders, so levels set
            // under different modes all stay in effect and applyFilters combines them.
            exposureButton = (ImageView) findViewById(R.id.pcpe_editor_img_exposure);
            contrastButton = (ImageView) findViewById(R.id.pcpe_editor_img_contrast);
            sharpenButton = (ImageView) findViewById(R.id.pcpe_editor_img_sharpen);
            temperatureButton = (ImageView) findViewById(R.id.pcpe_editor_img_temperature);
            highlightButton = (ImageView) findViewById(R.id.pcpe_editor_img_highlight);
            shadowAdjustButton = (ImageView) findViewById(R.id.pcpe_editor_img_shadow);
            vintageButton = (ImageView) findViewById(R.id.pcpe_editor_img_vintage);
            mainBottomLayout = (LinearLayout) findViewById(R.id.pcpe_editor_lin_bottom);
            bottomBackLayout = (LinearLayout) findViewById(R.id.pcpe_editor_bacend_lin_bottom);
            seekBarLayout = (RelativeLayout) findViewById(R.id.pcpe_editor_rel_sb);
            adjustSeekBar = (SeekBar) findViewById(R.id.pcpe_editor_sb_for_edit);
            valueText = (TextView) findViewById(R.id.pcpe_editor_txt_sb);
            // Needs the seek-bar views found just above and the screenWidth set earlier.
            setupSeekBar();
            // Exposure: mode 1, neutral at position 6, with the label showing level minus 6.
            // Because editMode is set first, only the mode 1 branches of the two chains below run.
            exposureButton.setOnClickListener(view -> {
                editMode = 1;
                int i = exposureLevel;
                try {
                    // A progress set from code does not come with fromUser true, so the listener
                    // leaves the label alone and the label is placed here instead.
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
                    // Same margin rule as the seek bar listener, so the label sits over the stored
                    // position.
                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);
                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Contrast: mode 2, neutral at 0, with the label showing the raw level.
            contrastButton.setOnClickListener(view -> {
                editMode = 2;
                int i = contrastLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();

                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);


                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Sharpen: mode 3, neutral at 0.
            sharpenButton.setOnClickListener(view -> {
                editMode = 3;
                int i = sharpenLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();

                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);


                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Highlights: mode 4, neutral at 0; it shares one filter with shadows in applyFilters.
            highlightButton.setOnClickListener(view -> {
                editMode = 4;
                int i = highlightLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();

                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);


                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Shadows: mode 5, neutral at 0.
            shadowAdjustButton.setOnClickListener(view -> {
                editMode = 5;
                int i = shadowLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();

                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);


                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Temperature: mode 6, neutral at 6 and labelled as level minus 6, like exposure.
            temperatureButton.setOnClickListener(view -> {
                editMode = 6;
                int i = temperatureLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();

                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);


                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Vintage: mode 7, neutral at 0; it drives the vignette's end in applyFilters.
            vintageButton.setOnClickListener(view -> {
                editMode = 7;
                int i = vintageLevel;
                try {
                    adjustSeekBar.setProgress(i);
                    if (editMode == 1) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 2) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 3) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 4) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 5) {
                        valueText.setText(String.valueOf(i));
                    } else if (editMode == 6) {
                        valueText.setText(String.valueOf(i - 6));
                    } else if (editMode == 7) {
                        valueText.setText(String.valueOf(i));
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
                    layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);
                    valueText.setLayoutParams(layoutParams);
                } catch (Exception unused3) {
                }
                try {
                    if (editMode == 1) {
                        headerText.setText(getResources().getString(R.string.editor_exposure));
                    } else if (editMode == 2) {
                        headerText.setText(getResources().getString(R.string.editor_contrast));
                    } else if (editMode == 3) {
                        headerText.setText(getResources().getString(R.string.editor_sharpen));
                    } else if (editMode == 4) {
                        headerText.setText(getResources().getString(R.string.editor_highlights));
                    } else if (editMode == 5) {
                        headerText.setText(getResources().getString(R.string.editor_shadow));
                    } else if (editMode == 6) {
                        headerText.setText(getResources().getString(R.string.editor_tempreture));
                    } else if (editMode == 7) {
                        headerText.setText(getResources().getString(R.string.editor_vintage));
                    }
                } catch (Exception unused4) {
                } catch (OutOfMemoryError unused5) {
                }
            });
            // Runs once, after the first layout, when measured sizes exist, and removes itself so
            // later layouts do not resize again. It pins editorLayout to its measured size under
            // the toolbar, then gives stickerCanvas the picture's aspect ratio at the largest size
            // that fits.
            editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    RelativeLayout.LayoutParams layoutParams;
                    RelativeLayout.LayoutParams layoutParams2;
                    try {
                        // removeOnGlobalLayoutListener exists from API 16; older versions use the
                        // earlier name.
                        if (Build.VERSION.SDK_INT >= 16) {
                            editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            editorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                        // The measured size becomes a fixed size, centred horizontally below the
                        // toolbar.
                        layoutParams = new RelativeLayout.LayoutParams(editorLayout.getMeasuredWidth(), editorLayout.getMeasuredHeight());
                        if (sourceImage.getHeight() > sourceImage.getWidth()) {
                            layoutParams = new RelativeLayout.LayoutParams(editorLayout.getMeasuredWidth(), editorLayout.getMeasuredHeight());
                            layoutParams.setMargins(0, 0, 0, 0);
                        }
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        layoutParams.addRule(RelativeLayout.BELOW, R.id.pcpe_editor_toolbar);
                        editorLayout.setLayoutParams(layoutParams);
                        // Landscape or square: full screen width with the height scaled, unless
                        // that is taller than the editor, in which case the height is the editor's
                        // and the width is scaled. Example: 1080 by 810 in a 1500 px tall editor
                        // gives a 1080 by 810 canvas centred vertically.
                        if (sourceImage.getWidth() >= sourceImage.getHeight()) {

                            if ((screenWidth * sourceImage.getHeight()) / sourceImage.getWidth() > layoutParams.height) {
                                layoutParams2 = new RelativeLayout.LayoutParams((layoutParams.height * sourceImage.getWidth()) / sourceImage.getHeight(), layoutParams.height);

                                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                stickerCanvas.setLayoutParams(layoutParams2);
                            } else {
                                layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, (screenWidth * sourceImage.getHeight()) / sourceImage.getWidth());
                                layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                                stickerCanvas.setLayoutParams(layoutParams2);
                            }
                        } else if ((layoutParams.height * sourceImage.getWidth()) / sourceImage.getHeight() > screenWidth) {
                            // Portrait: the editor's height with the width scaled, unless that is
                            // wider than the screen, in which case this branch uses full width
                            // with the height scaled. Example: 810 by 1080 in a 1400 px tall
                            // editor gives 1050 by 1400, which fits the 1080 px screen, so the
                            // else branch centres it horizontally.
                            layoutParams2 = new RelativeLayout.LayoutParams(screenWidth, (screenWidth * sourceImage.getHeight()) / sourceImage.getWidth());
                            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
                            stickerCanvas.setLayoutParams(layoutParams2);
                        } else {
                            layoutParams2 = new RelativeLayout.LayoutParams((layoutParams.height * sourceImage.getWidth()) / sourceImage.getHeight(), layoutParams.height);

                            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            stickerCanvas.setLayoutParams(layoutParams2);
                        }
                    } catch (Exception e) {
                        // A failure here leaves the canvas with its layout-file size.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    @SuppressLint("PrivateResource")
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu, tints and starts the loader icon, and keeps the save/done item in
        // cropMenuItem with saveIcon, which onCreate must have prepared.
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem loaderItem = menu.findItem(R.id.menu_loader);
        Drawable icon = loaderItem.getIcon();
        // The loader icon is started through a cast, so it must be an Animatable drawable.
        if (icon != null) {
            try {
                icon.mutate();
                icon.setColorFilter(toolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                loaderItem.setIcon(icon);
            } catch (IllegalStateException e) {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable) loaderItem.getIcon()).start();
        }
        cropMenuItem = menu.findItem(R.id.menu_crop);
        // From here on cropMenuItem is set, and the code that swaps its icon relies on that.
        cropMenuItem.setIcon(saveIcon);
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismisses a save progress dialog that is still showing and releases the banner before
        // the base teardown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back first closes the effects row when it is showing. Otherwise editState decides: 0
        // opens the save dialog, 1 leaves text editing without changes, 2 returns to the main
        // screen, and 3 restores the saved levels, renders them and leaves the adjustment panel.
        // These branches return without calling the base method.
        actionBar = getSupportActionBar();
        // effectsRecycler is null when onCreate stopped early for lack of a picture.
        if (keyCode == KeyEvent.KEYCODE_BACK && effectsRecycler != null && effectsRecycler.isShown()) {
            effectsRecycler.setVisibility(View.GONE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (editState == 0) {
                // saveRequested is cleared before the dialog, whose Yes button sets it again.
                saveRequested = false;
                onBackPressed();
                return true;
            } else if (editState == 1) {
                // Clearing the editing flags keeps the next confirmed text from overwriting the
                // sticker that was being edited.
                clearStickerEditing();
                editState = 0;
                textPanel.setVisibility(View.GONE);
                headerText.setText(getResources().getString(R.string.editphoto));
                setEditorClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            } else if (editState == 2) {
                editState = 0;
                headerText.setText(getResources().getString(R.string.editphoto));
                setEditorClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            } else if (editState == 3) {
                // Restoring the saved copies and rendering them drops every change made since the
                // panel opened.
                exposureLevel = savedExposure;
                contrastLevel = savedContrast;
                highlightLevel = savedHighlights;
                shadowLevel = savedShadow;
                sharpenLevel = savedSharpen;
                temperatureLevel = savedTemperature;
                vintageLevel = savedVintage;
                applyFilters();
                editState = 0;
                editMode = 0;
                mainBottomLayout.setVisibility(View.VISIBLE);
                bottomBackLayout.setVisibility(View.GONE);
                seekBarLayout.setVisibility(View.GONE);
                headerText.setText(getResources().getString(R.string.editphoto));
                setEditorClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            }
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The same menu item means save on the main screen and done in a panel, and other items
        // such as home cancel the open panel. Every path ends on the main screen with the save
        // icon.
        if (editState == 0) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                // saveRequested marks the save; saveImage may only ask for the permission first.
                saveRequested = true;
                saveImage();
            }
        } else if (editState == 1) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                actionBar = getSupportActionBar();
                // Empty text adds or changes nothing, but the panel still closes.
                textContent = overlayText.getText().toString();
                if (!textContent.equals("")) {
                    // The cache is read into a new bitmap before it is turned off, so the sticker
                    // gets overlayText exactly as drawn, with its colour, font, alignment and
                    // shadow.
                    overlayText.setDrawingCacheEnabled(true);
                    overlayText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    Bitmap textBitmap = Bitmap.createBitmap(overlayText.getDrawingCache());
                    overlayText.setDrawingCacheEnabled(false);
                    boolean updated = false;
                    // The first sticker with the editing flag is rewritten and unflagged; when
                    // none is flagged, a new text sticker is added on top.
                    for (int i = 0; i < stickerCanvas.getChildCount(); i++) {
                        try {
                            if ((stickerCanvas.getChildAt(i) instanceof StickerView) && ((StickerView) stickerCanvas.getChildAt(i)).editing) {
                                updated = true;
                                ((StickerView) stickerCanvas.getChildAt(i)).setEdit(false);
                                ((StickerView) stickerCanvas.getChildAt(i)).setText(textContent);
                                ((StickerView) stickerCanvas.getChildAt(i)).setColor(currentColor);
                                ((StickerView) stickerCanvas.getChildAt(i)).setFont(fontPath);
                                ((StickerView) stickerCanvas.getChildAt(i)).setAlign((int) textAlignButton.getTag());
                                ((StickerView) stickerCanvas.getChildAt(i)).setCircle((int) textShadowButton.getTag());
                                ((StickerView) stickerCanvas.getChildAt(i)).setBitmap(textBitmap, false);
                                break;
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    if (!updated) {
                        // true marks a text sticker; the "text" tag and the stored style let a
                        // later double tap reopen it with the same settings.
                        StickerView pcpe_view = new StickerView(ACT_PHOTO_FRAME_SET_PHOTO.this, true);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pcpe_imgitem_color);
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.pcpe_imgitem_color);
                        stickerCanvas.addView(pcpe_view, layoutParams);
                        pcpe_view.setBitmap(textBitmap, true);
                        pcpe_view.setTag("text");
                        pcpe_view.setColor(currentColor);
                        pcpe_view.setFont(fontPath);
                        pcpe_view.setText(textContent);
                        pcpe_view.setAlign((int) textAlignButton.getTag());
                        pcpe_view.setCircle((int) textShadowButton.getTag());
                    }
                }
            } else if (menuItem.getItemId() == android.R.id.home) {
                // Home cancels: the flags are cleared and no sticker changes.
                clearStickerEditing();
            }
            textPanel.setVisibility(View.GONE);
            editState = 0;
            headerText.setText(getResources().getString(R.string.editphoto));
            setEditorClickable(true);
            hideKeyboard();
        } else if (editState == 2) {
            if (menuItem.getItemId() == R.id.menu_crop) {
                // Confirm shows originalBitmap; any other item just leaves the state.
                mainImageView.setImageBitmap(originalBitmap);
            }
            editState = 0;
            headerText.setText(getResources().getString(R.string.editphoto));
            setEditorClickable(true);
        } else if (editState == 3) {
            // Confirming bakes the filtered preview into sourceImage, so later adjustments build on
            // it; the levels and their restore point then start again from neutral, so the
            // confirmed levels are not applied a second time.
            if (menuItem.getItemId() == R.id.menu_crop) {
                sourceImage = captureFilterPreview();
                savedExposure = exposureLevel = 6;
                savedContrast = contrastLevel = 0;
                savedHighlights = highlightLevel = 0;
                savedShadow = shadowLevel = 0;
                savedSharpen = sharpenLevel = 0;
                savedTemperature = temperatureLevel = 6;
                savedVintage = vintageLevel = 0;
            } else {
                exposureLevel = savedExposure;
                contrastLevel = savedContrast;
                highlightLevel = savedHighlights;
                shadowLevel = savedShadow;
                sharpenLevel = savedSharpen;
                temperatureLevel = savedTemperature;
                vintageLevel = savedVintage;
                applyFilters();
            }
            // Whether the adjustments were confirmed or cancelled, the panel closes and the
            // effects row comes back.
            mainBottomLayout.setVisibility(View.VISIBLE);
            effectsRecycler.setVisibility(View.VISIBLE);
            bottomBackLayout.setVisibility(View.GONE);
            seekBarLayout.setVisibility(View.GONE);
            editState = 0;
            editMode = 0;
            headerText.setText(getResources().getString(R.string.editphoto));
            setEditorClickable(true);
        }
        // Reached from every state, so cropMenuItem must be set by onCreateOptionsMenu before any
        // menu action.
        cropMenuItem.setIcon(saveIcon);
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While busy, the loader replaces the save item.
        menu.findItem(R.id.menu_crop).setVisible(!busy);
        menu.findItem(R.id.menu_loader).setVisible(busy);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 102 is treated as the storage request: on a grant saveImage runs again and now
        // starts SaveTask, and a denial does nothing. Other codes go to the base class.
        if (requestCode != 102) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveImage();
        }
    }

    /**
     * Opens a full-screen, cancellable dialog with a grid of MaskResources.stickerResources. The
     * activity is passed both as context and as ItemSelectionListener, so a pick arrives in
     * onItemPreview, which adds the sticker and closes the dialog. A new dialog and adapter are
     * made on every tap.
     */
    class StickersListener implements View.OnClickListener {
        StickersListener() {
        }

        @Override
        public void onClick(View view) {
            stickerDialog = new Dialog(ACT_PHOTO_FRAME_SET_PHOTO.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(R.layout.act_sticker_grid);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            stickerGrid = (GridView) stickerDialog.findViewById(R.id.pcpe_grid_sticker);
            stickerAdapter = new GlideImageAdapter(ACT_PHOTO_FRAME_SET_PHOTO.this, MaskResources.stickerResources, ACT_PHOTO_FRAME_SET_PHOTO.this);
            stickerGrid.setAdapter(stickerAdapter);
            stickerDialog.show();
        }
    }

    /**
     * Opens the text panel for a new text: empty field and preview, centre alignment (tag 1),
     * shadow off (tag 0), white text in EditorUtils.defaultFont, and the keyboard shown. No
     * sticker is flagged as editing here, so confirming adds a new sticker, and the main buttons
     * stay blocked until the panel closes.
     */
    class TextModeListener implements View.OnClickListener {
        TextModeListener() {
        }

        @Override
        public void onClick(View view) {
            actionBar = getSupportActionBar();
            editState = 1;
            headerText.setText(getResources().getString(R.string.add_text));
            textPanel.setVisibility(View.VISIBLE);
            colorRecycler.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            overlayText.setText("");
            editText.setText("");
            // Both tags must be set before confirm, which unboxes each of them to an int.
            textAlignButton.setTag(1);
            textAlignButton.setImageResource(R.drawable.text_align_mian);
            overlayText.setGravity(Gravity.CENTER);
            textShadowButton.setTag(0);
            textShadowButton.setImageResource(R.drawable.text_shadow);
            overlayText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
            colorForShadow = false;
            setEditorClickable(false);
            applyTextStyle("#ffffff", EditorUtils.defaultFont, "");
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            cropMenuItem.setIcon(doneIcon);
        }
    }

    /**
     * Swaps the palette back for the text field and shows the keyboard.
     */
    class KeyboardToggleListener implements View.OnClickListener {
        KeyboardToggleListener() {
        }

        @Override
        public void onClick(View view) {
            colorRecycler.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            editText.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Only onTextChanged acts, copying the field's full text into overlayText on each change.
     */
    class TextSyncWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            overlayText.setText(charSequence.toString());
        }
    }

    /**
     * Shows the costume row in effectsRecycler with a new adapter over costumeIds and puts the
     * costume string in the header.
     */
    class CostumeListener implements View.OnClickListener {
        CostumeListener() {
        }

        @Override
        public void onClick(View view) {
            effectsRecycler.setVisibility(View.VISIBLE);
            headerText.setText(getResources().getString(R.string.costume));
            costumeAdapter = new EffectHolder(costumeIds);
            effectsRecycler.setAdapter(costumeAdapter);
            // A costume is added only while both the text panel and the bottom back layout are
            // GONE (8).
            costumeAdapter.listener = position -> {
                if (textPanel.getVisibility() == View.GONE && bottomBackLayout.getVisibility() == View.GONE) {
                    ACT_PHOTO_FRAME_SET_PHOTO.this.addSticker(costumeIds[position]);
                }
            };
        }
    }

    /**
     * Applies the picked entry of the Effects row.
     */
    final class EffectListener implements EffectHolder.OnEffectSelectListener {
        /**
         * The enclosing activity, through which the renders below reach gpuImage, mainImageView
         * and the panels.
         */
        final ACT_PHOTO_FRAME_SET_PHOTO activity = ACT_PHOTO_FRAME_SET_PHOTO.this;

        /**
         * Filters the shared sourceImage and shows the result in mainImageView, so effects never
         * stack.
         */
        private void applyGpuFilter(GPUImageFilter filter) {
            this.activity.gpuImage = new GPUImage(this.activity.getApplicationContext());
            this.activity.gpuImage.setFilter(filter);
            Bitmap filtered = this.activity.gpuImage.getBitmapWithFilterApplied(ACT_PHOTO_FRAME_SET_PHOTO.sourceImage);
            this.activity.mainImageView.setImageBitmap(filtered);
        }

        @Override
        public final void onEffectSelected(int position) {
            // Ignored while the text panel or the adjustment bar is showing. Positions 0 to 20 map
            // to EFFECT_0 to EFFECT_20, and any other position does nothing.
            if (this.activity.textPanel.getVisibility() == View.GONE && this.activity.bottomBackLayout.getVisibility() == View.GONE) {
                ACT_PHOTO_FRAME_SET_PHOTO photo;
                int filterType;
                switch(position) {
                case 0:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_0;
                    break;
                case 1:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_1;
                    break;
                case 2:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_2;
                    break;
                case 3:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_3;
                    break;
                case 4:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_4;
                    break;
                case 5:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_5;
                    break;
                case 6:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_6;
                    break;
                case 7:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_7;
                    break;
                case 8:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_8;
                    break;
                case 9:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_9;
                    break;
                case 10:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_10;
                    break;
                case 11:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_11;
                    break;
                case 12:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_12;
                    break;
                case 13:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_13;
                    break;
                case 14:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_14;
                    break;
                case 15:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_15;
                    break;
                case 16:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_16;
                    break;
                case 17:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_17;
                    break;
                case 18:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_18;
                    break;
                case 19:
                    photo = this.activity;
                    filterType = FilterFactory.FilterType.EFFECT_19;
                    break;
                case 20:
                    // Position 20 does the same build and render inline instead of through the
                    // shared steps below.
                    this.activity.filterGroup = FilterFactory.createFilter(this.activity, FilterFactory.FilterType.EFFECT_20);
                    this.applyGpuFilter(this.activity.filterGroup);
                    return;
                default:
                    return;
                }

                // The filter is stored in filterGroup first, and applyGpuFilter reads it from
                // there.
                photo.filterGroup = FilterFactory.createFilter(photo, filterType);
                this.applyGpuFilter(this.activity.filterGroup);
            }

        }
    }

    /**
     * Snapshots the current view into sourceImage before any effect is chosen. After the effects
     * list is first laid out, the listener removes itself and builds the list's adapter from the
     * effect thumbnails.
     */
    class FilterListener implements View.OnClickListener {
        FilterListener() {
        }

        @Override
        public void onClick(View view) {
            // Shows the row and snapshots mainImageView into sourceImage, so effects apply on top
            // of what is shown, including adjustments confirmed earlier.
            effectsRecycler.setVisibility(View.VISIBLE);
            sourceImage = captureFilterPreview();
            // editMode 0 keeps a seek bar release from storing into any level.
            editMode = 0;
            headerText.setText(getResources().getString(R.string.effects));
            // A new listener is added on every tap; each one removes itself after its first layout
            // pass and then installs a fresh adapter.
            effectsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {


                    try
                    {

                        if (Build.VERSION.SDK_INT >= 16) {
                            effectsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        } else {
                            effectsRecycler.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // The row lists EffectData.thumbnails, and EffectListener applies the picked
                    // position.
                    int[] thumbnails = EffectData.thumbnails;
                    panelController = new EffectHolder(thumbnails);
                    effectsRecycler.setAdapter(panelController);
                    panelController.listener = new EffectListener();
                }
            });

        }
    }

    /**
     * Opens the adjustment panel: hides the effects row, snapshots the shown picture into
     * sourceImage, enters editState 3 with exposure (mode 1) selected, shows the bar and the back
     * layout, switches the menu item to done and blocks the main buttons.
     */
    class AdjustListener implements View.OnClickListener {
        AdjustListener() {
        }

        @Override
        public void onClick(View view) {
            effectsRecycler.setVisibility(View.GONE);
            actionBar = getSupportActionBar();
            // Because sourceImage is now the shown picture, an effect chosen earlier stays under
            // the adjustments, and cancelling returns to it.
            sourceImage = captureFilterPreview();
            editState = 3;
            editMode = 1;
            int i = exposureLevel;
            try {
                adjustSeekBar.setProgress(i);
                if (editMode == 1) {
                    valueText.setText(String.valueOf(i - 6));
                } else if (editMode == 2) {
                    valueText.setText(String.valueOf(i));
                } else if (editMode == 3) {
                    valueText.setText(String.valueOf(i));
                } else if (editMode == 4) {
                    valueText.setText(String.valueOf(i));
                } else if (editMode == 5) {
                    valueText.setText(String.valueOf(i));
                } else if (editMode == 6) {
                    valueText.setText(String.valueOf(i - 6));
                } else if (editMode == 7) {
                    valueText.setText(String.valueOf(i));
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) valueText.getLayoutParams();
                layoutParams.setMargins((centerX - thumbSize) + ((i - 6) * stepWidth), DisplayUtils.dpToPx(ACT_PHOTO_FRAME_SET_PHOTO.this, 5.0f), 0, 0);
                valueText.setLayoutParams(layoutParams);
            } catch (Exception unused) {
            }
            try {
                if (editMode == 1) {
                    headerText.setText(getResources().getString(R.string.editor_exposure));
                } else if (editMode == 2) {
                    headerText.setText(getResources().getString(R.string.editor_contrast));
                } else if (editMode == 3) {
                    headerText.setText(getResources().getString(R.string.editor_sharpen));
                } else if (editMode == 4) {
                    headerText.setText(getResources().getString(R.string.editor_highlights));
                } else if (editMode == 5) {
                    headerText.setText(getResources().getString(R.string.editor_shadow));
                } else if (editMode == 6) {
                    headerText.setText(getResources().getString(R.string.editor_tempreture));
                } else if (editMode == 7) {
                    headerText.setText(getResources().getString(R.string.editor_vintage));
                }
            } catch (Exception unused2) {
            } catch (OutOfMemoryError unused3) {
            }
            // Making bottomBackLayout visible also stops dispatchTouchEvent from handling stickers
            // until the panel closes.
            bottomBackLayout.setVisibility(View.VISIBLE);
            seekBarLayout.setVisibility(View.VISIBLE);
            cropMenuItem.setIcon(doneIcon);
            setEditorClickable(false);
        }
    }

    /**
     * Saves the edited picture behind a progress dialog that an outside touch does not cancel. The
     * background step's result is carried in savedPath, not in the returned string.
     */
    class SaveTask extends AsyncTask<Object, Object, String> {
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ACT_PHOTO_FRAME_SET_PHOTO.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setMessage("Save Image ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            // busy keeps the loader in the menu for the length of the save.
            busy = true;
        }

        @Override
        protected String doInBackground(Object... params) {
            // Runs saveEditedBitmap off the main thread; "" in savedPath means failure.
            savedPath = saveEditedBitmap();
            return "";
        }

        @Override
        @SuppressLint({"ShowToast", "UseValueOf"})
        protected void onPostExecute(String result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Clears bottomImageView and ends the busy state whatever the outcome.
            bottomImageView.setImageBitmap(null);
            busy = false;
            if (savedPath.equals("")) {
                Toast.makeText(ACT_PHOTO_FRAME_SET_PHOTO.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                // Registers the new file with the media scanner; the MediaScanner connects as soon
                // as it is built.
                new MediaScanner(getApplicationContext(), new File(savedPath));

                // Opens the share screen with the file path and the folder string and both ad
                // flags set false; a loaded interstitial is shown afterwards.
                Intent intent = new Intent(ACT_PHOTO_FRAME_SET_PHOTO.this, ACT_CREATION_LAST_SHARE_ACT.class);
                intent.putExtra("iimage", savedPath);
                intent.putExtra("folder", getString(R.string.directory));
                intent.putExtra("should_show_ads", false);
                intent.putExtra("show_inter_ad", false);
                startActivity(intent);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }

    }

    /**
     * Connects to the media scanner on construction, scans one file once connected and disconnects
     * when that scan completes. mimeType is never assigned, so it is passed as null and the
     * scanner works out the type from the file name.
     */
    final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private String mimeType;
        private String filePath;
        private MediaScannerConnection scanner;

        public MediaScanner(Context context, File file) {
            filePath = file.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            // The scan request waits for onMediaScannerConnected, since the connection is made
            // asynchronously.
            scanner.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            scanner.scanFile(filePath, mimeType);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {

            // Disconnecting after the one scan lets the connection go; the instance is not reused.
            scanner.disconnect();
        }
    }

}
