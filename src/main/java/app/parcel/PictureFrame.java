/*
 * Carries one embedded picture from media metadata: parse reads it from a byte buffer, the Parcel
 * constructor and writeToParcel move it through a Parcel, and populateMediaMetadata offers the
 * bytes as artwork. The parcel path writes and reads the fields in one order, type, MIME type,
 * description, width, height, colour depth, colour count, then the bytes, and both sides must keep
 * it. equals and hashCode cover every field and compare the bytes by content.
 */
package app.parcel;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

import java.util.Arrays;

/** A picture metadata entry. */
public final class PictureFrame implements Metadata.Entry {

  /**
   * Picture type code read from the source; it is also passed as the artwork type when metadata is
   * populated.
   */
  public final int type;

  public final String mimeType;
  /** A description of the picture. */
  public final String description;
  public final int width;
  public final int height;
  public final int colorDepth;
  public final int colorCount;
  /** Image data. */
  public final byte[] pictureData;

  public PictureFrame(
      int type,
      String mimeType,
      String description,
      int width,
      int height,
      int colorDepth,
      int colorCount,
      byte[] pictureData) {
    this.type = type;
    this.mimeType = mimeType;
    this.description = description;
    this.width = width;
    this.height = height;
    this.colorDepth = colorDepth;
    this.colorCount = colorCount;
    this.pictureData = pictureData;
  }

  /**
   * Fields are read in the exact order writeToParcel writes them; reordering one side alone would
   * shift every later value.
   */
  public PictureFrame(Parcel in) {
    this.type = in.readInt();
    String mimeType = in.readString();
    int apiLevel = Util.SDK_INT;
    this.mimeType = mimeType;
    this.description = in.readString();
    this.width = in.readInt();
    this.height = in.readInt();
    this.colorDepth = in.readInt();
    this.colorCount = in.readInt();
    this.pictureData = in.createByteArray();
  }

  @Override
  public void populateMediaMetadata(MediaMetadata.Builder builder) {
    builder.maybeSetArtworkData(pictureData, type);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeString(mimeType);
    dest.writeString(description);
    dest.writeInt(width);
    dest.writeInt(height);
    dest.writeInt(colorDepth);
    dest.writeInt(colorCount);
    dest.writeByteArray(pictureData);
  }

  @Override
  public String toString() {
    return "Picture: mimeType=" + mimeType + ", description=" + description;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PictureFrame.class != obj.getClass()) {
      return false;
    }
    PictureFrame other = (PictureFrame) obj;
    // The bytes are compared with Arrays.equals, so two frames parsed from the same data are equal
    // even though their arrays are separate objects.
    return type == other.type
        && mimeType.equals(other.mimeType)
        && description.equals(other.description)
        && width == other.width
        && height == other.height
        && colorDepth == other.colorDepth
        && colorCount == other.colorCount
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    // Starts at 527, which is 17 times 31, then for each field adds its value and multiplies by
    // 31; the bytes' content hash is added last without a further multiply, and int overflow
    // wraps.
    int result =
        (((((((527 + type) * 31 + mimeType.hashCode()) * 31 + description.hashCode()) * 31
                                + width)
                            * 31
                        + height)
                    * 31
                + colorDepth)
            * 31
            + colorCount)
        * 31;
    return Arrays.hashCode(pictureData) + result;
  }

  /**
   * Unmarshalling reads the fields through PictureFrame(Parcel).
   */
  public static final Parcelable.Creator<PictureFrame> CREATOR = new Parcelable.Creator<PictureFrame>() {
    @Override
    public PictureFrame createFromParcel(Parcel in) {
      return new PictureFrame(in);
    }

    @Override
    public PictureFrame[] newArray(int size) {
      return new PictureFrame[size];
    }
  };

  /**
   * The buffer must hold, in order, an int picture type, an int length and that many ASCII bytes
   * of MIME type, an int length and that many UTF-8 bytes of description, four ints for width,
   * height, depth and colours, then an int length followed by the picture bytes.
   */
  public static PictureFrame parse(ParsableByteArray data) {
    int pictureType = data.readInt();
    int mimeTypeLength = data.readInt();
    String mimeType = MimeTypes.normalizeMimeType(data.readString(mimeTypeLength, StandardCharsets.US_ASCII));
    int descriptionLength = data.readInt();
    String description = data.readString(descriptionLength, StandardCharsets.UTF_8);
    int width = data.readInt();
    int height = data.readInt();
    int depth = data.readInt();
    int colors = data.readInt();
    int pictureDataLength = data.readInt();
    // The array size comes straight from the data, so a negative length makes this allocation
    // throw NegativeArraySizeException.
    byte[] pictureData = new byte[pictureDataLength];
    data.readBytes(pictureData, 0, pictureDataLength);
    return new PictureFrame(pictureType, mimeType, description, width, height, depth, colors, pictureData);
  }
}
