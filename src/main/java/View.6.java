import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class View extends Canvas implements Runnable, CommandListener
{
	
	/**
	 * Static, so the current screen state is shared by every View instance.
	 */
	static int currentState 		= 1; 
	boolean connecting 				= false;
	
	String myphoto					= "My Photos";
	String Exit						= "Exit";
	String Edit						= "Edit Profile";
	int listlth,pages;
	int commentlistlth;
	String userId 					= null;
	Image fullsizeimage				= null;
	Image otherprofileimage			= null;
	
	static String myid;				//store cur user id
	String myusername;
	String totalfollow,totalfollowing,likes,icon_url,mytotalcomments,listlength,fullphoto,popup;
	String othericon,followvalue,phtname;
	
	int screenWidth 		= 240;
	int screenHeight 		= 400;
	int myproY1=65,myproY2=115,myproY3=165;
	int gapX=18,gapXX=28;
	int Istart=0,Iend=4,limit=4;
	int bottombarh=36;

	// x offset and width of each icon in the sprite sheet
 	int[][] icon_btns 	= {
		{0,39},{43,89},{136,22},{161,15},{182,25},
		{211,18},{235,16},{255,18},{278,18},{300,13},{318,21},{343,21},{370,20},{395,19},{417,15},{436,20},{460,19}
	};
                    
	// x offset and width of each icon in the focused sprite sheet
	int[][] icon_btns_focus 	= {
		{136,22},{161,15},{182,25},
		{211,18},{235,16},{255,18},{278,18},{300,13},{318,21},{343,21},{370,20},{395,19},{417,13},{436,20},{460,19}
	};

 	RecordStore setindex=null;
	Image[] recimages  ;
	String[] feedsusernames  = null,fuserid=null,flikes=null,fphtid=null,fcommnt=null,
	datetime=null,imageurl=null,newusernames=null,nuserid=null,nlikes=null,nphtid=null,ncommnt=null,
	popusernames=null,puserid=null,plikes=null,pphtid=null,pcommnt=null,mlikes=null,mphtid=null,mcommnt=null,
	commenttext=null,commentname=null;

	Image profileimage,icon_btn,iconbtn_focus,list_bg;
	boolean myproClick1=false,myproClick2=false,myproClick3=false,shareClick=false,feedClick=false,
	NewClick=false,popClick=false,myproClick=false;
	DataParsing P;
	MyAFont AF;

	int bottomh = 365;

	int imageindex = 0;

	/**
	 * Dispatches one server result by fetch code: text responses arrive in str, downloaded images
	 * in img. Most steps swallow exceptions, so a failed parse leaves the fields set so far in
	 * place.
	 */
	public void fetchparseddata(Image img, String str, int fetch)
	{
		switch(fetch)
		{
			case 1 :	// Profile details
				// Cleared first so a response that fails to parse leaves null here instead of the
				// previous user's values.
				myusername		= null;
				myid			= null;
				totalfollowing	= null;
				mytotalcomments	= null;
				likes				= null;
				icon_url			= null;
					
			try
			{				
				myusername		= P.parseString(str,"us_nm");
				myid				= P.parseString(str,"us_id");

				totalfollow		= P.parseString(str,"total_follower");
				totalfollowing	= P.parseString(str,"total_following");
				mytotalcomments	= P.parseString(str,"tot_com");
				likes	 		= P.parseString(str,"total_like");
				icon_url			= P.parseString(str,"user_pic");
			}catch(Exception e){}

				// The profile image is only requested when the response named one.
				if(icon_url.length()>0)
					switchUrl(2, icon_url);
				break;
			case 2 :	// Profile image
				try
				{
					profileimage	= null;
					profileimage	= img;
					connecting		= false;
					currentState	= 5;
				}
				catch(Exception e){}

			break;
			case 3 : // Feed list
				try
				{
					listlength		= P.parseString(str,"showlist");
					// If "showlist" is missing or not a number, the exception is swallowed and
					// listlth keeps its value from the previous list.
					listlth			= Integer.parseInt(listlength);
				}catch(Exception e){}
				if(listlth>0)
				{
					fuserid		= null;
					flikes		= null;
					fphtid		= null;
					fcommnt		= null;
					datetime		= null;
					feedsusernames	= null;
					imageurl		= null;
					// recimages, imageurl and datetime are shared with the new, popular and
					// gallery lists, so loading this list replaces whatever those lists had
					// stored.
					recimages		= null;

					fuserid 		= new String[listlth];
					flikes			= new String[listlth];
					fphtid			= new String[listlth];
					fcommnt			= new String[listlth];
					datetime		= new String[listlth];
					feedsusernames 	= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							// Row keys carry the row index as a suffix; for example, row 2 reads
							// "us_nm2" and "ph_id2".
							imageurl[i]			= P.parseString(str,"small_icon"+i);
							feedsusernames[i]	= P.parseString(str,"us_nm"+i);
							fphtid[i]			= P.parseString(str,"ph_id"+i);
							fuserid[i]			= P.parseString(str,"us_id"+i);
							flikes[i]			= P.parseString(str,"likes"+i);
							fcommnt[i]			= P.parseString(str,"com_us"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					imageindex=0;
					// Paging restarts at the first window of four rows for every new list, so a
					// fresh thumbnail pass always fills recimages from index 0.
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(14, "");
				}
				else
				{
					connecting		= false;
					currentState	= 12;
				}
			break;
			case 4 :	// Feed thumbnails
				// With pages equal to 1, every row's thumbnail is kept until imageindex reaches
				// listlth. Otherwise loading stops after limit images (4 after a fresh list) and
				// checkremaining is handed the count so far. recimages must already hold listlth
				// slots from case 3.
				if(pages==1)
				{
					recimages[imageindex]	= img;
					// Each thumbnail is rescaled to 80x80 before imageindex moves on to the next
					// slot.
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= 13;
					}
					else
						switchUrl(14, "");
				}
				else
				{
					recimages[imageindex] = img;
					recimages[imageindex] = rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= 13;
					}
					else
						switchUrl(14, "");
				}
					
			break;
			case 5 :	// Show New feeds
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth				= Integer.parseInt(listlength);
				}catch(Exception e){}
				if(listlth>0)
				{
					nuserid		= null;
					nlikes		= null;
					nphtid		= null;
					ncommnt		= null;
					datetime			= null;
					newusernames	= null;
					imageurl		= null;
					recimages		= null;

					nuserid 		= new String[listlth];
					nlikes			= new String[listlth];
					nphtid			= new String[listlth];
					ncommnt		= new String[listlth];
					datetime			= new String[listlth];
					newusernames 	= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];
					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]			= P.parseString(str,"iconimage"+i);
							newusernames[i]	= P.parseString(str,"us_nm"+i);
							nphtid[i]			= P.parseString(str,"ph_id"+i);
							nuserid[i]			= P.parseString(str,"us_id"+i);
							nlikes[i]			= P.parseString(str,"like"+i);
							ncommnt[i]			= P.parseString(str,"tot_com"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(15, "");
				}
				else
				{  
					connecting		= false;
					currentState	= 12;
				}
			break;
			case 6 :	// Show New feeds image
				if(pages==1)
				{

					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= 16;
					}
					else
						switchUrl(15, "");
				}
				else
				{	
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= 16;
					}
					else
						switchUrl(15, "");
				}
					
			break;
			case 7 :	// Show popular feeds
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth				= Integer.parseInt(listlength);
				}catch(Exception e){}
				if(listlth>0)
				{
					puserid		= null;
					plikes		= null;
					pphtid		= null;
					pcommnt		= null;
					datetime		= null;
					popusernames = null;
					imageurl		= null;
					recimages		= null;

					puserid 		= new String[listlth];
					plikes			= new String[listlth];
					pphtid			= new String[listlth];
					pcommnt		= new String[listlth];
					datetime		= new String[listlth];
					popusernames = new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]			= P.parseString(str,"small_icon"+i);
							popusernames[i]	= P.parseString(str,"us_nm"+i);
							pphtid[i]			= P.parseString(str,"ph_id"+i);
							puserid[i]			= P.parseString(str,"us_id"+i);
							plikes[i]			= P.parseString(str,"like"+i);
							pcommnt[i]			= P.parseString(str,"tot_com"+i);
							datetime[i]			= P.parseString(str,"current_dd"+i);
						}
					}
					catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(18, "");
				}
				else
				{
					connecting		= false;
					currentState	= 12;
				}
			break;
			case 8 :	// Show popular feeds image
				if(pages==1)
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= 19;
					}
					else
						switchUrl(18, "");
				}
				else
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex, listlth);
						currentState	= 19;
					}
					else
						switchUrl(18, "");
				}
					
			break;
			case 9 :	// Show My Gallery
				try
				{
					listlength		= P.parseString(str,"showlist");
					listlth			= Integer.parseInt(listlength);
				}catch(Exception e){}
				if(listlth>0)
				{
					mlikes		= null;
					mphtid		= null;
					mcommnt		= null;
					datetime		= null;
					imageurl		= null;
					recimages		= null;

					mlikes 		= new String[listlth];
					mphtid			= new String[listlth];
					mcommnt		= new String[listlth];
					datetime		= new String[listlth];
					imageurl		= new String[listlth];
					recimages		= new Image[listlth];

					try
					{
						for(int i=0;i<listlth;i++)
						{
							imageurl[i]		= P.parseString(str,"imageicon"+i);
							mphtid[i]		= P.parseString(str,"ph_id"+i);
							mlikes[i]		= P.parseString(str,"total_likes"+i);
							mcommnt[i]		= P.parseString(str,"tot_com"+i);
							datetime[i]		= P.parseString(str,"current_dd"+i);
						}
					}catch(Exception e){}
					imageindex=0;
					limit = 4;Istart=0;Iend=4;
					createGridview(listlth);
					switchUrl(22, "");
				}
				else
				{
					connecting		= false;
					currentState	= 12;
				}

			break;
			case 10:	// Show my Gallery images
				if(pages==1)
				{
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;				
					if(imageindex == listlth)
					{
						connecting		= false;
						currentState	= 21;
					}
					else
						switchUrl(22, "");
				}
				else
				{	
					recimages[imageindex]	= img;
					recimages[imageindex]	= rescaleImage(recimages[imageindex], 80, 80);
					imageindex++;
					if(imageindex == limit)
					{
						connecting		= false;
						checkremaining(imageindex,listlth);
						currentState	= 21;
					}
					else
						switchUrl(22, "");
				}
					
			break;
			case 11:	// Show photos large view
				try
				{
					fullphoto=null;
					phtname=null;
					fullphoto			= P.parseString(str,"bigimg");
					phtname			= P.parseString(str,"ph_nm");
					switchUrl(28, fullphoto);
				}catch(Exception e){}
			break;
			case 12:	// Large photo image
				// A null image leaves currentState and connecting unchanged.
				if(img!=null)
				{
					try
					{
						fullsizeimage	= null;
						fullsizeimage	= img;
						fullsizeimage	= changesize(fullsizeimage);
						connecting		= false;
						currentState	= 29;
					}
					catch(Exception e){}
				}
			break;
			
			case 13:	// Popup message
				try
				{
					popup=null;
					popup			= P.parseString(str,"popup");
					connecting		= false;
					currentState	= 31;
				}catch(Exception e){}
			break;			
			case 14:	// Other profile icon and follow state
				try
				{				
					othericon	= P.parseString(str,"small_icon");
					followvalue	= P.parseString(str,"follow");
					if(othericon.length()>0)
						switchUrl(33, othericon);
				}catch(Exception e){}
			break;
			case 15:	// Other profile image
				otherprofileimage = null;
			try
			{
				otherprofileimage	= img;
				connecting		= false;
				currentState	= 34;
			}catch(Exception e){}
			break;
			case 16:	// Comment list
				try
				{
					listlength		= P.parseString(str,"showlist");
					commentlistlth		= Integer.parseInt(listlength);
				}catch(Exception e){}

				// currentState moves to 39 even when there are no comments; the comment arrays
				// then keep their earlier contents.
				if(commentlistlth>0)
				{
					commenttext		= new String[commentlistlth];
					commentname		= new String[commentlistlth];

					for(int i=0;i<commentlistlth;i++)
					{
						commenttext[i]	= P.parseString(str,"comm"+i);
						commentname[i]	= P.parseString(str,"c_u_n"+i);
					}
				}
				connecting		= false;
				currentState	= 39;
			break;
			case 17:	// Store user id and reload profile
				try
				{
					// The id is stored before the profile is reloaded with code 1.
					userId=P.parseString(str,"us_id");//parse userid from responce
					writeRecord(userId);
					switchUrl(1, "");
				}catch(Exception ex){

				}
			break;
		}
	}
	private void writeRecord(String Id)
	{
		try
        {
			// Opened with create set, so the first call makes the store. addRecord appends a new
			// record each time, and record ids start at 1, so getRecord(1) returns the first id
			// ever saved, not necessarily this one.
			setindex = RecordStore.openRecordStore("Myindex11", true);
			try
                {
				String data = Id;
				byte[] rec = data.getBytes();
				setindex.addRecord(rec, 0, rec.length);
				byte[] b = setindex.getRecord(1);
				new String(b, 0, b.length);
			}catch (RecordStoreException ex)
			{
				ex.printStackTrace();
            }
        }catch(RecordStoreException ex)
		{
				ex.printStackTrace();
        }
	}
	int sidew=55,photoh=50,edith=100,exith=150;
	private void drawsidebutton(Graphics g)
	{
		Font choiceFont	= Font.getFont(Font.FACE_SYSTEM , Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(choiceFont);

		// All three side buttons reuse sprite 1 at x = 240*55/100 = 132, drawn at heights photoh,
		// edith and exith.
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), photoh, 0);
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), edith, 0);
		g.drawRegion(icon_btn, icon_btns[1][0], 0, icon_btns[1][1], icon_btn.getHeight(),0, (screenWidth*sidew/100), exith, 0);

		// The last drawString argument becomes 1 while the matching button's click flag is set.
		if(!myproClick1)
			AF.drawString(g,myphoto,screenWidth*60/100 ,myproY1,0,0);
		else
			AF.drawString(g,myphoto,screenWidth*60/100 ,myproY1,0,1);

		if(!myproClick2)
			AF.drawString(g,Edit,screenWidth*60/100 ,myproY2,0,0);
		else
			AF.drawString(g,Edit,screenWidth*60/100 ,myproY2,0,1);

		// The Exit label starts further right than the other two: 240*66/100 = 158, against
		// 240*60/100 = 144.
		if(!myproClick3)
			AF.drawString(g,Exit,screenWidth*66/100 ,myproY3,0,0);
		else
			AF.drawString(g,Exit,screenWidth*66/100 ,myproY3,0,1);

		// The four stat rows start at 400/3+70 = 203 and step down 30 pixels each; each label sits
		// 8 pixels below its row's top.
		g.drawImage(list_bg, 27, screenHeight/3+70, 0);
		g.drawImage(list_bg, 27, screenHeight/3+100, 0);
		g.drawImage(list_bg, 27, screenHeight/3+130, 0);
		g.drawImage(list_bg, 27, screenHeight/3+160, 0);

		g.setColor(0,0,0);	
		AF.drawString(g,"Followers :",41,screenHeight/3+78,0,0);
		AF.drawString(g,totalfollow,screenWidth/2+35,screenHeight/3+78,0,0);

		AF.drawString(g,"Following :",41,screenHeight/3+108,0,0);
		AF.drawString(g,totalfollowing,screenWidth/2+35,screenHeight/3+108,0,0);

		AF.drawString(g,"Likes :",41,screenHeight/3+138,0,0);
		AF.drawString(g,likes,screenWidth/2+35,screenHeight/3+138,0,0);

		AF.drawString(g,"Comments :",41,screenHeight/3+168,0,0);
		AF.drawString(g,mytotalcomments,screenWidth/2+35,screenHeight/3+168,0,0);
	}
	private void drawbottombuttons(Graphics g)
	{
		// Five copies of sprite 0 (39 wide) tile the bottom bar at x = 18, 57, 96, 135 and 174.
		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*2+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*3+gapX), bottomh, 0);

		g.drawRegion(icon_btn, icon_btns[0][0], 0, icon_btns[0][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*4+gapX), bottomh, 0);

		// Icons are centred in the 36-pixel bar that starts at 400-36 = 364; a 20-pixel-high sheet
		// gives y = 364 + 8 = 372. The focused sheet is also centred using icon_btn's height, so
		// both sheets need the same height.
		if(!shareClick)
		g.drawRegion(icon_btn, icon_btns[2][0], 0, icon_btns[2][1], icon_btn.getHeight(),0,
		(gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[0][0], 0, icon_btns_focus[0][1], iconbtn_focus.getHeight(),0,
		(gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!feedClick)
		g.drawRegion(icon_btn, icon_btns[3][0], 0, icon_btns[3][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[1][0], 0, icon_btns_focus[1][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		// This icon is pulled 4 pixels left of its slot: 39*2+28-4 = 102.
		if(!NewClick)
		g.drawRegion(icon_btn, icon_btns[4][0], 0, icon_btns[4][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*2+gapXX-4), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[2][0], 0, icon_btns_focus[2][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*2+gapXX-4), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!popClick)
		g.drawRegion(icon_btn, icon_btns[5][0], 0, icon_btns[5][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*3+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[3][0], 0, icon_btns_focus[3][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*3+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);

		if(!myproClick)
		g.drawRegion(icon_btn, icon_btns[6][0], 0, icon_btns[6][1], icon_btn.getHeight(),0,
		(icon_btns[0][1]*4+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
		else
		g.drawRegion(iconbtn_focus, icon_btns_focus[4][0], 0, icon_btns_focus[4][1], iconbtn_focus.getHeight(),0,
		(icon_btns[0][1]*4+gapXX), (screenHeight-bottombarh+(bottombarh-icon_btn.getHeight())/2), 0);
	}
 }
