package app.config

/** A filter's slider: its range, and the decimals a slider value is rounded to. */
data class FilterParameter(val range: ClosedFloatingPointRange<Float>, val decimals: Int)
