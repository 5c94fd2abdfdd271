/*
 * Draws a spinning roulette wheel on a SurfaceView and reports which slice ends up under the
 * pointer. Once the surface exists and a start was requested, prepareSurface scales the background
 * to the view, places the pivot and draws a first full frame. After that, drawFrame redraws only
 * the wheel square at each new angle, plays a tick when the slice under the pointer changes, and
 * may highlight that slice. startSpin clamps the flick speed, notifies the start listener and
 * starts a thread running spinLoop. config, degreesPerSlice, middleBitmap and surfaceBackground
 * must be set before any frame is drawn, because these methods read them without null checks.
 */
package com.ixtenix.talkingfriends.view.roulette.view;

import app.news.CanvasSurfaceBase;

import app.roulette.RouletteSliceView;
import app.roulette.ui.MiddlePressedListener;
import app.roulette.ui.MiddleReleasedListener;
import app.roulette.ui.RouletteCanvasDrawer;
import app.roulette.ui.RouletteSpinListener;
import app.roulette.ui.SliceChangeListener;
import app.roulette.ui.SpinRunnable;
import app.roulette.ui.SpinStartedListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.Keep;

import com.ixtenix.talkingfriends.view.roulette.RouletteConfig;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteSliceEmpty;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.util.LinkedList;

public class O7RouletteView extends SurfaceView implements SurfaceHolder.Callback {
   /**
    * The surface callbacks change these flags under lock; prepareSurface runs only once the
    * surface is ready, and surfaceDrawn blocks a second preparation until the surface is
    * destroyed.
    */
   public boolean surfaceReady;
   public boolean surfaceDrawn;
   /**
    * prepareSurface clears it and surfaceDestroyed sets it again; under highlightNonEmptyOnly,
    * drawFrame draws the highlight only while it is false.
    */
   public volatile boolean drawEnabled;
   public boolean startWhenReady;
   public int soundId;
   public SoundPool soundPool;
   public LinkedList<RouletteSliceView> slices;
   /**
    * The angular width of one slice; sliceIndexAt divides by it, so it must not be zero.
    */
   public float degreesPerSlice;
   /**
    * The slice last seen under the pointer; drawFrame compares against it to decide when to play
    * the tick.
    */
   public int currentSlice;
   public SpinStartedListener onSpinStarted;
   public RouletteSpinListener onSpinStopped;
   public Bitmap surfaceBackground;
   public Bitmap layerBitmap;
   // The plain wheel that the slices are drawn onto before the result becomes middleBitmap.
   public Bitmap baseBitmap;
   public int updateIntervalMs;
   public Bitmap middleBitmap;
   // The overlay bitmaps and the listener that destroy() releases.
   public Bitmap arrowBitmap;
   public Bitmap frameBitmap;
   public Bitmap centerBitmap;
   public Bitmap highlightBitmap;
   public Object listener;
   /**
    * -1 means unset; prepareSurface replaces it with the view's center.
    */
   public int pivotCenterX;
   public int pivotCenterY;
   public float lastSpinAngle;
   public long elapsedSpinTime;
   public long maxSpinningTime;
   public float rouletteMiddleOffsetRatio;
   /**
    * The area locked for partial redraws; it is built on the first partial frame from the pivot
    * and middleBitmap size and then reused, so later changes to either are not picked up.
    */
   public Rect middleRect;
   public boolean highlightSelectedSlice;
   public int playSoundOnSliceChange;
   public RouletteConfig config;
   /**
    * Volatile because startSpin writes it on the calling thread while the spin thread reads it; a
    * new thread starts only while it is false.
    */
   public volatile boolean spinning;
   public float spinStartAngle;
   /**
    * Read by startSpin and drawFrame to find the slice under the pointer, possibly from another
    * thread than the writer.
    */
   public volatile float currentAngle;
   public float rotateSpeed;
   public float maxRotateSpeed;
   public float minRotateSpeedThreshold;
   public double minRotateSpeedStart;
   public long spinStartTime;
   public Thread spinThread;
   public SpinRunnable spinLoop;
   public boolean filterBitmap;
   public float filterBitmapMaxSpeed;
   /**
    * Guards the surface flags in surfaceCreated and surfaceDestroyed and the drawer choice in the
    * constructor.
    */
   public final Object lock;
   public int colorFilterColor;
   public final CanvasSurfaceBase drawer;

   /**
    * Draws one slice bitmap at its fixed place on the wheel, rotated along with the wheel, as the
    * highlight for the selected slice.
    */
   public final void drawSlice(float angle, int sliceIndex) {
      Paint sliceDrawPaint = new Paint();
      sliceDrawPaint.setFilterBitmap(this.filterBitmap);
      Matrix sliceDrawMatrix = new Matrix();
      Bitmap sliceBitmap = null;
      if (this.config.highlightType != HighlightType.CUSTOM_SLICE) {
         sliceBitmap = slices.get(sliceIndex).getSliceBitmap();
      }

      // These offsets put the slice bitmap's bottom-center on the pivot.
      float x = (float)this.pivotCenterX - (float)sliceBitmap.getWidth() / 2.0F;
      float y = (float)this.pivotCenterY - (float)sliceBitmap.getHeight();
      // Rotates about that bottom-center by the slice's own offset plus the wheel angle; for
      // example, slice 2 with 45 degrees per slice and the wheel at 10 degrees is turned 100
      // degrees.
      sliceDrawMatrix.preRotate(degreesPerSlice * (float)sliceIndex + angle, (float)sliceBitmap.getWidth() / 2.0F, (float)sliceBitmap.getHeight());
      sliceDrawMatrix.postTranslate(x, y);
      ((Canvas) drawer.canvas).drawBitmap(sliceBitmap, sliceDrawMatrix, sliceDrawPaint);
      if (this.config.highlightType == HighlightType.DARKEN_LIGHTEN_WITH_CUSTOM_SLICE) {
         ((Canvas) drawer.canvas).drawBitmap(null, sliceDrawMatrix, sliceDrawPaint);
      }

   }

   /**
    * Maps a wheel angle to the slice index under the pointer. With 45 degrees per slice, pointer
    * at 0 and angle 30: -30 + 22.5 = -7.5, wrapped to 352.5, divided by 45 gives 7. At angle 0 it
    * gives 22.5 / 45 = 0.5, so slice 0.
    */
   public final int sliceIndexAt(float angle) {
      float pointerAngle = this.config.pointerDirection.getDeg() + -angle;
      float sliceDegrees = this.degreesPerSlice;
      // Shift by half a slice and wrap into [0, 360) before dividing
      float normalized = (sliceDegrees / 2.0F + pointerAngle) % 360.0F;
      // Java's % keeps the sign of the left operand, so a negative remainder needs the +360 before
      // dividing.
      return (int) ((normalized < 0.0F ? normalized + 360.0F : normalized) / sliceDegrees);
   }

   /**
    * Builds the surface's first state; it does nothing until surfaceReady is true.
    */
   public final void prepareSurface() {
      this.drawEnabled = false;
      if (this.surfaceReady) {
         this.surfaceDrawn = true;
         Bitmap scaledBitmap = this.surfaceBackground;
         // Scales the stored background into an RGB_565 copy the size of the view and replaces the
         // field with it, so later frames can draw it unscaled; the view needs a nonzero size
         // here.
         Bitmap src = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.RGB_565);
         Canvas srcCanvas = new Canvas(src);
         Matrix srcCanvasM = new Matrix();
         srcCanvasM.preScale((float)this.getWidth() / (float)scaledBitmap.getWidth(), (float)this.getHeight() / (float)scaledBitmap.getHeight());
         srcCanvas.drawBitmap(scaledBitmap, srcCanvasM, null);
         this.surfaceBackground = src;
         // For example, a 1080 by 1920 view gets a pivot of 540, 960.
         if (this.pivotCenterX == -1) {
            this.pivotCenterX = this.getWidth() / 2;
         }

         if (this.pivotCenterY == -1) {
            this.pivotCenterY = this.getHeight() / 2;
         }

         // Seeds currentSlice from angle 0, so the first frame sees no slice change and plays no
         // sound.
         currentSlice = this.sliceIndexAt(0.0F);
         this.drawFrame(0.0F, true);
      }
   }

   /**
    * True when the point lies within half of middleBitmap's width of the pivot; with width 400, a
    * touch 150 right and 200 below is 250 away, so false.
    */
   public final boolean isInsideMiddle(float x1, float y1) {
      double dx = (double)(x1 - (float)this.pivotCenterX);
      double dy = (double)(y1 - (float)this.pivotCenterY);
      return Math.sqrt(dx * dx + dy * dy) <= (double)this.middleBitmap.getWidth() / 2.0D;
   }

   /**
    * Draws one frame of the wheel at the given angle, either over the whole surface or only over
    * the wheel square.
    */
   public final void drawFrame(float angle, boolean fullRedraw) {
      // A NaN angle would give NaN positions and a NaN slice index, so the frame is skipped.
      if (Float.isNaN(angle)) {
         return;
      }

      // A full redraw locks the whole surface; otherwise only the square around the wheel is
      // locked.
      try {
         if (fullRedraw) {
            this.drawer.lockCanvas();
         } else {
            if (this.middleRect == null) {
               int left = this.pivotCenterX - this.middleBitmap.getWidth() / 2;
               int top = this.pivotCenterY - this.middleBitmap.getHeight() / 2;
               this.middleRect = new Rect(left, top, this.middleBitmap.getWidth() + left, this.middleBitmap.getHeight() + top);
            }

            this.drawer.lockCanvas(this.middleRect);
         }
      } catch (IllegalStateException e) {
         return;
      }

      // The background is painted first so that the wheel's previous pose is covered before the
      // new one is drawn.
      Bitmap background = this.surfaceBackground;
      if (background != null) {
         this.drawer.drawBitmap(background, this.middleRect);
      }

      Paint middlePaint = new Paint();
      middlePaint.setFilterBitmap(this.filterBitmap);
      Matrix middleMatrix = new Matrix();
      float x = (float)this.pivotCenterX - (float)this.middleBitmap.getWidth() / 2.0F;
      float y = (float)this.pivotCenterY - (float)this.middleBitmap.getHeight() / 2.0F;
      // Rotates the wheel about its own center, then moves that center onto the pivot.
      middleMatrix.preRotate(angle, (float)this.middleBitmap.getWidth() / 2.0F, (float)this.middleBitmap.getHeight() / 2.0F);
      middleMatrix.postTranslate(x, y);
      ((Canvas) this.drawer.canvas).drawBitmap(this.middleBitmap, middleMatrix, middlePaint);
      int sliceIndex = this.sliceIndexAt(angle);
      // The tick plays once for each frame in which the slice changed; a soundId of -1 or no pool
      // means no sound.
      if (sliceIndex != this.currentSlice) {
         this.currentSlice = sliceIndex;
         SoundPool pool = this.soundPool;
         if (pool != null) {
            int sound = this.soundId;
            if (sound != -1) {
               pool.play(sound, 1.0F, 1.0F, 1, 0, 1.0F);
            }
         }
      }

      if (this.highlightSelectedSlice) {
         // With highlightNonEmptyOnly, the highlight is drawn only while drawEnabled is false and
         // the slice at currentAngle (not this frame's angle) is not an empty slice.
         if (this.config.highlightNonEmptyOnly) {
            LinkedList<RouletteSliceView> sliceList = this.slices;
            if (!this.drawEnabled && sliceList != null
                    && !(sliceList.get(this.sliceIndexAt(this.currentAngle)) instanceof RouletteSliceEmpty)) {
               this.drawSlice(angle, sliceIndex);
            }
         } else {
            this.drawSlice(angle, sliceIndex);
         }
      }

      ((O7RouletteView) this.drawer.surface).getHolder().unlockCanvasAndPost((Canvas) this.drawer.canvas);
   }

   /**
    * Starts or re-energizes a spin at rotateSpeed. It first locks the hosting view, then
    * normalizes the speed, then resets the timers.
    */
   public final void startSpin() {
      if (this.onSpinStarted != null) {
         // The start listener must be a RouletteView; any other type makes this cast throw.
         RouletteView rouletteView = (RouletteView)this.onSpinStarted;
         if (!rouletteView.spinInProgress) {
            rouletteView.o7Roulette.setEnabled(false);
            rouletteView.spinLocked = true;
            // Stores the spin start time in the prefs_wheel preferences under
            // rouletteLastSpinTime.
            TalkingGingerApplication.instance.getSharedPreferences("prefs_wheel", 0).edit()
                    .putLong("rouletteLastSpinTime", System.currentTimeMillis()).apply();
         }
      }

      // Too slow a speed is raised and too fast a speed is clamped; speeds in between are kept as
      // they are.
      double absSpeed = Math.abs(rotateSpeed);
      double minSpeedStart;
      double speedDiff;
      if (absSpeed < minRotateSpeedStart) {
         // With skipSpinAnimation set, a too-slow flick reports the slice under the pointer at
         // once and starts no thread.
         if (TalkingGingerApplication.skipSpinAnimation) {
            if (this.onSpinStopped != null) {
               LinkedList<RouletteSliceView> sliceList = this.slices;
               if (sliceList != null) {
                  int sliceIndex = this.sliceIndexAt(currentAngle);
                  this.onSpinStopped.onItemSelected(sliceList.get(sliceIndex));
               }
            }

            return;
         }

         // Too slow: start with the minimum speed plus a random extra
         minSpeedStart = Math.random() * minRotateSpeedStart / 2.0D;
         // A speed of exactly zero takes the positive branch.
         if (rotateSpeed < 0.0F) {
            rotateSpeed = (float)(-minRotateSpeedStart - minSpeedStart);
         } else {
            rotateSpeed = (float)(minRotateSpeedStart + minSpeedStart);
         }
      } else if (Math.abs(rotateSpeed) > maxRotateSpeed) {
         // Keeps the sign and caps the size; with a maximum of 15, a speed of -20 becomes -15.
         minSpeedStart = rotateSpeed / Math.abs(rotateSpeed);
         speedDiff = maxRotateSpeed;
         rotateSpeed = (float)(minSpeedStart * speedDiff);
      }

      // Resetting the timers lets a flick during a running spin extend the current loop instead of
      // starting a second thread.
      elapsedSpinTime = 0L;
      spinStartTime = System.currentTimeMillis();
      if (!this.spinning) {
         this.spinning = true;
         spinThread = new Thread(this.spinLoop);
         spinThread.start();
      }
   }

   public int getColorFilterColor() {
      return this.colorFilterColor;
   }

   public float getDegreesPerSlice() {
      return this.degreesPerSlice;
   }

   public float getFilterBitmapMaxSpeed() {
      return this.filterBitmapMaxSpeed;
   }

   public float getMaxRotateSpeed() {
      return maxRotateSpeed;
   }

   public long getMaxSpinningTime() {
      return this.maxSpinningTime;
   }

   public double getMinRotateSpeedStart() {
      return minRotateSpeedStart;
   }

   public float getMinRotateSpeedThreshold() {
      return minRotateSpeedThreshold;
   }

   public MiddlePressedListener getOnMiddlePressed() {
      return null;
   }

   public MiddleReleasedListener getOnMiddleReleased() {
      return null;
   }

   public SpinStartedListener getOnSpinStarted() {
      return onSpinStarted;
   }

   public RouletteSpinListener getOnSpinStopped() {
      return onSpinStopped;
   }

   public int getPivotCenterX() {
      return pivotCenterX;
   }

   public int getPivotCenterY() {
      return pivotCenterY;
   }

   public int getPlaySoundOnSliceChange() {
      return playSoundOnSliceChange;
   }

   public float getRouletteMiddleOffsetRatio() {
      return rouletteMiddleOffsetRatio;
   }

   public Bitmap getSurfaceBackground() {
      return surfaceBackground;
   }

   public int getUpdateEveryMs() {
      return updateIntervalMs;
   }

   public void setColorFilterColor(int color) {
      colorFilterColor = color;
   }

   public void setDegreesPerSlice(float degrees) {
      degreesPerSlice = degrees;
   }

   public void setFilterBitmapMaxSpeed(float speed) {
      filterBitmapMaxSpeed = speed;
   }

   public void setHighlightSelectedSlice(boolean highlight) {
      highlightSelectedSlice = highlight;
   }

   /**
    * Converts a rate to a frame interval by integer division, so 60 gives 16 ms; zero throws
    * ArithmeticException.
    */
   public void setMaxFPS(int fps) {
      updateIntervalMs = 1000 / fps;
   }

   public void setMaxRotateSpeed(float speed) {
      maxRotateSpeed = speed;
   }

   public void setMaxSpinningTime(long time) {
      maxSpinningTime = time;
   }

   public void setMinRotateSpeedStart(double speed) {
      minRotateSpeedStart = speed;
   }

   public void setMinRotateSpeedThreshold(float threshold) {
      minRotateSpeedThreshold = threshold;
   }

   public void setOnMiddlePressed(MiddlePressedListener listener) {
   }

   public void setOnMiddleReleased(MiddleReleasedListener listener) {
   }

   public void setOnSliceChange(SliceChangeListener listener) {
   }

   public void setOnSpinStarted(SpinStartedListener listener) {
      onSpinStarted = listener;
   }

   public void setOnSpinStopped(RouletteSpinListener listener) {
      onSpinStopped = listener;
   }

   public void setPivotCenterX(int pivotCenterX) {
      this.pivotCenterX = pivotCenterX;
   }

   public void setPivotCenterY(int pivotCenterY) {
      this.pivotCenterY = pivotCenterY;
   }

   public void setPlaySoundOnSliceChange(int sliceSound) {
      playSoundOnSliceChange = sliceSound;
   }

   public void setRouletteMiddleOffsetRatio(float ratio) {
      rouletteMiddleOffsetRatio = ratio;
   }

   /**
    * Must be set before prepareSurface, which replaces it with a copy scaled to the view.
    */
   public void setSurfaceBackground(Bitmap bitmap) {
      surfaceBackground = bitmap;
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
   }

   /**
    * drawSlice compares config.highlightType against CUSTOM_SLICE and
    * DARKEN_LIGHTEN_WITH_CUSTOM_SLICE.
    */
   @Keep
   public enum HighlightType {
      DARKEN_LIGHTEN,
      CUSTOM_SLICE,
      DARKEN_LIGHTEN_WITH_CUSTOM_SLICE;
   }

   /**
    * Marks the surface ready and prepares it only when a start was requested and it has not been
    * drawn since it was last destroyed.
    */
   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
      synchronized(this.lock) {
         surfaceReady = true;
         if (startWhenReady && !surfaceDrawn) {
            this.prepareSurface();
         }

      }
   }

   /**
    * Resets the flags so that the next surfaceCreated prepares the surface again, and interrupts
    * any spin thread.
    */
   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      synchronized(this.lock) {
         drawEnabled = true;
         surfaceReady = false;
         surfaceDrawn = false;
         if (spinThread != null) {
            spinThread.interrupt();
         }
      }
   }

   /**
    * Sets defaults (a 17 ms frame interval, speeds from 5 to 15, a stop threshold of 0.1, a 10000
    * ms maximum spin time, and a pivot left to prepareSurface), registers this view for its own
    * surface callbacks, and picks a drawer mode from the device.
    */
   public O7RouletteView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.updateIntervalMs = 17;
      this.spinning = false;
      this.filterBitmap = true;
      this.surfaceReady = false;
      this.surfaceDrawn = false;
      this.startWhenReady = false;
      this.colorFilterColor = -7829368;
      this.currentSlice = 0;
      this.highlightSelectedSlice = true;
      this.pivotCenterX = -1;
      this.pivotCenterY = -1;
      this.maxSpinningTime = 10000L;
      this.rouletteMiddleOffsetRatio = 0.66F;
      this.middleRect = null;
      this.playSoundOnSliceChange = -1;
      this.drawEnabled = true;
      this.currentAngle = 0.0F;
      this.rotateSpeed = 0.0F;
      this.maxRotateSpeed = 15.0F;
      this.minRotateSpeedThreshold = 0.1F;
      this.minRotateSpeedStart = 5.0D;
      this.filterBitmapMaxSpeed = 0.0F;
      this.lock = new Object();
      String[] manufacturers = new String[]{"samsung", "amazon"};
      this.getHolder().addCallback(this);
      synchronized(this.lock) {
         // Samsung and Amazon devices on API 26 and 28 use drawing mode 1
         if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 28) && (Build.MANUFACTURER.toLowerCase().contains(manufacturers[0]) || Build.MANUFACTURER.toLowerCase().contains(manufacturers[1]))) {
            drawer = new RouletteCanvasDrawer(this, 1);
         } else if (Build.VERSION.SDK_INT >= 26) {
            drawer = new RouletteCanvasDrawer(this, 0);
         } else {
            drawer = new RouletteCanvasDrawer(this, 1);
         }
      }
   }
}
