/*
 * Part of the backend stand-in (stub.backend.BackendServer): builds the tiny files it serves
 * (a minimal EPUB, a one-page PDF, a short WAV tone, a solid-colour PNG cover and a bare MP4
 * container) in code, so no binary files live in git.
 */
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class MediaFiles {
    private MediaFiles() {}

    /** A valid EPUB 2 file: stored mimetype first, container, OPF, NCX and one chapter. */
    static byte[] epub(String id, String title, String author, String text) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
                ZipEntry m = new ZipEntry("mimetype");
                m.setMethod(ZipEntry.STORED);
                m.setSize(mime.length);
                CRC32 crc = new CRC32();
                crc.update(mime);
                m.setCrc(crc.getValue());
                zip.putNextEntry(m);
                zip.write(mime);
                zip.closeEntry();
                put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?>\n"
                        + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                        + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
                put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"bookid\">"
                        + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + xml(title) + "</dc:title>"
                        + "<dc:creator>" + xml(author) + "</dc:creator><dc:language>id</dc:language>"
                        + "<dc:identifier id=\"bookid\">" + xml(id) + "</dc:identifier></metadata>"
                        + "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>"
                        + "<item id=\"ch1\" href=\"chapter1.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>"
                        + "<spine toc=\"ncx\"><itemref idref=\"ch1\"/></spine></package>");
                put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                        + "<head><meta name=\"dtb:uid\" content=\"" + xml(id) + "\"/></head>"
                        + "<docTitle><text>" + xml(title) + "</text></docTitle><navMap>"
                        + "<navPoint id=\"p1\" playOrder=\"1\"><navLabel><text>Bab 1</text></navLabel><content src=\"chapter1.xhtml\"/></navPoint>"
                        + "</navMap></ncx>");
                put(zip, "OEBPS/chapter1.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + xml(title) + "</title></head>"
                        + "<body><h1>" + xml(title) + "</h1><p>" + xml(text) + "</p></body></html>");
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static String xml(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF 1.4 with the title written on it; xref offsets are computed. */
    static byte[] pdf(String title) {
        String safe = title.replaceAll("[^A-Za-z0-9 .,-]", " ");
        String stream = "BT /F1 18 Tf 72 720 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** PCM WAV, 8 kHz mono 16-bit, a sine tone of the given length. */
    static byte[] wav(int seconds, double frequency) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                short v = (short) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000);
                out.writeShort(Short.reverseBytes(v));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** A solid-colour RGB PNG of the given size. */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    /** An ISO-BMFF (MP4) container with ftyp and a movie header of the given duration, no tracks. */
    static byte[] mp4(int seconds) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(24);
            out.writeBytes("ftypisom");
            out.writeInt(0x200);
            out.writeBytes("isommp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);          // version + flags
            out.writeInt(0);          // creation time
            out.writeInt(0);          // modification time
            out.writeInt(1000);       // timescale
            out.writeInt(seconds * 1000);
            out.writeInt(0x00010000); // rate 1.0
            out.writeShort(0x0100);   // volume 1.0
            out.write(new byte[10]);  // reserved
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int v : matrix) out.writeInt(v);
            out.write(new byte[24]);  // pre-defined
            out.writeInt(1);          // next track id
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
