/*
 * Locks the roulette's surface and draws bitmaps onto it. Mode 0 uses a hardware canvas covering
 * the whole surface, and any other mode uses a software canvas that can be limited to a dirty
 * rectangle. The locked canvas goes into the inherited canvas field, which drawBitmap draws on, so
 * a lock call must come first.
 */
package app.roulette.ui;

import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class RouletteCanvasDrawer extends app.news.CanvasSurfaceBase
{
    public final int mode;
    public final O7RouletteView roulette;

    public RouletteCanvasDrawer(O7RouletteView roulette, int mode)
    {
        super();
        this.mode = mode;
        this.roulette=roulette;
        // The base class keeps the roulette view as its surface.
        surface=roulette;
    }

    @Override
    public final void lockCanvas()
    {
        switch(mode)
        {
            case 0:
            {

                canvas=roulette.getHolder().lockHardwareCanvas();
                // The holder returns null when it cannot lock the surface; that becomes an
                // IllegalStateException here rather than a failure at draw time.
                if(canvas==null)
                {
                    throw new IllegalStateException("Canvas is null");
                }
                break;
            }

            default:
            {

                canvas=roulette.getHolder().lockCanvas();
                if(canvas==null)
                {
                    throw new IllegalStateException("Canvas is null");
                }
                break;
            }
        }
    }

    @Override
    public final void lockCanvas(Rect rect)
    {
        switch(mode)
        {
            case 0:
            {
                // lockHardwareCanvas takes no rectangle, so mode 0 ignores rect and locks the
                // whole surface.
                canvas=roulette.getHolder().lockHardwareCanvas();
                if(canvas==null)
                {
                    throw new IllegalStateException("Canvas is null");
                }
                break;
            }

            default:
            {

                canvas=roulette.getHolder().lockCanvas(rect);
                if(canvas==null)
                {
                    throw new IllegalStateException("Canvas is null");
                }
                break;

            }
        }
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Rect rect)
    {
        switch(mode)
        {
            case 0:
            {
                ((Canvas)canvas).drawBitmap(bitmap,0.0f,0.0f,null);
                break;
            }
            default:
            {
                // With no rect the whole bitmap is drawn at the origin. With a rect, it serves as
                // both source and destination, so only that region is copied, to the same place on
                // the canvas.
                if(rect==null)
                {
                    ((Canvas)canvas).drawBitmap(bitmap,0.0f,0.0f,null);
                }
                else
                {
                    ((Canvas)canvas).drawBitmap(bitmap,rect,rect,null);
                }
            }
            break;
        }

    }
}
