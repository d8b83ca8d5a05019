/*
 * Rebuilds an IdToken from a parcel written as a field-tagged object. It reads the object header
 * to get the position the loop reads up to, then reads fields until that point. Field 1 is the
 * account type and field 2 the token. Other ids are skipped, so an absent field stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;

/** Implementation of the {@link Parcelable.Creator} interface for IdToken. */
public final class IdTokenCreator implements Parcelable.Creator<IdToken> {
  @Override
  public final IdToken createFromParcel(Parcel parcel) {
    int start = ParcelReader.validateObjectHeader(parcel);
    String accountType = null;
    String idToken = null;
    while (parcel.dataPosition() < start) {
      int readInt = ParcelReader.readHeader(parcel);
      switch (ParcelReader.getFieldId(readInt)) {
        case 1:
          accountType = ParcelReader.createString(parcel, readInt);
          break;
        case 2:
          idToken = ParcelReader.createString(parcel, readInt);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, readInt);
          break;
      }
    }
    ParcelReader.ensureAtEnd(parcel, start);
    return new IdToken(accountType, idToken);
  }

  @Override
  public final IdToken[] newArray(int size) {
    return new IdToken[size];
  }
}
