/*
 * Wraps double arithmetic in BigDecimal and converts back to double. sum, sub, mul and div first
 * turn each operand into its shortest decimal string, so sum(0.1, 0.2) gives 0.3 instead of
 * 0.30000000000000004.
 */
package com.talnelia.fenbeitong.Utils;

import java.math.BigDecimal;

public class DoubleUtil {
   public static double round(double value, int scale, int roundingMode) {
      return (new BigDecimal(value)).setScale(scale, roundingMode).doubleValue();
   }

   public static double sum(double v1, double v2) {
      return (new BigDecimal(Double.toString(v1))).add(new BigDecimal(Double.toString(v2))).doubleValue();
   }

   public static double sub(double v1, double v2) {
      return (new BigDecimal(Double.toString(v1))).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
   }

   public static double mul(double v1, double v2) {
      return (new BigDecimal(Double.toString(v1))).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
   }

   /**
    * The quotient is rounded half-up to scale decimals, so div(2, 3, 2) gives 0.67. A zero divisor
    * throws ArithmeticException.
    */
   public static double div(double v1, double v2, int scale) {
      return (new BigDecimal(Double.toString(v1))).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
   }
}
