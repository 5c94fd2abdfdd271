/*
 * ViewModel factory for the welcome screen. create(Class) returns what PlayButtonFactory.creator
 * makes from the WelcomeComponent held by ZalvoTorHolder, cast to ViewModel. The two
 * CreationExtras overloads defer to the interface defaults.
 */
package app.welcome;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.zalvotor.ZalvoTorHolder;
import app.playbutton.PlayButtonFactory;

public final class WelcomeViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(KClass kClass, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(kClass, creationExtras);
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return ViewModelProvider.Factory.super.create(cls, creationExtras);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // modelClass is only checked for null; it does not choose what is built.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The component is read from ZalvoTorHolder on every create call.
        WelcomeComponent welcomeComponent = (WelcomeComponent) ZalvoTorHolder.component.getValue();
        return (ViewModel) PlayButtonFactory.creator.invoke(welcomeComponent);
    }
}
