package injection;

import fetch.FetchRepository;

import game.GamePlugin;

import progress.ProgressCounter;

import dagger.internal.Preconditions;

public abstract class GameProviderBase implements dagger.internal.Factory {

    public static GamePlugin provideGame() {
        // The plugin is looked up on every call; a null plugin is rejected.
        FetchRepository repository = (FetchRepository) ProgressCounter.repository.getValue();
        GamePlugin gamePlugin = (GamePlugin) repository.pluginProvider.get();
        Preconditions.checkNotNullFromProvides(gamePlugin);
        return gamePlugin;
    }
}
