package com.velsavel.photo.editor;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * OK-button handler for the permission rationale dialog.
 */
final class PermissionActivity$1 implements DialogInterface.OnClickListener {
   final PermissionActivity activity;
   final String permission;
   final int requestCode;

   PermissionActivity$1(PermissionActivity activity, String permission) {
      this.activity = activity;
      this.permission = permission;
      // Request code is fixed at 102, the same code the direct request path in PermissionActivity
      // uses.
      this.requestCode = 102;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      ActivityCompat.requestPermissions(this.activity, new String[]{this.permission}, this.requestCode);
   }
}
