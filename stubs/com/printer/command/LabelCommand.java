package com.printer.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Replacement for the label printer SDK's LabelCommand (the vendor jar is not served by Maven
 * Central), written from the app's callers: builds TSC (TSPL) label command text, each command
 * ending in CR LF. Text is encoded in GB18030 so Chinese labels print with the printer's
 * simplified Chinese font. getCommand() gives the bytes to send to the printer.
 */
public class LabelCommand {
    private static final Charset CHARSET = Charset.forName("GB18030");

    private final Vector<Byte> command = new Vector<>();

    public LabelCommand() {
    }

    /** Label width and height in millimetres. */
    public void addSize(int width, int height) {
        addStr("SIZE " + width + " mm," + height + " mm\r\n");
    }

    /** Gap between labels in millimetres (0 for continuous paper). */
    public void addGap(int gap) {
        addStr("GAP " + gap + " mm,0 mm\r\n");
    }

    public void addDirection(DIRECTION direction, MIRROR mirror) {
        addStr("DIRECTION " + direction.getValue() + "," + mirror.getValue() + "\r\n");
    }

    /** Asks the printer to report its status after each job. */
    public void addQueryPrinterStatus(RESPONSE_MODE mode) {
        addStr("SET RESPONSE " + mode.getValue() + "\r\n");
    }

    public void addReference(int x, int y) {
        addStr("REFERENCE " + x + "," + y + "\r\n");
    }

    public void addTear(EscCommand.ENABLE enable) {
        addStr("SET TEAR " + enable.name() + "\r\n");
    }

    /** Clears the image buffer. */
    public void addCls() {
        addStr("CLS\r\n");
    }

    /**
     * Prints the bitmap at (x, y), scaled to nWidth dots wide (height keeps the aspect ratio).
     * Pixels darker than mid grey print black; in TSC raster data a 0 bit is black and a 1 bit
     * white. Transparent pixels count as white.
     */
    public void addBitmap(int x, int y, BITMAP_MODE mode, int nWidth, Bitmap b) {
        if (b == null || nWidth <= 0 || b.getWidth() <= 0 || b.getHeight() <= 0) {
            return;
        }
        int height = Math.max(1, Math.round((float) b.getHeight() * nWidth / b.getWidth()));
        Bitmap scaled = (b.getWidth() == nWidth && b.getHeight() == height)
                ? b : Bitmap.createScaledBitmap(b, nWidth, height, true);
        int widthBytes = (nWidth + 7) / 8;
        int[] pixels = new int[nWidth * height];
        scaled.getPixels(pixels, 0, nWidth, 0, 0, nWidth, height);
        byte[] raster = new byte[widthBytes * height];
        for (int row = 0; row < height; row++) {
            for (int byteCol = 0; byteCol < widthBytes; byteCol++) {
                int v = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int col = byteCol * 8 + bit;
                    boolean black = col < nWidth && isDark(pixels[row * nWidth + col]);
                    v = (v << 1) | (black ? 0 : 1);
                }
                raster[row * widthBytes + byteCol] = (byte) v;
            }
        }
        addStr("BITMAP " + x + "," + y + "," + widthBytes + "," + height + "," + mode.getValue() + ",");
        for (byte value : raster) {
            command.add(value);
        }
        addStr("\r\n");
    }

    public void addText(int x, int y, FONTTYPE font, ROTATION rotation, FONTMUL xScal, FONTMUL yScal,
                        String text) {
        String content = text == null ? "" : text.replace("\"", "\\[\"]");
        addStr("TEXT " + x + "," + y + ",\"" + font.getValue() + "\"," + rotation.getValue() + ","
                + xScal.getValue() + "," + yScal.getValue() + ",\"" + content + "\"\r\n");
    }

    /** Prints m sets of n copies each. */
    public void addPrint(int m, int n) {
        addStr("PRINT " + m + "," + n + "\r\n");
    }

    public void addSound(int level, int interval) {
        addStr("SOUND " + level + "," + interval + "\r\n");
    }

    public Vector<Byte> getCommand() {
        return command;
    }

    private void addStr(String s) {
        for (byte value : s.getBytes(CHARSET)) {
            command.add(value);
        }
    }

    private static boolean isDark(int argb) {
        if (Color.alpha(argb) < 128) {
            return false;
        }
        int lum = (Color.red(argb) * 299 + Color.green(argb) * 587 + Color.blue(argb) * 114) / 1000;
        return lum < 128;
    }

    public enum FONTTYPE {
        SIMPLIFIED_CHINESE("TSS24.BF2");

        private final String value;

        FONTTYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ROTATION {
        ROTATION_0(0);

        private final int value;

        ROTATION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FONTMUL {
        MUL_1(1),
        MUL_2(2),
        MUL_3(3);

        private final int value;

        FONTMUL(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BITMAP_MODE {
        OVERWRITE(0);

        private final int value;

        BITMAP_MODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DIRECTION {
        FORWARD(0);

        private final int value;

        DIRECTION(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MIRROR {
        NORMAL(0);

        private final int value;

        MIRROR(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RESPONSE_MODE {
        ON("ON");

        private final String value;

        RESPONSE_MODE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
