// Stand-in for the PBX host (module runtime); see README.
package host.ews;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes items of the {@link EwsStore} as EWS elements. A contact's properties are named as in EWS:
 * simple ones (GivenName, Surname, CompanyName, ...), e-mail and phone keys (EmailAddress1,
 * BusinessPhone, MobilePhone, ...) and address parts as Key.Part (Business.Street, Business.City,
 * ...). Items of another kind are written with their properties as plain elements.
 */
final class EwsItems {
    /** EWS element of an item kind of the data file. */
    static final Map<String, String> ELEMENTS = new LinkedHashMap<>();

    static {
        ELEMENTS.put("contact", "Contact");
    }

    private static final List<String> EMAIL_KEYS = Arrays.asList("EmailAddress1", "EmailAddress2", "EmailAddress3");
    private static final List<String> PHONE_KEYS = Arrays.asList("AssistantPhone", "BusinessFax", "BusinessPhone",
            "BusinessPhone2", "Callback", "CarPhone", "CompanyMainPhone", "HomeFax", "HomePhone", "HomePhone2", "Isdn",
            "MobilePhone", "OtherFax", "OtherTelephone", "Pager", "PrimaryPhone", "RadioPhone", "Telex", "TtyTddPhone");
    private static final List<String> ADDRESS_KEYS = Arrays.asList("Business", "Home", "Other");
    private static final List<String> ADDRESS_PARTS = Arrays.asList("Street", "City", "State", "CountryOrRegion", "PostalCode");
    private static final List<String> BEFORE_INDEXED = Arrays.asList("GivenName", "Initials", "MiddleName", "Nickname", "CompanyName");

    private EwsItems() {
    }

    /** A property for sorting; DisplayName is made from the names when the data file has none. */
    static String property(EwsStore.Item item, String name) {
        if (name.equals("DisplayName") && !item.properties.containsKey(name)) {
            return (item.properties.getOrDefault("GivenName", "") + " " + item.properties.getOrDefault("Surname", "")).trim();
        }
        return item.properties.getOrDefault(name, "");
    }

    static void write(StringBuilder out, EwsStore.Item item, boolean allProperties) {
        String element = ELEMENTS.getOrDefault(item.kind, Character.toUpperCase(item.kind.charAt(0)) + item.kind.substring(1));
        // Every item gets the fixed ChangeKey 1 in this stub, unlike Exchange, where the change
        // key marks one version of an item and changes whenever the item is changed.
        out.append("<t:").append(element).append("><t:ItemId Id=\"").append(EwsServer.escape(item.id)).append("\" ChangeKey=\"1\"/>");
        if (item.kind.equals("contact")) {
            out.append("<t:ItemClass>IPM.Contact</t:ItemClass>");
            simple(out, "DisplayName", property(item, "DisplayName"));
            if (allProperties) {
                writeContact(out, item);
            }
        } else {
            for (Map.Entry<String, String> property : item.properties.entrySet()) {
                simple(out, property.getKey(), property.getValue());
            }
        }
        out.append("</t:").append(element).append(">");
    }

    private static void writeContact(StringBuilder out, EwsStore.Item item) {
        Map<String, String> p = item.properties;
        for (String name : BEFORE_INDEXED) {
            if (p.containsKey(name)) {
                simple(out, name, p.get(name));
            }
        }
        indexed(out, "EmailAddresses", EMAIL_KEYS, p);
        StringBuilder addresses = new StringBuilder();
        for (String key : ADDRESS_KEYS) {
            StringBuilder parts = new StringBuilder();
            for (String part : ADDRESS_PARTS) {
                if (p.containsKey(key + "." + part)) {
                    simple(parts, part, p.get(key + "." + part));
                }
            }
            if (parts.length() > 0) {
                addresses.append("<t:Entry Key=\"").append(key).append("\">").append(parts).append("</t:Entry>");
            }
        }
        if (addresses.length() > 0) {
            out.append("<t:PhysicalAddresses>").append(addresses).append("</t:PhysicalAddresses>");
        }
        indexed(out, "PhoneNumbers", PHONE_KEYS, p);
        for (Map.Entry<String, String> property : p.entrySet()) {
            String name = property.getKey();
            // Properties left over are written after PhoneNumbers in the order of the data file in
            // this stub, unlike Exchange, which writes the elements of a contact in the fixed
            // order its schema gives.
            if (!BEFORE_INDEXED.contains(name) && !EMAIL_KEYS.contains(name) && !PHONE_KEYS.contains(name)
                    && !name.contains(".") && !name.equals("DisplayName")) {
                simple(out, name, property.getValue());
            }
        }
    }

    private static void indexed(StringBuilder out, String element, List<String> keys, Map<String, String> properties) {
        StringBuilder entries = new StringBuilder();
        for (String key : keys) {
            if (properties.containsKey(key)) {
                entries.append("<t:Entry Key=\"").append(key).append("\">").append(EwsServer.escape(properties.get(key))).append("</t:Entry>");
            }
        }
        if (entries.length() > 0) {
            out.append("<t:").append(element).append(">").append(entries).append("</t:").append(element).append(">");
        }
    }

    private static void simple(StringBuilder out, String name, String value) {
        out.append("<t:").append(name).append(">").append(EwsServer.escape(value)).append("</t:").append(name).append(">");
    }
}
