public class DataParsing {
    
    /**
     * Returns the text after the key and one separator, up to the next '#'. For example,
     * "a=1#name=bob#" with "name" gives "bob". A key that is absent throws.
     */
    public String  parseString(String serverString ,String str){
        
        serverString = serverString.trim();
        str = str.trim();
        int initialLocation, endLocation;
        initialLocation = serverString.indexOf(str);
        if (initialLocation == -1) throw new IllegalArgumentException("no " + str);
        initialLocation = initialLocation + str.length() + 1;
        endLocation = serverString.indexOf("#", initialLocation);
        
        return  serverString.substring(initialLocation, endLocation);
        
        
        
    }
    
}
