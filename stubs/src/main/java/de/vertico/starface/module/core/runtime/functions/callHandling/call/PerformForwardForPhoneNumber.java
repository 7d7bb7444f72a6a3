// Stand-in for the PBX host (module runtime); see README.
package de.vertico.starface.module.core.runtime.functions.callHandling.call;

/** The host function that forwards a phone number; here only its forward cases are used. */
public class PerformForwardForPhoneNumber {

    public enum ForwardCase {
        Always, Busy, Timeout
    }
}
