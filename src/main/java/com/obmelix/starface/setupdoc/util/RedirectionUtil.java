/*
 * Looks up the call forwarding set for a phone number and turns its target into a display string.
 * Each public getter resolves the number to a telephone-number id via getPhoneId, then fetches the
 * forward of one ForwardType from CallForwardMiddleware. It hands that forward to
 * findEnabledRedirection, which returns the name of the target phone or voicemail box. The checked
 * no-result cases (blank or unmatched number, no forward, inactive forward, other target type,
 * null target id) return EMPTY_CODE instead of null. Services are fetched from the runtime
 * provider on every call, and no state is kept between calls.
 */
package com.obmelix.starface.setupdoc.util;

import callhandling.FastAgiHandler;
import callhandling.dataservicelayer.postgresql.gateway.PhonePostgreSqlGateway;
import callhandling.dataservicelayer.postgresql.gateway.VoicemailBoxPostgreSqlGateway;

import de.starface.domainobjects.enums.ForwardTarget;
import de.starface.domainobjects.enums.ForwardType;
import de.starface.domainobjects.mutables.CallForwardBean;
import de.starface.middleware.callforward.CallForwardMiddleware;
import de.vertico.starface.module.core.runtime.IRuntimeEnvironment;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public final class RedirectionUtil {
    /**
     * Returned in place of a target name; it is an HTML non-breaking-space entity, not an empty
     * string.
     */
    private static final String EMPTY_CODE = "&nbsp;";

    private RedirectionUtil() {
    }

    public static String getAlwaysRedirection(String phoneNumber, IRuntimeEnvironment context) {
        int id = getPhoneId(phoneNumber, context);
        // A negative id means no match; getPhoneId gives -1 for a blank number, so the forward
        // lookup is skipped.
        if (id < 0) {
            context.getLog().warn("No phonenumber like " + phoneNumber + " found in system (RedirectionUtil)");
            return EMPTY_CODE;
        }

        // orElse(null) turns an absent forward into null, which findEnabledRedirection handles the
        // same as an inactive one.
        CallForwardBean callForwardBean = context.provider().fetch(CallForwardMiddleware.class)
                .getCallForwardForTelephoneNumberIdAndType(id, ForwardType.ALWAYS).orElse(null);
        return findEnabledRedirection(callForwardBean, context);
    }

    public static String getBusyRedirection(String phoneNumber, IRuntimeEnvironment context) {
        int id = getPhoneId(phoneNumber, context);
        if (id < 0) {
            context.getLog().warn("No phonenumber like " + phoneNumber + " found in system (RedirectionUtil)");
            return EMPTY_CODE;
        }

        CallForwardBean callForwardBean = context.provider().fetch(CallForwardMiddleware.class)
                .getCallForwardForTelephoneNumberIdAndType(id, ForwardType.BUSY).orElse(null);
        return findEnabledRedirection(callForwardBean, context);
    }

    public static String getTimeOutRedirection(String phoneNumber, IRuntimeEnvironment context) {
        int id = getPhoneId(phoneNumber, context);
        if (id < 0) {
            context.getLog().warn("No phonenumber like " + phoneNumber + " found in system (RedirectionUtil)");
            return EMPTY_CODE;
        }

        CallForwardBean callForwardBean = context.provider().fetch(CallForwardMiddleware.class)
                .getCallForwardForTelephoneNumberIdAndType(id, ForwardType.TIMEOUT).orElse(null);
        return findEnabledRedirection(callForwardBean, context);
    }

    private static String findEnabledRedirection(CallForwardBean forward, IRuntimeEnvironment context) {
        // Only an active forward yields a name; a configured but disabled forward reads as empty.
        if (forward != null && forward.getActive()) {

            if (ForwardTarget.VOICEMAILBOX == forward.getForwardtarget()) {
                return getForwardVoiceMailBox(forward, context);
            } else if (ForwardTarget.CALLNUMBER == forward.getForwardtarget()) {
                return getForwardCallNumber(forward, context);
            }

            // Any target other than a voicemail box or a call number lands here and shows as
            // empty.
            return EMPTY_CODE;
        }
        return EMPTY_CODE;
    }

    private static String getForwardCallNumber(CallForwardBean forward, IRuntimeEnvironment context) {
        // The target id is checked for null before it is unboxed into the int parameter of the
        // phone lookup.
        if (Objects.nonNull(forward.getTelephonenumberid())) {
            return getCallNumberValueById(forward.getTelephonenumberid(), context);
        } else {
            return EMPTY_CODE;
        }
    }

    private static String getForwardVoiceMailBox(CallForwardBean forward, IRuntimeEnvironment context) {
        // The voicemail user id gets the same null check before its lookup.
        if (Objects.nonNull(forward.getVoicemailuserid())) {
            return getVoiceMailBoxNameById(forward.getVoicemailuserid(), context);
        } else {
            return EMPTY_CODE;
        }
    }

    private static String getCallNumberValueById(int id, IRuntimeEnvironment context) {
        return context.provider().fetch(PhonePostgreSqlGateway.class).getPhoneById(id).getName();
    }

    private static String getVoiceMailBoxNameById(int id, IRuntimeEnvironment context) {
        return context.provider().fetch(VoicemailBoxPostgreSqlGateway.class).getVoicemailBoxById(id).getName();
    }

    private static Integer getPhoneId(String phoneNumber, IRuntimeEnvironment context) {
        // Blank input, including null or whitespace only, gives -1 without calling the lookup
        // services.
        if (StringUtils.isBlank(phoneNumber)) {
            context.getLog().warn("No phoneNumber provided in system (RedirectionUtil)");
            return -1;
        }

        // The incoming number is first mapped to the system's own number form, and only that form
        // is resolved to a telephone-number id.
        final String normalizedExtension = context.provider().fetch(FastAgiHandler.class)
                .getSystemNumber4IncomingNumber(phoneNumber);
        return context.provider().fetch(FastAgiHandler.class).getTelephonenumberIdForExtension(normalizedExtension);
    }
}
