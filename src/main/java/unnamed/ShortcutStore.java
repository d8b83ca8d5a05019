/*
 * Persists shortcut items and user-created lists as JSON text in SharedPreferences, and maps
 * between numeric list types, tag strings and storage names. PrefsStore owns the preference files:
 * one holds the ordered list of named records and the id counter, another holds id and index
 * records, and each list's items live in a file named by its tag or storage name. addRecord
 * creates a record and its storage name, saveItemsForRecord and saveItemsByType write a list's
 * items, and loadItems, parseDetailList and getDetailList read them back. getItemsByIds joins
 * registry items with an id map that getIdMap loads into the shared static idMap and uses for sort
 * order. JSON errors are caught and printed, so callers get null, empty or partial results instead
 * of exceptions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortcutStore {
	/**
	 * Name of the preference file that holds the items of the built-in type 0 list; getTagForType,
	 * getDetailList and saveItemsByType map type 0 to it.
	 */
	public static final String recentTypeTag = StringDecoder.decode("", "");
	/**
	 * Preference file name used for type -1 in getTagForType and getDetailList, and for type 1 in
	 * saveItemsByType.
	 */
	public static final String favoriteTypeTag = StringDecoder.decode("", "");
	/**
	 * Shared cache filled by getIdMap; once it holds any entry it is returned without reading
	 * preferences again.
	 */
	public static Map<Integer, Integer> idMap = new HashMap();
    /**
     * Every value in these files lives under valueKey, except the id counter, which is kept under
     * counterKey.
     */
    public static class PrefsStore {
        /**
         * Prefix of the storage names addRecord generates and of the tags getTagForType builds for
         * negative types other than -1.
         */
        public static String defaultName = StringDecoder.decode("", "");
        private static String recentPrefsName = StringDecoder.decode("", "");
        private static String recordPrefsName = StringDecoder.decode("", "");
        private static String valueKey = StringDecoder.decode("", "");
        private static String counterKey = StringDecoder.decode("", "");

        /**
         * Reads the named-record list from the same file that holds the id counter.
         */
        public static String getRecentJson(Context context) {
            return getPrefs(context, recentPrefsName).getString(valueKey, "");
        }

        public static String getRecordJson(Context context) {
            return getPrefs(context, recordPrefsName).getString(valueKey, "");
        }

        /**
         * The counter defaults to -1, so the first call returns 0 and later calls return 1, 2 and
         * so on; apply() writes in the background, but the in-memory value is already updated for
         * the next read in this process.
         */
        public static int nextIdCounter(Context context) {
            int i = getPrefs(context, recentPrefsName).getInt(counterKey, -1) + 1;
            getPrefs(context, recentPrefsName).edit().putInt(counterKey, i).apply();
            return i;
        }

        /**
         * Opens a preference file by name in mode 0, private to the app; both the method and the
         * inner block lock the PrefsStore class.
         */
        private static synchronized SharedPreferences getPrefs(Context context, String str) {
            SharedPreferences sharedPreferences;
            synchronized (PrefsStore.class) {
                sharedPreferences = context.getSharedPreferences(str, 0);
            }
            return sharedPreferences;
        }


        /**
         * Returns the text under valueKey in the file named str, or an empty string when there is
         * none; tags and storage names serve as these file names.
         */
        public static String getStringFrom(Context context, String str) {
            return getPrefs(context, str).getString(valueKey, "");
        }

        /**
         * The path is built from the package name and str; any failure, including a missing file,
         * is ignored.
         */
        public static void deleteCachedFile(Context context, String str) {
            try {
                File file = new File(StringDecoder.decode("", "") + context.getPackageName().toString() + StringDecoder.decode("", ""), str + StringDecoder.decode("", ""));
                if (file.exists()) {
                    file.delete();
                }
            } catch (Throwable th) {
            }
        }

        public static void putStringTo(Context context, String str, String str2) {
            getPrefs(context, str).edit().putString(valueKey, str2).apply();
        }

        /**
         * Overwrites the file that getRecentJson reads, which holds the ordered list of named
         * records.
         */
        public static void saveRecordJson(Context context, String str) {
            getPrefs(context, recentPrefsName).edit().putString(valueKey, str).apply();
        }

        /**
         * Overwrites the file that getRecordJson reads, which holds the id and index records.
         */
        public static void saveRecentJson(Context context, String str) {
            getPrefs(context, recordPrefsName).edit().putString(valueKey, str).apply();
        }
    }

    private static void logDebug(String message) {
    }

    /**
     * Returns null when the file named str holds no text, and an empty list when that text is not
     * a JSON array.
     */
    public static List<ImageEntry> loadItems(Context context, String str) {
        String stringFrom = PrefsStore.getStringFrom(context, str);
        if (TextUtils.isEmpty(stringFrom)) {
            return null;
        }
        Map loadItemMap = ShortcutRegistry.loadItemMap(context);
        List<ImageEntry> arrayList = new ArrayList<>();
        try {
            JSONArray jSONArray = new JSONArray(stringFrom);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    ImageEntry imageEntry = new ImageEntry();
                    // Non-object elements and objects without the key read into count are skipped;
                    // width and url are optional.
                    if (optJSONObject.has(StringDecoder.decode("", ""))) {
                        imageEntry.count = optJSONObject.optInt(StringDecoder.decode("", ""));
                        if (optJSONObject.has(StringDecoder.decode("", ""))) {
                            imageEntry.width = optJSONObject.optInt(StringDecoder.decode("", ""));
                        }
                        if (optJSONObject.has(StringDecoder.decode("", ""))) {
                            imageEntry.url = optJSONObject.optString(StringDecoder.decode("", ""));
                        }
                        // The title is taken from the registry entry whose id equals count, when
                        // one exists.
                        if (!(loadItemMap == null || !loadItemMap.containsKey(Integer.valueOf(imageEntry.count)) || ((ShortcutItem) loadItemMap.get(Integer.valueOf(imageEntry.count))) == null)) {
                            imageEntry.title = ((ShortcutItem) loadItemMap.get(Integer.valueOf(imageEntry.count))).title;
                        }
                        imageEntry.info = ShortcutRegistry.getInfo(context, imageEntry.count);
                        arrayList.add(imageEntry);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Copies a registry item into a display entry; height is set only when the id map has the
     * item's id, and getItemsByIds sorts on it.
     */
    private static ImageEntry toItem(Activity activity, ShortcutItem shopcutItem) {
        ImageEntry imageEntry = new ImageEntry();
        imageEntry.info = ShortcutRegistry.getInfo(activity, imageEntry.count = shopcutItem.id);
        imageEntry.title = shopcutItem.title;
        imageEntry.url = shopcutItem.url;
        if (getIdMap(activity).get(Integer.valueOf(imageEntry.count)) != null) {
            imageEntry.height = ((Integer) getIdMap(activity).get(Integer.valueOf(imageEntry.count))).intValue();
        }
        return imageEntry;
    }


    /**
     * Splits str on the decoded separator, takes the last piece and subtracts 10000, so a tag
     * ending in 9997 gives -3, matching getTagForType(-3). A null tag or a non-numeric last piece
     * is caught and yields 1.
     */
    public static int parseIdFromTag(String str) {
        int i = 1;
        try {
            String[] split = str.split(StringDecoder.decode("", ""));
            i = Integer.valueOf(split[split.length - 1]).intValue() - 10000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    /**
     * Type lists by group index; group 0 is empty, which getItemsByIds treats as no filter.
     */
    public static int[][] groupIds = {new int[0], new int[]{1, 2}, new int[]{0, 25}, new int[]{16, 19}, new int[]{4, 3}, new int[]{17, 26, 8}};

    /**
     * An index outside 0 to length - 1 falls back to group 0, so getItemsByGroup(activity, 9)
     * returns every registry item that has an id map entry.
     */
    public static List<ImageEntry> getItemsByGroup(Activity activity, int i) {
        int[][] groups = groupIds;
        return getItemsByIds(activity, groups[i >= groups.length || i < 0 ? 0 : i]);
    }

    /**
     * A null activity gives an empty list, and a null or empty type array selects every item.
     */
    public static List<ImageEntry> getItemsByIds(Activity activity, int[] iArr) {
        List<ImageEntry> arrayList = new ArrayList();
        if (activity == null) {
            return arrayList;
        }
        Map loadItemMap = ShortcutRegistry.loadItemMap(activity);
        ArrayList arrayList2 = new ArrayList();
        // First pass: type filter; the break adds an item only once even when it matches several
        // types.
        Iterator it = loadItemMap.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ShortcutItem itemInfo = (ShortcutItem) loadItemMap.get((Integer) it.next());
            if (itemInfo != null) {
                if (iArr == null || iArr.length <= 0) {
                    arrayList2.add(itemInfo);
                } else {
                    for (int i = 0; i < iArr.length; i++) {
                        if (itemInfo.matchesType(iArr[i])) {
                            arrayList2.add(itemInfo);
                            break;
                        }
                    }
                }
            }
        }
        // Second pass: items whose id has no id map entry are dropped.
        for (int i = 0; i < arrayList2.size(); i++) {
            ShortcutItem itemInfo = (ShortcutItem) arrayList2.get(i);
            if (itemInfo != null && getIdMap(activity).get(Integer.valueOf(itemInfo.id)) != null) {
                arrayList.add(toItem(activity, itemInfo));
            }
        }
        logDebug(StringDecoder.decode("", "") + arrayList.size());
        // Collections.sort is stable, so items of equal height keep their order from the first
        // pass.
        Collections.sort(arrayList, new Comparator<ImageEntry>() {
            public int compare(ImageEntry item1, ImageEntry item2) {
                if (item1.height > item2.height) {
                    return 1;
                }
                return item1.height < item2.height ? -1 : 0;
            }
        });
        return arrayList;
    }

    /**
     * Types 0 and -1 are the two built-in lists that getTagForType and getDetailList handle
     * without a stored record.
     */
    public static boolean isSpecialType(int i) {
        return i == -1 || i == 0;
    }

    /**
     * If the stored string is empty, IdMapBuilder rebuilds it from the configured URL and it is
     * saved. If nothing parses, idMap stays empty and the next call tries again; if parsing fails
     * partway, the entries read so far stay in idMap and are returned from then on.
     */
    private static Map<Integer, Integer> getIdMap(Activity activity) {
        if (idMap.size() > 0) {
            return idMap;
        }
        // Clear the stored mapping once when the saved format version is not 2
        if (Prefs.getInt(activity, StringDecoder.decode("", ""), 0) != 2) {
            Prefs.putString(activity, StringDecoder.decode("", ""), "");
            Prefs.putInt(activity, StringDecoder.decode("", ""), 2);
        }
        try {
            String string = Prefs.getString(activity, StringDecoder.decode("", ""), "");
            if (TextUtils.isEmpty(string)) {
                try {
                    // If the build throws, string stays empty and no entries are parsed.
                    string = IdMapBuilder.build(activity, AppConfig.getInstance().idMapUrl);
                    Prefs.putString(activity, StringDecoder.decode("", ""), string);
                    logDebug(StringDecoder.decode("", "") + string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(string)) {
                JSONArray jSONArray = new JSONArray(string);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // getJSONObject and getInt throw when an element is not an object or lacks
                    // either key, which ends the loop.
                    int i2 = jSONObject.getInt(StringDecoder.decode("", ""));
                    int i3 = jSONObject.getInt(StringDecoder.decode("", ""));
                    idMap.put(Integer.valueOf(i2), Integer.valueOf(i3));
                }
                logDebug(StringDecoder.decode("", "") + idMap.size());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return idMap;
    }

    /**
     * Replaces the whole named-record list with one that holds only this object.
     */
    private static void saveSingleRecord(Context context, JSONObject jSONObject) {
        JSONArray jSONArray = new JSONArray();
        jSONArray.put(jSONObject);
        PrefsStore.saveRecordJson(context, jSONArray.toString());
    }

    /**
     * Returns the new storage name. Duplicate ids are not checked here; checkPlanName checks them
     * first through hasRecord.
     */
    public static String addRecord(Context context, String id) {
        JSONObject jSONObject = new JSONObject();
        int i = -1;
        String str = "";
        try {
            jSONObject.put(ShortcutRecord.itemId, id);
            jSONObject.put(ShortcutRecord.createdAt, System.currentTimeMillis());
            i = PrefsStore.nextIdCounter(context);
            // Example: if the counter stood at 4, i is 5 and the storage name ends in 5.
            str = PrefsStore.defaultName + StringDecoder.decode("", "") + i;
            jSONObject.put(ShortcutRecord.storageName, str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // i stays -1 only if an earlier put threw, and in that case no id record is appended.
        if (i >= 0) {
            appendRecord(context, id, i);
        }
        String recentJson = PrefsStore.getRecentJson(context);
        if (TextUtils.isEmpty(recentJson)) {
            saveSingleRecord(context, jSONObject);
            return str;
        }
        try {
            JSONArray jSONArray = new JSONArray(recentJson);
            JSONArray jSONArray2 = new JSONArray();
            if (jSONArray.length() <= 0) {
                saveSingleRecord(context, jSONObject);
                return str;
            }
            // The new record goes first, so the list stays newest first.
            jSONArray2.put(jSONObject);
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                if (jSONObject2 != null) {
                    jSONArray2.put(jSONObject2);
                }
            }
            PrefsStore.saveRecordJson(context, jSONArray2.toString());
            return str;
        } catch (JSONException e2) {
            // If the stored text does not parse, the new record is not added to this list, though
            // appendRecord has already saved its id record.
            e2.printStackTrace();
            return str;
        }
    }

    /**
     * Drops every record whose item id equals str and keeps the rest in order, then deletes the
     * cached file named by the last match's storage name. Empty or unparsable text leaves
     * everything unchanged.
     */
    public static void removeRecord(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            String recentJson = PrefsStore.getRecentJson(context);
            try {
                JSONArray jSONArray = new JSONArray();
                JSONArray jSONArray2 = new JSONArray(recentJson);
                String storageName = "";
                for (int i = 0; i < jSONArray2.length(); i++) {
                    JSONObject jSONObject = jSONArray2.getJSONObject(i);
                    if (jSONObject != null) {
                        if (jSONObject.has(ShortcutRecord.itemId) && TextUtils.equals(str, jSONObject.optString(ShortcutRecord.itemId))) {
                            if (jSONObject.has(ShortcutRecord.storageName)) {
                                storageName = jSONObject.optString(ShortcutRecord.storageName);
                            }
                        } else {
                            jSONArray.put(jSONObject);
                        }
                    }
                }
                PrefsStore.saveRecordJson(context, jSONArray.toString());
                if (!TextUtils.isEmpty(storageName)) {
                    PrefsStore.deleteCachedFile(context, storageName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets item id str and an update time on the first record whose storage name is str2.
     * updateSavedEntry runs first, so the id record changes even when the named-record list cannot
     * be parsed.
     */
    public static void renameRecord(Context context, String str, String str2) {
        String recentJson = PrefsStore.getRecentJson(context);
        if (!TextUtils.isEmpty(recentJson)) {
            try {
                updateSavedEntry(context, str, str2);
                JSONArray jSONArray = new JSONArray(recentJson);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    if (jSONObject != null && jSONObject.has(ShortcutRecord.storageName) && TextUtils.equals(str2, jSONObject.optString(ShortcutRecord.storageName))) {
                        jSONObject.put(ShortcutRecord.itemId, str);
                        jSONObject.put(ShortcutRecord.updatedAt, System.currentTimeMillis());
                        break;
                    }
                }
                PrefsStore.saveRecordJson(context, jSONArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 0 and type -1 map to the built-in tags. Any other negative type maps to defaultName,
     * the separator and type + 10000, so -3 gives a tag ending in 9997. Positive types map to an
     * empty string.
     */
    public static String getTagForType(int i) {
        if (i == 0) {
            return recentTypeTag;
        }
        if (i == -1) {
            return favoriteTypeTag;
        }
        if (i < 0) {
            return PrefsStore.defaultName + StringDecoder.decode("", "") + (i + 10000);
        }
        return "";
    }

    /**
     * Finds the id record whose stored number equals the numeric suffix of str2 and puts str into
     * it. parseIdFromTag subtracts 10000 and the comparison adds it back: a name ending in 5 gives
     * -9995, which is then compared with 5.
     */
    private static void updateSavedEntry(Context context, String str, String str2) {
        if (!TextUtils.isEmpty(str2)) {
            int parseIdFromTag = parseIdFromTag(str2);
            // Suffixes above 10000, and unparsable names, which give 1, skip the update.
            if (parseIdFromTag <= 0) {
                String recordJson = PrefsStore.getRecordJson(context);
                if (!TextUtils.isEmpty(recordJson)) {
                    try {
                        JSONArray jSONArray = new JSONArray(recordJson);
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            if (jSONObject != null && jSONObject.optInt(StringDecoder.decode("", "")) == parseIdFromTag + 10000) {
                                jSONObject.put(StringDecoder.decode("", ""), str);
                                break;
                            }
                        }
                        // The whole list is saved back even when no record matched.
                        PrefsStore.saveRecentJson(context, jSONArray.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns null when nothing is stored, when i is positive and so has an empty tag, when no
     * record matches, or when the text does not parse.
     */
    public static ShortcutRecord findRecordByType(Context context, int i) {
        String recentJson = PrefsStore.getRecentJson(context);
        String tagForType = getTagForType(i);
        if (!(TextUtils.isEmpty(recentJson) || TextUtils.isEmpty(tagForType))) {
            try {
                JSONArray jSONArray = new JSONArray(recentJson);
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    if (jSONObject != null) {
                        ShortcutRecord fromJson = ShortcutRecord.fromJson(jSONObject);
                        if (tagForType.equals(fromJson.tag)) {
                            return fromJson;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores the id with the counter value given as index.
     */
    private static void appendRecord(Context context, String id, int index) {

        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode("", ""), id);
            jSONObject.put(StringDecoder.decode("", ""), index);
            String recordJson = PrefsStore.getRecordJson(context);
            JSONArray jSONArray = TextUtils.isEmpty(recordJson) ? new JSONArray() : new JSONArray(recordJson);
            if (jSONArray.length() > 200) {
                JSONArray jSONArray2 = new JSONArray();
                // Once the list holds more than 200 entries, it copies backwards from the end
                // while the index is above size - 100: 201 entries keep indices 200 down to 102,
                // newest first, and with the new record that makes 100.
                for (int length = jSONArray.length() - 1; length > jSONArray.length() - 100; length--) {
                    jSONArray2.put(jSONArray.getJSONObject(length));
                }
                jSONArray2.put(jSONObject);
                PrefsStore.saveRecentJson(context, jSONArray2.toString());
                return;
            }
            jSONArray.put(jSONObject);
            PrefsStore.saveRecentJson(context, jSONArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Types 0 and -1 read their item files directly; any other type needs a named record with a
     * matching tag, otherwise the result is null.
     */
    public static ShortcutGroup getDetailList(Context context, int i) {
        if (i == 0) {
            return parseDetailList(context, recentTypeTag);
        }
        if (i == -1) {
            return parseDetailList(context, favoriteTypeTag);
        }
        ShortcutRecord findRecordByType = findRecordByType(context, i);
        if (findRecordByType != null) {
            return parseDetailList(context, findRecordByType.tag);
        }
        return null;
    }

    /**
     * Returns null when the file named str is empty. Objects without the id key are skipped, and
     * order and label are optional. Text that is not an array returns the group without setting
     * its items.
     */
    public static ShortcutGroup parseDetailList(Context context, String str) {
        ShortcutGroup detailEntry = new ShortcutGroup();
        String stringFrom = PrefsStore.getStringFrom(context, str);
        if (TextUtils.isEmpty(stringFrom)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(stringFrom);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                if (optJSONObject != null) {
                    ShortcutEntry recordEntry = new ShortcutEntry();
                    if (optJSONObject.has(StringDecoder.decode("", ""))) {
                        recordEntry.setId(optJSONObject.optInt(StringDecoder.decode("", "")));
                        if (optJSONObject.has(StringDecoder.decode("", ""))) {
                            recordEntry.setOrder(optJSONObject.optInt(StringDecoder.decode("", "")));
                        }
                        if (optJSONObject.has(StringDecoder.decode("", ""))) {
                            recordEntry.setLabel(optJSONObject.optString(StringDecoder.decode("", "")));
                        }
                        arrayList.add(recordEntry);
                    }
                }
            }
            detailEntry.setItems(arrayList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detailEntry;
    }

    /**
     * Returns the named records in stored order; returns null when nothing is stored or when any
     * element is not a JSON object.
     */
    public static List<ShortcutRecord> loadRecords(Context context) {
        String recentJson = PrefsStore.getRecentJson(context);
        if (TextUtils.isEmpty(recentJson)) {
            return null;
        }
        List<ShortcutRecord> arrayList = new ArrayList();
        try {
            JSONArray jSONArray = new JSONArray(recentJson);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject != null) {
                    arrayList.add(ShortcutRecord.fromJson(jSONObject));
                }
            }
            return arrayList;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Skips empty names and negative numbers; a repeated number keeps the later name. Parsing
     * stops at the first bad element and keeps what it has read so far.
     */
    public static Map<Integer, String> loadIdNameMap(Context context) {
        String recordJson = PrefsStore.getRecordJson(context);
        Map<Integer, String> hashMap = new HashMap();
        if (TextUtils.isEmpty(recordJson)) {
            return hashMap;
        }
        try {
            JSONArray jSONArray = new JSONArray(recordJson);
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (jSONObject != null) {
                    String optString = jSONObject.optString(StringDecoder.decode("", ""));
                    int optInt = jSONObject.optInt(StringDecoder.decode("", ""));
                    if (!(TextUtils.isEmpty(optString) || optInt < 0)) {
                        hashMap.put(Integer.valueOf(optInt), optString);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Type 0 writes to the type 0 list file and type 1 to the other built-in file; any other type
     * saves nothing. An empty list is written as an empty array.
     */
    public static void saveItemsByType(Context context, List<ImageEntry> list, int i) {
        JSONArray jSONArray = new JSONArray();
        for (ImageEntry imageEntry : list) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.count);
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.width);
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
        }
        String str;
        if (i == 0) {
            str = recentTypeTag;
        } else if (i != 1) {
            str = "";
        } else {
            str = favoriteTypeTag;
        }
        String jSONArray2 = jSONArray.toString();
        if (!TextUtils.isEmpty(str)) {
            PrefsStore.putStringTo(context, str, jSONArray2);
        }
    }

    /**
     * Writes the entries to the file named by the storage name of the first record whose item id
     * equals str. The record's count and update time change only when its count is missing or
     * differs from the list size: a count of 3 with three entries keeps the old time. Without a
     * match, or when the text does not parse, no items are written.
     */
    public static void saveItemsForRecord(Context context, String str, List<ImageEntry> list) {
        JSONArray jSONArray = new JSONArray();
        for (ImageEntry imageEntry : list) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.count);
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.width);
                jSONObject.put(StringDecoder.decode("", ""), imageEntry.url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jSONArray.put(jSONObject);
        }
        String recentJson = PrefsStore.getRecentJson(context);
        String str2 = "";
        try {
            JSONArray jSONArray2 = new JSONArray(recentJson);
            for (int i = 0; i < jSONArray2.length(); i++) {
                JSONObject optJSONObject = jSONArray2.optJSONObject(i);
                if (optJSONObject != null && optJSONObject.has(ShortcutRecord.itemId) && TextUtils.equals(str, optJSONObject.optString(ShortcutRecord.itemId))) {
                    if (optJSONObject.has(ShortcutRecord.storageName)) {
                        str2 = optJSONObject.optString(ShortcutRecord.storageName);
                    }
                    if (!optJSONObject.has(ShortcutRecord.count) || optJSONObject.optInt(ShortcutRecord.count) != list.size()) {
                        optJSONObject.put(ShortcutRecord.updatedAt, System.currentTimeMillis());
                        optJSONObject.put(ShortcutRecord.count, list.size());
                    }
                    break;
                }
            }
            // The record list is written back even when nothing changed.
            PrefsStore.saveRecordJson(context, jSONArray2.toString());
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        String jSONArray3 = jSONArray.toString();
        if (!TextUtils.isEmpty(str2)) {
            PrefsStore.putStringTo(context, str2, jSONArray3);
        }
    }

    /**
     * Returns an empty string for an empty or already used name, otherwise the storage name from
     * addRecord.
     */
    public static String checkPlanName(Context context, String name) {
        if (TextUtils.isEmpty(name) || hasRecord(context, name)) {
            return "";
        }
        return addRecord(context, name);
    }

    /**
     * Never returns null.
     */
    public static List<ShortcutRecord> getRecordsOrEmpty(Context context) {
        List<ShortcutRecord> loadRecords = loadRecords(context);
        return loadRecords == null ? new ArrayList<ShortcutRecord>() : loadRecords;
    }

    /**
     * Returns false for empty input or unparsable text.
     */
    public static boolean hasRecord(Context context, String str) {
        String recentJson = PrefsStore.getRecentJson(context);
        if (!(TextUtils.isEmpty(recentJson) || TextUtils.isEmpty(str))) {
            try {
                JSONArray jSONArray = new JSONArray(recentJson);
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    if (!(jSONObject == null || !jSONObject.has(ShortcutRecord.itemId) || !TextUtils.equals(str, jSONObject.optString(ShortcutRecord.itemId)))) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Moves the first record with item id str to the front and keeps the others in order. Other
     * records with that same id are dropped: moving A in [A, B, A2], where A2 has the same id,
     * gives [A, B]. With no match the list is rewritten unchanged; a non-object element aborts
     * without saving.
     */
    public static void moveRecordToFront(Context context, String str) {
        String recentJson = PrefsStore.getRecentJson(context);
        try {
            JSONArray jSONArray = new JSONArray(recentJson);
            JSONObject jSONObject = null;
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject candidate = jSONArray.getJSONObject(i);
                if (candidate.has(ShortcutRecord.itemId) && TextUtils.equals(str, candidate.optString(ShortcutRecord.itemId))) {
                    jSONObject = candidate;
                    break;
                }
            }
            JSONArray jSONArray2 = new JSONArray();
            if (jSONObject != null) {
                jSONArray2.put(jSONObject);
            }
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                if (!jSONObject2.has(ShortcutRecord.itemId) || !TextUtils.equals(str, jSONObject2.optString(ShortcutRecord.itemId))) {
                    jSONArray2.put(jSONObject2);
                }
            }
            PrefsStore.saveRecordJson(context, jSONArray2.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
