// Part of the stand-in for the course server: makes the files its data names (PNG images, PDF documents,
// video bytes) and serves byte arrays with HTTP Range support, videos at a network's pace.
package server;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Builds PNG, PDF and MP4-headed byte arrays in memory from the given name or ids, so equal inputs
 * give equal bytes, and hands them to serve, which answers a NanoHTTPD request with the whole
 * array or one byte range. Only video MIME types are slowed: their stream is wrapped so each read
 * first sleeps 500 ms and then returns at most 4096 bytes.
 */
final class FileMaker {

    private FileMaker() {
    }

    /** A 64x64 PNG with diagonal stripes whose colour follows the name. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 64, c = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 16) % 2 == 0;
                raw.write(stripe ? c >> 16 : 0xF0);
                raw.write(stripe ? c >> 8 : 0xF0);
                raw.write(stripe ? c : 0xF0);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A valid PDF with the given number of pages, each naming the document and its page number. */
    static byte[] pdf(int docId, int pages) {
        List<String> obj = new ArrayList<>();
        obj.add("<< /Type /Catalog /Pages 2 0 R >>");
        obj.add("");
        obj.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 1; i <= pages; i++) {
            int page = obj.size() + 1;
            String text = "BT /F1 24 Tf 72 760 Td (Document " + docId + ") Tj 0 -40 Td (Page " + i + " of " + pages + ") Tj ET";
            obj.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (page + 1) + " 0 R >>");
            obj.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
            kids.append(page).append(" 0 R ");
        }
        obj.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < obj.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(obj.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(obj.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) {
            pdf.append(String.format("%010d 00000 n \n", off));
        }
        pdf.append("trailer\n<< /Size ").append(obj.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Some KB of bytes for a video item: an MP4 'ftyp' box followed by a 'free' box of filler. */
    static byte[] video(int itemId) {
        // The array is 32 KB plus (itemId % 16) KB long and holds only an 'ftyp' box and a 'free'
        // box of filler with no movie data, so unlike a real MP4 file it has nothing a player can
        // decode.
        byte[] d = new byte[32 * 1024 + (itemId % 16) * 1024];
        ByteBuffer b = ByteBuffer.wrap(d);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(d.length - 24).put("free".getBytes(StandardCharsets.US_ASCII));
        for (int i = b.position(); i < d.length; i++) {
            d[i] = (byte) (i * 31 + itemId);
        }
        return d;
    }

    /** 200 with the whole body, or 206 with Content-Range for a "Range: bytes=a-b" request (first range only). */
    static Response serve(IHTTPSession s, byte[] d, String mime) {
        String range = s.getHeaders().get("range");
        long len = d.length;
        Response r;
        if (range != null && range.startsWith("bytes=")) {
            String[] ab = range.substring(6).split(",")[0].trim().split("-", 2);
            long a, b;
            if (ab[0].isEmpty()) {
                a = Math.max(0, len - Long.parseLong(ab[1]));
                b = len - 1;
            } else {
                a = Long.parseLong(ab[0]);
                b = ab.length < 2 || ab[1].isEmpty() ? len - 1 : Math.min(Long.parseLong(ab[1]), len - 1);
            }
            if (a >= len || a > b) {
                r = NanoHTTPD.newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, NanoHTTPD.MIME_PLAINTEXT, "");
                r.addHeader("Content-Range", "bytes */" + len);
                return r;
            }
            r = NanoHTTPD.newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime,
                    paced(mime, new ByteArrayInputStream(d, (int) a, (int) (b - a + 1))), b - a + 1);
            r.addHeader("Content-Range", "bytes " + a + "-" + b + "/" + len);
        } else {
            r = NanoHTTPD.newFixedLengthResponse(Response.Status.OK, mime, paced(mime, new ByteArrayInputStream(d)), len);
        }
        r.addHeader("Accept-Ranges", "bytes");
        return r;
    }

    /** Videos go out at a network's pace (4 KB each 500 ms), so a download takes its time as from a real server. */
    private static InputStream paced(String mime, InputStream in) {
        if (!mime.startsWith("video/")) return in;
        return new FilterInputStream(in) {
            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new InterruptedIOException();
                }
                return super.read(b, off, Math.min(len, 4096));
            }
        };
    }
}
