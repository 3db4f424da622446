// Stand-in for HawkUtils (com.orhanobut.hawk, Hawk 2.0.1), named m_2 as the tree's Hawk copy calls it.
// The published Hawk AAR needs Conceal's native library, which can't load on the JVM.
package com.orhanobut.hawk;

final class m_2 {

  private m_2() {
    // no instance
  }

  /**
   * checkNull: throws NullPointerException naming the argument when it is null.
   */
  static void a(String message, Object value) {
    if (value == null) {
      throw new NullPointerException(message + " should not be null");
    }
  }
}
