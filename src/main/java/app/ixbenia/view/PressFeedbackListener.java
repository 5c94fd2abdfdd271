/*
 * Touch listener serving two roles picked by mode. Mode 0 gives a card view scale press feedback
 * and returns it to full size through IxbeNiaViewHolder.animatePress. Any other mode starts a drag
 * from a DraggableImageView in a DragPuzzleView on touch down and ends it on touch up through the
 * view's DragSession. Every path returns true, so this listener consumes all touch events on the
 * view.
 */
package app.ixbenia.view;

import com.ixtenix.talkingginger.R;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;

import com.ixtenix.talkingfriends.view.puzzle.drag.control.DragController$DragAction;
import com.ixtenix.talkingfriends.view.puzzle.drag.view.DragPuzzleView;

import app.drag.control.DragSession;
import app.drag.overlay.DraggableImageView;
import app.drag.overlay.DragContainer;
import app.drag.overlay.DragPreviewView;
import app.drag.item.DragItemView;

public final class PressFeedbackListener implements View.OnTouchListener {

    /**
     * 0 selects press feedback, with target an IxbeNiaViewHolder. Any other value selects
     * dragging, with target a DragPuzzleView and touchView a DraggableImageView.
     */
    public final int mode;
    public final Object target;
    public final View touchView;

    public PressFeedbackListener(Object target, View view, int i) {
        this.mode = i;
        this.target = target;
        this.touchView = view;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0:
                IxbeNiaViewHolder ixbeNiaViewHolder = (IxbeNiaViewHolder) this.target;
                View view2 = this.touchView;
                int pressDuration = view2.getContext().getResources().getInteger(R.integer.press_animation_duration);
                float scaleFactor = ResourcesCompat.getFloat(view2.getContext().getResources(), R.dimen.press_animation_scale);
                // Short durations skip the animation and click right away
                if (pressDuration <= 100) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view2.performClick();
                    }
                    return true;
                }
                switch (event.getAction()) {
                    // Scales both axes together to the configured factor over the press duration.
                    case MotionEvent.ACTION_DOWN:
                        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view2, "scaleX", new float[]{scaleFactor});
                        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view2, "scaleY", new float[]{scaleFactor});
                        scaleUpX.setDuration(pressDuration);
                        scaleUpY.setDuration(pressDuration);
                        AnimatorSet scaleUpSet = new AnimatorSet();
                        scaleUpSet.play(scaleUpX).with(scaleUpY);
                        scaleUpSet.start();
                        break;
                    case MotionEvent.ACTION_UP:
                        // UP and CANCEL both spring back to 1.0. Only UP leaves cancelled false,
                        // so only UP gets the delayed runnable from animatePress.
                        IxbeNiaViewHolder.animatePress(view2, pressDuration, false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        IxbeNiaViewHolder.animatePress(view2, pressDuration, true);
                        break;
                }
                return true;
            default:
                DragPuzzleView dragPuzzleView = (DragPuzzleView) this.target;
                if (dragPuzzleView.touchDisabled) {
                    return true;
                }
                // Action 0 is ACTION_DOWN. A locked session or a locked icon leaves the touch
                // consumed with no drag.
                if (event.getAction() == 0) {
                    DragSession touchedSession = dragPuzzleView.dragSession;
                    if (!touchedSession.locked) {
                        DragController$DragAction action = DragController$DragAction.MOVE_REMAIN;
                        DraggableImageView iconView = (DraggableImageView) this.touchView;
                        if (iconView.locked) {
                            return true;
                        }
                        touchedSession.touchedView = iconView;
                        BitmapDrawable iconDrawable = (BitmapDrawable) iconView.getDrawable();
                        Bitmap originalBitmap = iconDrawable.getBitmap();
                        // The icon is rescaled to its mask draw size, with the float sizes
                        // truncated toward zero.
                        int iconWidth = (int) iconView.getMaskDrawWidth();
                        int iconHeight = (int) iconView.getMaskDrawHeight();
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, iconWidth, iconHeight, true);
                        if (scaledBitmap == null) {
                            return true;
                        }
                        int[] locationOnScreen = touchedSession.location;
                        iconView.getLocationOnScreen(locationOnScreen);
                        int left = locationOnScreen[0];
                        int top = locationOnScreen[1];
                        int width = scaledBitmap.getWidth();
                        int height = scaledBitmap.getHeight();
                        // The input method manager is fetched once per session and cached; the
                        // soft keyboard is hidden before the drag starts.
                        if (touchedSession.inputMethodManager == null) {
                            touchedSession.inputMethodManager = (InputMethodManager) touchedSession.activity.getSystemService("input_method");
                        }
                        touchedSession.inputMethodManager.hideSoftInputFromWindow(iconView.getWindowToken(), 0);
                        DragContainer dropTargetContainer = touchedSession.dropContainer;
                        // Each DragItemView child of the drop container's item container is
                        // appended to the drop target's items on this touch.
                        if (dropTargetContainer != null && dropTargetContainer.itemContainer != null) {
                            int mapId = dropTargetContainer.itemContainer.getChildCount();
                            for (int i4 = 0; i4 < mapId; i4++) {
                                DragItemView itemView = (DragItemView) dropTargetContainer.itemContainer.getChildAt(i4);
                                dropTargetContainer.dropTarget.items.add(itemView);
                            }
                        }
                        // The registration point is the bitmap's center: a 120×80 bitmap gives 60
                        // and 40.
                        int i5 = scaledBitmap.getWidth() / 2;
                        int i6 = scaledBitmap.getHeight() / 2;
                        touchedSession.dragging = true;
                        touchedSession.dragSource = iconView;
                        touchedSession.getClass();
                        Activity activity = touchedSession.activity;
                        DragPreviewView dragPreviewView = new DragPreviewView(activity, scaledBitmap, i5, i6, width, height);
                        touchedSession.dragView = dragPreviewView;
                        dragPreviewView.setDragOffsetX(0);
                        touchedSession.dragView.setDragOffsetY(touchedSession.dragOffsetY);
                        int w = (int) touchedSession.lastX;
                        int w2 = (int) touchedSession.lastY;
                        int dragWidth = dragPreviewView.registrationX;
                        int dragHeight = dragPreviewView.registrationY;
                        int offsetX = dragPreviewView.offsetX;
                        int offsetY = dragPreviewView.offsetY;
                        // The window's x is lastX minus registrationX plus offsetX, and its y is
                        // lastY minus registrationY minus offsetY. With lastX 300, registrationX
                        // 60 and offsetX 0, x is 240; with lastY 500, registrationY 40 and offsetY
                        // 10, y is 450. A width and height of -2 are WRAP_CONTENT.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, (w - dragWidth) + offsetX, (w2 - dragHeight) - offsetY, 1002, 776, -3);
                        WindowManager.LayoutParams layoutParams = params;
                        params.gravity = 51;
                        params.token = null;
                        layoutParams.setTitle("DragView");
                        dragPreviewView.windowParams = params;
                        // Adding the preview to the window manager puts it on screen as its own
                        // window, titled DragView.
                        dragPreviewView.windowManager.addView(dragPreviewView, params);
                        scaledBitmap.recycle();
                        // action is fixed to MOVE_REMAIN above, so the icon becomes INVISIBLE and
                        // keeps its space in the layout. GONE would apply only for MOVE.
                        if (action != DragController$DragAction.MOVE) {
                            if (action != DragController$DragAction.MOVE_REMAIN) {
                                return true;
                            }
                            iconView.setVisibility(View.INVISIBLE);
                            return true;
                        }
                        iconView.setVisibility(View.GONE);
                        return true;
                    }
                }
                // Action 1 is ACTION_UP; it ends the drag unless the session is locked. A DOWN
                // that started a drag has already returned, so it never reaches this point.
                if (event.getAction() == 1) {
                    DragSession touchedSession = dragPuzzleView.dragSession;
                    if (touchedSession.locked) {
                        return true;
                    }
                    touchedSession.endDrag();
                    return true;
                } else {
                    return true;
                }
        }
    }
}
