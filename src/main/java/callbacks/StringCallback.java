/*
 * Callback interface that hands a single String result to onResult.
 */
package callbacks;

public interface StringCallback {
    public void onResult(String result);
}
