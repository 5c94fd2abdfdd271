package app.texture;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * The toilet game's geometry: the paper strip, the roll and the roll top that ToiletRenderer
 * draws, the quads the drawer (ProxyAdapter kind 7) draws, and the UV buffers CylaViaTextures
 * fills once the scene texture is loaded. The UV arrays are the live copies ToiletRenderer
 * scrolls, the *Base arrays the values its reset restores.
 */
public final class Mesh {

    public float[] stripVertexArray;
    public FloatBuffer stripVertices;
    public FloatBuffer stripNormals;
    public FloatBuffer stripTexCoords;
    public float[] stripUv;
    public float[] stripUvBase;

    public FloatBuffer rollVertices;
    public FloatBuffer rollNormals;
    public FloatBuffer rollTexCoords;
    public ByteBuffer rollIndices;
    public float[] rollUv;
    public float[] rollUvBase;

    public FloatBuffer topVertices;
    public FloatBuffer topNormals;
    public FloatBuffer topTexCoords;
    public ByteBuffer topIndices;
    public float[] topUv;
    public float[] topUvBase;

    // The drawer's default quad and its numbered ones (0 to 4). No file joins them to the uv
    // buffers below, though they are likely the same (texCoordBuffer uv0, texCoordBuffer{i}
    // uv{2i+1}, vertexBuffer{i} uv{2i+2}); until a file shows it they stay unset.
    public FloatBuffer vertexBuffer;
    public FloatBuffer vertexBuffer0;
    public FloatBuffer vertexBuffer1;
    public FloatBuffer vertexBuffer2;
    public FloatBuffer vertexBuffer3;
    public FloatBuffer vertexBuffer4;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer texCoordBuffer0;
    public FloatBuffer texCoordBuffer1;
    public FloatBuffer texCoordBuffer2;
    public FloatBuffer texCoordBuffer3;
    public FloatBuffer texCoordBuffer4;

    public FloatBuffer uv0;
    public FloatBuffer uv1;
    public FloatBuffer uv2;
    public FloatBuffer uv3;
    public FloatBuffer uv4;
    public FloatBuffer uv5;
    public FloatBuffer uv6;
    public FloatBuffer uv7;
    public FloatBuffer uv8;
    public FloatBuffer uv9;
    public FloatBuffer uv10;

    public Mesh() {
        // No file shows the vertex, normal, index and UV data that build the strip, roll and top.
    }
}
