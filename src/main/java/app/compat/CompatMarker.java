/*
 * Holds an empty initialize method marked with Kotlin's SinceKotlin annotation; calling it does
 * nothing.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class CompatMarker {

  @SinceKotlin(version = "1.6")
  public static void initialize() {
    // intentionally empty
  }
}
