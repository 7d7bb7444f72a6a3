/*
 * Session-scoped JSF bean that gives pages access to the backend. Each call to a provider or
 * persistor getter builds a new default instance. Queue and agent lookups are delegated to the
 * shared BackendManager singleton, so every session sees the same lists.
 */
package com.obmelix.starface.callboard.backend;

import com.obmelix.starface.callboard.backend.logicalModel.Queue;
import com.obmelix.starface.gmw.liveview.gmw.Agent;

import java.io.Serializable;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

@ManagedBean(name = "BackendAccessor")
@SessionScoped
public class BackendAccessor implements Serializable {

    public ConfigurationProvider getConfigurationProvider() {
        return new DefaultConfigurationProvider();
    }

    /**
     * Static, unlike the other getters, so it can be called without a bean instance; each call
     * still creates a new DefaultPersistor.
     */
    public static PersistenceAccessor getPersistenceAccessor() {
        return new DefaultPersistor();
    }

    public List<Queue> getQueues() {
        return BackendManager.getInstance().getQueues();
    }

    public List<Agent> getAgents() {
        return BackendManager.getInstance().getAgents();
    }

    public Queue getQueueForKey(String key) {
        return BackendManager.getInstance().getQueueForKey(key);
    }
}
