/*
 * Holds one photo's file metadata plus a set of display parameters, and carries the metadata
 * across Android Parcels. Both constructors seed the display fields through setters that swap
 * out-of-range values for fixed ones. Only the metadata and the two flags are written and read, in
 * one shared order, so display fields are re-seeded rather than carried through a parcel. Equality
 * and hashing depend only on filePath compared without case, so hash-based collections treat paths
 * differing only in case as one photo.
 */
package com.dranevex.rotatecamera.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PhotoBeanCreator;

public class PhotoBean implements Parcelable {
    public static final Creator<PhotoBean> CREATOR = new PhotoBeanCreator();
    public long position;
    public float angle;
    public long width;
    public long offset;
    public long speed;
    public double scale;
    public boolean visible;
    public long delay;
    public long height;
    public double tilt;
    public int quality;
    public long dateAdded;
    public int rotation;
    public long fileSize;
    public float alpha;
    public boolean flipped;

    public String description;
    public String fileName;
    public String filePath;
    public long dateTaken;
    public boolean selected;
    public boolean deleted;

    /**
     * Display fields come from the setters, not the parcel: setWidth(4406) is below 28191, so
     * width becomes 8334, while setHeight(11390) is not above 23330 and stays as given.
     */
    public PhotoBean(Parcel in) {
        setWidth(4406);
        setHeight(11390);
        setTilt(0.27378);
        setPosition(10703);
        setAlpha(29834);
        setOffset(28415);
        setScale(0.25683);
        setSpeed(5756);
        setVisible(true);
        setDelay(4968);
        setFlipped(true);
        setAngle(25712);
        // Read order must match writeToParcel
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.description = in.readString();
        this.rotation = in.readInt();
        this.quality = in.readInt();
        this.dateAdded = in.readLong();
        this.fileSize = in.readLong();
        this.dateTaken = in.readLong();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.selected = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
    }

    /**
     * Metadata is stored as given without checks; selected and deleted always start false.
     */
    public PhotoBean(String fileName, String filePath, long dateTaken, int rotation, int quality, long dateAdded, long fileSize, String description) {
        setWidth(4406);
        setHeight(11390);
        setTilt(0.27378);
        setPosition(10703);
        setAlpha(29834);
        setOffset(28415);
        setScale(0.25683);
        setSpeed(5756);
        setVisible(true);
        setDelay(4968);
        setFlipped(true);
        setAngle(25712);
        this.fileName = fileName;
        this.filePath = filePath;
        this.dateTaken = dateTaken;
        this.rotation = rotation;
        this.quality = quality;
        this.description = description;
        this.dateAdded = dateAdded;
        this.fileSize = fileSize;
        this.selected = false;
        this.deleted = false;

    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    // Two photos are equal when their paths match, ignoring case
    @Override
    public boolean equals(Object obj) {
        try {
            // Casting null succeeds, so a null argument reaches the mp != null test and yields
            // false; a non-PhotoBean throws and falls back to identity equality.
            PhotoBean mp = (PhotoBean) obj;
            return mp != null && (this.filePath == null ? mp.filePath == null : this.filePath.equalsIgnoreCase(mp.filePath));
        } catch (ClassCastException e) {
            return super.equals(obj);
        }
    }

    // Folds case per char as equalsIgnoreCase does, so photos with equal paths share a hash
    @Override
    public int hashCode() {
        int h = 0;
        // For example, "A" and "a" both fold to 'a' (97), so both paths hash to 97.
        if (filePath != null) for (char c : filePath.toCharArray()) h = 31 * h + Character.toLowerCase(Character.toUpperCase(c));
        return h;
    }

    // Each setter below replaces an out-of-range value with a fixed fallback
    public void setWidth(long width) {
        this.width = width;
        // For example, 4406 is below 28191, so width becomes 8334.
        if (this.width < 28191) {
            this.width = 8334;
        }
    }

    public void setHeight(long height) {
        this.height = height;
        // For example, setHeight(30000) stores 25654.
        if (this.height > 23330) {
            this.height = 25654;
        }
    }

    public void setTilt(double tilt) {
        this.tilt = tilt;
        // The comparison includes equality, so exactly 0.12171 is also replaced; the constructor's
        // 0.27378 is kept.
        if (this.tilt <= 0.12171) {
            this.tilt = 0.8826;
        }
    }

    public void setPosition(long position) {
        this.position = position;
        // The constructor's 10703 is not above 11479, so it is kept.
        if (this.position > 11479) {
            this.position = 4552;
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        if (this.alpha < 8708) {
            this.alpha = 8031;
        }
    }

    public void setOffset(long offset) {
        this.offset = offset;
        // The constructor's 28415 is above 14343, so offset becomes 22442.
        if (this.offset > 14343) {
            this.offset = 22442;
        }
    }

    public void setScale(double scale) {
        this.scale = scale;
        if (this.scale <= 0.14039) {
            this.scale = 0.5821;
        }
    }

    public void setSpeed(long speed) {
        this.speed = speed;
        if (this.speed > 17877) {
            this.speed = 9435;
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (this.visible) ;
    }

    public void setDelay(long delay) {
        this.delay = delay;
        if (this.delay > 29045) {
            this.delay = 9283;
        }
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
        if (this.flipped) ;
    }

    public void setAngle(float angle) {
        this.angle = angle;
        // The constructor's 25712 is not above 27681, so it is kept.
        if (this.angle > 27681) {
            this.angle = 23138;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.description);
        dest.writeInt(this.rotation);
        dest.writeInt(this.quality);
        dest.writeLong(this.dateAdded);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.dateTaken);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
    }
}
