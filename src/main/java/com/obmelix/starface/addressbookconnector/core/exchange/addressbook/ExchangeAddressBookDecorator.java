/*
 * Reads contacts from the Exchange service out of two kinds of source: a public folder found by a
 * backslash-separated path under the public folders root, or the Contacts folder of a given
 * mailbox. Both entry points pass a folder id either to a single-folder reader or to a recursive
 * one. The recursive reader first collects every subfolder depth-first, then reads the root and
 * each subfolder in turn. Folder contents are fetched in pages sorted by display name, and each
 * request is retried after a pause. A page that keeps failing is re-read one item at a time so
 * that its readable contacts are still kept.
 */
package com.obmelix.starface.addressbookconnector.core.exchange.addressbook;

import com.obmelix.starface.addressbookconnector.core.exchange.CustomExchangeServiceDecorator;
import com.obmelix.starface.addressbookconnector.core.exchange.ExchangeServiceDecorator;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.PropertySet;
import microsoft.exchange.webservices.data.core.enumeration.property.BasePropertySet;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.core.enumeration.search.FolderTraversal;
import microsoft.exchange.webservices.data.core.enumeration.search.OffsetBasePoint;
import microsoft.exchange.webservices.data.core.enumeration.search.SortDirection;
import microsoft.exchange.webservices.data.core.exception.service.local.ServiceLocalException;
import microsoft.exchange.webservices.data.core.service.folder.Folder;
import microsoft.exchange.webservices.data.core.service.item.Contact;
import microsoft.exchange.webservices.data.core.service.item.Item;
import microsoft.exchange.webservices.data.core.service.schema.ContactSchema;
import microsoft.exchange.webservices.data.core.service.schema.FolderSchema;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.Mailbox;
import microsoft.exchange.webservices.data.search.FindFoldersResults;
import microsoft.exchange.webservices.data.search.FindItemsResults;
import microsoft.exchange.webservices.data.search.FolderView;
import microsoft.exchange.webservices.data.search.ItemView;
import com.oflux.interfaces.groupware.addressbook.IContact;
import com.oflux.interfaces.groupware.addressbook.IGroupwareAddressbook;
import com.oflux.interfaces.groupware.exceptions.GroupwareException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;

/**
 * Enriches IGroupwareAddressbook by functions to read shared/personal address books
 */
public class ExchangeAddressBookDecorator extends ExchangeServiceDecorator implements IGroupwareAddressbook {
	
	// parameters for folder reading
	private static final int MAX_FOLDER_READING_ATTEMPTS = 3;
	/**
	 * Pause between attempts in findItems, converted to milliseconds for Thread.sleep.
	 */
	private static final int SECONDS_WAIT_BETWEEN_ATTEMPTS = 2;
	/**
	 * getAllItemsFromFolder checks its counter before incrementing it, so the counter runs 0, 1,
	 * 2, 3 through four failed pages and the fifth failed page in a row throws; any successful
	 * page resets it.
	 */
	private static final int ERRORS_TO_FAIL_HARD = 3;
	/**
	 * Items requested per page; it is also the span re-read item by item when a page fails.
	 */
	private static final int PAGE_SIZE = 50;
	
	/**
	 * The service and log used by every helper below are held by the superclass.
	 */
	public ExchangeAddressBookDecorator(CustomExchangeServiceDecorator.CustomExchangeService service, Log log) {
		super(service, log);
	}

	@Override
	public List<IContact> getContactsFromSharedFolder(String folderName, boolean recursive) throws GroupwareException {
		Folder folder = null;
		
		// determine public folder path
		try {
			System.setProperty("javax.net.debug","ssl");		// DEBUG SSL PROBLEMS
			folder = getPublicFolderFromName(folderName);
			
			// A missing folder is raised here so that it ends in the same GroupwareException as a
			// failed lookup.
			if (folder == null) {
				throw new NullPointerException();
			}
		} catch (Exception e) {
			throw new GroupwareException("Public folder not found", e);
		}
		
		// read all items of the folder - recursively, if configured
		return recursive ?
			getAllItemsFromFolderRecursively(folder.getId()) :
				getAllItemsFromFolder(folder.getId());
	}

	@Override
	public List<IContact> getContactsFromPersonalFolder(String userEmail, boolean recursive) throws GroupwareException {
		// Addresses the well-known Contacts folder of the mailbox given by userEmail rather than a
		// public folder.
		Mailbox otherUsersMailbox = new Mailbox(userEmail);
		FolderId otherUsersContactsFolderId = new FolderId(WellKnownFolderName.Contacts, otherUsersMailbox);

		try {
			// Read failures are rethrown with the mailbox address in the message and the original
			// exception as cause.
			return recursive?getAllItemsFromFolderRecursively(otherUsersContactsFolderId):getAllItemsFromFolder(otherUsersContactsFolderId);
		} catch (GroupwareException e) {
			throw new GroupwareException("Unable to read contacts in mailbox of user " + userEmail, e);
		}
	}
	
	// HELPER FUNCTIONS
	
	/** Get all subfolders (recursively) of a folder and fetch the address book entries (no groups!) */
	private List<IContact> getAllItemsFromFolderRecursively(FolderId rootFolderId) throws GroupwareException {
		
		// get all folders in max. recursion depth
		List<Folder> folders = new ArrayList<Folder>();
		// Fills folders depth-first without the root itself, which is why the root is read
		// separately just below.
		findSubFolders(service, rootFolderId, folders);
		
		List<IContact> contacts = new ArrayList<IContact>();
		// add folder itself as well
		contacts.addAll(getAllItemsFromFolder(rootFolderId));
		for (Folder f : folders) {
			contacts.addAll(getAllItemsFromFolder(f.getId()));
		}
		
		return contacts;
	}
	
	private static void findSubFolders(final ExchangeService service, final FolderId folderId, final List<Folder> folders) throws GroupwareException {
		FindFoldersResults foundFolders = null;
		
		try {
			// A single request lists all direct children; a failure at any depth aborts the whole
			// traversal.
			foundFolders = service.findFolders(folderId, new FolderView(Integer.MAX_VALUE));
		} catch (Exception e) {
			throw new GroupwareException("Folder not found", e);
		}
		
        // Pre-order: each folder is added before its children, so a root child A with subfolders B
        // and C gives the list A, B, C.
        for(Folder folder:foundFolders) {
                folders.add(folder);        
                findSubFolders(service, folder.getId(), folders);
        }        
	}
	
	/** Fetch all items of a folder addressed by a FolderId in pages */
	private List<IContact> getAllItemsFromFolder(final FolderId folderId) throws GroupwareException {
		List<IContact> contactList = new ArrayList<IContact>();
		FindItemsResults<Item> items = null;
		int offset = 0;
		int errorCounter = 0;
				
		// Ends only when a successfully read page reports no more items, or when an exception
		// leaves the method.
		boolean moreAvailable = true;
		while (moreAvailable) {
			try {
				items = findItems(folderId, offset, PAGE_SIZE);
				moreAvailable = items.isMoreAvailable();
				errorCounter = 0;
			} catch (GroupwareException ge) {
				if (errorCounter > ERRORS_TO_FAIL_HARD) {
					throw new GroupwareException("More than " + ERRORS_TO_FAIL_HARD + " attempts to fetch items have failed in a row");
				}
				// iterate through single items in range of the current page
				errorCounter++;
				// Each position of the failed page, for example 100 to 149 at offset 100, is
				// requested with page size 1; positions that fail, return no item or hold no
				// contact are logged and skipped.
				for (int i=offset;i<offset+PAGE_SIZE;i++) {
					Item item;
					try {
						FindItemsResults<Item> singleItemResult = findItems(folderId, i, 1);
						item = (Item)singleItemResult.getItems().get(0);
					} catch (Exception ex) {
						log.debug("No readable item at position " + i, ex);
						continue;
					}
					try {
						contactList.add(itemToIContact(item));
					} catch (GroupwareException e) {
						log.debug("Skipping not readable item", e);
					}
				}
				// moreAvailable keeps its value from the last successful page, or true if there
				// was none, so the loop moves on to the next page.
				offset += PAGE_SIZE;
				
				continue;
			}
			
			// Groups and items that fail to load are rejected by itemToIContact and only logged.
			for (Item item: items) {
				// only care about items that are address book entries (and not groups)
				try {
					contactList.add(itemToIContact(item));
				} catch (GroupwareException e) {
					log.debug("Skipping not readable item", e);
				}
			}
			offset += PAGE_SIZE;
		}

		return contactList;
	}
	
	/**
	 * Makes up to MAX_FOLDER_READING_ATTEMPTS calls; with 3 attempts and 2 s pauses, two failures
	 * cost 4 s of waiting and the third failure throws.
	 */
	private FindItemsResults<Item> findItems(final FolderId folderId, final int offset, final Integer pageSize) throws GroupwareException {
		ItemView itemView = createItemView(pageSize);
		int attempt = 1;
		
		while (true) {
			try {
				log.debug("Reading contacts from " + offset + " up to " + (offset+pageSize));
				// The same view is reused across attempts, so the offset is set again on each try.
				itemView.setOffset(offset);
				return this.service.findItems(folderId, itemView);
			} catch (Exception e) {
				if (attempt >= MAX_FOLDER_READING_ATTEMPTS) {
					throw new GroupwareException("Public folder not readable (contacts " + offset + " to " + (offset+pageSize) + ")", e);
				} else {
					try {
						Thread.sleep(SECONDS_WAIT_BETWEEN_ATTEMPTS * 1000);
						attempt++;
					} catch (InterruptedException interruptEx) {
						throw new GroupwareException("Sleeping between reading attempts got interrupted", interruptEx);
					}
				}
			}
			
			
		}
	}

	
	private Folder getPublicFolderFromName(String folderName) throws Exception {
		// The regex matches a single backslash, so a path such as Contacts\Sales yields the levels
		// Contacts and Sales, matched from the top down.
		String[] searchFolders = folderName.split("\\\\");
		
		// Shared by all levels: a shallow listing of at most 100 direct children that loads only
		// ids and display names, so a matching folder beyond the first 100 children is not found.
		FolderView view = new FolderView(100);  
		view.setPropertySet(new PropertySet(BasePropertySet.IdOnly));  
		view.getPropertySet().add(FolderSchema.DisplayName);  
		view.setTraversal(FolderTraversal.Shallow);  

		// Binding the root costs one request before the walk starts.
		FolderId parent = Folder.bind(this.service, WellKnownFolderName.PublicFoldersRoot).getId();
		Folder found = null;
		// Search for folder parts in folder tree downwards
		for (int i=0;i<searchFolders.length;i++) {
			// found holds the previous level's match, because a null match has already returned.
			if (i>0 && found != null)
				parent = found.getId();
			// If any part does not match, the result is null.
			found = getFolder(parent, view, searchFolders[i]);
			if (found == null)
				return null;
		}
		
		return found;
	}
	
	private Folder getFolder(FolderId parent, FolderView view, String searchFolder) throws Exception {
		FindFoldersResults results = this.service.findFolders(parent, view);
		
		// The comparison is exact and case-sensitive, and the first child with a matching display
		// name wins.
		for (Folder f:results) {
			if (f.getDisplayName().equals(searchFolder)) 
				return f;
		}
		return null;
	}
	
	private ItemView createItemView(Integer pageSize) throws GroupwareException {
		if (pageSize == null)
			pageSize = PAGE_SIZE;
		
		// paged view, sorted by display name
		ItemView itemView = new ItemView(pageSize, 0, OffsetBasePoint.Beginning);
		
		try {
			// Sorting by display name keeps all offset requests on one ordering, so consecutive
			// pages line up.
			itemView.getOrderBy().add(ContactSchema.DisplayName, SortDirection.Ascending);
		} catch (ServiceLocalException sle) {
			throw new GroupwareException("ItemView cannot be built", sle);
		}
		
		return itemView;
	}
	
	private IContact itemToIContact(Item item) throws GroupwareException {
		try {
			// Items that are not contacts, such as groups, raise here and leave as a
			// GroupwareException, which callers log and skip.
			if (!(item instanceof Contact))
				throw new RuntimeException("Item is not a contact");
			
			Contact contact = (Contact)item;
			
			// FETCH DATA!
			contact.load();
		
			// load() has already fetched the full property set, which costs one extra request per
			// contact.
			return new ContactDecorator(contact);
		} catch (Exception e) {
			throw new GroupwareException("Loading contact details failed", e);
		}		
	}

}
