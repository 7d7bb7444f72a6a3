/*
 * Turns java.nio watch events into handler calls for newly created files with one extension.
 * registerDirectory lazily creates a single WatchService and maps each WatchKey back to the
 * directory text it was given. startListening runs a daemon thread that blocks on that service and
 * calls the handlers. stopListening closes the service, which ends the thread, and forgets every
 * registration, so directories must be registered again before the next start.
 */
package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.callrecording.handler.DirectoryWatchHandler;

import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the registered directories (java.nio WatchService) on a thread of its own and reports each
 * new file with the given extension, as registered directory followed by file name. A file moved
 * into the directory counts as new.
 */
public class DirectoryWatchServiceBean implements DirectoryWatchService {

    private final LogBean log;
    private final String fileExtension;
    /**
     * Copy-on-write, so handlers can be added or removed while the watch thread iterates over
     * them.
     */
    private final List<DirectoryWatchHandler> handlers = new CopyOnWriteArrayList<>();
    private final Map<WatchKey, String> directories = new ConcurrentHashMap<>();
    private WatchService watchService;
    private Thread thread;
    private volatile boolean listening;

    public DirectoryWatchServiceBean(LogBean log, String fileExtension) {
        this.log = log;
        this.fileExtension = fileExtension;
    }

    @Override
    public void addDirectoryWatchHandler(DirectoryWatchHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void removeDirectoryWatchHandler(DirectoryWatchHandler handler) {
        handlers.remove(handler);
    }

    @Override
    public synchronized void registerDirectory(String directory) throws IOException {
        if (watchService == null) {
            watchService = FileSystems.getDefault().newWatchService();
        }
        Path path = Paths.get(directory);
        // Only ENTRY_CREATE is requested, and the key maps back to the directory string exactly as
        // passed. A directory given without a trailing "/" is therefore joined to file names with
        // no separator.
        directories.put(path.register(watchService, StandardWatchEventKinds.ENTRY_CREATE), directory);
    }

    @Override
    public synchronized void startListening() {
        // Without a prior registerDirectory there is no service, and the call does nothing; a
        // second call while already listening is ignored.
        if (listening || watchService == null) {
            return;
        }
        listening = true;
        // The thread keeps its own reference, so stopListening nulling the field does not touch
        // it. Closing the service ends the blocked take with ClosedWatchServiceException.
        WatchService service = watchService;
        thread = new Thread(() -> listen(service), "DirectoryWatchService");
        thread.setDaemon(true);
        thread.start();
    }

    private void listen(WatchService service) {
        try {
            while (listening) {
                WatchKey key = service.take();
                String directory = directories.get(key);
                for (WatchEvent<?> event : key.pollEvents()) {
                    if (event.kind() != StandardWatchEventKinds.ENTRY_CREATE) {
                        continue;
                    }
                    String name = event.context().toString();
                    if (name.endsWith("." + fileExtension)) {
                        for (DirectoryWatchHandler handler : handlers) {
                            try {
                                // A handler's RuntimeException is logged, and the remaining
                                // handlers still run, so one failing handler does not end the
                                // thread.
                                handler.onFileCreated(directory + name);
                            } catch (RuntimeException e) {
                                log.error("Handling of new file " + directory + name + " failed", e);
                            }
                        }
                    }
                }
                // Resetting re-arms the key; without it the directory would deliver no further
                // events.
                key.reset();
            }
        } catch (InterruptedException | ClosedWatchServiceException e) {
            // stopped
        }
    }

    @Override
    public synchronized void stopListening() {
        listening = false;
        if (watchService != null) {
            try {
                watchService.close();
            } catch (IOException e) {
                log.warn("Could not close the watch service", e);
            }
            watchService = null;
        }
        directories.clear();
    }

    @Override
    public boolean isListening() {
        return listening;
    }
}
