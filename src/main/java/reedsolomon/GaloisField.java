/*
 * Builds exponent and logarithm tables for a binary extension field with size elements, generated
 * from a primitive polynomial. multiply uses these tables, and six fields are created once as
 * static constants.
 */
package reedsolomon;

public final class GaloisField {
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zeroPolynomial;
    public final int size;
    public final int primitive;
    @SuppressWarnings("UnusedDeclaration")
    public final int generatorBase;
    
    public GaloisField(final int primitive, final int size, final int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        // Walks the powers of 2. Doubling shifts left, and once the value reaches size the
        // primitive is XORed in; in the 16-element field with 19, 8 doubles to 16, then 16 ^ 19
        // masked with 15 gives 3.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value *= 2;
            if (value >= size) {
                value ^= primitive;
                value &= size - 1;
            }
        }
        // Stops at size - 1 because the powers repeat with that period. logTable[0] stays 0, which
        // is why multiply handles zero before any lookup.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zeroPolynomial = new GaloisPolynomial(this, new int[]{0});
    }

    public final int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Adds logarithms modulo size - 1; in the 16-element field, 2 * 8 gives exponents 1 + 3 =
        // 4, and expTable[4] is 3.
        return this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x" + Integer.toHexString(this.primitive) + ',' + this.size + ')';
    }

    static {
        FIELD_4096_4201 = new GaloisField(4201, 4096, 1);
        FIELD_1024_1033 = new GaloisField(1033, 1024, 1);
        FIELD_64_67 = new GaloisField(67, 64, 1);
        FIELD_16_19 = new GaloisField(19, 16, 1);
        FIELD_256_285 = new GaloisField(285, 256, 0);
        FIELD_256_301 = new GaloisField(301, 256, 1);
    }


    public static final GaloisField FIELD_4096_4201;
    public static final GaloisField FIELD_1024_1033;
    public static final GaloisField FIELD_64_67;
    public static final GaloisField FIELD_16_19;
    public static final GaloisField FIELD_256_285;
    public static final GaloisField FIELD_256_301;
}
