// Stand-in for the PBX host (module runtime); see README.
package host.groupwise;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;

import host.LocalHttpServer;

/**
 * GroupWise SOAP on localhost, answering from a data file:
 * {@code host.groupwise.GroupWiseServer <data file> <port>} serves {@code http://localhost:<port>/soap}.
 * The file: {@code <groupwise><user name= password=/><book name=><contact firstName= lastName= ...>
 * <phone type=>...</phone><address type= city= .../></contact></book></groupwise>}. Operations: login,
 * address book list, cursor create, read and destroy; every call after login names its session.
 */
public class GroupWiseServer extends LocalHttpServer {

    /** A cursor over the contacts of one address book. */
    private static final class Cursor {
        final Book book;
        int position;

        Cursor(Book book) {
            this.book = book;
        }
    }

    private static final class Book {
        final String id;
        final String name;
        final List<Element> contacts = new ArrayList<>();

        Book(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private final Map<String, String> users = new LinkedHashMap<>();
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<Integer, Cursor> cursors = new ConcurrentHashMap<>();
    private final AtomicInteger nextCursor = new AtomicInteger(1);

    public GroupWiseServer(File dataFile, int port) throws Exception {
        super(port, "/soap");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element root = factory.newDocumentBuilder().parse(dataFile).getDocumentElement();
        int contactId = 0;
        for (Element child : children(root)) {
            if (child.getTagName().equals("user")) {
                users.put(child.getAttribute("name"), child.getAttribute("password"));
            } else if (child.getTagName().equals("book")) {
                Book book = new Book("book-" + (books.size() + 1), child.getAttribute("name"));
                for (Element contact : children(child)) {
                    contact.setAttribute("id", book.id + "-contact-" + (++contactId));
                    book.contacts.add(contact);
                }
                books.put(book.id, book);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        GroupWiseServer server = new GroupWiseServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("GroupWise SOAP on http://localhost:" + server.getPort() + "/soap");
    }

    private static List<Element> children(Node node) {
        List<Element> elements = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                elements.add((Element) child);
            }
        }
        return elements;
    }

    private static Element child(Element element, String localName) {
        for (Element child : children(element)) {
            if (child.getLocalName().equals(localName)) {
                return child;
            }
        }
        return null;
    }

    private static String text(Element element, String localName) {
        Element child = child(element, localName);
        return child == null ? "" : child.getTextContent().trim();
    }

    @Override
    protected void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes())).getDocumentElement();
            Element header = child(envelope, "Header");
            Element request = children(child(envelope, "Body")).get(0);
            String operation = request.getLocalName();
            if (!operation.equals("loginRequest") && (header == null || !sessions.containsKey(text(header, "session")))) {
                throw new IllegalStateException("Invalid session");
            }
            body = answer(operation, request);
        } catch (Exception e) {
            status = 500;
            // Every error, from a bad password to an unknown cursor, becomes a SOAP fault with
            // status 500 in this stub; GroupWise reports most such errors as a nonzero status code
            // inside an ordinary response.
            body = "<SOAP-ENV:Fault><faultcode>SOAP-ENV:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage()))
                    + "</faultstring></SOAP-ENV:Fault>";
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><SOAP-ENV:Envelope"
                + " xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>" + body
                + "</SOAP-ENV:Body></SOAP-ENV:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private String answer(String operation, Element request) {
        switch (operation) {
            case "loginRequest": {
                Element auth = child(request, "auth");
                String user = text(auth, "username");
                if (!text(auth, "password").equals(users.get(user))) {
                    throw new IllegalStateException("Invalid user name or password");
                }
                // logoutRequest is not served here and falls to the default fault, and sessions
                // never expire, so each login keeps its entry for the life of the server, unlike
                // GroupWise.
                String session = UUID.randomUUID().toString();
                sessions.put(session, user);
                return "<loginResponse><session>" + session + "</session><status><code>0</code></status></loginResponse>";
            }
            case "getAddressBookListRequest": {
                StringBuilder out = new StringBuilder("<getAddressBookListResponse><books>");
                for (Book book : books.values()) {
                    out.append("<book><id>").append(escape(book.id)).append("</id><name>").append(escape(book.name))
                            .append("</name></book>");
                }
                return out.append("</books><status><code>0</code></status></getAddressBookListResponse>").toString();
            }
            case "createCursorRequest": {
                // createCursorRequest honours only the container here; any view or filter in the
                // request is ignored, so every contact of the book is read, unlike GroupWise,
                // which applies them.
                Book book = books.get(text(request, "container"));
                if (book == null) {
                    throw new IllegalStateException("Unknown container");
                }
                int cursor = nextCursor.getAndIncrement();
                cursors.put(cursor, new Cursor(book));
                return "<createCursorResponse><cursor>" + cursor + "</cursor><status><code>0</code></status></createCursorResponse>";
            }
            case "readCursorRequest": {
                Cursor cursor = cursors.get(Integer.valueOf(text(request, "cursor")));
                if (cursor == null) {
                    throw new IllegalStateException("Unknown cursor");
                }
                int count = Integer.parseInt(text(request, "count"));
                StringBuilder out = new StringBuilder("<readCursorResponse><items>");
                List<Element> contacts = cursor.book.contacts;
                // readCursorRequest always reads forward from where the cursor stands in this
                // stub; the request's forward and position elements are ignored, unlike GroupWise.
                int end = Math.min(contacts.size(), cursor.position + count);
                for (Element contact : contacts.subList(cursor.position, end)) {
                    writeContact(out, contact);
                }
                cursor.position = end;
                return out.append("</items><status><code>0</code></status></readCursorResponse>").toString();
            }
            case "destroyCursorRequest":
                cursors.remove(Integer.valueOf(text(request, "cursor")));
                return "<destroyCursorResponse><status><code>0</code></status></destroyCursorResponse>";
            default:
                throw new IllegalStateException("Operation " + operation + " is not served");
        }
    }

    /** A contact item: its attributes as elements, its phone and address children as given. */
    private static void writeContact(StringBuilder out, Element contact) {
        out.append("<item type=\"gwt:Contact\"><id>").append(escape(contact.getAttribute("id"))).append("</id>");
        writeFields(out, contact, "id");
        for (Element part : children(contact)) {
            if (part.getTagName().equals("phone")) {
                out.append("<phone type=\"").append(escape(part.getAttribute("type"))).append("\">")
                        .append(escape(part.getTextContent().trim())).append("</phone>");
            } else if (part.getTagName().equals("address")) {
                out.append("<address type=\"").append(escape(part.getAttribute("type"))).append("\">");
                writeFields(out, part, "type");
                out.append("</address>");
            }
        }
        out.append("</item>");
    }

    /** Each attribute of the element but the skipped one as an element of the same name. */
    private static void writeFields(StringBuilder out, Element element, String skipped) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            if (!attribute.getName().equals(skipped)) {
                out.append('<').append(attribute.getName()).append('>').append(escape(attribute.getValue()))
                        .append("</").append(attribute.getName()).append('>');
            }
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
