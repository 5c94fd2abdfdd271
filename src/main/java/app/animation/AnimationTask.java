/*
 * Plays a frame-by-frame animation on its own thread. Frame names come from the renderer's cache,
 * the native engine or an asset folder. addFrames turns them into a play sequence, and doWork
 * steps through it at one frame per 100 ms. Each step builds FrameRequests for this task and its
 * child subtasks, hands them to the renderer's frame buffers to schedule and draw, and starts any
 * sound tied to the frame. Other threads steer a running task only through shared fields:
 * jumpToFrame under this task's lock, addChild under the subtasks lock, and stopRequested, which
 * the loop checks between steps.
 */
package app.animation;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Vibrator;
import android.widget.TextView;

import app.audio.PlainSoundClip;
import app.audio.SoundClip;
import app.popup.PopupState;
import app.popup.ThreadGuard;
import app.sorting.SortKeySelector;
import app.task.TaskRunnable;

import com.ixtenix.engine.JEngineJNI;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import renderer.AnimationRenderer;
import renderer.SoundRegistry;
import renderer.TaskHandler;

public abstract class AnimationTask extends AnimationThread {

    /**
     * Mode 0 of ExtensionFilter, which accepts only .jpg and .png names, with or without a .sd
     * suffix. loadAnimation lists asset folders through it.
     */
    public static final ExtensionFilter NO_FILTER = new ExtensionFilter(0);

    /**
     * When this task plays as a subtask, startOffset and endOffset are copied into the startPos
     * and fadeOut of its FrameRequests.
     */
    public int startOffset = 0;
	public int endOffset = 0;

    public Paint paint;
    
	public final int baseIndex = 0;


    /**
     * Target of the last jumpToFrame call. It is read only while commandPending is set.
     */
    public int pendingIndex = -1;
    /**
     * Unique per instance, because instanceCounter is taken under the class lock. It tags every
     * FrameRequest, and markUsed records it as finished.
     */
    public final long taskId;



    public static long instanceCounter;
    /**
     * Index of the frame nextFrame will return next when this task runs as a subtask. doWork's own
     * loop uses a local index instead.
     */
    public int currentIndex;
    public boolean pendingReset = true;

    /**
     * frameIndex at the moment the current sound started. The gap between the two becomes the
     * clip's padFrames.
     */
    public int startFrame;
    public boolean enabled = true;
    public int layer = -1;
    public int layerOffset = -1;
    public final ArrayList<AnimationTask> subtasks = new ArrayList<>();
    public boolean commandPending;
    public boolean running = false;
    /**
     * Frame loop: when the play index reaches loopEnd it jumps back to loopStart, so frame loopEnd
     * itself is never shown. For example, loopStart 2 and loopEnd 6 play 0..5, then 2..5 over and
     * over. With the default -1 the loop never triggers.
     */
    public int loopStart = -1;
    public int loopEnd = -1;
    /**
     * Track in the frame buffers where markUsed records this task. -1 means the buffers' default
     * track.
     */
    public int trackIndex = -1;
    /**
     * When this task runs as a subtask, speed goes into scaleX of its FrameRequests and scale into
     * scaleY.
     */
    public float speed = 1;
    public final float scale = 1.0f;
    public boolean cacheDisabled;
    public boolean alive = true;
    /**
     * Cleared by the HUD for the ting sound it queues beside the running action; no file reads it.
     */
    public boolean exclusive = true;

	/**
	 * Read from the activity's image height when the task is created. It is pushed down to
	 * listeners before they load an animation.
	 */
	volatile public float heightScale = TalkingGingerApplication.activity.imgHeight;

    public int frameIndex;

	final public LinkedList<FrameListener> listeners = new LinkedList<>();

    /**
     * Play sequence built by addFrames from frameNames. doWork and nextFrame walk this list, not
     * frameNames.
     */
    public final ArrayList<FrameEntry> frames;
    /**
     * Pool of names loaded by loadAnimation: either engine references of the form id:n or asset
     * paths.
     */
    public final ArrayList<String> frameNames;


	public void initEngine() {
		TalkingGingerApplication.activity.getAddOnManager();
	}
	
    
    /**
     * Needs the application's activity to exist, because initEngine and the heightScale
     * initializer both read it. loadAnimation(null) returns at once, so a new task has no frame
     * names yet.
     */
    public AnimationTask() {
        super();
        initEngine();
        synchronized (AnimationTask.class) {
			taskId = instanceCounter++;
		}
        Vibrator vibrator = (Vibrator)TalkingGingerApplication.activity.getSystemService(Context.VIBRATOR_SERVICE);
        this.frames = new ArrayList<>();
        this.frameNames = new ArrayList<>();
        loadAnimation(null);
        
    }


	/**
	 * Runs the play loop. Frame n of this call is due at start time plus n*100 ms. The finally
	 * block marks the task used on every exit, including stop requests and the not-current return.
	 */
	@Override
    public final void doWork() {

    	running = true;
        onStart();
    	try {
    		frameIndex = 0;
    		startFrame = 0;

            long mTimeNow = System.currentTimeMillis();
            int index = 0;
            int min = 0;

            while (true) {
				// Checked before pending jumps, so a jump requested for the same step overrides
				// the loop.
				if (index == loopEnd) {
					index = loopStart;
					frameIndex = index;
				}
				// apply a jump requested through jumpToFrame()
				synchronized (this) {
					// A jump requested through jumpToFrame takes effect here, at the start of the next
					// frame. With reset, the current sound is finished first.
					if (commandPending) {
						index = pendingIndex;
						frameIndex = index;

						if (pendingReset) {
							if (pendingRequest != null) {
								pendingRequest.onPlayFinished();
								pendingRequest = null;
							}
						}
					}
					commandPending = false;
				}
				
				// An index at or past frames.size(), for example after a jump beyond the end,
				// yields no frame and ends the play below.
				FrameEntry currentFrame;
                if (index < frames.size()) {
                	currentFrame = frames.get(index);
                } else {
                	currentFrame = null;
                }
                
                // Running past the last frame calls onFinish; a stop request returns without calling
                // it.
                if (currentFrame == null) {
                	onFinish();
                	return;
                } else if (stopRequested) {
                	return;
                } else if (stopRequested) {
                	return;
                }

				
				final ArrayList<FrameRequest> requests = new ArrayList<>();

				FrameRequest frameRequest;
				// Names of the form id:n become engine frame requests, but only while the engine's
				// shared buffer exists; for example "wave:3" gives FrameRequest("wave", 3). Any
				// other name is treated as an asset path.
				if(AnimationRenderer.sharedBuffer == null || currentFrame.frameName.indexOf(':')<0){
					frameRequest = new FrameRequest(currentFrame.frameName);
				}else{
					String filename = currentFrame.frameName;
                    final String[] split = filename.split(":");
                    frameRequest = new FrameRequest(split[0], Integer.parseInt(split[1]));
				}


                frameRequest.visible = enabled;
                frameRequest.taskId = taskId;
                frameRequest.spare = 0;


                frameRequest.owner = this;

                requests.add(frameRequest);
				final LinkedList<FrameRequest> linkedList = collectChildFrames(index);
				for (FrameRequest gLFrame6 : linkedList) {
					requests.add(gLFrame6);
                }
				Iterator<AnimationTask> iterator;
				final LinkedList<AnimationTask> list2 = new LinkedList<>();

				synchronized (subtasks) {

                	final AbstractCollection<Runnable> collection = new LinkedList<>();
                    // Subtasks are stepped from a sorted copy, so finished ones can be removed
                    // from the real list afterwards without disturbing the iteration.
                    final ArrayList<AnimationTask> futureList = new ArrayList<>(subtasks);
                    Collections.sort(futureList, new SortKeySelector(11));

					List<AnimationTask> mEventQueue = null;
					
                	for (AnimationTask task2 : futureList) {
						// For a subtask, a pending jump applies only its index here; pendingReset
						// is not consulted.
						if (task2.commandPending) {
							task2.currentIndex = task2.pendingIndex;
							task2.commandPending = false;
						}
						// nextFrame has already advanced currentIndex, so the child frames below
						// are collected at currentIndex-1, the frame just taken.
						FrameEntry next2 = task2.nextFrame();

						// Finished or stopped subtasks are collected, removed and marked used.
						// onFinish runs only for those that ran out of frames, not for those stopped before.
						if (next2 == null || task2.stopRequested ) {
							if(mEventQueue ==null){
								mEventQueue = new ArrayList<>();
							}
                		   mEventQueue.add(task2);

                           continue;
						} else {
							list2.add(task2);
                        }
                        String filename = next2.frameName;
                        if (filename != null) {
                        	FrameRequest frameRequest2 = new FrameRequest(filename);

                            frameRequest2.visible = task2.enabled;
                            frameRequest2.taskId = task2.taskId;
                            frameRequest2.startPos = task2.startOffset;
                            frameRequest2.fadeOut = task2.endOffset;
                            frameRequest2.scaleX = task2.speed;
                            frameRequest2.scaleY = task2.scale;

                            frameRequest2.owner = task2;
                            requests.add(frameRequest2);
                        }
                        LinkedList<FrameRequest> linkedList2 = task2.collectChildFrames(task2.currentIndex-1);
                        for (FrameRequest gLFrame6 : linkedList2) {
                        	requests.add(gLFrame6);
                        }
                        
                    }
                    
                    for (Runnable runnable : collection) {
                    	runnable.run();
                    }
                    if (mEventQueue != null) {
                        for (AnimationTask activeWorker : mEventQueue) {
                            subtasks.remove(activeWorker);
                        }
                    }

                    if (mEventQueue != null) {
                        for (AnimationTask anim3 : mEventQueue) {
                        	// Running past the end both requests a stop and moves currentIndex one
                        	// beyond the list, which tells a run-out task apart from a stopped
                        	// one. With 3 frames, running out leaves currentIndex at 4, and 4 > 3
                        	// gives onFinish. A task stopped while frames remain ends at 3 at most
                        	// and gets no onFinish.
                        	if (!anim3.stopRequested || anim3.currentIndex > anim3.frames.size()) {
                        		anim3.onFinish();
                        	}
                        	anim3.markUsed();
                        }
                    }
				}
				        	    
				// currentIndex is one past the frame just taken. So a 4-frame subtask gets
				// onFrame(4) on its last frame, which makes onFrame call notifyIfIdle.
				iterator = list2.iterator();
        	    while (iterator.hasNext()) {
        	    	AnimationTask anim4 = iterator.next();
					// The subtasks' onFrame calls run after the subtasks lock is released.
					anim4.onFrame(anim4.currentIndex);
                }

                // The stop checks around onFrame let a callback stop the task before its sound
                // starts or its frame is scheduled.
                if (stopRequested) {
                	return;
                }

				onFrame(frameIndex);
				frameIndex++;

				if (stopRequested) {
                	return;
                }
                
                
                // A frame's decoder clip is used directly; otherwise the renderer supplies a clip
                // by the sound name. The previous clip is finished before the new one replaces it.
                if (currentFrame.sound != null || currentFrame.decoder != null) {
					if (pendingRequest != null) {
						pendingRequest.onPlayFinished();
                    }
                	final PlainSoundClip s = currentFrame.decoder;
                    if (s != null) {
                    	pendingRequest = s;
                    } else {
                    	pendingRequest = AnimationRenderer.getInstance().canvasRenderer.getClip(currentFrame.sound);
                    	pendingRequest.stopDelayMs = 0;
                    }
                    pendingRequest.active = enabled;
                    AnimationRenderer.getInstance().frameBuffers.register(pendingRequest);
                    pendingRequest.play();
                	// Set after frameIndex has been incremented, so padFrames is 0 on the frame
                	// where the sound starts and grows by one on each later frame.
                	startFrame = frameIndex;
                }

                if (pendingRequest != null) {
                	pendingRequest.padFrames = (frameIndex-startFrame);
                }
                
                // Requests are scheduled only while the render handler still reports this task as
                // current; otherwise the play ends here. Frame min is due at mTimeNow + min*100.
                synchronized (tasksHandler) {
					if (!tasksHandler.isCurrent(this)) {
                		return;
                	}

                	AnimationRenderer.getInstance().frameBuffers.schedule(requests, mTimeNow+min*100, this);
                }

                // frames that are already late are not drawn, except the first one
                int nextMin = min + 1;
                // A frame counts as late once the next slot has begun. With start T, min 4 and now
                // T+520, T+500 is not greater than T+520, so drawing is skipped, though the frame
                // was still scheduled above.
                if (mTimeNow + nextMin * 100 > System.currentTimeMillis() || index == 0) {
                    AnimationRenderer.getInstance().drawFrames(requests, this);
                }

				if (stopRequested) {
                	return;
                }
                long currentTime = System.currentTimeMillis();
				long v =  (min) * 100;
				final long millis = (currentTime - (mTimeNow + v));

				// Sleeps until the next 100 ms slot: with min 2 and now T+230, millis is 30, so
				// the thread sleeps 70 ms and wakes at T+300. When the loop is 100 ms or more
				// behind, it goes straight on to catch up.
				if (millis < 100L) {
					try {
						Thread.sleep(100 - millis);
					} catch (Exception ignored) {}
				}
                index++;
                min = nextMin;
            }
    	} finally {
    		markUsed();
        	running = false;
        	
    	}
    	
    }

    @Override
    public void onPrepare() {

    }
    
    /**
     * Adds the other task's subtasks that still have frames into this task's list. Subtasks
     * already at or past their end are stopped and marked used instead. The other task's list is
     * read under its own lock and is not changed.
     */
    @Override
    public final void linkWaiters(AnimationThread thread){
		if(!(thread instanceof AnimationTask)) return;
        final AnimationTask thread2 = (AnimationTask) thread;
        synchronized (thread2.subtasks) {
			for (AnimationTask sub : thread2.subtasks) {
				if(sub.currentIndex < sub.frames.size()){
					synchronized (subtasks) {
						subtasks.add(sub);
					}
				}else{
					sub.requestStop();
					sub.markUsed();
				}
			}
		}

	}
	
	/**
	 * Appends entries for frameNames from startIndex to endIndex, both inclusive and in either
	 * direction, then forwards the same range to every listener. endIndex is clamped to the last
	 * name: with 10 names, addFrames(3, 20) adds 3..9, and addFrames(5, 2) adds 5, 4, 3, 2. With
	 * no names loaded it does nothing, and listeners are not told.
	 */
	public final void addFrames(int startIndex, int endIndex) {
        if(frameNames.size() == 0){
            return;
        }

        if(endIndex>frameNames.size()-1){
        	endIndex = frameNames.size()-1;
        }
        int step = endIndex>=startIndex ? 1: -1;

        for (int i = startIndex; endIndex >= startIndex ? (i <= endIndex) : (i >= endIndex); i += step) {
        	FrameEntry pkg = new FrameEntry();
            pkg.frameName = frameNames.get(i);
        	frames . add (pkg);
        }
		Iterator<FrameListener> list = listeners.iterator();
		FrameListener listener;
		while (list.hasNext()) {
			listener =  list.next();
			listener.addFrames(startIndex, endIndex);
		}
	}

	/**
	 * With no names loaded this calls addFrames(0, -1), which returns at once.
	 */
	public final void addAllFrames(){
        addFrames(0, frameNames.size()-1);
	}
    
    /**
     * onStart runs under the subtasks lock, before the play loop can see the child.
     */
    public final void addChild(AnimationTask task) {
    	synchronized (subtasks) {
    		task.onStart();
    		subtasks.add(task);
		}
    }
    
    public final LinkedList<FrameRequest> collectChildFrames(int frameIndex){
        final LinkedList<FrameRequest> list2 = new LinkedList<>();
        for (final FrameListener task : listeners) {
            if(frameIndex >= task.frames.size()) continue;
            synchronized (task) {
                FrameEntry f = task.frames.get(frameIndex);
                throw new NullPointerException();
            }
        }
        Collections.sort(list2, new SortKeySelector(10));

		return list2;
	}

	/** 
	 * Returns the frame at the given index without advancing the current index.
	 * @param index frame index
	 * @return the FrameEntry or null if the index is out of range
	 */
	public final FrameEntry frameAt(int index){
		if(frames.size()<=index){
			return null;
		}
		return frames.get(index);
	}
    /**
     * Returns the frame at currentIndex and advances. Past the end it still advances and calls
     * requestStop, so a task that ran out ends with currentIndex at frames.size()+1 and
     * stopRequested set; doWork relies on both.
     */
    public FrameEntry nextFrame(){
    	FrameEntry mFrame;
		if (currentIndex < frames.size()) {
			mFrame = frames.get(currentIndex++);
		} else {
            currentIndex++;
			requestStop();
			mFrame = null;
		}
		return mFrame;
	}

    /**
     * Records a jump that the play loop applies at the start of its next frame, under the same
     * lock doWork takes to read it. A second call before that replaces the first.
     */
    public final synchronized void jumpToFrame(int index, boolean reset) {
        commandPending = true;
        pendingIndex = index;
        pendingReset = reset;
    }
    

	/**
	 * Appends the frame names of animation aaniId and loads the same id into every listener; a
	 * null id does nothing. Names come from the renderer's cache if present. Otherwise they come
	 * from the engine as id:n when its shared buffer exists; 3 frames for "idle" give idle:0,
	 * idle:1 and idle:2. Failing that, they come from the image files of the animations/<id> asset
	 * folder, where a listing error leaves the list empty. The built list, even an empty one, is
	 * cached unless cacheDisabled is set.
	 */
	public final void loadAnimation(String aaniId) {
        final ExtensionFilter filter = NO_FILTER;
        if(aaniId == null) return;

		synchronized (AnimationRenderer.getInstance().cache) {
			List<String> frameList = (List<String>) AnimationRenderer.getInstance().cache.get(aaniId);
			if (frameList == null) {
				final List<String> result = new ArrayList<>();
				frameList = result;
				if (AnimationRenderer.sharedBuffer != null) {
					final int numFrames = JEngineJNI.getNumFrames(aaniId);
					for (int i = 0; i < numFrames; i++) {
						result.add(aaniId + ":" + i);
					}
				}
				if (result.isEmpty()) {
					try {
						final String[] list = ThreadGuard.listAssets(
								TalkingGingerApplication.getAssetsDir(),
								TalkingGingerApplication.activity.getAssets(),
								"animations/" + aaniId
								, filter);

						for (int i = 0, listLength = list.length; i < listLength; i++) {
							String file = list[i];
							result.add("animations/" + aaniId + "/" + file);
						}
					} catch (Exception ignored) {}
				}
				if (!cacheDisabled) {
					AnimationRenderer.getInstance().cache.put(aaniId, frameList);
				}
			}
			// Appends rather than replaces, so loading the same id twice repeats its names.
			frameNames.addAll(frameList);
        }

		for (FrameListener task : listeners) {
			task.heightScale = heightScale;
			task.loadAnimation(aaniId);
		}
	}

    
	public void onFrame(int frameIndex) {
		// Reaching index frames.size() triggers notifyIfIdle and sets priority to
		// Integer.MIN_VALUE.
		if (frames == null ||frameIndex == frames.size()) {
        	notifyIfIdle();
	    	priority = Integer.MIN_VALUE;

    	}

    }

	public void onStart() {
	}

	
	/**
	 * Under the buffers' lock, records taskId as finished in the set for this task's track; that
	 * set is created on first use. Nothing is recorded while the buffers are inactive, or when the
	 * track (trackIndex, or the default track for -1) is outside 0..trackCount-1.
	 */
	public void markUsed(){
    	SoundRegistry buffers = AnimationRenderer.getInstance().frameBuffers;
    	synchronized (buffers) {
    		if(buffers.active) {
    			int i2 = trackIndex;
    			if (i2 == -1) {
    				i2 = buffers.defaultTrack;
    			}
                if(i2 >=0 && i2< buffers.trackCount){
                    Set<Long> set = buffers.finishedTasks[i2];
                    if(set == null){
                        set = new HashSet<>();
                        buffers.finishedTasks[i2] = set;
                    }

                    set.add(taskId);
                }
    		}
    	}
    	
    }
	
	public void onFinish() {

	}
	
	/**
	 * In debug mode, adds a timestamped line with the thread name to the shared popup log,
	 * dropping the oldest line once maxLines is reached, and posts the text to the UI. Then it
	 * sends the task to the render thread as message 0. If the renderer is not running, it marks
	 * the task not alive and sends nothing.
	 */
	public void play(){
		
		if (TalkingGingerApplication.debugMode) {
            final String desc = getName();
            TextView logView = PopupState.textView;
            synchronized (PopupState.class) {
                if (TalkingGingerApplication.debugMode) {
                    DateFormat format = new SimpleDateFormat("HH-mm-ss-SSS");
                    Date date = new Date(System.currentTimeMillis());
                    LinkedList<String> lines = PopupState.lines;
                    if (lines.size() == PopupState.maxLines) {
                        lines.remove(0);
                    }
                    lines.add(format.format(date) + "  " + desc);
                    StringBuffer buffer = new StringBuffer();
                    // The text is built only when a log view exists; otherwise an empty buffer is
                    // posted.
                    if (PopupState.textView != null) {
                        for (String line : lines) {
                            buffer.append(line + "\n");
                        }
                    }
                    FriendsBaseActivity activity = PopupState.activity;
                    if (activity != null) {
                        activity.getUiHandler().post(new TaskRunnable(buffer, 18));
                    }
                }
            }
		}
		AnimationRenderer r = AnimationRenderer.getInstance();
        if (!r.running) {
                alive = false;
                return;
        }
        Handler taskHandler = (TaskHandler)r.renderThread.target;
        taskHandler.sendMessage(taskHandler.obtainMessage(0, this));
    }


	public final void playSound(final String aPath) {
        final SoundClip aClip = AnimationRenderer.getInstance().canvasRenderer.getClip(aPath);

        applyLoader(aClip);
    }

	/**
	 * Registers and plays the new clip first, then finishes the previous pendingRequest under this
	 * task's lock and replaces it. The loop range is copied only when layer is set.
	 */
	public final void applyLoader(SoundClip loader) {
		loader.active = enabled;

		if(layer != -1){
			loader.loopStart = layer;
			loader.loopEnd = layerOffset;
		}
        AnimationRenderer.getInstance().frameBuffers.register(loader);
        loader.play();
        synchronized (this) {
			if(pendingRequest!= null){
				pendingRequest.onPlayFinished();
                pendingRequest = null;
            }
		}

        this.pendingRequest = loader;
    }
	
	/**
	 * Sets the sound name, not frameName, of the entry at soundFrameIndex. The play loop fetches
	 * that clip when the frame is next reached, unless the entry has a decoder, which takes
	 * precedence.
	 */
	public final void setFrameName(String newName) {

		frames.get(soundFrameIndex)
				.sound = newName;

	}

}
