import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

class View extends Canvas implements Runnable, CommandListener {

    /**
     * Shared by all instances and starting at 1. The switch below has no case 1, so touches are
     * ignored in that state.
     */
    static int currentState = 1;
    int Inewstart, Inewend, previousstate, currentENLARGE, lastState;
    boolean connecting = false, middleClick = false, nextupClick = false, backupClick = false, imageClick = false, likeClick = false, commentClick = false, profileClick = false, followaction = false;
    boolean gotexp = false;
    boolean galleryback = false, photochange;
    boolean profileopened;
    boolean othersfeeds = false;
    boolean mypics = false;
    int fl, pages, pagenumber = 1;
    int INDEX;
    String userId = null;
    int screenWidth = 240;
    int screenHeight = 400;
    int myproY1 = 65;
    int myproY2 = 115;
    int gapX = 18;
    int Istart = 0;
    int Iend = 4;
    int limit = 4;
    int bottombarh = 36;
    /**
     * The hit tests use column 1 of these rows as a button width: 89 for the wide next, back and
     * centre buttons, and 39 for the bottom bar and paging buttons.
     */
    int[][] icon_btns = {{0, 39}, {43, 89}, {136, 22}, {161, 15}, {182, 25}, {211, 18}, {235, 16}, {255, 18}, {278, 18},
            {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 15}, {436, 20}, {460, 19}};
    static MIDlet mid;
    RecordStore setindex = null;
    Image icon_btn;
    int startNextX, startBackX, startNextY, startBackY, sidew = 55, photoh = 50, edith = 100, exith = 150;
    boolean nextClick = false;
    boolean backClick = false;
    boolean myproClick1 = false;
    boolean myproClick2 = false;
    boolean myproClick3 = false;
    boolean shareClick = false;
    boolean feedClick = false;
    boolean NewClick = false;
    boolean popClick = false;
    boolean myproClick = false;
    boolean cameraClick = false;
    boolean GalleryClick = false;
    Connection CC;
    PhotoGallery G;
    CameraClass camera;
    int commpage = 1;
    int dupnextx = 84, dupnexty = 82, remaining;
    static Hashtable configHashTable;

    /*
     * Hit-tests the released touch point against the buttons of the current
     * screen and changes state or starts the matching action.
     */
    @Override
    protected void pointerReleased(int x, int y) {
        // Every release clears these press flags before any state handles it, so a flag set for
        // one button never carries over into the next touch.
        nextClick = false;
        backClick = false;
        middleClick = false;
        GalleryClick = false;
        cameraClick = false;
        profileClick = false;
        likeClick = false;
        commentClick = false;
        nextupClick = false;

        switch (currentState) {

            case 3:
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    try {
                        nextClick = false;
                        // Record 1 of setindex holds the stored user id. An empty store sends the
                        // user to username() instead of starting request 1 with an empty id.
                        if(setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            byte[] record = setindex.getRecord(1);
                            userId = new String(record, 0, record.length);
                            switchUrl(1, "");
                        }
                    } catch (RecordStoreNotOpenException e) {
                        // Record store errors are only printed, so the touch leaves currentState
                        // unchanged.
                        e.printStackTrace();
                    } catch (InvalidRecordIDException ex) {
                        ex.printStackTrace();
                    } catch (RecordStoreException e) {
                        e.printStackTrace();
                    }
                }

                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 7;
                }
                // The centre button is 89 wide and centred horizontally, starting at x = (240 -
                // 89) / 2 = 75 on the default screen, and is centred vertically using the icon
                // height.
                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 && y < (screenHeight - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                    middleClick = false;
                    try {
                        if(setindex.getNumRecords() == 0) {
                            username();
                        } else {
                            try {
                                byte[] record = setindex.getRecord(1);
                                userId = new String(record, 0, record.length);
                            } catch (RecordStoreNotOpenException e) {
                                e.printStackTrace();
                            } catch (InvalidRecordIDException ex) {
                                ex.printStackTrace();
                            } catch (RecordStoreException e) {
                                e.printStackTrace();
                            }
                            switchUrl(1, "");
                        }
                    } catch (RecordStoreNotOpenException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 4:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    connecting = false;
                    // Raising CC.quit and clearing connecting before returning to state 3 keeps
                    // the abandoned connection from being treated as still in progress.
                    CC.quit = true;
                    currentState = 3;
                }
                break;
            case 5:
                myproClick1 = myproClick2 = myproClick3 = shareClick = feedClick = NewClick = popClick = myproClick = imageClick = false;
                // When galleryback is true, this release is swallowed and no state-5 button
                // reacts. The flag is then cleared below, so only the one release is skipped.
                if (!galleryback) {
                    // The side buttons start at 55 percent of the width, x > 132 on a 240 screen,
                    // at rows 50, 100 and 150. The tests are not chained with else, but their
                    // zones do not overlap.
                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> photoh && y<photoh + icon_btn.getHeight()) {
                        reset();
                        switchUrl(20, "");
                        System.out.println("1");
                    }

                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> edith  && y<edith + icon_btn.getHeight()) {
                        photochange = true;
                        currentState = 6;
                        System.out.println("2");
                    }

                    if (x > screenWidth * sidew / 100 && x<screenWidth * sidew / 100 + icon_btns[1][1] && y> exith && y<exith + icon_btn.getHeight()) {
                        // Setting profileopened makes the back button of state 7 return to state
                        // 5. Entering 7 from state 3 leaves it unset, so back goes to 3.
                        profileopened = true;
                        currentState = 7;
                        System.out.println("3");
                    }
                    // The bottom-bar icon is centred in the 36-pixel bar, from y = 364 + (36 -
                    // iconHeight) / 2 on a 400 screen. Slot k starts at x = 18 + 39 * k, giving
                    // 18, 57, 96, 135 and 174 for these five buttons.
                    if (x > gapX && x < gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        photochange = false;
                        currentState = 8;
                        System.out.println("4");
                    }

                    if (x > icon_btns[0][1] + gapX && x < icon_btns[0][1] + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        othersfeeds = false;
                        switchUrl(9, "");
                        System.out.println("5");
                    }

                    if (x > icon_btns[0][1] * 2 + gapX && x < icon_btns[0][1] * 2 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(10, "");
                        System.out.println("6");
                    }

                    if (x > icon_btns[0][1] * 3 + gapX && x < icon_btns[0][1] * 3 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(11, "");
                        System.out.println("7");
                    }

                    if (x > icon_btns[0][1] * 4 + gapX && x < icon_btns[0][1] * 4 + gapX + icon_btns[0][1] && y > screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 && y < screenHeight - bottombarh + (bottombarh - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                        reset();
                        switchUrl(1, "");
                        System.out.println("8");
                    }
                }
                galleryback = false;

                break;
            case 6:
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    currentState = 8;
                }

                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 5;

                }
                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 && y < (screenHeight - icon_btn.getHeight()) / 2 + icon_btn.getHeight()) {
                    middleClick = false;
                    currentState = 8;
                }
                break;

            case 7:
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    // Show the closing ad before leaving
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
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    if (!profileopened) {
                        currentState = 3;
                    } else {
                        currentState = 5;
                    }
                }
                break;

            case 8:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 5;
                }

                // Camera and gallery buttons sit one tenth of the height above and below the
                // centre, 40 pixels each way on a 400 screen.
                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 - screenHeight / 10 && y < (screenHeight - icon_btn.getHeight()) / 2 - screenHeight / 10 + icon_btn.getHeight()) {
                    cameraClick = false;
                    // The player is started before the camera screen becomes current.
                    camera.StartPlayer();
                    Display.getDisplay(mid).setCurrent(camera);
                }

                if (x > (screenWidth - icon_btns[1][1]) / 2 && x < (screenWidth - icon_btns[1][1]) / 2 + icon_btns[1][1] && y > (screenHeight - icon_btn.getHeight()) / 2 + screenHeight / 10 && y < (screenHeight - icon_btn.getHeight()) / 2 + screenHeight / 10 + icon_btn.getHeight()) {
                    GalleryClick = false;
                    Display.getDisplay(mid).setCurrent(G);
                    G.path = null;
                    G.showFiles();
                }

                break;

            case 12:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 5;
                }

                break;
            case 13:
                mainmenureleased(x, y);

                // INDEX is read after mainmenureleased has handled the touch. A non-negative value
                // opens the enlarged view, and lastState records where the back button of state 29
                // returns.
                if (INDEX >= 0) {
                    lastState = 13;
                    currentENLARGE = 25;
                    switchUrl(23, "");
                    imageClick = true;

                }
                if (pages > 1 && remaining != 0) {
                    // The next-page button sits at 84 percent across and 82 percent down, x 201 to
                    // 240 and y 328 onward on a 240 by 400 screen. It is offered only when more
                    // than one page exists and remaining is non-zero.
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            // Istart advances one page of four, and Iend takes limit as it stands
                            // before request 14 runs.
                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(14, "");
                            nextupClick = false;

                        }
                        pagenumber++;
                    }

                }
                // Back paging is offered once past the first page, or when remaining is zero.
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        // The back-page button sits 46 pixels (bottom bar plus 10) above the
                        // normal back button, so both can be hit separately.
                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            // Iend - (Iend - Istart) always equals the old Istart, so the window
                            // steps back four. With Istart 8 and Iend 11 it becomes Istart 4, Iend
                            // 8; state 17 then shows that page, and previousstate records which
                            // list to return to.
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 13;
                            currentState = 17;
                            backupClick = false;
                        }
                        pagenumber--;


                    }
                }


                break;
            case 16:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = 16;
                    currentENLARGE = 26;
                    switchUrl(23, "");
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(15, "");
                            nextupClick = false;
                        }

                        pagenumber++;
                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 16;
                            currentState = 17;
                            backupClick = false;
                        }
                        pagenumber--;

                    }
                }

                break;

            case 17:
                mainmenureleased(x, y);

                if (INDEX >= 0) {

                    // State 17 serves every list once it has been paged back, so previousstate
                    // picks the same enlarge code the list itself would use: 25 for 13, 26 for 16,
                    // 27 for 19 and 24 for 21.
                    switch (previousstate) {
                        case 13:
                            lastState = 17;
                            currentENLARGE = 25;
                            switchUrl(23, "");
                            imageClick = true;
                            break;
                        case 16:
                            lastState = 17;
                            currentENLARGE = 26;
                            switchUrl(23, "");
                            imageClick = true;
                            break;

                        case 19:
                            lastState = 17;
                            currentENLARGE = 27;
                            switchUrl(23, "");
                            imageClick = true;

                            break;
                        case 21:
                            lastState = 17;
                            currentENLARGE = 24;
                            switchUrl(23, "");
                            imageClick = true;
                            break;
                    }

                }

                if (pages > 1) {
                    if (pagenumber != pages) {

                        if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1] && y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {
                            pagenumber++;
                            nextupClick = false;
                            // Both ends move forward four, and the end is clamped to limit so the
                            // last page may hold fewer items. With Inewstart 0, Inewend 4 and
                            // limit 6, the window becomes 4 to 6.
                            Inewstart = Inewstart + 4;
                            Inewend = Inewend + 4;
                            if (limit <= Inewend) {
                                Inewend = limit;
                            }
                            Istart = Inewstart;
                            Iend = Inewend;
                        }
                    }
                }
                // Back paging here is offered only while the window does not start at item zero.
                if (Inewstart != 0) {
                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            pagenumber--;
                            Istart = Inewstart;
                            Iend = Inewend;

                            backupClick = false;
                            currentState = 17;
                        }
                    }
                }


                break;
            case 19:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = 19;
                    currentENLARGE = 27;
                    switchUrl(23, "");
                    imageClick = true;
                }
                if (pages > 1 && remaining != 0) {
                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(18, "");
                            nextupClick = false;
                        }

                        pagenumber++;
                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {

                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 19;
                            currentState = 17;
                            backupClick = false;
                        }
                        pagenumber--;

                    }
                }


                break;
            case 21:
                mainmenureleased(x, y);

                if (INDEX >= 0) {
                    lastState = 21;
                    currentENLARGE = 24;
                    switchUrl(23, "");
                    imageClick = true;
                }

                if (pages > 1 && remaining != 0) {

                    if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                        if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                            Istart = Istart + 4;
                            Iend = limit;
                            switchUrl(22, "");
                            nextupClick = false;
                        }
                        pagenumber++;
                    }

                }
                if (pagenumber > 1 || remaining == 0) {

                    if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                        if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                            Inewstart = Istart - 4;
                            Inewend = Iend - (Iend - Istart);
                            Istart = Inewstart;
                            Iend = Inewend;
                            previousstate = 21;
                            currentState = 17;
                            backupClick = false;
                        }
                        pagenumber--;
                    }
                }


                break;
            case 29:
                // Both the like button and the next button span startNextY, but they differ in x:
                // the like button is centred and 39 wide.
                if (x > (screenWidth - icon_btns[0][1]) / 2 & x < (screenWidth - icon_btns[0][1]) / 2 + icon_btns[0][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    likeClick = false;
                    // Clearing followaction makes the back button of state 31 go to 5 or 29 rather
                    // than to 34.
                    followaction = false;
                    switchUrl(30, "");
                }
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    // Back returns to the list or page state recorded when the image was enlarged.
                    currentState = lastState;
                }
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    switchUrl(38, "");
                }
                // This button is the width of a bar icon, 10 pixels left of the next button and
                // one bar height above it. mypics selects request 37 for the user's own pictures,
                // otherwise request 32.
                if (x > startNextX - 10 & x < startNextX - 10 + icon_btns[0][1] && y > startNextY - bottombarh && y < startNextY - bottombarh + icon_btn.getHeight()) {
                    profileClick = false;
                    if (mypics) {
                        switchUrl(37, "");
                    } else {
                        switchUrl(32, "");
                    }
                }


                break;

            case 31:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    // followaction marks state 31 as reached from a follow action in state 34, so
                    // back goes there. Otherwise mypics chooses between the profile (5) and the
                    // enlarged image (29).
                    if (followaction) {
                        currentState = 34;
                    } else {
                        if (mypics) {
                            currentState = 5;
                        } else {
                            currentState = 29;
                        }
                    }
                }

                break;
            case 34:
                myproClick1 = myproClick2 = false;
                mainmenureleased(x, y);
                if (x > screenWidth / 2 && x < screenWidth / 2 + icon_btns[1][1] && y > myproY1 && y < myproY1 + icon_btn.getHeight()) {
                    reset();
                    // othersfeeds = true makes request 9 load another user's feed; state 5 sets it
                    // false for the user's own.
                    othersfeeds = true;
                    switchUrl(9, "");
                }
                // fl selects the follow request: 0 sends 35 and 1 sends 36. Any value of 2 or more
                // hides the button. Its hit area is 10 pixels taller than the icon.
                if (fl < 2) {
                    if (x > screenWidth / 2 && x < screenWidth / 2 + icon_btns[1][1] && y > myproY2 && y < myproY2 + icon_btn.getHeight() + 10) {
                        // Set before the request so the back button of state 31 returns to this
                        // screen.
                        followaction = true;
                        if (fl == 0) {
                            switchUrl(35, "");
                        } else if (fl == 1) {
                            switchUrl(36, "");
                        }
                    }
                }
                break;

            case 39:
                if (x > startBackX && x < startBackX + icon_btns[1][1] && y > startBackY && y < startBackY + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 29;
                }
                if (x > startNextX && x < startNextX + icon_btns[1][1] && y > startNextY && y < startNextY + icon_btn.getHeight()) {
                    nextClick = false;
                    Addcomment();
                }

                if (x > screenWidth * dupnextx / 100 && x < screenWidth * dupnextx / 100 + icon_btns[0][1]) {

                    if (y > screenHeight * dupnexty / 100 && y < screenHeight * dupnexty / 100 + icon_btn.getHeight()) {

                        nextupClick = false;
                        // Comments have only two pages here: next sets commpage to 2 and back-page
                        // sets it to 1.
                        commpage = 2;
                    }


                }
                if (x > startBackX && x < startBackX + icon_btns[0][1]) {
                    if (y > startBackY - bottombarh - 10 && y < startBackY - bottombarh - 10 + icon_btn.getHeight()) {
                        backupClick = false;
                        commpage = 1;
                    }
                }
                break;

            case 41:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    connecting = false;
                    CC.quit = true;
                    currentState = 3;
                }
                break;

            case 42:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    currentState = 5;
                }
                break;
            case 43:
                if (x > (startBackX) && x < (startBackX) + icon_btns[1][1] && y > (startBackY) && y < (startBackY) + icon_btn.getHeight()) {
                    backClick = false;
                    // gotexp is cleared on leaving so state 43 starts fresh the next time it is
                    // entered.
                    gotexp = false;
                    currentState = 5;
                }
                break;
            case 45:
                if (x > (startNextX) && x < (startNextX) + icon_btns[1][1] && y > (startNextY) && y < (startNextY) + icon_btn.getHeight()) {
                    nextClick = false;
                    currentState = 3;
                }
                break;
        }
    }

}
