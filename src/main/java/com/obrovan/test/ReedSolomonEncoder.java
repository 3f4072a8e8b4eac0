/*
 * Computes Reed-Solomon error-correction symbols over a given Galois field. encode takes the data
 * part of an array and divides it as a polynomial by a cached generator polynomial of the needed
 * degree. It then writes the remainder into the array's tail in place.
 */
package com.obrovan.test;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
    private final GaloisField field;
    /**
     * Index d holds the generator of degree d. Index 0 is the constant 1, so the list is never
     * empty.
     */
    private final List<GaloisFieldPolynomial> generators;

    public ReedSolomonEncoder(GaloisField field) {
        this.field = field;
        this.generators = new ArrayList<>();
        this.generators.add(new GaloisFieldPolynomial(field, new int[]{1}));
    }

    // Builds and caches generator polynomials up to the requested degree.
    private GaloisFieldPolynomial getGenerator(int degree) {
        if (degree >= generators.size()) {
            // Each new degree multiplies the previous generator by the factor with coefficients 1
            // and field.exp(d - 1 + generator base). Later calls reuse every degree already built.
            GaloisFieldPolynomial lastGenerator = generators.get(generators.size() - 1);
            for (int d = generators.size(); d <= degree; d++) {
                GaloisFieldPolynomial nextGenerator = lastGenerator.multiply(
                        new GaloisFieldPolynomial(field, new int[]{1, field.exp(d - 1 + field.getGeneratorBase())}));
                generators.add(nextGenerator);
                lastGenerator = nextGenerator;
            }
        }
        return generators.get(degree);
    }

    public void encode(int[] toEncode, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // The array holds data first and error-correction slots last; for example, length 10 with
        // 4 error bytes leaves 6 data symbols.
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GaloisFieldPolynomial generator = getGenerator(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
        GaloisFieldPolynomial info = new GaloisFieldPolynomial(field, infoCoefficients);
        // Multiplying by x to the power ecBytes shifts the data up, leaving ecBytes low positions
        // for the remainder.
        info = info.multiplyByMonomial(ecBytes, 1);
        GaloisFieldPolynomial[] divisionResult = info.divide(generator);
        int[] remainder = divisionResult[1].getCoefficients();
        int coefficientsLength = remainder.length;
        // The remainder may have fewer than ecBytes coefficients. For example, 3 coefficients with
        // 4 error bytes writes a 0 at index 6 and the remainder at indexes 7 to 9.
        int numZeroCoefficients = ecBytes - coefficientsLength;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainder, 0, toEncode, dataBytes + numZeroCoefficients, coefficientsLength);
    }

}
