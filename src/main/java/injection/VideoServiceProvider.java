/*
 * Builds the imported video-gallery service on each get. The object from the id-0
 * RetrofitOrServiceProvider receives the service's class through its b method. The result is cast
 * to that type, and a null result fails with Dagger's not-null error.
 */
package injection;

import com.ixtenix.felis.videogallery.jw.api.Outfit7Service;

import retrofit2.Q_2;

import tokens.TokenPool;

import dagger.internal.Preconditions;

public final class VideoServiceProvider implements dagger.internal.Factory {
    public final RetrofitOrServiceProvider factory;

    public VideoServiceProvider(TokenPool tokenPool, RetrofitOrServiceProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        Q_2 retrofit = (Q_2) this.factory.get();
        Outfit7Service outfit7Service = (Outfit7Service) retrofit.b(Outfit7Service.class);
        Preconditions.checkNotNullFromProvides(outfit7Service);
        return outfit7Service;
    }
}
