/*
 * Builds a bitmap font from an asset text file and one atlas image, then measures and draws
 * strings with it. The constructors parse header lines and one CHAR line per glyph into parallel
 * arrays, and they cut each glyph out of the atlas, optionally scaled. MapChar turns a character
 * into an index into those arrays. Measuring and drawing use one advance rule, glyph width plus
 * CHAR_SPACE for mapped characters and spacewidth for others, so measured widths match drawn ones
 * and alignment lines up. The wrapping drawString measures with substringWidth and draws each line
 * through drawSubstring.
 */
package com.zenlalio.improveyourmemory;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class BitmapFont {

    /**
     * Glyph count from NUM_OF_CHAR; it sizes every per-glyph array and bounds the binary search.
     */
    private int numOfChar = 0;

    /**
     * One bitmap per glyph, at the same index as its character in mapChar.
     */
    public Bitmap[] fontImage;

    /**
     * Kept in file order; the binary search needs ascending char order, so the CHAR lines must be
     * listed that way.
     */
    private char[] mapChar;

    /**
     * Top-left corner of each glyph inside the atlas image.
     */
    private int[] charPosX, charPosY;

    /**
     * fontHeight is the height of every glyph cut and the downward step for each newline or
     * wrapped line.
     */
    private int fontHeight, fontWidth;

    /**
     * Advance of each glyph, already scaled when the scaling constructor built the font.
     */
    private int[] charWidth;

    /**
     * Advance in pixels for any character not in the map, which includes a space unless the font
     * maps one; nothing is drawn for it.
     */
    private int spacewidth = 12;

    private char spaceChar = ' ';

    int[] infowrap = new int[100];

    /**
     * Static scratch that holds the rest of the file text while a constructor parses it; it is
     * shared by all fonts and set to null afterwards.
     */
    public static String StrString = "";

    /**
     * Anchor values: left draws from x, right ends at x, and any other value centres the text on
     * x.
     */
    public static int ALIGN_LEFT = 0, ALIGN_RIGHT = 1, ALIGN_CENTER = 2;

    /**
     * Gap after each mapped glyph, used both when measuring and when drawing; it is static and not
     * final, so changing it affects every font.
     */
    public static int CHAR_SPACE = 1;

    public static int LINE_SPACE = 5;

    // binary search over the sorted character map;
    // will return -1 for charaters that does not exists

    private int MapChar(char ch) {

        // Example with mapChar "ABC" and 'C': lo is 0, hi is 2, mid 1 holds the smaller 'B', so lo
        // becomes 2. Then mid 2 matches and 2 is returned.
        int lo = 0;
        int hi = numOfChar - 1;
        int mid;
        int charIndex = -1;
        while (lo <= hi) {
            mid = (lo + hi) >> 1;
            if (mapChar[mid] == ch) {
                charIndex = mid;
                break;
            } else if (mapChar[mid] < ch) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }

        }

        return charIndex;

    }

    /**
     * Scratch index shared by the measuring and drawing methods; each use overwrites it before
     * reading it.
     */
    private int charIndex = -1;

    // parses the font description: IMAGE, COMMOND_WIDTH, COMMOND_HEIGHT, NUM_OF_CHAR, then one CHAR line per glyph
    public BitmapFont(String nameTxt,boolean readUTF8) {

        // Each line is cut at the newline and trimmed. When lines end in "\n\r" only the \n is
        // skipped, and trim drops the \r left at the start of the next line.
        StrString = readTextFile(nameTxt,readUTF8);

        String newline = "\n\r";

        if (StrString.indexOf(newline) < 0) {

            newline = "\n";
        }

        String nameImage = "";

        String str;

        String val = "";

        String temp;

        int numToRead = 5;

        // i is the header state and q is the next glyph slot. A line that doesn't match the
        // expected header decrements i, so the same state tries the next line. Any text after the
        // last newline is never read: the constructor returns early, cutting no glyphs, if the
        // newlines run out before the last glyph. The final CHAR line must therefore end with a
        // newline.
        for (int i = 0, q = 0; i < numToRead; i++) {

            int a = StrString.indexOf(newline);

            if (a < 0)
                return;

            temp = StrString.substring(0, a);

            StrString = StrString.substring(a + 1);

            str = temp.trim();

            switch (i) {

                case 0:

                    if (str.indexOf("IMAGE") == 0) {

                        nameImage = str.substring(str.indexOf(" ") + 1,str.length()).trim();

                    } else {


                        i--;

                    }

                    break;

                case 1:


                    if (str.indexOf("COMMOND_WIDTH") == 0)

                        fontWidth = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());

                    else {

                        i--;

                    }

                    break;

                case 2:

                    if (str.indexOf("COMMOND_HEIGHT") == 0)

                        fontHeight = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());

                    else {

                        i--;

                    }

                    break;

                // Unlike the three headers before it, a line here that is not NUM_OF_CHAR is still
                // consumed, and reading moves on to the glyphs.
                case 3:

                    if (str.indexOf("NUM_OF_CHAR") == 0) {

                        numOfChar = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());

                        fontImage = new Bitmap[numOfChar];

                        charPosX = new int[numOfChar];

                        charPosY = new int[numOfChar];

                        mapChar = new char[numOfChar];
                        charWidth = new int[numOfChar];

                    }

                    break;

                case 4:

                    // The format is CHAR c x y width. For "CHAR A 10 20 8", val is "A 10 20 8", so
                    // the character is 'A', x is 10 (between the first two spaces), y is 20 and
                    // width is 8.
                    if (str.indexOf("CHAR") == 0) {

                        val = str.substring(str.indexOf(" ") + 1).trim();

                        char name_char = val.charAt(0);

                        int a1 = val.indexOf(" ") + 1;

                        int a2 = val.indexOf(" ", a1);

                        int x = Integer.parseInt(val.substring(a1, a2).trim());

                        temp = val.substring(a2 + 1).trim();

                        a1 = temp.indexOf(" ");

                        int y = Integer.parseInt(temp.substring(0, a1).trim());

                        temp = temp.substring(a1 + 1).trim();

                        a1 = temp.indexOf(" ");

                        int width = Integer.parseInt(temp.trim());


                        charPosX[q] = x;

                        charPosY[q] = y;

                        mapChar[q] = name_char;


                        charWidth[q] = width;

                        q++;

                        // This break leaves only the switch and skips the i-- below, so i reaches
                        // 5 and the loop ends after the last glyph.
                        if (q >= numOfChar)

                            break;

                    }

                    // Keeps i at 4 so the next line is read as another glyph; lines in this
                    // section that are not CHAR lines are skipped.
                    i--;

                    break;

                case 5:

                    val = str;

                    break;

            }

        }

        StrString = null;

        // The atlas is loaded once, and each glyph becomes a sub-bitmap charWidth wide and
        // fontHeight tall at its atlas position.
        Bitmap img = T.loadImageFromAsset(nameImage);

        Log.d("Width", " " + img.getWidth());
        Log.d("height", " " + img.getHeight());
        for (int ii = 0; ii < numOfChar; ii++) {

            fontImage[ii] = Bitmap.createBitmap(img, charPosX[ii],
                    charPosY[ii], charWidth[ii], fontHeight);

        }

    }
    /**
     * Parses exactly like the constructor above; only the glyph cut at the end differs.
     */
    public BitmapFont(String nameTxt,boolean readUTF8,float scale) {
        this.scale= scale;
        StrString = readTextFile(nameTxt,readUTF8);
        String newline = "\n\r";
        if (StrString.indexOf(newline) < 0) {
            newline = "\n";
        }
        String nameImage = "";
        String str;
        String val = "";
        String temp;

        int numToRead = 5;

        for (int i = 0, q = 0; i < numToRead; i++) {
            int a = StrString.indexOf(newline);
            if (a < 0)
                return;
            temp = StrString.substring(0, a);
            StrString = StrString.substring(a + 1);
            str = temp.trim();
            switch (i) {
                case 0:
                    if (str.indexOf("IMAGE") == 0) {
                        nameImage = str.substring(str.indexOf(" ") + 1,str.length()).trim();
                    } else {
                        i--;
                    }
                    break;

                case 1:
                    if (str.indexOf("COMMOND_WIDTH") == 0)

                        fontWidth = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());

                    else {
                        i--;
                    }
                    break;

                case 2:

                    if (str.indexOf("COMMOND_HEIGHT") == 0)

                        fontHeight = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());

                    else {
                        i--;
                    }
                    break;
                case 3:
                    if (str.indexOf("NUM_OF_CHAR") == 0) {

                        numOfChar = Integer.parseInt(str.substring(str.indexOf(" ") + 1, str.length()).trim());
                        fontImage = new Bitmap[numOfChar];
                        charPosX = new int[numOfChar];
                        charPosY = new int[numOfChar];
                        mapChar = new char[numOfChar];
                        charWidth = new int[numOfChar];
                        }
                     break;
                case 4:
                    if (str.indexOf("CHAR") == 0) {

                        val = str.substring(str.indexOf(" ") + 1).trim();
                        char name_char = val.charAt(0);
                        int a1 = val.indexOf(" ") + 1;
                        int a2 = val.indexOf(" ", a1);
                        int x = Integer.parseInt(val.substring(a1, a2).trim());
                        temp = val.substring(a2 + 1).trim();
                        a1 = temp.indexOf(" ");
                        int y = Integer.parseInt(temp.substring(0, a1).trim());
                        temp = temp.substring(a1 + 1).trim();
                        a1 = temp.indexOf(" ");
                        int width = Integer.parseInt(temp.trim());
                        charPosX[q] = x;
                        charPosY[q] = y;
                        mapChar[q] = name_char;
                        charWidth[q] = width;
                        q++;
                        if (q >= numOfChar)
                            break;
                    }
                    i--;
                    break;
                case 5:

                    val = str;
                    break;
            }
        }
        StrString = null;

        Bitmap img = T.loadImageFromAsset(nameImage);
        Log.d("Width", " " + img.getWidth());
        Log.d("height", " " + img.getHeight());
        for (int ii = 0; ii < numOfChar; ii++) {
            Bitmap bitmap = Bitmap.createBitmap(img, charPosX[ii],charPosY[ii], charWidth[ii], fontHeight);
            // Each glyph is cut at atlas size, then its charWidth is scaled before
            // createScaledBitmap reads it. At scale 1.5, for example, width 8 becomes 12 and
            // height 20 becomes 30, so advances match the scaled images.
            this.charWidth[ii] = (int) (charWidth[ii] * scale);
             fontImage[ii] = Bitmap.createScaledBitmap(bitmap,charWidth[ii],(int)(fontHeight*scale),true);

        }

    }

    /**
     * Returns the path up to and including its last '/', so "fonts/main.txt" gives "fonts/". It
     * returns null when there is no '/' or the '/' is the first character.
     */
    public String getDirectoryOfFile(String path) {

        String dir = null;

        int index = path.lastIndexOf('/');

        if (index > 0) {

            dir = path.substring(0, index + 1);
        }

        return dir;
    }

    /**
     * Reads the asset with one read into a buffer sized by available(). It decodes the bytes with
     * the platform default charset, or as UTF-8 when readUTF8 is set. MainActivity.activity must
     * already be set, since its asset manager is used.
     */
    public static String readTextFile(String filePath,boolean readUTF8) {

        AssetManager mag = MainActivity.activity.getAssets();

        InputStream inputStream = null;

        String result = null;

        byte[] buff = null;

        try {

            inputStream = mag.open(filePath);

            int size = inputStream.available();

            buff = new byte[size];

            inputStream.read(buff);

            inputStream.close();

        } catch (IOException e) {

            e.printStackTrace();

        }
        if (!readUTF8) {
            result = new String(buff);
        } else {
            try {
                result = new String(buff, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;

    }

    /**
     * Draws the glyph with its top-left corner at x, y; a character not in the map draws nothing.
     */
    public void drawChar(Canvas canvas, char ch, int x, int y,int anchor) {

        charIndex = MapChar(ch);

        if (charIndex >= 0) {

            canvas.drawBitmap(fontImage[charIndex], x, y, null);

        }

    }

    /**
     * Each non-negative byte is used directly as a glyph index, without MapChar, and each negative
     * byte adds a spacewidth gap.
     */
    public int stringWidth(byte[] data) {

        int result = 0;

        for (int i = 0; i < data.length; i++) {

            if (data[i] >= 0) {

                charIndex = data[i];

                result += charWidth[charIndex] + CHAR_SPACE;

            } else {

                result += spacewidth;
            }
        }
        return result;
    }

    /**
     * Length is clamped to the array end, and measuring stops at the first byte equal to -3. Every
     * other byte is cast to char and looked up like a character.
     */
    public int substringWidth(byte[] data, int offset, int length) {

        int result = 0;

        if (offset + length > data.length)

            length = data.length - offset;

        int len = offset + length;

        for (int i = offset; i < len; i++) {
            if (data[i] == -3)
                break;

            charIndex = MapChar((char) data[i]);

            if (charIndex >= 0) {
                result += charWidth[charIndex] + CHAR_SPACE;
            } else {
                result += spacewidth;
            }
        }
        return result;
    }

    public int stringWidth(String str) {

        return substringWidth(str, 0, str.length());
    }

    /**
     * Stops at the first newline, so multi-line text gives the width of its first line. Example:
     * with 'A' 8 wide and 'B' 10 wide, "AB" measures 9 + 11 = 20.
     */
    public int substringWidth(String str, int offset, int length) {
        int result = 0;
        if (offset + length > str.length())
            length = str.length() - offset;
        char ch;
        int len = offset + length;
        for (int i = offset; i < len; i++) {
            ch = str.charAt(i);
            charIndex = MapChar(ch);
            if (ch == '\n')
                break;

            if (charIndex >= 0) {
                result += charWidth[charIndex] + CHAR_SPACE;
            } else
                result += spacewidth;
        }
        return result;
    }

    public void drawString(Canvas canvas, String str, int x, int y,int anchor) {

        drawSubstring(canvas, str, 0, str.length(), x, y, anchor);

    }

    // draws the text wrapped to the width w, breaking at spaces where possible
    public void drawString(Canvas canvas, String str, int x, int y,int w, int anchor) {

        // Example with w 20, letters 8 wide and no space glyph, in "ab cd". At 'c' the pending "ab
        // " measures 9 + 9 + 12 = 30, which is over 20. So "ab" is drawn up to the space at index
        // 2 and the next line starts at 'c'. The final pass then draws "cd".
        int len = str.length();

        // Index of the latest space, used as the break point; if it lies before the line start,
        // the line breaks just before the character that overflowed.
        int space = 0;

        char ch = ' ';

        int dis = 0;

        int idx = 0;


        for (int i = 0; i < len; i++) {

            ch = str.charAt(i);

            if (ch == ' ')

                space = i;

            if (ch == '\n') {

                // y advances before each line is drawn, so the first line lands one fontHeight
                // below the y passed in.
                y += fontHeight;

                drawSubstring(canvas, str, idx, i - idx, x, y, anchor);

                idx = i + 1;

            } else {

                dis = i - idx;


                // Measures from idx up to but not including i, so the overflow is caught before
                // character i joins the line.
                if (substringWidth(str, idx, dis) > w) {

                    y += fontHeight;


                    if (space > idx) {

                        drawSubstring(canvas, str, idx, space - idx, x, y, anchor);

                        idx = space + 1;

                    } else {

                        drawSubstring(canvas, str, idx, dis, x, y, anchor);

                        idx = i;

                    }


                }

            }


            // At the last character, everything from idx to the end is drawn as the final line.
            if (i >= len - 1) {

                y += fontHeight;


                dis = i + 1 - idx;

                drawSubstring(canvas, str, idx, dis, x, y, anchor);

            }


        }

    }

    public void drawSubstring(Canvas canvas, String str, int offset,int len, int x, int y, int anchor) {

        int len2 = offset + len;

        if (len2 > str.length()) {

            len2 = str.length();
        }

        int x1 = 0;

        if (anchor == ALIGN_LEFT) {

            x1 = x;

        } else if (anchor == ALIGN_RIGHT) {

            x1 = x - substringWidth(str, offset, len);

        } else {

            x1 = x - substringWidth(str, offset, len) / 2;
        }

        for (int i = offset; i < len2; i++) {

            char ch = str.charAt(i);

            if (ch == '\n') {

                if (anchor == ALIGN_LEFT)

                    x1 = x;

                else if (anchor == ALIGN_RIGHT) {

                    x1 = x - substringWidth(str, i + 1, offset + len - i - 1);

                } else {

                    x1 = x - substringWidth(str, i + 1, offset + len - i - 1)
                            / 2;

                }

                y += fontHeight;

            } else {

                charIndex = -1;

                charIndex = MapChar(ch);

                if (charIndex >= 0) {

                    canvas.drawBitmap(fontImage[charIndex], x1, y, null);

                    x1 += charWidth[charIndex] + CHAR_SPACE;
                } else {

                    x1 += spacewidth;
                }
            }
        }
    }

    /**
     * Set only by the scaling constructor; it stays 1 for unscaled fonts.
     */
    float scale = 1;
/**
 * Reused for every glyph drawn with a paint; it is reset before each translate so the offsets
 * don't pile up.
 */
Matrix mat2 = new Matrix();

    public void drawString(Canvas canvas, String str, int x, int y,int anchor,Paint paint) {

        drawSubstring(canvas, str, 0, str.length(), x, y, anchor,paint);

    }

    /**
     * Lays glyphs out the same way as the drawSubstring above. Here each one is drawn through a
     * translated matrix with the given paint, so the paint's alpha applies to the text.
     */
    public void drawSubstring(Canvas canvas, String str, int offset,int len, int x, int y, int anchor, Paint paint) {

        int len2 = offset + len;

        if (len2 > str.length()) {

            len2 = str.length();
        }

        int x1 = 0;

        if (anchor == ALIGN_LEFT) {

            x1 = x;

        } else if (anchor == ALIGN_RIGHT) {

            x1 = x - substringWidth(str, offset, len);

        } else {

            x1 = x - substringWidth(str, offset, len) / 2;
        }

        for (int i = offset; i < len2; i++) {

            char ch = str.charAt(i);

            if (ch == '\n') {

                if (anchor == ALIGN_LEFT)

                    x1 = x;

                else if (anchor == ALIGN_RIGHT) {

                    x1 = x - substringWidth(str, i + 1, offset + len - i - 1);

                } else {

                    x1 = x - substringWidth(str, i + 1, offset + len - i - 1)
                            / 2;

                }

                y += fontHeight;

            } else {

                charIndex = -1;

                charIndex = MapChar(ch);

                if (charIndex >= 0) {
                    mat2.reset();
                    mat2.postTranslate(x1,y);
                    canvas.drawBitmap(fontImage[charIndex], mat2, paint);
                    x1 += charWidth[charIndex] + CHAR_SPACE;
                } else {

                    x1 += spacewidth;
                }
            }
        }
    }

}
