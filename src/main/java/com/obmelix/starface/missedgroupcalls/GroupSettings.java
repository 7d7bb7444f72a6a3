/*
 * Holds one watched group's mail settings in final fields set once by the constructor: account id,
 * display name, whether internal calls are skipped, recipient addresses and the log for sent-mail
 * messages.
 */
package com.obmelix.starface.missedgroupcalls;

import java.util.List;

import org.apache.commons.logging.Log;

public class GroupSettings
{
    private final long accountId;
    private final String name;
    private final boolean ignoreInternal;
    private final List<String> recipients;
    /**
     * After each missed-call mail, the mailer writes one info line to this log.
     */
    private final Log log;

    public GroupSettings(long accountId, String name, boolean ignoreInternal, List<String> recipients, Log log)
    {
        this.accountId = accountId;
        this.name = name;
        this.ignoreInternal = ignoreInternal;
        // The list reference is stored as given, without a copy, so later changes by the caller
        // show through here.
        this.recipients = recipients;
        this.log = log;
    }

    public long getAccountId()
    {
        return accountId;
    }

    public String getName()
    {
        return name;
    }

    public boolean isIgnoreInternal()
    {
        return ignoreInternal;
    }

    public List<String> getRecipients()
    {
        return recipients;
    }

    public Log getLog()
    {
        return log;
    }
}
