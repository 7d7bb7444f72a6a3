// Stand-in for the PBX host (module runtime); see README.
package de.starface.core.component.utils.mailbranding;

/** Which branding template a mail is sent with. */
public enum TemplateType {
    USER
}
