/*
 * Supplies the GamePlugin from the repository held by ProgressCounter, reading the plugin provider
 * on each call and throwing Dagger's not-null error when it yields null.
 */
package injection;

import network.FetchRepository;

import game.GamePlugin;

import app.core.helpers.ProgressCounter;

import dagger.internal.Preconditions;

public abstract class GameProviderBase implements dagger.internal.Factory {

    public static GamePlugin provideGame() {
        FetchRepository repository = (FetchRepository) ProgressCounter.repository.getValue();
        GamePlugin gamePlugin = (GamePlugin) repository.pluginProvider.get();
        Preconditions.checkNotNullFromProvides(gamePlugin);
        return gamePlugin;
    }
}
