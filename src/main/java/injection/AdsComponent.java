package injection;

import app.di.InstanceFactory;
import app.inject.ModuleProvider;

/**
 * The permission component that app.permission.Permissions holds lazily: the time provider it
 * was wired with, and the provider of its requester factory.
 */
public final class AdsComponent {
    public ModuleProvider componentProvider;
    public InstanceFactory serviceProvider;
}
