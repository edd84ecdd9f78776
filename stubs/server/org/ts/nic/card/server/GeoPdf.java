/*
 * Stand-in back-end (stubs/server): writes the geotag certificate as a real, minimal PDF 1.4 (one A4
 * page, Helvetica text lines and, when the stored photo is a JPEG, the photo itself), which the
 * url_SRO_PropLoc_DownloadPropTagDetails answer carries as Base64.
 */
package org.ts.nic.card.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class GeoPdf {

    private GeoPdf() {
    }

    static byte[] build(String title, List<String> lines, byte[] jpeg) {
        int[] size = jpegSize(jpeg);
        StringBuilder content = new StringBuilder();
        content.append("BT /F1 16 Tf 50 790 Td (").append(esc(title)).append(") Tj ET\n");
        content.append("BT /F1 11 Tf 15 TL 50 760 Td\n");
        for (String l : lines) content.append('(').append(esc(l)).append(") Tj T*\n");
        content.append("ET\n");
        if (size != null) {
            // the photo fits a 300 x 300 box under the text
            double scale = Math.min(300.0 / size[0], 300.0 / size[1]);
            long w = Math.round(size[0] * scale), h = Math.round(size[1] * scale);
            long y = Math.max(40, 760 - 15L * lines.size() - 20 - h);
            content.append("q ").append(w).append(" 0 0 ").append(h).append(" 50 ").append(y).append(" cm /Im1 Do Q\n");
        }
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        List<byte[]> objs = new ArrayList<>();
        objs.add(ascii("<< /Type /Catalog /Pages 2 0 R >>"));
        objs.add(ascii("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
        objs.add(ascii("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >>"
                + (size != null ? " /XObject << /Im1 6 0 R >>" : "") + " >> >>"));
        objs.add(streamObj("<< /Length " + stream.length + " >>", stream));
        objs.add(ascii("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
        if (size != null) {
            objs.add(streamObj("<< /Type /XObject /Subtype /Image /Width " + size[0] + " /Height " + size[1]
                    + " /ColorSpace /" + (size[2] == 1 ? "DeviceGray" : size[2] == 4 ? "DeviceCMYK" : "DeviceRGB")
                    + " /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.length + " >>", jpeg));
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, ascii("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n"));
        long[] offsets = new long[objs.size()];
        for (int k = 0; k < objs.size(); k++) {
            offsets[k] = out.size();
            write(out, ascii((k + 1) + " 0 obj\n"));
            write(out, objs.get(k));
            write(out, ascii("\nendobj\n"));
        }
        long xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
        for (long o : offsets) x.append(String.format("%010d 00000 n \n", o));
        x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, ascii(x.toString()));
        return out.toByteArray();
    }

    private static byte[] streamObj(String dict, byte[] data) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        write(o, ascii(dict + "\nstream\n"));
        write(o, data);
        write(o, ascii("\nendstream"));
        return o.toByteArray();
    }

    private static void write(ByteArrayOutputStream o, byte[] b) {
        o.write(b, 0, b.length);
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '(' || c == ')' || c == '\\') b.append('\\').append(c);
            else if (c < 32 || c > 255) b.append(' ');
            else b.append(c);
        }
        return b.toString();
    }

    /** Width, height and components of a baseline/progressive JPEG, or null when it is not one. */
    static int[] jpegSize(byte[] j) {
        if (j == null || j.length < 4 || (j[0] & 0xFF) != 0xFF || (j[1] & 0xFF) != 0xD8) return null;
        int p = 2;
        while (p + 9 < j.length) {
            if ((j[p] & 0xFF) != 0xFF) return null;
            int m = j[p + 1] & 0xFF;
            if (m == 0xFF) { p++; continue; }
            int len = ((j[p + 2] & 0xFF) << 8) | (j[p + 3] & 0xFF);
            if (m >= 0xC0 && m <= 0xCF && m != 0xC4 && m != 0xC8 && m != 0xCC) {
                int h = ((j[p + 5] & 0xFF) << 8) | (j[p + 6] & 0xFF);
                int w = ((j[p + 7] & 0xFF) << 8) | (j[p + 8] & 0xFF);
                int comps = j[p + 9] & 0xFF;
                return w > 0 && h > 0 ? new int[]{w, h, comps} : null;
            }
            p += 2 + len;
        }
        return null;
    }
}
