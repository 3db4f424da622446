/*
 * Null checks that return the argument unchanged, so they can wrap an expression, and otherwise
 * throw NullPointerException.
 */
package com.lannorix.tcmmgr.helpers.luban;

import androidx.annotation.Nullable;

public final class Preconditions {

  public static <T> T requireNonNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * String.valueOf turns a null message into the text null rather than failing.
   */
  public static <T> T requireNonNull(T reference, @Nullable Object errorMessage) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(errorMessage));
    }
    return reference;
  }
}
