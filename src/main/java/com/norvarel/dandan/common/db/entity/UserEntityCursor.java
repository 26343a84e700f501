/*
 * Writes UserEntity objects into ObjectBox. The nested factory builds a cursor per transaction and
 * handle. The override a casts the object and hands it to putEntity, which writes username and
 * gender in one collect call and stores the resulting id on the entity. createCursor and putEntity
 * let an installed trampoline supply the result when it intercepts without pass-through.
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

public final class UserEntityCursor extends Cursor {
    public static MethodTrampoline sMethodTrampoline;
    @Internal
    static final class EntityCursorFactory implements CursorFactory<UserEntity> {
        public static MethodTrampoline sMethodTrampoline;

        @Override
        public Cursor<UserEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {

            MethodBeat.i(6571);
            MethodTrampoline sMethodTrampoline = EntityCursorFactory.sMethodTrampoline;
            if (sMethodTrampoline != null) {
                InvokeResult result = sMethodTrampoline.invoke(1, 1547, this,
                        new Object[]{tx, new Long(cursorHandle), boxStoreForEntities}, Cursor.class);
                if (result.intercepted && !result.passThrough) {
                    Cursor cursor = (Cursor) result.value;
                    MethodBeat.o(6571);
                    return cursor;
                }
            }
            // Reached only when no trampoline is installed or its result is not an intercept
            // without pass-through.
            UserEntityCursor cursor = new UserEntityCursor(tx, cursorHandle, boxStoreForEntities);
            MethodBeat.o(6571);
            return cursor;
        }
    }

    private static final UserEntity_.EntityIdGetter idGetter = UserEntity_.__ID_GETTER;

    /**
     * Column ids are read from the UserEntity_ property ids when this class initializes.
     */
    private final static int usernameColumn = UserEntity_.username.id;
    private final static int genderColumn = UserEntity_.gender.id;

    public UserEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntity_.__INSTANCE, boxStore);
    }

    /**
     * Casts to UserEntity, so any other object type throws ClassCastException before anything is
     * written.
     */
    @Override
    public long a(Object entity) {

        MethodBeat.i(6570);
        long result = putEntity((UserEntity) entity);
        MethodBeat.o(6570);
        return result;
    }


    public final long putEntity(UserEntity entity) {

        MethodBeat.i(6569);
        MethodTrampoline sMethodTrampoline = UserEntityCursor.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(17, 1546, this,
                    new Object[]{entity}, Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                long longValue = ((Long) result.value).longValue();
                MethodBeat.o(6569);
                return longValue;
            }
        }
        String username = entity.username;
        // A column id of 0 makes the collect call skip that slot, so a null username is not
        // written.
        int __id3 = username != null ? usernameColumn : 0;

        // Flag 3 combines the start flag 1 and the complete flag 2, so this single call both opens
        // and finishes the record. All other slots are passed with id 0 and are ignored. When
        // entity.id is 0 the store assigns a new id, which is written back into entity.id and
        // returned.
        long id = entity.id = collect313311(d, entity.id, 3, __id3, username, 0, null, 0, null, 0, null,
                genderColumn, entity.gender, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);


        MethodBeat.o(6569);
        return id;
    }
}
