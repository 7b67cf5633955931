/*
 * Writes and reads VersionedParcel fields on an Android Parcel, framing each field as a size int,
 * an id int, then the value. w opens a field and a() back-fills the size of the one still open, so
 * a() must run after the last field is written. On read, m scans field headers from j up to the
 * region end g. b() makes a child over the same Parcel that shares the caches.
 */
package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import unnamed.CacheMap;

class VersionedParcelParcel extends VersionedParcel {

    private final int g;
    private final Parcel e;
    /**
     * d maps a field id to the Parcel position of its size int, so a() can seek back and fill it
     * in.
     */
    private final SparseIntArray d;

    /**
     * i is the id of the field being written; -1 means none is open, and a() then writes nothing.
     */
    private int i;
    private final String h;
    /**
     * k is the id of the field header read last, and j is the position of the next header; they
     * start at -1 and at the region start f.
     */
    private int k;
    private final int f;
    private int j;

    /**
     * A null array is written as length -1 with no data, and i() turns that back into null; an
     * empty array writes length 0.
     */
    @Override
    public void A(byte[] bytes) {
        if (bytes != null) {
            e.writeInt(bytes.length);
            e.writeByteArray(bytes);
        } else {
            e.writeInt(-1);
        }
    }

    @Override
    protected void C(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, e, 0);
    }

    @Override
    public void E(int i) {
        e.writeInt(i);
    }

    @Override
    public void G(Parcelable parcelable) {
        e.writeParcelable(parcelable, 0);
    }

    @Override
    public void I(String str) {
        e.writeString(str);
    }

    /**
     * The size counts from the field start, so it includes the size and id ints: a field opened at
     * 100 whose int value ends at 112 gets size 12.
     */
    @Override
    public void a() {
        int fieldId = this.i;
        if (fieldId >= 0) {
            int fieldStart = d.get(fieldId);
            int dataPosition = e.dataPosition();
            e.setDataPosition(fieldStart);
            // write the field size in front of the field
            e.writeInt(dataPosition - fieldStart);
            e.setDataPosition(dataPosition);
        }
    }

    /**
     * The child region starts at the current position and ends where j points, or at the parent
     * end g when no header has been read yet (j still equals f).
     */
    @Override
    protected VersionedParcel b() {
        Parcel parcel = this.e;
        int dataPosition = parcel.dataPosition();
        int end = this.j;
        if (end == this.f) {
            end = this.g;
        }
        return new VersionedParcelParcel(parcel, dataPosition, end, this.h + "  ", this.a, this.b, this.c);
    }

    @Override
    public boolean g() {
        return this.e.readInt() != 0;
    }

    @Override
    public byte[] i() {
        int length = this.e.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.e.readByteArray(bytes);
        return bytes;
    }

    @Override
    protected CharSequence k() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.e);
    }

    /**
     * Ids are compared as decimal strings, so the method returns false once the current id sorts
     * after the wanted one; "10" sorts before "9", so asking for 9 after reading 10 keeps
     * scanning. Each pass seeks to j, reads size and id, and advances j by the size, leaving the
     * Parcel at that field's value.
     */
    @Override
    public boolean m(int i) {
        while (true) {
            int position = this.j;
            int end = this.g;
            if (position >= end) {
                return this.k == i;
            }
            int fieldId = this.k;
            if (fieldId == i) {
                return true;
            }
            if (String.valueOf(fieldId).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // skip to the next field: read its size and id
            this.e.setDataPosition(this.j);
            int fieldSize = this.e.readInt();
            this.k = this.e.readInt();
            this.j += fieldSize;
        }
    }

    @Override
    public int o() {
        return this.e.readInt();
    }

    @Override
    public <T extends Parcelable> T q() {
        return this.e.readParcelable(getClass().getClassLoader());
    }

    @Override
    public String s() {
        return this.e.readString();
    }

    /**
     * The 0 is a placeholder size, overwritten by a() when the next field opens or when a() is
     * called directly.
     */
    @Override
    public void w(int i) {
        a();
        this.i = i;
        this.d.put(i, this.e.dataPosition());
        E(0);
        E(i);
    }

    @Override
    public void y(boolean z) {
        this.e.writeInt(z ? 1 : 0);
    }

    private VersionedParcelParcel(Parcel parcel, int offset, int end, String prefix, CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache, CacheMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.d = new SparseIntArray();
        this.i = -1;
        this.k = -1;
        this.e = parcel;
        this.f = offset;
        this.g = end;
        this.j = offset;
        this.h = prefix;
    }

    /**
     * Covers the Parcel from its current position to its data size, with new caches.
     */
    VersionedParcelParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap<String, Method>(), new CacheMap<String, Method>(), new CacheMap<String, Class>());
    }
}
