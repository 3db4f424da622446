package app.functions;

/**
 * A function that takes 1 argument.
 */

public interface Function1<P1, R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a one-parameter Java lambda fits here.
   */
  R invoke(P1 param1);

}
