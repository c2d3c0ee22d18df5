/*
 * Gives field access by raw object offset through sun.misc.Unsafe, on top of the int and long
 * accessors inherited from zzhh. Doubles and floats are stored as their bit patterns through
 * zzj/zzn and zzi/zzm. Booleans go to one of two zzhi helpers, picked by the static flag zzhi.zza.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

// Unsafe-based accessor: doubles and floats are read and written through their raw long/int bits.
final class zzhf extends zzhh {
    zzhf(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object target, long offset) {
        return Double.longBitsToDouble(zzj(target, offset));
    }

    @Override
    public final float zzb(Object target, long offset) {
        return Float.intBitsToFloat(zzi(target, offset));
    }

    @Override
    public final void zzc(Object target, long offset, boolean value) {
        if (zzhi.zza) {
            zzhi.access$6300(target, offset, value);
        } else {
            zzhi.access$7300(target, offset, value);
        }
    }

    @Override
    public final void zzd(Object target, long offset, double value) {
        // doubleToLongBits turns every NaN into one canonical NaN pattern before the store, so a
        // NaN's payload is not kept.
        zzn(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void zze(Object target, long offset, float value) {
        zzm(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean zzf(Object target, long offset) {
        // Uses the same zzhi.zza check as zzc, so a boolean is read through the helper family that
        // wrote it.
        return zzhi.zza ? zzhi.zzq(target, offset) : zzhi.zzr(target, offset);
    }
}
