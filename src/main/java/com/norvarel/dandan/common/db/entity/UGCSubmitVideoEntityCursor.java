/*
 * Writes UGCSubmitVideoEntity objects into ObjectBox. The nested factory, which
 * UGCSubmitVideoEntity_ hands out, builds one cursor per transaction and native handle. A put
 * enters through the override a, which casts the object and delegates to putEntity. putEntity
 * streams the twelve string fields in three batches of four, then finishes with the four numeric
 * fields and stores the resulting id on the entity. createCursor and putEntity return a
 * trampoline's value when it intercepts without pass-through, and every return path closes the
 * MethodBeat bracket opened on entry.
 */
package com.norvarel.dandan.common.db.entity;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import com.norvarel.dandan.common.db.entity.CursorFactory;

public final class UGCSubmitVideoEntityCursor extends Cursor {
    public static MethodTrampoline sMethodTrampoline;
    /**
     * Builds a UGCSubmitVideoEntityCursor over the given transaction, handle and store.
     */
    @Internal
    static final class EntityCursorFactory implements CursorFactory<UGCSubmitVideoEntity> {
        public static MethodTrampoline sMethodTrampoline;

        @Override
        public Cursor<UGCSubmitVideoEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {

            MethodBeat.i(6556);
            MethodTrampoline sMethodTrampoline = EntityCursorFactory.sMethodTrampoline;
            // When a trampoline is installed and reports intercepted without pass-through, its
            // value becomes the cursor and no UGCSubmitVideoEntityCursor is built. Otherwise
            // control falls through to normal construction.
            if (sMethodTrampoline != null) {
                InvokeResult result = sMethodTrampoline.invoke(1, 1534, this,
                        new Object[]{tx, new Long(cursorHandle), boxStoreForEntities}, Cursor.class);
                if (result.intercepted && !result.passThrough) {
                    Cursor cursor = (Cursor) result.value;
                    MethodBeat.o(6556);
                    return cursor;
                }
            }
            UGCSubmitVideoEntityCursor cursor = new UGCSubmitVideoEntityCursor(tx, cursorHandle, boxStoreForEntities);
            MethodBeat.o(6556);
            return cursor;
        }
    }

    private static final UGCSubmitVideoEntity_.EntityIdGetter idGetter = UGCSubmitVideoEntity_.__ID_GETTER;

    /**
     * Column ids come from the property ids in UGCSubmitVideoEntity_, not from their ordinals. For
     * example, title has ordinal 2 and id 3, so titleColumn is 3.
     */
    private final static int videoidColumn = UGCSubmitVideoEntity_.videoid.id;
    private final static int titleColumn = UGCSubmitVideoEntity_.title.id;
    private final static int configJsonColumn = UGCSubmitVideoEntity_.configJson.id;
    private final static int isAlbumColumn = UGCSubmitVideoEntity_.isAlbum.id;
    private final static int mediaTypeColumn = UGCSubmitVideoEntity_.mediaType.id;
    private final static int imagePathColumn = UGCSubmitVideoEntity_.imagePath.id;
    private final static int videoPathColumn = UGCSubmitVideoEntity_.videoPath.id;
    private final static int addressColumn = UGCSubmitVideoEntity_.address.id;
    private final static int latitudeColumn = UGCSubmitVideoEntity_.latitude.id;
    private final static int longitudeColumn = UGCSubmitVideoEntity_.longitude.id;
    private final static int ossVideoPtahColumn = UGCSubmitVideoEntity_.ossVideoPtah.id;
    private final static int ossCoverPtahColumn = UGCSubmitVideoEntity_.ossCoverPtah.id;
    private final static int stateColumn = UGCSubmitVideoEntity_.state.id;
    private final static int provinceColumn = UGCSubmitVideoEntity_.province.id;
    private final static int cityColumn = UGCSubmitVideoEntity_.city.id;
    private final static int districtColumn = UGCSubmitVideoEntity_.district.id;

    /**
     * Passes __INSTANCE so the base cursor works against this entity's property metadata.
     */
    public UGCSubmitVideoEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UGCSubmitVideoEntity_.__INSTANCE, boxStore);
    }

    /**
     * Casts to UGCSubmitVideoEntity, so any other object type throws ClassCastException before
     * anything is written.
     */
    @Override
    public long a(Object entity) {

        MethodBeat.i(6555);
        long result = putEntity((UGCSubmitVideoEntity) entity);
        MethodBeat.o(6555);
        return result;
    }


    public final long putEntity(UGCSubmitVideoEntity entity) {

        MethodBeat.i(6554);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntityCursor.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(17, 1533, this,
                    new Object[]{entity}, Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                long longValue = ((Long) result.value).longValue();
                MethodBeat.o(6554);
                return longValue;
            }
        }
        String title = entity.title;
        // A column id of 0 tells the collect call to skip that slot, so a null string is left out
        // of the record rather than written. A non-null title goes to column 3.
        int __id2 = title != null ? titleColumn : 0;
        String configJson = entity.configJson;
        int __id3 = configJson != null ? configJsonColumn : 0;
        String imagePath = entity.imagePath;
        int __id5 = imagePath != null ? imagePathColumn : 0;
        String videoPath = entity.videoPath;
        int __id6 = videoPath != null ? videoPathColumn : 0;
        // The third argument is the put flag: 1 on this first batch starts the record, 0 on the
        // two middle batches adds to it, and 2 on the final numeric call completes it. The four
        // calls must therefore stay in this order, with the completing call last.
        collect400000(d, 0, 1, __id2, title, __id3, configJson, __id5, imagePath,
                __id6, videoPath);
        String address = entity.address;
        int __id8 = address != null ? addressColumn : 0;
        String latitude = entity.latitude;
        int __id9 = latitude != null ? latitudeColumn : 0;
        String longitude = entity.longitude;
        int __id10 = longitude != null ? longitudeColumn : 0;
        String ossVideoPtah = entity.ossVideoPtah;
        int __id11 = ossVideoPtah != null ? ossVideoPtahColumn : 0;
        collect400000(d, 0, 0, __id8, address, __id9, latitude, __id10, longitude, __id11,
                ossVideoPtah);
        String ossCoverPtah = entity.ossCoverPtah;
        int __id12 = ossCoverPtah != null ? ossCoverPtahColumn : 0;
        String province = entity.province;
        int __id14 = province != null ? provinceColumn : 0;
        String city = entity.city;
        int __id15 = city != null ? cityColumn : 0;
        String district = entity.district;
        int __id16 = district != null ? districtColumn : 0;
        collect400000(d, 0, 0, __id12, ossCoverPtah, __id14, province, __id15, city, __id16,
                district);
        // Passes the current entity.id as the key. When it is 0 the store allocates a new id;
        // otherwise the record with that id is overwritten. The id is assigned back into entity.id
        // before it is returned, so the caller's object carries its stored id. isAlbum goes
        // through a numeric slot as 1 or 0.
        long id = entity.id = collect004000(d, entity.id, 2, videoidColumn, entity.videoid, mediaTypeColumn, entity.mediaType, stateColumn, entity.state, isAlbumColumn, entity.isAlbum ? 1 : 0);
        MethodBeat.o(6554);
        return id;
    }
}
