/*
 * Declares the client-side JAX-WS contract for a remote SOAP service: each method is one SOAP
 * operation, chosen by its action name and sent under the methods namespace. Most operations use
 * the default wrapped style. The request and response wrapper classes carry the parameters, and
 * results come back either as a returned Status or through Holder parameters marked OUT or INOUT.
 * The attachment download is the one BARE operation, which passes whole request and response
 * objects instead. Values flow between calls: loginRequest hands back a session string, and the
 * integer cursor from createCursorRequest is what positionCursorRequest, readCursorRequest and
 * destroyCursorRequest take.
 */
package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import java.math.BigDecimal;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace form the port type name that JAX-WS matches against the service
 * description when a proxy is created, so changing either stops the proxy from binding. For every
 * OUT parameter the caller passes a Holder that is not null; the runtime fills its value from the
 * reply once the call returns. INOUT holders are sent with their current value, then overwritten
 * by the reply. Two parameters may share an element name, as with the items input and output of
 * getItemsRequest, because one is read from the request wrapper and the other from the response
 * wrapper.
 */
@WebService(name = "GroupWisePortType", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/groupwise.wsdl")
@XmlSeeAlso({
    // Adds ObjectFactory to the JAXB context that JAX-WS builds for this interface. Types that
    // appear only through its factory methods, and not in any method signature, can then still be
    // marshalled and unmarshalled. If it were removed, such types would be missing from the
    // context, and they would fail whenever they turned up in a message.
    ObjectFactory.class
})
public interface GroupWisePortType {


    /**
     * 
     * @param comment
     * @param items
     * @param acceptLevel
     * @param container
     * @param alarm
     * @param recurrenceAllInstances
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "acceptRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "acceptRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AcceptRequest")
    @ResponseWrapper(localName = "acceptResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AcceptResponse")
    public Status acceptRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "comment", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String comment,
        @WebParam(name = "acceptLevel", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        AcceptLevel acceptLevel,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances,
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "alarm", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Alarm alarm);

    /**
     * 
     * @param status
     * @param name
     * @param id
     * @param description
     * @param container
     * @param sequence
     */
    @WebMethod(action = "acceptShareRequest")
    @RequestWrapper(localName = "acceptShareRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AcceptShareRequest")
    @ResponseWrapper(localName = "acceptShareResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AcceptShareResponse")
    public void acceptShareRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> id,
        @WebParam(name = "name", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String name,
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "description", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types")
        String description,
        @WebParam(name = "sequence", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types")
        Integer sequence,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param container
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "addItemRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "addItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddItemRequest")
    @ResponseWrapper(localName = "addItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddItemResponse")
    public Status addItemRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param container
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "addItemsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "addItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddItemsRequest")
    @ResponseWrapper(localName = "addItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddItemsResponse")
    public Status addItemsRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param container
     * @param members
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "addMembersRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "addMembersRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddMembersRequest")
    @ResponseWrapper(localName = "addMembersResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.AddMembersResponse")
    public Status addMembersRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "members", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        GroupMemberList members);

    /**
     * 
     * @param status
     * @param items
     * @param path
     */
    @WebMethod(action = "archiveRequest")
    @RequestWrapper(localName = "archiveRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ArchiveRequest")
    @ResponseWrapper(localName = "archiveResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ArchiveResponse")
    public void archiveRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "path", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> path,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param freeBusySessionId
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "closeFreeBusySessionRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "closeFreeBusySessionRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CloseFreeBusySessionRequest")
    @ResponseWrapper(localName = "closeFreeBusySessionResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CloseFreeBusySessionResponse")
    public Status closeFreeBusySessionRequest(
        @WebParam(name = "freeBusySessionId", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int freeBusySessionId);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "completeRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "completeRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CompleteRequest")
    @ResponseWrapper(localName = "completeResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CompleteResponse")
    public Status completeRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param status
     * @param container
     * @param view
     * @param filter
     * @param cursor
     */
    @WebMethod(action = "createCursorRequest")
    @RequestWrapper(localName = "createCursorRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateCursorRequest")
    @ResponseWrapper(localName = "createCursorResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateCursorResponse")
    public void createCursorRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "filter", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Filter filter,
        @WebParam(name = "cursor", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Integer> cursor,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     * @param notification
     */
    @WebMethod(action = "createItemRequest")
    @RequestWrapper(localName = "createItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateItemRequest")
    @ResponseWrapper(localName = "createItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateItemResponse")
    public void createItemRequest(
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Item item,
        @WebParam(name = "notification", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        SharedFolderNotification notification,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     */
    @WebMethod(action = "createItemsRequest")
    @RequestWrapper(localName = "createItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateItemsRequest")
    @ResponseWrapper(localName = "createItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateItemsResponse")
    public void createItemsRequest(
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        List<Item> item,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param entry
     */
    @WebMethod(action = "createJunkEntryRequest")
    @RequestWrapper(localName = "createJunkEntryRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateJunkEntryRequest")
    @ResponseWrapper(localName = "createJunkEntryResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateJunkEntryResponse")
    public void createJunkEntryRequest(
        @WebParam(name = "entry", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        JunkEntry entry,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param entry
     */
    @WebMethod(action = "createNotifyRequest")
    @RequestWrapper(localName = "createNotifyRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateNotifyRequest")
    @ResponseWrapper(localName = "createNotifyResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateNotifyResponse")
    public void createNotifyRequest(
        @WebParam(name = "entry", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        NotifyEntry entry,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param entry
     */
    @WebMethod(action = "createProxyAccessRequest")
    @RequestWrapper(localName = "createProxyAccessRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateProxyAccessRequest")
    @ResponseWrapper(localName = "createProxyAccessResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateProxyAccessResponse")
    public void createProxyAccessRequest(
        @WebParam(name = "entry", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        AccessRightEntry entry,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param signature
     */
    @WebMethod(action = "createSignatureRequest")
    @RequestWrapper(localName = "createSignatureRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateSignatureRequest")
    @ResponseWrapper(localName = "createSignatureResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.CreateSignatureResponse")
    public void createSignatureRequest(
        @WebParam(name = "signature", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Signature signature,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param items
     * @param comment
     * @param recurrenceAllInstances
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "declineRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "declineRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DeclineRequest")
    @ResponseWrapper(localName = "declineResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DeclineResponse")
    public Status declineRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "comment", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String comment,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances);

    /**
     * 
     * @param status
     * @param id
     * @param attachments
     * @param commentToOrganizer
     * @param recurrenceAllInstances
     * @param commentToDelegatee
     * @param ids
     * @param link
     * @param distribution
     */
    @WebMethod(action = "delegateRequest")
    @RequestWrapper(localName = "delegateRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DelegateRequest")
    @ResponseWrapper(localName = "delegateResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DelegateResponse")
    public void delegateRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "commentToOrganizer", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String commentToOrganizer,
        @WebParam(name = "commentToDelegatee", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String commentToDelegatee,
        @WebParam(name = "distribution", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Distribution distribution,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances,
        @WebParam(name = "attachments", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        AttachmentInfo attachments,
        @WebParam(name = "link", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        LinkInfo link,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> ids,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param container
     * @param cursor
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "destroyCursorRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "destroyCursorRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DestroyCursorRequest")
    @ResponseWrapper(localName = "destroyCursorResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.DestroyCursorResponse")
    public Status destroyCursorRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "cursor", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int cursor);

    /**
     * 
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "executeRuleRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "executeRuleRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ExecuteRuleRequest")
    @ResponseWrapper(localName = "executeRuleResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ExecuteRuleResponse")
    public Status executeRuleRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param status
     * @param id
     * @param embed
     * @param item
     * @param view
     */
    @WebMethod(action = "forwardRequest")
    @RequestWrapper(localName = "forwardRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ForwardRequest")
    @ResponseWrapper(localName = "forwardResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ForwardResponse")
    public void forwardRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "embed", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean embed,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Item> item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param accounts
     */
    @WebMethod(action = "getAccountListRequest")
    @RequestWrapper(localName = "getAccountListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetAccountListRequest")
    @ResponseWrapper(localName = "getAccountListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetAccountListResponse")
    public void getAccountListRequest(
        @WebParam(name = "accounts", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<ItemList> accounts,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param name
     * @param view
     * @param books
     */
    @WebMethod(action = "getAddressBookListRequest")
    @RequestWrapper(localName = "getAddressBookListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetAddressBookListRequest")
    @ResponseWrapper(localName = "getAddressBookListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetAddressBookListResponse")
    public void getAddressBookListRequest(
        @WebParam(name = "name", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String name,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "books", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<AddressBookList> books,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param container
     * @param items
     * @param path
     * @param view
     * @param filter
     * @param count
     * @param itemRefs
     */
    @WebMethod(action = "getArchiveItemsRequest")
    @RequestWrapper(localName = "getArchiveItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetArchiveItemsRequest")
    @ResponseWrapper(localName = "getArchiveItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetArchiveItemsResponse")
    public void getArchiveItemsRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "filter", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Filter filter,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList itemRefs,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int count,
        @WebParam(name = "path", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String path,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Items> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * Download the data for the attachment.
     * 
     * @param getAttachmentRequest
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.GetAttachmentResponse
     */
    @WebMethod(action = "getAttachmentRequestMessage")
    @WebResult(name = "getAttachmentResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", partName = "getAttachmentRes")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAttachmentResponse getAttachmentRequestMessage(
        @WebParam(partName = "getAttachmentReq", name = "getAttachmentRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        GetAttachmentRequest getAttachmentRequest);

    /**
     * 
     * @param status
     * @param categories
     */
    @WebMethod(action = "getCategoryListRequest")
    @RequestWrapper(localName = "getCategoryListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetCategoryListRequest")
    @ResponseWrapper(localName = "getCategoryListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetCategoryListResponse")
    public void getCategoryListRequest(
        @WebParam(name = "categories", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<CategoryList> categories,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param filter
     * @param id
     */
    @WebMethod(action = "getContactHistoryFilterRequest")
    @RequestWrapper(localName = "getContactHistoryFilterRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetContactHistoryFilterRequest")
    @ResponseWrapper(localName = "getContactHistoryFilterResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetContactHistoryFilterResponse")
    public void getContactHistoryFilterRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "filter", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Filter> filter,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param library
     * @param customs
     */
    @WebMethod(action = "getCustomListRequest")
    @RequestWrapper(localName = "getCustomListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetCustomListRequest")
    @ResponseWrapper(localName = "getCustomListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetCustomListResponse")
    public void getCustomListRequest(
        @WebParam(name = "library", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String library,
        @WebParam(name = "customs", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<CustomList> customs,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param items
     * @param deltaInfo
     * @param view
     * @param container
     */
    @WebMethod(action = "getDeltasRequest")
    @RequestWrapper(localName = "getDeltasRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDeltasRequest")
    @ResponseWrapper(localName = "getDeltasResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDeltasResponse")
    public void getDeltasRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "deltaInfo", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<DeltaInfo> deltaInfo,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Items> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param container
     * @param deltaInfo
     */
    @WebMethod(action = "getDeltaInfoRequest")
    @RequestWrapper(localName = "getDeltaInfoRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDeltaInfoRequest")
    @ResponseWrapper(localName = "getDeltaInfoResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDeltaInfoResponse")
    public void getDeltaInfoRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "deltaInfo", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<DeltaInfo> deltaInfo,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param diskUsage
     */
    @WebMethod(action = "getDiskSpaceUsageRequest")
    @RequestWrapper(localName = "getDiskSpaceUsageRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDiskSpaceUsageRequest")
    @ResponseWrapper(localName = "getDiskSpaceUsageResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDiskSpaceUsageResponse")
    public void getDiskSpaceUsageRequest(
        @WebParam(name = "diskUsage", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<DiskSpaceUsage> diskUsage,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param library
     * @param items
     */
    @WebMethod(action = "getDocumentTypeListRequest")
    @RequestWrapper(localName = "getDocumentTypeListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDocumentTypeListRequest")
    @ResponseWrapper(localName = "getDocumentTypeListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetDocumentTypeListResponse")
    public void getDocumentTypeListRequest(
        @WebParam(name = "library", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String library,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<DocumentTypeList> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param types
     * @param view
     * @param source
     * @param folderType
     * @param folder
     */
    @WebMethod(action = "getFolderRequest")
    @RequestWrapper(localName = "getFolderRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFolderRequest")
    @ResponseWrapper(localName = "getFolderResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFolderResponse")
    public void getFolderRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "folderType", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        FolderType folderType,
        @WebParam(name = "types", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String types,
        @WebParam(name = "source", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String source,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "folder", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Folder> folder,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param imap
     * @param recurse
     * @param parent
     * @param folders
     * @param view
     * @param nntp
     */
    @WebMethod(action = "getFolderListRequest")
    @RequestWrapper(localName = "getFolderListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFolderListRequest")
    @ResponseWrapper(localName = "getFolderListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFolderListResponse")
    public void getFolderListRequest(
        @WebParam(name = "parent", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String parent,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "recurse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean recurse,
        @WebParam(name = "imap", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean imap,
        @WebParam(name = "nntp", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean nntp,
        @WebParam(name = "folders", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<FolderList> folders,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param view
     * @param freeBusyStats
     * @param freeBusyInfo
     * @param freeBusySessionId
     */
    @WebMethod(action = "getFreeBusyRequest")
    @RequestWrapper(localName = "getFreeBusyRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFreeBusyRequest")
    @ResponseWrapper(localName = "getFreeBusyResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetFreeBusyResponse")
    public void getFreeBusyRequest(
        @WebParam(name = "freeBusySessionId", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String freeBusySessionId,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "freeBusyStats", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<FreeBusyStats> freeBusyStats,
        @WebParam(name = "freeBusyInfo", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<FreeBusyInfoList> freeBusyInfo,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     * @param view
     */
    @WebMethod(action = "getItemRequest")
    @RequestWrapper(localName = "getItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetItemRequest")
    @ResponseWrapper(localName = "getItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetItemResponse")
    public void getItemRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Item> item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param sids
     * @param items
     * @param container
     * @param view
     * @param filter
     * @param count
     * @param itemRefs
     */
    @WebMethod(action = "getItemsRequest")
    @RequestWrapper(localName = "getItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetItemsRequest")
    @ResponseWrapper(localName = "getItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetItemsResponse")
    public void getItemsRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "filter", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Filter filter,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList itemRefs,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int count,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Items> items,
        @WebParam(name = "sids", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> sids,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param block
     * @param junk
     * @param status
     * @param trust
     * @param container
     */
    @WebMethod(action = "getJunkEntriesRequest")
    @RequestWrapper(localName = "getJunkEntriesRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetJunkEntriesRequest")
    @ResponseWrapper(localName = "getJunkEntriesResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetJunkEntriesResponse")
    public void getJunkEntriesRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        JunkHandlingListType container,
        @WebParam(name = "junk", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<JunkHandlingList> junk,
        @WebParam(name = "block", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<JunkHandlingList> block,
        @WebParam(name = "trust", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<JunkHandlingList> trust,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param settings
     */
    @WebMethod(action = "getJunkMailSettingsRequest")
    @RequestWrapper(localName = "getJunkMailSettingsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetJunkMailSettingsRequest")
    @ResponseWrapper(localName = "getJunkMailSettingsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetJunkMailSettingsResponse")
    public void getJunkMailSettingsRequest(
        @WebParam(name = "settings", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<SettingsList> settings,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param library
     * @param item
     * @param versionNumber
     * @param documentNumber
     */
    @WebMethod(action = "getLibraryItemRequest")
    @RequestWrapper(localName = "getLibraryItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetLibraryItemRequest")
    @ResponseWrapper(localName = "getLibraryItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetLibraryItemResponse")
    public void getLibraryItemRequest(
        @WebParam(name = "library", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String library,
        @WebParam(name = "documentNumber", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long documentNumber,
        @WebParam(name = "versionNumber", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String versionNumber,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Item> item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param libraries
     */
    @WebMethod(action = "getLibraryListRequest")
    @RequestWrapper(localName = "getLibraryListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetLibraryListRequest")
    @ResponseWrapper(localName = "getLibraryListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetLibraryListResponse")
    public void getLibraryListRequest(
        @WebParam(name = "libraries", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<LibraryList> libraries,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param domain
     * @param group
     * @param userid
     * @param postOffice
     */
    @WebMethod(action = "getMemberOfRequest")
    @RequestWrapper(localName = "getMemberOfRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetMemberOfRequest")
    @ResponseWrapper(localName = "getMemberOfResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetMemberOfResponse")
    public void getMemberOfRequest(
        @WebParam(name = "userid", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String userid,
        @WebParam(name = "postOffice", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String postOffice,
        @WebParam(name = "domain", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String domain,
        @WebParam(name = "group", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<Owner>> group,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param list
     */
    @WebMethod(action = "getNotifyListRequest")
    @RequestWrapper(localName = "getNotifyListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetNotifyListRequest")
    @ResponseWrapper(localName = "getNotifyListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetNotifyListResponse")
    public void getNotifyListRequest(
        @WebParam(name = "list", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<NotifyList> list,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param types
     * @param items
     * @param startDate
     * @param view
     * @param count
     * @param list
     * @param source
     */
    @WebMethod(action = "getQuickMessagesRequest")
    @RequestWrapper(localName = "getQuickMessagesRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetQuickMessagesRequest")
    @ResponseWrapper(localName = "getQuickMessagesResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetQuickMessagesResponse")
    public void getQuickMessagesRequest(
        @WebParam(name = "list", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        MessageList list,
        @WebParam(name = "startDate", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types", mode = WebParam.Mode.INOUT)
        Holder<XMLGregorianCalendar> startDate,
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "types", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String types,
        @WebParam(name = "source", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String source,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int count,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Items> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param accessRights
     */
    @WebMethod(action = "getProxyAccessListRequest")
    @RequestWrapper(localName = "getProxyAccessListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetProxyAccessListRequest")
    @ResponseWrapper(localName = "getProxyAccessListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetProxyAccessListResponse")
    public void getProxyAccessListRequest(
        @WebParam(name = "accessRights", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<AccessRightList> accessRights,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param proxies
     */
    @WebMethod(action = "getProxyListRequest")
    @RequestWrapper(localName = "getProxyListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetProxyListRequest")
    @ResponseWrapper(localName = "getProxyListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetProxyListResponse")
    public void getProxyListRequest(
        @WebParam(name = "proxies", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<ProxyList> proxies,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param rules
     */
    @WebMethod(action = "getRuleListRequest")
    @RequestWrapper(localName = "getRuleListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetRuleListRequest")
    @ResponseWrapper(localName = "getRuleListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetRuleListResponse")
    public void getRuleListRequest(
        @WebParam(name = "rules", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<RuleList> rules,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param reload
     * @param settings
     * @param id
     */
    @WebMethod(action = "getSettingsRequest")
    @RequestWrapper(localName = "getSettingsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetSettingsRequest")
    @ResponseWrapper(localName = "getSettingsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetSettingsResponse")
    public void getSettingsRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "reload", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean reload,
        @WebParam(name = "settings", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Settings> settings,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param global
     * @param signatures
     */
    @WebMethod(action = "getSignaturesRequest")
    @RequestWrapper(localName = "getSignaturesRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetSignaturesRequest")
    @ResponseWrapper(localName = "getSignaturesResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetSignaturesResponse")
    public void getSignaturesRequest(
        @WebParam(name = "global", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean global,
        @WebParam(name = "signatures", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Signatures> signatures,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param value
     * @param id
     * @param language
     */
    @WebMethod(action = "getStringRequest")
    @RequestWrapper(localName = "getStringRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetStringRequest")
    @ResponseWrapper(localName = "getStringResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetStringResponse")
    public void getStringRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        long id,
        @WebParam(name = "language", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String language,
        @WebParam(name = "value", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> value,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param backup
     * @param noop
     * @param status
     * @param retention
     * @param retentionModified
     * @param backupTime
     * @param retentionTime
     * @param retentionModifiedTime
     */
    @WebMethod(action = "getTimestampRequest")
    @RequestWrapper(localName = "getTimestampRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetTimestampRequest")
    @ResponseWrapper(localName = "getTimestampResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetTimestampResponse")
    public void getTimestampRequest(
        @WebParam(name = "backup", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean backup,
        @WebParam(name = "retention", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean retention,
        @WebParam(name = "noop", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean noop,
        @WebParam(name = "retentionModified", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean retentionModified,
        @WebParam(name = "backup", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<XMLGregorianCalendar> backupTime,
        @WebParam(name = "retention", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<XMLGregorianCalendar> retentionTime,
        @WebParam(name = "retentionModified", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<XMLGregorianCalendar> retentionModifiedTime,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param timezones
     */
    @WebMethod(action = "getTimezoneListRequest")
    @RequestWrapper(localName = "getTimezoneListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetTimezoneListRequest")
    @ResponseWrapper(localName = "getTimezoneListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetTimezoneListResponse")
    public void getTimezoneListRequest(
        @WebParam(name = "timezones", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<TimezoneList> timezones,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param types
     * @param startDate
     * @param status
     * @param source
     * @param sids
     */
    @WebMethod(action = "getUnreadRequest")
    @RequestWrapper(localName = "getUnreadRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetUnreadRequest")
    @ResponseWrapper(localName = "getUnreadResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetUnreadResponse")
    public void getUnreadRequest(
        @WebParam(name = "startDate", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types")
        XMLGregorianCalendar startDate,
        @WebParam(name = "types", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String types,
        @WebParam(name = "source", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String source,
        @WebParam(name = "sids", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> sids,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param noop
     * @param name
     * @param users
     * @param key
     */
    @WebMethod(action = "getUserListRequest")
    @RequestWrapper(localName = "getUserListRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetUserListRequest")
    @ResponseWrapper(localName = "getUserListResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.GetUserListResponse")
    public void getUserListRequest(
        @WebParam(name = "name", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String name,
        @WebParam(name = "key", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String key,
        @WebParam(name = "noop", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean noop,
        @WebParam(name = "users", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<UserList> users,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param serverUTCTime
     * @param entry
     * @param status
     * @param redirectToHost
     * @param userid
     * @param auth
     * @param gwVersion
     * @param system
     * @param language
     * @param session
     * @param userinfo
     * @param build
     * @param application
     * @param version
     */
    @WebMethod(action = "loginRequest")
    @RequestWrapper(localName = "loginRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.LoginRequest")
    @ResponseWrapper(localName = "loginResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.LoginResponse")
    public void loginRequest(
        @WebParam(name = "auth", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Authentication auth,
        @WebParam(name = "language", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String language,
        @WebParam(name = "version", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        BigDecimal version,
        @WebParam(name = "application", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String application,
        @WebParam(name = "userid", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean userid,
        @WebParam(name = "system", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean system,
        @WebParam(name = "session", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> session,
        @WebParam(name = "userinfo", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<UserInfo> userinfo,
        @WebParam(name = "entry", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<AccessRightEntry> entry,
        @WebParam(name = "gwVersion", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> gwVersion,
        @WebParam(name = "build", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<String> build,
        @WebParam(name = "redirectToHost", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<Host>> redirectToHost,
        @WebParam(name = "serverUTCTime", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<XMLGregorianCalendar> serverUTCTime,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "logoutRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "logoutRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.LogoutRequest")
    @ResponseWrapper(localName = "logoutResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.LogoutResponse")
    public Status logoutRequest();

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "markPrivateRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "markPrivateRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkPrivateRequest")
    @ResponseWrapper(localName = "markPrivateResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkPrivateResponse")
    public Status markPrivateRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "markReadRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "markReadRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkReadRequest")
    @ResponseWrapper(localName = "markReadResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkReadResponse")
    public Status markReadRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "markUnPrivateRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "markUnPrivateRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkUnPrivateRequest")
    @ResponseWrapper(localName = "markUnPrivateResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkUnPrivateResponse")
    public Status markUnPrivateRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "markUnReadRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "markUnReadRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkUnReadRequest")
    @ResponseWrapper(localName = "markUnReadResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MarkUnReadResponse")
    public Status markUnReadRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param status
     * @param id
     * @param updates
     * @param modified
     * @param notification
     * @param recurrenceAllInstances
     * @param ids
     */
    @WebMethod(action = "modifyItemRequest")
    @RequestWrapper(localName = "modifyItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyItemRequest")
    @ResponseWrapper(localName = "modifyItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyItemResponse")
    public void modifyItemRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "notification", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        SharedFolderNotification notification,
        @WebParam(name = "updates", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemChanges updates,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances,
        @WebParam(name = "modified", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types", mode = WebParam.Mode.OUT)
        Holder<XMLGregorianCalendar> modified,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> ids,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     * @param modified
     */
    @WebMethod(action = "modifyItemsRequest")
    @RequestWrapper(localName = "modifyItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyItemsRequest")
    @ResponseWrapper(localName = "modifyItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyItemsResponse")
    public void modifyItemsRequest(
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        List<ModifyItem> item,
        @WebParam(name = "modified", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/types", mode = WebParam.Mode.OUT)
        Holder<List<XMLGregorianCalendar>> modified,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param entry
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifyJunkEntryRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifyJunkEntryRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyJunkEntryRequest")
    @ResponseWrapper(localName = "modifyJunkEntryResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyJunkEntryResponse")
    public Status modifyJunkEntryRequest(
        @WebParam(name = "entry", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        JunkEntry entry);

    /**
     * 
     * @param settings
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifyJunkMailSettingsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifyJunkMailSettingsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyJunkMailSettingsRequest")
    @ResponseWrapper(localName = "modifyJunkMailSettingsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyJunkMailSettingsResponse")
    public Status modifyJunkMailSettingsRequest(
        @WebParam(name = "settings", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        SettingsList settings);

    /**
     * 
     * @param id
     * @param updates
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifyNotifyRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifyNotifyRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyNotifyRequest")
    @ResponseWrapper(localName = "modifyNotifyResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyNotifyResponse")
    public Status modifyNotifyRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "updates", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        NotifyEntryChanges updates);

    /**
     * 
     * @param oldPassword
     * @param newPassword
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifyPasswordRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifyPasswordRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyPasswordRequest")
    @ResponseWrapper(localName = "modifyPasswordResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyPasswordResponse")
    public Status modifyPasswordRequest(
        @WebParam(name = "old", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String oldPassword,
        @WebParam(name = "new", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String newPassword);

    /**
     * 
     * @param id
     * @param updates
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifyProxyAccessRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifyProxyAccessRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyProxyAccessRequest")
    @ResponseWrapper(localName = "modifyProxyAccessResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifyProxyAccessResponse")
    public Status modifyProxyAccessRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "updates", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        AccessRightChanges updates);

    /**
     * 
     * @param settings
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifySettingsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifySettingsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifySettingsRequest")
    @ResponseWrapper(localName = "modifySettingsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifySettingsResponse")
    public Status modifySettingsRequest(
        @WebParam(name = "settings", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        SettingsList settings);

    /**
     * 
     * @param updates
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "modifySignaturesRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "modifySignaturesRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifySignaturesRequest")
    @ResponseWrapper(localName = "modifySignaturesResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ModifySignaturesResponse")
    public Status modifySignaturesRequest(
        @WebParam(name = "updates", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Signatures updates);

    /**
     * 
     * @param status
     * @param container
     * @param id
     * @param from
     * @param under
     * @param before
     * @param after
     * @param recurrenceAllInstances
     */
    @WebMethod(action = "moveItemRequest")
    @RequestWrapper(localName = "moveItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MoveItemRequest")
    @ResponseWrapper(localName = "moveItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MoveItemResponse")
    public void moveItemRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> id,
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "from", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String from,
        @WebParam(name = "before", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String before,
        @WebParam(name = "after", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String after,
        @WebParam(name = "under", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String under,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     */
    @WebMethod(action = "moveItemsRequest")
    @RequestWrapper(localName = "moveItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MoveItemsRequest")
    @ResponseWrapper(localName = "moveItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.MoveItemsResponse")
    public void moveItemsRequest(
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        List<MoveItem> item,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param container
     * @param offset
     * @param seek
     * @param cursor
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "positionCursorRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "positionCursorRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PositionCursorRequest")
    @ResponseWrapper(localName = "positionCursorResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PositionCursorResponse")
    public Status positionCursorRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "cursor", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int cursor,
        @WebParam(name = "seek", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        CursorSeek seek,
        @WebParam(name = "offset", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int offset);

    /**
     * 
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "purgeDeletedItemsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "purgeDeletedItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PurgeDeletedItemsRequest")
    @ResponseWrapper(localName = "purgeDeletedItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PurgeDeletedItemsResponse")
    public Status purgeDeletedItemsRequest();

    /**
     * 
     * @param items
     * @param force
     * @param recurrenceAllInstances
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "purgeRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "purgeRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PurgeRequest")
    @ResponseWrapper(localName = "purgeResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.PurgeResponse")
    public Status purgeRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances,
        @WebParam(name = "force", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean force);

    /**
     * 
     * @param status
     * @param count
     * @param forward
     * @param container
     * @param cursor
     * @param items
     * @param position
     */
    @WebMethod(action = "readCursorRequest")
    @RequestWrapper(localName = "readCursorRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ReadCursorRequest")
    @ResponseWrapper(localName = "readCursorResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ReadCursorResponse")
    public void readCursorRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "cursor", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int cursor,
        @WebParam(name = "forward", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean forward,
        @WebParam(name = "position", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        CursorSeek position,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Integer count,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<ItemList> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param books
     * @param customs
     * @param doAsynchronous
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeCustomDefinitionRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeCustomDefinitionRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveCustomDefinitionRequest")
    @ResponseWrapper(localName = "removeCustomDefinitionResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveCustomDefinitionResponse")
    public Status removeCustomDefinitionRequest(
        @WebParam(name = "customs", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        CustomList customs,
        @WebParam(name = "books", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean books,
        @WebParam(name = "doAsynchronous", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        boolean doAsynchronous);

    /**
     * 
     * @param container
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeItemRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveItemRequest")
    @ResponseWrapper(localName = "removeItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveItemResponse")
    public Status removeItemRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param container
     * @param items
     * @param recurrenceAllInstances
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeItemsRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeItemsRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveItemsRequest")
    @ResponseWrapper(localName = "removeItemsResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveItemsResponse")
    public Status removeItemsRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "recurrenceAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long recurrenceAllInstances);

    /**
     * 
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeJunkEntryRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeJunkEntryRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveJunkEntryRequest")
    @ResponseWrapper(localName = "removeJunkEntryResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveJunkEntryResponse")
    public Status removeJunkEntryRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param container
     * @param members
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeMembersRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeMembersRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveMembersRequest")
    @ResponseWrapper(localName = "removeMembersResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveMembersResponse")
    public Status removeMembersRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "members", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        GroupMemberList members);

    /**
     * 
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeNotifyRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeNotifyRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveNotifyRequest")
    @ResponseWrapper(localName = "removeNotifyResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveNotifyResponse")
    public Status removeNotifyRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeProxyAccessRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeProxyAccessRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveProxyAccessRequest")
    @ResponseWrapper(localName = "removeProxyAccessResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveProxyAccessResponse")
    public Status removeProxyAccessRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param id
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeProxyUserRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeProxyUserRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveProxyUserRequest")
    @ResponseWrapper(localName = "removeProxyUserResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveProxyUserResponse")
    public Status removeProxyUserRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id);

    /**
     * 
     * @param all
     * @param id
     * @param global
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "removeSignatureRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "removeSignatureRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveSignatureRequest")
    @ResponseWrapper(localName = "removeSignatureResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RemoveSignatureResponse")
    public Status removeSignatureRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "all", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean all,
        @WebParam(name = "global", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean global);

    /**
     * 
     * @param status
     * @param id
     * @param item
     * @param view
     */
    @WebMethod(action = "replyRequest")
    @RequestWrapper(localName = "replyRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ReplyRequest")
    @ResponseWrapper(localName = "replyResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ReplyResponse")
    public void replyRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Item> item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param item
     * @param view
     */
    @WebMethod(action = "resendRequest")
    @RequestWrapper(localName = "resendRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ResendRequest")
    @ResponseWrapper(localName = "resendResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ResendResponse")
    public void resendRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Item> item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param recipients
     */
    @WebMethod(action = "resolveRequest")
    @RequestWrapper(localName = "resolveRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ResolveRequest")
    @ResponseWrapper(localName = "resolveResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.ResolveResponse")
    public void resolveRequest(
        @WebParam(name = "recipients", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<RecipientList> recipients,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param item
     * @param id
     */
    @WebMethod(action = "restoreItemRequest")
    @RequestWrapper(localName = "restoreItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RestoreItemRequest")
    @ResponseWrapper(localName = "restoreItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RestoreItemResponse")
    public void restoreItemRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> id,
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Item item,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param items
     * @param comment
     * @param retractType
     * @param retractingAllInstances
     * @param retractCausedByResend
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "retractRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "retractRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RetractRequest")
    @ResponseWrapper(localName = "retractResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.RetractResponse")
    public Status retractRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "comment", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String comment,
        @WebParam(name = "retractingAllInstances", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Long retractingAllInstances,
        @WebParam(name = "retractCausedByResend", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Boolean retractCausedByResend,
        @WebParam(name = "retractType", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        RetractType retractType);

    /**
     * 
     * @param status
     * @param item
     * @param id
     */
    @WebMethod(action = "sendItemRequest")
    @RequestWrapper(localName = "sendItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.SendItemRequest")
    @ResponseWrapper(localName = "sendItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.SendItemResponse")
    public void sendItemRequest(
        @WebParam(name = "item", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Item item,
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<List<String>> id,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param backup
     * @param retention
     * @param retentionModified
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "setTimestampRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "setTimestampRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.SetTimestampRequest")
    @ResponseWrapper(localName = "setTimestampResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.SetTimestampResponse")
    public Status setTimestampRequest(
        @WebParam(name = "backup", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        XMLGregorianCalendar backup,
        @WebParam(name = "retention", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        XMLGregorianCalendar retention,
        @WebParam(name = "retentionModified", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        XMLGregorianCalendar retentionModified);

    /**
     * 
     * @param endDate
     * @param freeBusySessionId
     * @param users
     * @param status
     * @param startDate
     */
    @WebMethod(action = "startFreeBusySessionRequest")
    @RequestWrapper(localName = "startFreeBusySessionRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StartFreeBusySessionRequest")
    @ResponseWrapper(localName = "startFreeBusySessionResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StartFreeBusySessionResponse")
    public void startFreeBusySessionRequest(
        @WebParam(name = "users", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        FreeBusyUserList users,
        @WebParam(name = "startDate", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        XMLGregorianCalendar startDate,
        @WebParam(name = "endDate", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        XMLGregorianCalendar endDate,
        @WebParam(name = "freeBusySessionId", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Integer> freeBusySessionId,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param view
     * @param status
     * @param container
     * @param count
     * @param items
     * @param filter
     * @param lastHitId
     */
    @WebMethod(action = "streamedSearchRequest")
    @RequestWrapper(localName = "streamedSearchRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StreamedSearchRequest")
    @ResponseWrapper(localName = "streamedSearchResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StreamedSearchResponse")
    public void streamedSearchRequest(
        @WebParam(name = "container", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String container,
        @WebParam(name = "view", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String view,
        @WebParam(name = "filter", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        Filter filter,
        @WebParam(name = "count", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        int count,
        @WebParam(name = "lastHitId", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> lastHitId,
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Items> items,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param id
     * @param status
     * @param archiveId
     */
    @WebMethod(action = "stubItemRequest")
    @RequestWrapper(localName = "stubItemRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StubItemRequest")
    @ResponseWrapper(localName = "stubItemResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.StubItemResponse")
    public void stubItemRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> id,
        @WebParam(name = "archiveId", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String archiveId,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "unacceptRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "unacceptRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UnacceptRequest")
    @ResponseWrapper(localName = "unacceptResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UnacceptResponse")
    public Status unacceptRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param items
     * @return
     *     returns com.obmelix.starface.addressbookconnector.core.lib.groupwise.Status
     */
    @WebMethod(action = "uncompleteRequest")
    @WebResult(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
    @RequestWrapper(localName = "uncompleteRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UncompleteRequest")
    @ResponseWrapper(localName = "uncompleteResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UncompleteResponse")
    public Status uncompleteRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items);

    /**
     * 
     * @param status
     * @param items
     * @param path
     */
    @WebMethod(action = "unarchiveRequest")
    @RequestWrapper(localName = "unarchiveRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UnarchiveRequest")
    @ResponseWrapper(localName = "unarchiveResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UnarchiveResponse")
    public void unarchiveRequest(
        @WebParam(name = "items", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        ItemRefList items,
        @WebParam(name = "path", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<String> path,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

    /**
     * 
     * @param status
     * @param id
     * @param part
     * @param event
     */
    @WebMethod(action = "updateVersionStatusRequest")
    @RequestWrapper(localName = "updateVersionStatusRequest", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UpdateVersionStatusRequest")
    @ResponseWrapper(localName = "updateVersionStatusResponse", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", className = "com.obmelix.starface.addressbookconnector.core.lib.UpdateVersionStatusResponse")
    public void updateVersionStatusRequest(
        @WebParam(name = "id", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        String id,
        @WebParam(name = "event", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods")
        VersionEventType event,
        @WebParam(name = "part", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.INOUT)
        Holder<SignatureData> part,
        @WebParam(name = "status", targetNamespace = "http://schemas.novell.com/2005/01/GroupWise/methods", mode = WebParam.Mode.OUT)
        Holder<Status> status);

}
