/*
 * Describes UGCSubmitVideoEntity to ObjectBox: its name, numeric id and database name, and its
 * seventeen properties with their ordinals, ids, types and column names. It also marks which
 * property is the id, supplies the object that reads an entity's id and names the factory that
 * builds its cursor. One shared instance is created first so that every Property can refer to it,
 * and UGCSubmitVideoEntityCursor takes column ids and the id getter from the static fields here.
 * Each get method of the outer class opens a MethodBeat bracket, lets an installed trampoline
 * override the answer when it intercepts without pass-through, and otherwise returns the matching
 * static constant.
 */
package com.norvarel.dandan.common.db.entity;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import com.norvarel.dandan.common.db.entity.CursorFactory;
import com.norvarel.dandan.common.db.entity.IdGetter;

public final class UGCSubmitVideoEntity_ implements EntityInfo<UGCSubmitVideoEntity> {
    public static MethodTrampoline sMethodTrampoline;
    public static final Class<UGCSubmitVideoEntity> __ENTITY_CLASS =
            UGCSubmitVideoEntity.class;

    /**
     * The entity name and the database name are the same string, so getEntityName and getDbName
     * return equal values unless a trampoline overrides one of them.
     */
    public static final String __ENTITY_NAME = "UGCSubmitVideoEntity";

    /**
     * Numeric entity id reported by getEntityId.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __DB_NAME = "UGCSubmitVideoEntity";

    /**
     * Declared before the properties so that it is already built when each Property constructor
     * receives it. Moving it below them would pass those constructors null during class
     * initialization.
     */
    public final static UGCSubmitVideoEntity_ __INSTANCE = new UGCSubmitVideoEntity_();

    public final static Property<UGCSubmitVideoEntity> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UGCSubmitVideoEntity> videoid =
            new Property<>(__INSTANCE, 1, 2, long.class, "videoid", false, "VIDEOID");

    public final static Property<UGCSubmitVideoEntity> title =
            new Property<>(__INSTANCE, 2, 3, String.class, "title", false, "TITLE");

    public final static Property<UGCSubmitVideoEntity> configJson =
            new Property<>(__INSTANCE, 3, 4, String.class, "configJson", false, "CONFIGJSON");

    /**
     * Declared as boolean here, although the cursor writes it through a numeric slot as 1 or 0.
     */
    public final static Property<UGCSubmitVideoEntity> isAlbum =
            new Property<>(__INSTANCE, 4, 5, boolean.class, "isAlbum", false, "ISALBUM");

    public final static Property<UGCSubmitVideoEntity> mediaType =
            new Property<>(__INSTANCE, 5, 6, int.class, "mediaType", false, "MEDIATYPE");

    public final static Property<UGCSubmitVideoEntity> imagePath =
            new Property<>(__INSTANCE, 6, 7, String.class, "imagePath", false, "IMAGEPATH");

    public final static Property<UGCSubmitVideoEntity> videoPath =
            new Property<>(__INSTANCE, 7, 8, String.class, "videoPath", false, "VIDEOPATH");

    public final static Property<UGCSubmitVideoEntity> address =
            new Property<>(__INSTANCE, 8, 9, String.class, "address", false, "ADDRESS");

    public final static Property<UGCSubmitVideoEntity> latitude =
            new Property<>(__INSTANCE, 9, 10, String.class, "latitude", false, "LATITUDE");

    public final static Property<UGCSubmitVideoEntity> longitude =
            new Property<>(__INSTANCE, 10, 11, String.class, "longitude", false, "LONGITUDE");

    public final static Property<UGCSubmitVideoEntity> ossVideoPtah =
            new Property<>(__INSTANCE, 11, 12, String.class, "ossVideoPtah", false, "OSSVIDEOPTAH");

    public final static Property<UGCSubmitVideoEntity> ossCoverPtah =
            new Property<>(__INSTANCE, 12, 13, String.class, "ossCoverPtah", false, "OSSCOVERPTAH");

    public final static Property<UGCSubmitVideoEntity> state =
            new Property<>(__INSTANCE, 13, 14, int.class, "state", false, "STATE");

    public final static Property<UGCSubmitVideoEntity> province =
            new Property<>(__INSTANCE, 14, 15, String.class, "province", false, "PROVINCE");

    public final static Property<UGCSubmitVideoEntity> city =
            new Property<>(__INSTANCE, 15, 16, String.class, "city", false, "CITY");

    public final static Property<UGCSubmitVideoEntity> district =
            new Property<>(__INSTANCE, 16, 17, String.class, "district", false, "DISTRICT");

    /**
     * Listed in ordinal order, so each property's ordinal equals its index in this array.
     * getAllProperties returns this same shared array, so a change to its elements is seen by
     * every caller.
     */
    public final static Property<UGCSubmitVideoEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoid,
            title,
            configJson,
            isAlbum,
            mediaType,
            imagePath,
            videoPath,
            address,
            latitude,
            longitude,
            ossVideoPtah,
            ossCoverPtah,
            state,
            province,
            city,
            district
    };

    /**
     * Same object as id; getIdProperty returns it.
     */
    public final static Property<UGCSubmitVideoEntity> __ID_PROPERTY = id;

    public String getEntityName() {

        MethodBeat.i(6557);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            // If the trampoline intercepts, its value replaces __ENTITY_NAME. Both paths close the
            // MethodBeat bracket before returning.
            InvokeResult result = sMethodTrampoline.invoke(1, 1535, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(6557);
                return str;
            }
        }
        MethodBeat.o(6557);
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {

        MethodBeat.i(6558);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            // The trampoline result is unboxed from Integer, so an intercepting trampoline must
            // supply an Integer value.
            InvokeResult result = sMethodTrampoline.invoke(1, 1536, this, new Object[0], Integer.TYPE);
            if (result.intercepted && !result.passThrough) {
                int intValue = ((Integer) result.value).intValue();
                MethodBeat.o(6558);
                return intValue;
            }
        }
        MethodBeat.o(6558);
        return __ENTITY_ID;
    }

    @Override
    public Class<UGCSubmitVideoEntity> getEntityClass() {

        MethodBeat.i(6559);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1537, this, new Object[0], Class.class);
            if (result.intercepted && !result.passThrough) {
                Class cls = (Class) result.value;
                MethodBeat.o(6559);
                return cls;
            }
        }
        MethodBeat.o(6559);
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {

        MethodBeat.i(6560);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1538, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(6560);
                return str;
            }
        }
        MethodBeat.o(6560);
        return __DB_NAME;
    }

    @Override
    public Property<UGCSubmitVideoEntity>[] getAllProperties() {

        MethodBeat.i(6561);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1539, this, new Object[0], Property[].class);
            if (result.intercepted && !result.passThrough) {
                Property[] properties = (Property[]) result.value;
                MethodBeat.o(6561);
                return properties;
            }
        }
        MethodBeat.o(6561);
        return __ALL_PROPERTIES;
    }

    public Property<UGCSubmitVideoEntity> getIdProperty() {

        MethodBeat.i(6562);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1540, this, new Object[0], Property.class);
            if (result.intercepted && !result.passThrough) {
                Property property = (Property) result.value;
                MethodBeat.o(6562);
                return property;
            }
        }
        MethodBeat.o(6562);
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UGCSubmitVideoEntity> getIdGetter() {

        MethodBeat.i(6563);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1541, this, new Object[0], IdGetter.class);
            if (result.intercepted && !result.passThrough) {
                IdGetter getter = (IdGetter) result.value;
                MethodBeat.o(6563);
                return getter;
            }
        }
        // Returns the shared __ID_GETTER, which UGCSubmitVideoEntityCursor also holds in its
        // idGetter field.
        EntityIdGetter idGetter = __ID_GETTER;
        MethodBeat.o(6563);
        return idGetter;
    }

    @Override
    public CursorFactory<UGCSubmitVideoEntity> getCursorFactory() {

        MethodBeat.i(6564);
        MethodTrampoline sMethodTrampoline = UGCSubmitVideoEntity_.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1542, this, new Object[0], CursorFactory.class);
            if (result.intercepted && !result.passThrough) {
                CursorFactory factory = (CursorFactory) result.value;
                MethodBeat.o(6564);
                return factory;
            }
        }
        // Returns the shared factory, so every cursor for this entity comes from one
        // EntityCursorFactory instance unless a trampoline substitutes another.
        CursorFactory<UGCSubmitVideoEntity> cursorFactory = __CURSOR_FACTORY;
        MethodBeat.o(6564);
        return cursorFactory;
    }

    /**
     * Reads the id field of a UGCSubmitVideoEntity; an id of 0 means the object has not been
     * stored yet.
     */
    @Internal
    static final class EntityIdGetter implements IdGetter {
        public static MethodTrampoline sMethodTrampoline;

        /**
         * Casts to UGCSubmitVideoEntity, so any other object throws ClassCastException. It then
         * delegates to readId, whose own MethodBeat pair nests inside this one.
         */
        @Override
        public long getId(Object object) {

            MethodBeat.i(6567);
            long readId = readId((UGCSubmitVideoEntity) object);
            MethodBeat.o(6567);
            return readId;
        }

        public long readId(UGCSubmitVideoEntity entity) {

            MethodBeat.i(6566);
            MethodTrampoline sMethodTrampoline = EntityIdGetter.sMethodTrampoline;
            // A trampoline that intercepts without pass-through supplies the id. Otherwise the
            // entity's id field is returned as is, with no lookup in the store.
            if (sMethodTrampoline != null) {
                InvokeResult result = sMethodTrampoline.invoke(1, 1543, this,
                        new Object[]{entity}, Long.TYPE);
                if (result.intercepted && !result.passThrough) {
                    long longValue = ((Long) result.value).longValue();
                    MethodBeat.o(6566);
                    return longValue;
                }
            }
            long id = entity.id;
            MethodBeat.o(6566);
            return id;
        }
    }

    /**
     * Created during class initialization after __INSTANCE and the properties. The cursor class
     * copies it into its own static field when that class initializes.
     */
    @Internal
    static final EntityIdGetter __ID_GETTER = new EntityIdGetter();

    /**
     * Points to the cursor class's nested factory, which creates UGCSubmitVideoEntityCursor
     * objects over a transaction and native handle.
     */
    public static final CursorFactory<UGCSubmitVideoEntity> __CURSOR_FACTORY = new UGCSubmitVideoEntityCursor.EntityCursorFactory();
}
