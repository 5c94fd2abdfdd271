/*
 * Marks ad SDK listeners as loadable and adds no members of its own.
 */
package ad.sdk;

public interface AdSdkListener extends loading.Loadable {}
