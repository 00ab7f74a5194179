/*
 * Parses one HttpExchange in its constructor: it collapses repeated slashes in the path, adds
 * query fields and then body fields to params, and puts multipart file parts in files, keeping
 * repeats. Bytes are read as ISO-8859-1, and names and text are then re-decoded as UTF-8.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the backend stand-in: its path, its form fields (query, urlencoded or multipart) and uploaded files. */
final class Req {
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, List<Part>> files = new LinkedHashMap<>();

    Req(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim());
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.ISO_8859_1));
        }
    }

    /** The first value of a field, or "" when it was not sent. */
    String get(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
    }

    /**
     * Trims and parses the first value, falling back to def when it is missing or not an integer;
     * for example " 12 " gives 12 and "" gives def.
     */
    int num(String name, int def) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            add(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) break;
            start += 2;
            int next = all.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = part.substring(0, h);
                String data = part.substring(h + 4);
                Matcher n = NAME.matcher(head);
                Matcher f = FILENAME.matcher(head);
                if (n.find()) {
                    String name = utf8(n.group(1));
                    if (f.find()) {
                        List<Part> list = files.get(name);
                        if (list == null) files.put(name, list = new ArrayList<>());
                        list.add(new Part(utf8(f.group(1)), data.getBytes(StandardCharsets.ISO_8859_1)));
                    } else {
                        add(name, utf8(data));
                    }
                }
            }
            pos = next + 2;
        }
    }

    private void add(String k, String v) {
        List<String> list = params.get(k);
        if (list == null) params.put(k, list = new ArrayList<>());
        list.add(v);
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
