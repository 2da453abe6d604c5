/*
 * Single-method callback through which finished work reports its Result.
 */
package callback;

public interface Callback {
    void onComplete(Result result);
}
