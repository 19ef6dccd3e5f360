/*
 * Two static string helpers: unescape turns backslash escape sequences into characters, and
 * formatJson pretty-prints JSON text by inserting newlines and tab indentation around brackets and
 * commas. formatJson works one character at a time, using only a nesting counter and the previous
 * character, without parsing. It therefore keeps the input's own whitespace and does not tell
 * structural brackets or commas apart from ones inside quoted text.
 */
package app.util.json;

public class JsonFormatter {

    /**
     * A zero or negative count appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int i) {
        for (int j = 0; j < i; j++) {
            sb.append('\t');
        }
    }

    public static String unescape(String s) {
        int len = s.length();
        StringBuilder sb = new StringBuilder(len);

        int i = 0;
        while(i < len) {
            char c = s.charAt(i++);
            if(c == '\\') {
                // A trailing backslash makes this charAt throw StringIndexOutOfBoundsException.
                c = s.charAt(i++);
                if(c == 'u') {
                    int v = 0;
                    for(int j = 0; j < 4; j++, i++) {
                        switch(c = s.charAt(i)) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                v = (v << 4) + (c - '0');
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                v = (v << 4) + 10 + (c - 'a');
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                v = (v << 4) + 10 + (c - 'A');
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) v);
                } else {
                    if(c == 't') {
                        c = '\t';
                    } else if(c == 'r') {
                        c = '\r';
                    } else if(c == 'n') {
                        c = '\n';
                    } else if(c == 'f') {
                        c = '\f';
                    }
                    // Any other escaped character, such as a quote, a backslash or b, is appended
                    // as itself without the backslash.
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String formatJson(String s) {
        if(s == null || "".equals(s)) {
            // Null and empty input both give an empty string.
            return "";
        } else {
            int i = 0;
            int level = 0;
            char c = 0;
            StringBuilder stringbuilder = new StringBuilder();
            while(i < s.length()) {
                // c1 keeps the previous character for the escaped-comma check; it starts as 0.
                char c1 = c;
                c = s.charAt(i);
                switch(c) {
                    case '{':
                    case '[':
                        stringbuilder.append(c);
                        stringbuilder.append('\n');
                        // Level rises before indenting, so for {"a":1} the output is {, a newline,
                        // one tab, "a":1, a newline, then } at level 0.
                        appendIndent(stringbuilder, ++level);
                        break;

                    case ',':
                        stringbuilder.append(c);
                        // a comma preceded by a backslash is escaped and starts no new line
                        if(c1 != '\\') {
                            stringbuilder.append('\n');
                            appendIndent(stringbuilder, level);
                        }
                        break;

                    case '}':
                    case ']':
                        stringbuilder.append('\n');
                        // Level drops before indenting, so the closing bracket lines up with its
                        // opener; extra closers drive level negative, which indents nothing.
                        appendIndent(stringbuilder, --level);
                        stringbuilder.append(c);
                        break;

                    default:
                        stringbuilder.append(c);
                        break;
                }
                i++;
            }
            return stringbuilder.toString();
        }
    }
}
