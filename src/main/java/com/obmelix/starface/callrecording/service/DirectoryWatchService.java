package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.callrecording.handler.DirectoryWatchHandler;

import java.io.IOException;

/**
 * Watches directories for new files and tells its handlers.
 */
public interface DirectoryWatchService {

    void addDirectoryWatchHandler(DirectoryWatchHandler handler);

    void removeDirectoryWatchHandler(DirectoryWatchHandler handler);

    /**
     * @param directory a directory path ending with "/"
     */
    void registerDirectory(String directory) throws IOException;

    void startListening();

    void stopListening();

    boolean isListening();
}
