package app.functions;

/**
 * A function that takes 2 arguments.
 */

public interface Function2<P1, P2, R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a two-parameter Java lambda fits here.
   */
  R invoke(P1 param1, P2 param2);

}
