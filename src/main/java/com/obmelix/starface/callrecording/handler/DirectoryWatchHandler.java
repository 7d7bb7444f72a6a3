package com.obmelix.starface.callrecording.handler;

/**
 * Is told about new files in a watched directory.
 */
public interface DirectoryWatchHandler {

    /**
     * @param recordFileName the path of the new file: the watched directory as registered, followed
     *                       by the file name
     */
    void onFileCreated(String recordFileName);
}
