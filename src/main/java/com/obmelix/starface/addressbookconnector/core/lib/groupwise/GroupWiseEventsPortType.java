/*
 * Declares the JAX-WS service interface for the GroupWise persistent event queue operations, which
 * a runtime-generated proxy turns into SOAP calls. Each method is a wrapped operation: its
 * parameters become child elements of the request wrapper element named in @RequestWrapper, and
 * the reply is read from the @ResponseWrapper element. Methods with @WebResult return the reply's
 * status element directly. The two get operations return void and fill their OUT Holder arguments
 * with the events payload and the status, so callers must pass non-null Holders and read the
 * results from them after the call. A key string names the queue each call targets.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * 
 * Requests for controlling persistent GroupWise events.
 * 
 * 
 */
@WebService(name = "GroupWiseEventsPortType", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl")
@XmlSeeAlso({
    // Listing the JAXB ObjectFactory here adds the classes and element declarations the factory
    // references to the JAXB context built for this interface. That lets types reachable only
    // through the factory, rather than through these method signatures, be marshalled and
    // unmarshalled. Removing it could leave such elements unknown to the context when a reply is
    // read.
    ObjectFactory.class
})
public interface GroupWiseEventsPortType {


    /**
     * Unregister a persistent event queue.
     * @param key
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeEventConfigurationRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @RequestWrapper(localName = "removeEventConfigurationRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveEventConfigurationRequest")
    @ResponseWrapper(localName = "removeEventConfigurationResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveEventConfigurationResponse")
    public Status removeEventConfigurationRequest(
        @WebParam(name = "key", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        String key);

    /**
     * Unregister all or selected persistent event queues.
     * @param all
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "cleanEventConfigurationRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @RequestWrapper(localName = "cleanEventConfigurationRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.CleanEventConfigurationRequest")
    @ResponseWrapper(localName = "cleanEventConfigurationResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.CleanEventConfigurationResponse")
    public Status cleanEventConfigurationRequest(
        @WebParam(name = "all", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        boolean all);

    /**
     * Create or update a persistent event queue on the server.
     * @param events
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "configureEventsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @RequestWrapper(localName = "configureEventsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.ConfigureEventsRequest")
    @ResponseWrapper(localName = "configureEventsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.ConfigureEventsResponse")
    public Status configureEventsRequest(
        @WebParam(name = "events", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        Events events);

    /**
     * Get a persistent event queue from the server based on a unique name (key).
     * @param key
     * @param events
     * @param status
     */
    @WebMethod(action = "getEventConfigurationRequest")
    @RequestWrapper(localName = "getEventConfigurationRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.GetEventConfigurationRequest")
    @ResponseWrapper(localName = "getEventConfigurationResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.GetEventConfigurationResponse")
    public void getEventConfigurationRequest(
        @WebParam(name = "key", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        String key,
        @WebParam(name = "events", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", mode = WebParam.Mode.OUT)
        Holder<EventsList> events,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * Remove persistent events from the queue with the unique name (key) whose timestamp lies between the from and until values.
     * @param key
     * @param from
     * @param until
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeEventsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
    @RequestWrapper(localName = "removeEventsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveEventsRequest")
    @ResponseWrapper(localName = "removeEventsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveEventsResponse")
    public Status removeEventsRequest(
        @WebParam(name = "key", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        String key,
        @WebParam(name = "from", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        XMLGregorianCalendar from,
        @WebParam(name = "until", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        XMLGregorianCalendar until);

    /**
     * Get persistent events from the queue with the unique name (key) whose timestamp lies between the from and until values.
     * @param key
     * @param from
     * @param until
     * @param uid
     * @param count
     * @param remove
     * @param notify
     * @param view
     * @param events
     * @param status
     */
    @WebMethod(action = "getEventsRequest")
    @RequestWrapper(localName = "getEventsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.GetEventsRequest")
    @ResponseWrapper(localName = "getEventsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", className = "com.obmelix.starface.addressbookconnector.core.lib.GetEventsResponse")
    public void getEventsRequest(
        @WebParam(name = "key", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        String key,
        @WebParam(name = "from", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        XMLGregorianCalendar from,
        @WebParam(name = "until", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        XMLGregorianCalendar until,
        @WebParam(name = "uid", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        Long uid,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        int count,
        @WebParam(name = "remove", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        boolean remove,
        @WebParam(name = "notify", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        boolean notify,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events")
        String view,
        @WebParam(name = "events", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", mode = WebParam.Mode.OUT)
        Holder<EventList> events,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/events", mode = WebParam.Mode.OUT)
        Holder<Status> status);

}
