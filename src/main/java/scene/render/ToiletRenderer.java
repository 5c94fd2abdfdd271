/*
 * Renders a roll with a hanging strip using OpenGL ES 1.x. Each frame it advances a scroll
 * position from an intro animation, from queued drags or from a decaying coast, then draws a
 * background quad, the roll, the strip, the roll's top and a handle. position falls from 0.81 to
 * 0.43, shrinking the roll and reshaping texture coordinates; reaching 0.43 ends the roll, times
 * the run and posts a ScoreTask. The three Renderer callbacks run on the GL thread, and view
 * changes and navigation are posted to the Main UI handler as RenderStateTask or ScoreTask. GL
 * objects are built in onSurfaceCreated, which GLSurfaceView calls before the first onDrawFrame.
 */
package scene.render;

import app.ginger.scene.GameScreen;
import app.host.GameHost;
import app.http.ProxyAdapter;
import app.reflect.GlErrorChecker;
import app.texture.Mesh;
import app.texture.TextureEntry;
import app.texture.CylaViaTextures;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.nio.Buffer;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class ToiletRenderer implements GLSurfaceView.Renderer {
    /**
     * Frames per second, recomputed every tenth frame; it is static, so all instances share it.
     */
    public static float fps;
    public static float offsetY;
    /**
     * Each frame's move is divided by zoom before it changes position, so a larger zoom moves the
     * roll more slowly; onSurfaceChanged sets it.
     */
    public static float zoom;
    // Drag distances queued from the UI thread and consumed once per frame.
    public final LinkedList moveQueue = new LinkedList<>();
    public ProxyAdapter drawer;
    public final float scaleFactor = 0.87F;
    public final float screenSize;
    public int width;
    public int height;
    public boolean started = false;
    public boolean introStarted = false;
    public final GameScreen state;
    public long lastTime = 0L;
    public int frameTick = 0;
    public long frameDelta = 0L;
    public long prevTime = 0L;
    /**
     * Move per millisecond. During the coast, reaching 0 also stops the decay.
     */
    public float velocity;
    public float lastMove = 0.0F;
    /**
     * Wall-clock start of the timed run, set on the frame after resetTime is raised; 0 means no
     * run is being timed.
     */
    public long stopTime;
    /**
     * Set once a run passes 25000 ms without reaching the bottom. It lifts the lower clamp on
     * position and is passed to host.update.
     */
    public boolean showDetails;
    public final float translateX = -13.301F;
    public final float translateY = 12.47F;
    public final float translateZ = -382.751F;
    /**
     * The number of frames to wait before the full background path, and the number of those frames
     * that also draw mode 3; onSurfaceCreated raises it to 5.
     */
    public int minFrames = 2;
    /**
     * Held between 0.43 and 0.81 by the clamps in onDrawFrame, except that showDetails lets it
     * fall below 0.43.
     */
    public float position = 0.81F;
    /**
     * The last move before reaching the bottom; divided by the frame gap, it seeds the coast's
     * start velocity.
     */
    public float savedDelta;
    /**
     * Sum of moves since reset. It shifts the roll's V coordinates and turns the top by 90 degrees
     * per unit.
     */
    public float offset = 0.0F;
    public boolean atBottom = false;
    /**
     * position at the end of the previous frame, used to time the moment position crosses 0.43.
     */
    public float lastScale;
    public boolean atTop = false;
    public long startTime = 0L;
    /**
     * Stops at Integer.MAX_VALUE, so the checks against 2 and 20 cannot wrap.
     */
    public int frameCount;
    public boolean initialized = false;
    public boolean lowFps;
    /**
     * When set, reset runs on the GL thread at the end of a frame, which it needs because it
     * uploads textures.
     */
    public boolean resetPending;
    public boolean intro = true;
    public final Context context;
    public Mesh meshes;
    public CylaViaTextures textureManager;
    public final GameHost host;
    public long phaseStart;
    public float startVelocity;
    public int drawCount = 0;
    /**
     * The number of whole 25000 ms periods that ScoreTask adds to the measured time.
     */
    public int counter = 0;
    /**
     * Set from the GL extension string; it forces the plain background path.
     */
    public boolean lowQuality;
    public boolean resetTime = false;

    /**
     * context must be a Main, or the cast throws ClassCastException; the screen state is read from
     * it once.
     */
    public ToiletRenderer(final Context context, final float screenSize) {
        this.context = context;
        this.screenSize = screenSize;
        final Main main = (Main) context;
        this.host = new GameHost(main);
        this.state = main.getCylaViaState();
    }

    /**
     * Returns the scene to its starting pose. The queue is cleared under its own lock because
     * drags arrive from another thread. Once the intro has started, it is not replayed.
     */
    public final void reset(final GL10 gl10) {
        this.textureManager.uploadTextures(gl10);
        synchronized (this.moveQueue) {
            this.moveQueue.clear();
        }
        offsetY = 0.0f;
        this.position = 0.81f;
        this.offset = 0.0f;
        this.atBottom = false;
        this.atTop = false;
        this.prevTime = 0L;
        this.velocity = 0.0f;
        this.savedDelta = 0.0f;
        this.lastMove = 0.0f;
        this.phaseStart = 0L;
        this.resetBuffers();
        this.drawCount = 0;
        this.stopTime = 0L;
        this.showDetails = false;
        if (this.introStarted) {
            this.intro = false;
        }
    }

    /**
     * Restores only the odd indices, which are the V of each (u, v) pair, for the strip and the
     * roll; the top's coordinates are rebuilt every frame and need no reset.
     */
    public final void resetBuffers() {
        for (int i = 1; i < this.meshes.stripUv.length; i += 2) {
            this.meshes.stripUv[i] = this.meshes.stripUvBase[i];
        }
        ((Buffer) this.meshes.stripTexCoords).rewind();
        // Rewinding before put writes from index 0, and rewinding after leaves the buffer at 0 for
        // GL to read.
        this.meshes.stripTexCoords.put(this.meshes.stripUv);
        ((Buffer) this.meshes.stripTexCoords).rewind();
        for (int j = 1; j < this.meshes.rollUv.length; j += 2) {
            this.meshes.rollUv[j] = this.meshes.rollUvBase[j];
        }
        ((Buffer) this.meshes.rollTexCoords).rewind();
        this.meshes.rollTexCoords.put(this.meshes.rollUv);
        ((Buffer) this.meshes.rollTexCoords).rewind();
    }

    /**
     * Loads a fixed modelview: a translate, a turn of 17.351 degrees about Y, then a scale of Y
     * and Z by 0.87. Each mesh calls this after glPushMatrix, so all three start from the same
     * camera.
     */
    public final void applyCamera(final GL10 gl10) {
        gl10.glLoadIdentity();
        gl10.glTranslatef(this.translateX, this.translateY, this.translateZ);
        gl10.glRotatef(17.351f, 0.0f, 1.0f, 0.0f);
        gl10.glScalef(1.0f, this.scaleFactor, this.scaleFactor);
    }

    /**
     * Runs on the GL thread for every frame: first motion and timing are updated, then the scene
     * is drawn.
     */
    @Override
    public final void onDrawFrame(final GL10 gl10) {
        if (this.frameCount < Integer.MAX_VALUE) {
            ++this.frameCount;
        }
        // On the second frame the intro is marked as started and the UI task shows the bars.
        if (this.frameCount == 2) {
            this.introStarted = true;
            ((Main) this.context).getUiHandler().post(new RenderStateTask(this, 0));
        }
        if (this.resetTime) {
            this.resetTime = false;
            this.stopTime = System.currentTimeMillis();
        }
        final long now = System.currentTimeMillis() - this.startTime;
        // frameTick counts to 10, and fps is ten frames over the milliseconds since lastTime: 10
        // frames in 500 ms give 10000 / 500 = 20.
        if (++this.frameTick == 10.0f) {
            this.frameTick = 0;
            ToiletRenderer.fps = 10000.0f / (System.currentTimeMillis() - this.startTime - this.lastTime);
        }
        // lastTime marks the start of the next ten-frame window.
        if (this.frameTick == 0) {
            this.lastTime = now;
        }
        // The first frame after a reset only records the time; motion starts on the next frame.
        if (this.prevTime == 0L) {
            this.prevTime = now;
        }
        else {
            final long delta = now - this.prevTime;
            this.frameDelta = delta;
            // lastMove and atTop apply to one frame only and are rebuilt below.
            this.lastMove = 0.0f;
            this.atTop = false;
            // Intro: for t ms since phaseStart, velocity is 0.0015^(t/1000) * 0.0015. At t = 500
            // it is about 5.8e-5, and near t = 771 it drops below 1e-5, which ends the intro and
            // clears the host's samples.
            if (this.intro) {
                if (this.phaseStart == 0L) {
                    this.phaseStart = now;
                    this.startVelocity = this.velocity;
                }
                final float introElapsed = (float) (now - this.phaseStart);
                this.velocity = (float) Math.pow(0.001500000013038516, introElapsed / 1000.0f) * 0.0015f;
                if (this.velocity < 1.0E-5) {
                    this.velocity = 0.0f;
                    this.intro = false;
                    final GameHost gameHost = this.host;
                    gameHost.samples.clear();
                    gameHost.level = 0.0f;
                    gameHost.rate = 0.0f;
                    gameHost.idle = true;
                    this.phaseStart = 0L;
                }
                if (Float.isNaN(this.velocity)) {
                    throw new IllegalArgumentException("FailcurrentVelocity: " + this.velocity);
                }
                // The move uses the time since the intro began, not the frame gap.
                this.lastMove = this.velocity * introElapsed;
                this.position -= this.lastMove / ToiletRenderer.zoom;
                if (Float.isNaN(this.position)) {
                    throw new IllegalArgumentException("Fail: " + this.position + " " + this.lastMove + " " + ToiletRenderer.zoom);
                }
                this.host.update(this.velocity, this.atBottom || this.showDetails);
            }
            else {
                // Coast after reaching the bottom: the start speed is the last move over this
                // frame's gap, and the speed is then startVelocity^(t/1000) * startVelocity, which
                // decays for a start speed below 1.
                if (this.started) {
                    if (this.phaseStart == 0L) {
                        this.phaseStart = now;
                        float startVelocity;
                        if (delta > 0L) {
                            startVelocity = this.savedDelta / delta;
                        }
                        else {
                            startVelocity = this.velocity;
                        }
                        this.velocity = startVelocity;
                        this.startVelocity = startVelocity;
                    }
                    // Once velocity hits 0 this block is skipped, so the kind-2 task is posted
                    // only once per coast.
                    if (this.velocity != 0.0f) {
                        this.velocity = (float) Math.pow(this.startVelocity, (now - this.phaseStart) / 1000.0f) * this.startVelocity;
                        if (this.velocity < 1.0E-5) {
                            this.velocity = 0.0f;
                            ((Main) this.context).getUiHandler().post(new RenderStateTask(this, 2));
                        }
                        if (Float.isNaN(this.velocity)) {
                            throw new IllegalArgumentException("FailcurrentVelocity: " + this.velocity);
                        }
                    }
                    this.lastMove = this.velocity * this.frameDelta;
                }
                else {
                    // Dragging drains every queued move under the queue's lock: moves of 2 and 3
                    // give lastMove 25, and over a 16 ms frame a velocity of 1.5625.
                    this.phaseStart = 0L;
                    float sum;
                    synchronized (this.moveQueue) {
                        sum = 0.0f;
                        while (true) {
                            final Float move = (Float) this.moveQueue.poll();
                            if (move == null) {
                                break;
                            }
                            sum += move;
                        }
                    }
                    if (Float.isNaN(sum)) {
                        throw new IllegalArgumentException("Fail assert d x y" + sum + " ");
                    }
                    this.lastMove = sum * 5.0f;
                    // A zero frame gap keeps the previous velocity instead of dividing by zero.
                    if (this.frameDelta != 0) {
                        this.velocity = this.lastMove / this.frameDelta;
                    }
                }
                this.host.update(this.velocity, this.atBottom || this.showDetails);
                // Time since the run started, up to the previous frame; it is 0 while no run is
                // timed.
                long sinceStop = (this.stopTime != 0L) ? (this.prevTime - this.stopTime) : 0L;
                if (!this.atBottom) {
                    this.position -= this.lastMove / ToiletRenderer.zoom;
                    if (Float.isNaN(this.position)) {
                        throw new IllegalArgumentException("FailXC: " + this.position + " " + this.lastMove + " " + ToiletRenderer.zoom);
                    }
                }
                else {
                    // At the bottom, position is pinned at 0.43 and drags no longer move it.
                    this.position = 0.43f;
                }
                if (this.position > 0.81f) {
                    this.position = 0.81f;
                    this.atTop = true;
                }
                else if (this.position < 0.43f && !this.showDetails) {
                    this.position = 0.43f;
                    this.atBottom = true;
                    // Crossing 0.43 interpolates the exact moment: with lastScale 0.45, a step of
                    // 0.04 and a 20 ms frame, 20 * 0.02 / 0.04 = 10 ms is added to the time up to
                    // the previous frame.
                    final double overshoot = this.lastScale - 0.43f;
                    sinceStop = (this.prevTime - this.stopTime) + (long) ((now - this.prevTime) * overshoot / (this.lastMove / ToiletRenderer.zoom));
                    // Starts the coast on the next frame and keeps the final move for its start
                    // speed; only runs of at most 25000 ms are scored.
                    this.started = true;
                    this.savedDelta = this.lastMove;
                    if (sinceStop <= 25000L) {
                        ((Main) this.context).getUiHandler().post(new ScoreTask(this, sinceStop, 0));
                    }
                }
                // A run longer than 25000 ms that has not reached the bottom turns on showDetails.
                if (!this.atBottom && sinceStop > 25000L) {
                    this.showDetails = true;
                }
                this.lastScale = this.position;
                this.prevTime = now;
            }
        }
        // One-time check after 20 frames. paused is set whether or not fps was low, so the check
        // does not repeat; below 15 fps the UI task stops the animation and hides the surface.
        if (!this.state.paused && this.frameCount > 20.0f && this.state.animation && this.state.enabled && !this.lowFps) {
            if (ToiletRenderer.fps < 15.0f) {
                this.lowFps = true;
                ((Main) this.context).getUiHandler().post(new RenderStateTask(this, 1));
            }
            this.state.paused = true;
        }
        // The full background path waits for minFrames frames and is never taken when lowQuality
        // is set. On that path, mode 3 is drawn only on the first minFrames frames that reach it.
        final TextureEntry textureEntry = (TextureEntry) this.textureManager.texturesByName.get("toiletScenesrc.jpg");
        if (this.frameCount > this.minFrames && !this.lowQuality) {
            if (this.atBottom) {
                this.drawer.drawTexturedQuad(gl10, textureEntry, 1);
            }
            else {
                this.drawer.drawTexturedQuad(gl10, textureEntry, 0);
                if (this.drawCount < this.minFrames) {
                    this.drawer.drawTexturedQuad(gl10, textureEntry, 3);
                    ++this.drawCount;
                }
                this.drawer.drawTexturedQuad(gl10, textureEntry, 4);
            }
        }
        else {
            this.drawer.drawTexturedQuad(gl10, textureEntry, null);
        }
        // Depth testing is on only for the three meshes and is turned off again before the handle.
        gl10.glViewport(0, 0, this.width, this.height);
        gl10.glEnable(2929);
        gl10.glClear(256);
        if (this.state.enabled) {
            gl10.glEnable(3042);
        }
        // Blending and lighting are used only when the screen state is enabled.
        if (this.state.enabled) {
            gl10.glEnable(2896);
        }
        gl10.glShadeModel(7425);
        // Casting before dividing keeps the fractional part of the aspect ratio.
        final float aspect = (float) this.textureManager.sceneWidth / this.textureManager.sceneHeight;
        gl10.glMatrixMode(5889);
        gl10.glLoadIdentity();
        GLU.gluPerspective(gl10, 16.996f, aspect, 1.0f, 400.0f);
        gl10.glMatrixMode(5888);
        gl10.glEnableClientState(32884);
        gl10.glEnableClientState(32888);
        gl10.glEnableClientState(32885);
        gl10.glBindTexture(3553, ((TextureEntry) this.textureManager.texturesByName.get("CylaVia_xxx.png")).textureId);
        gl10.glVertexPointer(3, 5126, 0, (Buffer) this.meshes.rollVertices);
        gl10.glTexCoordPointer(2, 5126, 0, (Buffer) this.meshes.rollTexCoords);
        gl10.glNormalPointer(5126, 0, (Buffer) this.meshes.rollNormals);
        gl10.glPushMatrix();
        this.applyCamera(gl10);
        final float move = this.lastMove;
        final float scale = this.position;
        // Roll: while it moves and is not at the top, V = base * position + offset, so the texture
        // both scrolls and compresses as position drops.
        if (move != 0.0f && !this.atTop) {
            this.offset += move;
            for (int i = 1; i < this.meshes.rollUv.length; i += 2) {
                this.meshes.rollUv[i] = this.meshes.rollUvBase[i] * scale + this.offset;
            }
            ((Buffer) this.meshes.rollTexCoords).rewind();
            this.meshes.rollTexCoords.put(this.meshes.rollUv);
            ((Buffer) this.meshes.rollTexCoords).rewind();
        }
        final float rollScale = this.position;
        // The roll shrinks in Y and Z along with position, from 0.81 down to 0.43.
        gl10.glScalef(1.0f, rollScale, rollScale);
        gl10.glDrawElements(4, this.meshes.rollIndices.capacity(), 5121, (Buffer) this.meshes.rollIndices);
        gl10.glPopMatrix();
        gl10.glBindTexture(3553, ((TextureEntry) this.textureManager.texturesByName.get("CylaVia_xxx.png")).textureId);
        gl10.glVertexPointer(3, 5126, 0, (Buffer) this.meshes.stripVertices);
        gl10.glTexCoordPointer(2, 5126, 0, (Buffer) this.meshes.stripTexCoords);
        gl10.glNormalPointer(5126, 0, (Buffer) this.meshes.stripNormals);
        gl10.glPushMatrix();
        this.applyCamera(gl10);
        // Strip: V advances by the move only between the two limits, so the strip stops scrolling
        // at either end.
        if (this.lastMove != 0.0f && !this.atBottom && !this.atTop) {
            for (int i = 1; i < this.meshes.stripUv.length; i += 2) {
                final Mesh meshes = this.meshes;
                meshes.stripUv[i] += this.lastMove;
            }
            ((Buffer) this.meshes.stripTexCoords).rewind();
            this.meshes.stripTexCoords.put(this.meshes.stripUv);
            ((Buffer) this.meshes.stripTexCoords).rewind();
        }
        gl10.glScalef(1.0f, 1.0f, this.position);
        // At the bottom the strip slides down 0.3 units per ms until it reaches -200; at 16 ms per
        // frame that is 4.8 per frame, so about 42 frames.
        if (this.atBottom) {
            ToiletRenderer.offsetY -= this.frameDelta * 0.3f;
            if (ToiletRenderer.offsetY < -200.0f) {
                ToiletRenderer.offsetY = -200.0f;
            }
            gl10.glTranslatef(0.0f, ToiletRenderer.offsetY, 0.0f);
        }
        // A triangle strip with one vertex for every three floats in stripVertexArray.
        gl10.glDrawArrays(5, 0, this.meshes.stripVertexArray.length / 3);
        gl10.glPopMatrix();
        gl10.glBindTexture(3553, ((TextureEntry) this.textureManager.texturesByName.get("rola_vrh.jpg")).textureId);
        gl10.glVertexPointer(3, 5126, 0, (Buffer) this.meshes.topVertices);
        gl10.glTexCoordPointer(2, 5126, 0, (Buffer) this.meshes.topTexCoords);
        gl10.glNormalPointer(5126, 0, (Buffer) this.meshes.topNormals);
        gl10.glPushMatrix();
        this.applyCamera(gl10);
        // Top: every coordinate is scaled about 0.5 by position, so a base of 1.0 at position 0.43
        // becomes 0.715. This runs every frame.
        for (int i = 0; i < this.meshes.topUv.length; ++i) {
            this.meshes.topUv[i] = 0.5f + (this.meshes.topUvBase[i] - 0.5f) * this.position;
        }
        ((Buffer) this.meshes.topTexCoords).rewind();
        this.meshes.topTexCoords.put(this.meshes.topUv);
        ((Buffer) this.meshes.topTexCoords).rewind();
        // Turns the top by 90 degrees per unit of accumulated offset.
        gl10.glRotatef(this.offset * 90.0f, 1.0f, 0.0f, 0.0f);
        final float topScale = this.position;
        gl10.glScalef(1.0f, topScale, topScale);
        gl10.glDrawElements(4, this.meshes.topIndices.capacity(), 5121, (Buffer) this.meshes.topIndices);
        gl10.glPopMatrix();
        gl10.glDisableClientState(32884);
        gl10.glDisableClientState(32888);
        gl10.glDisableClientState(32885);
        if (this.state.enabled) {
            gl10.glDisable(2896);
        }
        gl10.glDisable(2929);
        // The handle is drawn last with depth testing off, so it stays in front of the meshes.
        this.drawer.drawTexturedQuad(gl10, (TextureEntry) this.textureManager.texturesByName.get("handlesrc.png"), 2);
        GlErrorChecker.checkError(gl10);
        // On the first drawn frame, an enabled state gets markRollDone and then waitForReady, both
        // called on the GL thread.
        if (!this.initialized) {
            if (this.state.enabled) {
                this.state.markRollDone();
                Thread.currentThread().getName();
                this.state.waitForReady();
            }
            this.initialized = true;
        }
        // A pending reset is applied after drawing, so the restored pose shows on the next frame.
        if (this.resetPending) {
            this.reset(gl10);
            this.resetPending = false;
        }
        // Strip V only grows as the roll moves; once index 1 passes 100000 or becomes NaN, the
        // strip and roll V are restored to their base values.
        final float firstStripUv = this.meshes.stripUv[1];
        if (firstStripUv > 100000.0f || Float.isNaN(firstStripUv)) {
            this.resetBuffers();
        }
    }

    /**
     * zoom is 2503.7998 / screenSize, capped at 600: screenSize 5 gives about 500.8, while
     * screenSize 4 would give 625.9 and is capped. fixedZoom replaces both with 50.
     */
    @Override
    public final void onSurfaceChanged(final GL10 gl10, final int width, final int height) {
        this.width = width;
        this.height = height;
        gl10.glViewport(0, 0, width, height);
        ToiletRenderer.zoom = 2503.7998f / this.screenSize;
        ToiletRenderer.zoom = ((ToiletRenderer.zoom > 600.0f) ? 600.0f : ToiletRenderer.zoom);
        if (TalkingGingerApplication.fixedZoom) {
            ToiletRenderer.zoom = 50.0f;
        }
    }

    /**
     * Sets fixed GL state and builds the GL objects for this surface's context.
     */
    @Override
    public final void onSurfaceCreated(final GL10 gl10, final EGLConfig eglConfig) {
        gl10.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        gl10.glEnable(3553);
        gl10.glDisable(2929);
        gl10.glDepthFunc(515);
        if (this.state.enabled) {
            gl10.glHint(3152, 4354);
        }
        else {
            gl10.glHint(3152, 4353);
        }
        gl10.glBlendFunc(770, 771);
        gl10.glEnable(2884);
        gl10.glFrontFace(2305);
        gl10.glCullFace(1029);
        GLU.gluLookAt(gl10, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f);
        // Meshes are kept from one surface to the next, while textures and the drawer are bound to
        // this gl and are created again.
        if (this.meshes == null) {
            this.meshes = new Mesh();
        }
        this.textureManager = new CylaViaTextures(this.meshes, this.context, gl10);
        this.drawer = new ProxyAdapter(this.meshes, gl10);
        // Light 0 and the materials are set up only for an enabled state; lighting is then
        // switched off again and is enabled per frame in onDrawFrame.
        if (this.state.enabled) {
            final float[] lightPosition = { 82.45f, -23.811f, 347.85f, 1.0f };
            final float[] lightDiffuse = { 1.0f, 0.47f, 0.19f, 1.0f };
            final float[] lightAmbient = { 0.4f, 0.4f, 0.4f, 1.0f };
            gl10.glEnable(2896);
            gl10.glEnable(16384);
            gl10.glLightModelf(2898, 1.0f);
            final float[] materialAmbient = { 1.0f, 1.0f, 1.0f, 1.0f };
            gl10.glMaterialfv(1032, 4609, new float[] { 1.0f, 1.0f, 1.0f, 1.0f }, 0);
            gl10.glMaterialfv(1032, 4608, materialAmbient, 0);
            gl10.glLightfv(16384, 4611, lightPosition, 0);
            gl10.glLightfv(16384, 4609, lightDiffuse, 0);
            gl10.glLightfv(16384, 4608, lightAmbient, 0);
            gl10.glDisable(2896);
            GlErrorChecker.checkError(gl10);
        }
        GlErrorChecker.checkError(gl10);
        // Raises the number of frames the background waits for from 2 to 5.
        this.minFrames = 5;
        // Finding any one of these names in the extension string sets lowQuality.
        final String glGetString = gl10.glGetString(7939);
        if (glGetString.contains("GL_QCOM_tiled_rendering") || glGetString.contains("GL_EXT_discard_framebuffer") || glGetString.contains("GL_OES_framebuffer_object")) {
            this.lowQuality = true;
        }
    }
}
