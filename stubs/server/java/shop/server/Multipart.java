/*
 * Part of the shop server stand-in: reads a multipart/form-data body into the request's fields
 * and file parts.
 */
package shop.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    static void parse(byte[] body, String contentType, ShopServer.Request request) {
        String boundary = "--" + contentType.replaceFirst(".*boundary=", "").replace("\"", "").trim();
        byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            int next = indexOf(body, sep, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (headerEnd >= 0) {
                String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                int end = part.length - 2 >= headerEnd + 4 ? part.length - 2 : part.length;
                byte[] content = Arrays.copyOfRange(part, headerEnd + 4, end);
                Matcher m = NAME.matcher(headers);
                if (m.find()) {
                    if (headers.contains("filename=")) {
                        request.files.put(m.group(1), content);
                    } else {
                        request.form.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
