import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class View extends Canvas implements Runnable, CommandListener {

    int addcmnt = 0;
    /**
     * This is static, so every View instance shares the current screen state.
     */
    static int currentState = 1;
    boolean connecting = false;
    boolean middleClick = false;
    boolean backupClick = false;
    String errortext = "Error";
    int listlth;
    int pages;
    int loadx = 0;
    int pagenumber = 1;
    boolean photochange;
    boolean othersfeeds = false;
    boolean mypics = false;
    int screenWidth = 240;
    int screenHeight = 400;

    int myproX = screenWidth / 2;
    int myproY = 30;
    int gapX = 18;
    int row = 2;
    int Istart = 0;
    int Iend = 4;
    int limit = 4;

    int xx = 20;
    int yy = 60;

    int feedx;
    int checkx;
    int feedy;
    int checky;

    //Bottom bar 
    int bottombarh = 36;
    // {x offset, width} of each icon in the icon strip
    int[][] icon_btns = {{0, 39},//share btn
        {43, 89},//arrow
        {136, 22}, {161, 15}, {182, 25},
        {211, 18}, {235, 16}, {255, 18}, {278, 18},
        {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 15}, {436, 20}, {460, 19},
    };
    // {x offset, width} of each icon in the focused icon strip
    int[][] icon_btns_focus = {
        {136, 22}, {161, 15}, {182, 25},
        {211, 18}, {235, 16}, {255, 18}, {278, 18},
        {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 13},
        {436, 20}, {460, 19}
    };
    Image likeicon;
    Image[] recimages;
    String[] flikes = null;
    String[] plikes = null;
    String[] mlikes = null;
    int[] Imgx;
    int[] Imgy;
    Image bgwall, icon_btn, iconbtn_focus;
    int startNextX;
    int startBackX;
    int startNextY;
    int startBackY;
    boolean nextClick = false;
    boolean backClick = false;
    boolean shareClick = false;
    boolean feedClick = false;
    boolean NewClick = false;
    boolean popClick = false;
    boolean myproClick = false;
    boolean cameraClick = false;
    boolean GalleryClick = false;
    MyAFont AF;

    int imageindex = 0;
    int addlike = 0;
    boolean movingbottom = false;

    /**
     * Transform 2 is Sprite.TRANS_MIRROR. Drawn at x equal to the wall width, the flipped copy
     * continues the wall to the right of the original.
     */
    private void drawAlert(Graphics g) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);
        g.setColor(255, 255, 255);
        g.drawString("Are you sure you want to Exit", screenWidth >> 1, screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    /**
     * The camera button is drawn screenHeight / 10 above centre and the gallery button the same
     * distance below. With a 240 px width, both backgrounds start at x = (240 - 89) / 2 = 75, and
     * the icons 30 px further right. The wall is mirrored as in drawAlert.
     */
    private void drawsharescreen(Graphics g) {
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        //if focused then draw the focus icon
        if (!cameraClick) {
            //button background
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
            /* Choose Camera button */
            g.drawRegion(icon_btn, icon_btns[2][0], 0, icon_btns[2][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
        } else {
            // Only the icon switches to the focused strip. Entry k of icon_btns_focus is the same
            // slice as entry k + 2 of icon_btns, so focus[0] matches icon_btns[2] and focus[5]
            // matches icon_btns[7].
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
            /* Choose Camera button */
            g.drawRegion(iconbtn_focus, icon_btns_focus[0][0], 0, icon_btns_focus[0][1], iconbtn_focus.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 - (screenHeight / 10), 0);
        }
        if (!GalleryClick) {
            /* Choose from gallery button */
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
            g.drawRegion(icon_btn, icon_btns[7][0], 0, icon_btns[7][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
        } else {
            g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
            g.drawRegion(iconbtn_focus, icon_btns_focus[5][0], 0, icon_btns_focus[5][1], iconbtn_focus.getHeight(), 0, (screenWidth - icon_btns[1][1]) / 2 + 30, (screenHeight - icon_btn.getHeight()) / 2 + (screenHeight / 10), 0);
        }
    }

    /**
     * Each arrow is tested on its own, so overlapping areas would set both flags. This method only
     * sets them.
     */
    private void leftrightclicked(int x, int y) {

        //next / back arrow buttons
        if (x > startNextX && x < (startNextX + icon_btns[1][1])
                && y > startNextY && y < (startNextY + icon_btn.getHeight())) {
            nextClick = true;

        }
        if (x > startBackX && x < (startBackX + icon_btns[1][1])
                && y > startBackY && y < (startBackY + icon_btn.getHeight())) {
            backClick = true;
        }
    }

    private void middlebuttonclicked(int x, int y) {
        // The bounds are strict. With the 240 px default, the hit area is x 76 to 163 for the 89
        // px wide button, measured from the vertical centre of the screen.
        if (x > ((screenWidth - icon_btns[1][1]) / 2) && x < (icon_btns[1][1] + ((screenWidth - icon_btns[1][1]) / 2))
                && y > ((screenHeight - icon_btn.getHeight()) / 2) && y < (icon_btn.getHeight() + ((screenHeight - icon_btn.getHeight()) / 2))) {
            middleClick = true;
        }
    }
    int I = 0;
    int remaining;

    // Lays out the images two per row, four per page
    private void createGridview(int listlth) {
        movingbottom = false;
        feedx = 60;
        feedy = 87;
        checkx = 60;
        checky = 87;
        pages = 0;
        xx = 20;
        yy = 60;
        int count = 0;
        // On screens smaller than 240x320 nothing is laid out. Imgx and Imgy keep their previous
        // arrays, or stay null on first use.
        if (screenWidth >= 240 && screenHeight >= 320) {
            int col = 2;
            int row = 2;
            // The position arrays are sized to listlth, so recimages and the like-count arrays
            // must hold at least listlth entries when drawn.
            Imgx = new int[listlth];
            Imgy = new int[listlth];
            if (listlth <= 4) {
                pages = 1;
            } else {
                // This rounds up. 9 images give 9 / 4 = 2, plus 1 for the remainder, so 3 pages.
                // Exactly 8 gives 2.
                pages = (listlth / 4);
                if (listlth % 4 != 0) {
                    pages += 1;
                }
            }
            int pagechg = 0;
            // Each page repeats the same four slots: (20,60), (140,60), (20,200), (140,200). count
            // wraps after two images to start a row 140 px lower, and pagechg wraps after four to
            // return to the top, so image 4 lands on (20,60) again.
            for (I = 0; I < listlth; I++) {
                pagechg++;
                Imgx[I] = xx;
                Imgy[I] = yy;
                xx = xx + 120;
                if (++count == row) {
                    xx = 20;
                    yy = yy + 140;
                    count = 0;
                }
                if (pagechg == 4) {
                    xx = 20;
                    yy = 20 * 3;
                    pagechg = 0;
                }
            }
        }
    }

    /**
     * This hands the message to state 41 and clears the connecting flag.
     */
    public void AppExit(String al) {
        connecting = false;
        errortext = al;
        currentState = 41;
    }

    private void drawNodata(Graphics g) {
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //wall image
        g.drawImage(bgwall, 0, 0, 0);
        //mirrored wall image
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), 2, bgwall.getWidth(), 0, 0);

        g.setColor(255, 255, 255);
        g.drawString("NO DATA TO DISPLAY", screenWidth >> 1, screenHeight >> 1, Graphics.HCENTER | Graphics.BASELINE);
    }

    private void appendfeedsimages(Graphics g, int Istart, int Iend) {
        // If loading fails, likeicon stays null and loading is tried again on the next call.
        // likeicon.getWidth() below then throws NullPointerException.
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        // The grid dividers use fixed coordinates. x 120 separates the columns at 20 and 140, y
        // 180 falls between the rows at 60 and 200, and y 310 closes the second row.
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        // A single page draws every image and ignores Istart and Iend. Otherwise Iend is exclusive
        // and must not exceed listlth.
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                // The like icon sits 85 px below each image's top. Its count is drawn 7 px right
                // of the icon and 2 px lower.
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        }
    }

    private void appendnewestimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        // No like counts are drawn for the newest list.
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
            }
        }
    }

    private void mainmenupressed(int x, int y) {
        // The five bottom buttons are 39 px wide and laid side by side from gapX. Share covers x
        // 19 to 56, feeds 58 to 95, and so on up to 213. Because the bounds are strict, the shared
        // edge pixels (57, 96, ...) hit no button. The y range centres a strip-height band inside
        // the 36 px bottom bar.
        if (x > gapX && x < (gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            shareClick = true;
        }
        /* Feeds Button */
        if (x > icon_btns[0][1] + (gapX) && x < ((icon_btns[0][1] + gapX) + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            feedClick = true;
        }
        /* Newest Button */
        if (x > icon_btns[0][1] * 2 + (gapX) && x < (icon_btns[0][1] * 2 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            NewClick = true;
        }
        /* Popular Button */
        if (x > icon_btns[0][1] * 3 + (gapX) && x < (icon_btns[0][1] * 3 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            popClick = true;
        }
        /* MyPhotos Button */
        if (x > icon_btns[0][1] * 4 + (gapX) && x < (icon_btns[0][1] * 4 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            myproClick = true;
        }
    }

    private void mainmenureleased(int x, int y) {
        // All pressed highlights are cleared first, so a highlight is dropped even when the
        // release lands outside every button.
        shareClick = false;
        feedClick = false;
        NewClick = false;
        popClick = false;
        myproClick = false;
        // The action depends only on where the release lands, not on which button was pressed.
        if (x > gapX && x < (gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            /* shareClick */
            photochange = false;
            // Share only changes state. Paging is not reset here.
            currentState = 8;
        }
        /* Feeds Button */
        if (x > icon_btns[0][1] + (gapX) && x < ((icon_btns[0][1] + gapX) + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            // reset() comes before switchUrl so the new list starts on page 1, with no paging or
            // like/comment counters carried over.
            reset();
            othersfeeds = false;
            switchUrl(9, "");
        }
        /* Newest Button */
        if (x > icon_btns[0][1] * 2 + (gapX) && x < (icon_btns[0][1] * 2 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(10, "");
        }
        /* Popular Button */
        if (x > icon_btns[0][1] * 3 + (gapX) && x < (icon_btns[0][1] * 3 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(11, "");
        }
        /* MyPhotos Button */
        if (x > icon_btns[0][1] * 4 + (gapX) && x < (icon_btns[0][1] * 4 + gapX + icon_btns[0][1])
                && y > screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2)
                && y < (screenHeight - bottombarh + ((bottombarh - icon_btn.getHeight()) / 2) + icon_btn.getHeight())) {
            reset();
            switchUrl(1, "");
        }
    }

    private void checkremaining(int imageindex, int listlth) {
        remaining = 0;
        remaining = listlth - imageindex;
        if (remaining < 4) {
            // limit grows by at most one page. With 10 images and imageindex 8, remaining is 2 and
            // limit rises by 2.
            limit += remaining;
        } else {
            limit += 4;
        }
    }

    private void drawUPBackbutton(Graphics g) {

        // The back-up button sits one button height above the next-arrow row. Its icon is offset
        // 39 / 2 - 12 = 7 px into the background.
        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1],
                icon_btn.getHeight(), 0, startBackX, startNextY - icon_btn.getHeight(), 20);

        if (backupClick) {
            // icon_btns_focus[9] covers the same strip region {343, 21} as icon_btns[11], so
            // pressing changes only the source image, not the placement. Anchor 20 is TOP | LEFT.
            g.drawRegion(iconbtn_focus, icon_btns_focus[9][0], 0,
                    icon_btns_focus[9][1], icon_btn.getHeight(), 0,
                    startBackX + icon_btns[0][1] / 2 - 12, startNextY - icon_btn.getHeight(), 20);
        } else {
            g.drawRegion(icon_btn, icon_btns[11][0], 0,
                    icon_btns[11][1], icon_btn.getHeight(), 0,
                    startBackX + icon_btns[0][1] / 2 - 12, startNextY - icon_btn.getHeight(), 20);
        }
    }
    String tt = "";

    private void appendanyreceivedimage(Graphics g, int previousstate, int Istart, int Iend) {
        // The title and like-count source depend on the state the list came from: 13 is feeds with
        // flikes, 16 is newest without counts, 19 is popular with plikes, 21 is my photos with
        // mlikes. Any other state draws nothing and leaves tt as it was.
        switch (previousstate) {
            case 13:
                tt = "Feeds";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, flikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
            case 16:
                tt = "Newest";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                    }
                }
                break;
            case 19:
                tt = "Popular";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
            case 21:
                tt = "My Photos";
                if (likeicon == null) {
                    try {
                        likeicon = Image.createImage("/likeicon.png");
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                g.setColor(0xE3E3E3);
                g.drawLine(120, 38, 120, 310);
                g.drawLine(0, 180, screenWidth, 180);
                g.drawLine(0, 310, screenWidth, 310);
                if (pages == 1) {
                    for (int i = 0; i < listlth; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                } else {
                    for (int i = Istart; i < Iend; i++) {
                        g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                        g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                        AF.drawString(g, mlikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
                    }
                }
                break;
        }
    }

    /**
     * This returns paging to the first page. Iend 4 is the exclusive end of the first four-image
     * page. limit, Imgx and Imgy are left as they are.
     */
    private void reset() {
        Istart = 0;
        Iend = 4;
        pages = 0;
        remaining = 0;
        pagenumber = 1;
        imageindex = 0;
        mypics = false;
        loadx = 0;
        // The field initialiser gave 240 / 2 = 120 at construction. Setting it again here follows
        // any later change to screenWidth.
        myproX = screenWidth / 2;
        myproY = 30;
        addlike = 0;
        addcmnt = 0;
    }

    private void appendpopularimages(Graphics g, int Istart, int Iend) {
        if (likeicon == null) {
            try {
                likeicon = Image.createImage("/likeicon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        g.setColor(0xE3E3E3);
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if (pages == 1) {
            for (int i = 0; i < listlth; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        } else {
            for (int i = Istart; i < Iend; i++) {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon, Imgx[i] + 2, Imgy[i] + 80 + 5, 0);
                AF.drawString(g, plikes[i], Imgx[i] + likeicon.getWidth() + 7, Imgy[i] + 80 + 7, 0, 0);
            }
        }
    }
}
