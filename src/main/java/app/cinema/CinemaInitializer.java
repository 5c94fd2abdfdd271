/*
 * Holds three no-argument factories for the cinema fragment, chosen by type. 0 gets or creates the
 * activity-scoped Module, 1 fetches the fragment's CinemaViewModel from a ViewModelProvider, and
 * any other value builds a new CinemaViewModel. Type 1 hands the provider a type 2 initializer as
 * its factory, and type 2 reads the Module through the fragment's component. That component must
 * therefore resolve before the view model is first created.
 */
package app.cinema;

import Nd.s;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.imageloader2.ViewModelFactory;
import app.connectivity.ConnectivityObserver;
import app.lifecycle.ActivityComponentFactory;

import com.ixtenix.felis.videogallery.jw.ui.screen.cinema.CinemaFragment;

import data.MediaRepository;
import injection.AppComponent;
import injection.Bindings;
import injection.Module;

public final class CinemaInitializer implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final CinemaFragment fragment;

    public CinemaInitializer(CinemaFragment cinemaFragment, int i) {
        this.type = i;
        this.fragment = cinemaFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                Bindings bindings = Module.defaults;
                FragmentActivity requireActivity = fragment.requireActivity();
                s.e(requireActivity, "requireActivity(...)");
                // Throws NullPointerException here if Module.defaults is null.
                bindings.getClass();
                return (Module) Bindings.logger.getOrCreate(requireActivity, new ActivityComponentFactory(requireActivity, 3));
            case 1:
                CinemaFragment fragment2 = this.fragment;
                CinemaInitializer initializer = new CinemaInitializer(fragment2, 2);
                // ViewModelProvider keeps one instance per fragment and class, so the factory is
                // consulted only when none is stored yet.
                return (CinemaViewModel) new ViewModelProvider(fragment2, new ViewModelFactory(initializer)).get(CinemaViewModel.class);
            default:
                AppComponent appComponent = (AppComponent) ((Module) this.fragment.component.getValue());
                MediaRepository repository = (MediaRepository) appComponent.statsProvider.get();
                ConnectivityObserver observer = appComponent.module.getConnectivityObserver();
                dagger.internal.Preconditions.checkNotNullFromComponent(observer);
                return new CinemaViewModel(repository, observer);
        }
    }
}
