import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Canvas driven by the static currentState number. run() animates and repaints it, commandAction
 * handles the comment and name forms, and switchUrl turns a state into a server request.
 */
class View extends Canvas implements Runnable, CommandListener {

    int addcmnt = 0;
    int currentENLARGE;
    /**
     * Static, so every View and every thread sees the same state value.
     */
    static int currentState = 1;
    boolean appEnd = false;
    boolean connecting = false;
    String wait = "Please wait";
    int stringwidth;
    int loadx = 0;
    boolean othersfeeds = false;
    int INDEX;
    Form form1, form2;
    String userId = null;
    Command ok, back;
    Command ok2, back2;
    String phtname;
    /**
     * Layout uses these fixed sizes, not the canvas's reported size.
     */
    int screenWidth = 240;
    int screenHeight = 400;
    /**
     * Each pair is {source x, width} of one slice of the icon_btn strip. drawRegion takes the full
     * image height, so slices are only horizontal cuts.
     */
    int[][] icon_btns = {{0, 39}, {43, 89}, {136, 22}, {161, 15}, {182, 25}, {211, 18}, {235, 16}, {255, 18}, {278, 18},
        {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 15}, {436, 20}, {460, 19}};

    /**
     * Same {x, width} layout for iconbtn_focus. Focus entries 9 and 10 equal icon_btns entries 11
     * and 12 ({343,21} and {370,20}), so a focused label lines up with its normal one.
     */
    int[][] icon_btns_focus = {{136, 22}, {161, 15}, {182, 25}, {211, 18}, {235, 16}, {255, 18},
        {278, 18}, {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 13}, {436, 20}, {460, 19}};
    static MIDlet mid;
    RecordStore setindex = null;
    Image loadicon[] = new Image[3];
    static String myid;
    String fuserid[] = null;
    String fphtid[] = null;
    String imageurl[] = null;
    String nuserid[] = null;
    String nphtid[] = null;
    String puserid[] = null;
    String pphtid[] = null;
    String mphtid[] = null;
    Image bgwall;
    Image icon_btn;
    Image iconbtn_focus;
    int startBackX;
    int startBackY;
    boolean backClick = false;
    Connection CC;
    MyAFont AF;
    int renderedData[];
    int data[];
    static Hashtable configHashTable;

    public void drawBackbutton(Graphics g) {

        if (currentState == 29) {
            g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, startBackX, startBackY, g.TOP | g.LEFT);

            if (backClick) {
                // Focused slices are drawn with icon_btn's height, so iconbtn_focus must be at
                // least that tall or drawRegion throws. Anchor 0 is treated as TOP|LEFT.
                g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(), 0, startBackX + 10, startBackY, 0);//back
            } else {
                g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(), 0, startBackX + 10, startBackY, 0);

            }
        } else {
            // Every state except 29 draws the wide slice 1 (x 43, width 89) as the button base.
            // States 29 and those in the switch below also draw a label on top.
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startBackX, startBackY, g.TOP | g.LEFT);

        }
        switch (currentState) {
            case 3:
            case 4:
            case 7:
            case 41:
            case 42:
            case 45:
                if (backClick) {
                    // The offset uses the source x of slice 1, not its width: 43 / 2 + 12 = 33
                    // pixels from startBackX. The case below uses 43 / 2 + 20 = 41.
                    g.drawRegion(iconbtn_focus, icon_btns_focus[10][0], 0, icon_btns_focus[10][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 12, startBackY, 0);
                } else {
                    g.drawRegion(icon_btn, icon_btns[12][0], 0, icon_btns[12][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 12, startBackY, 0);
                }

                break;
            case 6:
            case 8:
            case 12:
            case 31:
            case 39:

                if (backClick) {
                    g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0, icon_btns_focus[9][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 20, startBackY, 0);
                } else {
                    g.drawRegion(icon_btn, icon_btns[11][0], 0, icon_btns[11][1], icon_btn.getHeight(), 0, startBackX + icon_btns[1][0] / 2 + 20, startBackY, 0);
                }
                break;
            default:
                break;
        }

    }

    private void drawloadingimage(Graphics g) {
        /////////////////////////////////////////////// adding background
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        // mirrored copy of the wallpaper on the right half
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        stringwidth = MyAFont.stringWidth(wait, 1);
        g.setColor(255, 255, 255);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        g.drawString(wait, screenWidth >> 1, screenHeight / 2 - 10, Graphics.BASELINE | Graphics.HCENTER);

        // With icons at loadx plus a quarter, a third and half of loadx, they spread out as they
        // move. At loadx 40 they sit at x 50, 53 and 60, with loadicon[0] in front.
        if (loadx % 2 == 0) {
            g.drawImage(loadicon[2], loadx + (loadx / 4), ((screenHeight / 2) + 20), 0);
            g.drawImage(loadicon[1], loadx + (loadx / 3), ((screenHeight / 2) + 20), 0);
            g.drawImage(loadicon[0], loadx + (loadx / 2), ((screenHeight / 2) + 20), 0);

        }
    }

    public void run() {

        // One pass runs about every 80 ms plus paint time. The loop ends only when appEnd is set
        // or an exception is thrown.
        while (!appEnd) {
            if (connecting == true) {
                currentState = 4;
                // The loader moves 2 pixels per pass and wraps to 0 once it passes screenWidth
                // (240), so loadx stays even.
                if (loadx > screenWidth) {
                    loadx = 0;
                } else {
                    loadx += 2;
                }
            }
            try {
                // In state 46 the face pixels are copied into new arrays on every pass. Their size
                // is width times height, so a 100x80 image gives two 8000-int arrays.
                if (currentState == 46 && face != null) {
                    System.out.println("currensate=.............................." + currentState);
                    data = new int[face.getWidth() * face.getHeight()];
                    renderedData = new int[face.getWidth() * face.getHeight()];
                    face.getRGB(data, 0, face.getWidth(), 0, 0, face.getWidth(), face.getHeight());
                    for (int i = 0; i < face.getWidth() * face.getHeight(); i++) {
                        renderedData[i] = data[i];
                        System.out.println("currensate=..........hkjhkhkhk...................." + currentState);
                    }
                }
                Thread.sleep(80);
                System.out.println("calll paint");
                repaint();
                System.out.println("calll paint.......");
            } catch (Exception e) {
                // on failure show the closing ad and leave the loop
                configHashTable = new Hashtable();
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId", "YOUR_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("staticAdTemplate", "staticAd_end.txt");
                configHashTable.put("showAds", "true");
                new VservManager(mid, configHashTable).showAtEnd();
                return;
            }
            // State 1 lasts one extra 80 ms pause and then always moves to state 2.
            if (currentState == 1) {

                try {
                    Thread.sleep(80);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                currentState = 2;
            }
            repaint();

        }

    }
    /**
     * Read by run() only while currentState is 46.
     */
    Image face = null;
    String str_commnt = null;

    public void commandAction(Command c, Displayable d) {
        if (d == form1) {
            if (c == back) {
                Display.getDisplay(mid).setCurrent(this);

                currentState = 39;
            }

            if (c == ok) {

                // The box is cleared at once, so the next visit to form1 starts empty. An empty
                // comment leaves form1 on screen and sends nothing.
                str_commnt = commentbox.getString();
                commentbox.setString("");
                if (str_commnt.length() > 0) {
                    addcmnt = 1;
                    // Only the first space is encoded before the text goes into the query string;
                    // other characters are sent as typed.
                    str_commnt = replace(" ", "%20", str_commnt);
                    Display.getDisplay(mid).setCurrent(this);
                    switchUrl(40, "");
                }
            }
        }

        if (d == form2) {
            if (c == ok2) {

                user = name.getString();
                // An empty name returns to state 3 without a request. Either way the canvas is
                // shown again below.
                if (user.length() == 0) {
                    currentState = 3;
                } else {
                    user = replace(" ", "%20", user);
                    switchUrl(44, "");
                }
                Display.getDisplay(mid).setCurrent(this);
            }
            if (c == back2) {
                Display.getDisplay(mid).setCurrent(this);

                currentState = 3;

            }

        }
    }

    TextField commentbox;
    TextField name;
    String user;

    /**
     * Only the first occurrence is replaced: replace(" ", "%20", "a b c") gives "a%20b c". If
     * oldStr is absent, the input is returned unchanged.
     */
    public static String replace(String oldStr, String newStr, String inString) {
        int start = inString.indexOf(oldStr);
        if (start == -1) {
            return inString;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(inString.substring(0, start));
        sb.append(newStr);
        sb.append(inString.substring(start + oldStr.length()));
        return sb.toString();
    }

    /**
     * Both flags are set before the switch, so they are also set for a STATE, an empty surl or a
     * currentENLARGE that matches no case and sends no request. While connecting is true, run()
     * keeps forcing state 4 and animating the loader.
     */
    private void switchUrl(int STATE, String surl) {
        CC.quit = false;
        connecting = true;

        int type = 0;
        String url = null;
        String str = null;

        String baseurl = "http://server.example/fun/fun.aspx?";
        switch (STATE) {
            case 1:

                // userId comes from record 1, decoded with the platform default charset. On an RMS
                // failure the exception is only printed, and the request still goes out with
                // whatever userId already holds. A null becomes the text "null" in the URL.
                try {
                    byte b[] = setindex.getRecord(1);
                    userId = new String(b, 0, b.length);
                } catch (RecordStoreNotOpenException ex) {
                    ex.printStackTrace();
                } catch (InvalidRecordIDException ex) {
                    ex.printStackTrace();
                } catch (RecordStoreException ex) {
                    ex.printStackTrace();
                }
                url = baseurl + "sc=2&us_id=" + userId;
                type = 1;
                CC.CreateConnection(url, type);

                break;

            case 2:

                // An empty surl sends nothing, but connecting has already been set above.
                if (surl.length() != 0) {
                    url = surl;
                    type = 2;
                    CC.CreateConnection(url, type);
                }


                break;

            case 9:

                type = 3;
                // When othersfeeds is true, currentENLARGE 24 has no branch, so nothing is
                // requested.
                if (othersfeeds == true) {

                    // currentENLARGE picks which list INDEX points into: 25 uses fuserid, 26
                    // nuserid, 27 puserid, and 24 (in other cases) uses myid with mphtid. INDEX
                    // must be in range for the chosen array.
                    switch (currentENLARGE) {
                        case 25:

                            url = baseurl + "sc=10&us_id=" + fuserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                        case 26:
                            url = baseurl + "sc=10&us_id=" + nuserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                        case 27:
                            url = baseurl + "sc=10&us_id=" + puserid[INDEX];
                            CC.CreateConnection(url, type);
                            break;
                    }
                } else {
                    url = baseurl + "sc=10&us_id=" + myid;
                    CC.CreateConnection(url, type);
                }

                break;

            case 10:

                type = 5;
                url = baseurl + "sc=9";
                CC.CreateConnection(url, type);

                break;

            case 11:
                type = 7;
                url = baseurl + "sc=8";
                CC.CreateConnection(url, type);
                break;
            case 14:
                type = 4;
                // The image requests (states 14, 15, 18, 22) all use imageurl[imageindex], and
                // only the type passed to CreateConnection differs. imageindex must be a valid
                // index.
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case 15:
                type = 6;
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case 18:
                type = 8;
                CC.CreateConnection(imageurl[imageindex], type);

                break;
            case 20:
                type = 9;
                url = baseurl + "sc=22&us_id=" + myid;
                CC.CreateConnection(url, type);
                break;
            case 22:
                type = 10;
                CC.CreateConnection(imageurl[imageindex], type);
                break;
            case 23:
                type = 11;
                switch (currentENLARGE) {
                    case 24:

                        url = baseurl + "sc=13&us_id=" + myid + "&p_id=" + mphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 25:

                        url = baseurl + "sc=13&us_id=" + fuserid[INDEX] + "&ph_id=" + fphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:

                        url = baseurl + "sc=13&us_id=" + nuserid[INDEX] + "&ph_id=" + nphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "sc=13&us_id=" + puserid[INDEX] + "&ph_id=" + pphtid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;

            case 28:
                type = 12;

                if (surl.length() != 0) {
                    url = surl;
                    CC.CreateConnection(url, type);
                }

                break;

            case 30:
                type = 13;
                switch (currentENLARGE) {
                    case 24:

                        url = baseurl + "sc=5" + "&us_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "sc=5" + "&us_id=" + fuserid[INDEX] + "&ph_id=" + fphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "sc=5" + "&us_id=" + nuserid[INDEX] + "&ph_id=" + nphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "sc=5" + "&us_id=" + puserid[INDEX] + "&ph_id=" + pphtid[INDEX] + "&c_u_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case 32:
                type = 14;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "sc=15&us_id=" + myid + "&c_u_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 33:
                type = 15;

                if (surl.length() != 0) {
                    url = surl;
                    CC.CreateConnection(url, type);
                }

                break;

            case 35:
                // States 30, 35, 36, 37 and 40 share connection type 13, so whatever handles the
                // reply cannot tell them apart by type.
                type = 13;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "sc=7&act=1&us_id=" + myid + "&f_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case 36:
                type = 13;
                switch (currentENLARGE) {
                    case 25:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                    case 26:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;

                     case 27:
                        url = baseurl + "sc=7&act=-1&us_id=" + myid + "&f_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }
                break;

            case 37:
                type = 13;
                url = baseurl + "sc=12&us_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&ph_url_nm=" + phtname;
                CC.CreateConnection(url, type);
                break;

            case 38:

                type = 16;
                switch (currentENLARGE) {
                    case 24:
                        url = baseurl + "sc=6&act=6&ph_id=" + mphtid[INDEX] + "&us_id=" + myid;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:
                        url = baseurl + "sc=6&act=6&ph_id=" + fphtid[INDEX] + "&us_id=" + fuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 26:
                        url = baseurl + "sc=6&act=6&ph_id=" + nphtid[INDEX] + "&us_id=" + nuserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                    case 27:
                        url = baseurl + "sc=6&act=6&ph_id=" + pphtid[INDEX] + "&us_id=" + puserid[INDEX];
                        CC.CreateConnection(url, type);
                        break;
                }

                break;
            case 40:
                type = 13;
                switch (currentENLARGE) {
                    case 24:

                        url = baseurl + "sc=6&us_id=" + myid + "&c_u_id=" + myid + "&ph_id=" + mphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case 25:

                        url = baseurl + "sc=6&us_id=" + fuserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + fphtid[INDEX] + "&comment=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                    case 26:

                        url = baseurl + "sc=6&us_id=" + nuserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + nphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                        case 27:

                        url = baseurl + "sc=6&us_id=" + puserid[INDEX] + "&c_u_id=" + myid + "&ph_id=" + pphtid[INDEX] + "&com_us=" + str_commnt;
                        CC.CreateConnection(url, type);
                        break;
                }

                break;

            case 44:

                type = 17;
                url = baseurl + "sc=1&us_nm=" + user;
                CC.CreateConnection(url, type);
                break;
        }

    }

    /**
     * Index into imageurl for the image requests in switchUrl.
     */
    int imageindex = 0;

}
