/*
 * Returns the navigator for an activity through a shared activity-scoped cache, handing it the
 * kind 0 factory that builds a NavigationImpl when one is needed.
 */
package app.lifecycle;

import Nd.s;

import app.coroutines.ActivityScopedCache;

import androidx.fragment.app.FragmentActivity;

public abstract class ComponentProvider {

  public static final ActivityScopedCache componentCache = new ActivityScopedCache();

  public static final ScreenNavigator getComponent(FragmentActivity fragmentActivity) {
    s.f(fragmentActivity, "activity");
    return (ScreenNavigator) componentCache.getOrCreate(fragmentActivity, new ActivityComponentFactory(fragmentActivity, 0));
  }
}
