/*
 * Moves, pinch-scales and rotates layer views, and makes a layer the selected one whenever it is
 * touched. onTouch drives a TouchTracker state machine that follows a primary and a secondary
 * pointer and calls TransformListener at pinch start and on each move. TransformListener turns the
 * tracker's spans, rotation and focus into scale, rotation and translation on the view. A separate
 * one-finger drag path follows activePointerId and runs only while no pinch is in progress.
 * selectLayer writes shared static state in ACT_PHOTO_BLENDER_ACTIVITY, so the touched layer
 * becomes the one that the opacity, layer and erase controls act on.
 */
package com.velsavel.photo.blender;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

final class MultiTouchListener implements View.OnTouchListener {
	/**
	 * These switches are read on every onScale, so they can be changed while a gesture is running.
	 * With translation switched off, onTouch also skips selection and dragging.
	 */
	public boolean rotationEnabled = true;
	public boolean translationEnabled = true;
	public boolean scalingEnabled = true;
	/**
	 * Limits on the view's absolute scale; onScale clamps into this range.
	 */
	public float minScale = 0.1F;
	public float maxScale = 10.0F;
	/**
	 * -1 marks no drag pointer, so findPointerIndex returns -1 and moves are ignored.
	 */
	private int activePointerId = -1;
	private float lastTouchX;
	private float lastTouchY;
	/**
	 * The tracker holds the pinch state between events and reports to the TransformListener.
	 */
	private TouchTracker gestureDetector = new TouchTracker(new TransformListener());

	public MultiTouchListener() {}

	@SuppressLint("NewApi")
	private static void translateBy(final View view, final float amountX, final float amountY) {
		final float[] temp = new float[] {
				amountX,
				amountY
		};
		view.getMatrix().mapVectors(temp);
		view.setTranslationX(view.getTranslationX() + temp[0]);
		view.setTranslationY(view.getTranslationY() + temp[1]);
	}

	/** Makes the layer the selected one, as a touch on it or the Layer slider does. */
	static void selectLayer(final View view) {
		// Make the touched layer the selected one
		view.bringToFront();
		// Each layer must be a RelativeLayout whose child 0 is the ImageView with the picture and
		// whose child 1 is its PaintView, or these casts throw.
		RelativeLayout parent_view = (RelativeLayout)view;
		PaintView paintView = (PaintView) parent_view.getChildAt(1);
		// Turns off erasing on the layer that was selected before, so only the selected layer's
		// PaintView takes strokes.
		if (ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView != null) {
			ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView.setTouchEnabled(false);
		}
		ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView = paintView;
		ImageView foregroundImage = (ImageView) parent_view.getChildAt(0);
		int current_alpha;

		// The opacity bar runs inverted, at max minus alpha. If the max is 255, an alpha of 200
		// sets progress to 55. The alpha is read with getAlpha on API 16 and below, and with
		// getImageAlpha above that.
		if (Build.VERSION.SDK_INT <= 16) {
			current_alpha = (int) ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView.getAlpha();
			ACT_PHOTO_BLENDER_ACTIVITY.opacitySeekBar.setProgress(ACT_PHOTO_BLENDER_ACTIVITY.opacitySeekBar.getMax() - current_alpha);
		} else {
			current_alpha = ACT_PHOTO_BLENDER_ACTIVITY.currentPaintView.getImageAlpha();
			ACT_PHOTO_BLENDER_ACTIVITY.opacitySeekBar.setProgress(ACT_PHOTO_BLENDER_ACTIVITY.opacitySeekBar.getMax() - current_alpha);
		}
		// The foreground drawable must be a BitmapDrawable.
		ACT_PHOTO_BLENDER_ACTIVITY.currentBitmap = ((BitmapDrawable) foregroundImage.getDrawable()).getBitmap();
		// The layer's PaintView stores its layer number as a decimal string in the content
		// description; any other text makes parseInt throw.
		ACT_PHOTO_BLENDER_ACTIVITY.layerProgressSeekBar.setProgress(Integer.parseInt((String) paintView.getContentDescription()));
		// Switches the UI to the layer panel and hides the main and extra panels.
		ACT_PHOTO_BLENDER_ACTIVITY.layerMenuItem.setVisible(true);
		ACT_PHOTO_BLENDER_ACTIVITY.layerOptionsLayout.setVisibility(View.VISIBLE);
		ACT_PHOTO_BLENDER_ACTIVITY.mainMenuShown = false;
		ACT_PHOTO_BLENDER_ACTIVITY.mainOptionsLayout.setVisibility(View.GONE);
		ACT_PHOTO_BLENDER_ACTIVITY.layerSelected = true;
		ACT_PHOTO_BLENDER_ACTIVITY.extraOptionsLayout.setVisibility(View.GONE);
	}

	@SuppressLint({
			"ClickableViewAccessibility",
			"NewApi"
	})
	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		final TouchTracker touchTracker = gestureDetector;
		final int actionMasked_event = event.getActionMasked();
		// A new touch sequence begins, so the pinch state from the previous one is cleared.
		if (actionMasked_event == MotionEvent.ACTION_DOWN) {
			touchTracker.reset();
		}
		final boolean checkCritSection = touchTracker.ignoreTouch;
		// Feed the event to the scale/rotate gesture tracker
		if (!checkCritSection) {
			// No pinch yet. A first finger becomes the primary pointer, and a second finger starts
			// the pinch.
			if (!touchTracker.inProgress) {
				switch (actionMasked_event) {
					case MotionEvent.ACTION_DOWN:
						touchTracker.primaryId = event.getPointerId(0);
						touchTracker.primaryIsActive = true;
						break;

					case MotionEvent.ACTION_UP:
						touchTracker.reset();
						break;

					case MotionEvent.ACTION_POINTER_DOWN: {
						if (touchTracker.prevEvent != null) {
							touchTracker.prevEvent.recycle();
						}
						touchTracker.prevEvent = MotionEvent.obtain(event);
						touchTracker.eventTime = 0L;
						final int actionIndex = event.getActionIndex();
						final int primaryPointerIndex = event.findPointerIndex(touchTracker.primaryId);
						touchTracker.secondaryId = event.getPointerId(actionIndex);
						// The stored primary may be gone or may be the finger that just landed, so
						// another pointer that is still down takes its place.
						if (primaryPointerIndex < 0 || primaryPointerIndex == actionIndex) {
							touchTracker.primaryId = event.getPointerId(TouchTracker.findPointerIndexExcluding(event, touchTracker.secondaryId, -1));
						}
						touchTracker.primaryIsActive = false;
						touchTracker.updateState(event);
						// The pinch counts as running only if onScaleBegin accepts it;
						// TransformListener always does.
						touchTracker.inProgress = touchTracker.listener.onScaleBegin(touchTracker);
						break;
					}

					default:
						break;
				}
			} else {
				switch (actionMasked_event) {
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						touchTracker.reset();
						break;

					case MotionEvent.ACTION_MOVE:
						touchTracker.updateState(event);
						// Moves in which the pinch ratio currentPinch / previousPinch drops to
						// 0.67 or below are not applied. For example, a drop from 100 to 60 gives
						// 0.6 and is skipped.
						if (touchTracker.currentPinch / touchTracker.previousPinch > 0.67f) {
							touchTracker.listener.onScale(view, touchTracker);
						}
						break;

					// An extra finger restarts the pinch with the new finger as the secondary, so
					// scale and rotation are measured from this moment.
					case MotionEvent.ACTION_POINTER_DOWN: {
						final int oldPrimary = touchTracker.primaryId;
						final int oldSecondary = touchTracker.secondaryId;
						touchTracker.reset();

						touchTracker.prevEvent = MotionEvent.obtain(event);

						touchTracker.primaryId = touchTracker.primaryIsActive ? oldPrimary : oldSecondary;
						touchTracker.secondaryId = event.getPointerId(event.getActionIndex());
						touchTracker.primaryIsActive = false;

						if (event.findPointerIndex(touchTracker.primaryId) < 0 || touchTracker.primaryId == touchTracker.secondaryId) {
							touchTracker.primaryId = event.getPointerId(TouchTracker.findPointerIndexExcluding(event, touchTracker.secondaryId, -1));
						}
						touchTracker.updateState(event);
						touchTracker.inProgress = touchTracker.listener.onScaleBegin(touchTracker);
						break;
					}

					// With more than two fingers, a lifted primary or secondary is replaced by
					// another pointer and the pinch restarts; if no replacement exists, it ends.
					// With two fingers, lifting either one ends it.
					case MotionEvent.ACTION_POINTER_UP: {
						final int count = event.getPointerCount();
						final int pointerIndex = event.getActionIndex();
						final int pointerId = event.getPointerId(pointerIndex);
						boolean finish = false;

						if (count > 2) {
							if (pointerId == touchTracker.primaryId) {
								final int newId = TouchTracker.findPointerIndexExcluding(event, touchTracker.secondaryId, pointerIndex);
								if (newId < 0) {
									finish = true;
								} else {
									touchTracker.primaryId = event.getPointerId(newId);
									touchTracker.primaryIsActive = true;
									touchTracker.prevEvent = MotionEvent.obtain(event);
									touchTracker.updateState(event);
									touchTracker.inProgress = touchTracker.listener.onScaleBegin(touchTracker);
								}
							} else if (pointerId == touchTracker.secondaryId) {
								final int newId = TouchTracker.findPointerIndexExcluding(event, touchTracker.primaryId, pointerIndex);
								if (newId < 0) {
									finish = true;
								} else {
									touchTracker.secondaryId = event.getPointerId(newId);
									touchTracker.primaryIsActive = false;
									touchTracker.prevEvent = MotionEvent.obtain(event);
									touchTracker.updateState(event);
									touchTracker.inProgress = touchTracker.listener.onScaleBegin(touchTracker);
								}
							}
							touchTracker.prevEvent.recycle();
							touchTracker.prevEvent = MotionEvent.obtain(event);
							touchTracker.updateState(event);
						} else {
							finish = true;
						}
						// Ending leaves the remaining finger as the sole primary, with the focus
						// moved to it, so it can start a new pinch later.
						if (finish) {
							touchTracker.updateState(event);
							// Find the pointer that remains down.
							final int remainingPointerId;
							if (pointerId == touchTracker.primaryId) {
								remainingPointerId = touchTracker.secondaryId;
							} else {
								remainingPointerId = touchTracker.primaryId;
							}
							final int remainingPointerIndex = event.findPointerIndex(remainingPointerId);
							touchTracker.focusX = event.getX(remainingPointerIndex);
							touchTracker.focusY = event.getY(remainingPointerIndex);
							touchTracker.reset();
							// Continue with the remaining pointer.
							touchTracker.primaryId = remainingPointerId;
							touchTracker.primaryIsActive = true;
						}
						break;
					}

					default:
						break;
				}
			}
		}

		// Returning true still consumes the event, so disabling translation also blocks the drag
		// and the layer selection.
		if (!translationEnabled) {
			return true;
		}

		// Runs on every event of the sequence, including moves, so the layer stays in front and
		// stays selected.
		selectLayer(view);
		final int action = event.getAction();
		int pointerIndex;
		// Masking getAction with getActionMasked leaves the masked action, which drops the pointer
		// index bits.
		switch (action & event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN: {
				// lastTouch is not updated on move. Coordinates are local to the view, and once
				// the view has moved under the finger the finger is back at the same local point,
				// so the offset from the down point is the step still to apply.
				lastTouchX = event.getX();
				lastTouchY = event.getY();
				activePointerId = event.getPointerId(0);
				break;
			}

			case MotionEvent.ACTION_MOVE: {
				pointerIndex = event.findPointerIndex(activePointerId);
				if (pointerIndex != -1) {
					final float currentX = event.getX(pointerIndex);
					final float currentY = event.getY(pointerIndex);
					// While a pinch runs, onScale moves the view by its focus, so dragging here
					// too would move it twice.
					if (!gestureDetector.inProgress) {
						translateBy(view, currentX - lastTouchX, currentY - lastTouchY);
					}
				}
				break;
			}

			case MotionEvent.ACTION_POINTER_UP: {
				// When the drag finger lifts, the drag passes to pointer index 1 if index 0
				// lifted, and to index 0 otherwise.
				pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
				final int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					lastTouchX = event.getX(newPointerIndex);
					lastTouchY = event.getY(newPointerIndex);
					activePointerId = event.getPointerId(newPointerIndex);
				}
				break;
			}

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL: {
				activePointerId = -1;
				break;
			}
		}
		
		return true;
	}

	/**
	 * Collects the changes for a single onScale call before they are applied to the view.
	 */
	final class TransformInfo {
		public float deltaX;
		public float deltaY;
		public float deltaScale;
		public float deltaRotation;
		public float pivotX;
		public float pivotY;
		public float minScale;
		public float maxScale;
	}

	/**
	 * onScaleBegin stores the start focus and rotation, and each onScale applies the change
	 * measured from them.
	 */
	final class TransformListener extends TouchTracker.ScaleListener {
		private RotationTracker rotationTracker = new RotationTracker();
		private float startFocusX;
		private float startFocusY;

		@Override
		public final boolean onScale(final View view, final TouchTracker tracker) {
			final TransformInfo info = new TransformInfo();
			float scaleFactor = 1.0F;
			if (scalingEnabled) {
				// -1 marks values not yet computed for this update. Each span is the length of its
				// x and y spans and is cached on the tracker. Spans of 30 and 40 give 50, and with
				// a previous span of 40 the factor is 1.25.
				if (tracker.scaleFactor == -1.0F) {
					if (tracker.currentSpan == -1.0F) {
						float spanX = tracker.currentSpanX;
						float spanY = tracker.currentSpanY;
						tracker.currentSpan = (float) Math.sqrt(spanX * spanX + spanY * spanY);
					}
					float currentSpan = tracker.currentSpan;
					if (tracker.previousSpan == -1.0F) {
						float previousSpanX = tracker.previousSpanX;
						float previousSpanY = tracker.previousSpanY;
						tracker.previousSpan = (float) Math.sqrt(previousSpanX * previousSpanX + previousSpanY * previousSpanY);
					}
					tracker.scaleFactor = currentSpan / tracker.previousSpan;
				}
				scaleFactor = tracker.scaleFactor;
			}
			info.deltaScale = scaleFactor;
			// Rotation is the change that RotationTracker.computeDelta reports against the value
			// set in onScaleBegin.
			info.deltaRotation = rotationEnabled ? RotationTracker.computeDelta(rotationTracker, tracker.rotation) : 0.0F;
			info.deltaX = translationEnabled ? (tracker.focusX - startFocusX) : 0.0F;
			info.deltaY = translationEnabled ? (tracker.focusY - startFocusY) : 0.0F;
			info.pivotX = startFocusX;
			info.pivotY = startFocusY;
			info.minScale = minScale;
			info.maxScale = maxScale;

			final float pivotX = info.pivotX;
			final float pivotY = info.pivotY;
			// Moving the pivot shifts where the scaled and rotated view lands. The code maps the
			// local origin before and after the change and subtracts the difference from the
			// translation, so the view stays put on screen.
			if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
				final float[] prevPoint = new float[2];
				prevPoint[0] = 0.0f;
				prevPoint[1] = 0.0f;
				view.getMatrix().mapPoints(prevPoint);
				view.setPivotX(pivotX);
				view.setPivotY(pivotY);
				final float[] nowPoint = new float[2];
				nowPoint[0] = 0.0f;
				nowPoint[1] = 0.0f;
				view.getMatrix().mapPoints(nowPoint);
				final float dx = nowPoint[0] - prevPoint[0];
				final float dy = nowPoint[1] - prevPoint[1];
				view.setTranslationX(view.getTranslationX() - dx);
				view.setTranslationY(view.getTranslationY() - dy);
			}
			translateBy(view, info.deltaX, info.deltaY);
			// Scale is clamped as an absolute value. At scaleX 9 with a factor of 1.25, 11.25 is
			// cut to maxScale 10.
			float newScale = Math.max(info.minScale, Math.min(info.maxScale, view.getScaleX() * info.deltaScale));
			view.setScaleX(newScale);
			view.setScaleY(newScale);
			float newRotation = view.getRotation() + info.deltaRotation;
			// Rotation is kept within -180 to 180, so 170 + 20 = 190 becomes -170.
			if (newRotation > 180.0f) {
				newRotation -= 360.0f;
			} else if (newRotation < -180.0f) {
				newRotation += 360.0f;
			}
			view.setRotation(newRotation);
			// The return value is not read by onTouch.
			return false;
		}

		@Override
		public final boolean onScaleBegin(final TouchTracker tracker) {
			startFocusX = tracker.focusX;
			startFocusY = tracker.focusY;
			rotationTracker.set(tracker.rotation);
			// Returning true sets the tracker's inProgress, which lets later moves reach onScale.
			return true;
		}
	}
}
