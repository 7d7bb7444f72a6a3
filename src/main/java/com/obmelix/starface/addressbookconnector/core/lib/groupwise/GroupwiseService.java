/*
 * Builds JAX-WS proxies for two SOAP ports, a main GroupWise port and an events port, from a WSDL
 * description. A static initializer parses the built-in default WSDL URL once. If parsing fails,
 * it keeps the resulting WebServiceException instead of throwing it, so the class still loads.
 * Constructors without a URL argument fetch the default through __getWsdlLocation and can fail
 * only there, while constructors given a URL never touch it. Each getter passes the port's QName
 * and interface type to Service.getPort, optionally with features.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GroupwiseService", 
                  wsdlLocation = "file:/home/user/IdeaProjects3/wsdl3/src/com/obmelix/starface/core/lib/groupwise.wsdl",
                  targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl") 
public class GroupwiseService extends Service {

    /**
     * Null when the default URL was malformed, in which case GROUPWISESERVICE_EXCEPTION is set
     * instead, so exactly one of the two is non-null.
     */
    private final static URL GROUPWISESERVICE_WSDL_LOCATION;
    private final static WebServiceException GROUPWISESERVICE_EXCEPTION;
    private final static QName GROUPWISESERVICE_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl", "GroupwiseService");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // Throwing here would stop the class from loading, so the error is caught and deferred
            // to the first constructor that needs the default location.
            url = new URL("file:/home/user/IdeaProjects3/wsdl3/src/com/obmelix/starface/core/lib/groupwise.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        GROUPWISESERVICE_WSDL_LOCATION = url;
        GROUPWISESERVICE_EXCEPTION = e;
    }

    public GroupwiseService() {
        // The argument is evaluated before the superclass constructor runs, so a stored URL error
        // surfaces here as a WebServiceException.
        super(__getWsdlLocation(), GROUPWISESERVICE_QNAME);
    }

    public GroupwiseService(WebServiceFeature... features) {
        super(__getWsdlLocation(), GROUPWISESERVICE_QNAME, features);
    }

    public GroupwiseService(URL wsdlLocation) {
        super(wsdlLocation, GROUPWISESERVICE_QNAME);
    }

    public GroupwiseService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, GROUPWISESERVICE_QNAME, features);
    }

    /**
     * Replaces both the WSDL location and the service name, whereas every other constructor uses
     * GROUPWISESERVICE_QNAME.
     */
    public GroupwiseService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GroupwiseService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns GroupWisePortType
     */
    @WebEndpoint(name = "GroupwiseSOAPPort")
    public GroupWisePortType getGroupwiseSOAPPort() {
        // The local part must name a port in the loaded WSDL, or Service.getPort throws
        // WebServiceException instead of returning a proxy.
        return super.getPort(new QName("http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl", "GroupwiseSOAPPort"), GroupWisePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GroupWisePortType
     */
    @WebEndpoint(name = "GroupwiseSOAPPort")
    public GroupWisePortType getGroupwiseSOAPPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl", "GroupwiseSOAPPort"), GroupWisePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns GroupWiseEventsPortType
     */
    @WebEndpoint(name = "GroupwiseEventsSOAPPort")
    public GroupWiseEventsPortType getGroupwiseEventsSOAPPort() {
        return super.getPort(new QName("http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl", "GroupwiseEventsSOAPPort"), GroupWiseEventsPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GroupWiseEventsPortType
     */
    @WebEndpoint(name = "GroupwiseEventsSOAPPort")
    public GroupWiseEventsPortType getGroupwiseEventsSOAPPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl", "GroupwiseEventsSOAPPort"), GroupWiseEventsPortType.class, features);
    }

    // Rethrows the error from building the default WSDL URL, if there was one
    private static URL __getWsdlLocation() {
        if (GROUPWISESERVICE_EXCEPTION != null) {
            throw GROUPWISESERVICE_EXCEPTION;
        }
        return GROUPWISESERVICE_WSDL_LOCATION;
    }

}
