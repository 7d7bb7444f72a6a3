// Stand-in for the PBX host (module runtime); see README.
package de.vertico.commons.util;

import java.text.Normalizer;

/** Text helpers of the host. */
public final class StringUtil {
    private StringUtil() {
    }

    /** German umlauts and ß spelled out, accents dropped, any other non-ASCII character as '_'. */
    public static String makeAcsiiCompliant(String text) {
        if (text == null) {
            return null;
        }
        String spelled = text.replace("ä", "ae").replace("ö", "oe").replace("ü", "ue").replace("Ä", "Ae")
                .replace("Ö", "Oe").replace("Ü", "Ue").replace("ß", "ss");
        String plain = Normalizer.normalize(spelled, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.replaceAll("[^\\x00-\\x7F]", "_");
    }
}
