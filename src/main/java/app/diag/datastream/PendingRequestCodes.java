/*
 * Tracks request codes in one static list shared across the whole process, so a code registered
 * anywhere is seen as pending everywhere.
 */
package app.diag.datastream;

import java.util.ArrayList;

public class PendingRequestCodes {
    private static ArrayList<Integer> codes = new ArrayList<>();
    public static boolean isPending(int requestCode){
        return codes.contains(requestCode);
    }

    public static void register(int requestCode ){
        codes.add(requestCode);
    }

    /**
     * Removes only the first matching entry: register(5) twice, then unregister(5) once, leaves 5
     * pending.
     */
    public static void unregister(int requestCode ){
        if( isPending(requestCode)){
            int index=0;
            for(int i=0;i<codes.size();i++){
                if(requestCode == codes.get(i)){
                    index=i;
                    break;
                }
            }
            codes.remove(index);
        }
    }
}
