/*
 * Shows a selection screen of fifteen frame thumbnails in three groups of five (portrait, square
 * and landscape). Tapping a thumbnail starts ACT_PHOTO_FRAME_EDIT_PHOTO with that frame's drawable
 * id and the gallery photo path. onCreate reads the path from the launching intent's
 * "GalleryPhotoPath" extra and stores it in the static EditorApplication.cachedPath, and each
 * click handler reads it back from there. The action bar title is saved in onSaveInstanceState and
 * restored in onCreate, falling back to a fixed default on first creation. A banner ad is loaded
 * during creation and destroyed in onDestroy, and exceptions from either step are swallowed.
 */
package com.velsavel.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class ACT_PHOTO_FRAME_GRID extends AppCompatActivity {
   /**
    * Stays null if the ad setup in onCreate throws before the view is assigned, which is why
    * onDestroy checks for null before destroying it.
    */
   private AdView adView;
   private Context context;
   /**
    * Thumbnail views, five per frame shape. Each one is looked up in onCreate, clipped to its
    * outline and given a click handler that opens the editor with the matching frame drawable.
    */
   private ImageView landscapeFrame1;
   private ImageView landscapeFrame2;
   private ImageView landscapeFrame3;
   private ImageView landscapeFrame4;
   private ImageView landscapeFrame5;
   private ImageView portraitFrame1;
   private ImageView portraitFrame2;
   private ImageView portraitFrame3;
   private ImageView portraitFrame4;
   private ImageView portraitFrame5;
   private ImageView squareFrame1;
   private ImageView squareFrame2;
   private ImageView squareFrame3;
   private ImageView squareFrame4;
   private ImageView squareFrame5;
   private Toolbar toolbar;

   /**
    * The title is set only when an action bar exists; with none, the call does nothing.
    */
   private void setActionBarTitle(String title) {
      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().setTitle(title);
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Saved under the key that onCreate reads back when the screen is recreated.
      outState.putCharSequence("actionBarTitle", this.getSupportActionBar().getTitle());
   }

   @Override
   @SuppressLint({"NewApi"})
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The layout must be inflated before any findViewById call below, or each lookup would
      // return null.
      this.setContentView(R.layout.act_frame_grid);
      this.context = this;
      this.toolbar = (Toolbar)this.findViewById(R.id.toolbar);
      // The toolbar has to be installed as the action bar before setActionBarTitle runs, because
      // that method only acts when getSupportActionBar returns non-null.
      this.setSupportActionBar(this.toolbar);
      this.getSupportActionBar();
      String title;
      // A null bundle means this is a fresh start rather than a recreation, so the fixed default
      // title is used.
      if (bundle == null) {
         title = "Select Photo Frame";
      } else {
         // onSaveInstanceState keeps the title under "actionBarTitle".
         title = (String)bundle.getCharSequence("actionBarTitle");
      }

      this.setActionBarTitle(title);

      // The whole ad setup sits in one try block, so any exception (initialization, the view cast,
      // or loading) is ignored and the screen still works without an ad.
      try {
         com.google.android.gms.ads.MobileAds.initialize(this, this.getResources().getString(R.string.app_id));
         this.adView = (AdView)this.findViewById(R.id.adView);
         AdRequest adRequest = (new AdRequest.Builder()).build();
         this.adView.loadAd(adRequest);
      } catch (Exception ignored) {
      }

      // The launching intent must carry extras. If the "GalleryPhotoPath" string is absent, null
      // is stored and later forwarded unchanged to the editor.
      EditorApplication.cachedPath = this.getIntent().getExtras().getString("GalleryPhotoPath");
      this.portraitFrame1 = (ImageView)this.findViewById(R.id.pcpe_love_frame_portrait_1);
      this.portraitFrame2 = (ImageView)this.findViewById(R.id.pcpe_love_frame_portrait_2);
      this.portraitFrame3 = (ImageView)this.findViewById(R.id.pcpe_love_frame_portrait_3);
      this.portraitFrame4 = (ImageView)this.findViewById(R.id.pcpe_love_frame_portrait_4);
      this.portraitFrame5 = (ImageView)this.findViewById(R.id.pcpe_love_frame_portrait_5);
      // Clips each thumbnail's drawing to the outline its view provides. setClipToOutline needs
      // API 21, which is why onCreate carries the NewApi lint suppression.
      this.portraitFrame1.setClipToOutline(true);
      this.portraitFrame2.setClipToOutline(true);
      this.portraitFrame3.setClipToOutline(true);
      this.portraitFrame4.setClipToOutline(true);
      this.portraitFrame5.setClipToOutline(true);
      this.squareFrame1 = (ImageView)this.findViewById(R.id.pcpe_love_frame_sqaure_1);
      this.squareFrame2 = (ImageView)this.findViewById(R.id.pcpe_love_frame_sqaure_2);
      this.squareFrame3 = (ImageView)this.findViewById(R.id.pcpe_love_frame_sqaure_3);
      this.squareFrame4 = (ImageView)this.findViewById(R.id.pcpe_love_frame_sqaure_4);
      this.squareFrame5 = (ImageView)this.findViewById(R.id.pcpe_love_frame_sqaure_5);
      this.squareFrame1.setClipToOutline(true);
      this.squareFrame2.setClipToOutline(true);
      this.squareFrame3.setClipToOutline(true);
      this.squareFrame4.setClipToOutline(true);
      this.squareFrame5.setClipToOutline(true);
      this.landscapeFrame1 = (ImageView)this.findViewById(R.id.pcpe_love_frame_landscap1);
      this.landscapeFrame2 = (ImageView)this.findViewById(R.id.pcpe_love_frame_landscap_2);
      this.landscapeFrame3 = (ImageView)this.findViewById(R.id.pcpe_love_frame_landscap_3);
      this.landscapeFrame4 = (ImageView)this.findViewById(R.id.pcpe_love_frame_landscap_4);
      this.landscapeFrame5 = (ImageView)this.findViewById(R.id.pcpe_love_frame_landscap_5);
      this.landscapeFrame1.setClipToOutline(true);
      this.landscapeFrame2.setClipToOutline(true);
      this.landscapeFrame3.setClipToOutline(true);
      this.landscapeFrame4.setClipToOutline(true);
      this.landscapeFrame5.setClipToOutline(true);
      // The fifteen listeners differ only in the drawable id sent as "PhotoFrame". The path is
      // read from the static field when the click happens, not when onCreate runs, so it reflects
      // whatever cachedPath holds at that moment.
      this.portraitFrame1.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            // "PhotoFrame" carries an int resource id, so the receiving activity must read it as
            // an int extra.
            intent.putExtra("PhotoFrame", R.drawable.love_frame_portrait_1);
            // The path is forwarded explicitly as an extra, so the editor receives it in its own
            // intent and does not need to read the shared static field.
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.portraitFrame2.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_portrait_2);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.portraitFrame3.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_portrait_3);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.portraitFrame4.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_portrait_4);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.portraitFrame5.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_portrait_5);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      // The square group follows the same pattern, passing the love_frame_square drawables.
      this.squareFrame1.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_square_1);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.squareFrame2.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_square_2);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.squareFrame3.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_square_3);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.squareFrame4.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_square_4);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.squareFrame5.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_square_5);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      // The landscape group follows the same pattern, passing the love_frame_landscap drawables.
      this.landscapeFrame1.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_landscap_1);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.landscapeFrame2.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_landscap_2);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.landscapeFrame3.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_landscap_3);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.landscapeFrame4.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_landscap_4);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
      this.landscapeFrame5.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            Intent intent = new Intent(ACT_PHOTO_FRAME_GRID.this, ACT_PHOTO_FRAME_EDIT_PHOTO.class);
            intent.putExtra("PhotoFrame", R.drawable.love_frame_landscap_5);
            intent.putExtra("GalleryPhotoPath", EditorApplication.cachedPath);
            ACT_PHOTO_FRAME_GRID.this.startActivity(intent);
         }
      });
   }

   @Override
   public void onDestroy() {
      // The ad is released before super.onDestroy, and any exception from destroy is ignored so
      // teardown always reaches the super call.
      try {
         if (this.adView != null) {
            this.adView.destroy();
         }
      } catch (Exception ignored) {
      }

      // This only asks the runtime to collect garbage, and the runtime may ignore the request.
      System.gc();
      super.onDestroy();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // No menu item is handled here, so the result is whatever AppCompatActivity returns for the
      // item.
      return super.onOptionsItemSelected(item);
   }
}
