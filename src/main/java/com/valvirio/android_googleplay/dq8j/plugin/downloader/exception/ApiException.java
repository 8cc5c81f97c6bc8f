/*
 * A checked exception that carries an optional message and no other state.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.exception;

public class ApiException extends Exception {
  public ApiException() {}
  public ApiException(String message) {
    super(message);
  }
}
