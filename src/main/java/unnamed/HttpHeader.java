/*
 * Immutable name/value header pair with value equality: equals compares both fields, hashCode
 * combines them as name hash times 31 plus value hash, and toString renders
 * Header[name=...,value=...].
 */
package unnamed;

import android.text.TextUtils;

public final class HttpHeader {
   public final String name;
   public final String value;

   public HttpHeader(String name, String value) {
      super();
      this.name = name;
      this.value = value;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj != null && HttpHeader.class == obj.getClass()) {
         HttpHeader other = (HttpHeader)obj;
         // TextUtils.equals treats two nulls as equal, so null fields compare without throwing.
         return TextUtils.equals(this.name, other.name) && TextUtils.equals(this.value, other.value);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return this.name.hashCode() * 31 + this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("Header[name=");
      sb.append(this.name);
      sb.append(",value=");
      sb.append(this.value);
      sb.append("]");
      return sb.toString();
   }
}
