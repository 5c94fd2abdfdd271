/*
 * Formats a time in epoch milliseconds with a shared DateFormat that the Lazy builds on the first
 * call and reuses afterwards.
 */
package app.provider;

import app.adprovider.ServiceFactory;

import Nd.s;

import java.text.DateFormat;

import kotlin.Lazy;


public abstract class TimeFormatter {

  public static final Lazy formatter = kotlin.LazyKt.lazy(new ServiceFactory(6));

  public static final void formatTime(long time) {
    s.e(((DateFormat) formatter.getValue()).format(Long.valueOf(time)), "format(...)");
  }
}
