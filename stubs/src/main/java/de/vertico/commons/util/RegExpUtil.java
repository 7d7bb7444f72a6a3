// Stand-in for the PBX host (module runtime); see README.
package de.vertico.commons.util;

import java.util.regex.Pattern;

/** Simple patterns as the host's settings take them: '*' any text, '?' one character. */
public final class RegExpUtil {
    private RegExpUtil() {
    }

    public static String convertSimpleRegexpToJava(String simple) {
        StringBuilder java = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char c : simple.toCharArray()) {
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    java.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                java.append(c == '*' ? ".*" : ".");
            } else {
                literal.append(c);
            }
        }
        if (literal.length() > 0) {
            java.append(Pattern.quote(literal.toString()));
        }
        return java.toString();
    }
}
