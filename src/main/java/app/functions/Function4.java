package app.functions;

/**
 * A function that takes 4 arguments.
 */

public interface Function4<P1, P2, P3, P4, R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a four-parameter Java lambda fits.
   */
  R invoke(P1 param1, P2 param2, P3 param3, P4 param4);

}
