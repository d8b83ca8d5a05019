/*
 * One exercise step: an action id, a duration, an optional unit string, a silent flag and a rest
 * time where 0 means the stored default applies. It can be rebuilt from JSON or a Parcel and also
 * passed as a Serializable. The JSON form carries every field except silent, while the Parcel form
 * carries all five.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 锻炼动作
 */
public class WorkoutAction implements Serializable, Parcelable {
    public int actionId; // 运动id
    public int time; //运动时长
    public String unit;
    public boolean silent;
    private int restTime;

    public int getUnitType() {
        // Null, empty and any unrecognised unit map to 1, "s" maps to 0 and "undefine" maps to 2.
        if (unit == null) {
            return 1;
        } else if (TextUtils.equals(unit, "")) {
            return 1;
        } else if (TextUtils.equals(unit, "s")) {
            return 0;
        } else if (TextUtils.equals(unit, "undefine")) {
            return 2;
        }
        return 1;
    }

    public int getRestTime(Context context) {
        // Zero marks an unset rest time, so an explicitly stored 0 also reads back as the Prefs
        // default.
        if (restTime == 0) {
            return Prefs.getDefaultRestTime(context);
        } else {
            return restTime;
        }
    }

    public boolean isSkipUnit() {
        return getUnitType() == 0;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public WorkoutAction() {
    }

    public WorkoutAction(int id, int time) {
        actionId = id;
        this.time = time;
    }

    public WorkoutAction(int id, int time, String unit) {
        actionId = id;
        this.time = time;
        this.unit = unit;
    }

    public WorkoutAction(JSONObject jSONObject){
        // getInt throws on a missing or non-numeric key, so the catch leaves later fields at their
        // defaults: JSON without restTime still sets id, time and unit and leaves restTime at 0.
        try {
            actionId = jSONObject.getInt("actionId");
            time = jSONObject.getInt("time");
            unit = jSONObject.optString("unit", null);
            restTime = jSONObject.getInt("restTime");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public JSONObject toJson(){
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("actionId", actionId);
            jSONObject.put("time", time);
            // A null unit makes JSONObject.put drop the key, and the optString fallback then reads
            // it back as null.
            jSONObject.put("unit", unit);
            jSONObject.put("restTime", restTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jSONObject;
    }

    public static final Creator<WorkoutAction> CREATOR = new Creator<WorkoutAction>() {
        @Override
        public WorkoutAction createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order: id, time, unit, then silent and restTime below.
            WorkoutAction action = new WorkoutAction(in.readInt(), in.readInt(), in.readString());
            action.silent = in.readInt() != 0;
            action.restTime = in.readInt();
            return action;
        }

        @Override
        public WorkoutAction[] newArray(int size) {
            return new WorkoutAction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(actionId);
        dest.writeInt(time);
        dest.writeString(unit);
        // silent is written as 1 or 0 and read back with any nonzero value meaning true.
        dest.writeInt(silent ? 1 : 0);
        dest.writeInt(restTime);
    }
}
