/*
 * Polynomial over a GaloisField, with coefficients stored highest degree first. The constructor
 * drops leading zeros, so a zero polynomial is always the single array {0}, and add, degree and
 * isZero all rely on that form. Addition is coefficient-wise XOR, and toString prints each
 * coefficient as a power of the field's generator using its log table.
 */
package reedsolomon;

public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;
    
    public GaloisPolynomial(final GaloisField field, final int[] coefficients) {
        super();
        // An empty array has no degree and is rejected outright.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are stripped: {0, 0, 5, 1} becomes {5, 1}, and an all-zero input collapses
        // to {0}.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < coefficientsLength; ++firstNonZero) {
                if (coefficients[firstNonZero] != 0) {
                    break;
                }
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            }
            else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        }
        else {
            // Arrays already in this form are kept without copying, so the caller must not modify
            // them afterwards.
            this.coefficients = coefficients;
        }
    }
    
    public final GaloisPolynomial add(final GaloisPolynomial other) {
        // Both operands must come from the same field; GaloisField does not override equals, so
        // this compares instances.
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other operand itself rather than a new object.
        if (this.isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        // Aligns the constant terms. The extra high-degree coefficients of the longer array are
        // copied and the rest are XORed, so {1, 2, 3} + {5, 6} yields {1, 7, 5}.
        final int[] sumDiff = new int[largerCoefficients.length];
        final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; ++i) {
            sumDiff[i] = (smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i]);
        }
        // Goes through the constructor so cancelled leading terms are stripped; for example, {3,
        // 4} + {3, 5} gives {1}.
        return new GaloisPolynomial(this.field, sumDiff);
    }
    
    public final int degree() {
        return this.coefficients.length - 1;
    }
    
    public final boolean isZero() {
        // Checking only the first coefficient is enough because the constructor leaves a leading
        // zero only in {0}.
        return this.coefficients[0] == 0;
    }
    
    @Override
    public final String toString() {
        if (this.isZero()) {
            return "0";
        }
        final StringBuilder resultBuilder = new StringBuilder(8 * this.degree());
        for (int degree = this.degree(); degree >= 0; --degree) {
            // Indexes from the end because coefficients[0] holds the highest degree.
            int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == this.degree()) {
                        resultBuilder.append("-");
                    }
                    else {
                        resultBuilder.append(" - ");
                    }
                    coefficient = -coefficient;
                }
                else if (resultBuilder.length() > 0) {
                    resultBuilder.append(" + ");
                }
                // A coefficient of 1 is omitted except on the constant term; other coefficients
                // print as a power of the generator, so in the 16-element field {1, 2, 3} prints
                // as x^2 + ax + a^4.
                if (degree == 0 || coefficient != 1) {
                    // zero has no logarithm in the field
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    final int alphaPower = this.field.logTable[coefficient];
                    if (alphaPower == 0) {
                        resultBuilder.append('1');
                    }
                    else if (alphaPower == 1) {
                        resultBuilder.append('a');
                    }
                    else {
                        resultBuilder.append("a^");
                        resultBuilder.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        resultBuilder.append('x');
                    }
                    else {
                        resultBuilder.append("x^");
                        resultBuilder.append(degree);
                    }
                }
            }
        }
        return resultBuilder.toString();
    }
}
