/*
 * Immutable holder that returns the value given at construction; toString uses String.valueOf, so
 * a null value prints as "null".
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class ConstantValue<T> implements ValueHolder<T>, Serializable {
   public final T value;

   public ConstantValue(T value) {
      super();
      this.value = value;
   }

   @Override
   public T getValue() {
      return this.value;
   }

   @Override
   @NotNull
   public String toString() {
      return String.valueOf(this.getValue());
   }
}
