// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.utils;

/** The host's mail component; the parts built so far only hold it and send through the Email function. */
public class MailComponent {
}
