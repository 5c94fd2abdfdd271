/*
 * Loads the toilet animation's bitmaps from assets, uploads them as GL textures and registers each
 * in texturesByName under its file name. The constructor reads the GL maximum texture size and
 * builds paths for 50 paper images. It uploads the handle and scene images after padding them onto
 * power-of-two squares, and from the scene it derives the texture-coordinate buffers the Mesh
 * renderer draws with. It then calls uploadTextures, which uploads one paper image picked by the
 * puzzle unlock count. uploadTextures also uploads the roll top image, first darkening it with
 * jittered paper pixels when both share a size. Every step issues GL calls through gl, so it runs
 * where that context is current.
 */
package app.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLUtils;

import app.animation.FrameRequest;
import app.reflect.GlErrorChecker;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.microedition.khronos.opengles.GL10;

public class CylaViaTextures {
    private static final String HANDLE_IMAGE_SRC = "handlesrc.png";
    private static final String TOILET_SCENE_SRC = "toiletScenesrc.jpg";
    private static final String PAPER_IMAGE = "CylaVia_xxx.png";
    private static final String ROLL_TOP_IMAGE = "rola_vrh.jpg";
    /**
     * Static but assigned by each constructor, so all instances share the last value written.
     */
    public static String assetDir;
    public final Mesh renderer;
    public final Context context;
    public final String[] paperImagePaths;
    public int sceneWidth;
    public int sceneHeight;
    public final int[] textureIds;
    /**
     * Ceiling for scaleToPowerOfTwo and the size past which uploadTextures pads a paper or roll
     * top bitmap.
     */
    public final int maxTextureSize;
    /**
     * Maps file name to TextureEntry; the keys are the handle and scene names plus PAPER_IMAGE and
     * ROLL_TOP_IMAGE.
     */
    public final HashMap texturesByName = new HashMap();
    /**
     * Two GL names: slot 0 for the paper texture and slot 1 for the roll top texture.
     */
    public int[] paperTextureIds;

    public CylaViaTextures(Mesh renderer, Context context, GL10 gl) {
        String[] paperFiles = {"CylaVia_01_1.jpg", "CylaVia_02_1.jpg", "CylaVia_03_1.jpg", "CylaVia_04_1.jpg",
                "CylaVia_05_1.jpg", "CylaVia_06_1.jpg", "CylaVia_07_1.jpg", "CylaVia_08_1.jpg",
                "CylaVia_09_1.jpg", "CylaVia_10_1.jpg", "CylaVia_01_2.jpg", "CylaVia_02_2.jpg",
                "CylaVia_03_2.jpg", "CylaVia_04_2.jpg", "CylaVia_05_2.jpg", "CylaVia_06_2.jpg",
                "CylaVia_07_2.jpg", "CylaVia_08_2.jpg", "CylaVia_09_2.jpg", "CylaVia_10_2.jpg",
                "CylaVia_01_3.jpg", "CylaVia_02_3.jpg", "CylaVia_03_3.jpg", "CylaVia_04_3.jpg",
                "CylaVia_05_3.jpg", "CylaVia_06_3.jpg", "CylaVia_07_3.jpg", "CylaVia_08_3.jpg",
                "CylaVia_09_3.jpg", "CylaVia_10_3.jpg", "CylaVia_01_4.jpg", "CylaVia_02_4.jpg",
                "CylaVia_03_4.jpg", "CylaVia_04_4.jpg", "CylaVia_05_4.jpg", "CylaVia_06_4.jpg",
                "CylaVia_07_4.jpg", "CylaVia_08_4.jpg", "CylaVia_09_4.jpg", "CylaVia_10_4.jpg",
                "CylaVia_01_5.jpg", "CylaVia_02_5.jpg", "CylaVia_03_5.jpg", "CylaVia_04_5.jpg",
                "CylaVia_05_5.jpg", "CylaVia_06_5.jpg", "CylaVia_07_5.jpg", "CylaVia_08_5.jpg",
                "CylaVia_09_5.jpg", "CylaVia_10_5.jpg"};
        this.renderer = renderer;
        this.context = context;
        int[] textureSize = new int[1];
        // Read before any scaling, which halves sizes until they fit this limit.
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, textureSize, 0);
        this.maxTextureSize = textureSize[0];
        assetDir = "animations/toilet/";
        this.paperImagePaths = new String[50];

        for (int i = 0; i < 50; ++i) {
            // The names run 01 to 10 within each suffix group _1 to _5, in that order, so index 12
            // is CylaVia_03_2.jpg.
            this.paperImagePaths[i] = assetDir + paperFiles[i];
        }

        LinkedList textureFiles = new LinkedList();
        textureFiles.add(assetDir + HANDLE_IMAGE_SRC);
        textureFiles.add(assetDir + TOILET_SCENE_SRC);
        // One GL name per file in list order, textureIds[0] for the handle and textureIds[1] for
        // the scene, matched by index as the loop advances.
        this.textureIds = new int[textureFiles.size()];
        gl.glGenTextures(this.textureIds.length, this.textureIds, 0);
        GlErrorChecker.checkError(gl);
        int index = 0;

        for (Iterator iterator = textureFiles.iterator(); iterator.hasNext(); ++index) {
            String path = (String) iterator.next();
            // Text after the last slash, such as toiletScenesrc.jpg, is both the map key and what
            // the branches below compare.
            String filename = path.substring(path.lastIndexOf("/") + 1);
            Bitmap bitmap;
            FrameRequest request;
            // Any failure while loading, and a null result below, surfaces as
            // IllegalArgumentException, so the constructor fails instead of leaving a texture
            // empty.
            try {
                request = new FrameRequest(path);
                bitmap = request.loadBitmap(TalkingGingerApplication.appContext, false);
            } catch (Throwable ex) {
                throw new IllegalArgumentException("bitmap is null");
            }

            if (bitmap == null) {
                throw new IllegalArgumentException("bitmap is null");
            }

            // Captured before padding, because the UV ratios need the image's own size.
            if (filename.equals(TOILET_SCENE_SRC)) {
                this.sceneWidth = bitmap.getWidth();
                this.sceneHeight = bitmap.getHeight();
            }

            bitmap = this.scaleToPowerOfTwo(bitmap);
            if (filename.equals(TOILET_SCENE_SRC)) {
                // Fraction of the padded square that the image covers: an 800x600 scene on a 1024
                // square gives scaleX 0.78125 and scaleY 0.5859375.
                float scaleX = (float) this.sceneWidth / (float) bitmap.getWidth();
                float scaleY = (float) this.sceneHeight / (float) bitmap.getHeight();
                float[] coords;
                FloatBuffer buffer;

                // Whole-image coordinates as four corners, with v running from scaleY down to 0.
                coords = new float[]{0.0F, scaleY, scaleX, scaleY, 0.0F, 0.0F, scaleX, 0.0F};
                // Eight floats of four bytes each in a direct, native-order buffer as GL needs;
                // position(0) after put makes GL read from the first coordinate instead of from
                // the end.
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv0 = buffer;
                buffer.put(coords);
                buffer.position(0);

                // Scene fractions become texture coordinates by scaling x by scaleX and mirroring
                // y as scaleY*(1-f); with the sizes above, left1 is about 0.0914 and top1 about
                // 0.2959.
                float left1 = 0.117F * scaleX;
                float top1 = scaleY - (0.495F * scaleY);
                float right1 = 0.54F * scaleX;
                float bottom1 = scaleY - (0.722F * scaleY);
                coords = new float[]{left1, top1, right1, top1, left1, bottom1, right1, bottom1};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv1 = buffer;
                buffer.put(coords);
                buffer.position(0);
                // Same rectangle as raw scene fractions, x 0.117 to 0.54 and y 0.495 to 0.722,
                // without the padding scale or the mirroring.
                coords = new float[]{0.117F, 0.495F, 0.54F, 0.495F, 0.117F, 0.722F, 0.54F, 0.722F};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv2 = buffer;
                buffer.put(coords);
                buffer.position(0);
                // Multiplying by 0.0 leaves top2 equal to scaleY, the mirrored edge for fraction
                // 0.
                float top2 = scaleY - (0.0F * scaleY);
                float right2 = 0.548F * scaleX;
                float bottom2 = scaleY - (0.7F * scaleY);
                coords = new float[]{left1, top2, right2, top2, left1, bottom2, right2, bottom2};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv3 = buffer;
                buffer.put(coords);
                buffer.position(0);
                coords = new float[]{0.117F, 0.0F, 0.548F, 0.0F, 0.117F, 0.7F, 0.548F, 0.7F};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv4 = buffer;
                buffer.put(coords);
                buffer.position(0);
                float top3 = scaleY - (0.52F * scaleY);
                float right3 = 0.18F * scaleX;
                float bottom3 = scaleY - (0.68F * scaleY);
                // Narrow strip from x 0.117 to 0.18 and y 0.52 to 0.68.
                coords = new float[]{left1, top3, right3, top3, left1, bottom3, right3, bottom3};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv5 = buffer;
                buffer.put(coords);
                buffer.position(0);
                coords = new float[]{0.117F, 0.52F, 0.18F, 0.52F, 0.117F, 0.68F, 0.18F, 0.68F};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv6 = buffer;
                buffer.put(coords);
                buffer.position(0);
                float right4 = 0.2F * scaleX;
                // Uses right3 as its left edge, spanning x 0.18 to 0.2 and y fractions 0 to 0.495.
                coords = new float[]{right3, top2, right4, top2, right3, top1, right4, top1};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv7 = buffer;
                buffer.put(coords);
                buffer.position(0);
                coords = new float[]{0.18F, 0.0F, 0.2F, 0.0F, 0.18F, 0.495F, 0.2F, 0.495F};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv8 = buffer;
                buffer.put(coords);
                buffer.position(0);
                float left5 = 0.5F * scaleX;
                // Spans x 0.5 to 0.54 at the same heights, reusing right1 and top1 from the first
                // rectangle.
                coords = new float[]{left5, top2, right1, top2, left5, top1, right1, top1};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                renderer.uv9 = buffer;
                buffer.put(coords);
                buffer.position(0);
                coords = new float[]{0.5F, 0.0F, 0.54F, 0.0F, 0.5F, 0.495F, 0.54F, 0.495F};
                buffer = ByteBuffer.allocateDirect(8 * (Float.SIZE / 8)).order(ByteOrder.nativeOrder()).asFloatBuffer();
                this.renderer.uv10 = buffer;
                buffer.put(coords);
                buffer.position(0);
                // The drawer's quads: quad i at the scene fractions of uv{2i+2}, textured by
                // uv{2i+1}; the default quad shows the whole scene.
                renderer.texCoordBuffer = renderer.uv0;
                renderer.texCoordBuffer0 = renderer.uv1;
                renderer.vertexBuffer0 = renderer.uv2;
                renderer.texCoordBuffer1 = renderer.uv3;
                renderer.vertexBuffer1 = renderer.uv4;
                renderer.texCoordBuffer2 = renderer.uv5;
                renderer.vertexBuffer2 = renderer.uv6;
                renderer.texCoordBuffer3 = renderer.uv7;
                renderer.vertexBuffer3 = renderer.uv8;
                renderer.texCoordBuffer4 = renderer.uv9;
                renderer.vertexBuffer4 = renderer.uv10;
            }

            TextureEntry textureEntry = new TextureEntry();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Bound first, because the parameters and the upload below all act on the bound
            // texture.
            gl.glBindTexture(GL10.GL_TEXTURE_2D, this.textureIds[index]);
            textureEntry.textureId = this.textureIds[index];
            // Only the handle is flagged transparent; the scene keeps the default false.
            if (filename.equals(HANDLE_IMAGE_SRC)) {
                textureEntry.transparent = true;
            }

            // Linear filtering in both directions for these two textures, unlike the paper
            // textures later.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
            GlErrorChecker.checkError(gl);
            android.opengl.GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            GlErrorChecker.checkError(gl);
            // GL holds its own copy after texImage2D, so the bitmap is freed at once and must not
            // be used afterwards.
            bitmap.recycle();
            this.texturesByName.put(filename, textureEntry);
        }

        // Runs last, so the paper and roll top entries join the two already registered.
        this.uploadTextures(gl);
    }

    public final void uploadTextures(GL10 gl) {
        // The first call creates the two-slot array; later calls write fresh GL names into the
        // same array, so the entries made below point at the new names.
        if (this.paperTextureIds == null) {
            this.paperTextureIds = new int[2];
            gl.glGenTextures(2, this.paperTextureIds, 0);
        } else {
            gl.glGenTextures(this.paperTextureIds.length, this.paperTextureIds, 0);
        }

        GlErrorChecker.checkError(gl);
        Bitmap[] bitmap = new Bitmap[3];
        FrameRequest request;
        Bitmap value;
        String path = null;
        if (this.paperImagePaths != null && this.paperImagePaths.length != 0) {
            // Picks by unlock count modulo 50, so 53 unlocks select index 3, CylaVia_04_1.jpg; the
            // context must be a Main for this cast, and with no paths the path stays null.
            path = this.paperImagePaths[((Main) this.context).getPuzzleViewHelper().getNumOfPuzzleUnlocks() % this.paperImagePaths.length];
        }
        try {
            request = new FrameRequest(path);
            value = null;
            // An IOException leaves value null; getWidth below then throws, and the outer catch,
            // seeing bitmap[0] still null, reports IllegalArgumentException.
            try {
                value = request.loadBitmap(TalkingGingerApplication.appContext, false);
            } catch (IOException ex) {
                // Exception is ignored
            }

            bitmap[0] = value;
            // Unlike the constructor's images, the paper is padded only when a side exceeds the GL
            // limit; otherwise it is uploaded at its own size.
            if (bitmap[0].getWidth() > this.maxTextureSize || bitmap[0].getHeight() > this.maxTextureSize) {
                bitmap[0] = this.scaleToPowerOfTwo(bitmap[0]);
            }
        } catch (Throwable ex) {
            if (bitmap[0] == null) {
                throw new IllegalArgumentException("bitmap[0] is null");
            }

            throw ex;
        }

        if (bitmap[0] == null) {
            throw new IllegalArgumentException("bitmap[0] is null");
        }

        TextureEntry textureEntry = new TextureEntry();
        int j = bitmap[0].getWidth();
        j = bitmap[0].getHeight();
        gl.glBindTexture(3553, this.paperTextureIds[0]);
        textureEntry.textureId = this.paperTextureIds[0];
        // The raw enums select GL_TEXTURE_2D, with linear minification and nearest magnification.
        gl.glTexParameterf(3553, 10241, 9729);
        gl.glTexParameterf(3553, 10240, 9728);
        GlErrorChecker.checkError(gl);
        android.opengl.GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap[0], 0);
        GlErrorChecker.checkError(gl);
        // Stored under the fixed PAPER_IMAGE key whichever paper file was chosen.
        this.texturesByName.put(PAPER_IMAGE, textureEntry);
        path = assetDir + ROLL_TOP_IMAGE;

        try {
            request = new FrameRequest(path);
            value = null;
            try {
                value = request.loadBitmap(TalkingGingerApplication.appContext, false);
            } catch (IOException ex) {
                // Exception is ignored
            }

            bitmap[1] = value;
            // Same load, null check and size handling as the paper, applied to the roll top.
            if (bitmap[1].getWidth() > this.maxTextureSize || bitmap[1].getHeight() > this.maxTextureSize) {
                bitmap[1] = this.scaleToPowerOfTwo(bitmap[1]);
            }
        } catch (Throwable ex) {
            if (bitmap[1] == null) {
                throw new IllegalArgumentException("bitmap[1] is null");
            }

            throw ex;
        }

        if (bitmap[1] == null) {
            throw new IllegalArgumentException("bitmap[1] is null");
        }

        value = bitmap[1];
        // The composite is built only when sizes are equal; otherwise the roll top is uploaded
        // unchanged, so a paper padded for size alone skips the blend.
        if (bitmap[0].getHeight() == bitmap[1].getHeight() && bitmap[0].getWidth() == bitmap[1].getWidth()) {
            // Per channel, keep the darker of the roll top pixel and a paper pixel jittered by up to 5 pixels
            value = Bitmap.createBitmap(bitmap[0].getWidth(), bitmap[0].getHeight(), Bitmap.Config.ARGB_8888);

            Bitmap rollTop = bitmap[1];
            int width = rollTop.getWidth();
            int height = rollTop.getHeight();
            int maxX = width - 1;
            int maxY = height - 1;

            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // The cast truncates 11*random-5, which lies in [-5, 6), toward zero, giving
                    // offsets -5 to 5 with 0 most likely: random 0.95 gives 5, random 0.1 gives
                    // -3, and the clamp puts x=2 with offset -4 at column 0.
                    int sourceX = x + (int) (11.0 * Math.random() - 5.0);
                    if (sourceX < 0) {
                        sourceX = 0;
                    } else if (sourceX > maxX) {
                        sourceX = maxX;
                    }

                    int sourceY = y + (int) (11.0 * Math.random() - 5.0);
                    if (sourceY < 0) {
                        sourceY = 0;
                    } else if (sourceY > maxY) {
                        sourceY = maxY;
                    }

                    int source = bitmap[0].getPixel(sourceX, sourceY);
                    // sourceX, sourceY and sourceZ now hold the paper pixel's red, green and blue.
                    sourceX = (source & 0xFF0000) >>> 16;
                    sourceY = (source & 0xFF00) >>> 8;
                    int sourceZ = source & 255;
                    int value2 = rollTop.getPixel(x, y);
                    int value2X = (value2 & 0xFF0000) >>> 16;
                    int value2Y = (value2 & 0xFF00) >>> 8;
                    int value2Z = value2 & 255;
                    // Channel minimum: paper 0x806040 and roll top 0x70A030 give 0x706030.
                    if (value2X < sourceX) {
                        sourceX = value2X;
                    }

                    if (value2Y < sourceY) {
                        sourceY = value2Y;
                    }

                    if (value2Z < sourceZ) {
                        sourceZ = value2Z;
                    }

                    source = (sourceX << 16) | ((sourceY << 8));
                    // Alpha from both sources is dropped, and the result is fully opaque.
                    value.setPixel(x, y, source | sourceZ | ((255 << 24)));
                }
            }
        }

        // Holds the composite when one was built, otherwise the roll top bitmap itself.
        bitmap[2] = value;
        textureEntry = new TextureEntry();
        j = bitmap[1].getWidth();
        j = bitmap[1].getHeight();
        gl.glBindTexture(3553, this.paperTextureIds[1]);
        textureEntry.textureId = this.paperTextureIds[1];
        gl.glTexParameterf(3553, 10241, 9729);
        gl.glTexParameterf(3553, 10240, 9728);
        GlErrorChecker.checkError(gl);
        // Uploaded into slot 1 with the same filters as the paper.
        android.opengl.GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap[2], 0);
        GlErrorChecker.checkError(gl);
        // Drops the array's references once GL has its copies.
        bitmap[0] = null;
        bitmap[1] = null;
        bitmap[2] = null;
        this.texturesByName.put(ROLL_TOP_IMAGE, textureEntry);
    }

    /**
     * The size is 2 << floor(log2 of the longer side), so 800 gives 1024 and 1500 gives 2048; it
     * is then halved until it fits maxTextureSize and capped at 1024.
     */
    public final Bitmap scaleToPowerOfTwo(Bitmap bitmap) {
        float width = (float) bitmap.getWidth();
        float height = (float) bitmap.getHeight();
        int maxDimension = (float) width > (float) height ? (int) width : (int) height;
        int newSize = 2 << (int) (Math.log((double) maxDimension) / Math.log(2.0));

        while (newSize > this.maxTextureSize) {
            newSize /= 2;
        }

        if (newSize > 1024) {
            newSize = 1024;
        }

        // A new transparent square with the source drawn at its top-left corner; a source larger
        // than the square, such as 1500 pixels wide onto 1024, is cut off at the right or bottom.
        Bitmap scaled = Bitmap.createBitmap(newSize, newSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaled);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
        return scaled;
    }
}
