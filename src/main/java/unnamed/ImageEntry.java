package unnamed;

import java.io.Serializable;

public class ImageEntry implements Serializable {

	public static final String KEY_ONE = StringDecryptor.decrypt("", "");
	public static final String KEY_TWO = StringDecryptor.decrypt("", "");
	public static final String KEY_THREE = StringDecryptor.decrypt("", "");
	
	public String title = "";
	public String url = "";
	public int width;
	public int height;
	public int count;
	public ItemList info;

}
