package com.lannorix.update;

public interface StatusListener {
    void onStatusChanged(int dialogType);

}
