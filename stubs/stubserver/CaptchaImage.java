/*
 * Stand-in for the app's backend: draws an image captcha (digits) as a small PNG and returns it in
 * standard base64, the way sms/getCode answers. Written by hand (no java.awt) so it also works on
 * machines without fonts.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CaptchaImage {

    /** 5x7 glyphs for 0-9. */
    private static final String[][] DIGITS = {
            {" ### ", "#   #", "#  ##", "# # #", "##  #", "#   #", " ### "},
            {"  #  ", " ##  ", "  #  ", "  #  ", "  #  ", "  #  ", " ### "},
            {" ### ", "#   #", "    #", "   # ", "  #  ", " #   ", "#####"},
            {"#####", "   # ", "  #  ", "   # ", "    #", "#   #", " ### "},
            {"   # ", "  ## ", " # # ", "#  # ", "#####", "   # ", "   # "},
            {"#####", "#    ", "#### ", "    #", "    #", "#   #", " ### "},
            {"  ## ", " #   ", "#    ", "#### ", "#   #", "#   #", " ### "},
            {"#####", "    #", "   # ", "  #  ", " #   ", " #   ", " #   "},
            {" ### ", "#   #", "#   #", " ### ", "#   #", "#   #", " ### "},
            {" ### ", "#   #", "#   #", " ####", "    #", "   # ", " ##  "},
    };
    private static final int SCALE = 4;
    private static final int MARGIN = 8;

    private CaptchaImage() {
    }

    static String base64Png(String digits) {
        int cell = 7 * SCALE;
        int width = MARGIN * 2 + digits.length() * cell;
        int height = MARGIN * 2 + 7 * SCALE;
        int[] rgb = new int[width * height];
        Random random = new Random(digits.hashCode());
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = random.nextInt(40) < 3 ? 0xb0b0b0 : 0xf2f2f2;
        }
        for (int c = 0; c < digits.length(); c++) {
            String[] glyph = DIGITS[digits.charAt(c) - '0'];
            int color = (random.nextInt(0x60) << 16) | (random.nextInt(0x60) << 8) | (0x40 + random.nextInt(0x80));
            int x0 = MARGIN + c * cell + random.nextInt(SCALE * 2);
            int y0 = MARGIN + random.nextInt(3) - 1;
            for (int gy = 0; gy < 7; gy++) {
                for (int gx = 0; gx < 5; gx++) {
                    if (glyph[gy].charAt(gx) != '#') {
                        continue;
                    }
                    for (int dy = 0; dy < SCALE; dy++) {
                        for (int dx = 0; dx < SCALE; dx++) {
                            int x = x0 + gx * SCALE + dx;
                            int y = y0 + gy * SCALE + dy;
                            if (x >= 0 && x < width && y >= 0 && y < height) {
                                rgb[y * width + x] = color;
                            }
                        }
                    }
                }
            }
        }
        return Base64.getEncoder().encodeToString(png(width, height, rgb));
    }

    private static byte[] png(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    z.write(0); // filter: none
                    for (int x = 0; x < width; x++) {
                        int p = rgb[y * width + x];
                        z.write(p >> 16 & 0xff);
                        z.write(p >> 8 & 0xff);
                        z.write(p & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(d, "IHDR", ihdr.toByteArray());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeInt(data.length);
        out.write(t);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
