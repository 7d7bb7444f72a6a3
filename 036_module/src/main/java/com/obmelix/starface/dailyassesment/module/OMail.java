/*
 * Sends one e-mail through the platform mail component to a semicolon-separated recipient list,
 * attaching the named resource files that can be found and read. execute first rejects a blank
 * address. It then normalises the recipients and the HTML flag, reads the system language for the
 * locale, collects readable attachments keyed by file name, and stores the result of sendSync in
 * successful.
 */
package com.obmelix.starface.dailyassesment.module;

import com.google.common.collect.ArrayListMultimap;

import de.starface.core.component.config.ConfigComponent;
import de.starface.core.component.utils.MailComponent;
import de.starface.core.component.utils.mailbranding.TemplateType;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
import de.vertico.starface.module.core.runtime.IBaseExecutable;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.annotations.Function;
import de.vertico.starface.module.core.runtime.annotations.InputVar;
import de.vertico.starface.module.core.runtime.annotations.OutputVar;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;

@Function(visibility = Visibility.Private, description = "Sends an e-mail message which actually allows a list of attachment")
public class OMail implements IBaseExecutable {

    @InputVar(label = "Email address", description = "Email address to send mail to. Separate multiple recipients by semicolon!")
    public String to;
    @InputVar(label = "From", description = "The sender&rsquo;s name or address")
    public String fromName = "" ;
    @InputVar(label = "Subject", description = "Email subject")
    public String subject;
    @InputVar(label = "Message", description = "Text content")
    public String text;
    @InputVar(label = "Attachments", description = "One or more files which should be attached to this email ")
    public List<String> attachments;
    @InputVar(label = "HTML email", description = "Send email as HTML.", type = VariableType.BOOLEAN)
    public Boolean mailBrandingFlag;
    @OutputVar(label = "Success", description = "Indicates whether the email was send successfully")
    public Boolean successful;

    private Log log;

    @Override
    public void execute(IRuntimeEnvironment context) {
        log = context.getLog();
        MailComponent mailComponent = context.provider().fetch(MailComponent.class);

      // A null or blank address sets successful to false and nothing is sent.
      if (StringUtils.isBlank(to)) {
            successful = false;
        } else {

            // A missing flag is treated as false, so the value passed to sendSync is never null.
            if (mailBrandingFlag == null) {
                mailBrandingFlag = Boolean.FALSE;
            }

            // Splitting on ';' and trimming turns "a ; b;a" into the set {a, b}, since the set
            // drops the duplicate.
            Set<String> recipients = Arrays.stream(to.split(";")).map(String::trim).collect(Collectors.toSet());

            ConfigComponent configComponent = context.provider().fetch(ConfigComponent.class);
            // The language code comes from the "lang" configuration property and falls back to
            // "en" when it is unset.
            Locale locale = new Locale(configComponent.getConfiguration().getProperty("lang", "en"));

            ArrayListMultimap<String, File> attachmentList = ArrayListMultimap.create();

	    // Attachments are optional, and each name is resolved through the runtime's resource
	    // lookup.
	    if (attachments != null)
	    for (String attachment : attachments) {
		File f = context.findResourceFile(attachment);
		// A file that is missing, not a regular file or not readable is logged and skipped, and
		// the mail is still sent without it.
		if (f == null || !f.exists() || !f.isFile() || !f.canRead()) {
		    log.error("Unable to add attachment " + attachment + " to email file: " + f);
		} else {
		    // Keys are bare file names, and the multimap keeps every file even when two of them
		    // share a name.
		    attachmentList.put(f.getName(), f);
		}
	    }

            // The boolean that sendSync returns becomes the Success output.
            successful = mailComponent.sendSync(
                    recipients,
                    null,
                    fromName,
                    subject,
                    text,
                    locale,
                    TemplateType.USER,
                    attachmentList,
                    false,
                    mailBrandingFlag
            );
        }

    }

}
