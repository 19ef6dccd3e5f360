/*
 * Drops consecutive repeats for type 1800 only, comparing case-insensitively with the previous
 * content, which is shared statically.
 */
package app.diagnose.remote2;

public class RepeatDataFilter {
	public static String lastData = "";
	public static boolean isRepeatedData(String type,String content){
		boolean result = false;
		if(type.equalsIgnoreCase("1800")){
			result = lastData.equalsIgnoreCase(content);
			lastData = content;
		}
		return result;
		
	}
}
