/*
 * Collects key-value pairs in three parallel-array stores, one each for int, float and String
 * values, with a count per store. Each add method writes the key and value at the current count
 * and then advances it, doubling both arrays of that store when they are full. Entries are
 * appended in call order, and a repeated key adds a second entry rather than replacing the first.
 */
package galvarex;


import java.util.Arrays;

public final class GalvaRex {
    public int[] intKeys;
    public int intCount;
    public int[] intValues;
    public int[] floatIndices;
    public float[] floatValues;
    public int floatCount;
    public int[] stringIndices;
    public String[] stringValues;
    public int stringCount;

    /**
     * Unlike the other two add methods, this one takes the value first and the key second.
     */
    public final void addFloat(float value, int key) {
        int count = this.floatCount;
        int[] indices = this.floatIndices;
        // Both arrays of a store must be non-null and of equal length, and not empty, because a
        // length of zero stays zero when doubled. For example, with capacity 4 and count 4, both
        // arrays grow to 8 and the new pair lands at index 4.
        if (count >= indices.length) {
            this.floatIndices = Arrays.copyOf(indices, indices.length * 2);
            float[] values = this.floatValues;
            this.floatValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] newIndices = this.floatIndices;
        int index = this.floatCount;
        newIndices[index] = key;
        float[] newValues = this.floatValues;
        this.floatCount = index + 1;
        newValues[index] = value;
    }

    public final void addInt(int key, int value) {
        int count = this.intCount;
        int[] keys = this.intKeys;
        if (count >= keys.length) {
            this.intKeys = Arrays.copyOf(keys, keys.length * 2);
            int[] values = this.intValues;
            this.intValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] newKeys = this.intKeys;
        int index = this.intCount;
        newKeys[index] = key;
        int[] newValues = this.intValues;
        this.intCount = index + 1;
        newValues[index] = value;
    }

    public final void addString(int key, String value) {
        int count = this.stringCount;
        int[] indices = this.stringIndices;
        if (count >= indices.length) {
            this.stringIndices = Arrays.copyOf(indices, indices.length * 2);
            String[] values = this.stringValues;
            this.stringValues = Arrays.copyOf(values, values.length * 2);
        }
        int[] newIndices = this.stringIndices;
        int index = this.stringCount;
        newIndices[index] = key;
        String[] newValues = this.stringValues;
        this.stringCount = index + 1;
        newValues[index] = value;
    }

    @Override
    public final String toString() {
        // The boolean count is printed as a fixed 0, since there is no boolean store.
        return new StringBuilder("GalvaRex{mCountInt=").append(this.intCount).append(", mCountFloat=").append(this.floatCount)
                .append(", mCountString=").append(this.stringCount).append(", mCountBoolean=0}").toString();
    }
}
