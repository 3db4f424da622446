/*
 * Immutable value carried through the Observable of RxActivityResult; target can be a different
 * instance than the one that started the request, when that Activity was recreated before the
 * answer came.
 */
package com.lannorix.tcmmgr.helpers.rxresult;

import android.content.Intent;

/**
 * The answer to one startIntent call: the screen that asked (live instance), the result code and
 * the returned data (may be null).
 */
public class ActivityResult<T> {
    private final T target;
    private final int resultCode;
    private final Intent data;

    /**
     * Package-private, so only RxActivityResult creates results.
     */
    ActivityResult(T target, int resultCode, Intent data) {
        this.target = target;
        this.resultCode = resultCode;
        this.data = data;
    }

    public T getTarget() {
        return target;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }
}
