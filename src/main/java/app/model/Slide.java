/*
 * Immutable value type pairing an image resource id with non-null title and description text, with
 * equality, hashing and text output over all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Slide {
   public final int imageRes;
   public final String title;
   public final String description;

   public Slide(int imageRes, String title, String description) {
      // Both strings are checked up front, which lets hashCode call hashCode() on them directly.
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      this.imageRes = imageRes;
      this.title = title;
      this.description = description;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Slide)) return false;
      Slide that = (Slide)other;
      if (!(this.imageRes == that.imageRes)) return false;
      if (!Intrinsics.areEqual(this.title, that.title)) return false;
      if (!Intrinsics.areEqual(this.description, that.description)) return false;
      return true;
   }


   @Override
   public int hashCode() {
      // Example: imageRes 1, title "a" and description "b" give ((0*31+1)*31+97)*31+98 = 4066.
      int hash = 0;
      hash = hash * 31 + imageRes;
      hash = hash * 31 + title.hashCode();
      hash = hash * 31 + description.hashCode();
      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed prefix is SlideImage, not the class name.
      builder.append("SlideImage(");
      builder.append("imageRes=").append(imageRes).append(", ");
      builder.append("title=").append(title).append(", ");
      builder.append("description=").append(description).append(')');
      return builder.toString();
   }
}
