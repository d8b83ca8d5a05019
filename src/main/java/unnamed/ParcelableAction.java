package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One plan entry handed to ExerciseInfoDialog: count is the exercise id, width the reps or
 * seconds, url the unit (as in ImageEntry).
 */
public class ParcelableAction implements Parcelable {
    public int count;
    public int width;
    public String url;

    public ParcelableAction() {
    }

    protected ParcelableAction(Parcel in) {
        count = in.readInt();
        width = in.readInt();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(width);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableAction> CREATOR = new Creator<ParcelableAction>() {
        @Override
        public ParcelableAction createFromParcel(Parcel in) {
            return new ParcelableAction(in);
        }

        @Override
        public ParcelableAction[] newArray(int size) {
            return new ParcelableAction[size];
        }
    };
}
