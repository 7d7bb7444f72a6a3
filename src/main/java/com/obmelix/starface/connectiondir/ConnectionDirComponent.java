/*
 * Keeps one text file per phone number in a mount directory, holding the number of the party that
 * number is connected to. A connect event writes the remote number into the account's file. A
 * hangup of an answered call deletes that file. A transfer writes each party's number into the
 * other's file. Group and queue events are ignored.
 */
package com.obmelix.starface.connectiondir;

import com.obmelix.starface.oci.events.CallEvent;
import com.obmelix.starface.oci.events.ConnectEvent;
import com.obmelix.starface.oci.events.HangupEvent;
import com.obmelix.starface.oci.events.TransferEvent;
import com.obmelix.starface.oci.events.GroupCallEvent;
import com.obmelix.starface.oci.events.QueueCallEvent;
import com.obmelix.starface.oci.OciComponent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class ConnectionDirComponent extends OciComponent {

	private static final String FILE_EXTENSION = ".txt";

	/**
	 * Directory prefix joined with "/" to every file name; startupCondition requires it to be
	 * non-null.
	 */
	private String mountDir;

	/**
	 * @param mountDir the mountDir to set
	 */
	public void setMountDir(String mountDir) {
		this.mountDir = mountDir;
	}

	@Override
	public void onCallEvent(CallEvent event) {
		if(event instanceof ConnectEvent) {
			// Example: account 201 connected to remote 0301234 gives file 201.txt containing
			// 0301234.
			createFile(event.getAccount().getNumber() + FILE_EXTENSION, event.getCall().getRemote().getNumber());
		}
		else if(event instanceof HangupEvent) {
			// Only answered calls delete the file; hangups of unanswered calls leave files as they
			// are.
			if(event.getCall().isAnswered()) {
				deleteFile(event.getAccount().getNumber() + FILE_EXTENSION);
			}
		}
		else if(event instanceof TransferEvent) {
			TransferEvent transfer = (TransferEvent)event;
			// Named by the transfer target and the remote party, not by the event's account.
			createFile(transfer.getTarget().getNumber() + FILE_EXTENSION, transfer.getCall().getRemote().getNumber());
			createFile(transfer.getCall().getRemote().getNumber() + FILE_EXTENSION, transfer.getTarget().getNumber());

		}
	}

	@Override
	public void onGroupCallEvent(GroupCallEvent event) {
	}

	@Override
	public void onQueueCallEvent(QueueCallEvent event) {
	}

	private void createFile(String fileName, String fileContent) {
		String filePath = getFilePath(fileName);
		File file = new File(filePath);
		boolean fileExists = file.exists();
		FileOutputStream out = null;
		try {
			if(!fileExists) {
				file.createNewFile();
			}
			// Opened with append false, so any earlier number in an existing file is replaced.
			out = new FileOutputStream(file, false);
			IOUtils.write(fileContent, out, "UTF-8");
		} catch (IOException e) {
			if(!fileExists) {
				log.error("CONNECT received but failed to create file " + filePath);
			}
			else {
				log.error("CONNECT received but failed to overwrite file " + filePath);
			}
		} finally {
			if(out != null) {
				IOUtils.closeQuietly(out);
			}
			// Also runs after a failed write, so a failure is logged as an error followed by this
			// info or warn line.
			if(!fileExists) {
				log.info("CONNECT received. Created file " + filePath);
			}
			else {
				log.warn("CONNECT received but file " + filePath + " already exists. Overwriting file.");
			}
		}
	}

	private void deleteFile(String fileName) {
		String filePath = getFilePath(fileName);
		File file = new File(filePath);
		if(file.exists()) {
			try {
				FileUtils.forceDelete(file);
			} catch (IOException e) {
				log.error("HANGUP received but failed to delete file " + filePath);
				// Returning here skips the success log below.
				return;
			}
			log.info("HANGUP received. Deleted file " + filePath);
		}
		else {
			log.warn("HANGUP received but file " + filePath + " not found");
		}
	}

	private String getFilePath(String fileName) {
		return mountDir + "/" + fileName;
	}

	@Override
	protected boolean startupCondition() {
		return super.startupCondition() && mountDir != null;
	}
}
