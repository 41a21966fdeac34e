package com.velsavel.photo.editor;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class PermissionActivity extends AppCompatActivity {
   private AlertDialog dialog;

   /**
    * Shows a rationale dialog when the platform says one is needed; otherwise asks for the
    * permission directly with request code 102.
    */
   protected final void requestPermission(String permission, String message) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
         String title = this.getString(R.string.permission1);
         // Pressing OK in the dialog sends the same permission request with code 102.
         PermissionActivity$1 onConfirm = new PermissionActivity$1(this, permission);
         String okText = this.getString(R.string.btnok);
         String cancelText = this.getString(R.string.btncancle);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.a(title);
         builder.a.h = message;
         builder.a.i = okText;
         builder.a.k = onConfirm;
         builder.a.l = cancelText;
         // Cancel has no listener, so it only closes the dialog.
         builder.a.n = null;
         this.dialog = builder.b();
      } else {
         ActivityCompat.requestPermissions(this, new String[]{permission}, 102);
      }

   }

   /**
    * Closes a dialog that is still showing when the activity stops.
    */
   @Override
   public void onStop() {
      super.onStop();
      AlertDialog current = this.dialog;
      if (current != null) {
         if (current.isShowing()) {
            this.dialog.dismiss();
         }

      }
   }
}
