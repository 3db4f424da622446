/*
 * Receives list change notices either as a range, given by the first index and a count, or as a
 * single position.
 */
package app.listener;

public interface PositionListener {

    void onRangeChanged(int first, int count);

    void onPositionChanged(int position);
}
