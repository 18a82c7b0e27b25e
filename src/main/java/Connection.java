/*
 * Fetches a URL over HTTP on a background thread and passes the result to View.fetchparseddata.
 * The type number chooses whether the body is handed over as text or decoded as an image.
 * CreateConnection stores the url and type and starts a ConnectionThread, which copies them, reads
 * the body one char per byte and calls datareceived. Failures go to View.AppExit and set quit;
 * while quit stays true, later threads skip the request. The flags and str are shared between the
 * caller and the background thread without locking.
 */
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Connection {
    
    // GLOBAL VARIABLES
    String url;
    boolean nextscreen=false;
    /**
     * The last body read, written by the background thread.
     */
    String  str;
    
    private static Connection cc;
    int type;
    /**
     * Set when the input stream cannot be opened; it skips the read and the datareceived(null)
     * call in the IOException handler.
     */
    boolean serveroff=false;
    /**
     * True while a ConnectionThread's run is in progress.
     */
    boolean Threadstarted = false ;
    
    /**
     * Static, so each new Connection replaces the MIDlet seen by all instances.
     */
    static MIDlet midlet ;
    View myclass ;
    Timer timer=new Timer();
    
    Connection(MIDlet midlet1,View My) {
        myclass = My;
        midlet=midlet1;
    }
    
    /**
     * Resets the per-request flags but not quit, so after a failure later requests are skipped
     * until quit is cleared elsewhere.
     */
    public void CreateConnection(String url ,int type){
        
        nextscreen=false;
        serveroff=false;
        str=null;
        this.url=null;
        
        this.url=url;
        
        chooseconnection(type);
    }// end of void
    
    /**
     * type is stored before the thread is built because ConnectionThread copies it in its
     * constructor. Every case from 1 to 17 reaches getDataFromUrl; other values do nothing. Only
     * types 1 and 2 catch exceptions here.
     */
    private void chooseconnection(int type) {
        this.type=type;
            switch (type){
                case 1: try {
                    getDataFromUrl(url);
                }catch(Exception ex) {
                }break;
                case 2: try {
                    getImage();
                }catch(Exception ex) {
                }break;
                case 3: getDataFromUrl(url);break;
                case 4: getImage();break;
                case 5: getDataFromUrl(url);break;
                case 6: getImage();break;
                case 7: getDataFromUrl(url);break;
                case 8: getDataFromUrl(url);break;
                case 9: getDataFromUrl(url);break;
                case 10: getImage();break;
                case 11: getDataFromUrl(url);break;
                case 12: getImage();break;
                case 13: getDataFromUrl(url);break;
                case 14: getImage();break;
                case 15: getDataFromUrl(url);break;
                case 16: getImage();break;
                case 17: getDataFromUrl(url);break;
                
                default:break;
            }
    }//end of void
    
    /////////////////Connection Stuff here////////////////////////
    private void getDataFromUrl(String url) {
        // The url argument is not used; the thread reads connection.url. Results come back through
        // fetchparseddata, not through this method.
        ConnectionThread ct=null;
        
        try {
            ct=new ConnectionThread(this);
            ct.start();
            // Returns after 80 ms whether or not the request has finished.
            Thread.sleep(80);
        }
        catch (InterruptedException ex) {
            //the stack trace of the exception
            ex.printStackTrace();
        }
    }
    
    /**
     * Takes the same path as text; image decoding is chosen by type in datareceived.
     */
    private void getImage() {
        getDataFromUrl(url);
    }
    
    /**
     * Set on an IOException while count is below 3.
     */
    boolean retry = false;
    int count = 0;
    /**
     * Once true, every later ConnectionThread skips the request.
     */
    boolean quit = false;
    
    //Threads
    static class ConnectionThread extends Thread {
        
        private final Connection connection;
        // Taken when the request starts, so a later CreateConnection can't change them.
        private final String url;
        private final int type;
        
        ConnectionThread(Connection connectionParam) {
            connection = connectionParam;
            url = connection.url;
            type = connection.type;
        }
        
        
        public void run() {
            // Cleared at the start of each attempt.
            connection.retry=false;
            connection.Threadstarted=true;
            
            HttpConnection httpConnection=null;
            InputStream input=null;
            /////////Connection Below/////////////////////////
            if(!connection.quit) {
                try {
                    
                    int ch;	long len = 0;
                    System.out.println("connection open"+url);
                    
                    
                    StringBuffer sb = new StringBuffer();
                    
                    
                    try {
                        // A failed open leaves httpConnection null, so openInputStream below
                        // throws a NullPointerException and the failure is reported as a
                        // connection error.
                        httpConnection = (HttpConnection)Connector.open(url);
                    }
                    catch(Exception e) {
                    }
                    
                    try {
                        input = httpConnection.openInputStream();
                    }catch(Exception e) {
                        
                        
                        // serveroff keeps the code below from reading a stream that was never
                        // opened.
                        connection.serveroff=true;
                        connection.quit=true;
                        connection.myclass.AppExit("Connection Error!\nCancel and Retry");
                        
                    }
                    
                    ////////////////////////////////
                    if(!connection.serveroff){
                        
                        
                        // -1 when the server sends no length, which chooses the read-to-end loop
                        // below.
                        len = httpConnection.getLength();
                        
                        
                        // A status other than OK is read as a server error (the catch below).
                        int status = httpConnection.getResponseCode();
                        if (status != HttpConnection.HTTP_OK)
                            throw new IOException("HTTP " + status);
                        
                        if (len != -1) {
                            // Reads at most len bytes. Each byte becomes a char of the same value,
                            // 0 to 255, so image bytes are kept one per char and ISO-8859-1 gives
                            // them back.
                            for (int i = 0; i < len; i++) {
                                if ((ch = input.read()) != -1) {
                                    sb.append((char) ch);
                                }
                            }
                            
                        } else {
                            // Reads until the end of the stream when the length is unknown.
                            while ((ch = input.read()) != -1) {
                                len = input.available();
                                sb.append((char) ch);
                            }
                        }//end of else
                        
                        try {
                            String body = sb.toString();
                            connection.str =  body;
                            // datareceived runs on this background thread, so fetchparseddata is
                            // called off the UI thread.
                            datareceived(body, type);
                        }catch(Exception ex) {
                            
                            
                            // Exceptions from text types and from the View land here; image types
                            // catch their own.
                            connection.quit=true;
                            connection.myclass.AppExit("Server Error!\nCancel and Retry");
                            
                        }//end of catch
                    }//end of serveroff
                }//end of try
                
                catch (IOException ex) {
                    // Read errors and a status other than OK are reported to the view and set
                    // quit. null is then passed to datareceived, and text types ignore it.
                    connection.myclass.AppExit("Server Error!\nCancel and Retry");
                    connection.quit=true;
                    // count is only compared here; it is not changed in this method.
                    if(connection.count < 3)
                        connection.retry=true;
                    else
                        connection.retry=false;
                    
                    
                    // Image types given null throw at getBytes, and that exception is caught and
                    // printed.
                    if(!connection.serveroff)
                        datareceived(null, type);
                    
                    
                    
                }//end of catch
                finally {
                    // Closed on every path, errors included.
                    try {
                        // Either may be null when the open or stream call failed.
                        if(input!=null)
                            input.close();
                        if(httpConnection!=null)
                            httpConnection.close();
                    }
                    catch (IOException ex) {
                    }
                }
            }//end of if connection.quit
            
            else {
                try {
                    if(input!=null)
                        input.close();
                    
                    if(httpConnection!=null)
                        httpConnection.close();
                }
                catch (IOException ex) {
                    //the stack trace of the exception
                    ex.printStackTrace();
                }
            }
            
            // Cleared on both the request path and the quit path.
            connection.Threadstarted=false;
        }//ENDof Run
        
        
        //////////////////////////////////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////////////
        //DATARECEIVED
        
        private void datareceived(String str ,int type){
            
            // The body of this branch is empty, so nextscreen has no effect here.
            if(connection.nextscreen) {
                
            }
            // Text types 1, 3, 5, 7, 9, 11, 13, 14, 16 and 17 pass a non-empty body as text and
            // drop a null or empty one. Image types 2, 4, 6, 8, 10, 12 and 15 decode the body into
            // an Image.
            switch (type){
                case 1:
                    if(str!=null && str.length()>0){
                        
                        
                        connection.myclass.fetchparseddata(null ,str ,1);
                        
                    }
                    break;
                    
                case 2:
                    try{
                        Image im=null;
                        // createImage is static, so calling it through the null im works.
                        // ISO-8859-1 turns each char back into the byte read, for example char 255
                        // into byte 0xFF, so str.length() equals the byte count.
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, null, 2);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                case 3:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,3);
                        
                    }
                    break;
                    
                case 4:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, null, 4);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                    
                    
                case 5:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,5);
                        
                    }	break;
                    
                case 6:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, null, 6);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                    
                    
                case 7:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,7);
                        
                    }	break;
                    
                case 8:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, null, 8);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                    
                    
                case 9:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,9);
                        
                    }	break;
                    
                case 10:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        // Types 10 and 12 pass "" instead of null with the image.
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, "", 10);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                    
                    
                case 11:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,11);
                        
                    }	break;
                    
                case 12:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, "", 12);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                case 13:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,13);
                        
                    }	break;
                    
                case 14:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,14);
                        
                    }	break;
                    
                case 15:
                    try{
                        Image im=null;
                        im=im.createImage(str.getBytes("ISO-8859-1") , 0 , str.length());
                        if(im!=null)
                            connection.myclass.fetchparseddata(im, null, 15);
                        
                        
                    }catch(Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                    
                case 16:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,16);
                        
                    }	break;
                    
                case 17:
                    if(str!=null && str.length()>0) {
                        connection.myclass.fetchparseddata(null ,str ,17);
                        
                    }	break;
                    
                default:break;
            }// end of switch
            
            
            
        }// end of datareceived
        /////////////////////////////////////////////////////////////////////////////////////////////////////
        
    }
}// end of connections
