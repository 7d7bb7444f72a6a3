package com.obmelix.starface.addressbookconnector.fetch.groupwise;

import com.obmelix.starface.addressbookconnector.module.groupwise.GroupWiseConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apache.commons.logging.Log;
import org.joox.JOOX;
import org.joox.Match;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Most relevant class of the groupwise soap handler - implements the groupwise protocol.
 */
public class GroupWiseSoapHandler {

	private HttpSoapClientHandler httpSoapClientHandler;
	private Log log;

	private List<String> selectedAddressBooks;
	private String session;

	private String username;
	private String password;

	public GroupWiseSoapHandler(GroupWiseConfiguration configuration, Log log) throws IOException {
		this.log = log;
		if (configuration != null) {
			this.username = configuration.username;
			this.password = configuration.password;
			this.httpSoapClientHandler = new HttpSoapClientHandler(configuration.host, configuration.port, log);

			if (configuration.selectedAddressBooks != null && configuration.selectedAddressBooks.size() > 0) {
				try {
					// Only the first entry of the configured list is used, and it must itself be
					// an ArrayList of names. If the cast fails, the error is logged and
					// selectedAddressBooks stays null, which later keeps every address book.
					this.selectedAddressBooks = (ArrayList<String>) configuration.selectedAddressBooks.get(0);
				} catch (ClassCastException ex) {
					log.error(ex);
				}
			}
			// Login happens once, at construction. The request methods send the session obtained
			// here, so they only work after a successful login.
			this.login();
		} else {
			// Without a configuration, neither a client nor a session exists, so the request
			// methods cannot be used.
			log.debug("login skipped. GroupWiseConfiguration is null");
		}
	}

	private void login() throws IOException {
		try {
			String request = "<?xml version='1.0' encoding='UTF-8'?>"
					+ "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\">"
					+ "<S:Body>"
					+ "<ns2:loginRequest xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\" xmlns:ns2=\"http://schemas.novell.com/2005/01/GroupWise/methods\" xmlns:ns3=\"http://schemas.novell.com/2005/01/GroupWise/events\">"
					+ "<ns2:auth xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"PlainText\"><username>"
					+ escapeXml(this.username)
					+ "</username><password>"
					+ escapeXml(this.password)
					+ "</password></ns2:auth>"
					+ "<ns2:language>de</ns2:language>"
					+ "<ns2:version>1.03</ns2:version>"
					+ "<ns2:application>starface_contacts_sync</ns2:application>"
					+ "<ns2:userid>true</ns2:userid>"
					+ "<ns2:system>false</ns2:system>"
					+ "</ns2:loginRequest>"
					+ "</S:Body>"
					+ "</S:Envelope>";
			String response = this.httpSoapClientHandler.performRequest("loginRequest", request);
			Document document = JOOX.$(response).document();
			// The session token is the text of the first "session" element. A transport error,
			// unparsable XML or a missing session element all surface as the same IOException
			// below, without the original cause.
			this.session = JOOX.$(document).find("session").get(0).getFirstChild().getNodeValue();
			log.debug("successfully connected to GroupWise server");
		} catch (Exception ex) {
			throw new IOException("Error during login to GroupWise server");
		}
	}

	/**
	 * Escapes XML special characters so credentials can be embedded in the request body.
	 */
	private static String escapeXml(String value) {
		// A null value is passed through, and string concatenation then writes the text "null"
		// into the element.
		if (value == null) {
			return null;
		}
		// "&" must be replaced first. Otherwise the entities added by the later replacements would
		// be escaped again, turning "<" into "&amp;lt;" instead of "&lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Gets a list of address book ids from the GroupWise server
	 * @return IDs of selected address books (as defined in module configuration)
	 * @throws IOException thrown on any error during request
	 */
	List<String> getAddressBookIds() throws IOException {
		String request = "<?xml version='1.0' encoding='UTF-8'?>"
				+ "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Header>"
				+ "<session xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\">"
				+ this.session
				+ "</session>"
				+ "</SOAP-ENV:Header>"
				+ "<S:Body>"
				+ "<ns2:getAddressBookListRequest xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\" xmlns:ns2=\"http://schemas.novell.com/2005/01/GroupWise/methods\" xmlns:ns3=\"http://schemas.novell.com/2005/01/GroupWise/events\">"
                + "<ns2:name></ns2:name>"
                + "<ns2:view></ns2:view>"
                + "</ns2:getAddressBookListRequest>"
				+ "</S:Body>"
				+ "</S:Envelope>";
		this.log.debug("requesting address book ids");
		String response = this.httpSoapClientHandler.performRequest("getAddressBookListRequest", request);
        Map<String, String> addressBooks = this.parseAddressBooks(response);
        this.log.debug("fetched " + addressBooks.size() + " address book ids");
		// A null or empty selection keeps every fetched id.
		return this.filterAddressBooksByNames(addressBooks, this.selectedAddressBooks);
	}

    /**
     * Parses address book elements from SOAP response
     * @param response SOAP response to parse
     * @return Map of name (key) and id (value)
     * @throws IOException Thrown when parsing fails
     */
    public Map<String, String> parseAddressBooks(String response) throws IOException {
        try {
            Document document = JOOX.$(response).document();
            Match addressBooks = JOOX.$(document).find("book");
            Stream<Element> addressBookStream = StreamSupport.stream(addressBooks.spliterator(), false);
            // Collectors.toMap throws on two books with the same name, and a book lacking a name
            // or id child also fails. Either way the whole parse fails and is reported as the
            // IOException below. Iteration order of the resulting map is unspecified.
            Map<String, String> addressBookList = addressBookStream.collect(Collectors.toMap(
                    item -> JOOX.$(item).find("name").get(0).getFirstChild().getNodeValue(),
                    item -> JOOX.$(item).find("id").get(0).getFirstChild().getNodeValue()
            ));
            addressBookList.forEach((k, v) -> log.debug("found address book with name '" + k + "' and id '" + v + "'"));
            return addressBookList;
        } catch (Exception ex) {
            throw new IOException("Invalid response from GroupWiseServer");
        }
    }

	/**
	 * Filters a list of address books based on configuration
	 * @param addressBooks List of address books (name => id)
	 * @param names Filter names
	 * @return Filtered address books
	 */
    public List<String> filterAddressBooksByNames(Map<String, String> addressBooks, List<String> names) {
		if (names == null || names.isEmpty()) { // all address books requested
			this.log.debug("no specific address books selected, keeping all fetched address book ids");
		} else {
			this.log.debug("filtering for address books with the following names: " + String.join(", ", names));
		}

		// Names that match no fetched address book are ignored rather than reported. Ids come out
		// in the map's iteration order.
		List<String> filteredAddressBooks = addressBooks.entrySet().stream()
				.filter(map -> names == null || names.isEmpty() || names.contains(map.getKey()))
				.map(map -> map.getValue())
				.collect(Collectors.toList());

		// For example, with 5 fetched books and 2 kept, this logs "skipping 3".
		if (filteredAddressBooks.size() != addressBooks.size()) {
			// some address books were skipped
			this.log.debug("skipping " + (addressBooks.size() - filteredAddressBooks.size()) + " address books due to module configuration");
		}
		return filteredAddressBooks;
	}

	/**
	 * creates a cursor based on the provided address book id. The cursor can then be
	 * used to step through the address book.
	 * @param elementId ID of address book
	 * @return cursor for given address book
	 * @throws IOException thrown on any error during request
	 */
	Cursor createCursorRequest(String elementId) throws IOException {
		String request = "<?xml version=\"1.0\" ?>"
				+ "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Header>"
				+ "<session xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\">"
				+ this.session
				+ "</session>"
				+ "</SOAP-ENV:Header>"
				+ "<S:Body>"
				+ "<ns2:createCursorRequest xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\" xmlns:ns2=\"http://schemas.novell.com/2005/01/GroupWise/methods\" xmlns:ns3=\"http://schemas.novell.com/2005/01/GroupWise/events\">"
                + "<ns2:container>"
				+ elementId
				+ "</ns2:container>"
                + "<ns2:view></ns2:view>"
				+ "</ns2:createCursorRequest>"
				+ "</S:Body>"
				+ "</S:Envelope>";
		String response = this.httpSoapClientHandler.performRequest("createCursorRequest", request);
		Document document = JOOX.$(response).document();
		// Unlike login(), nothing here converts a malformed response into an IOException.
		String cursorValue = JOOX.$(document).find("cursor").get(0).getFirstChild().getNodeValue();
		return new Cursor(cursorValue, elementId);
	}

	/**
	 * Reads a number of contacts from the given cursor (moves the cursor)
	 * @param cursor cursor for fetching contacts from groupwise server
	 * @param chunkSize maximum number of contacts to fetch from address book
	 * @return List of contacts
	 * @throws IOException thrown on any error during request
	 */
	List<Element> readCursorRequest(Cursor cursor, int chunkSize) throws IOException {
		String request = "<?xml version=\"1.0\" ?>"
				+ "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Header>"
				+ "<session xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\">"
				+ this.session
				+ "</session>"
				+ "</SOAP-ENV:Header>"
				+ "<S:Body>"
				+ "<ns2:readCursorRequest xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\" xmlns:ns2=\"http://schemas.novell.com/2005/01/GroupWise/methods\" xmlns:ns3=\"http://schemas.novell.com/2005/01/GroupWise/events\">"
				+ "<ns2:container>"
				+ cursor.getElementId()
				+ "</ns2:container>"
				+ "<ns2:cursor>"
				+ cursor.getCursorValue()
				+ "</ns2:cursor>"
				+ "<ns2:count>"
				+ chunkSize
				+ "</ns2:count>"
				+ "</ns2:readCursorRequest>"
				+ "</S:Body>"
				+ "</S:Envelope>";
		String response = this.httpSoapClientHandler.performRequest("readCursorRequest", request);
		Document document = JOOX.$(response).document();
		// Only items whose type attribute is exactly "gwt:Contact" are kept. A list shorter than
		// chunkSize therefore does not by itself show that the cursor is exhausted. When nothing
		// matches, the list is empty.
		Match matchedContacts = JOOX.$(document).find("item").filter(JOOX.attr("type", "gwt:Contact"));
		return matchedContacts.get();
	}

	/**
	 * removes persisted cursor from groupwise server.
	 * @param cursor cursor for fetching contacts from groupwise server
	 * @throws IOException thrown on any error during request
	 */
	void destroyCursorRequest(Cursor cursor) throws IOException {
		String request = "<?xml version=\"1.0\" ?>"
				+ "<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<SOAP-ENV:Header>"
				+ "<session xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\">"
				+ this.session
				+ "</session>"
				+ "</SOAP-ENV:Header>"
				+ "<S:Body>"
				+ "<ns2:destroyCursorRequest xmlns=\"http://schemas.novell.com/2005/01/GroupWise/types\" xmlns:ns2=\"http://schemas.novell.com/2005/01/GroupWise/methods\" xmlns:ns3=\"http://schemas.novell.com/2005/01/GroupWise/events\">"
                + "<ns2:container>"
                + cursor.getElementId()
                + "</ns2:container>"
				+ "<ns2:cursor>"
                + cursor.getCursorValue()
				+ "</ns2:cursor>"
                + "</ns2:destroyCursorRequest>"
				+ "</S:Body>"
				+ "</S:Envelope>";
		this.httpSoapClientHandler.performRequest("destroyCursorRequest", request);
	}

	/**
	 * GroupWise specific cursor implementation
	 */
	final static class Cursor {
		private final int value;
		private final String elementId;

		Cursor(String value, String elementId) {
			// A non-numeric cursor value throws NumberFormatException, which is unchecked.
			this.value = Integer.valueOf(value);
			this.elementId = elementId;
		}

		int getCursorValue() {
			return value;
		}

		String getElementId() {
			return elementId;
		}
	}
}
