package app.game.config;

/**
 * It has a single method, so a lambda can implement it.
 */
public interface GameConfigListener {

	/**
	 * Called when game config has been downloaded.
	 */
	public void onGameConfigDownloaded();
}
