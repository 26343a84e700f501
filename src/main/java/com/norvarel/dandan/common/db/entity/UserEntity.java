/*
 * Stores a user's name and gender as an ObjectBox entity, with both columns indexed.
 * UserEntityCursor writes the public fields into the store, and toString builds a readable summary
 * of the record.
 */
package com.norvarel.dandan.common.db.entity;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Uid;

/**
 * 用户Entity
 */
@Entity
@Uid(4910268380515120614L)
public class UserEntity {
    public static MethodTrampoline sMethodTrampoline;
    /**
     * Package-private and set by neither constructor, so it stays 0 until
     * UserEntityCursor.putEntity writes the stored id back into it.
     */
    @Id
    long id;   // ID 是 java 的基本类型 long 而非 Long 包装类
    @Index
    @NameInDb("GENDER")
    public int gender;
    @Index
    @NameInDb("USERNAME")
    public String username;

    /**
     * Leaves gender at 0.
     */
    public UserEntity(String username) {
        this.username = username;
    }

    public UserEntity(int gender,String username) {
        this.gender = gender;
        this.username = username;
    }

    @Override
    public String toString() {

        MethodBeat.i(6568);
        MethodTrampoline sMethodTrampoline = UserEntity.sMethodTrampoline;
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1544, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(6568);
                return str;
            }
        }
        // Built from id, gender and username by string concatenation, so a null username appears
        // as the text null.
        String description = "UserEntity{id=" + this.id + ", gender='" + this.gender + ", username='" + this.username + "'}";
        MethodBeat.o(6568);
        return description;
    }
}
