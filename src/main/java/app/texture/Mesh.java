package app.texture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

    // The drawer's default quad and its numbered ones (0 to 4), in the drawer's 0 to 1 ortho
    // space: the default quad covers the screen with the whole scene (uv0); quad i takes the
    // scene fractions of uv{2i+2} as its corners and uv{2i+1} as their texture coordinates
    // (CylaViaTextures joins them once it has filled the uv buffers).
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

    /** The roll's radius and width and the hanging strip's length, in model units. */
    private static final float RADIUS = 20.0f;
    private static final float HALF_WIDTH = 22.0f;
    private static final float STRIP_LENGTH = 120.0f;
    /** Sides of the roll's round, and rows of the strip. */
    private static final int SIDES = 16;
    private static final int ROWS = 8;

    /**
     * A roll of paper lying along x (its radius in y and z, which ToiletRenderer scales by how
     * much paper is left), its end cap at the left, and the strip hanging from its front down the
     * y axis. The texture's v runs round the roll and down the strip, so scrolling v unrolls it.
     */
    public Mesh() {
        int ringVertices = SIDES + 1;
        float[] rollXyz = new float[ringVertices * 2 * 3];
        float[] rollNormal = new float[rollXyz.length];
        rollUvBase = new float[ringVertices * 2 * 2];
        for (int i = 0; i < ringVertices; i++) {
            double angle = 2 * Math.PI * i / SIDES;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            for (int end = 0; end < 2; end++) {
                int v = i * 2 + end;
                put(rollXyz, v, end == 0 ? -HALF_WIDTH : HALF_WIDTH, RADIUS * cos, RADIUS * sin);
                put(rollNormal, v, 0.0f, cos, sin);
                rollUvBase[v * 2] = end;
                rollUvBase[v * 2 + 1] = (float) i / SIDES;
            }
        }
        byte[] rollIndex = new byte[SIDES * 6];
        for (int i = 0; i < SIDES; i++) {
            int a = i * 2;
            byte[] quad = {(byte) a, (byte) (a + 1), (byte) (a + 2), (byte) (a + 1), (byte) (a + 3), (byte) (a + 2)};
            System.arraycopy(quad, 0, rollIndex, i * 6, 6);
        }
        rollVertices = floats(rollXyz);
        rollNormals = floats(rollNormal);
        rollUv = rollUvBase.clone();
        rollTexCoords = floats(rollUv);
        rollIndices = bytes(rollIndex);

        // The end cap: its centre, then its rim.
        float[] topXyz = new float[(ringVertices + 1) * 3];
        float[] topNormal = new float[topXyz.length];
        topUvBase = new float[(ringVertices + 1) * 2];
        put(topXyz, 0, -HALF_WIDTH, 0.0f, 0.0f);
        put(topNormal, 0, -1.0f, 0.0f, 0.0f);
        topUvBase[0] = 0.5f;
        topUvBase[1] = 0.5f;
        for (int i = 0; i < ringVertices; i++) {
            double angle = 2 * Math.PI * i / SIDES;
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            put(topXyz, i + 1, -HALF_WIDTH, RADIUS * cos, RADIUS * sin);
            put(topNormal, i + 1, -1.0f, 0.0f, 0.0f);
            topUvBase[(i + 1) * 2] = 0.5f + 0.5f * cos;
            topUvBase[(i + 1) * 2 + 1] = 0.5f + 0.5f * sin;
        }
        byte[] topIndex = new byte[SIDES * 3];
        for (int i = 0; i < SIDES; i++) {
            topIndex[i * 3] = 0;
            topIndex[i * 3 + 1] = (byte) (i + 2);
            topIndex[i * 3 + 2] = (byte) (i + 1);
        }
        topVertices = floats(topXyz);
        topNormals = floats(topNormal);
        topUv = topUvBase.clone();
        topTexCoords = floats(topUv);
        topIndices = bytes(topIndex);

        // The strip, a triangle strip of two vertices a row, hanging from the roll's front.
        stripVertexArray = new float[(ROWS + 1) * 2 * 3];
        float[] stripNormal = new float[stripVertexArray.length];
        stripUvBase = new float[(ROWS + 1) * 2 * 2];
        for (int row = 0; row <= ROWS; row++) {
            for (int side = 0; side < 2; side++) {
                int v = row * 2 + side;
                put(stripVertexArray, v, side == 0 ? -HALF_WIDTH : HALF_WIDTH, -STRIP_LENGTH * row / ROWS, RADIUS);
                put(stripNormal, v, 0.0f, 0.0f, 1.0f);
                stripUvBase[v * 2] = side;
                stripUvBase[v * 2 + 1] = (float) row / ROWS;
            }
        }
        stripVertices = floats(stripVertexArray);
        stripNormals = floats(stripNormal);
        stripUv = stripUvBase.clone();
        stripTexCoords = floats(stripUv);

        vertexBuffer = floats(new float[]{0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f});
    }

    private static void put(float[] array, int vertex, float x, float y, float z) {
        array[vertex * 3] = x;
        array[vertex * 3 + 1] = y;
        array[vertex * 3 + 2] = z;
    }

    /** A native-order direct buffer holding the values, positioned at the first, as GL takes it. */
    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    private static ByteBuffer bytes(byte[] values) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(values.length).order(ByteOrder.nativeOrder());
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
