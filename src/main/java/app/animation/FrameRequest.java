/*
 * Describes one frame to draw and loads its bitmap. An engine request (name plus index) is decoded
 * by the native engine into the renderer's shared buffer. A file request (index -1) reads an asset
 * and decodes it with BitmapFactory. The play loop fills the display fields from the owning task.
 */
package app.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import bitmap.BitmapOptionsFactory;
import app.popup.ThreadGuard;
import app.reflect.GlErrorChecker;

import com.ixtenix.engine.JEngineJNI;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import renderer.AnimationRenderer;

public final class FrameRequest {

    public int startPos;
    public int fadeOut;
    public int fadeIn;
    public AnimationTask owner;
    public int spare;

    public String frameName;

    public String fileName;
    public final int frameIndex;
    public boolean skipFrame;

    public boolean visible = true;

    public float scaleX = 1, scaleY = 1;

    public long taskId;


    /**
     * For engine frames, decodes into memBitmap and returns it, or returns null when the engine
     * result is nonzero. The class-wide lock keeps decodes from overwriting the single shared
     * buffer during a copy. File requests ignore memBitmap and load a new bitmap.
     */
    public final Bitmap decodeInto(Context context, Bitmap memBitmap) throws IOException{
        if (frameIndex >= 0) {
            Bitmap bitmap = null;
            synchronized (FrameRequest.class) {
                int i = JEngineJNI.decodeFrame(frameName, frameIndex);
                if(i==0) {
                    // Rewound so the copy starts at the buffer's first byte.
                    AnimationRenderer.sharedBuffer.rewind();
                    memBitmap.copyPixelsFromBuffer(
                            AnimationRenderer.sharedBuffer
                    );
                    bitmap = memBitmap;
                }
            }
            return bitmap;
        }
        return loadBitmap(context, false);

    }

    public final Bitmap loadBitmap(Context context, boolean reload) throws IOException {
        // Engine frames get a fresh RGB_565 bitmap of the renderer's frame size; reload is not
        // consulted.
        if(frameIndex >= 0 && AnimationRenderer.sharedBuffer != null){
            TalkingGingerApplication instance = TalkingGingerApplication.instance;
            Bitmap bitmap = Bitmap.createBitmap(

                    AnimationRenderer.bitmapWidth, AnimationRenderer.bitmapHeight, Bitmap.Config.RGB_565
            );
            return decodeInto(context, bitmap);

        }else {
            InputStream offsetStream = null;
            byte[] raw;
            int size;
            File assetsPath = TalkingGingerApplication.getAssetsDirFor(context);
            try {
                offsetStream = ThreadGuard.openAsset(assetsPath, context.getAssets(), fileName);
                size = offsetStream.available();
                raw = new byte[size];
                offsetStream.read(raw);
            } finally {
                if (offsetStream != null) {
                    offsetStream.close();
                }
            }

            BitmapFactory.Options decodeOpts = BitmapOptionsFactory.createDefaultOptions();

            // With inScaled off, the asset keeps its stored pixel size instead of being scaled for
            // screen density.
            decodeOpts.inScaled = false;
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(raw, 0, size, decodeOpts);
            return decodeByteArray;
        }
    }

    /**
     * File request; frameIndex -1 sends decoding down the asset path. An empty name is rejected.
     */
    public FrameRequest(String name){
        frameIndex = -1;
        if(!GlErrorChecker.isNotEmpty(name)){
            throw new IllegalArgumentException("filename must not be empty");
        }
        this.fileName= name;
    }

    public FrameRequest(String frameName, int index) {
        this.frameName = frameName;
        this.frameIndex = index;
    }

}
