package unnamed;

import org.json.JSONObject;

/**
 * One saved plan in ShortcutStore's list: its name, its storage tag, when it was made and last
 * changed, and how many exercises it holds.
 */
public class ShortcutRecord {
    public static final String itemId = "itemId";
    public static final String createdAt = "createdAt";
    public static final String storageName = "storageName";
    public static final String updatedAt = "updatedAt";
    public static final String count = "count";

    public String name;
    public String tag;
    public long created;
    public long updated;
    public int size;

    public static ShortcutRecord fromJson(JSONObject json) {
        ShortcutRecord record = new ShortcutRecord();
        record.name = json.optString(itemId);
        record.tag = json.optString(storageName);
        record.created = json.optLong(createdAt);
        record.updated = json.optLong(updatedAt);
        record.size = json.optInt(count);
        return record;
    }
}
