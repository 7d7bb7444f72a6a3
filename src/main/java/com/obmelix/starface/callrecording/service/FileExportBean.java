package com.obmelix.starface.callrecording.service;

import com.obmelix.starface.callrecording.model.ExportTarget;
import com.obmelix.starface.callrecording.model.MonitoredCall;

import de.vertico.starface.persistence.connector.addressbook.ResolveObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * This beans service methods will export a monitored call from the recordings folder via the temporary folder to a
 * user-defined smb share. The target folder is taken from an exportTarget object, the actual file names are
 * automatically generated and an info file with additional information will be created.
 *
 */
public class FileExportBean {

    private final LogBean log;

    private final String recordFileExtension;

    private final String infoFileExtension;

    private final String internName;

    private final String anonymousName;

    private final AddressBookBean addressBookBean;

    private final FileOperationBean fileOperationBean;

    private final PathNameBean pathNameBean;

    private final MailBean mailBean;

    private ExportTarget exportTarget;

    public FileExportBean(LogBean log, String recordFileExtension, String infoFileExtension, String internName,
            String anonymousName, AddressBookBean addressBookBean, FileOperationBean fileOperationBean,
            PathNameBean pathNameBean, MailBean mailBean) {
        this.log = log;
        this.recordFileExtension = recordFileExtension;
        this.infoFileExtension = infoFileExtension;
        this.internName = internName;
        this.anonymousName = anonymousName;
        this.addressBookBean = addressBookBean;
        this.fileOperationBean = fileOperationBean;
        this.pathNameBean = pathNameBean;
        this.mailBean = mailBean;
    }

    public void setExportTarget(ExportTarget exportTarget) {
        this.exportTarget = exportTarget;
    }

    /**
     * This method saves a call record and its info file to the smb share defined in the export target.
     * The call record is first moved to the temporary folder under its generated name. Upon success the files
     * in the temporary folder will be deleted, upon failure they will be kept. Any occurring exceptions will be
     * logged and generate an email notifying about the occurred error.
     *
     * @param monitoredCall The call whose recording is to be exported
     */
    public void export(MonitoredCall monitoredCall) {
        // Keeps the leading slash and drops the extension, e.g. "rec/abc.wav" gives "/abc". That
        // is why workFolder is joined without a separator. The name must contain a "/" and a later
        // "." or substring throws.
        String oldFileNameWithoutExtension = monitoredCall.getRecordFileName().substring(
                monitoredCall.getRecordFileName().lastIndexOf("/"),
                monitoredCall.getRecordFileName().lastIndexOf(".")
        );
        String company = null;
        String name = null;
        // Only external calls are looked up in the address book. Internal calls always take the
        // internName fallback below.
        if (!monitoredCall.isInternalCall()) {
            ResolveObject ro = addressBookBean.resolve(monitoredCall.getRemoteNumber());
            if (ro != null) {
                company = ro.getCompany();
                name = ro.getName();
            }
        }
        // if company could not be resolved for external calls,
        // contact either does not exist or company field is not filled
        if (company == null) {
            if (monitoredCall.isInternalCall()) {
                company = internName;
            }
            else {
                company = anonymousName;
            }
        }
        // Name falls back to the company value, so the file name always gets the same label as the
        // company folder when no contact name exists.
        if (name == null) {
            name = company;
        }
        // Stored before createInfoContent() runs, so the info content is built after the resolved
        // name is set.
        monitoredCall.setResolvedName(name);

        String infoFileContent = monitoredCall.createInfoContent();
        // Caller comes first: the remote number for incoming calls and the local number for
        // outgoing ones.
        String fileNameWithoutExtension = pathNameBean.getFilename(monitoredCall.getTimestamp(), name,
                monitoredCall.isIncomingCall() ? monitoredCall.getRemoteNumber() : monitoredCall.getLocalNumber(),
                monitoredCall.isIncomingCall() ? monitoredCall.getLocalNumber() : monitoredCall.getRemoteNumber());

        String exportPath = pathNameBean.getExportPath(monitoredCall.getTimestamp(), company,
                exportTarget.getTargetFolder());

        String workFolder = pathNameBean.getRecordDir();
        String tempFolder = pathNameBean.getTmpDir();

        // Nothing is copied until the record is in the temp folder under its new name. On failure
        // the info file is written next to the original in the record folder, and the mail names
        // that folder.
        try {
            fileOperationBean.rename(
                    workFolder + oldFileNameWithoutExtension + "." + recordFileExtension,
                    tempFolder + fileNameWithoutExtension + "." + recordFileExtension
            );
        }
        catch (Exception e) {
            log.error("Callrecord " + workFolder + oldFileNameWithoutExtension + "." + recordFileExtension +
                    " could not be renamed and was not exported", e);
            createInfoFile(workFolder + oldFileNameWithoutExtension, infoFileContent);
            mailBean.sendExportError(oldFileNameWithoutExtension, workFolder);
            return;
        }
        // create info file next to the call record in the temp folder
        createInfoFile(tempFolder + fileNameWithoutExtension, infoFileContent);

        // The record is uploaded before the info file. On any upload failure both files stay in
        // the temp folder, which the mail names.
        try {
            fileOperationBean.copyToSmb(
                    exportTarget,
                    tempFolder + fileNameWithoutExtension + "." + recordFileExtension,
                    exportPath);
        }
        catch (Exception e) {
            log.error("Callrecord " + tempFolder + fileNameWithoutExtension + "." + recordFileExtension +
                    " could not be exported to smb share", e);
            mailBean.sendExportError(fileNameWithoutExtension, tempFolder);
            return;
        }

        try {
            fileOperationBean.copyToSmb(
                    exportTarget,
                    tempFolder + fileNameWithoutExtension + "." + infoFileExtension,
                    exportPath);
        }
        catch (Exception e) {
            log.error("Infofile for callrecord " + tempFolder + fileNameWithoutExtension + "." + infoFileExtension +
                    " could not be exported to smb share", e);
            mailBean.sendExportError(fileNameWithoutExtension, tempFolder);
            return;
        }

        // Temp files are deleted only after both uploads succeeded. The record goes first, so a
        // failed record delete leaves both files in place.
        try {
            fileOperationBean.delete(tempFolder + fileNameWithoutExtension + "." + recordFileExtension);
        }
        catch (Exception e) {
            log.error("Callrecord " + tempFolder + fileNameWithoutExtension + "." + recordFileExtension +
                    " could not be deleted after export", e);
            mailBean.sendDeleteError(fileNameWithoutExtension, tempFolder);
            return;
        }

        try {
            fileOperationBean.delete(tempFolder + fileNameWithoutExtension + "." + infoFileExtension);
        }
        catch (Exception e) {
            log.error("Infofile for callrecord " + tempFolder + fileNameWithoutExtension + "." + infoFileExtension +
                    " could not be deleted after export", e);
            mailBean.sendDeleteError(fileNameWithoutExtension, tempFolder);
            return;
        }

        log.info("Callrecord " + tempFolder + fileNameWithoutExtension + " was successfully exported");
    }

    /**
     * Writes the info file; a failure is only logged.
     */
    private void createInfoFile(String fileNameWithoutExtension, String infoContent) {
        try {
            // CREATE_NEW throws FileAlreadyExistsException, an IOException, if the file exists, so
            // an existing info file is never overwritten. getBytes() uses the platform default
            // charset.
            Files.write(
                    Paths.get(fileNameWithoutExtension + "." + infoFileExtension),
                    infoContent.getBytes(),
                    StandardOpenOption.CREATE_NEW
            );
        }
        catch (IOException e) {
            log.error("Infofile for callrecord " + fileNameWithoutExtension + "." + infoFileExtension +
                    " could not be created and was not exported", e);
        }
    }

}
