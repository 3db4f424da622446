package com.lannorix.tcmmgr.helpers.luban;

import java.io.File;

/**
 * Callbacks for one compression job: it starts, then ends with either the compressed file or the
 * thrown error.
 */
public interface CompressionListener {

    /** Fired when the compression is started, override to handle in your own code */
    void onStart();

    /**
     * Fired when a compression returns successfully, override to handle in your own code
     *
     * @param file the file after compression
     */
    void onSuccess(File file);

    /**
     * Fired when a compression fails to complete, override to handle in your own code
     *
     * @param e the throwable which throws in the execution of compression
     */
    void onError(Throwable e);
}
