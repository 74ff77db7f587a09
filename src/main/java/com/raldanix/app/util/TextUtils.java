package com.raldanix.app.util;

public class TextUtils {

    /**
     * Turns the escape sequences that the server's JSON leaves written out in a post's text
     * (\n, \t, \" and \\) into the characters they stand for; any other backslash stays.
     */
    public static String CleanEscapeSequences(String text) {
        StringBuilder cleaned = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                char next = text.charAt(i + 1);
                if (next == 'n' || next == 't' || next == '"' || next == '\\') {
                    c = next == 'n' ? '\n' : next == 't' ? '\t' : next;
                    i++;
                }
            }
            cleaned.append(c);
        }
        return cleaned.toString();
    }
}
