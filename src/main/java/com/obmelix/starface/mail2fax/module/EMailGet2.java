/*
 * Connects to an IMAP or POP3 mailbox through JavaMail, picks messages with an optional search
 * term, and turns each one into a map of header strings, body text and the paths of attachments
 * saved to disk. execute builds the session from getValidProps and the filter from
 * buildSearchTerm, then passes every found message through exploreMessage. exploreMessage walks
 * the content recursively: exploreContent, handleMultipart and handlePart lead to the text or the
 * file handler. The context field and seenBeforeRetrieval are set during execute and read later by
 * the helpers and by the after-retrieval step, which runs while the folder is still open.
 */
package com.obmelix.starface.mail2fax.module;

import com.obmelix.starface.setupdoc.system.Cutie;

import de.vertico.commons.util.StringUtil;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;
import de.vertico.starface.module.core.runtime.functions.io.FileFunction;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeUtility;
import javax.mail.search.AndTerm;
import javax.mail.search.FlagTerm;
import javax.mail.search.FromTerm;
import javax.mail.search.OrTerm;
import javax.mail.search.SearchTerm;
import javax.mail.search.SubjectTerm;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

@Function(rookieFunction = false,
	name="EMailGet",
	description = "Connect to a POP3 or an IMAP server and get the E-Mail messages that comply to the filters combined with AND.")
public class EMailGet2 extends FileFunction
{
	public enum MailProtocol {imap, pop3}
	/**
	 * The names of these constants are the keys of every map that exploreMessage puts into the
	 * messages output.
	 */
	public enum MessagePart {Subject, From, Recipients, ReplyTo, ReceivedDate, SentDate, Attachments, Body}
	public enum Encryption {NONE, SSL_TLS, STARTTLS};
	public enum SecurityLevel {High, Normal, Low};
	public enum AfterRetrievalAction {Nothing, MarkAsRead, Delete}
	DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");
	
	@InputVar(label = "Protocol",
			description = "The protocol used to access the mail box.",
			valueByReferenceAllowed = true)
	public MailProtocol protocol = MailProtocol.imap;
	
	@InputVar(label = "Server",
			description = "The mail server to connect to.")
	public String server = "";
	
	/**
	 * Zero or a negative value leaves the port unset in getValidProps, so the library's default
	 * port for the protocol and encryption applies.
	 */
	@InputVar(label = "Port",
			description = "Set this argument only if you want to overwrite the default ports: pop3 - (110, 995), imap - (143, 993)")
	public int port = 0;
	
	@InputVar(label = "Username")
	public String username = "";
	
	@InputVar(label = "Password")
	public String password = "";
	
	@InputVar(label = "Encryption",
			description = "Define the type of the encryption to use with the connection to the server to prevent eavesdropping. Server side support is required.")
	public Encryption encryption = Encryption.NONE;
	
	@InputVar(label = "Encryption Security Level",
			description = "Define a security level to associate with the encryption. High (Only Trusted Certificates + Additional Server Identity Checks), Normal (Only Trusted Certificates), Low (Self-Signed Sertificates Allowed)")
	public SecurityLevel securityLevel = SecurityLevel.Normal;
	
	/**
	 * Overwritten with INBOX in execute whenever the protocol is POP3.
	 */
	@InputVar(label = "Folder",
			description = "Folder you want to get the mail from. POP3 only supports INBOX.")
	public String mBox = "INBOX";
	
	@InputVar(label = "Subject Filter",
			description = "Return only messages with Subject that contain the word from this filter. Ignored if left empty. Support for this filter differs depending on the server if IMAP is used.")
	public String subjectFilter = "";
	
	/**
	 * Entries are joined with OR in buildSearchTerm. Blank entries and entries that cannot be
	 * parsed as an address are skipped.
	 */
	@InputVar(label = "From Filter",
			description = "Return only messages from these senders. Ignored if left empty.",
			type = VariableType.STRING)
	public List<String> fromFilter = new ArrayList<>();
	
	@InputVar(label = "New Only",
			description = "Return only new messages. Ignored for POP3.")
	public boolean unSeenOnly = false;
	
	/**
	 * Joined with each attachment file name through FilenameUtils.concat and then resolved with
	 * createFilePath against the runtime context.
	 */
	@InputVar(label = "Attachments Directory",
			description = "Directory to store the attachments. Please note, you have to take care about cleaning up the attachments after your work with them is done. If left empty, the default instace directory will be used. Relative paths are relative to the instance default data directory.")
	public String attachmentsDirPath = "";
	
	@InputVar(label = "After Retrieval Action",
			description = "Define what happens on the server with the returned messages. MarkAsRead is ignored for POP3.",
			valueByReferenceAllowed = true)
	public AfterRetrievalAction afterRetrievalAction = AfterRetrievalAction.Nothing; 
	
	@OutputVar(label = "Messages",
			description = "All messages that comply to the configured filter."
			+ " Each entry represents a single message represented by a map with the following keys: "
			+ "Subject, From, Recipients, ReplyTo, ReceivedDate, SentDate, Attachments and Body."
			+ " Values are Strings except for the Attachments, which is a List of Strings that"
			+ " represent the path to the Attachment on the file system.")
	public List<HashMap<String, Object>> messages = new ArrayList<>();
	
	/**
	 * Assigned only after the credential check in execute. The helper methods log through it, so
	 * they must not run before that assignment.
	 */
	private IRuntimeEnvironment context = null;
	
	/**
	 * Holds messages that were already SEEN before their content was read. The Nothing action uses
	 * it so that only messages this run marked as read get reset.
	 */
	private List<Message> seenBeforeRetrieval = new ArrayList<>();
	
	@Override
	public void execute(IRuntimeEnvironment context) throws Exception
	{
		// Returns before any connection is made, so the output list stays unchanged. The password
		// is masked in the log unless it is blank.
		if(StringUtils.isBlank(server) || StringUtils.isBlank(username) || StringUtils.isBlank(password) )
		{
			context.getLog().
				error("Server("+server +"), "
					+ "username("+username +") or "
					+ "password("+(StringUtils.isBlank(password) ? password : "***") +") is blank.");
			return;
		}
		
		//make the context accessible throughout the class
		this.context = context;
		
		if(StringUtils.isBlank(server) || protocol == MailProtocol.pop3)
		{
			mBox = "INBOX";
		}
		
		Session   session       = Session.getInstance(getValidProps());
		session.  setDebug   (  false);
			
		Store   store   = null;
		Folder  inbox   = null;		
		
		try
		{
			// The enum constant names, imap and pop3, double as the JavaMail store names and as
			// the property prefix used in getValidProps.
			store = session.getStore(protocol.toString());
			store.connect(server, username, password);
			//Access the message mBox
			inbox = store.getFolder(mBox);
			
			// Opening a folder that does not exist throws a MessagingException, which the outer
			// catch reports.
			if(inbox == null)
			{
				context.getLog().error("Folder "+mBox + " not found!");
				return;
			}
			
			// READ_WRITE is required because PerformAfterRetrievaalActionOnMessages later changes
			// the SEEN and DELETED flags.
			inbox.open(Folder.READ_WRITE);
			
			Message[] messagesArray = null;
			// A null term means no filter was configured, so every message in the folder is
			// fetched.
			SearchTerm term   = buildSearchTerm();
			
			if(term == null) {messagesArray = inbox.getMessages();}
			else
			{messagesArray = inbox.search(term);}
			
			//the array of message is fixed-size, we need a list to remove entries
			List<Message> messages = new LinkedList<>(Arrays.asList(messagesArray));
			// An iterator is used so that a message that fails can be removed in place. For
			// example, if 5 messages match and 1 throws, 4 maps are output and only those 4 reach
			// the after-retrieval action.
			Iterator<Message> iter = messages.iterator();
			while(iter.hasNext())
			{
				try
				{
					Message current = iter.next();
					// This check must come before exploreMessage, because reading the content over
					// IMAP can set SEEN itself.
					if(current.isSet(Flags.Flag.SEEN)) seenBeforeRetrieval.add(current);
					this.messages.add(exploreMessage(current));
				}
				catch (IOException e) 
				{
					context.getLog().error(""
							+ "Exploring the content of a "
							+ "message threw an IOException. This can "
							+ "happen when there is a problem with the "
							+ "attached file or when the content of the "
							+ "message could not be aquired. "
							+ "The message was not processed and remains on the "
							+ "server probably marked as read for IMAP."+e.getMessage());
					// Removing the message keeps it out of the after-retrieval action, so it is
					// never deleted or reset to unread.
					iter.remove();
				}
				catch (MessagingException e) 
				{
					context.getLog().error(""
							+ "Exploring the content of a "
							+ "message threw a MessagingException. This can "
							+ "happen when there is a structural problem with "
							+ "the EMail, that the client cannot handle "
							+ "The message was not processed and remains on the "
							+ "server probably marked as read for IMAP."+e.getMessage());
					iter.remove();
				}
			}
			
			
			// Runs before the finally block closes the folder. Closing with expunge true then
			// removes the messages flagged as DELETED.
			PerformAfterRetrievaalActionOnMessages(messages.toArray(new Message[0]));
		}
		catch(MessagingException me)
		{
			// Covers connect, folder and search failures. Maps collected before the failure stay
			// in the messages output.
			context.getLog().error(""
					+ "An exception occured while connecting to the mail server"
					+ " and opening the folder. Message: "+me.getMessage());
			return;
		}
		finally 
		{
		
		  //Close the mBox
			if(inbox != null && inbox.isOpen()) inbox. close(true);
			//Close the store
			if(store != null) store. close();
		}
	}
	
	/**
	 * Every MessagePart key is always present in the returned map. A missing header becomes an
	 * empty string, and Attachments is always a list, possibly empty.
	 */
	private HashMap<String, Object> exploreMessage(Message messageToExplore)
		throws IOException, MessagingException
	{
		HashMap<String, Object> messageToReturn = new HashMap<String, Object>();
		
				//subject
				messageToReturn.put(
						MessagePart.Subject.name(), 
						messageToExplore.getSubject());
				
				//from
				Address[] from = messageToExplore.getFrom();
				// Only the first From address is kept.
				if(from != null && from.length > 0)
				{
					messageToReturn.put(
						MessagePart.From.name(), 
						from[0].toString());
				}
				else
				{
					messageToReturn.put(
						MessagePart.From.name(), 
						"");
				}
				//received date
				Date receivedDate = messageToExplore.getReceivedDate();
				// Both dates are rendered with dateFormat as year/month/day
				// hour:minute:second:millisecond.
				if(receivedDate != null)
				{
					messageToReturn.put(
						MessagePart.ReceivedDate.name(), 
						dateFormat.format(messageToExplore.getReceivedDate()));
				}
				else
				{
					messageToReturn.put(
						MessagePart.ReceivedDate.name(), 
						"");
				}
				//sent date
				Date sentDate = messageToExplore.getSentDate();
				if(sentDate != null)
				{
					messageToReturn.put(
						MessagePart.SentDate.name(), 
						dateFormat.format(messageToExplore.getSentDate()));
				}
				else
				{
					messageToReturn.put(
						MessagePart.SentDate.name(), 
						"");
				}
				//reply to
				Address[] replyTo = messageToExplore.getReplyTo();
				if(replyTo != null && replyTo.length > 0)
				{
					messageToReturn.put(
						MessagePart.ReplyTo.name(), 
						replyTo[0].toString());
				}
				else
				{
					// Falls back to the From value already in the map, so From must be filled in
					// first.
					messageToReturn.put(
							MessagePart.ReplyTo.name(), 
							messageToReturn.get(MessagePart.From.name()));
				}
				//recipients
				Address[] recipients = messageToExplore.getAllRecipients();
				// Joins all To, Cc and Bcc addresses with a comma and a space; for example,
				// addresses A and B become "A, B", and no recipients give "".
				StringBuilder recipientsString = new StringBuilder();
				if(recipients != null)
				{
					for (Address address : recipients) 
					{
						if(recipientsString.length() == 0)
						{
							recipientsString.append(address.toString());
						}
						else
						{
							recipientsString.append(", "+address.toString());
						}
					}
				}
				messageToReturn.put(
						MessagePart.Recipients.name(), 
						recipientsString.toString());
				
				//attachments and body
				StringBuilder bodyText = new StringBuilder("");
				List<String> attachments = new ArrayList<>();
				// An IOException or MessagingException from getContent or from saving a file
				// propagates to execute, which drops the message.
				exploreContent(
						messageToExplore.getContent(), 
						attachments, 
						bodyText);
				messageToReturn.put(
						MessagePart.Body.name(), 
						bodyText.toString());
				messageToReturn.put(
						MessagePart.Attachments.name(), 
						attachments);
				
				return messageToReturn;
	}
	
	/**
	 * Dispatches on the runtime type of the content. Plain string content is appended to the body,
	 * with a blank line between pieces.
	 */
	private void exploreContent(Object content, List<String> attachments, StringBuilder bodyText)
			throws MessagingException, IOException
	{
		if (content instanceof Multipart)
		{
			// The body parts of a multipart come back into this method one by one, and MIME parts
			// are then routed to handlePart.
			handleMultipart((Multipart)content, attachments, bodyText);
		}
		else if(content instanceof MimeBodyPart)
		{
			handlePart((MimeBodyPart)content, attachments, bodyText);
		}
		else if(content instanceof String)
		{
			if(bodyText.length() > 0)
				bodyText.append("\n\n");
			bodyText.append((String)content);
		}
		else
		{
			// Any other content type is only logged; nothing is added to the body or the
			// attachments.
			context.getLog().error("Cannot handle the the following body part: "+content.toString());
		}
	}
	
	private void handleMultipart(Multipart mp, List<String> attachments, StringBuilder bodyText)
			throws MessagingException, IOException
	{
		for (int i = 0; i < mp.getCount(); i++) 
		{
			exploreContent(mp.getBodyPart(i)
					, attachments
					, bodyText);
		}
	}
	
	private void handlePart(MimeBodyPart mbp, List<String> attachments, StringBuilder bodyText)
			throws MessagingException, IOException
	{
		// A text part counts as body unless its disposition is attachment. With no disposition,
		// equalsIgnoreCase returns false, so the part is treated as inline body text, while a text
		// file sent as an attachment is saved to disk.
		if (mbp.isMimeType("text/*") && !Part.ATTACHMENT.equalsIgnoreCase(mbp.getDisposition())) 
        {
			handleTextBodyPart(mbp, attachments, bodyText);
        } 
        else if (mbp.isMimeType("multipart/*")) 
        {
        	// A nested multipart is unwrapped recursively, so deeply nested alternatives still
        	// contribute to the body.
        	exploreContent(
        			mbp.getContent(), 
        			attachments, 
        			bodyText);
        } 
        else
        {
           handleNonTextBodyPart(mbp, attachments, bodyText);
        }
	}
	
	/**
	 * Errors are logged and the part is skipped rather than failing the whole message. A
	 * text/plain and a text/html alternative both end up in the body, separated by a blank line.
	 */
	private void handleTextBodyPart(MimeBodyPart mbp, List<String> attachments, StringBuilder bodyText)
	{
		try
		{
			if(bodyText.length() > 0)
				bodyText.
				append("\n\n");
			
			bodyText.
			append(mbp.getContent().
					toString());
		}
		catch (Exception e) 
		{
			context.getLog().
			error("Cannot handle the text content of the message: "+e.getMessage());
		}
	}
	
	/**
	 * If the name is taken, a counter is inserted before the extension, so for scan.pdf the
	 * candidates are scan(0).pdf, then scan(1).pdf, and so on, until a free name is found.
	 */
	private void handleNonTextBodyPart(MimeBodyPart mbp, List<String> attachments, StringBuilder bodyText)
			throws MessagingException, IOException
	{
		File attachment = null;
		
		String fileName = getFileNameForNonTextBodyPart(mbp);
		
		String originalPath = FilenameUtils.concat(attachmentsDirPath, fileName);
		String currentPath = originalPath;
		
		attachment = createFilePath(context, currentPath);
		
		//append a counter to the name until the file name is free
		int i = 0;
		while(attachment.exists())
		{
			currentPath = FilenameUtils.concat(attachmentsDirPath, FilenameUtils.getBaseName(originalPath)+"("+i+")."+FilenameUtils.getExtension(originalPath));
			attachment = createFilePath(context, currentPath);
			i++;
		}
		
		//create the directories if the attachment directory does not exist
		attachment.getParentFile().mkdirs();
		//save the attachment
	    mbp.saveFile(attachment);
	    // Runs on the attachment's directory after every save.
	    changePathOwner(attachment.getParent());
	    // The canonical path is stored, so callers get an absolute path even when
	    // attachmentsDirPath is relative or empty.
	    attachments.add(attachment.getCanonicalPath());
	}
	
	/**
	 * Builds a recursive chmod 755 on the given path, run with executeAsRoot set. Any failure is
	 * only printed to standard error, and the attachment is still listed.
	 */
	private void changePathOwner(String path)
	{
		// open up reading of the directory as root; only the owner writes
		Cutie cutie = new Cutie();
		cutie.executeAsRoot = true;
		cutie.command = 
			"chmod -Rf 755 '"+quoteForShell(path)+"'";
		try {
			cutie.execute(context);
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	private static String quoteForShell(String value)
	{
		// Inside single quotes the shell cannot escape a quote, so each ' becomes '\'' to close,
		// add a literal quote and reopen; for example, a'b becomes a'\''b. Null passes through
		// unchanged.
		return value == null ? null : value.replace("'", "'\\''");
	}
	
	/**
	 * Decodes MIME-encoded file names. Any exception while getting or decoding the name yields the
	 * current time in milliseconds as the name, which has no extension.
	 */
	private String getFileNameForNonTextBodyPart(MimeBodyPart mbp)
	{
		String fileName = null;
		try
		{
			//handle file name encoding
			fileName = MimeUtility.decodeText(mbp.getFileName()); 
		}
		catch(Exception e)
		{
			//generate name if the file doesn't have one
			fileName = System.currentTimeMillis()+"";
		}
		//get the extension of the file, if any, or empty string 
	    String extension = FilenameUtils.getExtension(fileName);
	    //get file name and ensure it is ASCII
	    fileName = StringUtil.makeAcsiiCompliant(FilenameUtils.getBaseName(fileName));
	    // Only the base name goes through the ASCII conversion, and the extension is appended
	    // unchanged; for example, a base name plus pdf gives name.pdf.
	    if(!extension.isEmpty())
	    {
	    	fileName+="."+extension;
	    }
	    
	    return fileName;
	}
	
	/**
	 * Receives only messages that were explored successfully. Failures to set a flag are logged as
	 * warnings per message and do not stop the loop.
	 */
	private void PerformAfterRetrievaalActionOnMessages 
		(Message[] messages)
	{
		switch(afterRetrievalAction)
		{
			case Nothing : 
			{
				//if we have read the message and don't want
				//to mark it as read, we set the flag back to false (unread)
				if(protocol == MailProtocol.imap)
				{
					for(Message m : messages)
					{
						try
						{
							// Messages that were read before this run keep their SEEN flag.
							if(seenBeforeRetrieval.contains(m)) continue;
							m. setFlag(Flags.Flag.SEEN, false);
						}
						catch(MessagingException e)
						{
							context.getLog().warn("Unable to set the SEEN Flag to false."
									+ " The message might appear as read on the server.");
						}
					}
				}
				break;
			}
			
			// For IMAP, reading the content has already set SEEN, so nothing more is needed here.
			case MarkAsRead : 
			{
				//nothing to do, the messages stay as they are on the server
				break;
			}
			
			// Only sets the flag. The actual removal happens when execute closes the folder with
			// expunge true.
			case Delete : 
			{
				for(Message m : messages)
				{
					try
					{
						m. setFlag(Flags.Flag.DELETED, true);
					}
					catch(MessagingException e)
					{
						context.getLog().warn("Unable to set the DELETE Flag to true."
								+ " The message might still appear normaly on the server.");
					}
				}
				break;
			}
		}
	}
	/**
	 * Every key has the form mail.<protocol>.<name>; for example, IMAP with SSL_TLS gives
	 * mail.imap.ssl.enable.
	 */
	private Properties getValidProps()
	{
		Properties props = new Properties();
		//set timeouts for the case the server does not respond
		
		//value in millisec
		props.put("mail."+protocol+".connectiontimeout", 30000);
		//value in millisec
		props.put("mail."+protocol+".timeout", 30000);
		
		if(port > 0)
    	{
    		props.put("mail."+protocol+".port", port);
    	}
    	
    	// NONE adds no key, so the connection stays unencrypted. With STARTTLS marked as required,
    	// the connection fails if the server does not offer it.
    	switch(encryption)
    	{
    		case SSL_TLS :
    		{
    			props.
    				put("mail."+protocol+".ssl.enable"
    					, true);
    			break;
    		}
    		case STARTTLS :
    		{
    			props.
    	    		put("mail."+protocol+".starttls.enable"
    	    			, true);
    			props.
				 		put("mail."+protocol+".starttls.required"
		    					, true);
    			break;
    		}
    	}
    	
    	// The security level is applied only together with encryption.
    	if(encryption != Encryption.NONE)
    	{
    		switch(securityLevel)
        	{
	    		case High :
	    		{
	    			// Also checks the server host name against its certificate.
	    			props.put(
	    					"mail."+protocol+".ssl.checkserveridentity"
	    					, true);
	    			break;
	    		}
	    		case Normal :
	    		{
	    			//default, no additional configuration	    			
	    			break;
	    		}
	    		case Low :
	    		{
	    			// The value * trusts every host's certificate, self-signed ones included.
	    			props.put("mail."+protocol+".ssl.trust"
			 			, "*");
	    			break;
	    		}
        	}
    	}
    	
    	//disable partial fetch for IMAP
    	if(protocol == MailProtocol.imap)
    	{
    		// Fetches message content in one piece rather than in chunks.
    		props.
	    		put("mail."+protocol+".partialfetch"
	    			, false);
    	}
    	//send the POP RSET command before the QUIT command
    	else if(protocol == MailProtocol.pop3)
    	{
    		props.
    			put("mail."+protocol+".rsetbeforequit", true);
    	}
		
		return props;
	}
	
	/**
	 * Combines the filters with AND, for example subject X, unseen and senders A or B. Returns
	 * null when no filter applies.
	 */
	private SearchTerm buildSearchTerm()
	{
		SearchTerm st = null;
		if(StringUtils.isNotBlank(subjectFilter))
		{
			// Matches subjects that contain the filter text.
			st = new SubjectTerm(subjectFilter);
		}
		
		if(unSeenOnly && protocol == MailProtocol.imap)
		{
			SearchTerm unSeenFlagTerm = 
				new FlagTerm(new Flags(Flags.Flag.SEEN), false);
			if(st == null)
			{
				st = unSeenFlagTerm;
			}
			else
			{
				st = new AndTerm
					(st, unSeenFlagTerm);
			}
		}
		
		if(!fromFilter.isEmpty())
		{
			//from terms as parts of a disjunction (or)
			SearchTerm disjunction = null;
			for (String from : fromFilter) 
			{
				if(StringUtils.isNotBlank(from))
				{
					try
					{
						Address address = new InternetAddress(from);
						FromTerm ft = new FromTerm(address);
						
						if(disjunction == null)
						{
							disjunction = ft;
						}
						else
						{
							disjunction = 
								new OrTerm((disjunction), ft);
						}
					} 
					catch (AddressException ae) 
					{
						context.getLog().error(""
								+ "Cannot parse the following EMail Address: "+from
								+ "The EMail Address will be ignored.");
					}
				}
			}
			
			// If every sender entry was blank or could not be parsed, no sender condition is
			// added, and messages from any sender match.
			if(disjunction != null)
			{
				if(st == null)
				{
					st = disjunction;
				}
				else
				{
					st = new AndTerm(st, disjunction);
				}
			}
		}
		
		return st;
	}
}
