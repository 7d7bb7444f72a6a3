// Stand-in for the PBX host (module runtime); see README.
package host.ews;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

import host.LocalHttpServer;
import host.Settings;

/**
 * Exchange Web Services on localhost: {@code host.ews.EwsServer [<data file> [<port>]]} serves
 * {@code http://localhost:<port>/EWS/Exchange.asmx} (port: setting ews.port) with Basic authentication
 * against the data file's users and the account of the settings ews.user, ews.password. Folders and
 * contacts come from an {@link EwsStore} data file, calendars from {@link EwsCalendar} (setting
 * ews.calendar.file). Each SOAP operation is a handler in {@link #operations} (GetFolder, FindFolder,
 * FindItem with an indexed page view, GetItem, GetServerTimeZones); a FindItem with a calendar view
 * goes to the calendar.
 */
public class EwsServer extends LocalHttpServer {
    static final String MESSAGES = "http://schemas.microsoft.com/exchange/services/2006/messages";
    static final String TYPES = "http://schemas.microsoft.com/exchange/services/2006/types";

    /** Answers one operation: the request element, and the response messages written to the builder. */
    public interface Operation {
        void answer(Element request, StringBuilder response) throws EwsError;
    }

    /** A failed response message with an EWS response code. */
    public static class EwsError extends Exception {
        private static final long serialVersionUID = 1L;
        final String code;

        public EwsError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    protected final EwsStore store;
    protected final Map<String, Operation> operations = new LinkedHashMap<>();
    private final EwsCalendar calendar = new EwsCalendar(Paths.get(Settings.get("ews.calendar.file")));

    /** Started at once, with calendars only (no folder data file). */
    public EwsServer(int port) throws IOException {
        this(new EwsStore(), port);
        start();
    }

    public EwsServer(EwsStore store, int port) throws IOException {
        super(port, "/EWS/Exchange.asmx");
        this.store = store;
        operations.put("GetFolder", this::getFolder);
        operations.put("FindFolder", this::findFolder);
        operations.put("FindItem", this::findItem);
        operations.put("GetItem", this::getItem);
        // GetServerTimeZones always answers Success with an empty TimeZoneDefinitions list in this
        // stub, whatever zones the request names; Exchange returns the definitions of its time
        // zones.
        operations.put("GetServerTimeZones", (request, response) -> response.append("<m:GetServerTimeZonesResponseMessage"
                + " ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:TimeZoneDefinitions/>"
                + "</m:GetServerTimeZonesResponseMessage>"));
    }

    public static void main(String[] args) throws Exception {
        EwsStore store = args.length > 0 ? new EwsStore(new File(args[0])) : new EwsStore();
        EwsServer server = new EwsServer(store, Integer.parseInt(args.length > 1 ? args[1] : Settings.get("ews.port")));
        server.start();
        System.out.println("Exchange Web Services on http://localhost:" + server.getPort() + "/EWS/Exchange.asmx");
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        try {
            if (!authenticated(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"EWS\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
            Element request = null;
            for (Element part : EwsStore.children(envelope)) {
                if (part.getLocalName().equals("Body")) {
                    request = EwsStore.children(part).get(0);
                }
            }
            String name = request.getLocalName();
            String response;
            if (name.equals("FindItem") && EwsCalendar.isCalendarView(request)) {
                response = calendar.findItem(request);
            } else {
                Operation operation = operations.get(name);
                StringBuilder messages = new StringBuilder();
                if (operation == null) {
                    fail(messages, name, new EwsError("ErrorInvalidRequest", "Operation " + name + " is not served"));
                } else {
                    try {
                        operation.answer(request, messages);
                    } catch (EwsError e) {
                        fail(messages, name, e);
                    }
                }
                response = "<m:" + name + "Response xmlns:m=\"" + MESSAGES + "\" xmlns:t=\"" + TYPES + "\"><m:ResponseMessages>"
                        + messages + "</m:ResponseMessages></m:" + name + "Response>";
            }
            // The ServerVersionInfo header is fixed to Exchange 2010 SP2 here, whatever
            // RequestServerVersion the request carries, whereas Exchange reports its own version
            // and build.
            String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                    + "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Header>"
                    + "<h:ServerVersionInfo xmlns:h=\"" + TYPES + "\" MajorVersion=\"14\" MinorVersion=\"2\""
                    + " MajorBuildNumber=\"247\" MinorBuildNumber=\"5\" Version=\"Exchange2010_SP2\"/></s:Header><s:Body>"
                    + response + "</s:Body></s:Envelope>";
            byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            // Any failure here, including a malformed envelope or a Body with no operation
            // element, gives a bare 500 with no body, where Exchange answers with a SOAP fault.
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    /**
     * Only Basic credentials are accepted in this stub; Exchange can also be set up for schemes
     * such as NTLM or Negotiate, which get a 401 here.
     */
    private boolean authenticated(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return false;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = decoded.indexOf(':');
        String user = decoded.substring(0, Math.max(colon, 0));
        String password = decoded.substring(colon + 1);
        return colon > 0 && (store.authenticate(user, password)
                || (user.equals(Settings.get("ews.user")) && password.equals(Settings.get("ews.password"))));
    }

    /**
     * fail drops every message written so far and leaves one error message, so a GetFolder,
     * FindFolder or FindItem naming several folders with one unknown gets a single error here;
     * Exchange answers each id of such a batch with its own response message.
     */
    private static void fail(StringBuilder messages, String operation, EwsError error) {
        messages.setLength(0);
        messages.append("<m:").append(operation).append("ResponseMessage ResponseClass=\"Error\"><m:MessageText>")
                .append(escape(error.getMessage())).append("</m:MessageText><m:ResponseCode>").append(error.code)
                .append("</m:ResponseCode><m:DescriptiveLinkKey>0</m:DescriptiveLinkKey></m:")
                .append(operation).append("ResponseMessage>");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Element child(Element element, String localName) {
        for (Element child : EwsStore.children(element)) {
            if (child.getLocalName().equals(localName)) {
                return child;
            }
        }
        return null;
    }

    /** The folders named by a FolderIds or ParentFolderIds element: FolderId or DistinguishedFolderId. */
    protected List<EwsStore.Folder> folders(Element ids) throws EwsError {
        List<EwsStore.Folder> folders = new ArrayList<>();
        for (Element id : EwsStore.children(ids)) {
            EwsStore.Folder folder;
            if (id.getLocalName().equals("DistinguishedFolderId")) {
                Element mailbox = child(id, "Mailbox");
                Element address = mailbox == null ? null : child(mailbox, "EmailAddress");
                folder = store.wellKnownFolder(id.getAttribute("Id"), address == null ? null : address.getTextContent());
            } else {
                folder = store.folder(id.getAttribute("Id"));
            }
            if (folder == null) {
                throw new EwsError("ErrorFolderNotFound", "The specified folder could not be found in the store.");
            }
            folders.add(folder);
        }
        return folders;
    }

    private static void writeFolder(StringBuilder out, EwsStore.Folder folder) {
        // ChangeKey is always 1 in this stub, where Exchange changes it with each change to the
        // folder.
        out.append("<t:").append(folder.kind).append("><t:FolderId Id=\"").append(escape(folder.id))
                .append("\" ChangeKey=\"1\"/><t:DisplayName>").append(escape(folder.name)).append("</t:DisplayName>")
                .append("<t:TotalCount>").append(folder.items.size()).append("</t:TotalCount><t:ChildFolderCount>")
                .append(folder.folders.size()).append("</t:ChildFolderCount></t:").append(folder.kind).append(">");
    }

    private void getFolder(Element request, StringBuilder out) throws EwsError {
        for (EwsStore.Folder folder : folders(child(request, "FolderIds"))) {
            out.append("<m:GetFolderResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:Folders>");
            writeFolder(out, folder);
            out.append("</m:Folders></m:GetFolderResponseMessage>");
        }
    }

    /** The offset and maximum of an indexed page view (IndexedPageFolderView, IndexedPageItemView). */
    private static int[] page(Element view, int total) {
        int max = view.hasAttribute("MaxEntriesReturned") ? Integer.parseInt(view.getAttribute("MaxEntriesReturned")) : Integer.MAX_VALUE;
        int offset = view.hasAttribute("Offset") ? Integer.parseInt(view.getAttribute("Offset")) : 0;
        if ("End".equals(view.getAttribute("BasePoint"))) {
            offset = Math.max(0, total - offset - max);
        }
        return new int[] { Math.min(offset, total), (int) Math.min(total, (long) offset + max) };
    }

    private static String rootFolder(int from, int to, int total) {
        return "<m:RootFolder IndexedPagingOffset=\"" + to + "\" TotalItemsInView=\"" + total
                + "\" IncludesLastItemInRange=\"" + (to >= total) + "\">";
    }

    private void findFolder(Element request, StringBuilder out) throws EwsError {
        boolean deep = "Deep".equals(request.getAttribute("Traversal"));
        for (EwsStore.Folder parent : folders(child(request, "ParentFolderIds"))) {
            List<EwsStore.Folder> found = new ArrayList<>();
            collect(parent, deep, found);
            Element view = child(request, "IndexedPageFolderView");
            int[] range = view == null ? new int[] { 0, found.size() } : page(view, found.size());
            out.append("<m:FindFolderResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>")
                    .append(rootFolder(range[0], range[1], found.size())).append("<t:Folders>");
            for (EwsStore.Folder folder : found.subList(range[0], range[1])) {
                writeFolder(out, folder);
            }
            out.append("</t:Folders></m:RootFolder></m:FindFolderResponseMessage>");
        }
    }

    private static void collect(EwsStore.Folder parent, boolean deep, List<EwsStore.Folder> found) {
        for (EwsStore.Folder folder : parent.folders) {
            found.add(folder);
            if (deep) {
                collect(folder, true, found);
            }
        }
    }

    /** FindItem with an indexed page view, sorted as the request's SortOrder asks. */
    protected void findItem(Element request, StringBuilder out) throws EwsError {
        Element view = child(request, "IndexedPageItemView");
        if (view == null) {
            // Only IndexedPageItemView is served here; Exchange also accepts
            // FractionalPageItemView and ContactsView in FindItem, while CalendarView requests
            // never reach this method because handle sends them to the calendar first.
            throw new EwsError("ErrorInvalidRequest", "Only the indexed page item view is served");
        }
        for (EwsStore.Folder folder : folders(child(request, "ParentFolderIds"))) {
            List<EwsStore.Item> items = new ArrayList<>(folder.items);
            Element sortOrder = child(request, "SortOrder");
            if (sortOrder != null && !EwsStore.children(sortOrder).isEmpty()) {
                // Only the first FieldOrder of SortOrder is applied in this stub; Exchange sorts
                // by each FieldOrder in turn.
                Element order = EwsStore.children(sortOrder).get(0);
                String field = StringUtils.substringAfter(child(order, "FieldURI").getAttribute("FieldURI"), ":");
                Comparator<EwsStore.Item> comparator = Comparator.comparing(item -> EwsItems.property(item, field));
                items.sort("Descending".equals(order.getAttribute("Order")) ? comparator.reversed() : comparator);
            }
            int[] range = page(view, items.size());
            out.append("<m:FindItemResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>")
                    .append(rootFolder(range[0], range[1], items.size())).append("<t:Items>");
            for (EwsStore.Item item : items.subList(range[0], range[1])) {
                EwsItems.write(out, item, false);
            }
            out.append("</t:Items></m:RootFolder></m:FindItemResponseMessage>");
        }
    }

    private void getItem(Element request, StringBuilder out) throws EwsError {
        for (Element id : EwsStore.children(child(request, "ItemIds"))) {
            EwsStore.Item item = store.item(id.getAttribute("Id"));
            if (item == null) {
                out.append("<m:GetItemResponseMessage ResponseClass=\"Error\"><m:MessageText>The specified object was not"
                        + " found in the store.</m:MessageText><m:ResponseCode>ErrorItemNotFound</m:ResponseCode>"
                        + "<m:DescriptiveLinkKey>0</m:DescriptiveLinkKey><m:Items/></m:GetItemResponseMessage>");
                continue;
            }
            out.append("<m:GetItemResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode><m:Items>");
            EwsItems.write(out, item, true);
            out.append("</m:Items></m:GetItemResponseMessage>");
        }
    }
}
