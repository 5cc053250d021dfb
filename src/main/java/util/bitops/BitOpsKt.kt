package util.bitops

// Every slot takes 3 bits starting at bit 1, slots wrap around every 10
fun shiftForSlot(bits: Int, slot: Int): Int {
    // Slot 12 wraps to 2, giving shift 7; slot 9 gives shift 28.
    val iterationNumber = slot % 10
    val binaryShift = iterationNumber * 3 + 1
    return bits shl binaryShift
}
