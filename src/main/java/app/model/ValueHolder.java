/*
 * Mutable holder for an integer count and a float ratio, both zero until set.
 */
package app.model;

public class ValueHolder {

    /** 数值 */
    private int count;
    private float ratio;

    public int getCount() {
        return count;
    }

    public float getRatio() {
        return ratio;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
