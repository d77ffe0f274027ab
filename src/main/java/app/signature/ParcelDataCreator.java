/*
 * Rebuilds a Feature from a SafeParcel by reading field headers up to the end offset from
 * validateObjectHeader, filling the string, int and long slots by field id, and building the
 * Feature from whatever was read.
 */
package app.signature;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelDataCreator implements Parcelable.Creator {
    /**
     * Reads the fields of a Feature from the parcel; unknown fields are skipped.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = null;
        int number = 0;
        // Defaults for absent fields are a null string, 0 and -1 for the long.
        long l = -1L;
        int n = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < n) {
            int fieldHeader = parcel.readInt();
            // The field id is the low 16 bits of the header; case 3 falls out of the switch to the
            // readLong below, while the other cases continue the loop.
            switch (65535 & fieldHeader) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    continue;
                case 1:
                    string = SafeParcelReader.createString(parcel, fieldHeader);
                    continue;
                case 2:
                    number = SafeParcelReader.readInt(parcel, fieldHeader);
                    continue;
                case 3:
            }
            l = SafeParcelReader.readLong(parcel, fieldHeader);
        }
        SafeParcelReader.ensureAtEnd(parcel, n);
        return new Feature(string, number, l);
    }

    @Override
    public final Object[] newArray(int n) {
        return new Feature[n];
    }
}
