package com.ixtenix.felis.core.session

/**
 * The user's session with the app; the scene says what the user is doing in it.
 */
interface Session {

    enum class Scene {
        Gameplay,
        LanviTec,
        RewardedVideo,
    }
}
