/*
 * Turns a parcel into a ClientIdentity by walking its tagged fields, and also builds empty
 * ClientIdentity arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
	   @Override
	   public final Object createFromParcel(Parcel parcel) {
		     int end = ParcelReader.validateObjectHeader(parcel);
		     int id = 0;
		     String name = null;
		     // Reads fields up to the end offset from the header: field 1 is the id, field 2 the
		     // name, others are skipped, so absent fields leave id 0 and name null.
		     while(parcel.dataPosition() < end) {
			   int header = ParcelReader.readHeader(parcel);
			   switch (ParcelReader.getFieldId(header)) {
			       case 1:
			         id = ParcelReader.readInt(parcel, header);
			         break;
			       case 2:
			         name = ParcelReader.createString(parcel, header);
			         break;
			       default:
			         ParcelReader.skipUnknownField(parcel, header);
			   }
		     }

		     ParcelReader.ensureAtEnd(parcel, end);
		     return new ClientIdentity(id, name);
		   }

		   @Override
		   public final Object[] newArray(int size) {
		     return new ClientIdentity[size];
		   }
		 }
