package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    /**
     * Reads the fields of a ParcelData from the parcel; unknown fields are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        int number = 0;
        // Defaults for absent fields: null string, 0 for the number, -1 for the long.
        long l = -1L;
        int n = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < n) {
            int fieldHeader = parcel.readInt();
            // Only the low 16 bits pick the field id; the whole header goes to the reader.
            switch (65535 & fieldHeader) {
                default:
                    ParcelReader.skipField(parcel, fieldHeader);
                    continue;
                case 1:
                    string = ParcelReader.readStringField(parcel, fieldHeader);
                    continue;
                case 2:
                    number = ParcelReader.readIntField(parcel, fieldHeader);
                    continue;
                // Case 3 leaves the switch and falls through to the long read below; every other
                // case continues the loop.
                case 3:
            }
            l = ParcelReader.readLongField(parcel, fieldHeader);
        }
        ParcelReader.checkEnd(parcel, n);
        return new ParcelData(string, number, l);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelData[n];
    }
}
