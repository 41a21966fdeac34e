/*
 * Draws a solid anti-aliased circle of one color, centered in its bounds, with a radius recomputed
 * from the bounds whenever they change.
 */
package com.velsavel.photo.editor;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class CircleDrawable extends Drawable {
   private final Paint paint = new Paint(1);
   /**
    * Stays 0 until bounds are first set, so the circle has no visible size before then.
    */
   private int radius = 0;

   public CircleDrawable(int color) {
      this.paint.setColor(color);
   }

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      canvas.drawCircle(bounds.centerX(), bounds.centerY(), this.radius, this.paint);
   }

   @Override
   public final int getOpacity() {
      // -3 is PixelFormat.TRANSLUCENT, since the area outside the circle is transparent.
      return -3;
   }

   @Override
   protected final void onBoundsChange(Rect rect) {
      super.onBoundsChange(rect);
      // Uses half the shorter side with integer division, so bounds of 101x61 give a radius of 30.
      this.radius = Math.min(rect.width(), rect.height()) / 2;
   }

   @Override
   public final void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public final void setColorFilter(ColorFilter filter) {
      this.paint.setColorFilter(filter);
   }
}
