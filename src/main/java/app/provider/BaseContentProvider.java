/*
 * Content provider that serves no data: delete and update always return 0, and getType, insert and
 * query return null. Its only work happens in onCreate, which passes the provider's context to the
 * function given at construction and then reports that the provider loaded.
 */
package app.provider;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import Nd.s;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public abstract class BaseContentProvider extends ContentProvider {

  public final FunctionReferenceImpl callback;

  public BaseContentProvider(Function1 sizeUpdateCallback) {
    // The cast fails at construction if the callback is not a FunctionReferenceImpl.
    callback = (FunctionReferenceImpl) sizeUpdateCallback;
  }

  @Override
  public final int delete(Uri uri, String str, String[] strArr) {
    s.f(uri, "uri");
    return 0;
  }

  @Override
  public final String getType(Uri uri) {
    s.f(uri, "uri");
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues contentValues) {
    s.f(uri, "uri");
    return null;
  }

  @Override
  public final boolean onCreate() {
    Context context = getContext();
    // A null context stops startup with an IllegalStateException, so the callback never receives
    // null.
    if (context == null) {
      throw new IllegalStateException("context is null");
    }
    ((Function1) callback).invoke(context);
    // Returning true tells the platform that the provider loaded.
    return true;
  }

  @Override
  public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
    s.f(uri, "uri");
    return null;
  }

  @Override
  public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
    s.f(uri, "uri");
    return 0;
  }
}
