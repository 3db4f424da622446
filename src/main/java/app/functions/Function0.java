package app.functions;

/**
 * A function that takes 0 arguments.
 */

public interface Function0<R> extends kotlin.Function<R> {

  /**
   * The only abstract method, so a no-argument Java lambda fits here.
   */
  R invoke();

}
