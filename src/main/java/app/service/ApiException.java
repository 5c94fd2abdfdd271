/*
 * Checked exception that carries an integer error code alongside its message.
 */
package app.service;

import Nd.s;

public final class ApiException extends Exception {

  public final int errorCode;

  public ApiException(int errorCode, String message) {
    super(message);
    s.f(message, "message");
    this.errorCode = errorCode;
  }
}
