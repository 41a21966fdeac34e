/*
 * Runs a photo-frame editor screen. It shows a frame drawable chosen by the caller together with
 * the user's gallery photo, which sits in a movable image sticker. The user can add drawable and
 * text stickers, apply GPU effects or slider adjustments, flip the photo and save the composed
 * area as a JPEG. onCreate wires each button to a small inner listener class, and those listeners
 * share the activity's fields, above all editMode, adjustIndex, the slider positions and the two
 * static bitmaps. dispatchTouchEvent sends taps to the stickers before normal dispatch, and the
 * toolbar action and back key leave the current mode according to editMode. Saving runs through
 * saveWithPermission, SaveImageTask and saveToFile, then opens the share screen.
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
import android.util.DisplayMetrics;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velsavel.card.status.cake.GlideImageAdapter;
import com.velsavel.card.status.cake.ItemSelectionListener;
import com.velsavel.collage.creation.ACT_CREATION_LAST_SHARE_ACT;
import com.velsavel.collage.data.EffectData;
import com.velsavel.collage.masks.MaskResources;
import com.velsavel.filter.photo.effects.FilterFactory;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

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
import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import me.grantland.widget.AutofitTextView;

/**
 * Activity that keeps all editor state in its fields. PermissionActivity supplies
 * requestPermission. The ItemSelectionListener callbacks let the sticker grid adapter report a
 * pick, and addImageSticker sets this activity as the listener of each image sticker.
 */
@SuppressWarnings({ "deprecation", "ResultOfMethodCallIgnored" })
public class ACT_PHOTO_FRAME_EDIT_PHOTO extends PermissionActivity implements ItemSelectionListener,
        ImageStickerView.OnImageStickerListener
{

    // Secondary bottom bar that is hidden when an adjustment session ends. While it is visible,
    // dispatchTouchEvent, effect picks and costume picks leave the stickers alone.
    LinearLayout subBottomBar;
    private LinearLayout mainBottomBar;
    // Text editing panel. Its visibility, like subBottomBar's, decides whether touches and strip
    // picks reach the stickers.
    RelativeLayout textPanel;
    private RelativeLayout sliderContainer;
    // Whole composed editor area. saveToFile draws this view, so everything inside it ends up in
    // the saved JPEG, and onCreate resizes it once its measured size is known.
    RelativeLayout editorLayout;
    private AdView adView;
    private MenuItem cropMenuItem;
    private ImageView filterButton;
    private ImageView costumeButton;
    private ImageView galleryButton;
    private ImageView stickersButton;
    private ImageView textButton;
    // Display width in pixels, used to size drawable stickers, the slider marks and the frame
    // area.
    private int screenWidth;
    private int toolbarColor;
    private int toolbarIconColor;
    // Slider thumb size in pixels (30 dp), set in setupAdjustSlider and also used to place the
    // value label.
    private int thumbSize;
    // Current mode: 0 is normal and 1 is text editing. onOptionsItemSelected and onKeyDown also
    // handle 2 and 3, where 3 is a slider session that is either committed or reverted.
    private int editMode = 0;
    // Which adjustment the slider edits: 1 exposure, 2 contrast, 3 sharpen, 4 highlights, 5
    // shadows, 6 temperature, 7 vintage, and 0 for none.
    private int adjustIndex = 0;
    private int toolbarHeight;
    private Drawable doneIcon;
    private Drawable saveIcon;
    private ProgressDialog progressDialog;
    private ImageView adjustButton;
    private ImageView photoView;
    private Bitmap backupBitmap;
    private ImageView textShadowButton;
    private ImageView alignButton;
    private ImageView exposureButton;
    private ImageView contrastButton;
    private ImageView sharpenButton;
    private ImageView temperatureButton;
    private ImageView highlightButton;
    private ImageView shadowAdjustButton;
    private ImageView vintageButton;
    private GlideImageAdapter stickerAdapter;
    private Dialog stickerDialog;
    private GridView stickerGrid;
    // Holds the ImageStickerView with the gallery photo. Effects, flip and newly picked photos
    // replace the image of each such child.
    RelativeLayout stickerLayer;
    // Static so that the static helpers deselectStickers and clearStickerEditing can reach it. It
    // holds the drawable and text StickerView children, and onCreate sizes it to the frame's
    // aspect ratio.
    public static RelativeLayout stickerContainer;
    private EffectHolder filterAdapter;
    private ColorGridAdapter paletteAdapter;
    RecyclerView bottomRecycler;
    private RecyclerView colorRecycler;
    private String toolbarTitle;
    private String fontPath;
    private String[] fontFiles;
    private Toolbar toolbar;
    private String textColor;
    private AutofitTextView overlayText;
    // Hex colours for the text, shadow and tint palettes, each in a form Color.parseColor accepts.
    private String[] colorPalette=new String[]{"#ffffff","#d4d4d4","#828282","#515A5A","#444444","#000000","#873600","#9C640C","#9A7D0A","#1D8348","#0E6655","#1A5276","#2980B9","#5B2C6F","#F08080","#7B241C","#CB4335","#e60012","#499157","#f44444","#d38f23","#0099cc","#f9d1fa","#c3e2cc","#50e3c2","#f24c4c","#ffa0f5","#3ebde0","#f8d9f7","#e3ac55","#00cc9e","#cc5200","#8b00cc","#cc008b","#a3cc00"};
    private int[] filterEffects=new int[0];
    // Chooses which toolbar item onPrepareOptionsMenu shows: the save/done item when false, the
    // animated loader when true.
    private boolean isSaving = true;
    GPUImageFilter selectedFilter;
    GPUImage gpuImage;
    private androidx.appcompat.app.ActionBar actionBar;
    private TextView headerText;
    private String savedPath;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    // When true, colours passed to updateText go to the text shadow instead of the text itself.
    private Boolean shadowColorMode = false;
    private int frameResId;
    private int contrastProgress = 0;
    private int highlightProgress = 0;
    // Shadow colour for the preview text. The shadow button resets it to white on each click.
    private int shadowColor=Color.WHITE;
    // Slider positions for each adjustment. Exposure and temperature rest at 6, the middle of the
    // 13 marks, and the others rest at 0. applyAdjustments skips any adjustment that is at its
    // resting value.
    private int exposureProgress = 6;
    // The saved* values are the last committed positions. Cancelling an adjustment session copies
    // them back into the live fields.
    private int savedContrast = 0;
    private int savedExposure = 6;
    private int savedHighlight = 0;
    private int temperatureProgress = 6;
    private int shadowProgress = 0;
    private int sharpenProgress = 0;
    private SeekBar adjustSeekBar;
    private TextView sliderValueText;
    // Pixel distance between neighbouring slider marks, while sliderCenter is half the screen
    // width. Both are set in setupAdjustSlider and used to place the value label.
    private int sliderStep;
    private int sliderCenter;
    private int vintageProgress = 0;
    // Name of the lookup-table thumb. At this initial value applyAdjustments adds no lookup
    // filter.
    private String thumbName = "thumb_show_00001";
    private int savedVintage = 0;
    private int savedTemperature = 6;
    private int savedShadow = 0;
    private int savedSharpen = 0;
    // Static frame bitmap. It is the input of applyAdjustments and the basis of the frame-area
    // sizing in onCreate, and captures of photoView replace it when effects open or an adjustment
    // is committed.
    public static Bitmap sourceBitmap;
    // Static, unfiltered copy of the user's photo. Effects and flip always start from it, never
    // from what a sticker currently shows.
    public static Bitmap galleryBitmap;
    // Double-tap state for dispatchTouchEvent: set by a first tap on a sticker body, with
    // lastTapTime holding when that tap happened.
    private boolean waitingDoubleTap=false;
    private long lastTapTime;
    private boolean saveRequested;
    // Set on ACTION_DOWN when a sticker or one of its handles was hit, so that the following
    // ACTION_UP does not deselect every sticker.
    private boolean tapHandled;
    private String editedText;
    private EditText textInput;
    EffectHolder effectHolder;

    // Crops away the fully transparent border of the bitmap.
    private static Bitmap trimTransparent(Bitmap original) {
        // Each pixel is read with getPixel, so the cost grows with width times height. A 1080x1920
        // capture means about two million calls on the saving thread.
        int imgHeight = original.getHeight();
        int imgWidth = original.getWidth();

        int smallX = 0;
        int largeX = 0;
        int smallY = 0;
        int largeY = 0;
        // The first* flags let the first opaque pixel seed both minimums, because 0 is itself a
        // valid coordinate and cannot serve as a "not found" marker.
        boolean firstX = true, firstY = true;

        for(int y = 0; y < original.getHeight(); y++) {
            for(int x = 0; x < original.getWidth(); x++) {
                if(original.getPixel(x, y) != Color.TRANSPARENT) {
                    if(firstX || smallX > x){
                        smallX = x;
                        firstX = false;
                    }
                    if(firstY || smallY > y) {
                        smallY = y;
                        firstY = false;
                    }

                    if(largeX < x)
                        largeX = x;

                    if(largeY < y)
                        largeY = y;
                }

            }
        }
        // When no pixel is opaque, or all opaque pixels lie in one row or one column, a difference
        // is 0 and the bitmap comes back uncropped.
        if(((largeX-smallX)>0) && ((largeY-smallY)>0)) {
            // Width and height span the extreme opaque coordinates. For example, opaque pixels
            // from x=10 to x=109 give a width of 100.
            return Bitmap.createBitmap(original, smallX, smallY, (largeX - smallX + 1), (largeY - smallY + 1));
        }else{
            return original;
        }
    }

    // Starts SaveImageTask when the storage write permission is granted; 0 is PERMISSION_GRANTED.
    // Otherwise it asks for the permission through PermissionActivity.requestPermission with an
    // explanatory string, and onRequestPermissionsResult calls back here after a grant for request
    // code 102.
    private void saveWithPermission()
    {
        if(androidx.core.content.ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
        {
            (new SaveImageTask()).execute();
        }else
        {
            requestPermission(
                    "android.permission.WRITE_EXTERNAL_STORAGE", getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.permission2));
            return;
        }
    }


    // Adds a new non-text StickerView that fills stickerContainer. It decodes the drawable, scales
    // it so its longer side is half the screen width, and tags the sticker with the resource id.
    private void addStickerFromResource(int resId)
    {
        StickerView newSticker = new StickerView(this, false);
        android.widget.RelativeLayout.LayoutParams rl = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pcpe_imgitem_color);
        rl.addRule(RelativeLayout.ALIGN_TOP, R.id.pcpe_imgitem_color);
        stickerContainer.addView(newSticker, rl);
        Bitmap tempSticker = BitmapFactory.decodeResource(getResources(), resId);
        Bitmap newStickerBg;
        // Example with screenWidth 1080: a 400x200 drawable becomes 540x270 and a 200x400 one
        // becomes 270x540. Integer division rounds the shorter side down.
        if(tempSticker.getWidth()>=tempSticker.getHeight()){
            int x=screenWidth/2;
            newStickerBg = BitmapUtils.resize(tempSticker, x, (x*tempSticker.getHeight()/tempSticker.getWidth()));
        }else{
            int x=screenWidth/2;
            newStickerBg = BitmapUtils.resize(tempSticker, (x*tempSticker.getWidth()/tempSticker.getHeight()), x);
        }
        newSticker.setBitmap(newStickerBg, true);
        newSticker.setTag(resId);
    }

    // Wraps the gallery photo in an ImageStickerView the size of the whole display, placed at the
    // top-left of stickerLayer. It sets this activity as its listener and gives it the tag
    // "isimage".
    private void addImageSticker(Bitmap bitmap)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int widthPixels = metrics.widthPixels;
        ImageStickerView imageSticker = new ImageStickerView(this);
        imageSticker.listener = this;
        imageSticker.setOnTouchListener(new com.a.a.a_2(imageSticker.new TouchCallback(), photoView));
        imageSticker.setImage(bitmap);
        imageSticker.setLayoutParams(new RelativeLayout.LayoutParams(widthPixels, heightPixels));
        imageSticker.setX(0.0F);
        imageSticker.setY(0.0F);
        stickerLayer.addView(imageSticker);
        imageSticker.setTag("isimage");
    }

    // Applies text, colour and font to the preview, where an empty string for any argument leaves
    // that property unchanged. Text goes to both overlayText and textInput so they match. A colour
    // goes to shadowColor in shadow mode and to the text otherwise, and is also kept in textColor.
    // The font is loaded from the given assets path and kept in fontPath.
    final void updateText(String color, String font, String text)
    {
        if(!text.equals(""))
        {
            overlayText.setText(text);
            // Setting textInput fires TextSyncWatcher, which writes the same text to overlayText
            // once more.
            textInput.setText(text);
            editedText = text;
        }
        if(!color.equals(""))
        {
            if(shadowColorMode)
            {
                // Only the field is updated here. The callers redraw the shadow layer with it
                // afterwards.
                shadowColor = Color.parseColor(color);
            } else
            {
                overlayText.setTextColor(Color.parseColor(color));
                textColor = color;
            }
        }
        if(!font.equals(""))
        {
            overlayText.setTypeface(Typeface.createFromAsset(getAssets(), font));
            fontPath = font;
        }
    }

    // Enables or disables the filter, text and adjust buttons and the sticker container together.
    // Starting text entry turns them off, and each mode exit in onOptionsItemSelected and
    // onKeyDown turns them back on.
    private void setBottomButtonsClickable(boolean clickable)
    {
        filterButton.setClickable(clickable);
        textButton.setClickable(clickable);
        adjustButton.setClickable(clickable);
        stickerContainer.setClickable(clickable);
    }

    // Renders photoView as currently displayed, adjustments included, into a new ARGB_8888 bitmap
    // of its size. photoView must already be laid out, because Bitmap.createBitmap rejects a zero
    // width or height.
    private Bitmap captureEditorView()
    {
        Bitmap bitmap = Bitmap.createBitmap(photoView.getWidth(), photoView.getHeight(), Bitmap.Config.ARGB_8888);
        photoView.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Moves the slider to progress, writes the signed value into sliderValueText and shifts that
    // label along with the thumb. Exceptions are swallowed, so a failure leaves the label where it
    // was.
    private void setSeekbarProgress(int progress)
    {
        try
        {
            adjustSeekBar.setProgress(progress);
            // Exposure and temperature are centred on 6, the others start at 0
            if(adjustIndex == 1 || adjustIndex == 6)
            {
                sliderValueText.setText(String.valueOf(progress - 6));
            } else
            if((adjustIndex >= 2 && adjustIndex <= 5) || adjustIndex == 7)
            {
                sliderValueText.setText(String.valueOf(progress));
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sliderValueText.getLayoutParams();
            // Example with screenWidth 1080 and a 90 px thumb: sliderStep is 75 and sliderCenter
            // 540, so progress 8 gives a left margin of 540 - 90 + 2 * 75 = 600, and progress 6
            // gives 450.
            layoutParams.setMargins(sliderCenter - thumbSize + (progress - 6) * sliderStep, DisplayUtils.dpToPx(this, 5.0F), 0, 0);
            sliderValueText.setLayoutParams(layoutParams);
        }
        catch(Exception e) { }
    }

    // Returns the stored position for adjustIndex. Index 7, and any value that matches nothing (0
    // included), falls through to vintageProgress.
    private int currentAdjustProgress()
    {
        if(adjustIndex == 1) return exposureProgress;
        if(adjustIndex == 2) return contrastProgress;
        if(adjustIndex == 3) return sharpenProgress;
        if(adjustIndex == 4) return highlightProgress;
        if(adjustIndex == 5) return shadowProgress;
        if(adjustIndex == 6) return temperatureProgress;
        return vintageProgress;
    }

    // Draws editorLayout into a bitmap, keeps it in EditorUtils.savedBitmap, trims its transparent
    // border and writes it as a JPEG at quality 90 to a new file named after the current time in
    // milliseconds. Returns the path on success. Returns an empty string when the stream cannot be
    // opened, when writing or closing throws, or when compress reports failure.
    private String saveToFile()
    {
        // No separators are added around the directory string, so that resource must supply its
        // own leading and trailing slashes for the file to land inside the folder.
        String path = Environment.getExternalStorageDirectory().toString()
                + getString(R.string.directory)
                + System.currentTimeMillis() + ".jpg";
        // The result of mkdirs is ignored. If the directory cannot be created, the stream below
        // fails, a stack trace is printed and the path comes back empty.
        new File(path).getParentFile().mkdirs();
        try
        {
            // The bitmap takes editorLayout's current size, so everything drawn inside that layout
            // lands in the file. The untrimmed copy stays in EditorUtils.savedBitmap.
            Bitmap bitmap = Bitmap.createBitmap(editorLayout.getWidth(), editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
            editorLayout.draw(new Canvas(bitmap));
            EditorUtils.savedBitmap = bitmap;
            OutputStream stream = new FileOutputStream(path);
            try
            {
                // compress answers false when the stream can't take the picture, a full disk for one.
                boolean written = trimTransparent(EditorUtils.savedBitmap).compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                return written ? path : "";
            }
            finally
            {
                // close runs in finally so the file handle is released even when compress or flush
                // throws. An IOException from close is caught below and turns a successful write
                // into an empty path.
                stream.close();
            }
        }
        catch(FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
        // An empty path tells the caller that writing failed.
        return "";
    }

    // Clears focus on every StickerView child so no sticker shows as selected. dispatchTouchEvent
    // calls it before focusing a tapped sticker and when a release hits nothing. An exception on
    // one child is logged and the loop goes on.
    private static void deselectStickers()
    {
        for(int i = 0; i < stickerContainer.getChildCount(); i++)
        {
            try
            {
                if(stickerContainer.getChildAt(i) instanceof StickerView)
                {
                    stickerContainer.getChildAt(i).setFocusable(false);
                }
            }
            catch(Exception e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    // Takes every StickerView out of edit state. It is used when text editing ends without
    // committing, so that the sticker being edited is no longer marked as editing and the next
    // done action adds a new sticker.
    private static void clearStickerEditing()
    {
        for(int i = 0; i < stickerContainer.getChildCount(); i++)
        {
            try
            {
                if(stickerContainer.getChildAt(i) instanceof StickerView)
                {
                    ((StickerView) stickerContainer.getChildAt(i)).setEdit(false);
                }
            }
            catch(Exception e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
        }
    }

    // Builds the adjustment slider. It resizes the slider drawable into a 30 dp thumb, lays 13
    // evenly spaced marks into sliderContainer and installs the change listener. The spacing
    // splits the width left after one thumb width on each side into 12 steps.
    private void setupAdjustSlider()
    {
        try
        {
            Bitmap dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pcpe_btn_slider1);
            thumbSize = DisplayUtils.dpToPx(this, 30.0F);
            adjustSeekBar.setThumb(new BitmapDrawable(getResources(), BitmapUtils.resize(dotBitmap, thumbSize, thumbSize)));
            // With a 90 px thumb and screenWidth 1080, the marks are 30 px square, sit 120 px from
            // the top, start at 75 px and step by 75 px, so the last one begins at 975.
            int dotSize = thumbSize / 3;
            int dotTop = thumbSize + dotSize;
            sliderCenter = screenWidth / 2;
            sliderStep = (screenWidth - thumbSize * 2) / 12;
            int dotLeft = thumbSize - dotSize / 2;
            // One marker for each of the 13 slider positions
            for(int i = 0; i < 13; i++)
            {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dotSize, dotSize);
                params.setMargins(dotLeft, dotTop, 0, 0);
                ImageView dot = new ImageView(this);
                dot.setLayoutParams(params);
                dot.setImageBitmap(dotBitmap);
                sliderContainer.addView(dot);
                dotLeft += sliderStep;
            }
            // Raised above the marks just added to the same container, which would otherwise be
            // drawn over it.
            adjustSeekBar.bringToFront();
            adjustSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
            {
                @Override
                public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
                {
                    // While dragging, only the label follows the thumb. The value is stored and
                    // the image re-rendered once, when the finger lifts.
                    if(fromUser)
                    {
                        setSeekbarProgress(progress);
                    }
                }

                @Override
                public final void onStartTrackingTouch(SeekBar bar) { }

                @Override
                public final void onStopTrackingTouch(SeekBar bar)
                {
                    // Stores the released position in the field for the active adjustment. With
                    // adjustIndex 0 nothing is stored, but the image is still re-rendered from the
                    // existing values.
                    if(adjustIndex == 1)
                    {
                        exposureProgress = bar.getProgress();
                    } else if(adjustIndex == 2)
                    {
                        contrastProgress = bar.getProgress();
                    } else if(adjustIndex == 3)
                    {
                        sharpenProgress = bar.getProgress();
                    } else if(adjustIndex == 4)
                    {
                        highlightProgress = bar.getProgress();
                    } else if(adjustIndex == 5)
                    {
                        shadowProgress = bar.getProgress();
                    } else if(adjustIndex == 6)
                    {
                        temperatureProgress = bar.getProgress();
                    } else if(adjustIndex == 7)
                    {
                        vintageProgress = bar.getProgress();
                    }
                    setSeekbarProgress(bar.getProgress());
                    applyAdjustments();
                }
            });
        }
        catch(Exception e) { }
    }

    // Hides the soft keyboard using the content view's window token. Any failure is ignored.
    private void hideKeyboard()
    {
        try
        {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm != null)
            {
                imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
            }
        }
        catch(Exception e) { }
    }

    // Rebuilds the filter chain from the current slider values and the selected effect
    private void applyAdjustments()
    {
        // Each filter is created fresh and added in a fixed order: gamma, contrast, sharpen,
        // highlight/shadow, white balance, vignette, then lookup. Exceptions, including a failing
        // asset load, are swallowed, and the image stays as it was.
        try
        {
            Boolean hasEffect = Boolean.FALSE;
            GPUImageFilterGroup filterGroup = new GPUImageFilterGroup();
            if(exposureProgress != 6)
            {
                hasEffect = Boolean.TRUE;
                // Gamma is 1 - (p - 6) * 0.1. For example, p = 8 gives 0.8 and p = 3 gives 1.3.
                float value = 2.0F - ((exposureProgress - 6) * 0.1F + 1.0F);
                GPUImageGammaFilter exposureFilter = new GPUImageGammaFilter();
                exposureFilter.setGamma(value);
                filterGroup.addFilter(exposureFilter);
            }
            if(contrastProgress != 0)
            {
                hasEffect = Boolean.TRUE;
                // Contrast is 1 + p * 0.1, so p = 5 gives 1.5.
                float value = contrastProgress * 0.1F + 1.0F;
                GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
                contrastFilter.setContrast(value);
                filterGroup.addFilter(contrastFilter);
            }
            if(sharpenProgress != 0)
            {
                hasEffect = Boolean.TRUE;
                // Sharpness is p * 0.1, for example 0.4 at p = 4.
                float value = sharpenProgress * 0.1F;
                GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
                sharpenFilter.setSharpness(value);
                filterGroup.addFilter(sharpenFilter);
            }
            // Both sliders share one filter, so moving either one adds the filter with the other
            // slider at its own value.
            if(highlightProgress != 0 || shadowProgress != 0)
            {
                hasEffect = Boolean.TRUE;
                // Highlights fall from 1 by 0.08 per step, so p = 5 gives 0.6. Shadows rise from 0
                // by 0.08 per step, so p = 5 gives 0.4.
                float highlights = 1.0F - highlightProgress * 0.08F;
                float shadows = shadowProgress * 0.08F;
                GPUImageHighlightShadowFilter highlightShadowFilter = new GPUImageHighlightShadowFilter();
                highlightShadowFilter.setHighlights(highlights);
                highlightShadowFilter.setShadows(shadows);
                filterGroup.addFilter(highlightShadowFilter);
            }
            if(temperatureProgress != 6)
            {
                hasEffect = Boolean.TRUE;
                // Below 6 each step moves 200 from 5000, and above 6 each step moves 400. So p = 3
                // gives 4400 and p = 9 gives 6200.
                int step = temperatureProgress < 6 ? 200 : 400;
                float value = (temperatureProgress - 6) * step + 5000.0F;
                GPUImageWhiteBalanceFilter temperatureFilter = new GPUImageWhiteBalanceFilter();
                temperatureFilter.setTemperature(value);
                filterGroup.addFilter(temperatureFilter);
            }
            if(vintageProgress != 0)
            {
                hasEffect = Boolean.TRUE;
                PointF center = new PointF();
                center.x = 0.5F;
                center.y = 0.5F;
                // The vignette starts at 0.3 and its end shrinks by 0.01 per vintage step. For
                // example, p=10 gives 0.9. The centre point 0.5, 0.5 is the middle of the image in
                // normalised coordinates.
                filterGroup.addFilter(new GPUImageVignetteFilter(center, new float[]{0.0F, 0.0F, 0.0F}, 0.3F, 1.0F - vintageProgress * 0.01F));
            }
            if(!thumbName.contains("thumb_show_00001"))
            {
                hasEffect = Boolean.TRUE;
                GPUImageLookupFilter thumbFilter = new GPUImageLookupFilter();
                // The asset name is the thumb name with the thumb_ prefix removed and jpg replaced
                // by png. A name thumb_show_00002.jpg would load show_00002.png, scaled to
                // 512x512.
                thumbFilter.setBitmap(BitmapLoader.loadFromAssets(this, new int[]{512, 512},
                        thumbName.replace("thumb_", "").replace("jpg", "png")));
                filterGroup.addFilter(thumbFilter);
            }
            // The result always comes from sourceBitmap, never from the image on screen, so slider
            // changes replace one another rather than stacking.
            if(hasEffect)
            {
                gpuImage = new GPUImage(getApplicationContext());
                gpuImage.setFilter(filterGroup);
                Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
                photoView.setImageBitmap(bitmap);
                return;
            }
            // With no adjustment active, the pass-through filter still renders sourceBitmap, so
            // returning every slider to rest shows it unadjusted again.
            gpuImage = new GPUImage(getApplicationContext());
            gpuImage.setFilter(new GPUImageFilter());
            Bitmap bitmap = gpuImage.getBitmapWithFilterApplied(sourceBitmap);
            photoView.setImageBitmap(bitmap);
        }
        catch(Exception e) { }
    }

    // Asks whether to save before leaving. Yes marks a save as requested and saves, no finishes
    // the activity, and cancel only closes the dialog. super.onBackPressed is not called, so
    // within this dialog only the no button closes the screen.
    @Override
    public void onBackPressed()
    {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.layout.act_dialog_alert_for_save);
        TextView noBtn= (TextView)dialog.findViewById(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.id.pcpe_dialog_txt_no);
        TextView yesBtn= (TextView)dialog.findViewById(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.id.pcpe_dialog_txt_yes);
        TextView title_alert= (TextView)dialog.findViewById(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.id.pcpe_dialog_title);
        title_alert.setText("Would you like to save image ?");
        yesBtn.setOnClickListener(new android.view.View.OnClickListener()
        {
           public void onClick(View view)
            {
                try
                {
                    // Dismissed first, so this dialog is gone before SaveImageTask shows its own
                    // progress dialog.
                    dialog.dismiss();
                    saveRequested=true;
                    saveWithPermission();
                }
                catch(Exception exception) { }
            }
        });
        noBtn.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(View view)
            {
                try
                {
                    dialog.dismiss();
                    finish();
                }
                catch(Exception exception) { }
            }
        });
        TextView cancellbtn = (TextView)dialog.findViewById(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.id.pcpe_dialog_txt_cancel);
        cancellbtn.setOnClickListener(new android.view.View.OnClickListener()
        {
           public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    // Sets up the screen in order: ads, intent extras, toolbar, the frame bitmap, the gallery
    // photo load, then the views and listeners, and finally the one-shot layout pass that sizes
    // the frame area. If the frame drawable cannot be decoded, it shows a toast and returns early,
    // so none of the views after that point are bound and their listeners are never set.
    @Override
    @SuppressLint("ShowToast")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.layout.act_photo_frame);
        try{
            // Banner setup is wrapped so that any failure there leaves the rest of onCreate
            // running.
            com.google.android.gms.ads.MobileAds.initialize(this, getResources().getString(R.string.app_id));
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }catch (Exception e){}

        // The interstitial is loaded now and shown after a successful save in
        // SaveImageTask.onPostExecute, if it has finished loading by then.
        interstitialAd=new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.admob_interstital_id));
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {}
            });
        // A freshly created interstitial is not loaded yet, so a load request is made here.
        if(!interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        // The frame drawable id comes from the PhotoFrame extra and falls back to a default frame.
        // The gallery photo path goes to EditorApplication.cachedPath, which Glide reads below.
        frameResId=getIntent().getIntExtra("PhotoFrame", com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.drawable.love_frame_landscap_1);
        Bundle mBundle = getIntent().getExtras();
        EditorApplication.cachedPath=mBundle.getString("GalleryPhotoPath");

        stickerLayer= findViewById(R.id.pcpe_editor_rel_stickerview);
        Intent intent = getIntent();
        toolbarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, getResources().getDisplayMetrics());
        // Toolbar colours and title may be passed in as extras. Missing ones fall back to the
        // app's colour resources and the editor_frame title.
        toolbarColor = intent.getIntExtra("com.yalantis.ucrop.ToolbarColor", androidx.core.content.ContextCompat.getColor(this, com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.color.pcpe_colortopbar));
        toolbarIconColor = intent.getIntExtra("com.yalantis.ucrop.UcropToolbarWidgetColor", androidx.core.content.ContextCompat.getColor(this, R.color.white));
        toolbarTitle = intent.getStringExtra("com.yalantis.ucrop.UcropToolbarTitleText");
        toolbarTitle = !TextUtils.isEmpty(toolbarTitle) ? toolbarTitle : getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame);
        toolbar = findViewById(R.id.pcpe_editor_toolbar);
        toolbar.setBackgroundColor(toolbarColor);
        toolbar.setTitleTextColor(toolbarIconColor);
        headerText =  toolbar.findViewById(R.id.pcpe_editor_txt_header);
        headerText.setTextColor(toolbarIconColor);
        headerText.setText(toolbarTitle);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();

        if(actionBar != null)
        {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // isSaving false makes onPrepareOptionsMenu show the save item and hide the loader.
        isSaving = false;
        saveRequested = false;
        screenWidth = DisplayUtils.getScreenWidth(this);
        // The frame is decoded at full resolution. decodeResource returns null when it cannot
        // decode the resource, which is handled just below.
        sourceBitmap = BitmapFactory.decodeResource(getResources(), frameResId);
        if(sourceBitmap == null)
        {
            try{
                Toast.makeText(this, "Couldn't handle this image, It has large size!", Toast.LENGTH_SHORT).show();
            }catch (Exception e){ e.printStackTrace(); }
            return;
        }
        photoView = findViewById(R.id.pcpe_editor_img_gpu123);
        photoView.setImageBitmap(sourceBitmap);

        // The progress dialog stays up until Glide delivers the gallery photo, which is then added
        // as an image sticker.
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Please wait ...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Glide loads asynchronously and calls onResourceReady on the main thread, so the photo
        // sticker appears after onCreate has returned.
        com.bumptech.glide.Glide.with(this).asBitmap().load(EditorApplication.cachedPath).into(new CustomTarget<Bitmap>()
        {

            @Override
            public void onLoadCleared(Drawable placeholder) { }

            @Override
            public void onResourceReady(@NonNull Bitmap ob, Transition<? super Bitmap> transition)
            {
                galleryBitmap = ob;
                addImageSticker(galleryBitmap);
                if(progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

        });
        // Frames wider than the screen are scaled to screen width, keeping the aspect ratio, so
        // 2160x1440 becomes 1080x720. photoView already holds the unscaled bitmap, so only
        // sourceBitmap, used for layout and adjustments, becomes the scaled copy.
        if(sourceBitmap.getWidth() > screenWidth)
        {
            sourceBitmap = BitmapUtils.resize(sourceBitmap, screenWidth, (sourceBitmap.getHeight()*screenWidth/sourceBitmap.getWidth()));
        }
        // Icons are mutated before tinting so the colour filter does not reach other users of the
        // same drawable resource.
        doneIcon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ucrop_ic_done);
        doneIcon.mutate();
        doneIcon.setColorFilter(toolbarIconColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
        saveIcon = androidx.core.content.ContextCompat.getDrawable(this, com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.drawable.pcpe_save_all);
        saveIcon.mutate();
        saveIcon.setColorFilter(toolbarIconColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
        // The static container is pointed at this screen's view here. onDestroy clears it again
        // when it still refers to this view.
        stickerContainer = findViewById(R.id.pcpe_editor_main_btm);
        editorLayout = findViewById(R.id.relativeMainEditor);
        bottomRecycler = findViewById(R.id.pcpe_editor_recycleview1);
        bottomRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(ACT_PHOTO_FRAME_EDIT_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));

        adjustButton = findViewById(R.id.pcpe_editor_adjustment);
        // The adjust button runs FlipListener, which mirrors the gallery photo.
        adjustButton.setOnClickListener(new FlipListener());

        filterButton = findViewById(R.id.pcpe_editor_gpu_filter);
        galleryButton = findViewById(R.id.pcpe_editor_gallery_bottom);
        // Picking a photo goes through EasyImage, using the gallery when the device can handle it
        // and the documents picker otherwise. The result returns through onActivityResult to
        // PickCallback.
        galleryButton.setOnClickListener(new android.view.View.OnClickListener()
        {
            public void onClick(View view)
            {
                bottomRecycler.setVisibility(android.view.View.GONE);
                if(EasyImage.canDeviceHandleGallery(ACT_PHOTO_FRAME_EDIT_PHOTO.this))
                {
                    EasyImage.openGallery(ACT_PHOTO_FRAME_EDIT_PHOTO.this, 0);
                    return;
                } else
                {
                    EasyImage.openDocuments(ACT_PHOTO_FRAME_EDIT_PHOTO.this, 0);
                    return;
                }
            }

        });
        filterButton.setOnClickListener(new EffectsListener());
        costumeButton = findViewById(R.id.pcpe_editor_sticker);
        costumeButton.setOnClickListener(new OpenCostumeListener());
        stickersButton = findViewById(R.id.pcpe_editor_stickers);
        stickersButton.setOnClickListener(new OpenStickersListener());
        textButton = findViewById(R.id.pcpe_editor_text);
        textButton.setOnClickListener(new AddTextListener());
        textPanel = findViewById(R.id.pcpe_editor_rel_txt_main);
        colorRecycler = findViewById(R.id.pcpe_editor_recycle_color);
        overlayText = findViewById(R.id.pcpe_editor_autofittext1);
        textInput = findViewById(R.id.pcpe_editor_edittxt);
        ImageView textKeyboard = findViewById(R.id.pcpe_editor_txtdialog_keyboard);
        textKeyboard.setOnClickListener(new KeyboardToggleListener());
        // The input box always uses this assets font. Only the preview text takes the font chosen
        // in the list.
        textInput.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Sofia-Regular.ttf"));
        textInput.addTextChangedListener(new TextSyncWatcher());
        ImageView textFonts =  findViewById(R.id.pcpe_editor_txtdialog_font);
        // Shows the font list in colorRecycler in place of the input, built from the files under
        // the assets fonts folder.
        textFonts.setOnClickListener(new android.view.View.OnClickListener()
        {
          public void onClick(View view)
            {
                colorRecycler.setVisibility(android.view.View.VISIBLE);
                textInput.setVisibility(android.view.View.GONE);
                hideKeyboard();
                colorRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(ACT_PHOTO_FRAME_EDIT_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
                try
                {
                    fontFiles = getAssets().list("fonts");
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
                int i = 0;
                if(fontFiles != null)
                {
                    // Each name gets the fonts/ prefix so it is a full asset path for
                    // Typeface.createFromAsset in updateText. The list is read afresh on each
                    // click, so the prefix never doubles.
                    for(i = 0; i < fontFiles.length; i++)
                    {
                        fontFiles[i] = "fonts/" + fontFiles[i];
                    }
                    FontAdapter fontAdapter = new FontAdapter(fontFiles, ACT_PHOTO_FRAME_EDIT_PHOTO.this);
                    colorRecycler.setAdapter(fontAdapter);
                    fontAdapter.listener = new FontAdapter.OnFontSelectedListener()
                    {
                        @Override
                        public void onFontSelected(String font)
                        {
                            updateText("", font, "");
                        }
                    };
                }
              }
        });
        ImageView textColorBtn = findViewById(R.id.pcpe_editor_txtdialog_color_text);
        textColorBtn.setOnClickListener(new textColorListener());
        alignButton = findViewById(R.id.pcpe_editor_txtdialog_alignment);
        alignButton.setOnClickListener(new alignTextListener());

        textShadowButton = findViewById(R.id.pcpe_editor_txtdialog_shadow);
        textShadowButton.setOnClickListener(new textShadowListener());
        exposureButton = findViewById(R.id.pcpe_editor_img_exposure);
        contrastButton = findViewById(R.id.pcpe_editor_img_contrast);
        sharpenButton = findViewById(R.id.pcpe_editor_img_sharpen);
        temperatureButton = findViewById(R.id.pcpe_editor_img_temperature);
        highlightButton = findViewById(R.id.pcpe_editor_img_highlight);
        shadowAdjustButton = findViewById(R.id.pcpe_editor_img_shadow);
        vintageButton = findViewById(R.id.pcpe_editor_img_vintage);
        mainBottomBar = findViewById(R.id.pcpe_editor_lin_bottom);
        subBottomBar = findViewById(R.id.pcpe_editor_bacend_lin_bottom);
        sliderContainer = findViewById(R.id.pcpe_editor_rel_sb);
        adjustSeekBar = findViewById(R.id.pcpe_editor_sb_for_edit);
        sliderValueText = findViewById(R.id.pcpe_editor_txt_sb);
        // The slider needs screenWidth, which is set earlier in onCreate, and the slider views
        // bound just above.
        setupAdjustSlider();
        // Each adjustment button passes its adjustIndex, using the same numbering as
        // currentAdjustProgress and the slider listener.
        exposureButton.setOnClickListener(new AdjustListener(1));
        contrastButton.setOnClickListener(new AdjustListener(2));
        sharpenButton.setOnClickListener(new AdjustListener(3));
        highlightButton.setOnClickListener(new AdjustListener(4));
        shadowAdjustButton.setOnClickListener(new AdjustListener(5));
        temperatureButton.setOnClickListener(new AdjustListener(6));
        vintageButton.setOnClickListener(new AdjustListener(7));


        // Fits the frame area to the editor once its size is known
        editorLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
  // Runs on the first layout pass, when measured sizes are known, and removes itself at once so
  // later layouts do not resize the views again. The SDK check picks the removal method name
  // available on the device.
  public void onGlobalLayout()
        {
         try
            {
                if(Build.VERSION.SDK_INT >= 16)
                    editorLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                else
                    editorLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // editorLayout gets new params with its measured size, centred horizontally and
                // placed below the toolbar. relPreview.height therefore holds the measured height
                // used below.
                android.widget.RelativeLayout.LayoutParams relPreview = new android.widget.RelativeLayout.LayoutParams(editorLayout.getMeasuredWidth(), editorLayout.getMeasuredHeight());
                if(sourceBitmap.getHeight()>sourceBitmap.getWidth())
                {
                    relPreview = new android.widget.RelativeLayout.LayoutParams(editorLayout.getMeasuredWidth(), editorLayout.getMeasuredHeight());
                    relPreview.setMargins(0, 0, 0,0);
                }
                relPreview.addRule(RelativeLayout.CENTER_HORIZONTAL);
                relPreview.addRule(RelativeLayout.BELOW, R.id.pcpe_editor_toolbar);
                editorLayout.setLayoutParams(relPreview);
                // stickerContainer is then sized to sourceBitmap's aspect ratio, fitted inside the
                // editor area. For a landscape frame, the height at full screen width is tried
                // first: 1080x720 in a 1080x1500 area gives 720, which fits, so the container is
                // 1080x720 and centred vertically.
                if(sourceBitmap.getWidth()>=sourceBitmap.getHeight()){
                    int checkNewHeight=(screenWidth*sourceBitmap.getHeight()/sourceBitmap.getWidth());
                    // Too tall at full width, so the height is fixed to the area and the width
                    // follows. A 1080x720 frame in a 1080x600 area gives a 900x600 container,
                    // centred horizontally.
                    if(checkNewHeight>relPreview.height){
                        android.widget.RelativeLayout.LayoutParams relOverlayImg = new android.widget.RelativeLayout.LayoutParams((relPreview.height*sourceBitmap.getWidth()/sourceBitmap.getHeight()), relPreview.height);
                        relOverlayImg.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        stickerContainer.setLayoutParams(relOverlayImg);
                    }else{
                        android.widget.RelativeLayout.LayoutParams relOverlayImg = new android.widget.RelativeLayout.LayoutParams(screenWidth, (screenWidth*sourceBitmap.getHeight()/sourceBitmap.getWidth()));
                        relOverlayImg.addRule(RelativeLayout.CENTER_VERTICAL);
                        stickerContainer.setLayoutParams(relOverlayImg);
                    }
                }else{
                    // For a portrait frame the computed value is a width: the area height times
                    // the frame's aspect ratio. A 720x1080 frame in a 1080x1500 area gives 1000,
                    // which fits, so the container is 1000x1500. If the width exceeds the screen,
                    // the container falls back to full screen width.
                    int checkNewHeight=(relPreview.height*sourceBitmap.getWidth()/sourceBitmap.getHeight());
                    if(checkNewHeight>screenWidth){
                        android.widget.RelativeLayout.LayoutParams relOverlayImg = new android.widget.RelativeLayout.LayoutParams(screenWidth, (screenWidth*sourceBitmap.getHeight()/sourceBitmap.getWidth()));
                        relOverlayImg.addRule(RelativeLayout.CENTER_VERTICAL);
                        stickerContainer.setLayoutParams(relOverlayImg);
                    }else{
                        android.widget.RelativeLayout.LayoutParams relOverlayImg = new android.widget.RelativeLayout.LayoutParams((relPreview.height*sourceBitmap.getWidth()/sourceBitmap.getHeight()), relPreview.height);
                        relOverlayImg.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        stickerContainer.setLayoutParams(relOverlayImg);
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        });
    }

    // Inflates the toolbar menu and keeps the crop item in cropMenuItem, so other handlers can
    // swap its icon between save and done.
    @Override
    @SuppressLint("PrivateResource")
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        Drawable menuItemLoaderIcon = menuItemLoader.getIcon();
        // The loader icon is tinted like the other toolbar icons and then cast to Animatable and
        // started, so that drawable has to be animatable.
        if(menuItemLoaderIcon != null)
        {
            try
            {
                menuItemLoaderIcon.mutate();
                menuItemLoaderIcon.setColorFilter(toolbarIconColor, android.graphics.PorterDuff.Mode.SRC_ATOP);
                menuItemLoader.setIcon(menuItemLoaderIcon);
            }
            catch(IllegalStateException e)
            {
                Log.i("Photos to Collage", e.getMessage());
            }
            ((Animatable)menuItemLoader.getIcon()).start();
        }
        cropMenuItem = menu.findItem(R.id.menu_crop);
        cropMenuItem.setIcon(saveIcon);
        return true;
    }

    // The toolbar action's meaning depends on editMode. In mode 0 it saves, in mode 1 it commits
    // the text, and in modes 2 and 3 it confirms or leaves the mode. Each of modes 1 to 3 ends
    // back in mode 0 with the normal title and buttons, and the item's icon returns to save in
    // every mode.
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        if(editMode ==0)
        {
            if(menuItem.getItemId() == R.id.menu_crop)
            {
                saveRequested = true;
                saveWithPermission();
            } else
            {
                menuItem.getItemId();
            }
        } else
        if(editMode ==1)
        {
            if(menuItem.getItemId() == R.id.menu_crop)
            {
                actionBar = getSupportActionBar();
                // An empty text adds or changes nothing, but the panel still closes below.
                editedText = overlayText.getText().toString();
                if(!editedText.equals("")) {
                    Bitmap myBitmap = null;
                    // The preview text is captured through its drawing cache. createBitmap copies
                    // the cache, so the capture survives disabling the cache right after.
                    overlayText.setDrawingCacheEnabled(true);
                    overlayText.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    myBitmap = Bitmap.createBitmap(overlayText.getDrawingCache());
                    overlayText.setDrawingCacheEnabled(false);
                    // Update the text sticker being edited, or add a new one
                    boolean containsTextSticker = false;
                    // Only the first sticker in editing state is updated. Its text, colour, font,
                    // align and shadow values are stored on it so a later edit can reload them
                    // into the panel.
                    for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                        try {
                            if (stickerContainer.getChildAt(i) instanceof StickerView) {
                                if (((StickerView) stickerContainer.getChildAt(i)).editing) {
                                    containsTextSticker = true;
                                    ((StickerView) stickerContainer.getChildAt(i)).setEdit(false);
                                    ((StickerView) stickerContainer.getChildAt(i)).setText(editedText);
                                    ((StickerView) stickerContainer.getChildAt(i)).setColor(textColor);
                                    ((StickerView) stickerContainer.getChildAt(i)).setFont(fontPath);
                                    ((StickerView) stickerContainer.getChildAt(i)).setAlign((int) alignButton.getTag());
                                    ((StickerView) stickerContainer.getChildAt(i)).setCircle((int) textShadowButton.getTag());
                                    ((StickerView) stickerContainer.getChildAt(i)).setBitmap(myBitmap, false);
                                    containsTextSticker = true;
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            Log.i("Photos to Collage", e.getMessage());
                        }
                    }
                    // No sticker was being edited, so a new text StickerView is added that fills
                    // the container and is tagged "text".
                    if (!containsTextSticker) {
                        StickerView newSticker = new StickerView(this, true);
                        android.widget.RelativeLayout.LayoutParams rl = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        rl.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pcpe_imgitem_color);
                        rl.addRule(RelativeLayout.ALIGN_TOP, R.id.pcpe_imgitem_color);
                        stickerContainer.addView(newSticker, rl);
                        newSticker.setBitmap(myBitmap, true);
                        newSticker.setTag("text");
                        newSticker.setColor(textColor);
                        newSticker.setFont(fontPath);
                        newSticker.setText(editedText);
                        // The align and shadow values come from Integer tags set by
                        // AddTextListener or dispatchTouchEvent, and the casts unbox them.
                        newSticker.setAlign((int) alignButton.getTag());
                        newSticker.setCircle((int) textShadowButton.getTag());
                    }
                }
            }
            else if(menuItem.getItemId() == android.R.id.home)
            {
                // Home leaves text editing without committing. Every other item in this mode
                // closes the panel the same way below.
                clearStickerEditing();
            }
            textPanel.setVisibility(android.view.View.GONE);
            editMode = 0;
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
            setBottomButtonsClickable(true);
            hideKeyboard();
        } else
        if(editMode ==2)
        {
            // In mode 2 the action shows backupBitmap again, and any item leaves the mode.
            if(menuItem.getItemId() == R.id.menu_crop)
            {
                photoView.setImageBitmap(backupBitmap);
            }
            editMode = 0;
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
            setBottomButtonsClickable(true);
        } else
        if(editMode==3)
        {
            // Done commits the session: the current positions become the saved ones, and
            // photoView, showing the adjusted image, is captured as the new sourceBitmap.
            if(menuItem.getItemId() == R.id.menu_crop)
            {
                savedExposure = exposureProgress;
                savedContrast = contrastProgress;
                savedHighlight = highlightProgress;
                savedShadow = shadowProgress;
                savedSharpen = sharpenProgress;
                savedTemperature = temperatureProgress;
                savedVintage = vintageProgress;
                sourceBitmap = captureEditorView();
            } else
            {
                // Any other item reverts to the committed positions and re-renders from
                // sourceBitmap.
                exposureProgress = savedExposure;
                contrastProgress = savedContrast;
                highlightProgress = savedHighlight;
                shadowProgress = savedShadow;
                sharpenProgress = savedSharpen;
                temperatureProgress = savedTemperature;
                vintageProgress = savedVintage;
                applyAdjustments();
            }
            mainBottomBar.setVisibility(android.view.View.VISIBLE);
            bottomRecycler.setVisibility(android.view.View.VISIBLE);
            subBottomBar.setVisibility(android.view.View.GONE);
            sliderContainer.setVisibility(android.view.View.GONE);
            editMode = 0;
            adjustIndex = 0;
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
            setBottomButtonsClickable(true);
        }
        cropMenuItem.setIcon(saveIcon);
        return super.onOptionsItemSelected(menuItem);
    }

    // Runs when the menu is prepared and shows either the save item or the animated loader,
    // according to isSaving.
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        MenuItem menuItemCrop = menu.findItem(R.id.menu_crop);
        menuItemCrop.setVisible(!isSaving);
        MenuItem menuItemLoader = menu.findItem(R.id.menu_loader);
        menuItemLoader.setVisible(isSaving);
        return super.onPrepareOptionsMenu(menu);
    }

    // Back first closes the bottom strip if it is showing. Otherwise mode 0 asks about saving, and
    // modes 1 to 3 return to mode 0 the way the toolbar cancel does, with mode 3 also restoring
    // the committed slider positions and re-rendering.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        actionBar = getSupportActionBar();

        if(keyCode == KeyEvent.KEYCODE_BACK && bottomRecycler!= null && bottomRecycler.isShown())
        {
            bottomRecycler.setVisibility(android.view.View.GONE);
            return true;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            if(editMode ==0)
            {
                // saveRequested is cleared before the dialog is shown and set again only if "yes"
                // is chosen there. The key is consumed, so its release does not show a second one.
                saveRequested = false;
                onBackPressed();
                return true;
            } else
            if(editMode ==1)
            {
                clearStickerEditing();
                editMode = 0;
                textPanel.setVisibility(android.view.View.GONE);
                headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
                setBottomButtonsClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            } else
            if(editMode ==2)
            {
                editMode = 0;
                headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
                setBottomButtonsClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            }else
            if(editMode ==3)
            {
                exposureProgress = savedExposure;
                contrastProgress = savedContrast;
                highlightProgress = savedHighlight;
                shadowProgress = savedShadow;
                sharpenProgress = savedSharpen;
                temperatureProgress = savedTemperature;
                vintageProgress = savedVintage;
                applyAdjustments();
                editMode = 0;
                adjustIndex = 0;
                mainBottomBar.setVisibility(android.view.View.VISIBLE);
                subBottomBar.setVisibility(android.view.View.GONE);
                sliderContainer.setVisibility(android.view.View.GONE);
                headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.editor_frame));
                setBottomButtonsClickable(true);
                cropMenuItem.setIcon(saveIcon);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    // Only request code 102 is handled here. A grant retries the save, a denial does nothing, and
    // other codes go to the superclass.
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        if(requestCode != 102)
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            saveWithPermission();
        } else
        {
            return;
        }
    }


    // Results other than RESULT_OK are dropped. The rest go to EasyImage, which reports the picked
    // image or an error through a new PickCallback.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK)
        {
            EasyImage.handleActivityResult(requestCode, resultCode, intent, this, new PickCallback());
            return;
        } else
        {
            return;
        }
    }

    @Override
    public void onDestroy()
    {
        // Dismissed so the dialog does not outlive its window. The banner ad is then destroyed,
        // with failures ignored.
        if(progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        try
        {
            if(adView != null)
            {
                adView.destroy();
            }
        }
        catch(Exception exception) { }
        // The static sticker container is let go when it is this screen's, so it does not keep
        // the screen alive; the static bitmaps stay referenced after this call.
        if(stickerContainer == findViewById(R.id.pcpe_editor_main_btm))
        {
            stickerContainer = null;
        }
        // Only a request to the runtime: the collector may run later or not at all.
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onItemDismiss(int position) { }

    // Called by the sticker grid adapter when a sticker is picked. The index is used as a drawable
    // resource id, the sticker is added, and the grid dialog created in OpenStickersListener
    // closes.
    @Override
    public void onItemPreview(int index) {
        addStickerFromResource(index);
        if(stickerDialog.isShowing()){
            stickerDialog.dismiss();
        }
    }


    @Override
    public void onItemBound(Object obj) { }

    @Override
    public void onItemClick(int position) { }

    @Override
    public void onItemLongPress(int position) { }

    // Gives stickers the first look at each touch before normal dispatch. On ACTION_DOWN it finds
    // the topmost StickerView under the finger and, depending on the part hit, marks the tap
    // handled, opens the tint palette or text editing, focuses the sticker or detects a double
    // tap. On ACTION_UP with nothing hit, it deselects the stickers. The event then always goes to
    // super, and an exception there yields false.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        boolean result = false;
        // Sticker handling only while neither the text panel nor the adjust bar is open
        if(textPanel.getVisibility() == android.view.View.GONE && subBottomBar.getVisibility() == android.view.View.GONE) {
            if(ev.getAction() == MotionEvent.ACTION_DOWN) {
                tapHandled=false;
                // Window coordinates are shifted by the container's offset so they match the
                // stickers' own hit tests.
                int dx = (int)ev.getX() - EditorUtils.getOffsetX(stickerContainer);
                int dy = (int)ev.getY() - EditorUtils.getOffsetY(stickerContainer);
                // Children are walked from last to first, the ones drawn on top first, so the
                // topmost sticker under the finger wins and the loop stops at it.
                for(int i = stickerContainer.getChildCount() - 1; i >= 0; i--) {
                    try {
                        View childView = stickerContainer.getChildAt(i);
                        if(childView instanceof StickerView) {
                            // Delete and resize handles of a focused sticker only mark the tap as
                            // handled and end the search.
                            if((((StickerView)childView).isOnDeleteHandle(dx, dy) && ((StickerView)childView).isFocusable()) || (((StickerView)childView).isOnResizeHandle(dx, dy) && ((StickerView)childView).isFocusable())) {
                                tapHandled=true;
                                break;
                            }
                            // The edit handle responds only on a focused sticker. An empty text
                            // marks an image sticker.
                            if(((StickerView)childView).isOnEditHandle(dx, dy) && ((StickerView)childView).isFocusable()) {
                                tapHandled=true;
                                if(((StickerView)childView).getText().equals("")){
                                    // Image sticker: show the palette to recolour it
                                    paletteAdapter=new ColorGridAdapter(colorPalette, this, bottomRecycler.getHeight());
                                    bottomRecycler.setAdapter(paletteAdapter);
                                    // The palette tints the first StickerView that is both focused
                                    // and colourable. The adapter is built with bottomRecycler's
                                    // current height.
                                    paletteAdapter.listener = new ColorGridAdapter.OnColorSelectedListener() {
                                        @Override
                                        public final void onColorSelected(String s) {
                                                for(int i = 0; i < stickerContainer.getChildCount(); i++) {
                                                    try{
                                                    if(stickerContainer.getChildAt(i) instanceof StickerView && ((StickerView)stickerContainer.getChildAt(i)).isFocusable() && ((StickerView)stickerContainer.getChildAt(i)).colorable) {

                                                        ((StickerView)stickerContainer.getChildAt(i)).setTintColor(Color.parseColor(s));
                                                        break;
                                                    }
                                                    }catch (Exception e){}
                                                }
                                        }
                                    };
                                    break;
                                }else{
                                    // A text sticker enters mode 1 with its stored align, shadow,
                                    // colour, font and text loaded into the panel, and the
                                    // keyboard is requested.
                                    headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.edit_text));
                                    editMode = 1;
                                    ((StickerView)childView).setEdit(true);
                                    cropMenuItem.setIcon(doneIcon);
                                    textPanel.setVisibility(View.VISIBLE);
                                    colorRecycler.setVisibility(View.GONE);
                                    textInput.setVisibility(View.VISIBLE);
                                    // Align tag 1 is centre, 2 is left and 3 is right, matching
                                    // the icons set below and the cycle in alignTextListener.
                                    alignButton.setTag((((StickerView)childView).getAlign()));
                                    textInput.requestFocus();
                                    if(alignButton.getTag().equals(1))
                                    {
                                        overlayText.setGravity(Gravity.CENTER);
                                        alignButton.setImageResource(R.drawable.text_align_mian);
                                    } else
                                    if(alignButton.getTag().equals(2))
                                    {
                                        overlayText.setGravity(Gravity.LEFT);
                                        alignButton.setImageResource(R.drawable.text_align_left);
                                    } else
                                    if(alignButton.getTag().equals(3))
                                    {
                                        overlayText.setGravity(Gravity.RIGHT);
                                        alignButton.setImageResource(R.drawable.text_align_right);
                                    }
                                    // Shadow tag 0 is off and 1 is on. The preview shadow drawn
                                    // here is white.
                                    textShadowButton.setTag(((StickerView)childView).getCircle());
                                    if(textShadowButton.getTag().equals(0))
                                    {
                                        textShadowButton.setImageResource(R.drawable.text_shadow);
                                        overlayText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
                                    } else
                                    if(textShadowButton.getTag().equals(1))
                                    {
                                        textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                        overlayText.setShadowLayer(1.6F, 4F, 4F, Color.WHITE);
                                    }
                                    // The text is loaded through updateText, so the input and
                                    // preview both match the sticker.
                                    updateText(((StickerView)childView).getColor(), ((StickerView)childView).getFont(), ((StickerView)childView).getText());
                                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                                    break;

                                }
                            }
                            // The flip handle of a focused sticker is also only marked as handled.
                            if(((StickerView)childView).isOnFlipHandle(dx, dy) && ((StickerView)childView).isFocusable()) {
                                tapHandled=true;
                                break;
                            }else if(((StickerView)childView).getContentRect().contains(dx, dy)){
                                tapHandled=true;
                                if(!((StickerView)childView).isFocusable()) {
                                    deselectStickers();
                                    ((StickerView) childView).setFocusable(true);
                                    ((StickerView) childView).bringToFront();
                                }
                                // A second tap within 300 ms opens the text for editing
                                if(!waitingDoubleTap || System.currentTimeMillis() - lastTapTime > 300L){
                                    waitingDoubleTap= true;
                                    lastTapTime = System.currentTimeMillis();
                                    break;
                                }
                            }else{
                                // A touch outside this sticker moves on to the sticker below it.
                                continue;
                            }
                            // Reached on a quick second tap. With the first tap at t = 1000 ms, a
                            // tap at 1200 ms arrives here and opens a text sticker for editing,
                            // while a tap at 1400 ms starts a new wait instead.
                            waitingDoubleTap= false;
                            if (!((StickerView) childView).getText().equals("")) {
                                headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.edit_text));
                                editMode = 1;
                                ((StickerView) childView).setEdit(true);
                                cropMenuItem.setIcon(doneIcon);
                                textPanel.setVisibility(View.VISIBLE);
                                colorRecycler.setVisibility(View.GONE);
                                textInput.setVisibility(View.VISIBLE);
                                alignButton.setTag((((StickerView) childView).getAlign()));
                                textInput.requestFocus();
                                if (alignButton.getTag().equals(1)) {
                                    overlayText.setGravity(Gravity.CENTER);
                                    alignButton.setImageResource(R.drawable.text_align_mian);
                                } else if (alignButton.getTag().equals(2)) {
                                    overlayText.setGravity(Gravity.LEFT);
                                    alignButton.setImageResource(R.drawable.text_align_left);
                                } else if (alignButton.getTag().equals(3)) {
                                    overlayText.setGravity(Gravity.RIGHT);
                                    alignButton.setImageResource(R.drawable.text_align_right);
                                }
                                textShadowButton.setTag((((StickerView) childView).getCircle()));
                                if (textShadowButton.getTag().equals(0)) {
                                    textShadowButton.setImageResource(R.drawable.text_shadow);
                                    overlayText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
                                } else if (textShadowButton.getTag().equals(1)) {
                                    textShadowButton.setImageResource(R.drawable.text_shadow_click);
                                    overlayText.setShadowLayer(1.6F, 4F, 4F, Color.WHITE);
                                }
                                updateText(((StickerView) childView).getColor(), ((StickerView) childView).getFont(), ((StickerView) childView).getText());
                                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
                            }
                            // An image sticker tapped twice is only focused, and the search stops
                            // either way.
                            break;
                        }
                    }
                    catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                // The strip where bottomRecycler sits, across the full screen width.
                Rect recyclerViewBounds = new Rect(0, bottomRecycler.getTop(), screenWidth, (bottomRecycler.getTop() + bottomRecycler.getHeight()));
                // With nothing hit, the stickers are deselected, except for a release inside the
                // strip while the tint palette is showing. That exception keeps the sticker
                // focused so the picked colour can tint it.
                if(!tapHandled && (bottomRecycler.getAdapter()!=paletteAdapter || !recyclerViewBounds.contains((int) ev.getX(), (int) ev.getY()))){
                   deselectStickers();
                }
            }
        }
        try {
            // Normal dispatch runs for every event, whether a sticker handled it or not.
            result = super.dispatchTouchEvent(ev);
        } catch (Exception exception) {
            result = false;
        }
        return result;
    }

        // Receives the EasyImage result for the gallery or documents picker started from the
        // gallery button.
        final class PickCallback extends DefaultCallback {
            @Override
            public final void onCanceled(EasyImage.ImageSource source, int type) {
                // For a cancelled camera capture, the photo file EasyImage reports, if any, is
                // deleted.
                if(source == EasyImage.ImageSource.CAMERA) {
                    File file = EasyImage.lastlyTakenButCanceledPhoto(ACT_PHOTO_FRAME_EDIT_PHOTO.this);
                    if(file != null) {
                        file.delete();
                    }
                }
            }

            @Override
            public final void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public final void onImagesPicked(List<File> list, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. Its path replaces
                // EditorApplication.cachedPath and is loaded with Glide behind a progress dialog.
                EditorApplication.cachedPath = list.get(0).getAbsolutePath().toString();
                progressDialog = new ProgressDialog(ACT_PHOTO_FRAME_EDIT_PHOTO.this, ProgressDialog.THEME_HOLO_DARK);
                progressDialog.setMessage("Please wait ...");
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                com.bumptech.glide.Glide.with(ACT_PHOTO_FRAME_EDIT_PHOTO.this).asBitmap().load(EditorApplication.cachedPath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) { }

                    @Override
                    public final void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        galleryBitmap = bitmap;
                        try{
                            // The new photo replaces galleryBitmap and the image in each
                            // ImageStickerView, so effects and flips work on it from now on.
                            // Earlier effects are not reapplied to it.
                            for(int i=0;i<stickerLayer.getChildCount();i++) {
                                try {
                                    if (stickerLayer.getChildAt(i) instanceof ImageStickerView) {
                                        ((ImageStickerView) stickerLayer.getChildAt(i)).setImage(galleryBitmap);
                                    }
                                } catch (Exception e) {
                                    Log.i("Photos to Collage", e.getMessage());
                                }
                            }
                        }catch (Exception e){}
                        if(progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            }
        }


    // Makes a saved file known to the media scanner. The constructor connects, the connected
    // callback asks for the scan, and completion disconnects. mimeType is never assigned, so null
    // is passed and the type is inferred from the file extension.
    final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
        private MediaScannerConnection connection;
        private String filePath;
        private String mimeType;

        public MediaScanner(Context context, File file) {
            filePath = file.getAbsolutePath();
            connection = new MediaScannerConnection(context, this);
            connection.connect();
        }

        @Override
        public final void onMediaScannerConnected() {
            connection.scanFile(filePath, mimeType);
        }

        @Override
        public final void onScanCompleted(String path, Uri uri) {
            connection.disconnect();
        }
    }

     // Saves off the main thread. onPreExecute shows a progress dialog and sets isSaving,
     // doInBackground writes the file through saveToFile, and onPostExecute reports failure or
     // opens the share screen. The result travels in the savedPath field, not in the task's return
     // value.
     final class SaveImageTask extends AsyncTask {

        private String saveInBackground()
        {
            String saveResult = "";
            savedPath = saveToFile();
            return saveResult;
        }
        @Override
        @SuppressLint({"ShowToast", "UseValueOf"})
        protected void onPostExecute(Object obj)
        {
            if(progressDialog != null && progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            isSaving = false;
            if(savedPath.equals(""))
            {
                Toast.makeText(ACT_PHOTO_FRAME_EDIT_PHOTO.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
                return;
            }else{
                // The new file goes to the media scanner. The share screen then gets its path and
                // the directory string, with its own ad flags off, and the interstitial shows only
                // if it has finished loading.
                new MediaScanner(getApplicationContext(), new File(savedPath));
                Intent intent = new Intent(ACT_PHOTO_FRAME_EDIT_PHOTO.this,ACT_CREATION_LAST_SHARE_ACT.class);
                intent.putExtra("iimage",savedPath);
                intent.putExtra("folder",getString(R.string.directory));
                intent.putExtra("should_show_ads",false);
                intent.putExtra("show_inter_ad",false);
                startActivity(intent);
                if(interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                return;
            }
        }
        @Override
        protected void onPreExecute()
        {
            progressDialog = new ProgressDialog(ACT_PHOTO_FRAME_EDIT_PHOTO.this, ProgressDialog.THEME_HOLO_DARK);
            progressDialog.setMessage("Save Image ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            isSaving = true;
        }
        @Override
        protected Object doInBackground(Object aobj[])
        {
            return saveInBackground();
        }
    }

    // Shadow button: shows the colour palette in shadow mode and toggles the preview shadow.
    // Turning the shadow on draws it in white, since shadowColor is reset first. Turning it off
    // also ends shadow mode, so later palette picks colour the text.
    class textShadowListener implements View.OnClickListener{
        public void onClick(View view)
        {
            shadowColorMode = true;
            shadowColor=Color.WHITE;
            colorRecycler.setVisibility(android.view.View.VISIBLE);
            textInput.setVisibility(android.view.View.GONE);
            hideKeyboard();
            colorRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_EDIT_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
            ColorGridAdapter colorAdapter=new ColorGridAdapter(colorPalette, ACT_PHOTO_FRAME_EDIT_PHOTO.this);
            colorRecycler.setAdapter(colorAdapter);
            colorAdapter.listener = new ShadowSelectListener();
            // Toggle the shadow on or off
            if(textShadowButton.getTag().equals(0))
            {
                textShadowButton.setImageResource(R.drawable.text_shadow_click);
                textShadowButton.setTag(1);
                overlayText.setShadowLayer(1.6F, 4F, 4F, shadowColor);
            } else
            if(textShadowButton.getTag().equals(1))
            {
                shadowColorMode = false;
                textShadowButton.setTag(0);
                textShadowButton.setImageResource(R.drawable.text_shadow);
                overlayText.setShadowLayer(0.0F, 0.0F, 0.0F, shadowColor);
            }
        }

        /**
         * Passes the picked colour to updateText, which stores it in shadowColor while shadow mode
         * is on, then redraws the preview shadow with shadowColor.
         */
        final class ShadowSelectListener implements ColorGridAdapter.OnColorSelectedListener {
            @Override
            public final void onColorSelected(String s) {
                updateText(s, "", "");
                overlayText.setShadowLayer(1.6F, 4F, 4F, shadowColor);
            }
        }
    }
    // Advances the preview alignment one step and records it in alignButton's tag, which the done
    // action stores on the sticker.
    class alignTextListener implements View.OnClickListener{
        public void onClick(View view) {

        // Cycles centre -> left -> right -> centre
        if(alignButton.getTag().equals(1))
        {
            overlayText.setGravity(Gravity.LEFT);
            alignButton.setImageResource(R.drawable.text_align_left);
            alignButton.setTag(2);
        } else
        if(alignButton.getTag().equals(2))
        {
            overlayText.setGravity(Gravity.RIGHT);
            alignButton.setImageResource(R.drawable.text_align_right);
            alignButton.setTag(3);
        } else
        if(alignButton.getTag().equals(3))
        {
            overlayText.setGravity(Gravity.CENTER);
            alignButton.setImageResource(R.drawable.text_align_mian);
            alignButton.setTag(1);
        }
        hideKeyboard();
      }
    }

    // Text colour button: ends shadow mode so picks go to the text, and shows a fresh palette in
    // place of the input.
    class textColorListener implements View.OnClickListener{
        public void onClick(View view)
        {
            shadowColorMode = false;
            colorRecycler.setVisibility(android.view.View.VISIBLE);
            textInput.setVisibility(android.view.View.GONE);
            hideKeyboard();
            colorRecycler.setLayoutManager(new LinearLayoutManager(ACT_PHOTO_FRAME_EDIT_PHOTO.this, LinearLayoutManager.HORIZONTAL, false));
            ColorGridAdapter colorAdapter=new ColorGridAdapter(colorPalette, ACT_PHOTO_FRAME_EDIT_PHOTO.this);
            colorRecycler.setAdapter(colorAdapter);
            colorAdapter.listener = new ColorSelectListener();
        }
        /**
         * Each pick goes through updateText, which also records it in textColor for the done
         * action.
         */
        final class ColorSelectListener implements ColorGridAdapter.OnColorSelectedListener {
            @Override
            public final void onColorSelected(String color) {
                updateText(color, "", "");
            }
        }
    }


    // Adjustment button handler. It sets adjustIndex to its value from 1 to 7, moves the slider to
    // that adjustment's stored position and shows its title. Errors, out-of-memory included, are
    // swallowed.
    class AdjustListener implements View.OnClickListener{
        private int value=0;
        private AdjustListener(int gpuVal){
            this.value=gpuVal;
        }
        public void onClick(View view)
        {
            try{
                adjustIndex = value;
                setSeekbarProgress(currentAdjustProgress());
                if (adjustIndex == 1) {
                    headerText.setText(getResources().getString(R.string.editor_exposure));
                } else if (adjustIndex == 2) {
                    headerText.setText(getResources().getString(R.string.editor_contrast));
                } else if (adjustIndex == 3) {
                    headerText.setText(getResources().getString(R.string.editor_sharpen));
                } else if (adjustIndex == 4) {
                    headerText.setText(getResources().getString(R.string.editor_highlights));
                } else if (adjustIndex == 5) {
                    headerText.setText(getResources().getString(R.string.editor_shadow));
                } else if (adjustIndex == 6) {
                    headerText.setText(getResources().getString(R.string.editor_tempreture));
                } else if (adjustIndex == 7) {
                    headerText.setText(getResources().getString(R.string.editor_vintage));
                }
            }catch (Exception | OutOfMemoryError e){}
        }
    }

    // Copies each change in the input box to the preview text as it is typed.
    class TextSyncWatcher implements TextWatcher{
        public void afterTextChanged(Editable s) {}
        public void beforeTextChanged(CharSequence s, int start, int arg2, int arg3) { }
        public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3)
        {
            overlayText.setText(s.toString());
        }
    }

    // Swaps the palette for the input box, focuses it and asks for the soft keyboard.
    class KeyboardToggleListener implements View.OnClickListener{
        public void onClick(View view)
        {
            colorRecycler.setVisibility(android.view.View.GONE);
            textInput.setVisibility(android.view.View.VISIBLE);
            textInput.requestFocus();
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // Effect strip listener. It maps positions 0 to 20 to FilterFactory effects, keeps the choice
    // in selectedFilter and applies it to the photo sticker. Positions above 20 do nothing, and so
    // does any pick while the text panel or the adjustment bar is open.
    final class EffectListener implements EffectHolder.OnEffectSelectListener {
        /**
         * Replaces the image of every ImageStickerView child with a filtered copy of the shared
         * galleryBitmap, the user's photo.
         */
        private void applyGpuFilter(GPUImageFilter filter) {
            // A failure on one child is logged and the loop goes on to the next.
            try {
                for(int index = 0; index < stickerLayer.getChildCount(); ++index) {
                    try {
                        if (stickerLayer.getChildAt(index) instanceof ImageStickerView) {
                            // A new GPUImage is made for each child, and the filter always runs on
                            // galleryBitmap, so a new effect replaces the previous one instead of
                            // stacking on it.
                            gpuImage = new GPUImage(getApplicationContext());
                            gpuImage.setFilter(filter);
                            Bitmap filtered = gpuImage.getBitmapWithFilterApplied(ACT_PHOTO_FRAME_EDIT_PHOTO.galleryBitmap);
                            ((ImageStickerView)stickerLayer.getChildAt(index)).setImage(filtered);
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            } catch (Exception ignored) {
            }

        }

        @Override
        public final void onEffectSelected(int position) {
            if (textPanel.getVisibility() == View.GONE && subBottomBar.getVisibility() == View.GONE) {
                switch(position) {
                case 0:
                    // The chosen filter is kept in selectedFilter before it is applied, so the activity holds
                    // the last selected effect.
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_0);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 1:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_1);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 2:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_2);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 3:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_3);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 4:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_4);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 5:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_5);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 6:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_6);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 7:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_7);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 8:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_8);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 9:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_9);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 10:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_10);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 11:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_11);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 12:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_12);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 13:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_13);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 14:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_14);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 15:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_15);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 16:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_16);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 17:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_17);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 18:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_18);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 19:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_19);
                    this.applyGpuFilter(selectedFilter);
                    return;
                case 20:
                    selectedFilter = FilterFactory.createFilter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, FilterFactory.FilterType.EFFECT_20);
                    this.applyGpuFilter(selectedFilter);
                default:
                }
            }
        }
    }

    // Effects button: captures the current photoView into sourceBitmap, shows the strip and fills
    // it after the strip's next layout pass.
    final class EffectsListener implements View.OnClickListener {
        public final void onClick(View view) {
            bottomRecycler.setVisibility(android.view.View.VISIBLE);
            // Slider adjustments made after this point start from this capture.
            sourceBitmap = captureEditorView();
            adjustIndex = 0;
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.effects));
            // The adapter is attached in a one-shot layout listener, which removes itself first so
            // later layouts do not create new adapters.
            bottomRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    bottomRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int[] thumbnails = EffectData.thumbnails;
                    effectHolder = new EffectHolder(thumbnails);
                    bottomRecycler.setAdapter(effectHolder);
                    effectHolder.listener = new EffectListener();
                }
            });
        }
    }

    // Starts adding new text. It enters mode 1, clears the input and preview, resets the alignment
    // to centre and the shadow to off, and applies white with the default font. It also disables
    // the bottom buttons, asks for the keyboard and shows the done icon.
    final class AddTextListener implements android.view.View.OnClickListener {
        public final void onClick(android.view.View view) {
            actionBar = getSupportActionBar();
            editMode = 1;
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.add_text));
            textPanel.setVisibility(android.view.View.VISIBLE);
            colorRecycler.setVisibility(android.view.View.GONE);
            textInput.setVisibility(android.view.View.VISIBLE);
            textInput.requestFocus();
            overlayText.setText("");
            textInput.setText("");
            // These tags are what the done action and dispatchTouchEvent read back as the align
            // and shadow values.
            alignButton.setTag(1);
            alignButton.setImageResource(R.drawable.text_align_mian);
            overlayText.setGravity(Gravity.CENTER);
            textShadowButton.setTag(0);
            textShadowButton.setImageResource(R.drawable.text_shadow);
            overlayText.setShadowLayer(0.0F, 0.0F, 0.0F, Color.WHITE);
            shadowColorMode = false;
            setBottomButtonsClickable(false);
            // Colour and font go through updateText with an empty text, so the cleared input stays
            // empty.
            updateText("#ffffff", EditorUtils.defaultFont, "");
            ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(textInput, InputMethodManager.SHOW_IMPLICIT);
            cropMenuItem.setIcon(doneIcon);
        }
    }

  // Sticker button: builds a new full-screen dialog with a grid of MaskResources.stickerResources.
  // Passing this activity as the listener sends a pick to onItemPreview, which adds the sticker
  // and closes the dialog.
  final class OpenStickersListener implements android.view.View.OnClickListener {
        public final void onClick(android.view.View view) {
           headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.sticker));
            stickerDialog = new Dialog(ACT_PHOTO_FRAME_EDIT_PHOTO.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            stickerDialog.setContentView(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.layout.act_sticker_grid);
            stickerDialog.setCancelable(true);
            stickerDialog.setCanceledOnTouchOutside(true);
            stickerGrid = stickerDialog.findViewById(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.id.pcpe_grid_sticker);
            stickerAdapter = new GlideImageAdapter(ACT_PHOTO_FRAME_EDIT_PHOTO.this, MaskResources.stickerResources, ACT_PHOTO_FRAME_EDIT_PHOTO.this);
            stickerGrid.setAdapter(stickerAdapter);
            stickerDialog.show();
        }
    }

    // Bound to adjustButton. Replaces galleryBitmap with BitmapUtils.flip of it and shows the
    // result in each ImageStickerView. Because galleryBitmap is the unfiltered photo, the sticker
    // then shows it without any effect, and later effects start from the flipped copy.
    final class FlipListener implements android.view.View.OnClickListener {
        public final void onClick(android.view.View view) {
            bottomRecycler.setVisibility(android.view.View.GONE);
            galleryBitmap = BitmapUtils.flip(galleryBitmap);
            headerText.setText(getResources().getString(R.string.editor_Flip));
            try{
                for(int i=0;i<stickerLayer.getChildCount();i++) {
                    try {
                        if (stickerLayer.getChildAt(i) instanceof ImageStickerView) {
                            ((ImageStickerView) stickerLayer.getChildAt(i)).setImage(galleryBitmap);
                        }
                    } catch (Exception e) {
                        Log.i("Photos to Collage", e.getMessage());
                    }
                }
            }catch (Exception e){}
        }
    }

    // Costume button: fills the strip with an EffectHolder over filterEffects. A pick treats the
    // entry at that position as a drawable id and adds it as a sticker through
    // addStickerFromResource.
    final class OpenCostumeListener implements android.view.View.OnClickListener {
        public final void onClick(android.view.View view) {
            bottomRecycler.setVisibility(android.view.View.VISIBLE);
            headerText.setText(getResources().getString(com.velsavel.loveroo.love.photo.collage.and.photo.editor.R.string.costume));
            filterAdapter = new EffectHolder(filterEffects);
            bottomRecycler.setAdapter(filterAdapter);
            filterAdapter.listener = new EffectHolder.OnEffectSelectListener() {

                @Override
                public final void onEffectSelected(int position) {
                    // A costume is added only while both the text panel and the bottom back
                    // layout are GONE (8).
                    if (textPanel.getVisibility() == View.GONE && subBottomBar.getVisibility() == View.GONE) {
                        addStickerFromResource(filterEffects[position]);
                    }
                }
            };
        }
    }

}
