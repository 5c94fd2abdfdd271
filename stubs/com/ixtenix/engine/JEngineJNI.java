package com.ixtenix.engine;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's native animation engine (libengine001): it keeps the video data, the
 * frame index and the pixel buffer that the Java side hands over, and answers frame counts from
 * that index. It decodes no video: a frame of a known animation comes out as a plain grey
 * RGB_565 image of the stand-in's fixed size (320 x 480).
 */
public final class JEngineJNI {
    private static final int WIDTH = 320;
    private static final int HEIGHT = 480;
    private static final short GREY_565 = (short) 0x8410;

    private static final ByteArrayOutputStream data = new ByteArrayOutputStream();
    private static final Map<String, Integer> index = new HashMap<>();
    private static ByteBuffer pixelBuffer;
    private static int pixelBufferSize;
    private static boolean decoderReady;

    private JEngineJNI() {
    }

    public static synchronized void setVP8Data(byte[] chunk) {
        data.write(chunk, 0, chunk.length);
    }

    public static synchronized void updateIndex(String name, int frames) {
        index.put(name, frames);
    }

    public static synchronized void initDecoder() {
        decoderReady = true;
    }

    public static int getImageWidth() {
        return WIDTH;
    }

    public static int getImageHeight() {
        return HEIGHT;
    }

    public static synchronized void setPixelBuffer(ByteBuffer buffer) {
        pixelBuffer = buffer;
    }

    public static synchronized void setPixelBufferSize(int size) {
        pixelBufferSize = size;
    }

    public static synchronized int getNumFrames(String name) {
        Integer frames = index.get(name);
        return frames == null ? 0 : frames;
    }

    /**
     * 0 when frame number frame of the animation was written to the pixel buffer, -1 otherwise.
     */
    public static synchronized int decodeFrame(String name, int frame) {
        if (!decoderReady || pixelBuffer == null || frame < 0 || frame >= getNumFrames(name)) {
            return -1;
        }
        int size = Math.min(pixelBufferSize, pixelBuffer.capacity());
        pixelBuffer.clear();
        for (int i = 0; i + 1 < size; i += 2) {
            pixelBuffer.putShort(i, GREY_565);
        }
        return 0;
    }
}
