// Stand-in for the PBX host (module runtime); see README.
package host.ews;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The mailboxes of the Exchange stand-in, read from a data file:
 * {@code <exchange><user name= password=/><publicFolders><folder name=>...</folder></publicFolders>
 * <mailbox email=><contacts>...</contacts></mailbox></exchange>}. A child element of a mailbox is one
 * of its well-known folders (its element name is the folder's id, e.g. contacts); a folder holds
 * subfolders ({@code <folder name=>}) and items, whose element name is their kind (e.g. contact) and
 * whose attributes are their properties.
 */
public final class EwsStore {

    /** A folder: its id, name, kind (e.g. ContactsFolder), subfolders and items. */
    public static final class Folder {
        public final String id;
        public final String name;
        public final String kind;
        public final List<Folder> folders = new ArrayList<>();
        public final List<Item> items = new ArrayList<>();

        Folder(String id, String name, String kind) {
            this.id = id;
            this.name = name;
            this.kind = kind;
        }
    }

    /** An item: its id, its kind (the element name, e.g. contact) and its properties. */
    public static final class Item {
        public final String id;
        public final String kind;
        public final Map<String, String> properties = new LinkedHashMap<>();

        Item(String id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    /** The kind of folder that holds items of the element's name. */
    private static final Map<String, String> FOLDER_KINDS = new LinkedHashMap<>();

    static {
        FOLDER_KINDS.put("contacts", "ContactsFolder");
    }

    private final Map<String, String> users = new LinkedHashMap<>();
    private final Folder publicFoldersRoot = new Folder("publicfoldersroot", "Public Folders", "Folder");
    /** Per mailbox address (lower case): its well-known folders by id. */
    private final Map<String, Map<String, Folder>> mailboxes = new LinkedHashMap<>();
    private final Map<String, Folder> foldersById = new LinkedHashMap<>();
    private final Map<String, Item> itemsById = new LinkedHashMap<>();

    /** A store without folders and users beyond the public folders root. */
    public EwsStore() {
        foldersById.put(publicFoldersRoot.id, publicFoldersRoot);
    }

    public EwsStore(File dataFile) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Element root = factory.newDocumentBuilder().parse(dataFile).getDocumentElement();
        foldersById.put(publicFoldersRoot.id, publicFoldersRoot);
        for (Element child : children(root)) {
            switch (child.getTagName()) {
                case "user":
                    users.put(child.getAttribute("name"), child.getAttribute("password"));
                    break;
                case "publicFolders":
                    fill(publicFoldersRoot, child, "Folder");
                    break;
                case "mailbox":
                    Map<String, Folder> wellKnown = new LinkedHashMap<>();
                    for (Element folder : children(child)) {
                        String kind = FOLDER_KINDS.getOrDefault(folder.getTagName(), "Folder");
                        Folder f = new Folder(newId("folder"), folder.getTagName(), kind);
                        foldersById.put(f.id, f);
                        fill(f, folder, kind);
                        wellKnown.put(folder.getTagName().toLowerCase(), f);
                    }
                    mailboxes.put(child.getAttribute("email").toLowerCase(), wellKnown);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown element " + child.getTagName());
            }
        }
    }

    private void fill(Folder folder, Element element, String kind) {
        for (Element child : children(element)) {
            if (child.getTagName().equals("folder")) {
                String childKind = child.hasAttribute("kind") ? child.getAttribute("kind") : kind;
                Folder sub = new Folder(newId("folder"), child.getAttribute("name"), childKind);
                foldersById.put(sub.id, sub);
                folder.folders.add(sub);
                fill(sub, child, childKind);
            } else {
                Item item = new Item(newId(child.getTagName()), child.getTagName());
                NamedNodeMap attributes = child.getAttributes();
                for (int i = 0; i < attributes.getLength(); i++) {
                    item.properties.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
                }
                itemsById.put(item.id, item);
                folder.items.add(item);
            }
        }
    }

    private String newId(String prefix) {
        return prefix + "-" + (foldersById.size() + itemsById.size() + 1);
    }

    static List<Element> children(Node node) {
        List<Element> elements = new ArrayList<>();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                elements.add((Element) child);
            }
        }
        return elements;
    }

    public boolean authenticate(String user, String password) {
        return password != null && password.equals(users.get(user));
    }

    /** A folder by id, or null. */
    public Folder folder(String id) {
        return foldersById.get(id);
    }

    /** A well-known folder (e.g. publicfoldersroot, contacts) of the mailbox, or null. */
    public Folder wellKnownFolder(String id, String mailbox) {
        if (id.equals(publicFoldersRoot.id)) {
            return publicFoldersRoot;
        }
        Map<String, Folder> wellKnown = mailboxes.get(mailbox == null ? "" : mailbox.toLowerCase());
        return wellKnown == null ? null : wellKnown.get(id.toLowerCase());
    }

    /** An item by id, or null. */
    public Item item(String id) {
        return itemsById.get(id);
    }
}
