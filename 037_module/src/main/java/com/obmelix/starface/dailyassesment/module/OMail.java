/*
 * Sends one e-mail to one or more semicolon-separated recipients, with any number of attachment
 * files, through the platform's MailComponent. execute checks the address field, normalises the
 * recipients, takes the locale from the system configuration's "lang" property, gathers readable
 * attachment files into a multimap keyed by file name, and makes a single sendSync call whose
 * boolean result is reported through successful.
 */
package com.obmelix.starface.dailyassesment.module;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.obmelix.starface.di.DIBaseExecutable;

import de.starface.core.component.config.ConfigComponent;
import de.starface.core.component.utils.MailComponent;
import de.starface.core.component.utils.mailbranding.TemplateType;
import de.vertico.starface.module.core.model.VariableType;
import de.vertico.starface.module.core.model.Visibility;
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

import javax.inject.Inject;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;

@Function(
        visibility = Visibility.Private,
        description = "Sends an e-mail message which actually allows a list of attachment"
)
public class OMail extends DIBaseExecutable {

    /**
     * If this is blank or null, nothing is sent and successful is set to false.
     */
    @InputVar(label = "Email address", description = "Email address to send mail to. Separate multiple recipients by semicolon!")
    public String to;

    @InputVar(label = "From", description = "The sender&rsquo;s name or address")
    public String fromName = "";

    @InputVar(label = "Subject", description = "Email subject")
    public String subject;

    @InputVar(label = "Message", description = "Text content")
    public String text;

    @InputVar(label = "Attachments", description = "One or more files which should be attached to this email ")
	public List<String> attachments;

    /**
     * Null is treated as false before sending.
     */
    @InputVar(label = "HTML email", description = "Send email as HTML.", type = VariableType.BOOLEAN)
    public Boolean mailBrandingFlag;

    /**
     * Stays null until execute runs; it is false either for a blank address or when sendSync
     * reports failure.
     */
    @OutputVar(label = "Success", description = "Indicates whether the email was send successfully")
    public Boolean successful;

    @Inject
    private MailComponent mailComponent;

    @Inject
    private IRuntimeEnvironment context;

    @Inject
    private Log log;

    @Override
    protected void execute() throws Exception {

        if (StringUtils.isBlank(to)) {
            successful = false;
        } else {

            if (mailBrandingFlag == null) {
                mailBrandingFlag = Boolean.FALSE;
            }

            Set<String> recipients = Arrays.stream(to.split(";")).map(String::trim).collect(Collectors.toSet());

            ConfigComponent configComponent = context.provider().fetch(ConfigComponent.class);
            // Falls back to "en" when the property is unset; only the language part of the locale
            // is set.
            String lang = configComponent.getConfiguration().getProperty("lang", "en");
            Locale locale = new Locale(lang);

            // A multimap, so two attachments that share a file name are both kept under that name.
            Multimap<String, File> attachmentMap = ArrayListMultimap.create();

			// A null attachments list adds no files. Files that are missing, not regular files or
			// unreadable are logged and skipped, and the mail is still sent without them.
			if (attachments != null)
			for (String attachment : attachments) {
				// The runtime environment may return null here, in which case the log line shows
				// the original attachment string instead of a path.
				File file = context.findResourceFile(attachment);
				if (file != null && file.exists() && file.isFile() && file.canRead()) {
					attachmentMap.put(file.getName(), file);
				} else {
					log.error("Unable to add attachment to email");
					log.error("file: " + (file != null ? file.getAbsolutePath() : attachment));
				}
			}
            successful = mailComponent.sendSync(recipients, null, fromName, subject, text, locale, TemplateType.USER,
                    attachmentMap, false, mailBrandingFlag);
        }
    }
}
