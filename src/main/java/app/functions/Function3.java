package app.functions;

/**
 * A function that takes 3 arguments.
 */

public interface Function3<P1, P2, P3, R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a three-parameter Java lambda fits.
   */
  R invoke(P1 param1, P2 param2, P3 param3);

}
