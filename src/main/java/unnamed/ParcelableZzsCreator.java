/*
 * Rebuilds a zzs object from a Parcel by reading a tagged object header, then reading each field
 * by its id until the recorded end position. Fields 1 and 2 are ints, field 3 is a string and
 * field 4 is a long. Any other id is skipped. Fields absent from the parcel keep their defaults of
 * 0 or null. ensureAtEnd then checks that reading stopped exactly at the end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzs;

public final class ParcelableZzsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        long j = 0;
        String str = null;
        int secondInt = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            ParcelReader.skipUnknownField(parcel, header);
                        } else {
                            j = ParcelReader.readLong(parcel, header);
                        }
                    } else {
                        str = ParcelReader.createString(parcel, header);
                    }
                } else {
                    secondInt = ParcelReader.readInt(parcel, header);
                }
            } else {
                i = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzs(i, secondInt, str, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
