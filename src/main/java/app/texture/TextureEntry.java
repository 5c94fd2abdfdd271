package app.texture;

/**
 * Pairs a GL texture name with a flag that CylaViaTextures sets only for the handle image.
 */
public final class TextureEntry {

    public boolean transparent = false;
    public int textureId;

}
