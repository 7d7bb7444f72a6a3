/*
 * Listens for new fax list entries and picks the number that identifies each fax. For every
 * registered pattern that matches, it schedules the pattern's FileCopier to copy the fax PDF after
 * delay seconds on a single scheduler thread. Patterns live in a concurrent map from converted
 * regex to copier, filled through addInterest and removeInterest. startComponent creates the
 * executor and the map and shutdownComponent nulls them, so the event handler and addInterest
 * depend on the component having been started.
 */
package com.obmelix.starface.faxmover;

import de.starface.bo.events.NewFaxListEntryEvent;
import de.starface.core.component.StarfaceComponent;
import de.starface.integration.uci.java.v30.types.FaxListEntry;
import de.starface.integration.uci.java.v30.values.FaxListEntryFolder;
import de.vertico.commons.util.RegExpUtil;
import de.vertico.starface.Defaults;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.bushe.swing.event.annotation.EventSubscriber;

/**
 * The Fax mover Component
 */
public class FaxMoverComponent extends StarfaceComponent{

  private ScheduledExecutorService executor;
  private Map<String, FileCopier> number2Copier;
  /**
   * In seconds; it is read each time a copy is scheduled.
   */
  private int delay = 10;
  private Log log;
  private IRuntimeEnvironment context;

  public void setDelay(int delay){
    this.delay = delay;
  }

  public void initComponent(IRuntimeEnvironment context){
    log = context.getLog();
    this.context = context;
  }

  @EventSubscriber
  public void onNewFaxListEntryEvent(final NewFaxListEntryEvent event) {
    final FaxListEntry faxListEntry = event.getFaxListEntry();
    log.debug("Caller number: " + faxListEntry.getCallerNumber());
    log.debug("Called number: " + faxListEntry.getCalledNumber());
    log.debug("Patterns: " + number2Copier.keySet());

    // Only entries in the SENT or NEW folders are handled.
    if(!FaxListEntryFolder.SENT.equals(faxListEntry.getFolder()) && !FaxListEntryFolder.NEW.equals(faxListEntry.getFolder())){
      log.warn("Exit from component because fax isn't sent and isn't new.");
      return;
    }

    final String faxFilePath = Defaults.Asterisk.FAX_STORAGE + faxListEntry.getId() + ".pdf";
    boolean outgoingFax = FaxListEntryFolder.SENT.equals(faxListEntry.getFolder());
    log.debug("Fax is outgoing: " + outgoingFax);
    // Outgoing faxes are matched on the caller number and incoming ones on the called number. For
    // example, an incoming fax to "0301234" is matched using "0301234".
    String significantNumber = outgoingFax ? faxListEntry.getCallerNumber() : faxListEntry.getCalledNumber();
    log.debug("Significant number: " + significantNumber);
    if(significantNumber == null || significantNumber.isEmpty()){
      log.warn("Ignoring fax without proper phone number");
      return;
    }

    for(final Map.Entry<String, FileCopier> e : number2Copier.entrySet()){
      final String number = e.getKey();
      log.debug("Number pattern: " + number);
      // Double quotes are removed first, and String.matches must match the whole string. For
      // example, pattern "030.*" matches a number stored as "\"0301234\"".
      if (!significantNumber.replaceAll("\"", "").matches(number)){
        log.debug("Matches result: false");
        continue;
      } else {
        log.debug("Matches result: true");
      }
      final FileCopier copier = e.getValue();

      // A copier flagged ignoreOutgoing skips sent faxes but still receives incoming ones.
      if(copier.isIgnoreOutgoing() && outgoingFax)  {
        log.debug("Ignoring outgoing fax");
        continue;
      }

      log.info("Found new fax file to move: " + faxFilePath);

      // Each matching pattern schedules its own task, so a fax that matches two patterns is copied
      // twice. The path and copier are captured now, and the delay value current at this moment is
      // used.
      executor.schedule(new Runnable() {
        @Override
        public void run() {
          copier.copyToSmb(faxFilePath);
        }
      }, delay, TimeUnit.SECONDS);

    }
  }

  public int addInterest(String pattern, FileCopier copier) {
    // The converted pattern is the map key and is later passed to String.matches in the event
    // handler.
    String numberPattern = RegExpUtil.convertSimpleRegexpToJava(pattern);
    number2Copier.put(numberPattern, copier);
    return this.number2Copier.size();
  }

  public int removeInterest(String pattern) {
    if(number2Copier == null){
      return 0;
    }

    String numberPattern = RegExpUtil.convertSimpleRegexpToJava(pattern);
    number2Copier.remove(numberPattern);
    return this.number2Copier.size();
  }

  @Override
  protected void shutdownComponent() throws Throwable {
    // Both fields are null afterwards, so events and addInterest need startComponent to run again.
    // Copies already scheduled still run; then the scheduler thread ends.
    executor.shutdown();
    executor = null;
    number2Copier = null;
  }

  @Override
  protected void startComponent() throws Throwable {
    executor = Executors.newSingleThreadScheduledExecutor();
    // ConcurrentHashMap iterators never throw ConcurrentModificationException, so patterns can be
    // added or removed while the event handler is looping over entrySet.
    number2Copier = new ConcurrentHashMap<>();
  }

  @Override
  protected boolean startupCondition() {
    // Startup is allowed only after initComponent has set the log.
    return this.log != null;
  }
}
