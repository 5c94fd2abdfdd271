/*
 * Immutable value carrying a fallback image's width, height, alt text, creative type and static
 * resource URI, made Parcelable so it can travel in a Parcel. equals and hashCode both cover all
 * five fields and treat each string null-safely, so instances built from the same values are
 * interchangeable as map keys or set members. writeToParcel writes the two ints and then each
 * string behind an int flag, and the shared ParcelFactory creator has to read them back in that
 * same order.
 */
package app.iconclick;

import android.os.Parcel;
import android.os.Parcelable;

import app.playback.ParcelFactory;

public final class IconClickFallbackImage implements Parcelable {
   // the shared creator picks this type by its index
   public static final Creator<IconClickFallbackImage> CREATOR = new ParcelFactory(6);
   /**
    * Any of the three strings may be null, and every method here accepts that.
    */
   public final String altText;
   public final String creativeType;
   public final int height;
   public final String staticResourceUri;
   public final int width;

   /**
    * Values are stored as given: no range check on width or height and no null check on the
    * strings.
    */
   public IconClickFallbackImage(int width, int height, String altText, String creativeType, String staticResourceUri) {
      this.width = width;
      this.height = height;
      this.altText = altText;
      this.creativeType = creativeType;
      this.staticResourceUri = staticResourceUri;
   }

   /**
    * Returning 0 declares that no file descriptors are written into the parcel.
    */
   public final int describeContents() {
      return 0;
   }

   public final boolean equals(Object obj) {
      boolean result;
      if(obj == this) {
         result = true;
      } else {
         if(obj instanceof IconClickFallbackImage) {
            IconClickFallbackImage other = (IconClickFallbackImage)obj;
            // The int fields are compared first; the strings are only checked once both dimensions
            // match.
            if(this.width == other.width && this.height == other.height) {
               String value = this.altText;
               // A null string equals only another null, and a non-null one uses String.equals.
               if(value == null) {
                  if(other.altText != null) {
                     return false;
                  }
               } else if(!value.equals(other.altText)) {
                  return false;
               }

               value = this.creativeType;
               if(value == null) {
                  if(other.creativeType != null) {
                     return false;
                  }
               } else if(!value.equals(other.creativeType)) {
                  return false;
               }

               value = this.staticResourceUri;
               if(value == null) {
                  if(other.staticResourceUri != null) {
                     return false;
                  }
               } else if(!value.equals(other.staticResourceUri)) {
                  return false;
               }

               return true;
            }
         }

         // Reached when obj is null, is another type, or differs in width or height.
         result = false;
      }

      return result;
   }

   public final int hashCode() {
      int widthHash = this.width;
      int heightHash = this.height;
      String value = this.altText;
      // A null string adds 0 to the hash, matching equals, where two nulls count as equal.
      int staticHash = 0;
      int altHash;
      if(value == null) {
         altHash = 0;
      } else {
         altHash = value.hashCode();
      }

      value = this.creativeType;
      int typeHash;
      if(value == null) {
         typeHash = 0;
      } else {
         typeHash = value.hashCode();
      }

      value = this.staticResourceUri;
      if(value != null) {
         staticHash = value.hashCode();
      }

      // Each step XORs the next field into the running value and multiplies by 1000003, letting
      // int overflow wrap. Field order matters: width 2 and height 3 generally hash differently
      // from width 3 and height 2.
      return ((((widthHash ^ 1000003) * 1000003 ^ heightHash) * 1000003 ^ altHash) * 1000003 ^ typeHash) * 1000003 ^ staticHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("IconClickFallbackImage{width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", altText=");
      builder.append(this.altText);
      builder.append(", creativeType=");
      builder.append(this.creativeType);
      builder.append(", staticResourceUri=");
      builder.append(this.staticResourceUri);
      builder.append("}");
      return builder.toString();
   }

   /**
    * flags is ignored. With altText "x" and both other strings null, the parcel holds width,
    * height, 0, "x", 1, 1.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.width);
      parcel.writeInt(this.height);
      if(this.altText == null) {
         // The flag is inverted: 1 marks null with no string after it, and 0 is followed by the
         // string.
         parcel.writeInt(1);
      } else {
         parcel.writeInt(0);
         parcel.writeString(this.altText);
      }

      if(this.creativeType == null) {
         parcel.writeInt(1);
      } else {
         parcel.writeInt(0);
         parcel.writeString(this.creativeType);
      }

      if(this.staticResourceUri == null) {
         parcel.writeInt(1);
      } else {
         parcel.writeInt(0);
         parcel.writeString(this.staticResourceUri);
      }
   }
}
