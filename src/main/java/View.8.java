import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * Layout is computed against the fixed 240x400 size held in screenWidth and screenHeight, not the
 * canvas's reported size.
 */
class View extends Canvas  implements Runnable, CommandListener
{
    int addcmnt = 0;
    int currentENLARGE;
    boolean likeClick=false,profileClick=false;
    String feedsstring="Feeds",follow="Follow",unfollow="Unfollow",errortext="Error";
    int stringwidth, listlth,pages,fl,INDEX,commentlistlth;
    Form form1;
    TextField commentbox;
    Command ok, back;
    Image fullsizeimage = null;
    Image otherprofileimage=null;
    String myusername,followvalue;
    int screenWidth = 240;
    int screenHeight = 400;
    int  proimgY = 55;
    int noc = 12;
    int bottombarh = 36;
    /**
     * Each pair is {x offset, width} of one button in the icon_btn strip, as used by drawRegion;
     * entries run left to right with a 4 px gap, e.g. 0+39+4 = 43.
     */
    int[][] icon_btns = {{0, 39}, {43, 89}, {136, 22}, {161, 15}, {182, 25}, {211, 18}, {235, 16}, {255, 18}, {278, 18}, {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 15}, {436, 20}, {460, 19}};
    /**
     * Offsets for the highlighted strip; several match icon_btns, e.g. [7] and icon_btns[9] are
     * both {300, 13}, so a button and its focused form share the same region.
     */
    int[][] icon_btns_focus = {{136, 22}, {161, 15}, {182, 25}, {211, 18}, {235, 16}, {255, 18}, {278, 18}, {300, 13}, {318, 21}, {343, 21}, {370, 20}, {395, 19}, {417, 13}, {436, 20}, {460, 19}};
    static MIDlet mid;
    Image title;
    Image likeicon;
    Image[] recimages = null;
    String[] feedsusernames = null, flikes = null, fcommnt = null;
    String[] datetime=null;
    String[] newusernames = null, nlikes = null, ncommnt = null;
    String[] popusernames = null, plikes = null, pcommnt = null;
    String[] mlikes = null, mcommnt = null;
    String[] commenttext = null, commentname = null;
    int[] Imgx, Imgy;
    Image button, commenticon,deleteicon;
    Image likebigicon;
    Image bgwall;
    Image icon_btn, iconbtn_focus;
    Image list_bg;
    int startNextX, startNextY;
    boolean nextClick = false, myproClick1 = false, myproClick2 = false;
    MyAFont AF;

    /**
     * With pages == 1 every one of listlth images is drawn and Istart/Iend are ignored; otherwise
     * only indices Istart up to Iend-1 are drawn.
     */
    private void appendmyimages(Graphics g,int Istart, int Iend)
    {
        // Loaded on first use; if loading fails the field stays null and loading is tried again on
        // the next call.
        if (likeicon == null)
        {
            try
            {
                likeicon = Image.createImage("/likeicon.png");
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        // Grid separators: x = 120 is half of the 240 px width, and rows end at y = 180 and y =
        // 310.
        g.drawLine(120, 38, 120, 310);
        g.drawLine(0, 180, screenWidth, 180);
        g.drawLine(0, 310, screenWidth, 310);
        if(pages==1)
        {
            for(int i=0; i<listlth; i++)
            {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                // The like icon and its count sit 80 px below each image's top, the height of a
                // thumbnail cell.
                g.drawImage(likeicon,Imgx[i]+2, Imgy[i]+80+5, 0);
                AF.drawString(g, mlikes[i],Imgx[i]+likeicon.getWidth()+7,Imgy[i]+80+7,0,0);
            }
        }
        else
        {
            for(int i=Istart; i<Iend; i++)
            {
                g.drawImage(recimages[i], Imgx[i], Imgy[i], 0);
                g.drawImage(likeicon,Imgx[i]+2, Imgy[i]+80+5, 0);
                AF.drawString(g, mlikes[i],Imgx[i]+likeicon.getWidth()+7,Imgy[i]+80+7,0,0);
            }
        }
    }

    // Returns the index of the image under the point (x, y), or -1 if none is hit.
    private int enlargeicon(int x,int y,int pagenumber,int Istart, int Iend)
    {
        boolean found = false;
        int i = 0;
        i=Istart;
        try
        {
            // The loop ends only on a hit; indexing past the arrays throws, and the empty catch
            // turns that into -1.
            while (!found)
            {
                if (x > (Imgx[i]-5) && x < (Imgx[i] + 80 + 22) && y > Imgy[i] && y < (Imgy[i] + 80 + 22))
                {
                    found = true;
                }
                else if(i<Iend || i<listlth)
                {
                    i++;
                }
            }
        }
        catch(Exception ex)
        {

        }
        if (found)
        {
            return i;
        }
        else
        {
            return -1;
        }
    }

    /**
     * INDEX is -1 when no image was hit, so the outline is drawn only for a real selection.
     */
    private void fillbox(boolean imageClick,Graphics g)
    {
        if (imageClick)
        {
            g.setColor(33, 33, 33);
            if(INDEX>=0){
            g.drawRect(Imgx[INDEX]-6, Imgy[INDEX], 90, 80);
            }
        }
    }

    private void drawLikebutton(Graphics g)
    {
        // 0x14 is Graphics.TOP | Graphics.LEFT, the anchor used for every button region here.
        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, (screenWidth * 44) / 100, startNextY, 0x14);
        if(likebigicon==null)
        {
            try
            {
                likebigicon=Image.createImage("/likeicon1.png");
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
            }
        }
        if (likeClick == true)
        {
            g.drawRegion(iconbtn_focus, icon_btns_focus[14][0], 0, icon_btns_focus[14][1], icon_btn.getHeight(), 0, (screenWidth * 47) / 100, screenHeight - icon_btn.getHeight(), 0x14);
        }
        else
        {
            g.drawRegion(icon_btn, icon_btns[16][0], 0, icon_btns[16][1], icon_btn.getHeight(), 0, (screenWidth * 47) / 100, screenHeight - icon_btn.getHeight(), 0x14);
        }
    }

    private void drawcommentbutton(Graphics g)
    {
        g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(), 0, (screenWidth * 80) / 100, startNextY, 0x14);
        if (nextClick == true)
        {
            g.drawRegion(iconbtn_focus, icon_btns_focus[7][0], 0, icon_btns_focus[7][1], icon_btn.getHeight(), 0, (screenWidth * 86) / 100, startNextY, 0x14);
        }
        else
        {
            g.drawRegion(icon_btn, icon_btns[9][0], 0, icon_btns[9][1], icon_btn.getHeight(), 0, (screenWidth * 86) / 100, startNextY, 0x14);
        }
    }

    /**
     * currentENLARGE picks the source arrays: 24 uses mlikes/mcommnt, 25 feeds, 26 new and 27
     * popular; for any other value likes stays null and Integer.parseInt throws
     * NumberFormatException.
     */
    private void drawFullimage(Graphics g)
    {
        String likes = null,comments=null;

        // Centred across the width: a 200 px wide image starts at (240-200)/2 = 20.
        g.drawImage(fullsizeimage, (screenWidth-fullsizeimage.getWidth())/2,5,0);
        // Both icons are reloaded if either one is missing.
        if(likeicon==null||commenticon==null)
        {
            try
            {
                likeicon = Image.createImage("/likeicon.png");
                commenticon=Image.createImage("/commenticon.png");
            }
            catch (IOException ex)
            {
                ex.printStackTrace();
            }
        }
        g.setColor(227, 227, 227);
        g.drawLine(0, fullsizeimage.getHeight()+5, screenWidth, fullsizeimage.getHeight()+5);
        g.drawLine(0, fullsizeimage.getHeight()+27,startNextX-20, fullsizeimage.getHeight()+27);
        g.drawLine(startNextX-20, fullsizeimage.getHeight()+5,startNextX-20, screenHeight);
        g.drawImage(likeicon,(screenWidth-fullsizeimage.getWidth())/2,fullsizeimage.getHeight()+10,0);
        g.drawImage(commenticon,(screenWidth-commenticon.getWidth())/2-40,fullsizeimage.getHeight()+10,0);
      
        switch(currentENLARGE)
        {
            case 24:
                likes=mlikes[INDEX];
                comments=mcommnt[INDEX];
                break;
            case 25:
                likes=flikes[INDEX];
                comments=fcommnt[INDEX];
                break;
            case 26:
                likes=nlikes[INDEX];
                comments=ncommnt[INDEX];
                break;
            case 27:
                likes=plikes[INDEX];
                comments=pcommnt[INDEX];
                break;
        }
        // The counts must be numeric strings; addlike and addcmnt are added on screen only, so "5"
        // with addlike 1 shows 6.
        int l=0,c=0;
        l=Integer.parseInt(likes);
        likes=Integer.toString(l+addlike);
        c=Integer.parseInt(comments);
        comments=Integer.toString(c+addcmnt);
        AF.drawString(g, likes,likeicon.getWidth() +(screenWidth-fullsizeimage.getWidth())/2+2,fullsizeimage.getHeight()+15,0,0);
        AF.drawString(g, comments,commenticon.getWidth()+5 +(screenWidth-commenticon.getWidth())/2-40,fullsizeimage.getHeight()+15,0,0);
        AF.drawString(g, datetime[INDEX]+" ago",2+(screenWidth-fullsizeimage.getWidth())/2,fullsizeimage.getHeight()+35,0,0);
    }

    /**
     * For 24 the name shown is myusername; the other cases index the list arrays with INDEX.
     */
    private void drawprofileopenbutton(Graphics g)
    {
        String username=null;

        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, startNextX, (screenHeight - (2 * icon_btn.getHeight())), 0x14);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        g.setColor(255, 255, 255);
        switch(currentENLARGE)
        {
            case 24:
                username=myusername;
                break;
            case 25:
                username=feedsusernames[INDEX];
                break;
            case 26:
                username=newusernames[INDEX];
                break;
            case 27:
                username=popusernames[INDEX];
                break;
        }
        if (!profileClick)
        {
            AF.drawString(g, username,(screenWidth*70)/100,startNextY+10-icon_btn.getHeight()+(icon_btn.getHeight()-(2*AF.SMALL_FONT_STRIP.getHeight()))/2,0,0);
        }
        else
        {
            AF.drawString(g, username,(screenWidth*70)/100,startNextY+10-icon_btn.getHeight()+(icon_btn.getHeight()-(2*AF.SMALL_FONT_STRIP.getHeight()))/2,0,1);
        }
    }

int addlike=0;

    /**
     * Only the exact text "0" is replaced by the already-liked message; any other text sets
     * addlike to 1, so the full-image view shows one extra like from then on.
     */
    private void drawpopup(Graphics g,String popup)
    {
        Font f = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
        int y=popup.compareTo("0");
       if(y==0)
       {
           popup="You have already Liked this";
       }
       else{
        addlike=1;
       }
        g.setColor(52, 98, 130); //0x34,0x62, 0x82
        // The fill covers any area the two wallpaper copies leave uncovered.
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        // The second copy is mirrored and placed at x = bgwall width, so the two copies sit side
        // by side and meet at a matching edge.
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.drawString(popup, screenWidth>>1, screenHeight>>1, Graphics.HCENTER|Graphics.BASELINE);
    }

    /**
     * Handles only 25 to 27; with 24 username, likes and comments stay null.
     */
    private void drawotherprofbackground(Graphics g)
    {
        int proimgX = 17;
        String username=null,likes=null,comments=null;

        g.setColor(0xbb,0xd1,0xdc);
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.fillRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.setColor(0, 0, 0);
        g.drawRect(proimgX, proimgY, otherprofileimage.getWidth() + 10, otherprofileimage.getHeight() + 10);
        g.drawImage(otherprofileimage, proimgX + 5, proimgY + 5, 0);
        
        switch(currentENLARGE)
        {
            case 25:
                username=feedsusernames[INDEX];
                likes=flikes[INDEX];
                comments=fcommnt[INDEX];
                break;
            case 26:
                username=newusernames[INDEX];
                likes=nlikes[INDEX];
                comments=ncommnt[INDEX];
                break;
            case 27:
                username=popusernames[INDEX];
                likes=plikes[INDEX];
                comments=pcommnt[INDEX];
                break;
        }
        stringwidth=MyAFont.stringWidth(username, 0);
        // The name is centred under the framed picture, e.g. a 60 px picture and a 40 px name give
        // x = (17+60+10+15-40)/2 = 31.
        AF.drawString(g, username, (proimgX+otherprofileimage.getWidth()+10+15-stringwidth)/2, proimgY + otherprofileimage.getHeight() + 10 + 5, 0, 0);
        g.setColor(255,255,255);
        // Rows sit at 55% and 70% of the height, 220 and 280 on a 400 px screen, with text 1%
        // lower.
        g.drawImage(list_bg, 20, screenHeight*55/100, 0);
        g.drawImage(list_bg, 20, screenHeight*70/100, 0);
        g.setColor(0, 0, 0);
        AF.drawString(g,"Likes :", 40,screenHeight*56/100, 0, 0);
        AF.drawString(g,likes,(screenWidth*70)/100, screenHeight*56/100, 0, 0);
        AF.drawString(g,"Comments :",40,screenHeight*71/100,0,0);
        AF.drawString(g,comments, (screenWidth*70)/100, screenHeight*71/100, 0, 0);
    }

    /**
     * followvalue must parse as an integer; 0 shows Follow, 1 shows Unfollow, and any other value
     * draws no second label.
     */
    private void drawotherprofsidebutton(Graphics g)
    {
        fl = Integer.parseInt(followvalue);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        // Both buttons start at 55% of the width, 132 px, and at 15% and 30% of the height, 60 px
        // and 120 px.
        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth * 55) / 100, (screenHeight * 15) / 100, 0);
        g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(), 0, (screenWidth * 55) / 100, (screenHeight * 30) / 100, 0);
        if (!myproClick1)
        {
            AF.drawString(g, feedsstring, (screenWidth * 62) / 100, (screenHeight * 18) / 100, 0, 0);
        }
        else
        {
            AF.drawString(g, feedsstring, (screenWidth * 62) / 100, (screenHeight * 18) / 100, 0,1);
        }
        if (!myproClick2)
        {
            if (fl == 0)
            {
                AF.drawString(g, follow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,0);
            }
            else if (fl == 1)
            {
                AF.drawString(g, unfollow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,0);
            }
        }
        else
        {
            if (fl == 0)
            {
                AF.drawString(g, follow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,1);
            }
            else if (fl == 1)
            {
                AF.drawString(g, unfollow, (screenWidth * 62) / 100, (screenHeight * 33) / 100,0,1);
            }
        }
    }

    private void drawothertitle(Graphics g)
    {
        String username=null;

        g.setColor(255, 255, 255);
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        switch(currentENLARGE)
        {
            case 25:
                username=feedsusernames[INDEX];
                break;
            case 26:
                username=newusernames[INDEX];
                break;
            case 27:
                username=popusernames[INDEX];
                break;
        }
        // Centred using the width MyAFont reports for style 1, although drawing goes through
        // Graphics with the system bold font.
        g.drawString(username,(screenWidth-MyAFont.stringWidth(username, 1))/2,5,0);
    }
    private void drawdeletepicbutton (Graphics g)
    {
        if(deleteicon==null)
        {
            try
            {
                deleteicon=Image.createImage("/deleteicon.png");
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
            }

        }
        Font f = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(f);
        if (!profileClick)
        {

        }
        g.setColor(255, 255, 255);
        // The icon is centred inside the area of the button image, offset 10 px left and one
        // bottom bar up from startNextX and startNextY.
        g.drawImage(deleteicon, startNextX - 10 + (button.getWidth() - deleteicon.getWidth()) / 2, startNextY - bottombarh + (button.getHeight() - deleteicon.getHeight()) / 2,0);

    }

    int commpage=1,imagepresent;
    /**
     * Up to noc comments fit on one page; a longer list splits into page 1 with entries 0 to noc-1
     * and page 2 with every entry from noc on.
     */
    private void drawshowcommentsscreen(Graphics g)
    {
        g.setColor(0xff,0xff,0xff);
        g.fillRect(0, 0, screenWidth, screenHeight);
        // Rows start 10 px below the title; each row moves down 20 px and its separator is drawn
        // 10 px above the next row's start.
        int cx=5,cy=title.getHeight()+10;
        if(commentlistlth>0)
        {
            if(commentlistlth<=noc)
            {
                for(int i=0;i<commentlistlth;i++)
                {
                    AF.wrapText(g,commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                    g.setColor(0,0,0);
                    cy+=20;
                    g.drawLine(0,cy-10,screenWidth,cy-10);
                }
            }
            else
            {
                 if(commpage==1){
                           drawUPNextbutton(g);
                for(int i=0;i<noc;i++)
                {
                    AF.wrapText(g,commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                    g.setColor(0,0,0);
                    cy+=20;
                    g.drawLine(0,cy-10,screenWidth,cy-10);
                }
            }
                if(commpage==2)
                {
                    drawUPBackbutton(g);
                    for(int i=noc;i<commentlistlth;i++)
                    {
                        AF.wrapText(g, commentname[i]+"-"+commenttext[i], cx, cy,screenWidth-10, 10, 0);
                        g.setColor(0,0,0);
                        cy+=20;
                        g.drawLine(0,cy-10,screenWidth,cy-10);
                    }
                }}

        }
    }

    /**
     * The form and its commands are built only on the first call and reused afterwards, with this
     * view as their listener.
     */
    private void Addcomment()
    {
        if (form1 == null)
        {
            form1 = new Form("Please enter at your Text");
            // At most 200 characters; constraint 0 is TextField.ANY.
            commentbox = new TextField("", "", 200, 0);
            ok = new Command("SUBMIT", Command.OK, 2);
            back = new Command("Back", Command.EXIT, 2);
            form1.append(commentbox);
            form1.addCommand(ok);
            form1.addCommand(back);
            form1.setCommandListener(this);
        }
        Display.getDisplay(mid).setCurrent(form1);
    }

    private void drawerror(Graphics g)
    {
        Font f = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setColor(52, 98, 130); //0x34,0x62, 0x82
        g.fillRect(0, 0, screenWidth, screenHeight);
        g.drawImage(bgwall, 0, 0, 0);
        g.drawRegion(bgwall, 0, 0, bgwall.getWidth(), bgwall.getHeight(), Sprite.TRANS_MIRROR, bgwall.getWidth(), 0, 0);
        g.setColor(255,255,255);
        g.drawString(errortext, screenWidth>>1, screenHeight>>1, Graphics.HCENTER|Graphics.BASELINE);
    }

    Image face = null;

    /**
     * Keeps the given reference as is; no copy is made here.
     */
    void setFace(Image image)
    {
        face = image;
        System.out.println("captured"+face);
    }

    int getScreenWidth()
    {
        return screenWidth;
    }
    boolean movingbottom = false;
           static Hashtable configHashTable;
}
