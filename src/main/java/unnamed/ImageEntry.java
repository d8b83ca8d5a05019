/*
 * Serializable image record with a title and url that default to empty text, a size, a count and
 * an attached ItemList.
 */
package unnamed;

import java.io.Serializable;

public class ImageEntry implements Serializable {

	public static final String KEY_ONE = StringDecoder.decode("", "");
	public static final String KEY_TWO = StringDecoder.decode("", "");
	public static final String KEY_THREE = StringDecoder.decode("", "");
	
	public String title = "";
	public String url = "";
	public int width;
	public int height;
	public int count;
	public ItemList info;

}
