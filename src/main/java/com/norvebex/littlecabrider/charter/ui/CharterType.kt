package com.norvebex.littlecabrider.charter.ui

/**
 * Enum to represent the type of charter
 */
enum class CharterType {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal and compareTo results.
     */
    Individual,
    Corporate
}
