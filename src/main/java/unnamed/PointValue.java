/*
 * Mutable value object of two coordinate pairs, two offsets and a char array, with field-by-field
 * equality and a hash that is consistent with it.
 */
package unnamed;

import java.util.Arrays;

public class PointValue {
   public float firstX;
   public float firstY;
   public float secondX;
   public float secondY;
   public float firstOffset;
   public float secondOffset;
   public char[] charData;

   /**
    * Every coordinate and offset starts at zero, and charData stays null.
    */
   public PointValue() {
      this.setValues(0.0F, 0.0F);
   }

   public PointValue(float firstX, float secondX) {
      this.setValues(firstX, secondX);
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && PointValue.class == obj.getClass()) {
         PointValue other = (PointValue)obj;
         // Float.compare tells 0.0 from -0.0 and treats NaN as equal to itself, unlike ==.
         if (Float.compare(other.firstOffset, this.firstOffset) != 0) {
            return false;
         } else if (Float.compare(other.secondOffset, this.secondOffset) != 0) {
            return false;
         } else if (Float.compare(other.secondX, this.secondX) != 0) {
            return false;
         } else if (Float.compare(other.secondY, this.secondY) != 0) {
            return false;
         } else if (Float.compare(other.firstX, this.firstX) != 0) {
            return false;
         } else if (Float.compare(other.firstY, this.firstY) != 0) {
            return false;
         } else {
            // Arrays.equals compares contents, and two null arrays count as equal.
            return Arrays.equals(this.charData, other.charData);
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // A zero field, including -0.0, adds 0 instead of its bits. The running total is multiplied
      // by 31 after each of firstX, firstY, secondX, secondY, firstOffset and secondOffset, and
      // the array hash is added last without a further multiply. With all fields zero and a null
      // array the result is 0.
      int part = this.firstX != 0.0F ? Float.floatToIntBits(this.firstX) : 0;
      int hash = part * 31;
      part = this.firstY != 0.0F ? Float.floatToIntBits(this.firstY) : 0;
      part = (hash + part) * 31;
      hash = this.secondX != 0.0F ? Float.floatToIntBits(this.secondX) : 0;
      part = (part + hash) * 31;
      hash = this.secondY != 0.0F ? Float.floatToIntBits(this.secondY) : 0;
      part = (part + hash) * 31;
      hash = this.firstOffset != 0.0F ? Float.floatToIntBits(this.firstOffset) : 0;
      part = (part + hash) * 31;
      hash = this.secondOffset != 0.0F ? Float.floatToIntBits(this.secondOffset) : 0;
      hash = (part + hash) * 31;
      char[] chars = this.charData;
      if (chars != null) {
         part = Arrays.hashCode(chars);
      } else {
         part = 0;
      }

      return hash + part;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PointValue [x=");
      sb.append(this.firstX);
      sb.append(", y=");
      sb.append(this.firstY);
      sb.append("]");
      return sb.toString();
   }

   /**
    * The first argument goes to both X fields and the second to both Y fields, and both offsets
    * reset to zero while charData is left alone. For example, setValues(3, 5) gives
    * firstX=secondX=3 and firstY=secondY=5, and returns this for chaining.
    */
   public PointValue setValues(float firstX, float secondX) {
      this.firstX = firstX;
      this.firstY = secondX;
      this.secondX = firstX;
      this.secondY = secondX;
      this.firstOffset = 0.0F;
      this.secondOffset = 0.0F;
      return this;
   }
}
