/*
 * Fills the platform Email function with the user's address and the fixed subject and text, then
 * runs it in the given context.
 */
package com.obmelix.starface.perfomableActions;

import com.obmelix.starface.appointmentchecker.AppointmentUser;

import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;
import de.vertico.starface.module.core.runtime.functions.net.Email;

/**
 * Mails the user a text; a failed mail is only logged.
 */
public class SendEmailAction implements PerformableAction {

    private final String subject;
    private final String text;

    public SendEmailAction(String subject, String text) {
        this.subject = subject;
        this.text = text;
    }

    @Override
    public void perform(AppointmentUser user, IRuntimeEnvironment context) {
        Email email = new Email();
        email.to = user.getEmailAddress();
        email.subject = subject;
        email.text = text;
        try {
            email.execute(context);
            // execute can return normally with successful false; throwing here sends that case to
            // the same error log as a thrown failure, so neither case reaches the caller.
            if (!email.successful) {
                throw new Exception("Function returned success = false");
            }
        } catch (Exception e) {
            context.getLog().error("Mail to " + email.to + " subject '" + subject + "' could not be sent.", e);
        }
    }
}
