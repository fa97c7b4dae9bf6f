// Stand-in for the operations backend, used by the tests and the app's start; not the real server.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A small, binary-safe multipart/form-data parser for the upload endpoint. */
final class Multipart {

    static final class Part {
        String name;
        String filename; // null for a text field
        String contentType = "application/octet-stream";
        byte[] data;
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=(\"([^\"]*)\"|[^;\\s]+)");
    private static final Pattern NAME = Pattern.compile("(?i);\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"");
    private static final byte[] CRLF = {'\r', '\n'};
    private static final byte[] HEADER_END = {'\r', '\n', '\r', '\n'};

    private Multipart() {
    }

    static List<Part> parse(byte[] body, String contentType) throws OpsState.Refusal {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.toLowerCase().startsWith("multipart/form-data") || !m.find()) {
            throw new OpsState.Refusal(400, "需要multipart/form-data请求");
        }
        String boundary = m.group(2) != null ? m.group(2) : m.group(1);
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);

        List<Part> parts = new ArrayList<Part>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) {
            throw new OpsState.Refusal(400, "multipart请求格式错误");
        }
        pos += first.length;
        while (true) {
            if (pos + 2 <= body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return parts; // closing delimiter
            }
            if (startsWith(body, CRLF, pos)) {
                pos += 2;
            }
            int headerEnd = indexOf(body, HEADER_END, pos);
            int end = headerEnd < 0 ? -1 : indexOf(body, next, headerEnd + 4);
            if (end < 0) {
                throw new OpsState.Refusal(400, "multipart请求格式错误");
            }
            parts.add(part(new String(body, pos, headerEnd - pos, StandardCharsets.UTF_8),
                    Arrays.copyOfRange(body, headerEnd + 4, end)));
            pos = end + next.length;
        }
    }

    private static Part part(String headers, byte[] data) {
        Part part = new Part();
        part.data = data;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (key.equalsIgnoreCase("Content-Disposition")) {
                Matcher name = NAME.matcher(value);
                Matcher filename = FILENAME.matcher(value);
                part.name = name.find() ? name.group(1) : null;
                part.filename = filename.find() ? filename.group(1) : null;
            } else if (key.equalsIgnoreCase("Content-Type") && !value.isEmpty()) {
                part.contentType = value;
            }
        }
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            if (startsWith(data, pattern, i)) {
                return i;
            }
        }
        return -1;
    }

    private static boolean startsWith(byte[] data, byte[] pattern, int at) {
        if (at < 0 || at + pattern.length > data.length) {
            return false;
        }
        for (int j = 0; j < pattern.length; j++) {
            if (data[at + j] != pattern[j]) {
                return false;
            }
        }
        return true;
    }
}
