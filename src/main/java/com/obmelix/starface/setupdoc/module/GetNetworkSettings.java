/*
 * Gathers the network and mail configuration into one NetworkSettings object. It holds the
 * hostname, interfaces, NAT state, external address, gateway, first two DNS servers, proxy
 * settings and SMTP settings. Network data comes from a form loaded from the system, and mail data
 * comes from the mail component. Password values are reduced to a flag that says whether one is
 * set.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.MailServerSettings;
import com.obmelix.starface.setupdoc.model.NetworkInterface;
import com.obmelix.starface.setupdoc.model.NetworkSettings;
import com.obmelix.starface.setupdoc.model.ProxySettings;

import de.starface.core.component.utils.MailComponent;
import de.vertico.starface.config.server.forms.NetworkDataForm;
import de.vertico.starface.config.server.forms.NetworkInterfaceForm;
import de.vertico.starface.helpers.network.NetworkConfigurationComponent;
import de.vertico.starface.helpers.network.ProxyConfigurationBean;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Function
public class GetNetworkSettings implements IBaseExecutable {

    @OutputVar
    public Object networkSettings;

    @Override
    public void execute(IRuntimeEnvironment context) throws Exception {
        NetworkConfigurationComponent networkConfigurationComponent = context.provider().fetch(NetworkConfigurationComponent.class);
        NetworkDataForm form = networkConfigurationComponent.loadNetworkDataFromSystem();

        // Every part is built while the constructor arguments are evaluated, left to right. If any
        // of them throws, networkSettings keeps whatever value it had before this run.
        networkSettings = new NetworkSettings(
                form.getHostname(),
                convertInterfaces(form.getInterfaces()),
                form.isNatActive(),
                form.getExtIp(),
                form.getGateway(),
                form.getDnsServer(0),
                form.getDnsServer(1),
                convertProxySettings(form.getProxyConfiguration()),
                fetchMailServerSettings(context)
        );
    }

    /**
     * The interfaces are collected into a HashSet, so the result has no defined order.
     */
    private Set<NetworkInterface> convertInterfaces(List<NetworkInterfaceForm> interfaceForms) {
        Set<NetworkInterface> interfaces = new HashSet<>();
        for (NetworkInterfaceForm form : interfaceForms) {
            interfaces.add(new NetworkInterface(form.getDhcp(), form.getIp(), form.getMask()));
        }
        return interfaces;
    }

    /**
     * Only whether a proxy password exists is passed on, never the password itself. Both null and
     * "" give false.
     */
    private ProxySettings convertProxySettings(ProxyConfigurationBean bean) {
        boolean passwdSet = bean.getPassword() != null && !bean.getPassword().isEmpty();
        return new ProxySettings(
            bean.isHttpProxyEnabled(),
            bean.isHttpsProxyEnabled(),
            bean.getAddress(),
            Integer.valueOf(bean.getPort()),
            bean.isAuthEnabled(),
            bean.getUsername(),
            bean.getPassword() != null && !bean.getPassword().isEmpty()
        );
    }

    /**
     * SMTP settings are handled the same way: the password becomes a set or not-set flag, and the
     * other fields are copied as the mail component returns them, including the POP3 host used for
     * SMTP after POP.
     */
    private MailServerSettings fetchMailServerSettings(IRuntimeEnvironment context) {
        MailComponent mailComponent = context.provider().fetch(MailComponent.class);
        return new MailServerSettings(
            mailComponent.useExternSMTPServer(),
            mailComponent.getSenderEmailAddress(),
            mailComponent.isMailBrandingFlagEnabled(),
            mailComponent.getSMTPHost(),
            mailComponent.getSMTPUsername(),
            mailComponent.getSMTPPassword() != null && !mailComponent.getSMTPPassword().isEmpty(),
            mailComponent.getUseTLS(),
            mailComponent.getSMTPAuth(),
            mailComponent.getSMTPafterPOP(),
            mailComponent.getPOP3Host()
        );
    }

}
