/*
 * Part of the backend stand-in (stub.backend.BackendServer): builds the tiny files it serves
 * (a small EPUB, a four-page PDF, a DRM container, a short WAV tone, a solid-colour PNG cover and a short MP4
 * video) in code, so no binary files live in git.
 */
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MediaFiles {
    private MediaFiles() {}

    /**
     * A valid EPUB 2 file: stored mimetype first, container, OPF, NCX and three chapters of a few
     * paragraphs each; the NCX lists the chapters and, under the second, a section by its anchor.
     */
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
                StringBuilder manifest = new StringBuilder("<item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>");
                StringBuilder spine = new StringBuilder();
                for (int c = 1; c <= 3; c++) {
                    manifest.append("<item id=\"ch").append(c).append("\" href=\"chapter").append(c)
                            .append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                    spine.append("<itemref idref=\"ch").append(c).append("\"/>");
                    StringBuilder body = new StringBuilder("<h1>Bab " + c + "</h1>");
                    for (int p = 1; p <= 4; p++) {
                        if (c == 2 && p == 3) body.append("<h2 id=\"bagian-2\">Bab 2.1</h2>");
                        body.append("<p>Bab ").append(c).append(", paragraf ").append(p).append(" dari ").append(xml(title))
                                .append(". ").append(xml(text)).append(" ").append(xml(text)).append(" ").append(xml(text)).append("</p>");
                    }
                    put(zip, "OEBPS/chapter" + c + ".xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                            + "<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>" + xml(title) + "</title></head>"
                            + "<body>" + body + "</body></html>");
                }
                put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"bookid\">"
                        + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + xml(title) + "</dc:title>"
                        + "<dc:creator>" + xml(author) + "</dc:creator><dc:language>id</dc:language>"
                        + "<dc:identifier id=\"bookid\">" + xml(id) + "</dc:identifier></metadata>"
                        + "<manifest>" + manifest + "</manifest><spine toc=\"ncx\">" + spine + "</spine></package>");
                put(zip, "OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">"
                        + "<head><meta name=\"dtb:uid\" content=\"" + xml(id) + "\"/></head>"
                        + "<docTitle><text>" + xml(title) + "</text></docTitle><navMap>"
                        + "<navPoint id=\"p1\" playOrder=\"1\"><navLabel><text>Bab 1</text></navLabel><content src=\"chapter1.xhtml\"/></navPoint>"
                        + "<navPoint id=\"p2\" playOrder=\"2\"><navLabel><text>Bab 2</text></navLabel><content src=\"chapter2.xhtml\"/>"
                        + "<navPoint id=\"p21\" playOrder=\"3\"><navLabel><text>Bab 2.1</text></navLabel><content src=\"chapter2.xhtml#bagian-2\"/></navPoint></navPoint>"
                        + "<navPoint id=\"p3\" playOrder=\"4\"><navLabel><text>Bab 3</text></navLabel><content src=\"chapter3.xhtml\"/></navPoint>"
                        + "</navMap></ncx>");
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

    /**
     * A four-page PDF 1.4: each page has lines of text naming the title, page and line; pages 1
     * and 3 open chapters "Bab 1" and "Bab 2", which the document outline lists. Offsets are computed.
     */
    static byte[] pdf(String title) {
        String safe = title.replaceAll("[^A-Za-z0-9 .,-]", " ");
        int pages = 4;
        // objects: 1 catalog, 2 page tree, 3 font, 4 outline root, 5-6 outline items, then per page a page and its contents
        List<String> objects = new ArrayList<>(List.of(
                "<< /Type /Catalog /Pages 2 0 R /Outlines 4 0 R /PageMode /UseOutlines >>", "", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Type /Outlines /First 5 0 R /Last 6 0 R /Count 2 >>",
                "<< /Title (Bab 1) /Parent 4 0 R /Next 6 0 R /Dest [7 0 R /XYZ 0 792 0] >>",
                "<< /Title (Bab 2) /Parent 4 0 R /Prev 5 0 R /Dest [11 0 R /XYZ 0 792 0] >>"));
        StringBuilder kids = new StringBuilder();
        for (int p = 1; p <= pages; p++) {
            int page = objects.size() + 1;
            kids.append(page).append(" 0 R ");
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 16 TL 72 720 Td ");
            if (p % 2 == 1) text.append("(Bab ").append(p / 2 + 1).append(") Tj T* ");
            for (int line = 1; line <= 6; line++)
                text.append("(").append(safe).append(" halaman ").append(p).append(" baris ").append(line).append(") Tj T* ");
            String stream = text.append("ET").toString();
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents " + (page + 1)
                    + " 0 R /Resources << /Font << /F1 3 0 R >> >> >>");
            objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        objects.set(1, "<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * A DRM container as the app's ContentAccess opens it: a zip holding the book under its name,
     * encrypted with AES/CBC/PKCS5 under the SHA-256 of the content password, the random IV first.
     */
    static byte[] drm(String name, byte[] book, String password) {
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(zipped)) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(book);
                zip.closeEntry();
            }
            return encrypt(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)), zipped.toByteArray());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES/CBC/PKCS5 with a random IV, returned as IV followed by the cipher text. */
    static byte[] encrypt(byte[] key, byte[] data) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    /**
     * G.711 mu-law WAV, 8 kHz mono, a sine tone of the given length. A player that has no decoder for
     * it (ExoPlayer under Robolectric) plays it on its own clock; PCM would be handed to the host's
     * audio track, which takes a whole file at once.
     */
    static byte[] wav(int seconds, double frequency) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + samples));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 7));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeInt(Integer.reverseBytes(rate));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 8));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples));
            for (int i = 0; i < samples; i++) out.write(muLaw((int) (Math.sin(2 * Math.PI * frequency * i / rate) * 8000)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static int muLaw(int pcm) {
        int sign = pcm < 0 ? 0x80 : 0;
        int magnitude = Math.min(Math.abs(pcm), 32635) + 0x84;
        int exponent = 7;
        for (int mask = 0x4000; (magnitude & mask) == 0 && exponent > 0; mask >>= 1) exponent--;
        return ~(sign | (exponent << 4) | ((magnitude >> (exponent + 3)) & 0x0f)) & 0xff;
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

    /**
     * An ISO-BMFF (MP4) file with one H.263 video track of the given length: one 16-byte sample a
     * second, whose content no decoder is asked to show (ExoPlayer under Robolectric has none).
     */
    static byte[] mp4(int seconds) {
        try {
            byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
            byte[] moov = moov(seconds, 0);
            moov = moov(seconds, ftyp.length + moov.length + 8);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(ftyp);
            bytes.write(moov);
            bytes.write(box("mdat", new byte[16 * seconds]));
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] moov(int seconds, int dataOffset) throws IOException {
        int duration = seconds * 1000;
        byte[] matrix = ints(0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000);
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, duration, 0x00010000), new byte[]{1, 0}, new byte[10], matrix, new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, duration), new byte[16], matrix, ints(176 << 16, 144 << 16));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, duration, 0x55c40000));
        byte[] hdlr = box("hdlr", ints(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), new byte[13]);
        byte[] entry = box("H263", new byte[6], new byte[]{0, 1}, new byte[16], new byte[]{0, (byte) 176, 0, (byte) 144},
                ints(0x00480000, 0x00480000, 0), new byte[]{0, 1}, new byte[32], new byte[]{0, 0x18, (byte) 0xff, (byte) 0xff});
        byte[] stbl = box("stbl", box("stsd", ints(0, 1), entry), box("stts", ints(0, 1, seconds, 1000)),
                box("stsc", ints(0, 1, 1, seconds, 1)), box("stsz", ints(0, 16, seconds)), box("stco", ints(0, 1, dataOffset)));
        byte[] dinf = box("dinf", box("dref", ints(0, 1), box("url ", ints(1))));
        byte[] minf = box("minf", box("vmhd", ints(1, 0, 0)), dinf, stbl);
        return box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, minf)));
    }

    private static byte[] ints(int... values) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4 * values.length);
        for (int v : values) b.putInt(v);
        return b.array();
    }

    private static byte[] box(String type, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new DataOutputStream(out).writeInt(8 + body.size());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        body.writeTo(out);
        return out.toByteArray();
    }
}
