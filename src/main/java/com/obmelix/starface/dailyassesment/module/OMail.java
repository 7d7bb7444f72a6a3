/*
 * Sends an e-mail through the injected mail component after the base class has filled the fields
 * marked for injection. The semicolon-separated recipient string becomes a set of trimmed
 * addresses. The locale comes from the configuration's "lang" property, defaulting to "en". Each
 * attachment name is resolved to a file and keyed by its file name. Attachments that cannot be
 * resolved are logged and skipped instead of stopping the send. A blank recipient string sets
 * successful to false without sending anything.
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
   * Split on ';' and trimmed, then collected into a set, so an address given twice is sent to only
   * once.
   */
  @InputVar(
    label = "Email address",
    description = "Email address to send mail to. Separate multiple recipients" + " by semicolon!"
  )
  public String to;

  @InputVar(
    label = "From",
    description = "The sender&rsquo;s name or address"
  )
  public String fromName = "";

  @InputVar(
    label = "Subject",
    description = "Email subject"
  )
  public String subject;

  @InputVar(
    label = "Message",
    description = "Text content"
  )
  public String text;

  /**
   * Each entry is a resource name resolved through the runtime context; when the list is null, the
   * attachment loop is skipped.
   */
  @InputVar(
    label = "Attachments",
    description = "One or more files which should be attached to this email "
  )
  public List<String> attachments;

  /**
   * A null value is replaced by false before being passed as the last argument of the send call.
   */
  @InputVar(
    label = "HTML email",
    description = "Send email as HTML.",
    type = VariableType.BOOLEAN
  )
  public Boolean mailBrandingFlag;

  /**
   * Stays false for a blank recipient string; otherwise it holds whatever the send call returns.
   */
  @OutputVar(
    label = "Success",
    description = "Indicates whether the email was send successfully"
  )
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
      /* Mail branding cannot be nullable, so lets make it false */
      if (mailBrandingFlag == null) {
        mailBrandingFlag = Boolean.FALSE;
      }

      /*
       * Recipients are separated by semicolons, e.g.
       * to = user1@example.com; user2@example.com yields
       * {user1@example.com, user2@example.com}
       */
      final Set<String> recipients = Arrays.stream(to.split(";"))
          .map(recipient -> recipient.trim())
          .collect(Collectors.toSet());

      /* The locale is taken from the system's configured language */
      final Locale locale = new Locale(context.provider().fetch(ConfigComponent.class)
          .getConfiguration().getProperty("lang", "en"));

      /* List up attachments */
      final Multimap<String, File> attachedFiles = ArrayListMultimap.create();
      // A null or empty attachments list sends the mail without files.
      if (attachments != null)
      for (final String attachment : attachments) {
        final File file = context.findResourceFile(attachment);
        // Only existing, readable regular files are attached, so a directory or a missing file
        // falls into the logging branch.
        if (file != null && file.exists() && file.isFile() && file.canRead()) {
          // A multimap is used so that two files with the same name are both kept under that key
          // instead of one replacing the other.
          attachedFiles.put(file.getName(), file);
        } else {
          log.error("Unable to add attachment to email");
          // When resolution gave null there is no path to show, so the raw attachment name is
          // logged instead.
          log.error("file: " + (file == null ? attachment : file.getAbsolutePath()));
        }
      }

      // The attachment map may be empty here, in which case the mail goes out without files.
      successful = mailComponent.sendSync(recipients, null,
          fromName, subject, text, locale, TemplateType.USER, attachedFiles,
          false, mailBrandingFlag);
    }
  }

}
