/*
 * Serves as a base activity that gives subclasses one way to request a single runtime permission.
 * When the system says a rationale should be shown, an OK/Cancel dialog with the caller's message
 * appears first, and only OK sends the request; otherwise the request is sent at once. Both paths
 * use request code 102, so subclasses handling results should match on that code. The shown dialog
 * is kept so onStop can dismiss it.
 */
package com.velsavel.photo.editor;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public class PermissionActivity extends AppCompatActivity {
   private AlertDialog dialog;

   protected final void requestPermission(String permission, String message) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
         String title = this.getString(R.string.permission1);
         ConfirmListener onConfirm = new ConfirmListener(this, permission);
         String okText = this.getString(R.string.btnok);
         String cancelText = this.getString(R.string.btncancle);
         AlertDialog.Builder builder = new AlertDialog.Builder(this);
         builder.setTitle(title);
         builder.setMessage(message);
         builder.setPositiveButton(okText, onConfirm);
         // A null listener means Cancel just closes the dialog without requesting anything.
         builder.setNegativeButton(cancelText, null);
         this.dialog = builder.show();
      } else {
         ActivityCompat.requestPermissions(this, new String[]{permission}, 102);
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      // The dialog is dismissed only if it is still showing; if none was ever shown, the field is
      // null and nothing happens.
      AlertDialog current = this.dialog;
      if (current != null) {
         if (current.isShowing()) {
            this.dialog.dismiss();
         }

      }
   }

   static final class ConfirmListener implements DialogInterface.OnClickListener {
      final PermissionActivity activity;
      final String permission;
      final int requestCode;

      ConfirmListener(PermissionActivity activity, String permission) {
         this.activity = activity;
         this.permission = permission;
         // This is the same code the direct path in requestPermission uses, so results arrive
         // identically either way.
         this.requestCode = 102;
      }

      @Override
      public final void onClick(DialogInterface dialogInterface, int which) {
         ActivityCompat.requestPermissions(this.activity, new String[]{this.permission}, this.requestCode);
      }
   }
}
