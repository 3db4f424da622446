package com.lannorix.update;

public interface Downloader {

    void start();

    void pause();

    void cancel();

    void updateProgress(int progress);
}
