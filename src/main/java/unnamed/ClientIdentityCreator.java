package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

public final class ClientIdentityCreator implements Parcelable.Creator {
	   @Override
	   public final Object createFromParcel(Parcel parcel) {
		     int end = ParcelReader.beginHeader(parcel);
		     int id = 0;
		     String name = null;
		     while(parcel.dataPosition() < end) {
			   int header = ParcelReader.readFieldHeader(parcel);
			   switch (ParcelReader.getFieldId(header)) {
			       case 1:
			         id = ParcelReader.readInt(parcel, header);
			         break;
			       case 2:
			         name = ParcelReader.readString(parcel, header);
			         break;
			       default:
			         ParcelReader.skipField(parcel, header);
			   }
		     }

		     ParcelReader.finishHeader(parcel, end);
		     return new ClientIdentity(id, name);
		   }

		   @Override
		   public final Object[] newArray(int size) {
		     return new ClientIdentity[size];
		   }
		 }
