package com.ch999.lib.tools.function.noise.view.adapter

/** One band of the noise legend: colour "#RRGGBB", dB range, description. */
data class NoiseLevel(val color: String, val range: String, val desc: String)
