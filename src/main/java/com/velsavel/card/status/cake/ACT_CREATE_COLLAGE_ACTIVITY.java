/*
 * Runs the card editor for the love categories. onCreate reads the text limit and the starting
 * frame, then wires each button. Most buttons swap the one options grid between colour swatches,
 * background swatches and fonts, and each of these reports back through a different
 * ItemSelectionListener callback. Photos come back through onActivityResult, from EasyImage or
 * from the love frame screen, and go into the card's selected area. Quotes come back in onResume
 * through EditorApplication.lastPath. The photo for the love frame screen is handed over and back
 * through EditorUtils.currentBitmap.
 */
package com.velsavel.card.status.cake;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velsavel.collage.creation.ACT_CREATION_FINAL_SAVE_ACT;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photo.editor.EditorUtils;
import com.velsavel.status.free.ACT_COlLLAGE_STATUS_CATEGORIES;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * The card editor of the love categories: the user's photos in the photo areas of the frame
 * (extra "frame"), another frame of the category from the strip, texts with their colour, font
 * and card background, a love frame around a photo, and save, which opens the saving screen.
 * Extra "type" is the most texts a card takes.
 */
public class ACT_CREATE_COLLAGE_ACTIVITY extends AppCompatActivity implements ItemSelectionListener {

    /**
     * Request code for the love frame screen. It lets onActivityResult keep that result apart from
     * the gallery results that EasyImage handles.
     */
    private static final int REQUEST_LOVE_FRAME = 11;
    /**
     * Eight colours. The text colour swatches use them as they are, and the background swatches
     * use them after a transparent entry.
     */
    private static final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, Color.rgb(233, 30, 99),
            Color.rgb(255, 193, 7), Color.rgb(76, 175, 80), Color.rgb(33, 150, 243), Color.rgb(156, 39, 176)};
    /**
     * The most texts the card takes; addText drops any text past this count.
     */
    private int textLimit;
    private CardCanvasView card;
    private GridView options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_create_collage);
        // PuzzleLayoutData3.defaultLimit applies when the starting intent has no "type" extra.
        textLimit = getIntent().getIntExtra("type", PuzzleLayoutData3.defaultLimit);
        card = (CardCanvasView) findViewById(R.id.pcpe_create_card);
        options = (GridView) findViewById(R.id.pcpe_create_options);
        // Loads the starting frame through the same path as a tap on the frame strip, so the card
        // has its areas before any photo or text arrives. Frame id 0 is used when the extra is
        // missing.
        onItemClick(getIntent().getIntExtra("frame", 0));
        // The activity is passed as the strip's listener.
        ThumbnailPicker.populateThumbnails(this, (LinearLayout) findViewById(R.id.pcpe_create_frames), this);

        // The picked image arrives in onActivityResult and replaces the photo of the card's
        // selected area.
        findViewById(R.id.pcpe_create_photo).setOnClickListener(view -> EasyImage.openGallery(this, 0));
        findViewById(R.id.pcpe_create_text).setOnClickListener(view -> {
            EditText input = new EditText(this);
            // An empty entry is dropped by addText, and so is an entry past the text limit.
            new AlertDialog.Builder(this).setTitle(R.string.add_text).setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> addText(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
        findViewById(R.id.pcpe_create_quote).setOnClickListener(view -> {
            // The status list's pick mode hands the quote back in EditorApplication.lastPath.
            com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication.selectedIndex = "0";
            com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication.isRated = true;
            // On return, onResume picks up the quote the list left in lastPath and adds it as
            // text.
            startActivity(new Intent(this, ACT_COlLLAGE_STATUS_CATEGORIES.class).putExtra("text_or_not", true));
        });
        // The colour swatches report a tap through onItemLongPress, which recolours the last text.
        findViewById(R.id.pcpe_create_color).setOnClickListener(view -> options.setAdapter(new ColorSwatchAdapter(this, colors, this)));
        findViewById(R.id.pcpe_create_pattern).setOnClickListener(view -> {
            // One slot longer than the palette. Index 0 is transparent and indices 1 to 8 are the
            // palette, so there are nine background swatches.
            int[] backgrounds = new int[colors.length + 1];
            backgrounds[0] = Color.TRANSPARENT;
            System.arraycopy(colors, 0, backgrounds, 1, colors.length);
            options.setAdapter(new PatternSwatchAdapter(this, backgrounds, this));
        });
        findViewById(R.id.pcpe_create_font).setOnClickListener(view -> {
            try {
                // list gives names relative to the "fonts" folder, so each name gets the folder
                // prefix to form a full asset path for FontLoader. If listing fails, the grid
                // keeps its current adapter.
                String[] fonts = getAssets().list("fonts");
                for (int i = 0; i < fonts.length; i++) {
                    fonts[i] = "fonts/" + fonts[i];
                }
                options.setAdapter(new FontListAdapter(this, fonts, this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.pcpe_create_love_frame).setOnClickListener(view -> {
            // currentBitmap carries the photo to the frame screen and, on RESULT_OK, back again.
            // An empty area has a null photo, so nothing opens.
            EditorUtils.currentBitmap = card.photos[card.selectedArea];
            if (EditorUtils.currentBitmap != null) {
                startActivityForResult(new Intent(this, ACT_PHOTO_EDITOR_FRAME_ACTIVITY.class), REQUEST_LOVE_FRAME);
            }
        });
        findViewById(R.id.pcpe_create_save).setOnClickListener(view -> save());
    }

    /**
     * Every new text starts at size 40 in white with the default font. CardCanvasView.addText then
     * shrinks it to fit and places it under the text before it.
     */
    private void addText(String text) {
        if (text.length() > 0 && card.texts.size() < textLimit) {
            card.addText(new TextSticker(text, EditorUtils.defaultFont, 40, Color.WHITE, EditorUtils.defaultFont, getResources(), this));
        }
    }

    /**
     * The newest text is the only one that colour and font choices change; null means the card has
     * no text yet.
     */
    private TextSticker lastText() {
        return card.texts.isEmpty() ? null : card.texts.get(card.texts.size() - 1);
    }

    /** A quote picked from the status list comes back here. */
    @Override
    protected void onResume() {
        // lastPath is cleared before the text is added, so the same quote is not added again on a
        // later resume.
        super.onResume();
        String quote = com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication.lastPath;
        if (quote != null) {
            com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication.lastPath = null;
            addText(quote);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The love frame result returns early so that EasyImage never sees it. A cancelled result
        // leaves the area's photo unchanged.
        if (requestCode == REQUEST_LOVE_FRAME) {
            if (resultCode == RESULT_OK) {
                card.photos[card.selectedArea] = EditorUtils.currentBitmap;
                card.invalidate();
            }
            return;
        }
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagesPicked(List<File> imageFiles, EasyImage.ImageSource source, int type) {
                // Only the first picked file is used. It is decoded with a 1440 by 1440 target and
                // replaces whatever photo the selected area held.
                card.photos[card.selectedArea] = BitmapLoader.decodeSampled(imageFiles.get(0).getAbsolutePath(), new Point(1440, 1440));
                card.invalidate();
            }
        });
    }

    /** Writes the card as a JPEG under external storage; the saving screen then opens My Creations. */
    private void save() {
        // The picture has the card view's current size. A null path means the write failed, and
        // the editor then stays open.
        String path = EditorUtils.saveJpeg(this, card.getPicture());
        if (path == null) {
            Toast.makeText(this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ACT_CREATION_FINAL_SAVE_ACT.class).putExtra("imagePath", path));
        // Finishing means back from the saving screen does not return to this editor.
        finish();
    }

    /** Another frame of the category: its photo areas and anchors come from the category's table. */
    @Override
    public void onItemClick(int frameId) {
        // The value of selectedFilter chooses the table for the frame's areas and anchors: 2 uses
        // CakeOnPhotoApplication, 3 uses WishCardData, and any other value uses CollageLayouts.
        if (EditorApplication.selectedFilter == 2) {
            card.setFrame(frameId, CakeOnPhotoApplication.shapesFor(frameId), new CakeOnPhotoApplication().pointsFor(frameId));
        } else if (EditorApplication.selectedFilter == 3) {
            card.setFrame(frameId, WishCardData.getTemplate(frameId), new WishCardData().getPositions(frameId));
        } else {
            card.setFrame(frameId, CollageLayouts.getShapes(frameId), new CollageLayouts().getAnchors(frameId));
        }
    }

    /** A text colour from the colour swatches. */
    @Override
    public void onItemLongPress(int color) {
        // With no text on the card, the chosen colour is ignored.
        if (lastText() != null) {
            lastText().color = color;
            card.invalidate();
        }
    }

    /** A card background from the pattern swatches. */
    @Override
    public void onItemDismiss(int color) {
        // Index 0 of the background swatches is Color.TRANSPARENT, so drawColor in onDraw leaves
        // the canvas as it is.
        card.backgroundColor = color;
        card.invalidate();
    }

    /** A text font from the font list: the last text is set again in it. */
    @Override
    public void onItemBound(Object fontPath) {
        // The text is rebuilt rather than changed. It keeps its words and colour, but its size
        // goes back to 40. Because it is re-added at the end, it is still the last text, and it is
        // placed again under the text before it.
        TextSticker text = lastText();
        if (text != null) {
            card.texts.remove(text);
            card.addText(new TextSticker(text.text, (String) fontPath, 40, text.color, (String) fontPath, getResources(), this));
        }
    }

    /**
     * Previews do nothing on this screen.
     */
    @Override
    public void onItemPreview(int index) {
    }
}
