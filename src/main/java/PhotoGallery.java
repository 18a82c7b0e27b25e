/*
 * Lets the user browse the device file system as a list, from the roots down into directories, and
 * load a chosen file as an image. commandAction stores the selected entry and calls showFiles,
 * which either lists the directory and extends path, or decodes the file, rescales it to the
 * screen width and hands it to Photoeffects. The path and selectedItem fields carry the navigation
 * state between calls. Back trims path to its parent, while Home, or Open after a load failure,
 * resets both fields to null and returns to the View.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemListener;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

public class PhotoGallery extends List implements CommandListener,FileSystemListener ,Runnable{
	private static PhotoGallery instance;
	Image image = null;
	static MIDlet m;
	
	/**
	 * Prefix of every browsed path; a path equal to it means the list is showing the roots.
	 */
	String DATHHEAD = "file:///";
	private Command CMD_BACK = new Command("Back", Command.SCREEN, 1);

	private Command CMD_SUBMIT = new Command("Open", Command.EXIT, 2),

	CMD_EXIT = new Command("Home", Command.SCREEN, 3);
        boolean pleasewait=false;
	public String path = null;

	public String selectedItem = null;

	FileConnection srcconn = null;
	FileConnection fconn = null;

	View My;

	PhotoGallery(MIDlet myapp, View My) {
		super("File List", List.IMPLICIT);
		
		this.My=My;
		m = myapp;
		this.setCommandListener(this);
		addCommand(CMD_BACK);
		this.setCommandListener(this);
		addCommand(CMD_SUBMIT);
		this.setCommandListener(this);
		addCommand(CMD_EXIT);
		this.setCommandListener(this);
	}
        /**
         * True while showFiles runs; run() spins until it returns to false.
         */
        boolean opening=false;
	protected void showFiles() {
            opening=true;
            Enumeration files;
		// A null path lists the roots and sets path to DATHHEAD, so the next Open appends a root
		// name to it.
		if (path == null) {
			Enumeration roots = FileSystemRegistry.listRoots();
			path = DATHHEAD;
			setTitle(path);
			while (roots.hasMoreElements()) {
				String root=((String) roots.nextElement());
				append(root, null);
			}
                        
			Display.getDisplay(m).setCurrent(this);
		} else {
			if (selectedItem != null) {
				setTitle(path + selectedItem);

			} else {
				setTitle(this.path);

			}
			try {
				if (selectedItem != null) {
					srcconn = (FileConnection) Connector.open(path+selectedItem,Connector.READ);

				} else {

					srcconn = (FileConnection) Connector.open(path,Connector.READ);

				}
				
				// For a directory, the selected name is folded into path and then cleared, so path
				// names the directory being listed.
				if (srcconn.isDirectory()) {
				
					if (selectedItem != null) {
						path = path + this.selectedItem;
						selectedItem = null;
					}
					
					try {
						files = srcconn.list();
						while (files.hasMoreElements()) {
							String file = ((String) files.nextElement());
							append(file, null);
						}
					} catch (Exception e) {
						System.out.print(e.toString());
					}
					
					Display.getDisplay(m).setCurrent(PhotoGallery.this);
					
					try {
						if (srcconn != null) {
							srcconn.close();
							srcconn = null;
						}
					} catch (IOException ignore) {
						ignore.printStackTrace();
					}
				} else {
					try{
					fconn =(FileConnection)Connector.open(path+selectedItem);

                                        
                                        // The image bytes come from srcconn; fconn is opened on
                                        // the same path and closed again afterwards.
                                        InputStream ins = srcconn.openInputStream();
					image=Image.createImage(ins);
					ins.close();
						fconn.close();

						My.currentState = View.STATE_SNAP_LOADING;
						Display.getDisplay(View.mid).setCurrent(My);
						My.setFace(image);
						int ferxic = My.face.getWidth();   
						int feroic = My.face.getHeight();
                                                int wxi = My.getScreenWidth();
						// Keeps the aspect ratio at screen width: a 640x480 image on a 240-wide
						// screen gives 480*240/640 = 180.
						int wxo = (feroic * wxi) / ferxic;
						My.face = rescaleImage(My.face, wxi, wxo);
						
						My.galleryback = true;
						
						Photoeffects pht = Photoeffects.getInstance();
						pht.receiveImage(My.face,My.photochange, My);
						Display.getDisplay(View.mid).setCurrent(pht);
                                              
					}catch(Exception e){
						// Any failure while opening or scaling sets this flag, and the next Open
						// then returns to the View instead of browsing.
						My.gotexp=true;
					}finally{
						// Closed whether or not the file was an image.
						try{
							srcconn.close();
							if(fconn!=null) fconn.close();
						}catch(IOException ex){}
					}
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
                opening=false;
	}

	private Image rescaleImage(Image srcImage, int newWidth, int newHeight) {

		int srcWidth = srcImage.getWidth();

		int srcHeight = srcImage.getHeight();

		Image scImage = Image.createImage(newWidth, newHeight);
		Graphics g = scImage.getGraphics();

		// Nearest-neighbour scaling: each target pixel is clipped to 1x1, and the source is drawn
		// offset so that source pixel x*srcWidth/newWidth lands on it. Scaling 640 to 240 wide,
		// x=3 takes source column 8.
		for (int scanIndexY = 0; scanIndexY < newHeight; scanIndexY++) {
			for (int scanIndexX = 0; scanIndexX < newWidth; scanIndexX++) {

				g.setClip(scanIndexX, scanIndexY, 1, 1);

				int xScaleFac = scanIndexX * srcWidth / newWidth;
				int yScaleFac = scanIndexY * srcHeight / newHeight;

				g.drawImage(srcImage, scanIndexX - xScaleFac, scanIndexY

				- yScaleFac, Graphics.LEFT | Graphics.TOP);

			}

		}

		// Returns an immutable copy of the mutable drawing buffer.
		return Image.createImage(scImage);

	}

	protected String getDirectoryName() {
		int select = getSelectedIndex();
		return getString(select);
	}

	public void commandAction(Command c, Displayable s) {
		if (c == CMD_SUBMIT) {
                    // After a failed load, Open leaves browsing and resets the state instead.
                    if(My.gotexp==false){
			try {
			selectedItem=getDirectoryName();
			deleteAll();
			showFiles();
                        
                        
				} catch (Exception e) {

					

				}
                    }
			else{
                            this.path=null;
				this.selectedItem=null;
				deleteAll();
				My.currentState = View.STATE_STOP;
				Display.getDisplay(m).setCurrent(My);
                        }
		}
		if(c==CMD_EXIT){this.path=null;
				this.selectedItem=null;
				deleteAll();
				My.currentState = View.STATE_MYPROFILE;
				Display.getDisplay(m).setCurrent(My);
			 
		}
		if (c == CMD_BACK) {

			
			String checkRoot = path;
			System.out.println(checkRoot.equals(DATHHEAD));
			if (checkRoot.equals(DATHHEAD)) { 
				 
				deleteAll();
				Display.getDisplay(m).setCurrent(My);
				My.currentState = View.STATE_MYPROFILE;
				My.galleryback = true;
			}
			if (!checkRoot.equals(DATHHEAD)) {
				// strip the last directory, keeping the trailing slash of its parent
				int startindex = path.lastIndexOf('/', path.length() - 2);
				path = path.substring(0, startindex + 1);
				if (path.equals(DATHHEAD))
					path = null;
				deleteAll();
				showFiles();
			}
		    
		}
	}

	public void rootChanged(int type, String rootName) {
	}

	public void run() {
		while(opening==true){
			 
		}
	}

}
