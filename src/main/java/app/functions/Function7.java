package app.functions;

/**
 * A function that takes 7 arguments.
 */

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a seven-parameter Java lambda fits.
   */
  R invoke(P1 param1, P2 param2, P3 param3, P4 param4, P5 param5, P6 param6, P7 param7);

}
