package com.ixtenix.talkingfriends;

/**
 * How a panel laid over the game (e.g. the options panel) pauses the game while it is shown and
 * resumes it when it closes. The game activity implements it.
 */
public interface InGameActivityCommunicator {
    void pauseGame();

    void resumeGame();
}
