// Stand-in for the PBX host (module runtime); see README.
package host.ews;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The calendar part of the Exchange Web Services stand-in: answers a FindItem with a CalendarView on
 * a mailbox's calendar from a data file, one appointment a line:
 * {@code mailbox;start;end;freebusy;sensitivity;uid;subject} (times as ISO instants, freebusy Free,
 * Tentative, Busy, OOF or NoData; sensitivity Normal, Personal, Private or Confidential; # starts a
 * comment). A mailbox without any line is unknown.
 */
public final class EwsCalendar {
    static final String TYPES = "http://schemas.microsoft.com/exchange/services/2006/types";
    static final String MESSAGES = "http://schemas.microsoft.com/exchange/services/2006/messages";

    private final Path dataFile;

    public EwsCalendar(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** Whether the FindItem asks for a calendar view. */
    public static boolean isCalendarView(Element findItem) {
        return findItem.getElementsByTagNameNS(MESSAGES, "CalendarView").getLength() > 0;
    }

    /** The FindItemResponse for a FindItem with a CalendarView. */
    public String findItem(Element findItem) throws IOException {
        Element view = (Element) findItem.getElementsByTagNameNS(MESSAGES, "CalendarView").item(0);
        Instant from = Instant.parse(view.getAttribute("StartDate"));
        Instant to = Instant.parse(view.getAttribute("EndDate"));
        NodeList addresses = findItem.getElementsByTagNameNS(TYPES, "EmailAddress");
        String mailbox = addresses.getLength() == 0 ? "" : addresses.item(0).getTextContent().trim();

        boolean known = false;
        List<String> items = new ArrayList<>();
        for (String line : Files.readAllLines(dataFile, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split(";", 7);
            if (!f[0].equalsIgnoreCase(mailbox)) {
                continue;
            }
            known = true;
            Instant start = Instant.parse(f[1]);
            Instant end = Instant.parse(f[2]);
            if (start.isBefore(to) && end.isAfter(from)) {
                items.add("<t:CalendarItem><t:ItemId Id=\"" + xml(f[5]) + "\" ChangeKey=\"1\"/><t:Subject>" + xml(f[6])
                        + "</t:Subject><t:Sensitivity>" + xml(f[4]) + "</t:Sensitivity><t:Start>" + start + "</t:Start><t:End>"
                        + end + "</t:End><t:LegacyFreeBusyStatus>" + xml(f[3]) + "</t:LegacyFreeBusyStatus><t:UID>" + xml(f[5])
                        + "</t:UID></t:CalendarItem>");
            }
        }
        String message = known
                ? "<m:FindItemResponseMessage ResponseClass=\"Success\"><m:ResponseCode>NoError</m:ResponseCode>"
                        + "<m:RootFolder TotalItemsInView=\"" + items.size() + "\" IncludesLastItemInRange=\"true\"><t:Items>"
                        + String.join("", items) + "</t:Items></m:RootFolder></m:FindItemResponseMessage>"
                : "<m:FindItemResponseMessage ResponseClass=\"Error\"><m:MessageText>The SMTP address has no mailbox associated"
                        + " with it.</m:MessageText><m:ResponseCode>ErrorNonExistentMailbox</m:ResponseCode>"
                        + "<m:DescriptiveLinkKey>0</m:DescriptiveLinkKey></m:FindItemResponseMessage>";
        return "<m:FindItemResponse xmlns:m=\"" + MESSAGES + "\" xmlns:t=\"" + TYPES + "\"><m:ResponseMessages>" + message
                + "</m:ResponseMessages></m:FindItemResponse>";
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
