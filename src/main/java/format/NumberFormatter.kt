package format

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Decimal helper: amounts go through their decimal text, so rounding acts on the printed value
 * (2.675 rounds to 2.68).
 */
object NumberFormatter {

    /** Rounds to two decimal places, half up. */
    fun round(value: Double): Double = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()

    /** Two decimal places as plain text, e.g. 1234.5 gives "1234.50". */
    fun format(value: Double): String = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The amount a keypad text stands for, e.g. "12.5" gives 12.5. */
    fun parse(text: String): Double = BigDecimal(text.trim()).toDouble()

    /** Exact product of two decimal texts, without trailing zeros, e.g. ("2", "0.5") gives "1". */
    @JvmStatic
    fun multiply(value: String, factor: String): String =
        BigDecimal(value.trim()).multiply(BigDecimal(factor)).stripTrailingZeros().toPlainString()
}
