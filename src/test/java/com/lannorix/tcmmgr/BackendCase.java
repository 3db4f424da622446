package com.lannorix.tcmmgr;

import org.junit.After;

/** A test of the app against the stand-in: the answers still under way reach their screens before the next test. */
public abstract class BackendCase {
    /** One arriving after the test would hit the next one. */
    @After
    public void settle() {
        TestBackend.settle();
    }
}
