/*
 * Holds one stored record of a user-submitted video or album as an ObjectBox entity, with the
 * column names set by @NameInDb. A record carries local media paths, uploaded paths, location text
 * and a numeric state. UGCSubmitVideoEntityCursor reads these public fields directly when it
 * writes a record. The all-fields constructor takes its arguments in the same order as the
 * property list in UGCSubmitVideoEntity_.
 */
package com.norvarel.dandan.common.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.NameInDb;
import io.objectbox.annotation.Uid;
import io.objectbox.annotation.Unique;

import java.io.Serializable;

@Entity
@Uid(3893252683768767179L)
public class UGCSubmitVideoEntity implements Serializable {

    /**
     * A primitive id of 0 marks an object that is not stored yet. The store assigns the real id on
     * the first put, and UGCSubmitVideoEntityCursor writes it back into this field.
     */
    @Id
    public long id;
    /**
     * Unique and indexed, so at most one stored record can hold a given videoid. Putting a new
     * object that reuses an existing videoid fails the unique check instead of replacing the old
     * row.
     */
    @Unique
    @Index
    @NameInDb("VIDEOID")
    public long videoid;//原创视频id
    @NameInDb("TITLE")
    public String title;//标题
    @NameInDb("CONFIGJSON")
    public String configJson;//配置文件json
    @NameInDb("ISALBUM")
    public boolean isAlbum;

    @NameInDb("MEDIATYPE")
    public int mediaType;
    @NameInDb("IMAGEPATH")
    public String imagePath;
    @NameInDb("VIDEOPATH")
    public String videoPath;
    @NameInDb("ADDRESS")
    public String address;
    /**
     * Latitude and longitude are kept and written as string columns, so no numeric range check
     * applies to them here.
     */
    @NameInDb("LATITUDE")
    public String latitude;
    @NameInDb("LONGITUDE")
    public String longitude;
    @NameInDb("OSSVIDEOPTAH")
    public String ossVideoPtah;
    @NameInDb("OSSCOVERPTAH")
    public String ossCoverPtah;

    @NameInDb("STATE")
    public int state;

    @NameInDb("PROVINCE")
    public String province;
    @NameInDb("CITY")
    public String city;
    @NameInDb("DISTRICT")
    public String district;

    /**
     * Takes every stored field, including the id, in the same order as __ALL_PROPERTIES in
     * UGCSubmitVideoEntity_, so a full record can be rebuilt from it.
     */
    public UGCSubmitVideoEntity(long id, long videoid, String title, String configJson, boolean isAlbum, int mediaType, String imagePath, String videoPath, String address, String latitude, String longitude, String ossVideoPtah, String ossCoverPtah, int state, String province, String city, String district) {
        this.id = id;
        this.videoid = videoid;
        this.title = title;
        this.configJson = configJson;
        this.isAlbum = isAlbum;
        this.mediaType = mediaType;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ossVideoPtah = ossVideoPtah;
        this.ossCoverPtah = ossCoverPtah;
        this.state = state;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    // The fifth argument is not stored.
    public UGCSubmitVideoEntity(long videoid, String title, String configJson, boolean isAlbum, int reserved, int mediaType, String imagePath, String videoPath, String address, String latitude, String longitude, String ossVideoPtah, String ossCoverPtah, int state) {
        // Leaves id at 0, so the object is stored as new on its first put. It also leaves
        // province, city and district null, and the cursor skips null strings when it writes.
        this.videoid = videoid;
        this.title = title;
        this.configJson = configJson;
        this.isAlbum = isAlbum;
        this.mediaType = mediaType;
        this.imagePath = imagePath;
        this.videoPath = videoPath;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.ossVideoPtah = ossVideoPtah;
        this.ossCoverPtah = ossCoverPtah;
        this.state = state;
    }

}
