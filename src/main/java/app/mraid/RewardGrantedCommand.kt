package app.mraid

/** The "rewardGranted" command; it carries no parameters. */
object RewardGrantedCommand : MraidCommand("rewardGranted", null)
