/*
 * Base for 25-byte signature values that exposes a hash fixed at construction and the subclass's
 * content bytes, wrapped in an ObjectWrapper, through the zzc and zzd overrides. Subclasses supply
 * getBytes, and equals and hashCode both rest on the stored hash. stringToBytes turns a string
 * into bytes, one byte per character.
 */
package app.signature;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzy;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Equality is by byte content against any certificate binder (zzz: zzc is its hash, zzd its wrapped bytes), with the hash as a cheap first filter.
 */
public abstract class GoogleSignatureBase extends zzy {
    public final int hash;

    public GoogleSignatureBase(byte[] byArray) {
        // Rejects any array that is not exactly 25 bytes long with IllegalArgumentException before
        // the hash is taken.
        Preconditions.checkArgument(byArray.length == 25);
        this.hash = Arrays.hashCode(byArray);
    }

    public static byte[] stringToBytes(String string) {
        try {
            // ISO-8859-1 is a charset every Java platform must support, so the catch below only
            // converts the checked exception.
            return string.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            throw new AssertionError(unsupportedEncodingException);
        }
    }

    @Override
    public final IObjectWrapper zzd() {
        byte[] byArray = this.getBytes();
        return ObjectWrapper.wrap(byArray);
    }

    public abstract byte[] getBytes();

    @Override
    public final int zzc() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object object) {
        byte[] byArray;
        if (object != null && object instanceof zzz) {
            try {
                zzz certificateApi = (zzz) object;
                if (certificateApi.zzc() != this.hash) {
                    return false;
                }
                IObjectWrapper wrappedObject = certificateApi.zzd();
                if (wrappedObject == null) {
                    return false;
                }
                byArray = (byte[]) ObjectWrapper.unwrap(wrappedObject);
            } catch (RemoteException remoteException) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", remoteException);
                return false;
            }
            // Reached only when the hashes match and unwrapping gave an array; a RemoteException
            // above counts as unequal after it is logged.
            return Arrays.equals(this.getBytes(), byArray);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
