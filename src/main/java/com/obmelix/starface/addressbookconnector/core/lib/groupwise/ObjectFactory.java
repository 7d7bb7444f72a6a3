package com.obmelix.starface.addressbookconnector.core.lib.groupwise;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the com.obmelix.starface.addressbookconnector.core.lib.groupwise package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _Place_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "place");
    /**
     * displayName carries a plain String. Nothing here trims it or rejects an empty value.
     */
    private final static QName _DisplayName_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "displayName");
    private final static QName _GwTrace_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "gwTrace");
    private final static QName _AcceptLevel_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "acceptLevel");
    /**
     * The uuid element is typed as String, so no UUID format is checked when it is built here.
     */
    private final static QName _Uuid_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "uuid");
    /**
     * The session element holds a String value passed through unchanged by createSession.
     */
    private final static QName _Session_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "session");
    private final static QName _Email_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "email");
    /**
     * recurrenceKey is bound to Long, so values beyond the int range fit. A change to Integer
     * would need the matching field type changed too.
     */
    private final static QName _RecurrenceKey_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "recurrenceKey");
    /**
     * sequence is bound to Integer, so a value above 2147483647 cannot be carried by this element
     * as declared.
     */
    private final static QName _Sequence_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "sequence");
    private final static QName _Description_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "description");
    private final static QName _Name_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "name");
    /**
     * The local name is simply id. Other elements whose names merely contain id are separate
     * declarations that do not share this QName.
     */
    private final static QName _Id_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "id");
    /**
     * key is declared in the events namespace, not the types one. An element named key in the
     * types namespace would not map to createKey.
     */
    private final static QName _Key_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/events", "key");
    /**
     * The version element carries a Long. It is unrelated to the Version class that the
     * no-argument createVersion() returns.
     */
    private final static QName _Version_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "version");
    private final static QName _Modified_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "modified");
    /**
     * rights has the same local name as the Rights class. createRights(Rights) wraps an instance
     * under this name, while createRights() returns it unnamed.
     */
    private final static QName _Rights_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "rights");
    private final static QName _EndDate_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "endDate");
    /**
     * code is bound to Integer, so a missing value can be passed as null instead of a sentinel
     * number.
     */
    private final static QName _Code_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "code");
    /**
     * event is in the events namespace and carries EventType. It does not carry the Event class
     * built by createEvent().
     */
    private final static QName _Event_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/events", "event");
    private final static QName _Subject_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "subject");
    private final static QName _StartDate_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "startDate");
    /**
     * sid is bound to Long, like recurrenceKey and version.
     */
    private final static QName _Sid_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/types", "sid");
    /**
     * field is the third element in the events namespace, alongside key and event.
     */
    private final static QName _Field_QNAME = new QName("http://schemas.novell.com/2005/01/GroupWise/events", "field");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.obmelix.starface.addressbookconnector.core.lib.groupwise
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Rights }
     * 
     */
    public Rights createRights() {
        // Returns a bare Rights with no element name. Where the global rights element is expected,
        // wrap it with createRights(Rights), which shares this method's name but takes an
        // argument.
        return new Rights();
    }

    /**
     * Create an instance of {@link AttachmentItemInfo }
     * 
     */
    public AttachmentItemInfo createAttachmentItemInfo() {
        return new AttachmentItemInfo();
    }

    /**
     * Create an instance of {@link MonthList }
     * 
     */
    public MonthList createMonthList() {
        return new MonthList();
    }

    /**
     * Create an instance of {@link ItemRef }
     * 
     */
    public ItemRef createItemRef() {
        return new ItemRef();
    }

    /**
     * Create an instance of {@link LinkInfo }
     * 
     */
    public LinkInfo createLinkInfo() {
        return new LinkInfo();
    }

    /**
     * Create an instance of {@link FolderACLEntry }
     * 
     */
    public FolderACLEntry createFolderACLEntry() {
        return new FolderACLEntry();
    }

    /**
     * Create an instance of {@link DayOfWeek }
     * 
     */
    public DayOfWeek createDayOfWeek() {
        return new DayOfWeek();
    }

    /**
     * Create an instance of {@link ImAddress }
     * 
     */
    public ImAddress createImAddress() {
        return new ImAddress();
    }

    /**
     * Create an instance of {@link Appointment }
     * 
     */
    public Appointment createAppointment() {
        return new Appointment();
    }

    /**
     * Create an instance of {@link Item }
     * 
     */
    public Item createItem() {
        return new Item();
    }

    /**
     * Create an instance of {@link Library }
     * 
     */
    public Library createLibrary() {
        return new Library();
    }

    /**
     * Create an instance of {@link FolderFlags }
     * 
     */
    public FolderFlags createFolderFlags() {
        return new FolderFlags();
    }

    /**
     * Create an instance of {@link Distribution }
     * 
     */
    public Distribution createDistribution() {
        return new Distribution();
    }

    /**
     * Create an instance of {@link AddressBook }
     * 
     */
    public AddressBook createAddressBook() {
        return new AddressBook();
    }

    /**
     * Create an instance of {@link CategoryList }
     * 
     */
    public CategoryList createCategoryList() {
        return new CategoryList();
    }

    /**
     * Create an instance of {@link Subscribe }
     * 
     */
    public Subscribe createSubscribe() {
        return new Subscribe();
    }

    /**
     * Create an instance of {@link DayOfYearWeekList }
     * 
     */
    public DayOfYearWeekList createDayOfYearWeekList() {
        return new DayOfYearWeekList();
    }

    /**
     * Create an instance of {@link FreeBusyBlockList }
     * 
     */
    public FreeBusyBlockList createFreeBusyBlockList() {
        return new FreeBusyBlockList();
    }

    /**
     * Create an instance of {@link FreeBusyStats }
     * 
     */
    public FreeBusyStats createFreeBusyStats() {
        return new FreeBusyStats();
    }

    /**
     * Create an instance of {@link PhoneNumber }
     * 
     */
    public PhoneNumber createPhoneNumber() {
        return new PhoneNumber();
    }

    /**
     * Create an instance of {@link AddressBookList }
     * 
     */
    public AddressBookList createAddressBookList() {
        return new AddressBookList();
    }

    /**
     * Create an instance of {@link Server }
     * 
     */
    public Server createServer() {
        return new Server();
    }

    /**
     * Create an instance of {@link Filter }
     * 
     */
    public Filter createFilter() {
        return new Filter();
    }

    /**
     * Create an instance of {@link ContactNotes }
     * 
     */
    public ContactNotes createContactNotes() {
        return new ContactNotes();
    }

    /**
     * Create an instance of {@link Task }
     * 
     */
    public Task createTask() {
        return new Task();
    }

    /**
     * Create an instance of {@link DisplayFlags }
     * 
     */
    public DisplayFlags createDisplayFlags() {
        return new DisplayFlags();
    }

    /**
     * Create an instance of {@link RecurrenceDateType }
     * 
     */
    public RecurrenceDateType createRecurrenceDateType() {
        return new RecurrenceDateType();
    }

    /**
     * Create an instance of {@link StatusTrackingFlags }
     * 
     */
    public StatusTrackingFlags createStatusTrackingFlags() {
        return new StatusTrackingFlags();
    }

    /**
     * Create an instance of {@link RecipientList }
     * 
     */
    public RecipientList createRecipientList() {
        return new RecipientList();
    }

    /**
     * Create an instance of {@link FreeBusyInfo }
     * 
     */
    public FreeBusyInfo createFreeBusyInfo() {
        return new FreeBusyInfo();
    }

    /**
     * Create an instance of {@link CommentStatus }
     * 
     */
    public CommentStatus createCommentStatus() {
        return new CommentStatus();
    }

    /**
     * Create an instance of {@link Header }
     * 
     */
    public Header createHeader() {
        return new Header();
    }

    /**
     * Create an instance of {@link AccountFlags }
     * 
     */
    public AccountFlags createAccountFlags() {
        return new AccountFlags();
    }

    /**
     * Create an instance of {@link ReturnNotificationOptions }
     * 
     */
    public ReturnNotificationOptions createReturnNotificationOptions() {
        return new ReturnNotificationOptions();
    }

    /**
     * Create an instance of {@link CalendarItem }
     * 
     */
    public CalendarItem createCalendarItem() {
        return new CalendarItem();
    }

    /**
     * Create an instance of {@link From }
     * 
     */
    public From createFrom() {
        return new From();
    }

    /**
     * Create an instance of {@link Items }
     * 
     */
    public Items createItems() {
        return new Items();
    }

    /**
     * Create an instance of {@link UserList }
     * 
     */
    public UserList createUserList() {
        return new UserList();
    }

    /**
     * Create an instance of {@link Settings }
     * 
     */
    public Settings createSettings() {
        return new Settings();
    }

    /**
     * Create an instance of {@link ContainerItem }
     * 
     */
    public ContainerItem createContainerItem() {
        return new ContainerItem();
    }

    /**
     * Create an instance of {@link DocumentCustom }
     * 
     */
    public DocumentCustom createDocumentCustom() {
        return new DocumentCustom();
    }

    /**
     * Create an instance of {@link AccessRight }
     * 
     */
    public AccessRight createAccessRight() {
        return new AccessRight();
    }

    /**
     * Create an instance of {@link Note }
     * 
     */
    public Note createNote() {
        return new Note();
    }

    /**
     * Create an instance of {@link AttachmentInfo }
     * 
     */
    public AttachmentInfo createAttachmentInfo() {
        return new AttachmentInfo();
    }

    /**
     * Create an instance of {@link AccessMiscRight }
     * 
     */
    public AccessMiscRight createAccessMiscRight() {
        return new AccessMiscRight();
    }

    /**
     * Create an instance of {@link Alarm }
     * 
     */
    public Alarm createAlarm() {
        return new Alarm();
    }

    /**
     * Create an instance of {@link NNTPSettings }
     * 
     */
    public NNTPSettings createNNTPSettings() {
        return new NNTPSettings();
    }

    /**
     * Create an instance of {@link UserInfo }
     * 
     */
    public UserInfo createUserInfo() {
        return new UserInfo();
    }

    /**
     * Create an instance of {@link SharedFolder }
     * 
     */
    public SharedFolder createSharedFolder() {
        return new SharedFolder();
    }

    /**
     * Create an instance of {@link WebAccessSettings }
     * 
     */
    public WebAccessSettings createWebAccessSettings() {
        return new WebAccessSettings();
    }

    /**
     * Create an instance of {@link QueryTargetList }
     * 
     */
    public QueryTargetList createQueryTargetList() {
        return new QueryTargetList();
    }

    /**
     * Create an instance of {@link DelegatedStatus }
     * 
     */
    public DelegatedStatus createDelegatedStatus() {
        return new DelegatedStatus();
    }

    /**
     * Create an instance of {@link SignatureData }
     * 
     */
    public SignatureData createSignatureData() {
        return new SignatureData();
    }

    /**
     * Create an instance of {@link Authentication }
     * 
     */
    public Authentication createAuthentication() {
        return new Authentication();
    }

    /**
     * Create an instance of {@link RuleList }
     * 
     */
    public RuleList createRuleList() {
        return new RuleList();
    }

    /**
     * Create an instance of {@link AdvancedInfo }
     * 
     */
    public AdvancedInfo createAdvancedInfo() {
        return new AdvancedInfo();
    }

    /**
     * Create an instance of {@link SettingsGroup }
     * 
     */
    public SettingsGroup createSettingsGroup() {
        return new SettingsGroup();
    }

    /**
     * Create an instance of {@link Version }
     * 
     */
    public Version createVersion() {
        // The Version class is a different type from the version element, which holds a Long. For
        // the element, use createVersion(Long).
        return new Version();
    }

    /**
     * Create an instance of {@link SMimeOperation }
     * 
     */
    public SMimeOperation createSMimeOperation() {
        return new SMimeOperation();
    }

    /**
     * Create an instance of {@link ProxyFolder }
     * 
     */
    public ProxyFolder createProxyFolder() {
        return new ProxyFolder();
    }

    /**
     * Create an instance of {@link TrustedApplication }
     * 
     */
    public TrustedApplication createTrustedApplication() {
        return new TrustedApplication();
    }

    /**
     * Create an instance of {@link PhoneMessage }
     * 
     */
    public PhoneMessage createPhoneMessage() {
        return new PhoneMessage();
    }

    /**
     * Create an instance of {@link FreeBusyInfoList }
     * 
     */
    public FreeBusyInfoList createFreeBusyInfoList() {
        return new FreeBusyInfoList();
    }

    /**
     * Create an instance of {@link Signatures }
     * 
     */
    public Signatures createSignatures() {
        return new Signatures();
    }

    /**
     * Create an instance of {@link ServerFlags }
     * 
     */
    public ServerFlags createServerFlags() {
        return new ServerFlags();
    }

    /**
     * Create an instance of {@link VersionEvent }
     * 
     */
    public VersionEvent createVersionEvent() {
        return new VersionEvent();
    }

    /**
     * Create an instance of {@link ProblemList }
     * 
     */
    public ProblemList createProblemList() {
        return new ProblemList();
    }

    /**
     * Create an instance of {@link Query }
     * 
     */
    public Query createQuery() {
        return new Query();
    }

    /**
     * Create an instance of {@link EmailAddressList }
     * 
     */
    public EmailAddressList createEmailAddressList() {
        return new EmailAddressList();
    }

    /**
     * Create an instance of {@link CategoryRefList }
     * 
     */
    public CategoryRefList createCategoryRefList() {
        return new CategoryRefList();
    }

    /**
     * Create an instance of {@link Signature }
     * 
     */
    public Signature createSignature() {
        return new Signature();
    }

    /**
     * Create an instance of {@link ReturnNotification }
     * 
     */
    public ReturnNotification createReturnNotification() {
        return new ReturnNotification();
    }

    /**
     * Create an instance of {@link FreeBusyUserList }
     * 
     */
    public FreeBusyUserList createFreeBusyUserList() {
        return new FreeBusyUserList();
    }

    /**
     * Create an instance of {@link FilterElement }
     * 
     */
    public FilterElement createFilterElement() {
        return new FilterElement();
    }

    /**
     * Create an instance of {@link Nickname }
     * 
     */
    public Nickname createNickname() {
        return new Nickname();
    }

    /**
     * Create an instance of {@link TimezoneList }
     * 
     */
    public TimezoneList createTimezoneList() {
        return new TimezoneList();
    }

    /**
     * Create an instance of {@link DocumentTypeList }
     * 
     */
    public DocumentTypeList createDocumentTypeList() {
        return new DocumentTypeList();
    }

    /**
     * Create an instance of {@link DocumentType }
     * 
     */
    public DocumentType createDocumentType() {
        return new DocumentType();
    }

    /**
     * Create an instance of {@link CalendarPublish }
     * 
     */
    public CalendarPublish createCalendarPublish() {
        return new CalendarPublish();
    }

    /**
     * Create an instance of {@link Mail }
     * 
     */
    public Mail createMail() {
        return new Mail();
    }

    /**
     * Create an instance of {@link DeltaInfo }
     * 
     */
    public DeltaInfo createDeltaInfo() {
        return new DeltaInfo();
    }

    /**
     * Create an instance of {@link DisplaySettings }
     * 
     */
    public DisplaySettings createDisplaySettings() {
        return new DisplaySettings();
    }

    /**
     * Create an instance of {@link Resource }
     * 
     */
    public Resource createResource() {
        return new Resource();
    }

    /**
     * Create an instance of {@link ContactRefList }
     * 
     */
    public ContactRefList createContactRefList() {
        return new ContactRefList();
    }

    /**
     * Create an instance of {@link QueryTarget }
     * 
     */
    public QueryTarget createQueryTarget() {
        return new QueryTarget();
    }

    /**
     * Create an instance of {@link SendOptionsRequestReply }
     * 
     */
    public SendOptionsRequestReply createSendOptionsRequestReply() {
        return new SendOptionsRequestReply();
    }

    /**
     * Create an instance of {@link RecurrenceRule }
     * 
     */
    public RecurrenceRule createRecurrenceRule() {
        return new RecurrenceRule();
    }

    /**
     * Create an instance of {@link ItemOptions }
     * 
     */
    public ItemOptions createItemOptions() {
        return new ItemOptions();
    }

    /**
     * Create an instance of {@link Status }
     * 
     */
    public Status createStatus() {
        return new Status();
    }

    /**
     * Create an instance of {@link SendTotals }
     * 
     */
    public SendTotals createSendTotals() {
        return new SendTotals();
    }

    /**
     * Create an instance of {@link Category }
     * 
     */
    public Category createCategory() {
        return new Category();
    }

    /**
     * Create an instance of {@link NNTPFolder }
     * 
     */
    public NNTPFolder createNNTPFolder() {
        return new NNTPFolder();
    }

    /**
     * Create an instance of {@link UserContactFolder }
     * 
     */
    public UserContactFolder createUserContactFolder() {
        return new UserContactFolder();
    }

    /**
     * Create an instance of {@link ItemChanges }
     * 
     */
    public ItemChanges createItemChanges() {
        return new ItemChanges();
    }

    /**
     * Create an instance of {@link TextLines }
     * 
     */
    public TextLines createTextLines() {
        return new TextLines();
    }

    /**
     * Create an instance of {@link Group }
     * 
     */
    public Group createGroup() {
        return new Group();
    }

    /**
     * Create an instance of {@link AddressBookItem }
     * 
     */
    public AddressBookItem createAddressBookItem() {
        return new AddressBookItem();
    }

    /**
     * Create an instance of {@link ItemList }
     * 
     */
    public ItemList createItemList() {
        return new ItemList();
    }

    /**
     * Create an instance of {@link Timezone }
     * 
     */
    public Timezone createTimezone() {
        return new Timezone();
    }

    /**
     * Create an instance of {@link ContainerRef }
     * 
     */
    public ContainerRef createContainerRef() {
        return new ContainerRef();
    }

    /**
     * Create an instance of {@link DocumentRef }
     * 
     */
    public DocumentRef createDocumentRef() {
        return new DocumentRef();
    }

    /**
     * Create an instance of {@link PictureData }
     * 
     */
    public PictureData createPictureData() {
        return new PictureData();
    }

    /**
     * Create an instance of {@link LookupTable }
     * 
     */
    public LookupTable createLookupTable() {
        return new LookupTable();
    }

    /**
     * Create an instance of {@link DayOfYearList }
     * 
     */
    public DayOfYearList createDayOfYearList() {
        return new DayOfYearList();
    }

    /**
     * Create an instance of {@link NotifyEntryChanges }
     * 
     */
    public NotifyEntryChanges createNotifyEntryChanges() {
        return new NotifyEntryChanges();
    }

    /**
     * Create an instance of {@link PhoneFlags }
     * 
     */
    public PhoneFlags createPhoneFlags() {
        return new PhoneFlags();
    }

    /**
     * Create an instance of {@link SharedFolderNotification }
     * 
     */
    public SharedFolderNotification createSharedFolderNotification() {
        return new SharedFolderNotification();
    }

    /**
     * Create an instance of {@link NotifyList }
     * 
     */
    public NotifyList createNotifyList() {
        return new NotifyList();
    }

    /**
     * Create an instance of {@link RangeDays }
     * 
     */
    public RangeDays createRangeDays() {
        return new RangeDays();
    }

    /**
     * Create an instance of {@link PanelList }
     * 
     */
    public PanelList createPanelList() {
        return new PanelList();
    }

    /**
     * Create an instance of {@link DisplaySettingsList }
     * 
     */
    public DisplaySettingsList createDisplaySettingsList() {
        return new DisplaySettingsList();
    }

    /**
     * Create an instance of {@link NameAndEmail }
     * 
     */
    public NameAndEmail createNameAndEmail() {
        return new NameAndEmail();
    }

    /**
     * Create an instance of {@link ChecklistInfo }
     * 
     */
    public ChecklistInfo createChecklistInfo() {
        return new ChecklistInfo();
    }

    /**
     * Create an instance of {@link JunkHandlingList }
     * 
     */
    public JunkHandlingList createJunkHandlingList() {
        return new JunkHandlingList();
    }

    /**
     * Create an instance of {@link SystemFolder }
     * 
     */
    public SystemFolder createSystemFolder() {
        return new SystemFolder();
    }

    /**
     * Create an instance of {@link NotifyEntry }
     * 
     */
    public NotifyEntry createNotifyEntry() {
        return new NotifyEntry();
    }

    /**
     * Create an instance of {@link DelegateeStatus }
     * 
     */
    public DelegateeStatus createDelegateeStatus() {
        return new DelegateeStatus();
    }

    /**
     * Create an instance of {@link DayOfYearWeek }
     * 
     */
    public DayOfYearWeek createDayOfYearWeek() {
        return new DayOfYearWeek();
    }

    /**
     * Create an instance of {@link AccessRightChanges }
     * 
     */
    public AccessRightChanges createAccessRightChanges() {
        return new AccessRightChanges();
    }

    /**
     * Create an instance of {@link ItemThreading }
     * 
     */
    public ItemThreading createItemThreading() {
        return new ItemThreading();
    }

    /**
     * Create an instance of {@link FullName }
     * 
     */
    public FullName createFullName() {
        return new FullName();
    }

    /**
     * Create an instance of {@link RecipientStatus }
     * 
     */
    public RecipientStatus createRecipientStatus() {
        return new RecipientStatus();
    }

    /**
     * Create an instance of {@link FolderDisplaySettings }
     * 
     */
    public FolderDisplaySettings createFolderDisplaySettings() {
        return new FolderDisplaySettings();
    }

    /**
     * Create an instance of {@link AccessRightList }
     * 
     */
    public AccessRightList createAccessRightList() {
        return new AccessRightList();
    }

    /**
     * Create an instance of {@link CategoryFlags }
     * 
     */
    public CategoryFlags createCategoryFlags() {
        return new CategoryFlags();
    }

    /**
     * Create an instance of {@link AccessControlListEntry }
     * 
     */
    public AccessControlListEntry createAccessControlListEntry() {
        return new AccessControlListEntry();
    }

    /**
     * Create an instance of {@link NNTP }
     * 
     */
    public NNTP createNNTP() {
        return new NNTP();
    }

    /**
     * Create an instance of {@link TimezoneComponent }
     * 
     */
    public TimezoneComponent createTimezoneComponent() {
        return new TimezoneComponent();
    }

    /**
     * Create an instance of {@link DayOfMonthList }
     * 
     */
    public DayOfMonthList createDayOfMonthList() {
        return new DayOfMonthList();
    }

    /**
     * Create an instance of {@link FilterGroup }
     * 
     */
    public FilterGroup createFilterGroup() {
        return new FilterGroup();
    }

    /**
     * Create an instance of {@link IMAP }
     * 
     */
    public IMAP createIMAP() {
        return new IMAP();
    }

    /**
     * Create an instance of {@link ReferenceInfo }
     * 
     */
    public ReferenceInfo createReferenceInfo() {
        return new ReferenceInfo();
    }

    /**
     * Create an instance of {@link PostalAddress }
     * 
     */
    public PostalAddress createPostalAddress() {
        return new PostalAddress();
    }

    /**
     * Create an instance of {@link ProxyUser }
     * 
     */
    public ProxyUser createProxyUser() {
        return new ProxyUser();
    }

    /**
     * Create an instance of {@link ItemStatus }
     * 
     */
    public ItemStatus createItemStatus() {
        return new ItemStatus();
    }

    /**
     * Create an instance of {@link MessageBody }
     * 
     */
    public MessageBody createMessageBody() {
        return new MessageBody();
    }

    /**
     * Create an instance of {@link SharedNotification }
     * 
     */
    public SharedNotification createSharedNotification() {
        return new SharedNotification();
    }

    /**
     * Create an instance of {@link CalendarFolderAttribute }
     * 
     */
    public CalendarFolderAttribute createCalendarFolderAttribute() {
        return new CalendarFolderAttribute();
    }

    /**
     * Create an instance of {@link ModifyItem }
     * 
     */
    public ModifyItem createModifyItem() {
        return new ModifyItem();
    }

    /**
     * Create an instance of {@link LibraryList }
     * 
     */
    public LibraryList createLibraryList() {
        return new LibraryList();
    }

    /**
     * Create an instance of {@link Host }
     * 
     */
    public Host createHost() {
        return new Host();
    }

    /**
     * Create an instance of {@link Organization }
     * 
     */
    public Organization createOrganization() {
        return new Organization();
    }

    /**
     * Create an instance of {@link ProblemEntry }
     * 
     */
    public ProblemEntry createProblemEntry() {
        return new ProblemEntry();
    }

    /**
     * Create an instance of {@link ItemRefList }
     * 
     */
    public ItemRefList createItemRefList() {
        return new ItemRefList();
    }

    /**
     * Create an instance of {@link OfficeInfo }
     * 
     */
    public OfficeInfo createOfficeInfo() {
        return new OfficeInfo();
    }

    /**
     * Create an instance of {@link SignatureSettings }
     * 
     */
    public SignatureSettings createSignatureSettings() {
        return new SignatureSettings();
    }

    /**
     * Create an instance of {@link DiskSpaceUsage }
     * 
     */
    public DiskSpaceUsage createDiskSpaceUsage() {
        return new DiskSpaceUsage();
    }

    /**
     * Create an instance of {@link GeneralAccount }
     * 
     */
    public GeneralAccount createGeneralAccount() {
        return new GeneralAccount();
    }

    /**
     * Create an instance of {@link PersonalInfo }
     * 
     */
    public PersonalInfo createPersonalInfo() {
        return new PersonalInfo();
    }

    /**
     * Create an instance of {@link Recipient }
     * 
     */
    public Recipient createRecipient() {
        return new Recipient();
    }

    /**
     * Create an instance of {@link ProxyList }
     * 
     */
    public ProxyList createProxyList() {
        return new ProxyList();
    }

    /**
     * Create an instance of {@link Sort }
     * 
     */
    public Sort createSort() {
        return new Sort();
    }

    /**
     * Create an instance of {@link Custom }
     * 
     */
    public Custom createCustom() {
        return new Custom();
    }

    /**
     * Create an instance of {@link ContactFolder }
     * 
     */
    public ContactFolder createContactFolder() {
        return new ContactFolder();
    }

    /**
     * Create an instance of {@link FolderList }
     * 
     */
    public FolderList createFolderList() {
        return new FolderList();
    }

    /**
     * Create an instance of {@link QueryFolder }
     * 
     */
    public QueryFolder createQueryFolder() {
        return new QueryFolder();
    }

    /**
     * Create an instance of {@link FreeBusyBlock }
     * 
     */
    public FreeBusyBlock createFreeBusyBlock() {
        return new FreeBusyBlock();
    }

    /**
     * Create an instance of {@link CalHost }
     * 
     */
    public CalHost createCalHost() {
        return new CalHost();
    }

    /**
     * Create an instance of {@link AccessControlList }
     * 
     */
    public AccessControlList createAccessControlList() {
        return new AccessControlList();
    }

    /**
     * Create an instance of {@link ColumnSettings }
     * 
     */
    public ColumnSettings createColumnSettings() {
        return new ColumnSettings();
    }

    /**
     * Create an instance of {@link FilterEntry }
     * 
     */
    public FilterEntry createFilterEntry() {
        return new FilterEntry();
    }

    /**
     * Create an instance of {@link AttachmentID }
     * 
     */
    public AttachmentID createAttachmentID() {
        return new AttachmentID();
    }

    /**
     * Create an instance of {@link Account }
     * 
     */
    public Account createAccount() {
        return new Account();
    }

    /**
     * Create an instance of {@link MessagePart }
     * 
     */
    public MessagePart createMessagePart() {
        return new MessagePart();
    }

    /**
     * Create an instance of {@link AccessRightEntry }
     * 
     */
    public AccessRightEntry createAccessRightEntry() {
        return new AccessRightEntry();
    }

    /**
     * Create an instance of {@link IMAPFolder }
     * 
     */
    public IMAPFolder createIMAPFolder() {
        return new IMAPFolder();
    }

    /**
     * Create an instance of {@link Proxy }
     * 
     */
    public Proxy createProxy() {
        return new Proxy();
    }

    /**
     * Create an instance of {@link PostalAddressList }
     * 
     */
    public PostalAddressList createPostalAddressList() {
        return new PostalAddressList();
    }

    /**
     * Create an instance of {@link GroupMemberList }
     * 
     */
    public GroupMemberList createGroupMemberList() {
        return new GroupMemberList();
    }

    /**
     * Create an instance of {@link CustomList }
     * 
     */
    public CustomList createCustomList() {
        return new CustomList();
    }

    /**
     * Create an instance of {@link PollSettings }
     * 
     */
    public PollSettings createPollSettings() {
        return new PollSettings();
    }

    /**
     * Create an instance of {@link PlainText }
     * 
     */
    public PlainText createPlainText() {
        return new PlainText();
    }

    /**
     * Create an instance of {@link SettingsList }
     * 
     */
    public SettingsList createSettingsList() {
        return new SettingsList();
    }

    /**
     * Create an instance of {@link BoxEntry }
     * 
     */
    public BoxEntry createBoxEntry() {
        return new BoxEntry();
    }

    /**
     * Create an instance of {@link PhoneList }
     * 
     */
    public PhoneList createPhoneList() {
        return new PhoneList();
    }

    /**
     * Create an instance of {@link StatusTracking }
     * 
     */
    public StatusTracking createStatusTracking() {
        return new StatusTracking();
    }

    /**
     * Create an instance of {@link GroupMember }
     * 
     */
    public GroupMember createGroupMember() {
        return new GroupMember();
    }

    /**
     * Create an instance of {@link RuleActionList }
     * 
     */
    public RuleActionList createRuleActionList() {
        return new RuleActionList();
    }

    /**
     * Create an instance of {@link Owner }
     * 
     */
    public Owner createOwner() {
        return new Owner();
    }

    /**
     * Create an instance of {@link RuleAction }
     * 
     */
    public RuleAction createRuleAction() {
        return new RuleAction();
    }

    /**
     * Create an instance of {@link Document }
     * 
     */
    public Document createDocument() {
        return new Document();
    }

    /**
     * Create an instance of {@link Folder }
     * 
     */
    public Folder createFolder() {
        return new Folder();
    }

    /**
     * Create an instance of {@link MoveItem }
     * 
     */
    public MoveItem createMoveItem() {
        return new MoveItem();
    }

    /**
     * Create an instance of {@link ContactNote }
     * 
     */
    public ContactNote createContactNote() {
        return new ContactNote();
    }

    /**
     * Create an instance of {@link Contact }
     * 
     */
    public Contact createContact() {
        return new Contact();
    }

    /**
     * Create an instance of {@link SendOptions }
     * 
     */
    public SendOptions createSendOptions() {
        return new SendOptions();
    }

    /**
     * Create an instance of {@link Rule }
     * 
     */
    public Rule createRule() {
        return new Rule();
    }

    /**
     * Create an instance of {@link JunkEntry }
     * 
     */
    public JunkEntry createJunkEntry() {
        return new JunkEntry();
    }

    /**
     * Create an instance of {@link ImAddressList }
     * 
     */
    public ImAddressList createImAddressList() {
        return new ImAddressList();
    }

    /**
     * Create an instance of {@link FolderACL }
     * 
     */
    public FolderACL createFolderACL() {
        return new FolderACL();
    }

    /**
     * Create an instance of {@link PanelDisplaySettings }
     * 
     */
    public PanelDisplaySettings createPanelDisplaySettings() {
        return new PanelDisplaySettings();
    }

    /**
     * Create an instance of {@link SharedBook }
     * 
     */
    public SharedBook createSharedBook() {
        return new SharedBook();
    }

    /**
     * Create an instance of {@link GetCustomListRequest }
     * 
     */
    public GetCustomListRequest createGetCustomListRequest() {
        return new GetCustomListRequest();
    }

    /**
     * Create an instance of {@link ForwardResponse }
     * 
     */
    public ForwardResponse createForwardResponse() {
        return new ForwardResponse();
    }

    /**
     * Create an instance of {@link StubItemResponse }
     * 
     */
    public StubItemResponse createStubItemResponse() {
        return new StubItemResponse();
    }

    /**
     * Create an instance of {@link GetLibraryItemResponse }
     * 
     */
    public GetLibraryItemResponse createGetLibraryItemResponse() {
        return new GetLibraryItemResponse();
    }

    /**
     * Create an instance of {@link GetAttachmentResponse }
     * 
     */
    public GetAttachmentResponse createGetAttachmentResponse() {
        return new GetAttachmentResponse();
    }

    /**
     * Create an instance of {@link GetQuickMessagesResponse }
     * 
     */
    public GetQuickMessagesResponse createGetQuickMessagesResponse() {
        return new GetQuickMessagesResponse();
    }

    /**
     * Create an instance of {@link GetTimestampRequest }
     * 
     */
    public GetTimestampRequest createGetTimestampRequest() {
        return new GetTimestampRequest();
    }

    /**
     * Create an instance of {@link RestoreItemRequest }
     * 
     */
    public RestoreItemRequest createRestoreItemRequest() {
        return new RestoreItemRequest();
    }

    /**
     * Create an instance of {@link StartFreeBusySessionRequest }
     * 
     */
    public StartFreeBusySessionRequest createStartFreeBusySessionRequest() {
        return new StartFreeBusySessionRequest();
    }

    /**
     * Create an instance of {@link CloseFreeBusySessionResponse }
     * 
     */
    public CloseFreeBusySessionResponse createCloseFreeBusySessionResponse() {
        return new CloseFreeBusySessionResponse();
    }

    /**
     * Create an instance of {@link MoveItemsResponse }
     * 
     */
    public MoveItemsResponse createMoveItemsResponse() {
        return new MoveItemsResponse();
    }

    /**
     * Create an instance of {@link ResendResponse }
     * 
     */
    public ResendResponse createResendResponse() {
        return new ResendResponse();
    }

    /**
     * Create an instance of {@link GetItemsResponse }
     * 
     */
    public GetItemsResponse createGetItemsResponse() {
        return new GetItemsResponse();
    }

    /**
     * Create an instance of {@link MoveItemResponse }
     * 
     */
    public MoveItemResponse createMoveItemResponse() {
        return new MoveItemResponse();
    }

    /**
     * Create an instance of {@link CreateSignatureRequest }
     * 
     */
    public CreateSignatureRequest createCreateSignatureRequest() {
        return new CreateSignatureRequest();
    }

    /**
     * Create an instance of {@link GetArchiveItemsRequest }
     * 
     */
    public GetArchiveItemsRequest createGetArchiveItemsRequest() {
        return new GetArchiveItemsRequest();
    }

    /**
     * Create an instance of {@link ModifyProxyAccessResponse }
     * 
     */
    public ModifyProxyAccessResponse createModifyProxyAccessResponse() {
        return new ModifyProxyAccessResponse();
    }

    /**
     * Create an instance of {@link GetSettingsRequest }
     * 
     */
    public GetSettingsRequest createGetSettingsRequest() {
        return new GetSettingsRequest();
    }

    /**
     * Create an instance of {@link GetSignaturesRequest }
     * 
     */
    public GetSignaturesRequest createGetSignaturesRequest() {
        return new GetSignaturesRequest();
    }

    /**
     * Create an instance of {@link ModifySettingsResponse }
     * 
     */
    public ModifySettingsResponse createModifySettingsResponse() {
        return new ModifySettingsResponse();
    }

    /**
     * Create an instance of {@link DeclineRequest }
     * 
     */
    public DeclineRequest createDeclineRequest() {
        return new DeclineRequest();
    }

    /**
     * Create an instance of {@link ModifyJunkEntryRequest }
     * 
     */
    public ModifyJunkEntryRequest createModifyJunkEntryRequest() {
        return new ModifyJunkEntryRequest();
    }

    /**
     * Create an instance of {@link RemoveSignatureRequest }
     * 
     */
    public RemoveSignatureRequest createRemoveSignatureRequest() {
        return new RemoveSignatureRequest();
    }

    /**
     * Create an instance of {@link DeclineResponse }
     * 
     */
    public DeclineResponse createDeclineResponse() {
        return new DeclineResponse();
    }

    /**
     * Create an instance of {@link GetAccountListResponse }
     * 
     */
    public GetAccountListResponse createGetAccountListResponse() {
        return new GetAccountListResponse();
    }

    /**
     * Create an instance of {@link AcceptResponse }
     * 
     */
    public AcceptResponse createAcceptResponse() {
        return new AcceptResponse();
    }

    /**
     * Create an instance of {@link MoveItemRequest }
     * 
     */
    public MoveItemRequest createMoveItemRequest() {
        return new MoveItemRequest();
    }

    /**
     * Create an instance of {@link ModifySettingsRequest }
     * 
     */
    public ModifySettingsRequest createModifySettingsRequest() {
        return new ModifySettingsRequest();
    }

    /**
     * Create an instance of {@link PositionCursorRequest }
     * 
     */
    public PositionCursorRequest createPositionCursorRequest() {
        return new PositionCursorRequest();
    }

    /**
     * Create an instance of {@link LoginResponse }
     * 
     */
    public LoginResponse createLoginResponse() {
        return new LoginResponse();
    }

    /**
     * Create an instance of {@link RemoveMembersResponse }
     * 
     */
    public RemoveMembersResponse createRemoveMembersResponse() {
        return new RemoveMembersResponse();
    }

    /**
     * Create an instance of {@link GetCategoryListResponse }
     * 
     */
    public GetCategoryListResponse createGetCategoryListResponse() {
        return new GetCategoryListResponse();
    }

    /**
     * Create an instance of {@link RemoveJunkEntryRequest }
     * 
     */
    public RemoveJunkEntryRequest createRemoveJunkEntryRequest() {
        return new RemoveJunkEntryRequest();
    }

    /**
     * Create an instance of {@link ModifySignaturesResponse }
     * 
     */
    public ModifySignaturesResponse createModifySignaturesResponse() {
        return new ModifySignaturesResponse();
    }

    /**
     * Create an instance of {@link RemoveJunkEntryResponse }
     * 
     */
    public RemoveJunkEntryResponse createRemoveJunkEntryResponse() {
        return new RemoveJunkEntryResponse();
    }

    /**
     * Create an instance of {@link RestoreItemResponse }
     * 
     */
    public RestoreItemResponse createRestoreItemResponse() {
        return new RestoreItemResponse();
    }

    /**
     * Create an instance of {@link RemoveItemRequest }
     * 
     */
    public RemoveItemRequest createRemoveItemRequest() {
        return new RemoveItemRequest();
    }

    /**
     * Create an instance of {@link GetProxyAccessListResponse }
     * 
     */
    public GetProxyAccessListResponse createGetProxyAccessListResponse() {
        return new GetProxyAccessListResponse();
    }

    /**
     * Create an instance of {@link GetItemsRequest }
     * 
     */
    public GetItemsRequest createGetItemsRequest() {
        return new GetItemsRequest();
    }

    /**
     * Create an instance of {@link RemoveCustomDefinitionResponse }
     * 
     */
    public RemoveCustomDefinitionResponse createRemoveCustomDefinitionResponse() {
        return new RemoveCustomDefinitionResponse();
    }

    /**
     * Create an instance of {@link GetAddressBookListRequest }
     * 
     */
    public GetAddressBookListRequest createGetAddressBookListRequest() {
        return new GetAddressBookListRequest();
    }

    /**
     * Create an instance of {@link UncompleteRequest }
     * 
     */
    public UncompleteRequest createUncompleteRequest() {
        return new UncompleteRequest();
    }

    /**
     * Create an instance of {@link StreamedSearchRequest }
     * 
     */
    public StreamedSearchRequest createStreamedSearchRequest() {
        return new StreamedSearchRequest();
    }

    /**
     * Create an instance of {@link AddMembersRequest }
     * 
     */
    public AddMembersRequest createAddMembersRequest() {
        return new AddMembersRequest();
    }

    /**
     * Create an instance of {@link GetAccountListRequest }
     * 
     */
    public GetAccountListRequest createGetAccountListRequest() {
        return new GetAccountListRequest();
    }

    /**
     * Create an instance of {@link ReplyRequest }
     * 
     */
    public ReplyRequest createReplyRequest() {
        return new ReplyRequest();
    }

    /**
     * Create an instance of {@link GetLibraryListResponse }
     * 
     */
    public GetLibraryListResponse createGetLibraryListResponse() {
        return new GetLibraryListResponse();
    }

    /**
     * Create an instance of {@link StubItemRequest }
     * 
     */
    public StubItemRequest createStubItemRequest() {
        return new StubItemRequest();
    }

    /**
     * Create an instance of {@link SendItemRequest }
     * 
     */
    public SendItemRequest createSendItemRequest() {
        return new SendItemRequest();
    }

    /**
     * Create an instance of {@link GetMemberOfResponse }
     * 
     */
    public GetMemberOfResponse createGetMemberOfResponse() {
        return new GetMemberOfResponse();
    }

    /**
     * Create an instance of {@link LoginRequest }
     * 
     */
    public LoginRequest createLoginRequest() {
        return new LoginRequest();
    }

    /**
     * Create an instance of {@link AddItemsRequest }
     * 
     */
    public AddItemsRequest createAddItemsRequest() {
        return new AddItemsRequest();
    }

    /**
     * Create an instance of {@link GetSignaturesResponse }
     * 
     */
    public GetSignaturesResponse createGetSignaturesResponse() {
        return new GetSignaturesResponse();
    }

    /**
     * Create an instance of {@link CreateCursorRequest }
     * 
     */
    public CreateCursorRequest createCreateCursorRequest() {
        return new CreateCursorRequest();
    }

    /**
     * Create an instance of {@link CreateProxyAccessRequest }
     * 
     */
    public CreateProxyAccessRequest createCreateProxyAccessRequest() {
        return new CreateProxyAccessRequest();
    }

    /**
     * Create an instance of {@link GetStringResponse }
     * 
     */
    public GetStringResponse createGetStringResponse() {
        return new GetStringResponse();
    }

    /**
     * Create an instance of {@link ReadCursorResponse }
     * 
     */
    public ReadCursorResponse createReadCursorResponse() {
        return new ReadCursorResponse();
    }

    /**
     * Create an instance of {@link GetItemRequest }
     * 
     */
    public GetItemRequest createGetItemRequest() {
        return new GetItemRequest();
    }

    /**
     * Create an instance of {@link UpdateVersionStatusResponse }
     * 
     */
    public UpdateVersionStatusResponse createUpdateVersionStatusResponse() {
        return new UpdateVersionStatusResponse();
    }

    /**
     * Create an instance of {@link GetDiskSpaceUsageRequest }
     * 
     */
    public GetDiskSpaceUsageRequest createGetDiskSpaceUsageRequest() {
        return new GetDiskSpaceUsageRequest();
    }

    /**
     * Create an instance of {@link GetRuleListRequest }
     * 
     */
    public GetRuleListRequest createGetRuleListRequest() {
        return new GetRuleListRequest();
    }

    /**
     * Create an instance of {@link CompleteRequest }
     * 
     */
    public CompleteRequest createCompleteRequest() {
        return new CompleteRequest();
    }

    /**
     * Create an instance of {@link ModifyJunkMailSettingsRequest }
     * 
     */
    public ModifyJunkMailSettingsRequest createModifyJunkMailSettingsRequest() {
        return new ModifyJunkMailSettingsRequest();
    }

    /**
     * Create an instance of {@link AcceptShareResponse }
     * 
     */
    public AcceptShareResponse createAcceptShareResponse() {
        return new AcceptShareResponse();
    }

    /**
     * Create an instance of {@link GetDeltaInfoResponse }
     * 
     */
    public GetDeltaInfoResponse createGetDeltaInfoResponse() {
        return new GetDeltaInfoResponse();
    }

    /**
     * Create an instance of {@link GetFreeBusyRequest }
     * 
     */
    public GetFreeBusyRequest createGetFreeBusyRequest() {
        return new GetFreeBusyRequest();
    }

    /**
     * Create an instance of {@link GetTimezoneListResponse }
     * 
     */
    public GetTimezoneListResponse createGetTimezoneListResponse() {
        return new GetTimezoneListResponse();
    }

    /**
     * Create an instance of {@link RemoveNotifyRequest }
     * 
     */
    public RemoveNotifyRequest createRemoveNotifyRequest() {
        return new RemoveNotifyRequest();
    }

    /**
     * Create an instance of {@link UnacceptResponse }
     * 
     */
    public UnacceptResponse createUnacceptResponse() {
        return new UnacceptResponse();
    }

    /**
     * Create an instance of {@link GetAddressBookListResponse }
     * 
     */
    public GetAddressBookListResponse createGetAddressBookListResponse() {
        return new GetAddressBookListResponse();
    }

    /**
     * Create an instance of {@link GetContactHistoryFilterResponse }
     * 
     */
    public GetContactHistoryFilterResponse createGetContactHistoryFilterResponse() {
        return new GetContactHistoryFilterResponse();
    }

    /**
     * Create an instance of {@link UncompleteResponse }
     * 
     */
    public UncompleteResponse createUncompleteResponse() {
        return new UncompleteResponse();
    }

    /**
     * Create an instance of {@link MarkReadRequest }
     * 
     */
    public MarkReadRequest createMarkReadRequest() {
        return new MarkReadRequest();
    }

    /**
     * Create an instance of {@link RemoveMembersRequest }
     * 
     */
    public RemoveMembersRequest createRemoveMembersRequest() {
        return new RemoveMembersRequest();
    }

    /**
     * Create an instance of {@link ModifyJunkEntryResponse }
     * 
     */
    public ModifyJunkEntryResponse createModifyJunkEntryResponse() {
        return new ModifyJunkEntryResponse();
    }

    /**
     * Create an instance of {@link ReplyResponse }
     * 
     */
    public ReplyResponse createReplyResponse() {
        return new ReplyResponse();
    }

    /**
     * Create an instance of {@link RemoveProxyUserResponse }
     * 
     */
    public RemoveProxyUserResponse createRemoveProxyUserResponse() {
        return new RemoveProxyUserResponse();
    }

    /**
     * Create an instance of {@link SetTimestampRequest }
     * 
     */
    public SetTimestampRequest createSetTimestampRequest() {
        return new SetTimestampRequest();
    }

    /**
     * Create an instance of {@link GetCustomListResponse }
     * 
     */
    public GetCustomListResponse createGetCustomListResponse() {
        return new GetCustomListResponse();
    }

    /**
     * Create an instance of {@link CreateItemsResponse }
     * 
     */
    public CreateItemsResponse createCreateItemsResponse() {
        return new CreateItemsResponse();
    }

    /**
     * Create an instance of {@link ModifyItemsResponse }
     * 
     */
    public ModifyItemsResponse createModifyItemsResponse() {
        return new ModifyItemsResponse();
    }

    /**
     * Create an instance of {@link ExecuteRuleResponse }
     * 
     */
    public ExecuteRuleResponse createExecuteRuleResponse() {
        return new ExecuteRuleResponse();
    }

    /**
     * Create an instance of {@link AddMembersResponse }
     * 
     */
    public AddMembersResponse createAddMembersResponse() {
        return new AddMembersResponse();
    }

    /**
     * Create an instance of {@link RemoveProxyAccessResponse }
     * 
     */
    public RemoveProxyAccessResponse createRemoveProxyAccessResponse() {
        return new RemoveProxyAccessResponse();
    }

    /**
     * Create an instance of {@link GetProxyAccessListRequest }
     * 
     */
    public GetProxyAccessListRequest createGetProxyAccessListRequest() {
        return new GetProxyAccessListRequest();
    }

    /**
     * Create an instance of {@link MarkPrivateResponse }
     * 
     */
    public MarkPrivateResponse createMarkPrivateResponse() {
        return new MarkPrivateResponse();
    }

    /**
     * Create an instance of {@link LogoutRequest }
     * 
     */
    public LogoutRequest createLogoutRequest() {
        return new LogoutRequest();
    }

    /**
     * Create an instance of {@link UnarchiveRequest }
     * 
     */
    public UnarchiveRequest createUnarchiveRequest() {
        return new UnarchiveRequest();
    }

    /**
     * Create an instance of {@link UpdateVersionStatusRequest }
     * 
     */
    public UpdateVersionStatusRequest createUpdateVersionStatusRequest() {
        return new UpdateVersionStatusRequest();
    }

    /**
     * Create an instance of {@link ResolveResponse }
     * 
     */
    public ResolveResponse createResolveResponse() {
        return new ResolveResponse();
    }

    /**
     * Create an instance of {@link CreateCursorResponse }
     * 
     */
    public CreateCursorResponse createCreateCursorResponse() {
        return new CreateCursorResponse();
    }

    /**
     * Create an instance of {@link CreateJunkEntryRequest }
     * 
     */
    public CreateJunkEntryRequest createCreateJunkEntryRequest() {
        return new CreateJunkEntryRequest();
    }

    /**
     * Create an instance of {@link GetRuleListResponse }
     * 
     */
    public GetRuleListResponse createGetRuleListResponse() {
        return new GetRuleListResponse();
    }

    /**
     * Create an instance of {@link SetTimestampResponse }
     * 
     */
    public SetTimestampResponse createSetTimestampResponse() {
        return new SetTimestampResponse();
    }

    /**
     * Create an instance of {@link GetUserListResponse }
     * 
     */
    public GetUserListResponse createGetUserListResponse() {
        return new GetUserListResponse();
    }

    /**
     * Create an instance of {@link GetContactHistoryFilterRequest }
     * 
     */
    public GetContactHistoryFilterRequest createGetContactHistoryFilterRequest() {
        return new GetContactHistoryFilterRequest();
    }

    /**
     * Create an instance of {@link ModifyNotifyResponse }
     * 
     */
    public ModifyNotifyResponse createModifyNotifyResponse() {
        return new ModifyNotifyResponse();
    }

    /**
     * Create an instance of {@link GetNotifyListResponse }
     * 
     */
    public GetNotifyListResponse createGetNotifyListResponse() {
        return new GetNotifyListResponse();
    }

    /**
     * Create an instance of {@link PositionCursorResponse }
     * 
     */
    public PositionCursorResponse createPositionCursorResponse() {
        return new PositionCursorResponse();
    }

    /**
     * Create an instance of {@link PurgeResponse }
     * 
     */
    public PurgeResponse createPurgeResponse() {
        return new PurgeResponse();
    }

    /**
     * Create an instance of {@link GetNotifyListRequest }
     * 
     */
    public GetNotifyListRequest createGetNotifyListRequest() {
        return new GetNotifyListRequest();
    }

    /**
     * Create an instance of {@link MarkReadResponse }
     * 
     */
    public MarkReadResponse createMarkReadResponse() {
        return new MarkReadResponse();
    }

    /**
     * Create an instance of {@link CreateNotifyRequest }
     * 
     */
    public CreateNotifyRequest createCreateNotifyRequest() {
        return new CreateNotifyRequest();
    }

    /**
     * Create an instance of {@link GetArchiveItemsResponse }
     * 
     */
    public GetArchiveItemsResponse createGetArchiveItemsResponse() {
        return new GetArchiveItemsResponse();
    }

    /**
     * Create an instance of {@link GetStringRequest }
     * 
     */
    public GetStringRequest createGetStringRequest() {
        return new GetStringRequest();
    }

    /**
     * Create an instance of {@link ModifyJunkMailSettingsResponse }
     * 
     */
    public ModifyJunkMailSettingsResponse createModifyJunkMailSettingsResponse() {
        return new ModifyJunkMailSettingsResponse();
    }

    /**
     * Create an instance of {@link GetDeltaInfoRequest }
     * 
     */
    public GetDeltaInfoRequest createGetDeltaInfoRequest() {
        return new GetDeltaInfoRequest();
    }

    /**
     * Create an instance of {@link PurgeRequest }
     * 
     */
    public PurgeRequest createPurgeRequest() {
        return new PurgeRequest();
    }

    /**
     * Create an instance of {@link GetFreeBusyResponse }
     * 
     */
    public GetFreeBusyResponse createGetFreeBusyResponse() {
        return new GetFreeBusyResponse();
    }

    /**
     * Create an instance of {@link CreateItemsRequest }
     * 
     */
    public CreateItemsRequest createCreateItemsRequest() {
        return new CreateItemsRequest();
    }

    /**
     * Create an instance of {@link AcceptRequest }
     * 
     */
    public AcceptRequest createAcceptRequest() {
        return new AcceptRequest();
    }

    /**
     * Create an instance of {@link ModifyNotifyRequest }
     * 
     */
    public ModifyNotifyRequest createModifyNotifyRequest() {
        return new ModifyNotifyRequest();
    }

    /**
     * Create an instance of {@link GetDiskSpaceUsageResponse }
     * 
     */
    public GetDiskSpaceUsageResponse createGetDiskSpaceUsageResponse() {
        return new GetDiskSpaceUsageResponse();
    }

    /**
     * Create an instance of {@link AddItemResponse }
     * 
     */
    public AddItemResponse createAddItemResponse() {
        return new AddItemResponse();
    }

    /**
     * Create an instance of {@link PurgeDeletedItemsRequest }
     * 
     */
    public PurgeDeletedItemsRequest createPurgeDeletedItemsRequest() {
        return new PurgeDeletedItemsRequest();
    }

    /**
     * Create an instance of {@link StartFreeBusySessionResponse }
     * 
     */
    public StartFreeBusySessionResponse createStartFreeBusySessionResponse() {
        return new StartFreeBusySessionResponse();
    }

    /**
     * Create an instance of {@link GetJunkMailSettingsResponse }
     * 
     */
    public GetJunkMailSettingsResponse createGetJunkMailSettingsResponse() {
        return new GetJunkMailSettingsResponse();
    }

    /**
     * Create an instance of {@link GetJunkEntriesRequest }
     * 
     */
    public GetJunkEntriesRequest createGetJunkEntriesRequest() {
        return new GetJunkEntriesRequest();
    }

    /**
     * Create an instance of {@link CreateNotifyResponse }
     * 
     */
    public CreateNotifyResponse createCreateNotifyResponse() {
        return new CreateNotifyResponse();
    }

    /**
     * Create an instance of {@link PurgeDeletedItemsResponse }
     * 
     */
    public PurgeDeletedItemsResponse createPurgeDeletedItemsResponse() {
        return new PurgeDeletedItemsResponse();
    }

    /**
     * Create an instance of {@link GetLibraryItemRequest }
     * 
     */
    public GetLibraryItemRequest createGetLibraryItemRequest() {
        return new GetLibraryItemRequest();
    }

    /**
     * Create an instance of {@link MarkUnPrivateRequest }
     * 
     */
    public MarkUnPrivateRequest createMarkUnPrivateRequest() {
        return new MarkUnPrivateRequest();
    }

    /**
     * Create an instance of {@link GetUnreadResponse }
     * 
     */
    public GetUnreadResponse createGetUnreadResponse() {
        return new GetUnreadResponse();
    }

    /**
     * Create an instance of {@link ModifyItemRequest }
     * 
     */
    public ModifyItemRequest createModifyItemRequest() {
        return new ModifyItemRequest();
    }

    /**
     * Create an instance of {@link UnarchiveResponse }
     * 
     */
    public UnarchiveResponse createUnarchiveResponse() {
        return new UnarchiveResponse();
    }

    /**
     * Create an instance of {@link GetFolderResponse }
     * 
     */
    public GetFolderResponse createGetFolderResponse() {
        return new GetFolderResponse();
    }

    /**
     * Create an instance of {@link MoveItemsRequest }
     * 
     */
    public MoveItemsRequest createMoveItemsRequest() {
        return new MoveItemsRequest();
    }

    /**
     * Create an instance of {@link ReadCursorRequest }
     * 
     */
    public ReadCursorRequest createReadCursorRequest() {
        return new ReadCursorRequest();
    }

    /**
     * Create an instance of {@link GetQuickMessagesRequest }
     * 
     */
    public GetQuickMessagesRequest createGetQuickMessagesRequest() {
        return new GetQuickMessagesRequest();
    }

    /**
     * Create an instance of {@link GetFolderRequest }
     * 
     */
    public GetFolderRequest createGetFolderRequest() {
        return new GetFolderRequest();
    }

    /**
     * Create an instance of {@link GetProxyListResponse }
     * 
     */
    public GetProxyListResponse createGetProxyListResponse() {
        return new GetProxyListResponse();
    }

    /**
     * Create an instance of {@link GetSettingsResponse }
     * 
     */
    public GetSettingsResponse createGetSettingsResponse() {
        return new GetSettingsResponse();
    }

    /**
     * Create an instance of {@link CloseFreeBusySessionRequest }
     * 
     */
    public CloseFreeBusySessionRequest createCloseFreeBusySessionRequest() {
        return new CloseFreeBusySessionRequest();
    }

    /**
     * Create an instance of {@link GetDeltasRequest }
     * 
     */
    public GetDeltasRequest createGetDeltasRequest() {
        return new GetDeltasRequest();
    }

    /**
     * Create an instance of {@link RetractResponse }
     * 
     */
    public RetractResponse createRetractResponse() {
        return new RetractResponse();
    }

    /**
     * Create an instance of {@link GetDeltasResponse }
     * 
     */
    public GetDeltasResponse createGetDeltasResponse() {
        return new GetDeltasResponse();
    }

    /**
     * Create an instance of {@link GetProxyListRequest }
     * 
     */
    public GetProxyListRequest createGetProxyListRequest() {
        return new GetProxyListRequest();
    }

    /**
     * Create an instance of {@link DestroyCursorRequest }
     * 
     */
    public DestroyCursorRequest createDestroyCursorRequest() {
        return new DestroyCursorRequest();
    }

    /**
     * Create an instance of {@link RemoveCustomDefinitionRequest }
     * 
     */
    public RemoveCustomDefinitionRequest createRemoveCustomDefinitionRequest() {
        return new RemoveCustomDefinitionRequest();
    }

    /**
     * Create an instance of {@link GetLibraryListRequest }
     * 
     */
    public GetLibraryListRequest createGetLibraryListRequest() {
        return new GetLibraryListRequest();
    }

    /**
     * Create an instance of {@link GetFolderListRequest }
     * 
     */
    public GetFolderListRequest createGetFolderListRequest() {
        return new GetFolderListRequest();
    }

    /**
     * Create an instance of {@link CreateSignatureResponse }
     * 
     */
    public CreateSignatureResponse createCreateSignatureResponse() {
        return new CreateSignatureResponse();
    }

    /**
     * Create an instance of {@link CreateProxyAccessResponse }
     * 
     */
    public CreateProxyAccessResponse createCreateProxyAccessResponse() {
        return new CreateProxyAccessResponse();
    }

    /**
     * Create an instance of {@link MarkUnReadResponse }
     * 
     */
    public MarkUnReadResponse createMarkUnReadResponse() {
        return new MarkUnReadResponse();
    }

    /**
     * Create an instance of {@link DelegateResponse }
     * 
     */
    public DelegateResponse createDelegateResponse() {
        return new DelegateResponse();
    }

    /**
     * Create an instance of {@link RemoveNotifyResponse }
     * 
     */
    public RemoveNotifyResponse createRemoveNotifyResponse() {
        return new RemoveNotifyResponse();
    }

    /**
     * Create an instance of {@link RemoveItemsRequest }
     * 
     */
    public RemoveItemsRequest createRemoveItemsRequest() {
        return new RemoveItemsRequest();
    }

    /**
     * Create an instance of {@link UnacceptRequest }
     * 
     */
    public UnacceptRequest createUnacceptRequest() {
        return new UnacceptRequest();
    }

    /**
     * Create an instance of {@link ModifyItemResponse }
     * 
     */
    public ModifyItemResponse createModifyItemResponse() {
        return new ModifyItemResponse();
    }

    /**
     * Create an instance of {@link GetJunkEntriesResponse }
     * 
     */
    public GetJunkEntriesResponse createGetJunkEntriesResponse() {
        return new GetJunkEntriesResponse();
    }

    /**
     * Create an instance of {@link DelegateRequest }
     * 
     */
    public DelegateRequest createDelegateRequest() {
        return new DelegateRequest();
    }

    /**
     * Create an instance of {@link RemoveItemResponse }
     * 
     */
    public RemoveItemResponse createRemoveItemResponse() {
        return new RemoveItemResponse();
    }

    /**
     * Create an instance of {@link LogoutResponse }
     * 
     */
    public LogoutResponse createLogoutResponse() {
        return new LogoutResponse();
    }

    /**
     * Create an instance of {@link GetDocumentTypeListRequest }
     * 
     */
    public GetDocumentTypeListRequest createGetDocumentTypeListRequest() {
        return new GetDocumentTypeListRequest();
    }

    /**
     * Create an instance of {@link RetractRequest }
     * 
     */
    public RetractRequest createRetractRequest() {
        return new RetractRequest();
    }

    /**
     * Create an instance of {@link ResolveRequest }
     * 
     */
    public ResolveRequest createResolveRequest() {
        return new ResolveRequest();
    }

    /**
     * Create an instance of {@link GetItemResponse }
     * 
     */
    public GetItemResponse createGetItemResponse() {
        return new GetItemResponse();
    }

    /**
     * Create an instance of {@link GetDocumentTypeListResponse }
     * 
     */
    public GetDocumentTypeListResponse createGetDocumentTypeListResponse() {
        return new GetDocumentTypeListResponse();
    }

    /**
     * Create an instance of {@link CreateJunkEntryResponse }
     * 
     */
    public CreateJunkEntryResponse createCreateJunkEntryResponse() {
        return new CreateJunkEntryResponse();
    }

    /**
     * Create an instance of {@link CompleteResponse }
     * 
     */
    public CompleteResponse createCompleteResponse() {
        return new CompleteResponse();
    }

    /**
     * Create an instance of {@link ModifyProxyAccessRequest }
     * 
     */
    public ModifyProxyAccessRequest createModifyProxyAccessRequest() {
        return new ModifyProxyAccessRequest();
    }

    /**
     * Create an instance of {@link CreateItemResponse }
     * 
     */
    public CreateItemResponse createCreateItemResponse() {
        return new CreateItemResponse();
    }

    /**
     * Create an instance of {@link ExecuteRuleRequest }
     * 
     */
    public ExecuteRuleRequest createExecuteRuleRequest() {
        return new ExecuteRuleRequest();
    }

    /**
     * Create an instance of {@link GetFolderListResponse }
     * 
     */
    public GetFolderListResponse createGetFolderListResponse() {
        return new GetFolderListResponse();
    }

    /**
     * Create an instance of {@link ArchiveResponse }
     * 
     */
    public ArchiveResponse createArchiveResponse() {
        return new ArchiveResponse();
    }

    /**
     * Create an instance of {@link AcceptShareRequest }
     * 
     */
    public AcceptShareRequest createAcceptShareRequest() {
        return new AcceptShareRequest();
    }

    /**
     * Create an instance of {@link MarkPrivateRequest }
     * 
     */
    public MarkPrivateRequest createMarkPrivateRequest() {
        return new MarkPrivateRequest();
    }

    /**
     * Create an instance of {@link RemoveProxyUserRequest }
     * 
     */
    public RemoveProxyUserRequest createRemoveProxyUserRequest() {
        return new RemoveProxyUserRequest();
    }

    /**
     * Create an instance of {@link ArchiveRequest }
     * 
     */
    public ArchiveRequest createArchiveRequest() {
        return new ArchiveRequest();
    }

    /**
     * Create an instance of {@link GetCategoryListRequest }
     * 
     */
    public GetCategoryListRequest createGetCategoryListRequest() {
        return new GetCategoryListRequest();
    }

    /**
     * Create an instance of {@link ModifyPasswordResponse }
     * 
     */
    public ModifyPasswordResponse createModifyPasswordResponse() {
        return new ModifyPasswordResponse();
    }

    /**
     * Create an instance of {@link ForwardRequest }
     * 
     */
    public ForwardRequest createForwardRequest() {
        return new ForwardRequest();
    }

    /**
     * Create an instance of {@link DestroyCursorResponse }
     * 
     */
    public DestroyCursorResponse createDestroyCursorResponse() {
        return new DestroyCursorResponse();
    }

    /**
     * Create an instance of {@link ModifyItemsRequest }
     * 
     */
    public ModifyItemsRequest createModifyItemsRequest() {
        return new ModifyItemsRequest();
    }

    /**
     * Create an instance of {@link ModifyPasswordRequest }
     * 
     */
    public ModifyPasswordRequest createModifyPasswordRequest() {
        return new ModifyPasswordRequest();
    }

    /**
     * Create an instance of {@link RemoveProxyAccessRequest }
     * 
     */
    public RemoveProxyAccessRequest createRemoveProxyAccessRequest() {
        return new RemoveProxyAccessRequest();
    }

    /**
     * Create an instance of {@link RemoveSignatureResponse }
     * 
     */
    public RemoveSignatureResponse createRemoveSignatureResponse() {
        return new RemoveSignatureResponse();
    }

    /**
     * Create an instance of {@link GetMemberOfRequest }
     * 
     */
    public GetMemberOfRequest createGetMemberOfRequest() {
        return new GetMemberOfRequest();
    }

    /**
     * Create an instance of {@link MarkUnPrivateResponse }
     * 
     */
    public MarkUnPrivateResponse createMarkUnPrivateResponse() {
        return new MarkUnPrivateResponse();
    }

    /**
     * Create an instance of {@link CreateItemRequest }
     * 
     */
    public CreateItemRequest createCreateItemRequest() {
        return new CreateItemRequest();
    }

    /**
     * Create an instance of {@link AddItemsResponse }
     * 
     */
    public AddItemsResponse createAddItemsResponse() {
        return new AddItemsResponse();
    }

    /**
     * Create an instance of {@link GetAttachmentRequest }
     * 
     */
    public GetAttachmentRequest createGetAttachmentRequest() {
        return new GetAttachmentRequest();
    }

    /**
     * Create an instance of {@link GetUnreadRequest }
     * 
     */
    public GetUnreadRequest createGetUnreadRequest() {
        return new GetUnreadRequest();
    }

    /**
     * Create an instance of {@link GetUserListRequest }
     * 
     */
    public GetUserListRequest createGetUserListRequest() {
        return new GetUserListRequest();
    }

    /**
     * Create an instance of {@link RemoveItemsResponse }
     * 
     */
    public RemoveItemsResponse createRemoveItemsResponse() {
        return new RemoveItemsResponse();
    }

    /**
     * Create an instance of {@link StreamedSearchResponse }
     * 
     */
    public StreamedSearchResponse createStreamedSearchResponse() {
        return new StreamedSearchResponse();
    }

    /**
     * Create an instance of {@link AddItemRequest }
     * 
     */
    public AddItemRequest createAddItemRequest() {
        return new AddItemRequest();
    }

    /**
     * Create an instance of {@link GetTimestampResponse }
     * 
     */
    public GetTimestampResponse createGetTimestampResponse() {
        return new GetTimestampResponse();
    }

    /**
     * Create an instance of {@link MarkUnReadRequest }
     * 
     */
    public MarkUnReadRequest createMarkUnReadRequest() {
        return new MarkUnReadRequest();
    }

    /**
     * Create an instance of {@link GetTimezoneListRequest }
     * 
     */
    public GetTimezoneListRequest createGetTimezoneListRequest() {
        return new GetTimezoneListRequest();
    }

    /**
     * Create an instance of {@link SendItemResponse }
     * 
     */
    public SendItemResponse createSendItemResponse() {
        return new SendItemResponse();
    }

    /**
     * Create an instance of {@link GetJunkMailSettingsRequest }
     * 
     */
    public GetJunkMailSettingsRequest createGetJunkMailSettingsRequest() {
        return new GetJunkMailSettingsRequest();
    }

    /**
     * Create an instance of {@link ModifySignaturesRequest }
     * 
     */
    public ModifySignaturesRequest createModifySignaturesRequest() {
        return new ModifySignaturesRequest();
    }

    /**
     * Create an instance of {@link ResendRequest }
     * 
     */
    public ResendRequest createResendRequest() {
        return new ResendRequest();
    }

    /**
     * Create an instance of {@link ConfigureEventsRequest }
     * 
     */
    public ConfigureEventsRequest createConfigureEventsRequest() {
        return new ConfigureEventsRequest();
    }

    /**
     * Create an instance of {@link Events }
     * 
     */
    public Events createEvents() {
        // Events, EventsList and EventList are three distinct classes whose names differ by one or
        // two letters. Each factory returns only its own type.
        return new Events();
    }

    /**
     * Create an instance of {@link CleanEventConfigurationRequest }
     * 
     */
    public CleanEventConfigurationRequest createCleanEventConfigurationRequest() {
        return new CleanEventConfigurationRequest();
    }

    /**
     * Create an instance of {@link ConfigureEventsResponse }
     * 
     */
    public ConfigureEventsResponse createConfigureEventsResponse() {
        return new ConfigureEventsResponse();
    }

    /**
     * Create an instance of {@link GetEventConfigurationResponse }
     * 
     */
    public GetEventConfigurationResponse createGetEventConfigurationResponse() {
        return new GetEventConfigurationResponse();
    }

    /**
     * Create an instance of {@link EventsList }
     * 
     */
    public EventsList createEventsList() {
        // EventsList is not EventList. See createEventList below for the other one.
        return new EventsList();
    }

    /**
     * Create an instance of {@link GetEventsResponse }
     * 
     */
    public GetEventsResponse createGetEventsResponse() {
        return new GetEventsResponse();
    }

    /**
     * Create an instance of {@link EventList }
     * 
     */
    public EventList createEventList() {
        // EventList is not EventsList. See createEventsList above for the other one.
        return new EventList();
    }

    /**
     * Create an instance of {@link RemoveEventsResponse }
     * 
     */
    public RemoveEventsResponse createRemoveEventsResponse() {
        return new RemoveEventsResponse();
    }

    /**
     * Create an instance of {@link GetEventsRequest }
     * 
     */
    public GetEventsRequest createGetEventsRequest() {
        return new GetEventsRequest();
    }

    /**
     * Create an instance of {@link GetEventConfigurationRequest }
     * 
     */
    public GetEventConfigurationRequest createGetEventConfigurationRequest() {
        return new GetEventConfigurationRequest();
    }

    /**
     * Create an instance of {@link RemoveEventConfigurationRequest }
     * 
     */
    public RemoveEventConfigurationRequest createRemoveEventConfigurationRequest() {
        return new RemoveEventConfigurationRequest();
    }

    /**
     * Create an instance of {@link RemoveEventConfigurationResponse }
     * 
     */
    public RemoveEventConfigurationResponse createRemoveEventConfigurationResponse() {
        return new RemoveEventConfigurationResponse();
    }

    /**
     * Create an instance of {@link CleanEventConfigurationResponse }
     * 
     */
    public CleanEventConfigurationResponse createCleanEventConfigurationResponse() {
        return new CleanEventConfigurationResponse();
    }

    /**
     * Create an instance of {@link RemoveEventsRequest }
     * 
     */
    public RemoveEventsRequest createRemoveEventsRequest() {
        return new RemoveEventsRequest();
    }

    /**
     * Create an instance of {@link EventDefinition }
     * 
     */
    public EventDefinition createEventDefinition() {
        return new EventDefinition();
    }

    /**
     * Create an instance of {@link EventTypeList }
     * 
     */
    public EventTypeList createEventTypeList() {
        return new EventTypeList();
    }

    /**
     * Create an instance of {@link Event }
     * 
     */
    public Event createEvent() {
        // Event is a separate type from EventType, which is what the global event element in the
        // events namespace carries. For that element, use createEvent(EventType).
        return new Event();
    }

    /**
     * Create an instance of {@link Notify }
     * 
     */
    public Notify createNotify() {
        return new Notify();
    }

    /**
     * Create an instance of {@link ContainerList }
     * 
     */
    public ContainerList createContainerList() {
        return new ContainerList();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "place")
    public JAXBElement<String> createPlace(String value) {
        // A null scope declares the element global, so it maps wherever place occurs rather than
        // only inside one containing type. A null value is accepted, and the resulting JAXBElement
        // then reports isNil() as true.
        return new JAXBElement<String>(_Place_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "displayName")
    public JAXBElement<String> createDisplayName(String value) {
        // The declared type String.class decides how the value is written. A null value yields a
        // nil element rather than an omitted one.
        return new JAXBElement<String>(_DisplayName_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Boolean }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "gwTrace")
    public JAXBElement<Boolean> createGwTrace(Boolean value) {
        // A boxed Boolean lets callers pass null to mean no value, which plain false could not
        // express.
        return new JAXBElement<Boolean>(_GwTrace_QNAME, Boolean.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link AcceptLevel }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "acceptLevel")
    public JAXBElement<AcceptLevel> createAcceptLevel(AcceptLevel value) {
        // The element is tied to AcceptLevel.class, so the value is written as that type, not as a
        // generic object.
        return new JAXBElement<AcceptLevel>(_AcceptLevel_QNAME, AcceptLevel.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "uuid")
    public JAXBElement<String> createUuid(String value) {
        // The value is passed through without any format check. Whatever String is given becomes
        // the element text.
        return new JAXBElement<String>(_Uuid_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "session")
    public JAXBElement<String> createSession(String value) {
        // The session value is placed in the element as given. This method neither stores nor
        // reuses it.
        return new JAXBElement<String>(_Session_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "email")
    public JAXBElement<String> createEmail(String value) {
        // No address syntax is checked here. An empty String becomes an empty element, and null
        // becomes a nil one.
        return new JAXBElement<String>(_Email_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "recurrenceKey")
    public JAXBElement<Long> createRecurrenceKey(Long value) {
        // Long keeps the full 64-bit range. A null value gives a nil element.
        return new JAXBElement<Long>(_RecurrenceKey_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "sequence")
    public JAXBElement<Integer> createSequence(Integer value) {
        // The value is limited to the int range by the Integer type. Nothing here checks sign or
        // ordering.
        return new JAXBElement<Integer>(_Sequence_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "description")
    public JAXBElement<String> createDescription(String value) {
        // The description text is wrapped unchanged, with no length limit applied here.
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "name")
    public JAXBElement<String> createName(String value) {
        // The name String is wrapped unchanged. Each call builds a new JAXBElement, and nothing is
        // cached.
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "id")
    public JAXBElement<String> createId(String value) {
        // The id element is in the types namespace, so it does not collide with key in the events
        // namespace.
        return new JAXBElement<String>(_Id_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", name = "key")
    public JAXBElement<String> createKey(String value) {
        // This uses the events namespace through _Key_QNAME. Reusing a types-namespace QName here
        // would put the element in the wrong namespace.
        return new JAXBElement<String>(_Key_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "version")
    public JAXBElement<Long> createVersion(Long value) {
        // Takes a Long, not a Version object. The overload is chosen by argument type, so
        // createVersion() with no argument builds the Version class instead.
        return new JAXBElement<Long>(_Version_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "modified")
    public JAXBElement<XMLGregorianCalendar> createModified(XMLGregorianCalendar value) {
        // No conversion is done here. The calendar's own fields, including any timezone offset it
        // holds, are what get written.
        return new JAXBElement<XMLGregorianCalendar>(_Modified_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Rights }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "rights")
    public JAXBElement<Rights> createRights(Rights value) {
        // Wraps the given Rights under the global rights name. A null argument selects this
        // overload only if it is cast to Rights, because createRights() takes no argument.
        return new JAXBElement<Rights>(_Rights_QNAME, Rights.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "endDate")
    public JAXBElement<XMLGregorianCalendar> createEndDate(XMLGregorianCalendar value) {
        // Nothing here checks that endDate falls after startDate. Each element is built on its
        // own.
        return new JAXBElement<XMLGregorianCalendar>(_EndDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Integer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "code")
    public JAXBElement<Integer> createCode(Integer value) {
        // code is an Integer. A null value gives a nil element.
        return new JAXBElement<Integer>(_Code_QNAME, Integer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", name = "event")
    public JAXBElement<EventType> createEvent(EventType value) {
        // Carries EventType in the events namespace. The no-argument createEvent() returns the
        // separate Event class, and the overload is chosen by argument.
        return new JAXBElement<EventType>(_Event_QNAME, EventType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "subject")
    public JAXBElement<String> createSubject(String value) {
        // The subject text is wrapped unchanged. Empty and null values are both accepted.
        return new JAXBElement<String>(_Subject_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link XMLGregorianCalendar }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "startDate")
    public JAXBElement<XMLGregorianCalendar> createStartDate(XMLGregorianCalendar value) {
        // Like endDate, this is wrapped as given. No range check against the end date is done.
        return new JAXBElement<XMLGregorianCalendar>(_StartDate_QNAME, XMLGregorianCalendar.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Long }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/types", name = "sid")
    public JAXBElement<Long> createSid(Long value) {
        // sid is a Long, so the full 64-bit range is kept. A null value gives a nil element.
        return new JAXBElement<Long>(_Sid_QNAME, Long.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.novell.com/2005/01/GroupWise/events", name = "field")
    public JAXBElement<String> createField(String value) {
        // Uses the events namespace, as key and event do. A field element in the types namespace
        // would not map here.
        return new JAXBElement<String>(_Field_QNAME, String.class, null, value);
    }

}
