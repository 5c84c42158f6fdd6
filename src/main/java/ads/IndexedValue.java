/*
 * Immutable pairing of an int index with a value, with equality, hashing and toString all based on
 * both fields.
 */
package ads;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int i, T t) {
        this.index = i;
        this.value = t;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IndexedValue)) {
            return false;
        }
        IndexedValue other = (IndexedValue) object;
        if (this.index != other.index) {
            return false;
        }
        // Values are compared with a null-aware helper, so two null values count as equal.
        if (!KotlinIntrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }

    @Override
    public final int hashCode() {
        // The hash is index times 31 plus the value's hash, or plus 0 for null. For example, index
        // 2 with a value hash of 5 gives 62 + 5 = 67.
        int hashCode = Integer.hashCode(this.index) * 31;
        Object object = this.value;
        hashCode += (object == null ? 0 : object.hashCode());
        return hashCode;
    }
}
