/*
 * Converts between BackupQueue objects and their id strings for JSF components registered under
 * "backupGroupConverter". Both directions rebuild the candidate list from the backend's current
 * queues on every call and scan it in order, so nothing is cached between calls. Unmatched input
 * yields null rather than an error.
 */
package com.obmelix.starface.gmw.liveview.helper;

import com.obmelix.starface.callboard.backend.BackendManager;
import com.obmelix.starface.gmw.liveview.gmw.BackupQueue;
import com.obmelix.starface.gmw.liveview.gmw.Group;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;
import javax.faces.convert.FacesConverter;

import org.apache.commons.lang.StringUtils;

@ManagedBean
@FacesConverter(value = "backupGroupConverter")
@RequestScoped
public class BackupQueueConverter implements Converter {

    /**
     * A blank or null key returns null before the backend is queried.
     */
    public Object getAsObject(FacesContext facesContext, UIComponent uiComponent, String key) {
        if (StringUtils.isBlank(key)) {
            return null;
        }

        return getBackupGroups().stream()
                .filter(backupQueue -> backupQueue.getId().equals(key))
                .findFirst()
                .orElse(null);
    }

    public String getAsString(FacesContext facesContext, UIComponent uiComponent, Object o) {
        return getBackupGroups().stream()
                .filter(backupQueue -> backupQueue.equals(o))
                .map(BackupQueue::getId)
                .findFirst()
                .orElse(null);
    }
    
    /**
     * Each backend queue becomes a Group that is expanded into five BackupQueue entries with
     * values 0, 5, 10, 15 and 20, so 3 queues give 15 candidates.
     */
    private List<BackupQueue> getBackupGroups() {
        return BackendManager.getInstance().getQueues().stream()
                .map(queue -> new Group(queue.getName(), queue.getKey()))
                .map(group -> Arrays.asList(
                        new BackupQueue(group, 0),
                        new BackupQueue(group, 5),
                        new BackupQueue(group, 10),
                        new BackupQueue(group, 15),
                        new BackupQueue(group, 20)))
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }
}
