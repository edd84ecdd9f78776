package org.ts.nic.card.utilities;

import java.util.regex.Pattern;

/**
 * Screens free text typed into the forms for SQL and script injection before it is sent.
 */
public class AjaxSqlValidation {

    private static final Pattern[] UNSAFE = {
            // quotes, statement separators and SQL comments
            Pattern.compile("['\"`;]|--|/\\*|\\*/"),
            // SQL statements
            Pattern.compile("\\bunion\\b.*\\bselect\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("\\bselect\\b.*\\bfrom\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("\\binsert\\b.*\\binto\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("\\bdelete\\b.*\\bfrom\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("\\bupdate\\b.*\\bset\\b", Pattern.CASE_INSENSITIVE | Pattern.DOTALL),
            Pattern.compile("\\b(drop|truncate|alter|create)\\s+(table|database|view|procedure)\\b", Pattern.CASE_INSENSITIVE),
            Pattern.compile("\\b(exec|execute)\\s*\\(|\\bxp_\\w+", Pattern.CASE_INSENSITIVE),
            // always-true conditions such as "or 1=1"
            Pattern.compile("\\b(or|and)\\s+(\\w+)\\s*=\\s*\\2\\b", Pattern.CASE_INSENSITIVE),
            // markup and script
            Pattern.compile("<\\s*/?\\s*[a-z!]", Pattern.CASE_INSENSITIVE),
            Pattern.compile("javascript\\s*:|vbscript\\s*:|\\bon\\w+\\s*=", Pattern.CASE_INSENSITIVE),
    };

    public AjaxSqlValidation() {
    }

    /**
     * @return true when the text is SAFE (none of the injection patterns above occurs in it),
     * false when it must be refused. Null or empty text is safe.
     */
    public boolean isSafe(String text) {
        if (text == null || text.length() == 0) {
            return true;
        }
        for (Pattern pattern : UNSAFE) {
            if (pattern.matcher(text).find()) {
                return false;
            }
        }
        return true;
    }
}
