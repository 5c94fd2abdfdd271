/*
 * Callback that receives a request code, a result code and a data bundle.
 */
package app.lifecycle;

import android.os.Bundle;

public interface ResultHandler {
  boolean handleResult(int requestCode, int resultCode, Bundle data);
}
